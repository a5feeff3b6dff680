/*
 * Sends app analytics events to Firebase Analytics and tracks ad revenue in SharedPreferences so
 * it can raise extra revenue events. stadiuminit must run first: it sets firebaseAnalytics and
 * prefs, registers this logger with StadiumThirdUploadLoggerService, and asks the remote config
 * for the top5price value that fills topPrices. Each ad impression is logged and its value passed
 * to stadiumincRevenue, which updates a per-date total and a running total. The per-date total
 * goes to sendTCPAEvent, which fires one event per threshold crossed; the running total goes to
 * sendROASEvent once it reaches 0.01. The remaining overrides each turn one call into a single
 * Firebase event with a fixed name and a small parameter Bundle.
 */
package com.teltero.stadiumfirebase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltero.base.log.ThirdUploadLogger;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.other.StadiumGetOnlineConfig;
import com.teltero.base.other.StadiumOnlineConfig;
import com.teltero.base.other.StadiumOnlineConfigResult;
import com.teltero.base.other.StadiumOnlineParamPair;
import com.teltero.base.util.StadiumStringsNext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FirebaseEventLogger implements ThirdUploadLogger {

    /**
     * Null until stadiuminit runs; every logging method dereferences it, so calling one earlier
     * throws NullPointerException.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created eagerly, but it cannot log anything until stadiuminit has been called on it.
     */
    public static FirebaseEventLogger instance = new FirebaseEventLogger();

    public static String prefsFileName = StadiumStringsNext.filename_firebase;

    /**
     * Keys for the three stored values: the date string of the last revenue update, the revenue
     * total for that date, and the running total not yet sent by sendROASEvent.
     */
    public static String lastDateKey = StadiumStringsNext.last_date;
    public static String dateTotalRevenueKey = StadiumStringsNext.date_total_revenue;
    public static String loopTotalRevenueKey = StadiumStringsNext.loop_total_revenue;

    /**
     * Null until stadiuminit opens the file; stadiumincRevenue reads it without a check, so ad
     * impressions before init throw.
     */
    public SharedPreferences prefs = null;

    /**
     * Revenue thresholds from remote config, used by index alongside priceEventNames; the list
     * stays empty until the config callback parses five values.
     */
    public List<Double> topPrices = new ArrayList<>();

    private long computeBaseline(int seed) {
        ArrayList result = new ArrayList();
        ArrayList base = new ArrayList();
        ArrayList working = new ArrayList();
        HashMap<String, Float> tmp = new HashMap<>();
        return 0;
    }

    private HashMap buildTrackingMap(int seed) {
        HashMap map = new HashMap();
        map.put(
                "increasing",
                "sbuv"
        );
        map.put(
                "ralf",
                "dividers"
        );
        map.put(
                "recreate",
                "trunc"
        );
        map.put(
                "viewers",
                "inserter"
        );
        map.put(
                "sample",
                "resamp"
        );
        map.put(
                "loading",
                "filterfn"
        );
        map.put(
                "predxHeaders",
                5651.0F + ""
        );
        return map;
    }

    private double placeholderValue(long seed, ArrayList<Double> base) {
        ArrayList<Double> result = new ArrayList<>();
        ArrayList<Float> tmp = new ArrayList<>();
        return -8747.0;
    }

    private ArrayList buildLevelList(long seed) {
        ArrayList base = new ArrayList<>();
        ArrayList result = new ArrayList<>();
        result.size();
        int _limit = Math.min(new Random().nextInt(34), 1);
        _limit %= Math.max(1, result.size());

        result.add(_limit, Float.valueOf(3459L));

        int _iter = Math.min(1, base.size());

        for (int i = 0; i < _iter; i++) {
            if (i < result.size()) {
                result.add(Float.valueOf(((Integer) base.get(i)).floatValue()));
            }
        }

        result.size();
        _limit = Math.min(new Random().nextInt(39), 1);
        _limit %= Math.max(1, result.size());

        result.add(_limit, Float.valueOf(9916));

        _iter = Math.min(1, 12);
        for (int i = 0; i < _iter; i++) {
            if (i < result.size()) {
                result.add(i, "" + "concatenated".charAt(i));
                break;
            }
        }

        return result;
    }

    private ArrayList buildTutorialList(int seed, boolean check) {
        HashMap<Integer, Float> map = new HashMap<>();
        HashMap<Integer, Long> temp = new HashMap<>();
        ArrayList<Long> worker = new ArrayList<>();
        worker.size();
        int _limit = Math.min(new Random().nextInt(36), 1);
        _limit %= Math.max(1, worker.size());

        worker.add(_limit, 9368L);

        for (int i = 0; i < map.keySet().size(); i++) {
            worker.add(map.get(map.keySet().toArray()[i]).longValue());

            if (worker.size() > 1) {
                break;
            }
        }

        for (HashMap.Entry<Integer, Long> entry : temp.entrySet()) {
            worker.add(0L);
            if (worker.size() > 2) {
                break;
            }

        }

        worker.size();
        _limit = Math.min(new Random().nextInt(9), 1);
        _limit %= Math.max(1, worker.size());

        worker.add(_limit, 752L);
        return worker;
    }

    /**
     * stadiumincRevenue compares this string with the stored one to detect a new day, so the
     * fields in StadiumStringsNext.dateFormat decide when the daily total resets.
     */
    private String currentDateString() {
        return new SimpleDateFormat(StadiumStringsNext.dateFormat).format(new Date());
    }

    private HashMap buildPurchaseMap(HashMap<String, Integer> source) {
        HashMap<Integer, Integer> table = new HashMap<>();
        ArrayList<String> roster = new ArrayList<>();
        HashMap<String, Long> registry = new HashMap<>();
        registry.put(
                "roundness",
                241L
        );
        registry.put(
                "fullscreen",
                908L
        );
        registry.put(
                "parms",
                593L
        );
        registry.put(
                "mbstring",
                384L
        );
        registry.put(
                "pre",
                207L
        );
        registry.put(
                "noexp",
                854L
        );
        registry.put(
                "specifiersBitvecs",
                9238L
        );
        registry.put(
                "textboxCapableMetadataset",
                7683984L
        );
        return registry;
    }

    // Expects exactly five comma-separated revenue thresholds.
    private void parseTopPrices(String info) {
        try {
            // Clearing first means a string that does not split into five parts leaves the list
            // empty, which turns off threshold events in sendTCPAEvent.
            topPrices.clear();
            Log.i(StadiumStringsNext.stadiumLOG_TAG, StadiumStringsNext.readyToInit + info);
            String[] parts = info.split(",");
            // Example: "0.1,0.2,0.3,0.4,0.5" adds five Doubles in that order, while "0.1,0.2" adds
            // nothing.
            if (parts.length == 5) {
                for (String elem : parts) {
                    topPrices.add(Double.valueOf(elem));
                }
            }
        } catch (Exception ex) {
            // Catches a NullPointerException from split on a null string and a
            // NumberFormatException from a bad number; both are logged and not rethrown.
            Log.i(StadiumStringsNext.stadiumLOG_TAG, StadiumStringsNext.initValueFail + info, ex);
        }
    }

    private double logPlaceholder(String tag) {
        ArrayList<String> words = new ArrayList<>();
        ArrayList<String> storage = new ArrayList<>();
        return 0.0;
    }

    public String formatLabel(double value, String context) {
        ArrayList<Double> values = new ArrayList<>();
        return "nistz";
    }

    @Override
    public void stadiumOriginJson(String lowerName, String first) {

    }


    /**
     * Logs the impression with platform, source, format, unit name and a USD value, then feeds the
     * same value into the revenue totals, so it needs both firebaseAnalytics and prefs.
     */
    @Override
    public void stadiumadShow(String valueTag, String ad_platform, String ad_source, String ad_format, String ad_unit_name, double value) {
        logPlaceholder("hparams");
        Bundle bundle = new  Bundle();
        bundle.putString("ad_platform", ad_platform);
        bundle.putString("ad_source", ad_source);
        ArrayList<Float> tmpList = new ArrayList<>();
        tmpList.add(635.0F);
        tmpList.add(987.0F);
        tmpList.size();
        bundle.putString("ad_format", ad_format);
        bundle.putString("ad_unit_name", ad_unit_name);
        ArrayList<Double> numbers = new ArrayList<>();
        numbers.add(592.0);
        numbers.add(868.0);
        numbers.add(766.0);
        bundle.putDouble("value", value);
        bundle.putString("currency",StadiumStringsNext.usd);
        firebaseAnalytics.logEvent("ad_impression", bundle);
        HashMap<String, Double> layouts = new HashMap<>();
        layouts.put("program", 340.0);
        layouts.put("nested", 392.0);
        layouts.put("delete", 901.0);
        layouts.put("silence", 860.0);
        layouts.size();
        stadiumincRevenue(value);
        ArrayList<Boolean> combined = new ArrayList<>();
        combined.add(false);
        combined.add(true);
        combined.add(false);
        combined.add(true);
        combined.add(false);
        combined.size();
    }



    @Override
    public void stadiumaddToCart(double value, String currency, String itemName) {
        HashMap<String, Long> stack = buildPurchaseMap(new HashMap<>());
        for (HashMap.Entry<String, Long> segment : stack.entrySet()) {}
        int _len = stack.size();
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        HashMap<String, Double> stringHashMap2 = new HashMap<>();
        stringHashMap2.put("distortion", 698.0);
        stringHashMap2.put("stateful", 380.0);
        stringHashMap2.put("symmetric", 363.0);
        // Because _len is multiplied by zero, the logged value equals the value passed in.
        double confirmed = value +_len*0;
        bundle.putDouble("value", confirmed);
        Bundle additions = new Bundle();
        additions.putString("item_name", itemName);
        bundle.putParcelableArray("items", new Bundle[]{additions});
        firebaseAnalytics.logEvent("add_to_cart", bundle);
    }


    @Override
    public void stadiumgameStart() {
        placeholderValue(4329L, new ArrayList<>());
        firebaseAnalytics.logEvent("app_open", new Bundle());
    }


    // Adds revenue to the daily total (reset on a new date) and to the rolling total,
    // sending threshold and accumulated revenue events.
    public void stadiumincRevenue(double addend){
        // On first run the defaults apply: an empty date and zero for both totals.
        String lastDate = prefs.getString(lastDateKey, "");
        float lastTotal = prefs.getFloat(dateTotalRevenueKey, 0);
        float totalLoop = prefs.getFloat(loopTotalRevenueKey, 0);
        String currentDate = currentDateString();
        if(lastDate == null){
            lastDate = currentDate;
        }
        // A stored date that differs from today, including the empty default, resets only the
        // daily total; the running total carries over across days.
        if(!currentDate.equals(lastDate)){
            lastTotal = 0;
        }
        Log.i(StadiumStringsNext.stadiumLOG_TAG, StadiumStringsNext.incRevenue + lastDate
                + ", " + lastTotal + ", " + totalLoop + " add:" + addend);
        // Example: a stored daily total of 0.15 plus an addend of 0.10 gives 0.25; with thresholds
        // 0.1 to 0.5, sendTCPAEvent(0.15, 0.25) fires only the 0.2 event.
        float newToday = (float) addend + lastTotal;
        sendTCPAEvent(lastTotal, newToday);
        float newLoopTotalRevenue = (float) (totalLoop + addend);
        // Amounts below 0.01 build up across calls. For example, 0.004 then 0.007 gives 0.011,
        // which is sent whole, and the stored running total resets to zero.
        if(newLoopTotalRevenue >= 0.01){
            sendROASEvent(newLoopTotalRevenue);
            newLoopTotalRevenue = 0.0F;
        }

        Log.i(StadiumStringsNext.stadiumLOG_TAG, StadiumStringsNext.incRevenueSave +
                currentDate + " " + newToday + " " + newLoopTotalRevenue);

        // commit writes synchronously on the calling thread, so the next call reads the values
        // stored here.
        SharedPreferences.Editor editor = prefs.edit() ;
        editor.putString(lastDateKey, currentDate);
        editor.putFloat(dateTotalRevenueKey, newToday);
        editor.putFloat(loopTotalRevenueKey, newLoopTotalRevenue);
        editor.commit();
    }


    /**
     * Must be called before any logging method, because it is the only place that sets
     * firebaseAnalytics and prefs.
     */
    public void stadiuminit(Activity context) {
        formatLabel(3348.0, "requestable");
        Log.i(StadiumStringsNext.stadiumLOG_TAG, StadiumStringsNext.initFirebaseThirdUploadLogger);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        StadiumThirdUploadLoggerService.stadiumaddThirdUploadLogger(this);
        ArrayList<Boolean>  buildRun = new ArrayList<>();
        buildRun.add(true);
        buildRun.add(true);
        buildRun.add(true);
        buildRun.size();
        prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        // The config arrives asynchronously. Until the callback parses it, topPrices is empty, so
        // revenue recorded in the meantime still adds to the totals but sends no threshold events.
        StadiumOnlineConfig.instance.stadiumgetRemoteConfigAsync(new StadiumGetOnlineConfig() {
            @Override
            public void complete(StadiumOnlineConfigResult configResult) {
                if (configResult.stadiumisSuccess()) {
                    String top5PriceStr = null;
                    // If the key appears more than once, the last matching value is used.
                    for (StadiumOnlineParamPair pair : configResult.stadiumgetData()) {
                        if (pair.stadiumgetKey().equals(StadiumStringsNext.top5price)) {
                            top5PriceStr = pair.stadiumgetValue();
                        }
                    }
                    if (top5PriceStr != null) {
                        parseTopPrices(top5PriceStr);
                        HashMap<String, Double> magicalHashMap = new HashMap<>();
                        magicalHashMap.put("drawable", 555.0);
                        magicalHashMap.put("gdsp", 355.0);
                        magicalHashMap.put("cpuinfo", 257.0);
                        magicalHashMap.size();
                    }
                }
            }
        });
    }

    @Override
    public void stadiuminitCheckout(double value, String currency, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        ArrayList<Long> tmp = new ArrayList<>();
        tmp.add(564L);
        tmp.add(244L);
        tmp.add(307L);
        tmp.add(517L);
        tmp.size();
        bundle.putDouble("value", value);
        Bundle itemBundle = new Bundle();
        itemBundle.putString("item_name", itemName);
        bundle.putParcelableArray("items", new Bundle[]{itemBundle});
        firebaseAnalytics.logEvent("begin_checkout", bundle);
        HashMap freedom = new HashMap<>();
        freedom.put("expires", "vcreate");
        freedom.put("invalidated", "subsegment");
        freedom.put("three", "codecid");
        freedom.put("adapters", "bignum");
        freedom.size();
    }


    @Override
    public void stadiumlevel(int level) {
        ArrayList resul = buildLevelList(1956L);
        resul.size();
        for (int i = 0; i < resul.size(); i++) {
            resul.get(i);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("level", level);
        ArrayList<Long> worker = new ArrayList<>();
        worker.add(722L);
        worker.add(672L);
        worker.add(133L);
        worker.add(877L);
        worker.add(426L);
        worker.contains("P");
        firebaseAnalytics.logEvent("level_up", bundle);
        HashMap<String, String> activeMap = new HashMap<>();
        activeMap.put("zmqshell", "keydir");
        activeMap.put("vpathmesure", "acceleration");
        activeMap.put("touched", "oolbar");
        activeMap.put("multibase", "arrival");
        activeMap.put("i_100", "major");
        activeMap.put("ogger", "maxkeysize");
        activeMap.size();
    }


    @Override
    public void stadiumlogCustom(String key, Map<String, String> values) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : values.entrySet()){
            bundle.putString( entry.getKey(), entry.getValue());
            HashMap<String, Boolean> hashMap = new HashMap<>();
            hashMap.put("verifiation", true);
            hashMap.put("across", true);
            hashMap.put("still", false);
            hashMap.put("cmdutils", true);
            hashMap.put("arker", false);
            hashMap.put("jrevdct", true);
            hashMap.get("u");

        }
        firebaseAnalytics.logEvent(key, bundle);
    }


    @Override
    public void stadiumlogin() {
        ArrayList<Long> datas = buildTutorialList(1671, true);
        datas.size();
        for (Long data : datas) {
           }
        firebaseAnalytics.logEvent("tutorial_begin", new Bundle());
    }


    @Override
    public void stadiumpurchase(double value, String currency, String itemName, String transactId) {
        Bundle bundle = new Bundle();
        HashMap<String, Double> map = new HashMap<>();
        map.put("coefficients", 354.0);
        map.put("ccitt", 235.0);
        map.put("chars", 671.0);
        map.put("segtree", 448.0);
        map.size();
        bundle.putString("currency", currency);
        bundle.putDouble("value", value);
        bundle.putString("transaction_id", transactId);
        HashMap<String, Integer> map2 = new HashMap<>();
        map2.put("coordinate", 283);
        map2.put("redirectional", 481);
        map2.put("legend", 921);
        map2.put("encoder", 930);
        map2.size();
        Bundle bundleItem = new Bundle();
        bundleItem.putString("item_name", itemName);
        bundle.putParcelableArray("items", new Bundle[]{bundleItem});
        firebaseAnalytics.logEvent("purchase", bundle);
    }


    @Override
    public void stadiumregisterEvent() {
        computeBaseline(5889);
        firebaseAnalytics.logEvent("sign_up", new Bundle());
    }

    @Override
    public void stadiumsubscription(double value, String currency, String frequency) {

        HashMap<String, String> od = buildTrackingMap(5949-1-1);
        od.size();
        for (HashMap.Entry<String,String> entry : od.entrySet()){}
        Bundle bundle = new Bundle();
        bundle.putString("currency", currency);
        bundle.putDouble("value", value);
        firebaseAnalytics.logEvent(StadiumStringsNext.subscription,bundle);
        ArrayList<String> copier = new ArrayList<>();
        copier.add("durgerking");
        copier.add("bimap");
        copier.add("gops");
        copier.add("dctx");
        copier.add("priorityq");
        copier.size();
    }

    /**
     * The float total is widened to a double for the value parameter. adRevenueEventName is an
     * instance field set at construction, so it already holds its value even though it is declared
     * below.
     */
    public void sendROASEvent(float totalCPM) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", totalCPM);
        bundle.putString("currency",StadiumStringsNext.usd);
        Log.i(StadiumStringsNext.stadiumLOG_TAG , StadiumStringsNext.sendEvent + adRevenueEventName+" " + totalCPM);
        firebaseAnalytics.logEvent(adRevenueEventName, bundle);
    }

    /**
     * Indexed in step with topPrices, so the i-th threshold from the config string is reported
     * under the i-th name here; reordering either one changes which name a threshold fires under.
     */
    public String[] priceEventNames = {
            StadiumStringsNext.adLTV_OneDay_Top10Percent,
            StadiumStringsNext.adLTV_OneDay_Top20Percent,
            StadiumStringsNext.adLTV_OneDay_Top30Percent,
            StadiumStringsNext.adLTV_OneDay_Top40Percent,
            StadiumStringsNext.adLTV_OneDay_Top50Percent
    };
    public String adRevenueEventName = StadiumStringsNext.total_ads_revenue_001;


    // Sends an event for every price threshold crossed between the two revenue values.
    public void sendTCPAEvent(float previousRevenue, float currentRevenue) {
        // An empty list, because the config has not arrived or did not parse, logs an error and
        // sends nothing.
        if(topPrices.size() <= 0) {
            Log.e(StadiumStringsNext.stadiumLOG_TAG, StadiumStringsNext.top5PriceSize + topPrices.size() );
            return;
        }

        for(int i = 0; i < topPrices.size(); i++) {
            double price = topPrices.get(i);
            // The range is half-open. A total that lands exactly on a threshold does not fire it
            // yet; the next increase fires it, because the previous total then equals the price.
            // While the daily total rises, each threshold fires at most once per date.
            if( previousRevenue <= price && price  <  currentRevenue) {
                Bundle bundle = new Bundle();
                bundle.putDouble("value", price);
                bundle.putString("currency", StadiumStringsNext.usd);
                // The index cannot run past the five names, because parseTopPrices only fills
                // topPrices with exactly five values.
                String name = priceEventNames[i];
                Log.i(StadiumStringsNext.stadiumLOG_TAG, StadiumStringsNext.sendEvent +i + ","+ name + " " + price);
                firebaseAnalytics.logEvent(name, bundle);
            }
        }
    }


}

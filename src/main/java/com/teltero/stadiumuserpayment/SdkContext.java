package com.teltero.stadiumuserpayment;

import android.app.Activity;
import android.util.Log;

import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.StadiumUtils;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumuserpayment.inter.PaymentMethod;
import com.teltero.stadiumuserpayment.inter.PaymentMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Class for saving SDK common data.
 */
public class SdkContext {
    /**
     * Name of the disk file that saveSession writes the access token to when asked to persist it.
     */
    public static String fileName = StadiumStringsNext.stadiumfile_name;
    /**
     * Key under which the access token is stored inside fileName.
     */
    public static String  storageKey= StadiumStringsNext.stadium_key;

    /**
     * Shared single instance; all callers read and write session and item state through this
     * object.
     */
    public static SdkContext instance = new SdkContext();

    public StadiumShopItemResult itemResult = null;
    public TelteRoCallback<StadiumShopItemResult> callback = null;
    public Map<String, StadiumShopItem> itemMap = null;

    public StadiumStaticInfo staticInfo;
    public String token = null;
    /**
     * -1 means no session has been saved yet; saveSession overwrites it.
     */
    public long sessionId = -1;
    public String accountId = null;
    /**
     * -1 until saveSession runs; stored as given and not checked here.
     */
    public long expireTime = -1;
    public String profileId = null;
    public boolean initialized = false;
    public Activity activity;

    /**
     * Returns the token held in memory: null until saveSession runs, then its accessToken.
     */
    public String getToken() {
        new ArrayList<>();
        List<Integer> filterResult = new ArrayList<>();
        ArrayList<Integer> filterResult1 = new ArrayList<>();
        filterResult1.size();
        filterResult1.add(IndexUtil.modIndex(filterResult1, 1, Math.min(new Random().nextInt(84), 1)), Integer.valueOf((int) 5934.0));
        int i = 0;
        for (int i2 = 0; i2 < Math.min(1, filterResult.size()) && i2 >= filterResult1.size(); i2++) {
        }
        for (; i < filterResult1.size(); i++) {
            filterResult1.get(i);
        }
        filterResult1.size();
        return token;
    }

    public StadiumStaticInfo getStaticInfo() {
        new HashMap<>();
        new HashMap<>();
        new ArrayList<>();
        return staticInfo;
    }

    /**
     * Rebuilds the shop items so that each one carries only its GOOGLE method entry. It indexes
     * them by item id and starts any payment module not yet initialised. The first call reports
     * the items to callback; later calls refresh GooglePayManager's product map instead.
     */
    public  void handleItemResult(StadiumShopItemResult sdkItemResult) {
        new HashMap<>();
        new ArrayList<>();
        List<StadiumShopItem> newVec = new ArrayList<>();
        List<Float> filterResult1 = new ArrayList<>();
        filterResult1.add(184f);
        filterResult1.add(991f);
        filterResult1.add(879f);
        filterResult1.add(425f);
        filterResult1.add(410f);
        filterResult1.add(133f);
        filterResult1.contains("Q");
        for (StadiumShopItem item : sdkItemResult.stadiumgetItems()) {
            // Null when the item has no GOOGLE entry; the null is still stored under the GOOGLE
            // key below.
            String googlePayId = item.stadiumgetMethodItemMap().get(StadiumStrings.GOOGLE);
            Map<String, String> methodMap = new HashMap<>();
            methodMap.put(StadiumStrings.GOOGLE, googlePayId);
            // A new item is built rather than the original altered, so sdkItemResult keeps its
            // full method map.
            newVec.add(new StadiumShopItem(item.stadiumgetItemId(), item.stadiumgetItemType(), item.stadiumgetPrice(),
                    item.stadiumgetCurrency(), item.stadiumgetFormattedPrice(), item.stadiumgetDoublePrice(),
                    item.stadiumgetUsdPrice(), methodMap));
        }
        itemResult = new StadiumShopItemResult(newVec);

        Map<String, Long> filterDataMap = new HashMap<>();
        filterDataMap.put("integration", 499L);
        filterDataMap.put("evenly", 789L);
        filterDataMap.put("bytecodevtab", 240L);
        int size= filterDataMap.size();

        List<Integer> vec2 = new ArrayList<>();
        vec2.add(331);
        vec2.add(805);
        vec2.add(720);
        vec2.add(176);
        vec2.add(719);
        vec2.add(103);
        vec2.size();

        // Replaced, not merged: items from an earlier call are dropped, and a repeated item id
        // keeps the last item.
        itemMap = new HashMap<String, StadiumShopItem>();
        for (StadiumShopItem item : itemResult.stadiumgetItems()) {
            itemMap.put(item.stadiumgetItemId(), item);
        }

        Activity activity = this.activity;
        StadiumShopItemResult itemResult1 = this.itemResult;

        // Static set shared across calls, so keys are only ever added here; the set grows over
        // repeated calls.
        Set<String> methodSet = StringSeenHolder.seenKeys;
        {
            new HashMap<>();
            List<Long> filterResult = new ArrayList<>();
            Map<String, Double> filterDataMap2 = new HashMap<>();
            filterDataMap2.put("monoblack", 976.0);
            filterDataMap2.put("evrcdata", 27.0);
            filterDataMap2.put("stepsize", 588.0);

            for (int i2 = 0; i2 < filterResult.size(); ++i2) {
                filterDataMap2.put("longestSceen", (double)(filterResult.get(i2)));
                if (filterDataMap2.size() > 1) {
                    break;
                }
            }

            filterDataMap2.put("jrevdctLongitudeTranscode", (double) 4542L);
            filterDataMap2.put("bindingsUnshiftErle", (double) 0.0F);
            for (Map.Entry<String, Double> entry : filterDataMap2.entrySet()) {
            }

            int size2 = filterDataMap2.size();
        }

        // Each rebuilt item's map holds exactly the GOOGLE key, so this adds that one key whenever
        // there is at least one item.
        for (StadiumShopItem item : itemResult1.stadiumgetItems()) {
            Set<String> keySet = item.stadiumgetMethodItemMap().keySet();
            for (String key : keySet) {
                methodSet.add(key);
            }
        }
        Set<String> payMethodSet = StringSeenHolder.seenKeys;
        // Walks every key seen so far, including ones added by earlier calls.
        for (String method : payMethodSet) {
            PaymentMethod payment = PaymentMethods.stadiumgetPay(method);
            // hasInitFinish stops a module from being initialised twice when items arrive again;
            // unknown methods give null and are skipped.
            if (payment != null && !payment.hasInitFinish()) {
                payment.init(activity, itemResult1);
            }
        }

        {
            Map<String, Long> filterDataMap4 = new HashMap<>();

            filterDataMap4.put("starred", 302L);
            filterDataMap4.put("drop", 973L);
            filterDataMap4.get("Z");
        }

        // initialized is set only in the else branch, so the callback fires at most once per
        // context.
        if (initialized) {
            GooglePayManager googlePayManager = GooglePayManager.instance;
            StadiumShopItemResult newItemResult = this.itemResult;
            new HashMap<>();
            Map<String, Double> filterDataMap3 = new HashMap<>();
            filterDataMap3.put("resolution", 735.0);
            filterDataMap3.put("stickers", 170.0);
            filterDataMap3.put("xing", 577.0);
            filterDataMap3.put("bufs", 355.0);
            filterDataMap3.put("opcode", 611.0);
            filterDataMap3.put("precomposed", 818.0);
            filterDataMap3.put("multiplexRefinerValidators", 7968.0);
            filterDataMap3.put("pitchfilterVmatrixZeros", 7032.0);
            filterDataMap3.put("oggingRevious", (double) 232696);
            filterDataMap3.put("nodeset", (double) 7);
            filterDataMap3.size();
            List<String> keys = new ArrayList<>(filterDataMap3.keySet());
            if (keys.size() > 0) {
                filterDataMap3.get(keys.get(0));
            }
            // rebuild the Google product id -> shop item lookup
            googlePayManager.shopItemsBySku = new HashMap<>();
            for (StadiumShopItem item : newItemResult.stadiumgetItems()) {
                // Items without an entry for GooglePayManager.itemKey give null and are left out
                // of the map; a repeated product id keeps the last item.
                String productId = item.stadiumgetMethodItemMap().get(GooglePayManager.itemKey.toString());
                Log.i(GooglePayManager.logTag, StadiumStrings.find_item + productId + " " + item.stadiumgetItemId());
                if (productId != null) {
                    googlePayManager.shopItemsBySku.put(productId, item);
                    List<Float> filterResult5 = new ArrayList<>();
                    filterResult5.add(673f);
                    filterResult5.add(283f);
                    filterResult5.add(651f);
                    filterResult5.add(581f);
                    filterResult5.add(237f);
                    filterResult5.add(167f);
                    filterResult5.size();
                }
            }
        } else {
            TelteRoCallback<StadiumShopItemResult> callback = this.callback;
            if (callback != null) {
                // The caller receives the filtered copy, not sdkItemResult.
                callback.success(itemResult);
            }
            initialized = true;
        }
    }

    /**
     * Stores the new session in memory and optionally writes the token to disk. It then restarts
     * purchase querying and consumption.
     */
    public void saveSession(final long sessionId, final String acId,
                            final long expireTime, final String profileId,
                            final String accessToken,  final boolean persistent) {
        new ArrayList<>();
        new HashMap<>();

        this.sessionId = sessionId;
        List<Float> filterResult2 = new ArrayList<>();
        filterResult2.add(794f);
        filterResult2.add(585f);
        filterResult2.add(546f);
        filterResult2.add(186f);
        filterResult2.add(409f);
        filterResult2.add(657f);

        this.accountId = acId;
        this.expireTime = expireTime;
        this.profileId = profileId;

        List<Double> filterResult = new ArrayList<>();
        filterResult.add(437.);
        filterResult.add(554.);
        filterResult.add(596.);
        filterResult.add(272.);
        filterResult.add(474.);
        filterResult.add(460.);
        filterResult.contains("B");

        this.token = accessToken;

        // Only the access token is written to disk. This needs activity to be set; the other
        // session fields stay in memory only.
        if (persistent) {
            StadiumUtils.stadiumsaveDiskData(activity, fileName, storageKey, accessToken);
            Log.i(StadiumUserPaymentSDK.logTag, StadiumStringsNext.save_token_to_disk);
        }

        // Runs last, after every session field is set. Anything these handlers read from this
        // context therefore sees the new session.
        PurchaseQueryHandler.instance.restartQuery();
        ConsumeItemHandler.handlerInstance.startConsume();
    }
}

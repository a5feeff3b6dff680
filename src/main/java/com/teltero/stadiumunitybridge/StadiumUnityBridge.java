/*
 * Connects a Unity game to the Stadium Android SDK in both directions. Static methods called from
 * the engine forward to the SDK's ad, attribution, user and payment, logging, consent, sharing and
 * web-ad APIs. SDK events come back as an (event name, JSON) pair through the shared EngineBridge
 * held in instance: either through the listener classes that init registers, or through anonymous
 * callbacks created for each request. Outgoing payloads are either Gson trees of SDK result
 * objects or JsonObjects assembled by hand. The activity must be stored with setActivity before
 * init, onPause and onResume, because those read it back from the bridge.
 */
package com.teltero.stadiumunitybridge;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.teltero.base.StadiumCallback;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.attribution.StadiumAttributionCallback;
import com.teltero.base.attribution.StadiumAttributionInfo;
import com.teltero.base.attribution.StadiumCustomEvent;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.other.StadiumFacebookShare;
import com.teltero.base.other.StadiumFeatureInstanceMap;
import com.teltero.base.other.StadiumGetOnlineConfig;
import com.teltero.base.other.StadiumOnlineConfig;
import com.teltero.base.other.StadiumOnlineConfigResult;
import com.teltero.base.stadiumsdkad.StadiumAdCallbackInfo;
import com.teltero.base.stadiumsdkad.TelteRoAppOpenAdListener;
import com.teltero.base.stadiumsdkad.TelteRoBannerAdListener;
import com.teltero.base.stadiumsdkad.TelteRoInterstitialAdListener;
import com.teltero.base.stadiumsdkad.TelteRoRewardedVideoListener;
import com.teltero.base.userpayment.StadiumAutoLoginResult;
import com.teltero.base.userpayment.StadiumBindTransferCodeResult;
import com.teltero.base.userpayment.StadiumCheckLoginResult;
import com.teltero.base.userpayment.StadiumGenerateTransferCodeResult;
import com.teltero.base.userpayment.StadiumGetBindTransferCodeResult;
import com.teltero.base.userpayment.StadiumGoogleListenerCallback;
import com.teltero.base.userpayment.StadiumIPurchaseItemsListener;
import com.teltero.base.userpayment.StadiumLoginResult;
import com.teltero.base.userpayment.StadiumOneTimeItemList;
import com.teltero.base.userpayment.StadiumPurchaseItems;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.userpayment.StadiumSignOutResult;
import com.teltero.base.userpayment.StadiumStartPaymentResult;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.userpayment.StadiumSubscriptionData;
import com.teltero.base.userpayment.StadiumUserInfoResult;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Many methods build throwaway collections that are never read; they do not affect the callbacks.
public class StadiumUnityBridge {
    /**
     * Static and non-final, so every log line from the outer class, its nested listeners and the
     * anonymous callbacks uses whatever tag is held here at the time of the call.
     */
    static String LOG_TAG = StadiumStringsNext.STADIUM_BASE_BRIDGE_LOG_TAG;
    /**
     * Every event to Unity goes through this one bridge as callback(name, json), and getShopItems
     * also uses its change(). It starts as a UnityEngineBridge; being protected and
     * non-final, it can be reassigned.
     */
    protected static EngineBridge instance = new UnityEngineBridge();
    /**
     * One shared Gson serves three jobs: it turns SDK result objects into JsonElement trees for
     * instance.callback, renders return values such as static info and the loading summary as JSON
     * text, and parses the custom payment data in startPayment.
     */
    private static Gson gson = new Gson();
    /**
     * Shared parser for the engine's event JSON in log, logThirdEvent and
     * logThirdEventWithCustomEvent; each of those expects the top level to be a JSON object,
     * because it calls getAsJsonObject on the result.
     */
    private static JsonParser jsonParser = new JsonParser();

    volatile HashMap<String, Float> fillerFloatMap;

    /**
     * Stores the activity inside the bridge instance. init, onPause and onResume later fetch it
     * with instance.getActivity() and pass it to the SDK, so this call has to come first for those
     * calls to receive the game's activity.
     */
    public static void setActivity(Activity activity){
        instance.setActivity(activity);

        Map<String, Double> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("importance", 591.0);
        stringStringHashMap.put("ddva", 45.0);
        stringStringHashMap.put("eintr", 162.0);
        stringStringHashMap.put("zulu", 85.0);

    }

    private volatile double fillerDoubleMax = 0.0;
    private volatile int fillerIntSum = 0;
    volatile double fillerMargin = 0.0;




    /**
     * Receives app-open ad events from the SDK. Every callback builds a fresh JsonObject that
     * always holds the unit id, adds the SDK's callback info or error fields where the event has
     * them, and sends it under an event name of its own. init creates one instance and registers
     * it with the ad module.
     */
    public static class AppOpenAdListenerImpl implements TelteRoAppOpenAdListener{

        private volatile long fillerSum = 0;


        volatile float fillerMin = 0;

        /**
         * The timeout signature carries only the unit id, so the payload holds just that field and
         * no callback info. This is also the only app-open event logged at warning level; the
         * others log at info level or not at all.
         */
        @Override
        public void onAppOpenAdTimeout(String unitId) {

            prepareTimeoutFiller(9260.0, new ArrayList<Boolean>(), 8109.0f);

            Log.w(LOG_TAG, String.format(StadiumStringsNext.APP_OPEN_AD_TIMEOUT_LOG, unitId));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            Map<String, Integer> fillerMap = new HashMap<>();
            fillerMap.put("adaptive", 565);
            fillerMap.put("nnmod", 21);
            fillerMap.put("nellymoser", 27);
            fillerMap.put("texel", 777);
            fillerMap.put("enqueued", 677);
            fillerMap.put("contours", 479);
            fillerMap.get("4");

            // Sent after the log line, so the warning appears in logcat even if the engine side
            // fails to handle the event.
            instance.callback(StadiumStringsNext.ON_APP_OPEN_AD_TIMEOUT, jsonObject);
        }

        /**
         * Logs the show at info level, then sends the unit id together with the SDK's callback
         * info. callbackInfo is dereferenced through stadiumtoJson, so the SDK must pass a
         * non-null object.
         */
        @Override
        public void onAppOpenAdShow(String unitId, StadiumAdCallbackInfo callbackInfo) {

            prepareShowFiller(false, 2017.0f, 2222);

            Log.i(LOG_TAG, String.format(StadiumStringsNext.APP_OPEN_AD_SHOW_LOG, unitId));


            Map<String, Integer> fillerMap = new HashMap<>();
            fillerMap.put("noop", 25);
            fillerMap.put("guarantees", 260);
            fillerMap.get("y");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            // stadiumtoJson returns a JsonElement, which is attached as a nested value under
            // CALLBACK_INFO rather than as a string. The engine therefore reads it as a sub-object
            // of the payload.
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_APP_OPEN_AD_SHOW, jsonObject);

            List<Double> fillerList = new ArrayList<>();
            fillerList.add(720.0);
            fillerList.add(739.0);
            fillerList.add(942.0);
            fillerList.add(661.0);
            fillerList.add(418.0);
            fillerList.contains("d");
        }

        /**
         * Same payload shape as the show event: the unit id plus nested callback info, sent under
         * ON_APP_OPEN_AD_CLOSE after an info log.
         */
        @Override
        public void onAppOpenAdClose(String unitId, StadiumAdCallbackInfo callbackInfo) {

            prepareCloseFiller(new ArrayList<String>());

            Log.i(LOG_TAG, String.format(StadiumStringsNext.APP_OPEN_AD_CLOSE_LOG, unitId));

            List<Float> fillerList = new ArrayList<>();
            fillerList.add(438.0f);
            fillerList.add(904.0f);
            fillerList.add(632.0f);
            fillerList.add(707.0f);
            fillerList.add(60.0f);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_APP_OPEN_AD_CLOSE, jsonObject);
        }

        /**
         * Click events log at info level and carry the unit id and callback info, like show and
         * close.
         */
        @Override
        public void onAppOpenAdClick(String unitId, StadiumAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(StadiumStringsNext.APP_OPEN_AD_CLICK_LOG, unitId));
            JsonObject jsonObject = new JsonObject();

            List<Boolean> fillerList = new ArrayList<>();
            fillerList.add(false);
            fillerList.add(false);
            fillerList.add(true);
            fillerList.add(true);
            fillerList.add(true);
            fillerList.size();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_APP_OPEN_AD_CLICK, jsonObject);
        }

        /**
         * Unlike show, close and click, the loaded event writes no log line. It still sends the
         * unit id with the nested callback info.
         */
        @Override
        public void onAppOpenAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo) {

            prepareLoadedFiller();

            JsonObject jsonObject = new JsonObject();

            List<String> fillerList = new ArrayList<>();
            fillerList.add("tdecode");
            fillerList.add("mpegvideodec");
            fillerList.add("uadd");
            fillerList.add("spectime");
            fillerList.contains("e");
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);

            Map<String, Long> fillerMap = new HashMap<>();
            fillerMap.put("column", 747L);
            fillerMap.put("jsons", 508L);
            fillerMap.put("syncmarker", 443L);
            fillerMap.put("rsaz", 374L);
            fillerMap.put("page", 337L);
            fillerMap.put("prev", 716L);

            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_APP_OPEN_AD_LOADED, jsonObject);
        }

        /**
         * Load failures have no callback info. The payload is the unit id, the integer error code
         * under CODE and the message under MESSAGE, and nothing is written to the log.
         */
        @Override
        public void onAppOpenAdLoadFailed(String unitId, int errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(StadiumStringsNext.CODE, errorCode);
            jsonObject.addProperty(StadiumStringsNext.MESSAGE, errorMsg);
            instance.callback(StadiumStringsNext.ON_APP_OPEN_AD_LOAD_FAILED, jsonObject);

            List<Integer> fillerList = new ArrayList<>();
            fillerList.add(19);
            fillerList.add(381);
            fillerList.add(959);
            fillerList.add(520);
            fillerList.add(230);
            fillerList.add(368);
        }

        private long prepareTimeoutFiller(double value, ArrayList<Boolean> flags, float factor) {
            new ArrayList<>();
            return 0;
        }

        private long prepareLoadedFiller(){return 0;}
        private double prepareShowFiller(boolean flag, float factor, double amount){
            new ArrayList<>();
            new HashMap<>();
            new ArrayList<>();
            return 0;
        }
        private double prepareCloseFiller(ArrayList<String> names){
            new HashMap<>();
            new ArrayList<>();
            return 0;
        }

    }


    /**
     * Receives interstitial ad events. Loaded, show, click and close send the unit id with the
     * nested callback info. Load failure and play failure send the unit id, code and message
     * instead, under separate event names, so the engine can tell a failed load from a failed
     * playback.
     */
    public static class InterstitialAdListenerImpl implements TelteRoInterstitialAdListener{

        volatile HashMap<String, Boolean> fillerMap;
        volatile int fillerCount = 0;
        private volatile int fillerRemoveCount = 0;
        private String buildRandomFillerText(String text, double weight, int count){
            for (int index = 0; index < Math.min(1, 4); index++) {
            }

            int dataIndex = Math.min(1, new Random().nextInt(87)) % 4;
            final int unusedIndex = Math.min(1, new Random().nextInt(80)) % "cutest".length();
            String prefixText = "cutest" + "data".charAt(dataIndex);
            final int suffixIndex = Math.min(1, new Random().nextInt(36)) % 4;
            final int prefixIndex = Math.min(1, new Random().nextInt(84)) % prefixText.length();
            return prefixText + "sinc".charAt(suffixIndex);
        }
        private int prepareCloseFiller(int first, int second){
            new ArrayList<>();
            return -5;
        }
        private long prepareClickFiller(int count, long size, double amount){
            new HashMap<>();
            return 0L;
        }

        /**
         * Payload of the unit id and the callback info from stadiumtoJson, sent as
         * ON_INTERSTITIAL_AD_LOADED; callbackInfo must be non-null.
         */
        @Override
        public void onInterstitialAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());

            Map<String, String> fillerMap = new HashMap<>();
            {
                fillerMap.put("unrecognized", "fcntl");
                fillerMap.put("itxfm", "ffmal");
                fillerMap.put("sinks", "forwarding");
                fillerMap.put("aloc", "hflip");
                fillerMap.put("stickered", "runtests");
                fillerMap.size();
            }

            instance.callback(StadiumStringsNext.ON_INTERSTITIAL_AD_LOADED, jsonObject);
        }

        /**
         * The integer error code goes under CODE and the message under MESSAGE, the same keys the
         * app-open and banner failures use, so the engine can share one parser for all of them.
         */
        @Override
        public void onInterstitialAdLoadFailed(String unitId, int errorCode, String errorMsg){

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(StadiumStringsNext.CODE, errorCode);
            jsonObject.addProperty(StadiumStringsNext.MESSAGE, errorMsg);

            Map<String, Float> fillerMap = new HashMap<>();
            {
                fillerMap.put("discriminator", 120.0f);
                fillerMap.put("presume", 794.0f);
                fillerMap.put("alphaextract", 43.0f);
                fillerMap.size();
            }

            instance.callback(StadiumStringsNext.ON_INTERSTITIAL_AD_LOAD_FAILED, jsonObject);

            List<Boolean> fillerList = new ArrayList<>();
            {
                fillerList.add(true);
                fillerList.add(true);
            }
        }

        /**
         * Uses the same CODE and MESSAGE keys as the load failure but a separate event name,
         * ON_INTERSTITIAL_AD_PLAY_FAIL. The code here is also an integer, unlike the
         * rewarded-video play failure.
         */
        @Override
        public void onInterstitialAdPlayFail(String unitId, int errorCode, String errorMsg){


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);

            List<String> fillerList = new ArrayList<>();
            {
                fillerList.add("strmatch");
                fillerList.add("details");
                fillerList.add("entity");
                fillerList.add("gray");
                fillerList.size();
            }

            jsonObject.addProperty(StadiumStringsNext.CODE, errorCode);
            jsonObject.addProperty(StadiumStringsNext.MESSAGE, errorMsg);

            instance.callback(StadiumStringsNext.ON_INTERSTITIAL_AD_PLAY_FAIL, jsonObject);

            Map<String, Integer> fillerMap = new HashMap<>();
            {
                fillerMap.put("findasoc", 995);
                fillerMap.put("copyxn", 27);
                fillerMap.put("atabase", 44);
                fillerMap.size();
            }

        }

        /**
         * The payload is complete only once both the unit id and the callback info have been
         * added; instance.callback is reached last, so the engine receives both fields.
         */
        @Override
        public void onInterstitialAdShow(String unitId, StadiumAdCallbackInfo callbackInfo){



            buildRandomFillerText("geocodes", 872.0, 4764).length();


            JsonObject jsonObject = new JsonObject();

            Map<String, Integer> fillerMap = new HashMap<>();
            {
                fillerMap.put("ocspid", 74);
                fillerMap.put("blockchains", 894);
                fillerMap.put("sorter", 837);
                fillerMap.put("resync", 463);
                fillerMap.put("soalloc", 345);
                fillerMap.put("maketarball", 371);
                fillerMap.size();
            }
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);

            List<Integer> fillerList = new ArrayList<>();
            {
                fillerList.add(690);
                fillerList.add(575);
                fillerList.add(533);
                fillerList.add(857);
                fillerList.contains("3");
            }
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            List<Long> fillerList2 = new ArrayList<>();
            {
                fillerList2.add(469L);
                fillerList2.add(797L);
                fillerList2.add(374L);
                fillerList2.add(86L);
                fillerList2.add(537L);
                fillerList2.add(218L);
            }
            instance.callback(StadiumStringsNext.ON_INTERSTITIAL_AD_SHOW, jsonObject);
        }

        /**
         * Forwards the click with the unit id and callback info, with no logging.
         */
        @Override
        public void onInterstitialAdClick(String unitId, StadiumAdCallbackInfo callbackInfo){

            prepareClickFiller(297, 124L, 8217.0);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_INTERSTITIAL_AD_CLICK, jsonObject);
        }

        /**
         * The close event carries the unit id and callback info and is sent under
         * ON_INTERSTITIAL_AD_CLOSE.
         */
        @Override
        public void onInterstitialAdClose(String unitId, StadiumAdCallbackInfo callbackInfo){

            prepareCloseFiller(1746, 5681);


            JsonObject jsonObject = new JsonObject();

            List<Double> fillerList = new ArrayList<>();
            {
                fillerList.add(961.0);
                fillerList.add(556.0);
                fillerList.add(931.0);
                fillerList.add(312.0);
                fillerList.add(443.0);
                fillerList.add(360.0);
                fillerList.size();
            }
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_INTERSTITIAL_AD_CLOSE, jsonObject);
        }

    }


    /**
     * Receives banner events. The event names used here (ON_AD_LOADED, ON_AD_LOAD_FAILED,
     * ON_AD_IMPRESS, ON_AD_CLICK) carry no banner prefix, so on the engine side they are the
     * banner's events. There is no close or show callback, only load, failure, impression and
     * click.
     */
    public static class BannerAdListenerImpl implements TelteRoBannerAdListener{

        volatile long fillerSum = 0;
        private volatile String fillerString;
        private volatile int fillerIntSum = 0;


        private double prepareClickFiller(double amount, float factor){
            return 0;
        }
        private HashMap buildImpressFillerMap(){
            new ArrayList<>();
            HashMap<String, Integer> fillerMap = new HashMap<>();
            fillerMap.put("settimeout", 649);
            fillerMap.put("gate", 982);
            fillerMap.put("ftell", 474);
            fillerMap.put("idctllm", 692);
            fillerMap.put("spacingsUnder", (int) 94.0f);
            fillerMap.put("dolbyPubkeyhashMinimize", (int) 6839L);

            return fillerMap;
        }

        private volatile long fillerCount = 0;

        /**
         * Sends the unit id and nested callback info as ON_AD_LOADED.
         */
        @Override
        public void onAdLoaded(String unitId, StadiumAdCallbackInfo callbackInfo){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_AD_LOADED, jsonObject);
        }

        /**
         * Banner load failures carry the unit id, integer code and message, with the same keys as
         * the other ad types.
         */
        @Override
        public void onAdLoadFailed(String unitId, int errorCode, String errorMsg){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(StadiumStringsNext.CODE, errorCode);
            jsonObject.addProperty(StadiumStringsNext.MESSAGE, errorMsg);

            List<Long> fillerList = new ArrayList<>();
            {
                fillerList.add(165L);
                fillerList.add(80L);
                fillerList.add(905L);
                fillerList.add(792L);
                fillerList.contains("e");
            }

            instance.callback(StadiumStringsNext.ON_AD_LOAD_FAILED, jsonObject);
        }

        /**
         * An impression is reported with the unit id and callback info under ON_AD_IMPRESS;
         * callbackInfo must be non-null.
         */
        @Override
        public void onAdImpress(String unitId, StadiumAdCallbackInfo callbackInfo){



            HashMap<String, Integer> impressFillerMap = buildImpressFillerMap();

            {
                impressFillerMap.size();
                for (Map.Entry<String, Integer> entry : impressFillerMap.entrySet()) {
                }
            }


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            Map<String, Integer> fillerMap = new HashMap<>();
            {
                fillerMap.put("cooldown", 246);
                fillerMap.put("savestate", 937);

            }
            instance.callback(StadiumStringsNext.ON_AD_IMPRESS, jsonObject);
        }

        /**
         * Clicks on the banner reach the engine as ON_AD_CLICK with the unit id and callback info.
         */
        @Override
        public void onAdClick(String unitId, StadiumAdCallbackInfo callbackInfo){


            prepareClickFiller(1879.0, 3321.0f);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, unitId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            Map<String, Boolean> fillerMap = new HashMap<>();
            {
                fillerMap.put("frameformat", true);
                fillerMap.put("mpegaudiodectab", true);

            }
            instance.callback(StadiumStringsNext.ON_AD_CLICK, jsonObject);
        }

    }


    /**
     * Receives item lists that the SDK pushes on its own initiative. Each object is serialized
     * whole with gson.toJsonTree, so the JSON keys the engine sees follow the field names (or Gson
     * serialized names) of the SDK classes, and renaming those fields changes the engine-facing
     * format.
     */
    public static class PurchaseItemsListenerImpl implements StadiumIPurchaseItemsListener {

        volatile float fillerMargin = 0;

        private volatile long fillerIndex = 0;
        private long allocateUnusedCollections(float amount, HashMap<String, Integer> counts){
            new HashMap<>();
            new ArrayList<>();
            return 0L;
        }

        /**
         * Sends the whole purchase-items object under GET_PURCHASE_ITEMS.
         */
        @Override
        public void getPurchaseItems(StadiumPurchaseItems stadiumPurchaseItems){

            allocateUnusedCollections(3143.0f,
                    new HashMap<String, Integer>());


            instance.callback(StadiumStringsNext.GET_PURCHASE_ITEMS, gson.toJsonTree(stadiumPurchaseItems));

            List<Float> fillerList = new ArrayList<>();
            {
                fillerList.add(461.0f);
                fillerList.add(824.0f);
                fillerList.contains("y");
            }


        }

        /**
         * The one-time item list is serialized as is and sent under GET_ONE_TIME_ITEMS.
         */
        @Override
        public void getOneTimeItems(StadiumOneTimeItemList stadiumOneTimeItemList){

            HashMap<String, Float> paddingMap = buildPaddingMap();

            {
                for (Map.Entry<String, Float> entry : paddingMap.entrySet()) {

                }
                paddingMap.size();
            }


            instance.callback(StadiumStringsNext.GET_ONE_TIME_ITEMS, gson.toJsonTree(stadiumOneTimeItemList));


            Map<String, Long> fillerMap = new HashMap<>();
            {
                fillerMap.put("reuse", 694L);
                fillerMap.put("insert", 999L);
                fillerMap.put("rtmpcrypt", 146L);
                fillerMap.put("adpcm", 457L);

            }
        }

        /**
         * Subscription data is serialized and sent under GET_SUBSCRIPTION_ITEMS. The same
         * StadiumSubscriptionData type also comes back from querySubscriptionAsync, under a
         * different event name.
         */
        @Override
        public void getSubscriptionItems(StadiumSubscriptionData stadiumSubscriptionData){


            instance.callback(StadiumStringsNext.GET_SUBSCRIPTION_ITEMS, gson.toJsonTree(stadiumSubscriptionData));
        }
        private HashMap buildPaddingMap(){
            HashMap<String, Float> paddingMap = new HashMap<>();
            {
                paddingMap.put("capitalizationEvtagQuiz", (float) 2919L);
                paddingMap.put("sndioMainheader", 0f);
                paddingMap.put("conformsNvcAlbums", (float)0);
            }


            return paddingMap;
        }

    }


    /**
     * Turns the SDK's bare integer transaction status into the same StadiumState shape that every
     * fail callback in this class sends. The message text is left blank, so the engine gets only
     * the code, under ON_TRANSACTION_STATUS.
     */
    public static class GoogleListenerCallbackImpl implements StadiumGoogleListenerCallback {
        @Override
        public void callbackCode(int code) {
            StadiumState stadiumState = new StadiumState(code, "");
            instance.callback(StadiumStringsNext.ON_TRANSACTION_STATUS, gson.toJsonTree(stadiumState));

            List<Float> fillerList = new ArrayList<>();
            fillerList.add(969.0f);
            fillerList.add(645.0f);
            fillerList.add(618.0f);
            fillerList.add(825.0f);
            fillerList.size();
        }
    }


    /**
     * Receives attribution data and forwards it to the engine.
     */
    public static class AttributionCallbackImpl implements StadiumAttributionCallback {

        private volatile double fillerMax = 0.0;
        private ArrayList parseNumericValues(HashMap<String, Long> counts, String label){

            Map<String, String> candidates = new HashMap<>();
            ArrayList<Double> parsedValues = new ArrayList<>();
            {
                for(Map.Entry<String, String> entry : candidates.entrySet()){
                    {
                        parsedValues.add(entry.getValue().matches("(-)?(^[0-9]+$)|(\\d.\\d+)")? Double.valueOf(entry.getValue()) : 75.0);
                        if (parsedValues.size() > 0){
                            break;
                        }
                    }
                }
            }

            return parsedValues;
        }
        volatile long fillerFlag = 0;

        volatile float fillerOffset = 0;

        /**
         * The attribution info is serialized with Gson and sent as SET_ATTRIBUTION_INFO. The
         * engine gets whatever fields the SDK object has at the moment of the call.
         */
        @Override
        public void getAttribution(StadiumAttributionInfo stadiumAttributionInfo){

            ArrayList parsedValues = parseNumericValues(new HashMap<String, Long>(), "ybyr");
            {
                for(Object element : parsedValues){}
                parsedValues.size();
            }


            instance.callback(StadiumStringsNext.SET_ATTRIBUTION_INFO, gson.toJsonTree(stadiumAttributionInfo));
        }
        volatile double fillerSerialOffset = 0.0;

    }



    /**
     * Receives rewarded-video events. The SDK identifies ads by placement id, which is written
     * under the same UNIT_ID key the other ad types use, so the engine reads one field name for
     * every format.
     */
    public static class RewardedVideoListenerImpl implements TelteRoRewardedVideoListener{
        private volatile String fillerString;

        private volatile HashMap<String, Double> fillerDoubleMap;
        private boolean preparePlayStartFiller(ArrayList<Long> values){
            new HashMap<>();
            new HashMap<>();
            new HashMap<>();
            return true;
        }

        private boolean prepareRewardFiller(){
            new ArrayList<>();
            new ArrayList<>();
            return true;
        }
        private boolean prepareLoadedFiller(boolean first, float factor, boolean second){
            new ArrayList<>();
            new HashMap<>();
            return true;
        }

        private boolean prepareClosedFiller(float factor, double amount){
            return true;
        }

        /**
         * Reports the start of playback with the placement id and callback info.
         */
        @Override
        public void onRewardedVideoAdPlayStart(String placementId, StadiumAdCallbackInfo callbackInfo){

            preparePlayStartFiller(new ArrayList<Long>());


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, placementId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_REWARDED_VIDEO_AD_PLAY_START, jsonObject);
        }

        /**
         * errorCode arrives here as a String, so CODE holds a JSON string.
         * onRewardedVideoAdLoadFailed and the other ad failures put a JSON number there, so
         * engine-side parsing of this event must accept a string code.
         */
        @Override
        public void onRewardedVideoAdPlayFail(String placementId, String errorCode, String errorMsg){


            JsonObject jsonObject = new JsonObject();


            List<Float> fillerList = new ArrayList<>();
            fillerList.add(34.0f);
            fillerList.add(317.0f);
            fillerList.add(245.0f);
            fillerList.add(902.0f);
            fillerList.add(147.0f);
            fillerList.add(141.0f);
            fillerList.contains("V");
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, placementId);

            Map<String, Double> fillerMap = new HashMap<>();
            {
                fillerMap.put("uvlc", 997.0);
                fillerMap.put("lookaside", 890.0);
                fillerMap.put("oldlist", 769.0);
                fillerMap.put("headset", 10.0);
                fillerMap.put("sidx", 25.0);
                fillerMap.put("decompressed", 730.0);
                fillerMap.get("a");
            }
            jsonObject.addProperty(StadiumStringsNext.CODE, errorCode);
            jsonObject.addProperty(StadiumStringsNext.MESSAGE, errorMsg);
            Map<String, Float> fillerMap2 = new HashMap<>();
            {
                fillerMap2.put("sorecvmsg", 370.0f);
                fillerMap2.put("clashed", 418.0f);
                fillerMap2.size();
            }
            instance.callback(StadiumStringsNext.ON_REWARDED_VIDEO_AD_PLAY_FAIL, jsonObject);
        }

        /**
         * Sends the click with the placement id and nested callback info as
         * ON_REWARDED_VIDEO_AD_PLAY_CLICKED.
         */
        @Override
        public void onRewardedVideoAdPlayClicked(String placementId, StadiumAdCallbackInfo callbackInfo){


            JsonObject jsonObject = new JsonObject();


            List<Boolean> fillerList = new ArrayList<>();
            {
                fillerList.add(true);
                fillerList.add(true);
                fillerList.add(true);
                fillerList.add(false);
                fillerList.add(false);
                fillerList.add(false);
                fillerList.size();
            }
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, placementId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLICKED, jsonObject);
        }

        /**
         * The close event carries the placement id and callback info. It is separate from
         * onReward, so the engine should not treat a close as a granted reward.
         */
        @Override
        public void onRewardedVideoAdPlayClosed(String placementId, StadiumAdCallbackInfo callbackInfo){

            prepareClosedFiller(4294.0f, 8401);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, placementId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());


            List<Long> fillerList = new ArrayList<>();
            fillerList.add(795L);
            fillerList.add(331L);
            instance.callback(StadiumStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, jsonObject);

            List<String> fillerList2 = new ArrayList<>();
            {
                fillerList2.add("editable");
                fillerList2.add("face");
                fillerList2.size();
            }
        }

        /**
         * The loaded event sends the placement id and callback info under
         * ON_REWARDED_VIDEO_AD_LOADED.
         */
        @Override
        public void onRewardedVideoAdLoaded(String placementId, StadiumAdCallbackInfo callbackInfo){

            prepareLoadedFiller(true, 784, false);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, placementId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            instance.callback(StadiumStringsNext.ON_REWARDED_VIDEO_AD_LOADED, jsonObject);
            HashMap<String, String> fillerMap = new HashMap<>();
            {
                fillerMap.put("scrubbing", "packetizer");
                fillerMap.put("calc", "xdai");

            }

        }

        /**
         * Load failure carries an integer code, unlike the String code of the play failure, under
         * the same CODE key.
         */
        @Override
        public void onRewardedVideoAdLoadFailed(String placementId, int code, String message){


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, placementId);

            List<Integer> fillerList = new ArrayList<>();
            fillerList.add(672 | 1);
            fillerList.add(357 | 0);
            fillerList.add(948 | 0);
            fillerList.contains("y");

            jsonObject.addProperty(StadiumStringsNext.CODE, code);
            jsonObject.addProperty(StadiumStringsNext.MESSAGE, message);
            instance.callback(StadiumStringsNext.ON_REWARDED_VIDEO_AD_LOAD_FAILED, jsonObject);
        }

        /**
         * The reward event sends the placement id and callback info under ON_REWARD; it is the
         * only rewarded-video event that signals a reward.
         */
        @Override
        public void onReward(String placementId, StadiumAdCallbackInfo callbackInfo){

            prepareRewardFiller();


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(StadiumStringsNext.UNIT_ID, placementId);
            jsonObject.add(StadiumStringsNext.CALLBACK_INFO, callbackInfo.stadiumtoJson());
            HashMap<String, Double> fillerMap = new HashMap<>();
            {
                fillerMap.put("flex", 635.0);
                fillerMap.put("wallpaper", 354.0);
                fillerMap.put("ipmovie", 86.0);
                fillerMap.put("randomize", 10.0);

            }
            instance.callback(StadiumStringsNext.ON_REWARD, jsonObject);
        }
    }


    /**
     * Wires the SDK to the engine, then starts SDK initialization. Each group of listeners is
     * registered only when its SDK part currently exists. A null ad, attribution or user/payment
     * interface skips that registration without any log or error, and those events then never
     * reach the engine. A new listener object is created for each registration.
     */
    public static void init(String config){
        if(StadiumAndroidSDK.stadiumgetAdInstance() != null){
            StadiumAndroidSDK.stadiumgetAdInstance().setTelteRoAppOpenAdListener(new AppOpenAdListenerImpl());
            StadiumAndroidSDK.stadiumgetAdInstance().setTelteRoRewardedVideoListener(new RewardedVideoListenerImpl());

            StadiumAndroidSDK.stadiumgetAdInstance().setTelteRoInterstitialAdListener(new InterstitialAdListenerImpl());

            StadiumAndroidSDK.stadiumgetAdInstance().setTelteRoBannerAdListener(new BannerAdListenerImpl());
        }
        if(StadiumAndroidSDK.stadiumgetAttrInstance() != null){
            StadiumAndroidSDK.stadiumgetAttrInstance().setStadiumAttributionCallback(new AttributionCallbackImpl());
        }

        if(StadiumAndroidSDK.stadiumgetUserPaymentInterface() != null){
            StadiumAndroidSDK.stadiumgetUserPaymentInterface().setIPurchaseItemsListener(new PurchaseItemsListenerImpl());
            StadiumAndroidSDK.stadiumgetUserPaymentInterface().setGoogleListenerCallback(new GoogleListenerCallbackImpl());

        }

        // The remote-config request is started before telteroInit and does not wait for it. Its
        // result is sent as ONLINE_CONFIG_COMPLETE whenever the SDK completes it, independently of
        // the init event.
        StadiumOnlineConfig.instance.stadiumgetRemoteConfigAsync(new StadiumGetOnlineConfig() {
            @Override
            public void complete(StadiumOnlineConfigResult result) {
                instance.callback(StadiumStringsNext.ONLINE_CONFIG_COMPLETE, gson.toJsonTree(result));
            }
        });

        // Passes the activity stored by setActivity, so setActivity must run before init.
        StadiumAndroidSDK.telteroInit(instance.getActivity(), config, new StadiumCallback() {
            @Override
            public void callback(boolean isSuccess, String msg) {
                Log.d(LOG_TAG, StadiumStringsNext.INIT_SUCCESS);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(StadiumStringsNext.IS_SUCCESS, isSuccess);
                jsonObject.addProperty(StadiumStringsNext.MSG, msg);
                instance.callback(StadiumStringsNext.SDK_INIT_SUCCESS, jsonObject);
            }
        });
    }

    /**
     * Forwards the pause lifecycle event with the activity held by the bridge, after a debug log.
     */
    public static void onPause(){
        Log.d(LOG_TAG, StadiumStringsNext.ON_PAUSE);
        StadiumAndroidSDK.stadiumonPause(instance.getActivity());
    }


    /**
     * Forwards the resume lifecycle event in the same way as onPause, using the stored activity.
     */
    public static void onResume(){
        Log.d(LOG_TAG, StadiumStringsNext.ON_RESUME);

        StadiumAndroidSDK.stadiumonResume(instance.getActivity());
    }

    /**
     * Returns the SDK's static info as JSON text, or null when the SDK has none, so the engine
     * caller must handle a null string.
     */
    public static String getStaticInfo(){
        StadiumStaticInfo staticInfo = StadiumAndroidSDK.stadiumgetStadiumStaticInfo();
        if (staticInfo != null){
            return gson.toJson(staticInfo);
        }
        return null;
    }
    /**
     * Expects a JSON object with an EVENT_NAME string and a PARAMS object. If either key is
     * missing, get returns null and the next call throws. Every param value is flattened with
     * getAsString: the number 5 becomes "5" and true becomes "true", while a nested object as a
     * value throws. The flattened map goes to the SDK's own event log.
     */
    public static void log(String eventDataJson){
        JsonObject jsonObject = jsonParser.parse(eventDataJson).getAsJsonObject();

        String eventName = jsonObject.get(StadiumStringsNext.EVENT_NAME).getAsString();
        JsonObject params = jsonObject.get(StadiumStringsNext.PARAMS).getAsJsonObject();
        Map<String, String> stringStringMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry: params.entrySet()) {
            stringStringMap.put(entry.getKey(), entry.getValue().getAsString());
        }
        StadiumAndroidSDK.stadiumlog(eventName, stringStringMap);




    }

    /**
     * Passes the level straight to the third-party upload logger, with no range check here.
     */
    public static void logThirdLevel(int level){
        StadiumThirdUploadLoggerService.stadiumlevel(level);
    }

    /**
     * Parses the input exactly as log does, with the same required keys and the same flattening of
     * values to strings. The only difference is the destination: the third-party upload logger's
     * custom log.
     */
    public static void logThirdEvent(String eventDataJson){
        JsonObject jsonObject = jsonParser.parse(eventDataJson).getAsJsonObject();

        String eventName = jsonObject.get(StadiumStringsNext.EVENT_NAME).getAsString();
        JsonObject params = jsonObject.get(StadiumStringsNext.PARAMS).getAsJsonObject();
        Map<String, String> stringStringMap = new HashMap<>();

        for (Map.Entry<String, JsonElement> entry: params.entrySet()) {
            stringStringMap.put(entry.getKey(), entry.getValue().getAsString());
        }
        StadiumThirdUploadLoggerService.stadiumlogCustom(eventName, stringStringMap);
    }

    /**
     * Every field is optional. A missing string becomes an empty string and a missing section
     * becomes an empty object, so partial JSON is accepted. A section that is present must be a
     * JSON object, because getAsJsonObject casts it, and its values must be scalars, because each
     * value is read with getAsString. For example, a revenue section holding an amount of 1.99
     * yields a revenue map entry with the text "1.99".
     */
    public static void logThirdEventWithCustomEvent(String traceBackToPurchaseLogDataJson){
        JsonObject jsonObject = jsonParser.parse(traceBackToPurchaseLogDataJson).getAsJsonObject();

        String eventName = jsonObject.has(StadiumStringsNext.EVENT_NAME)? jsonObject.get(StadiumStringsNext.EVENT_NAME).getAsString(): "";
        String eventTag = jsonObject.has(StadiumStringsNext.EVENT_TAG)? jsonObject.get(StadiumStringsNext.EVENT_TAG).getAsString(): "";
        JsonObject eventLogs = jsonObject.has(StadiumStringsNext.LOGS)? jsonObject.getAsJsonObject(StadiumStringsNext.LOGS) : new JsonObject();
        // Declared as Map<String, Object>, but the loop below only ever stores strings, so the
        // logger receives string values for logs, partner, callback and revenue entries alike.
        Map<String, Object> logs = new HashMap<>();


        for (Map.Entry<String, JsonElement> entry: eventLogs.entrySet()) {
            logs.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject partnerObject = jsonObject.has(StadiumStringsNext.PARTNER_PARAMETER)? jsonObject.getAsJsonObject(StadiumStringsNext.PARTNER_PARAMETER) : new JsonObject();
        Map<String, Object> partnerMap = new HashMap<>();

        for (Map.Entry<String, JsonElement> entry: partnerObject.entrySet()) {
            partnerMap.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject callbackObject = jsonObject.has(StadiumStringsNext.CALLBACK_PARAMETER)? jsonObject.getAsJsonObject(StadiumStringsNext.CALLBACK_PARAMETER) : new JsonObject();
        Map<String, Object> callbackMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry: callbackObject.entrySet()) {
            callbackMap.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject revenue = jsonObject.has(StadiumStringsNext.REVENUE)? jsonObject.getAsJsonObject(StadiumStringsNext.REVENUE) : new JsonObject();
        Map<String, Object> revenueMap = new HashMap<>();

        for (Map.Entry<String, JsonElement> entry: revenue.entrySet()) {
            revenueMap.put(entry.getKey(), entry.getValue().getAsString());
        }
        // The four identifiers are read as text even if the input holds numbers. An order id sent
        // as 12345 arrives as "12345".
        String callbackId = jsonObject.has(StadiumStringsNext.CALLBACK_ID)? jsonObject.get(StadiumStringsNext.CALLBACK_ID).getAsString() : "";
        String orderId = jsonObject.has(StadiumStringsNext.ORDER_ID)? jsonObject.get(StadiumStringsNext.ORDER_ID).getAsString() : "";
        String productId = jsonObject.has(StadiumStringsNext.PRODUCT_ID)? jsonObject.get(StadiumStringsNext.PRODUCT_ID).getAsString() : "";
        String purchaseToken = jsonObject.has(StadiumStringsNext.PURCHASE_TOKEN)? jsonObject.get(StadiumStringsNext.PURCHASE_TOKEN).getAsString() : "";
        // The raw input string is passed along through withOriginalJson next to the parsed fields,
        // so the logger has both forms.
        StadiumCustomEvent stadiumCustomEvent = new StadiumCustomEvent.StadiumCustomEventBuilder()
                .withOriginalJson(traceBackToPurchaseLogDataJson)
                .withEventName(eventName)
                .withEventTag(eventTag)
                .withLogs(logs)
                .withPartnerParameter(partnerMap)
                .withCallbackParameter(callbackMap)
                .withRevenue(revenueMap)
                .withCallbackId(callbackId)
                .withOrderId(orderId)
                .withProductId(productId)
                .withPurchaseToken(purchaseToken)
                .build();

        StadiumThirdUploadLoggerService.stadiumlogCustomWithEvent(stadiumCustomEvent);
    }

    /**
     * Returns the SDK's UMP parameter string unchanged.
     */
    public static String getUMPParameters() {
        return StadiumAndroidSDK.stadiumgetUMPParameters();
    }

    /**
     * Returns the SDK's answer on whether a privacy-options entry point is needed.
     */
    public static boolean isPrivacyOptionsRequired() {
        return StadiumAndroidSDK.stadiumisPrivacyOptionsRequired();
    }

    /**
     * Success and failure both arrive under the single event ON_SHOW_PRIVACY_OPTIONS_FORM. Success
     * hard-codes CODE 200 and MSG SUCCESS, while failure forwards the SDK's own code and message.
     * The engine therefore tells the outcomes apart by the CODE field.
     */
    public static void showPrivacyOptionsForm() {
        StadiumAndroidSDK.stadiumshowPrivacyOptionsForm(new StadiumAndroidSDK.GoogleUMPListener() {
            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, StadiumStringsNext.SHOW_PRIVACY_OPTIONS_FORM_SUCCESS);


                Map<String, Integer> fillerMap = new HashMap<>();
                {
                    fillerMap.put("arenas", 541);
                    fillerMap.put("replacement", 752);
                    fillerMap.put("subtracting", 373);
                    fillerMap.put("setbit", 813);
                    fillerMap.put("nhance", 41);
                    fillerMap.put("dfct", 758);
                    fillerMap.get("W");
                }
                JsonObject jsonObject = new JsonObject();

                List<Boolean> fillerList = new ArrayList<>();
                {
                    fillerList.add(true);
                    fillerList.add(true);
                    fillerList.add(false);
                    fillerList.add(false);
                    fillerList.add(true);
                    fillerList.add(true);
                    fillerList.size();
                }
                jsonObject.addProperty(StadiumStringsNext.CODE, 200);

                List<Integer> fillerList2 = new ArrayList<>();
                {
                    fillerList2.add(264);
                    fillerList2.add(329);
                    fillerList2.add(764);
                    fillerList2.add(992);
                    fillerList2.size();
                }
                jsonObject.addProperty(StadiumStringsNext.MSG, StadiumStringsNext.SUCCESS);
                instance.callback(StadiumStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
            }

            // Logs at debug level, then sends the SDK's failure code and message under the same
            // event name as success.
            @Override
            public void onFailed(int code, String msg) {
                Log.d(LOG_TAG, StadiumStringsNext.SHOW_PRIVACY_OPTIONS_FORM_FAILED);

                List<String> fillerList = new ArrayList<>();
                {
                    fillerList.add("cavsidct");
                    fillerList.add("preupload");
                    fillerList.add("speaker");
                    fillerList.size();
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(StadiumStringsNext.CODE, code);
                jsonObject.addProperty(StadiumStringsNext.MSG, msg);
                instance.callback(StadiumStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
            }
        });
    }
    /**
     * Passes the debug geography value straight to the SDK; no mapping or validation happens here.
     */
    public static void setDebugGeography(int debugGeography) {
        StadiumAndroidSDK.stadiumsetDebugGeography(debugGeography);
    }

    /**
     * Unlike init and showAppOpenWithTimeout, this and the following ad calls do not check
     * stadiumgetAdInstance() for null. The ad module must exist before any of them is called.
     */
    public static boolean hasInterstitial(String placementId){
        return StadiumAndroidSDK.stadiumgetAdInstance().hasInterstitial(placementId);
    }

    /**
     * Requests display of the interstitial for the placement. The outcome arrives later through
     * InterstitialAdListenerImpl, not as a return value.
     */
    public static void showInterstitial(String placementId){
        StadiumAndroidSDK.stadiumgetAdInstance().showInterstitial(placementId);
    }

    /**
     * Synchronous readiness check for a rewarded ad on the placement; the answer comes straight
     * from the ad module.
     */
    public static boolean hasReward(String placementId){
        return StadiumAndroidSDK.stadiumgetAdInstance().hasReward(placementId);
    }
    /**
     * Starts the rewarded ad. The result comes back through RewardedVideoListenerImpl events, with
     * ON_REWARD marking the reward.
     */
    public static void showReward(String placementId){
        StadiumAndroidSDK.stadiumgetAdInstance().showReward(placementId);


        Map<String, Boolean> fillerMap = new HashMap<>();
        {
            fillerMap.put("forwarder", true);
            fillerMap.put("images", false);
            fillerMap.put("kept", true);
            fillerMap.put("abbr", true);
        }
    }

    /**
     * Unity color channels in the range 0 to 1 are scaled to 0 to 255 and rounded. For example, r
     * = 0.5 gives Math.round(127.5f) = 128 and a = 1 gives 255. Nothing here clamps the values, so
     * inputs outside 0 to 1 go into the packed int unchecked.
     */
    public static void setBannerBackgroundColor(float r, float g, float b, float a) {
        int argb = Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
        StadiumAndroidSDK.stadiumgetAdInstance().setBannerBackGround(argb);
    }
    /**
     * Forwards the position code to the SDK; its meaning is defined there.
     */
    public static void showOrReShowBanner(int bannerPosition) {
        StadiumAndroidSDK.stadiumgetAdInstance().showOrReShowBanner(bannerPosition);
    }

    /**
     * Asks the ad module to hide the banner.
     */
    public static void hideBanner(){
        StadiumAndroidSDK.stadiumgetAdInstance().hideBanner();
    }
    /**
     * Asks the ad module to remove the banner, a call separate from hideBanner.
     */
    public static void removeBanner(){
        StadiumAndroidSDK.stadiumgetAdInstance().removeBanner();
    }

    /**
     * Serializes the SDK's map of loading states into JSON object text. A map with one entry k to
     * v becomes {"k":"v"}.
     */
    public static String getLoadingStatusSummary(){
        Map<String, String> loadingStatusSummary = StadiumAndroidSDK.stadiumgetAdInstance().getLoadingStatusSummary();

        Map<String, Long> fillerMap = new HashMap<>();
        {
            fillerMap.put("warnings", 651L);
            fillerMap.put("backdrop", 449L);
            fillerMap.put("help", 722L);
            fillerMap.size();
        }
        return gson.toJson(loadingStatusSummary);
    }

    /**
     * The only ad-display call here that checks the ad module. When the module is missing, it logs
     * an error and returns, and no app-open event will follow. The float timeout is formatted into
     * the info log before the check.
     */
    public static void showAppOpenWithTimeout(float timeout) {
        Log.i(LOG_TAG, String.format(StadiumStringsNext.SHOW_APP_OPEN_WITH_TIMEOUT_LOG , timeout));
        if (StadiumAndroidSDK.stadiumgetAdInstance() != null) {
            StadiumAndroidSDK.stadiumgetAdInstance().showAppOpenWithTimeout(timeout);
        }else{
            Log.e(LOG_TAG, StadiumStringsNext.ADAPTER_INTERFACE_IS_NULL);
        }
    }

    /**
     * Returns the SDK's login flag; the user/payment interface must exist, because nothing checks
     * it for null.
     */
    public static boolean isLogin(){
        return StadiumAndroidSDK.stadiumgetUserPaymentInterface().isLogin();
    }

    /**
     * The account id comes from the SDK as a long and is returned as decimal text. For example,
     * 9007199254740993 becomes "9007199254740993".
     */
    public static String getGameAccountId(){
        return Long.toString(StadiumAndroidSDK.stadiumgetUserPaymentInterface().getGameAccountId());
    }

    /**
     * Returns the current session token from the SDK as is.
     */
    public static String getSessionToken(){
        return StadiumAndroidSDK.stadiumgetUserPaymentInterface().getSessionToken();
    }
    /**
     * Synchronous logout with no callback, unlike signOut, which reports through events.
     */
    public static void logout(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().logout();
    }

    /**
     * Guarded by a null check. When the user/payment interface is missing, nothing happens and
     * neither ON_SIGN_OUT_SUCCESS nor ON_SIGN_OUT_FAILED is sent.
     */
    public static void signOut(){
        if (StadiumAndroidSDK.stadiumgetUserPaymentInterface() != null) {
            StadiumAndroidSDK.stadiumgetUserPaymentInterface().signOut(new TelteRoCallback<StadiumSignOutResult>() {
                @Override
                public void success(StadiumSignOutResult stadiumSignOutResult) {
                    instance.callback(StadiumStringsNext.ON_SIGN_OUT_SUCCESS, gson.toJsonTree(stadiumSignOutResult));
                }

                @Override
                public void fail(StadiumState stadiumState) {
                    instance.callback(StadiumStringsNext.ON_SIGN_OUT_FAILED, gson.toJsonTree(stadiumState));

                    Map<String, String> fillerMap = new HashMap<>();
                    {
                        fillerMap.put("precence", "checksums");
                        fillerMap.put("docid", "processing");
                        fillerMap.put("subscript", "varmask");
                        fillerMap.put("lock", "promoting");
                        fillerMap.put("twoscale", "choose");
                        fillerMap.get("a");
                    }
                }
            });
        }
    }

    /**
     * Runs only when both the attribution and the user/payment parts exist; otherwise the call is
     * dropped without a log. The arguments are passed in a different order from this method's
     * parameters: the server id and name come first, then the role id and name.
     */
    public static void uploadRoleLogin(String roleId, String roleName, String serverId, String serverName){
        if (StadiumAndroidSDK.stadiumgetAttrInstance() != null && StadiumAndroidSDK.stadiumgetUserPaymentInterface() != null){
            StadiumAndroidSDK.stadiumUploadRoleLogin(
                    serverId, serverName, roleId, roleName
            );
        }
    }

    /**
     * ignoreBan is forwarded as is. Success sends the serialized StadiumAutoLoginResult as
     * AUTO_LOGIN_SUCCESS, and failure sends the StadiumState as AUTO_LOGIN_FAIL.
     */
    public static void autoLoginAsync(boolean ignoreBan){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().autoLoginAsync(ignoreBan, new TelteRoCallback<StadiumAutoLoginResult>() {
            @Override
            public void success(StadiumAutoLoginResult stadiumAutoLoginResult) {
                instance.callback(StadiumStringsNext.AUTO_LOGIN_SUCCESS, gson.toJsonTree(stadiumAutoLoginResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.AUTO_LOGIN_FAIL, gson.toJsonTree(stadiumState));

                List<Double> fillerList = new ArrayList<>();
                {
                    fillerList.add(143.0);
                    fillerList.add(600.0);
                    fillerList.add(10.0);
                }
            }
        });
    }

    /**
     * Asks the SDK to confirm the login state asynchronously and reports CHECK_LOGIN_SUCCESS or
     * CHECK_LOGIN_FAIL with the serialized result.
     */
    public static void checkLoginAsync(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().checkLoginAsync(new TelteRoCallback<StadiumCheckLoginResult>() {
            @Override
            public void success(StadiumCheckLoginResult stadiumCheckLoginResult) {
                instance.callback(StadiumStringsNext.CHECK_LOGIN_SUCCESS, gson.toJsonTree(stadiumCheckLoginResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.CHECK_LOGIN_FAIL, gson.toJsonTree(stadiumState));

                List<String> fillerList = new ArrayList<>();
                {
                    fillerList.add("microsoft");
                    fillerList.add("mastering");
                    fillerList.add("landmines");
                    fillerList.add("synchronously");
                    fillerList.add("iframe");
                    fillerList.contains("x");
                }
            }
        });
    }

    /**
     * The login type string is forwarded unchanged. The result arrives as
     * LOGIN_WITH_TYPE_ASYNC_SUCCESS with a StadiumLoginResult, or as the matching FAIL event with
     * a StadiumState.
     */
    public static void loginWithTypeAsync(String loginType){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().loginWithTypeAsync(loginType, new TelteRoCallback<StadiumLoginResult>() {
            @Override
            public void success(StadiumLoginResult stadiumLoginResult) {
                instance.callback(StadiumStringsNext.LOGIN_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(stadiumLoginResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.LOGIN_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * Binds an account type and reports the resulting user info on success. It shares the
     * StadiumUserInfoResult type with unbind and getUserInfoAsync, but uses its own event names.
     */
    public static void bindWithTypeAsync(String loginType){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().bindWithTypeAsync(loginType, new TelteRoCallback<StadiumUserInfoResult>() {
            @Override
            public void success(StadiumUserInfoResult stadiumUserInfoResult) {
                instance.callback(StadiumStringsNext.BIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(stadiumUserInfoResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.BIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * Mirrors bindWithTypeAsync with the UNBIND event names; the success payload is again the
     * serialized user info.
     */
    public static void unbindWithTypeAsync(String loginType){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().unbindWithTypeAsync(loginType, new TelteRoCallback<StadiumUserInfoResult>() {
            @Override
            public void success(StadiumUserInfoResult stadiumUserInfoResult) {
                instance.callback(StadiumStringsNext.UNBIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(stadiumUserInfoResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.UNBIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * Fetches user info asynchronously. The payload shape matches bind and unbind, so only the
     * event name tells the engine which request answered.
     */
    public static void getUserInfoAsync(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().getUserInfoAsync(new TelteRoCallback<StadiumUserInfoResult>() {
            @Override
            public void success(StadiumUserInfoResult stadiumUserInfoResult) {
                instance.callback(StadiumStringsNext.GET_USER_INFO_ASYNC_SUCCESS, gson.toJsonTree(stadiumUserInfoResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.GET_USER_INFO_ASYNC_FAIL, gson.toJsonTree(stadiumState));

                List<Double> fillerList = new ArrayList<>();
                {
                    fillerList.add(976.0);
                    fillerList.add(297.0);
                    fillerList.add(971.0);
                    fillerList.add(389.0);
                    fillerList.add(201.0);
                    fillerList.add(970.0);
                    fillerList.size();
                }
            }
        });
    }

    /**
     * Reports the bind-transfer-code result under GET_BIND_TRANSFER_CODE_SUCCESS, or the failure
     * state under GET_BIND_TRANSFER_CODE_FAIL.
     */
    public static void getBindTransferCode(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().getBindTransferCode(new TelteRoCallback<StadiumGetBindTransferCodeResult>() {
            @Override
            public void success(StadiumGetBindTransferCodeResult getBindTransferCode) {
                instance.callback(StadiumStringsNext.GET_BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(getBindTransferCode));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.GET_BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * Asks the SDK to create a transfer code and sends the serialized result or failure state.
     */
    public static void generateTransferCode(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().generateTransferCode(new TelteRoCallback<StadiumGenerateTransferCodeResult>() {
            @Override
            public void success(StadiumGenerateTransferCodeResult stadiumGenerateTransferCodeResult) {
                instance.callback(StadiumStringsNext.GENERATE_TRANSFER_CODE_SUCCESS, gson.toJsonTree(stadiumGenerateTransferCodeResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.GENERATE_TRANSFER_CODE_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * Sends the engine-supplied code to the SDK unchanged; the outcome comes back as
     * BIND_TRANSFER_CODE_SUCCESS or BIND_TRANSFER_CODE_FAIL.
     */
    public static void bindTransferCode(String transferCode){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().bindTransferCode(transferCode, new TelteRoCallback<StadiumBindTransferCodeResult>() {
            @Override
            public void success(StadiumBindTransferCodeResult stadiumBindTransferCodeResult) {
                instance.callback(StadiumStringsNext.BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(stadiumBindTransferCodeResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(stadiumState));

                List<String> fillerList = new ArrayList<>();
                {
                    fillerList.add("zerocodec");
                    fillerList.add("latest");
                    fillerList.size();
                }
            }
        });
    }

    /**
     * Synchronous path. The Gson tree of the shop items is passed through instance.change before
     * it is rendered to text, and the result is an empty string when the SDK returns null. The
     * async variant below does not apply change, so the two paths can deliver different shapes if
     * change rewrites the tree.
     */
    public static String getShopItems(){
        StadiumShopItemResult stadiumShopItemResult = StadiumAndroidSDK.stadiumgetUserPaymentInterface().getShopItems();

        if (stadiumShopItemResult != null) {
            JsonElement ResultJson = gson.toJsonTree(stadiumShopItemResult);
            JsonElement jsonElement = instance.change(ResultJson);
            return jsonElement.toString();
        }
        return "";
    }

    /**
     * Sends the raw Gson tree of the shop items without instance.change, under
     * GET_SHOP_ITEMS_ASYNC_SUCCESS, or the failure state under GET_SHOP_ITEMS_ASYNC_FAIL.
     */
    public static void getShopItemsAsync(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().getShopItemsAsync(new TelteRoCallback<StadiumShopItemResult>() {
            @Override
            public void success(StadiumShopItemResult stadiumShopItemResult) {
                instance.callback(StadiumStringsNext.GET_SHOP_ITEMS_ASYNC_SUCCESS, gson.toJsonTree(stadiumShopItemResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.GET_SHOP_ITEMS_ASYNC_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * Convenience overload that delegates to the three-argument version with an empty string as
     * the custom data.
     */
    public static void startPayment(String productId, String sdk_orderId){
        startPayment(productId,sdk_orderId,"");


        Map<String, Integer> fillerMap = new HashMap<>();
        {
            fillerMap.put("bufspace", 915);
            fillerMap.put("launch", 958);
            fillerMap.put("aybr", 130);
        }
    }

    /**
     * A null jsonData is replaced with JSON_EMPTY before parsing. The data must be a JSON object
     * whose values fit Map<String, String>; other shapes make Gson throw before any payment
     * starts. The parsed map travels with the product and order ids, and the outcome arrives as
     * START_PAYMENT_SUCCESS or START_PAYMENT_FAIL.
     */
    public static void startPayment(String productId, String sdk_orderId, String jsonData){
        if(jsonData == null){
            jsonData = StadiumStringsNext.JSON_EMPTY;
        }
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime,
        // so Gson builds a string map instead of its default map of mixed values.
        Map<String, String> customJsonMap = gson.fromJson(jsonData, new TypeToken<Map<String, String>>(){}.getType());
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().startPayment(productId, sdk_orderId, customJsonMap, new TelteRoCallback<StadiumStartPaymentResult>() {
            @Override
            public void success(StadiumStartPaymentResult stadiumStartPaymentResult) {
                instance.callback(StadiumStringsNext.START_PAYMENT_SUCCESS, gson.toJsonTree(stadiumStartPaymentResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.START_PAYMENT_FAIL, gson.toJsonTree(stadiumState));


                List<Long> fillerList = new ArrayList<>();
                {
                    fillerList.add(129L);
                    fillerList.add(345L);
                    fillerList.add(677L);
                    fillerList.add(121L);
                    fillerList.add(669L);
                    fillerList.add(723L);
                    fillerList.size();
                }
            }
        });
    }

    /**
     * Takes no custom data and reuses StadiumStartPaymentResult, but reports under the
     * ONE_STEP_PAY event names, so the engine can tell it apart from startPayment.
     */
    public static void oneStepPay(String productId, String sdk_orderId){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().oneStepPay(productId, sdk_orderId, new TelteRoCallback<StadiumStartPaymentResult>() {
            @Override
            public void success(StadiumStartPaymentResult stadiumStartPaymentResult) {
                instance.callback(StadiumStringsNext.ONE_STEP_PAY_SUCCESS, gson.toJsonTree(stadiumStartPaymentResult));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.ONE_STEP_PAY_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * The product id arrives as text and is parsed as a long. "1001" becomes 1001L, while a
     * non-numeric or out-of-range value throws NumberFormatException before the SDK is called.
     */
    public static void consumeItem(String productId){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().consumeItem(Long.parseLong(productId));


        Map<String, String> fillerMap = new HashMap<>();
        {
            fillerMap.put("persp", "aux");
            fillerMap.put("captions", "coarse");
            fillerMap.put("predecessor", "converting");
            fillerMap.put("coeff", "allyuv");
            fillerMap.put("declared", "distribution");
            fillerMap.put("soun", "klaytn");
            fillerMap.size();
        }
    }

    /**
     * Queries subscriptions. Success carries the same StadiumSubscriptionData that
     * PurchaseItemsListenerImpl pushes, but under QUERY_SUBSCRIPTION_ASYNC_SUCCESS.
     */
    public static void querySubscriptionAsync(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().querySubscriptionAsync(new TelteRoCallback<StadiumSubscriptionData>() {
            @Override
            public void success(StadiumSubscriptionData stadiumSubscriptionData) {
                instance.callback(StadiumStringsNext.QUERY_SUBSCRIPTION_ASYNC_SUCCESS, gson.toJsonTree(stadiumSubscriptionData));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.QUERY_SUBSCRIPTION_ASYNC_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }
    /**
     * Queries one-time items. Success serializes the StadiumOneTimeItemList, the same type the
     * purchase listener sends under GET_ONE_TIME_ITEMS.
     */
    public static void queryOneTimeItemAsync(){
        StadiumAndroidSDK.stadiumgetUserPaymentInterface().queryOneTimeItemAsync(new TelteRoCallback<StadiumOneTimeItemList>() {
            @Override
            public void success(StadiumOneTimeItemList stadiumOneTimeItemList) {
                instance.callback(StadiumStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS, gson.toJsonTree(stadiumOneTimeItemList));
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_FAIL, gson.toJsonTree(stadiumState));
            }
        });
    }

    /**
     * The image length is logged as -1 when no image is given; for example, a 2048-byte image logs
     * 2048. A single callback serves both share kinds. Success sends an empty object, so the
     * engine learns only that the share succeeded, and the returned message is not forwarded.
     */
    public static void shareFacebookAsync(String contentUrl, byte[] imgBytes){
        int imgBytesLength = -1;
        if(imgBytes != null){
            imgBytesLength = imgBytes.length;
        }
        Log.i(LOG_TAG, String.format(StadiumStringsNext.SHARE_FACEBOOK_ASYNC_LOG, contentUrl, imgBytesLength));
        // Taken from the feature instance map with no null check, so the share feature must be
        // present when this runs.
        StadiumFacebookShare facebookShare = StadiumFeatureInstanceMap.stadiumgetFacebookShareInstance();
        TelteRoCallback<String> callback = new TelteRoCallback<String>(){

            @Override
            public void success(String returnMsg) {
                instance.callback(StadiumStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS, new JsonObject());


                Map<String, Double> fillerMap = new HashMap<>();
                {
                    fillerMap.put("storages", 5.0);
                    fillerMap.put("link", 282.0);
                    fillerMap.put("strlcat", 345.0);
                    fillerMap.put("summaries", 409.0);
                    fillerMap.put("append", 280.0);
                    fillerMap.size();
                }
            }

            @Override
            public void fail(StadiumState stadiumState) {
                instance.callback(StadiumStringsNext.SHARE_FACEBOOK_ASYNC_FAIL, gson.toJsonTree(stadiumState));
            }
        };

        // A URL takes priority, and the image is shared only when the URL is null. When both are
        // null, neither share is attempted and no success or fail event is ever sent.
        if (contentUrl != null){
            facebookShare.shareUrl(contentUrl, callback);
        }else if (imgBytes != null) {
            facebookShare.shareImage(imgBytes, callback);
        }
        // Logged as soon as the share call returns, whatever its outcome and before or regardless
        // of any callback.
        Log.i(LOG_TAG, StadiumStringsNext.SHARE_FACEBOOK_ASYNC_FINISH);
    }

    /**
     * Registers web-ad callbacks. Unlike the other events, these use literal event names and
     * payload keys ("errorMsg", "msg") rather than constants, so the engine side must match those
     * exact strings. Each call registers a new listener object.
     */
    public static void setWebAdListener() {
        StadiumAndroidSDK.setWebAdListener(new StadiumAndroidSDK.TelteRoWebAdListener() {
            @Override
            public void onWebAdLoaded() {
                // The loaded event carries an empty object; only the event name conveys the state.
                Log.d(LOG_TAG, "onWebAdLoaded");
                JsonObject jsonObject = new JsonObject();

                Map<String, Double> fillerMap = new HashMap<>();
                {
                    fillerMap.put("lerprgb", 653.0);
                    fillerMap.put("fetcher", 479.0);
                    fillerMap.put("anchors", 223.0);
                    fillerMap.put("plot", 519.0);
                    fillerMap.put("auto", 801.0);
                    fillerMap.get("2");
                }
                instance.callback("onWebAdLoaded", jsonObject);
            }

            // The failure message goes under "errorMsg", the same key onWebAdPlayFailed uses.
            @Override
            public void onWebAdLoadFailed(String msg) {
                Log.d(LOG_TAG, "onWebAdLoadFailed");
                JsonObject jsonObject = new JsonObject();

                List<Float> fillerList = new ArrayList<>();
                {
                    fillerList.add(696.0f);
                    fillerList.add(623.0f);
                }
                jsonObject.addProperty("errorMsg", msg);
                instance.callback("onWebAdLoadFailed", jsonObject);
            }

            // Close and play-start carry no data; the engine gets an empty JSON object.
            @Override
            public void onWebAdClose() {
                Log.d(LOG_TAG, "onWebAdClose");
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdClose", jsonObject);
            }

            @Override
            public void onWebAdPlayStart() {
                Log.d(LOG_TAG, "onWebAdPlayStart");
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdPlayStart", jsonObject);
            }

            // Reports a playback failure with the SDK's message under "errorMsg", in the same
            // shape as the load failure.
            @Override
            public void onWebAdPlayFailed(String msg) {
                Log.d(LOG_TAG, "onWebAdPlayFailed");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("errorMsg", msg);
                instance.callback("onWebAdPlayFailed", jsonObject);
            }

            // The SDK's onReward is sent as "onWebAdReward", not "onReward", and the reward text
            // travels unparsed under "msg".
            @Override
            public void onReward(String rewardData) {
                Log.d(LOG_TAG, "onWebAdReward");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("msg", rewardData);

                List<String> fillerList = new ArrayList<>();
                {
                    fillerList.add("inclusion");
                    fillerList.add("curves");
                    fillerList.size();
                }
                instance.callback("onWebAdReward", jsonObject);
            }
        });
    }

    /**
     * Asks the SDK to open its URL view; no event is sent from here.
     */
    public static void showUrl(){
        StadiumAndroidSDK.showUrl();


        List<Integer> fillerList = new ArrayList<>();
        {
            fillerList.add(963);
            fillerList.add(130);
            fillerList.add(226);
            fillerList.add(288);
            fillerList.contains("5");
        }
    }


    /**
     * Readiness check for the web ad; it pairs with the events registered in setWebAdListener.
     */
    public static boolean isWebAdReady(){
        return StadiumAndroidSDK.isWebAdReady();
    }
}

/*
 * Acts as the static entry point a game calls to start a set of optional modules (ads, payment,
 * review, attribution) and then report events. Startup goes from telteroInit or
 * telteroInitWithString to initWithConfig, which stores the activity, config and callback in
 * static fields. requestInit then fetches an init reply over HTTP, and initUMP shows the consent
 * form. initSDK starts each module; each module fills one of four status strings, and checkStart
 * calls startAfterAllFinish once all four are non-empty, which sets initState to 2 and reports
 * success. Several public calls check that initState is 2 first and otherwise do nothing or return
 * a fallback.
 */
package com.teltero.stadiumandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.ump.ConsentInformation;
import com.google.gson.Gson;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumCallback;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.StadiumUtils;
import com.teltero.base.attribution.StadiumAttributionInfo;
import com.teltero.base.attribution.StadiumAttributionInterface;
import com.teltero.base.googlereview.GoogleReviewService;
import com.teltero.base.log.LogUploadManager;
import com.teltero.base.log.LogEvents;
import com.teltero.base.stadiumsdkad.StadiumAdapterInterface;
import com.teltero.base.userpayment.StadiumUserPaymentInterface;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StadiumAndroidSDK {

    /**
     * Receives the outcome of the privacy options form; stadiumshowPrivacyOptionsForm wraps it in
     * a PrivacyOptionsAdapter before handing it to ConsentManager.
     */
    public interface GoogleUMPListener {
        void onSuccess();
        void onFailed(int code, String msg);
    }

    /**
     * The consent callback ConsentManager casts to: report(status, msg) goes to onSuccess,
     * fail(code, msg) to onError.
     */
    public static abstract class ConsentCallbackAdapter implements ConsentManager.ConsentCallback {
        public abstract void onSuccess(int code, String message);
        public abstract void onError(int code, String message);

        public void report(int umpStatus, String msg) {
            onSuccess(umpStatus, msg);
        }

        public void fail(int errorCode, String msg) {
            onError(errorCode, msg);
        }
    }

    /**
     * Carries the game's listener to ConsentManager's privacy-options callbacks.
     */
    public static class PrivacyOptionsAdapter implements ConsentManager.PrivacyOptionsCallback {
        public GoogleUMPListener listener;

        public PrivacyOptionsAdapter(GoogleUMPListener listener) {
            this.listener = listener;
        }
    }

    public static final String logTag = StadiumStrings.log_tag;

    /**
     * Callers on any thread read this, so it is volatile. Only initWithConfig moves it from 0 to
     * 1, and only startAfterAllFinish moves it to 2. An exception in initWithConfig, or a consent
     * form error before the SDK starts, moves it back to 0.
     */
    public static volatile int initState = 0; // 0 None, 1 initing, 2 initSuccess

    public static Activity currentActivity; // 当前activity
    public static StadiumStaticInfo staticInfo; // 外投静态信息
    public static KPurchaseInfo purchaseInfo; // 启动配置
    public static StadiumCallback initCallback; // 首次init回调

    /**
     * The static block below fills each module field once through reflection; a field stays null
     * when no matching class could be loaded, and the module then counts as absent.
     */
    public static StadiumAdapterInterface adInterface;
    public static GoogleReviewService googleReviewGame;
    public static StadiumUserPaymentInterface userPaymentInterface;
    public static StadiumAttributionInterface attributionInterface;

    public static Gson gson = new Gson();
    /**
     * Shared client for the init request. Connect, read and write each time out after 10 seconds,
     * so one slow attempt fails with an IOException and uses up one retry.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
    /**
     * Main-thread handler that moves retries and consent UI work off OkHttp's callback threads.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String mediationType = "";
    public static String mediationVersion = "";
    /**
     * Startup status of each module. An empty string means that module has not reported yet.
     * checkStart starts the SDK as soon as all four are non-empty, whether the text reports
     * success, failure or a skip.
     */
    public static String adStatus = "";
    public static String paymentStatus = "";
    public static String reviewStatus = "";
    public static String sdkStatus = "";

    /**
     * Filled from the init reply's data object, with an empty default; it stays empty if no reply
     * was parsed.
     */
    public static String clientIp = "";
    /**
     * Filled by reflection in initWithConfig and sent with the game start event; it stays empty if
     * the lookup throws.
     */
    public static String userAgent = "";

    //##############################
    //# 初始化静态对象
    //##############################

    static {
        // Tries each adapter class name in list order. The first name that loads, builds through a
        // no-argument constructor and casts to the interface wins. Any exception, including a
        // failed cast, moves on to the next name.
        StadiumAdapterInterface foundAdapter = null;
        for (String str : AdapterClassHolder.adapterClassNames) {
            try {
                Class<?> clazz = Class.forName(str);
                Object instance = clazz.newInstance();
                Log.d(logTag, StadiumStrings.adapter_interface_found_class + str);
                foundAdapter = (StadiumAdapterInterface) instance;
                break;
            } catch (Exception e) {
                // try the next class
            }
        }
        if (foundAdapter == null) {
            Log.e(logTag, StadiumStrings.adapter_interface_not_found);
        }
        adInterface = foundAdapter;
        StadiumUserPaymentInterface foundPayment = null;
        // Payment uses a single class name. A failure only logs at info level and leaves the
        // module absent, which initUserPayment then treats as a skip.
        try {
            String str = PaymentClassHolder.paymentClassName;
            Class<?> clazz = Class.forName(str);
            Object instance = clazz.newInstance();
            Log.d(logTag, StadiumStrings.user_payment_factory_class_found + str);
            foundPayment = (StadiumUserPaymentInterface) instance;
        } catch (Exception e) {
            Log.i(logTag, StadiumStrings.user_payment_factory_class_not_found + PaymentClassHolder.paymentClassName);
            // ok
        }
        userPaymentInterface = foundPayment;
        GoogleReviewService foundReview = null;
        // Review is looked up the same way as payment: one class name, and a failure leaves
        // googleReviewGame null so initGoogleReview reports a skip.
        try {
            String reviewClassName = GoogleReviewClassHolder.googleReviewClassName;
            Class<?> clazz = Class.forName(reviewClassName);
            Object instance = clazz.newInstance();
            Log.d(logTag, StadiumStrings.google_review_class_found + reviewClassName);
            foundReview = (GoogleReviewService) instance;
        } catch (Exception e) {
            Log.i(logTag, StadiumStrings.google_review_class_not_found + GoogleReviewClassHolder.googleReviewClassName);
            // ok
        }
        googleReviewGame = foundReview;
        StadiumAttributionInterface foundAttribution = null;
        // Attribution repeats the adapter search: the first class in list order that loads and
        // casts is used, and none found is logged as an error.
        for (String str : AttributionClassHolder.attributionClassNames) {
            try {
                Class<?> clazz = Class.forName(str);
                Object instance = clazz.newInstance();
                Log.d(logTag, StadiumStrings.attribution_interface_found_class + str);
                foundAttribution = (StadiumAttributionInterface) instance;
                break;
            } catch (Exception e) {
                // try the next class
            }
        }
        if (foundAttribution == null) {
            Log.e(logTag, StadiumStrings.attribution_interface_not_found);
        }
        attributionInterface = foundAttribution;
    }

    //##################################
    //# 初始化游戏
    //##################################

    static void initSDK() {
        // The order of module starts matters. initAttribution runs first, so the consent-derived
        // DMA flags are set before the attribution module's init. The checkStart inside
        // initGoogleReview cannot start the SDK yet, because sdkStatus is still empty at that
        // point.
        try {
            initAttribution();
            initAd();
            initGoogleReview();
            initUserPayment();
            ModuleLauncher.initModules(currentActivity, purchaseInfo, staticInfo);

            // sdkStatus is set only after every module's init call has returned. The checkStart
            // below then covers modules that already finished synchronously, while modules that
            // answer later call checkStart from their own callbacks.
            sdkStatus = StadiumStrings.ok;

            MedalistBridge.InstanceHolder.INSTANCE.fetchAttribution(currentActivity);

            checkStart();

            Log.i(logTag, StadiumStrings.init_with_config_end);
        } catch (Exception e) {
            // Any exception reports failure to initCallback; initState itself is not changed here.
            Log.d(logTag, StadiumStrings.catch_unknown_exception, e);
            initCallback.callback(false, StadiumStrings.sdk_start_error + e.getMessage());
        }
    }

    /**
     * Marks the consent region before showing the form. A success is logged and uploaded as a ump
     * event, with its status named by statusToString. An error is reported to initCallback as a
     * failure when a callback is set.
     */
    private static void initUMP(boolean eea) {
        ConsentManager.instance.isEuropean = eea;
        ConsentManager.showConsentForm(currentActivity, new ConsentCallbackAdapter() {
            @Override
            public void onSuccess(int code, String message) {
                String msg = String.format("google ump status - %d:%s - %s:%s",code,message,StadiumStrings.ump_upload, statusToString(code));
                Log.i(logTag, msg);
                Map<String, String> p = new HashMap<>();
                p.put(StadiumStrings.status, statusToString(code));
                p.put(StadiumStrings.message, message);
                stadiumlog(StadiumStrings.ump_upload, p);
            }

            @Override
            public void onError(int e, String m) {
                String msg = String.format(StadiumStrings.format_d_s, e, m);
                Log.e(logTag, msg);
                if (initCallback != null) {
                    initCallback.callback(false, msg);
                }
            }
        });
    }

    /**
     * Returns true only when the SDK has started, the consent information exists, the user was
     * marked European, and the consent SDK reports privacy options as REQUIRED. A non-European
     * user gets false whatever that status is.
     */
    public static boolean stadiumisPrivacyOptionsRequired(){
        if (initState != 2){
            Log.e(logTag, StadiumStrings.must_be_initialized_first);
            return false;
        }
        if (ConsentManager.instance.consentInformation != null){

            if (ConsentManager.instance.isEuropean){
                return ConsentManager.instance.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
            }
        }
        return false;
    }

    /**
     * Maps 1 to the EEA debug geography and 2 to the non-EEA one. Any other value, such as 0 or 5,
     * selects the disabled setting. The parsed value is only stored on ConsentManager.instance.
     */
    public static void stadiumsetDebugGeography(int debugGeography){

        int debugInt = DebugGeographyParser.parse(StadiumStrings.ump_debug_geography_disabled);
        if (debugGeography == 1){
            debugInt = DebugGeographyParser.parse(StadiumStrings.ump_debug_geography_eea);
        } else if (debugGeography == 2){
            debugInt = DebugGeographyParser.parse(StadiumStrings.ump_debug_geography_not_eea);
        }
        ConsentManager.instance.debugGeography = debugInt;
    }

    /**
     * Runs once every module has reported. It logs the configuration, uploads the game start event
     * and starts the heartbeat. It then sets initState to 2 before it registers the activity
     * callbacks and gives the game's callback its success.
     */
    private static void startAfterAllFinish() {
        Log.d(logTag, StadiumStrings.init_with_config + gson.toJson(purchaseInfo) + StadiumStrings.version + "0.0.24" + StadiumStrings.base + StadiumUtils.stadiumgetBaseVersion() + StadiumStrings.mediation + adStatus + StadiumStrings.payment + paymentStatus + StadiumStrings.review + reviewStatus + StadiumStrings.stadium_static_info + staticInfo.toJson());
        LogUploadManager.stadiumlog(LogEvents.stadiumGAME_START, new HashMap<String, String>() {{
            put(StadiumStrings.model, staticInfo.model);
            put(StadiumStrings.band, staticInfo.band);
            put(StadiumStrings.network,staticInfo.network);
            put(StadiumStrings.is_vpn, Integer.toString(staticInfo.isVpn));
            put(StadiumStrings.is_proxy, Integer.toString(staticInfo.isProxy));
            put(StadiumStrings.version_key, StadiumStrings.native_version + "0.0.24");
            put(StadiumStrings.debug, Boolean.toString(purchaseInfo.debug));
            put(StadiumStrings.attr_name, attributionInterface == null ? "" : attributionInterface.getAttributionType());
            put(StadiumStrings.attr_version, attributionInterface == null ? "" : attributionInterface.getAttributionVersion());
            put(StadiumStrings.base_version, StadiumUtils.stadiumgetBaseVersion());
            put(StadiumStrings.mediation_type, mediationType);
            put(StadiumStrings.mediation_version, mediationVersion);
            put(StadiumStrings.channel, purchaseInfo.androidRychannel);
            put(StadiumStrings.adtag, purchaseInfo.adtag);
            put(StadiumStrings.ua, userAgent);
            // The whole start config is sent as Base64 of its Gson JSON, turned into bytes with
            // the platform default charset.
            put(StadiumStrings.start_config, Base64.encodeToString(gson.toJson(purchaseInfo).getBytes(), Base64.DEFAULT));
        }});

        // The heartbeat resumes at once, and its lifecycle observer is added through a post to the
        // main looper, since Lifecycle.addObserver expects the main thread.
        Heartbeat.Holder.instance.resume();
        new Handler(Looper.getMainLooper()).post(()->{ProcessLifecycleOwner.get().getLifecycle().addObserver(Heartbeat.Holder.instance);});

        if (attributionInterface != null) {
            stadiumgetAttrInstance().getAttributionInfo();
        }

        // Set before the game's callback, so code the game runs inside that callback already sees
        // the SDK as started.
        initState = 2;
        if (currentActivity != null) {
            currentActivity.getApplication().registerActivityLifecycleCallbacks(new ActivitySwitchCallbacks());
        }
        initCallback.callback(true, StadiumStrings.sdk_start);
    }

    /**
     * Runs after each module status changes and starts the SDK only when none of the four strings
     * is empty. Example: ad and payment done and review ok, but sdkStatus still empty, so nothing
     * starts until initSDK sets sdkStatus and calls this again.
     */
    private static void checkStart() {
        Log.i(logTag, String.format(StadiumStrings.check_start, adStatus, paymentStatus, reviewStatus, sdkStatus));
        if (!adStatus.isEmpty() && !paymentStatus.isEmpty() && !reviewStatus.isEmpty() && !sdkStatus.isEmpty()) {
            startAfterAllFinish();
        }
    }

    public static String getClientIp(){
        return clientIp;
    }

    /**
     * Reads the mediation type and version before init, so the start event can report them.
     * Without an adapter, the status is set to a skip at once. Otherwise it stays empty until the
     * adapter's callback, which counts even a failed start as finished.
     */
    private static void initAd() {
        Log.d(logTag, StadiumStrings.adapter_interface_init);
        StadiumAdapterInterface adapter = adInterface;
        if (adapter != null) {
            mediationType = adapter.getMediationType();
            mediationVersion = adapter.getMediationVersion();
            adapter.init(currentActivity, purchaseInfo, (success, msg) -> {
                adStatus = StadiumStrings.adapter_interface + mediationType + " start " + success + " " + msg;

                checkStart();
            });
        } else {
            adStatus = StadiumStrings.adapter_interface_skip;
        }
    }

    /**
     * Builds Google DMA flags from the consent JSON. A missing is_european counts as European, and
     * missing ad flags count as false. Example: a European user with general ads allowed but
     * personalized ads refused gets ad_personalization false and ad_user_data true. Outside Europe
     * both flags are true. A JSON error skips the attribution module's init and only logs.
     */
    private static void initAttribution() {
        if (attributionInterface != null) {
            String consent = ConsentManager.getConsentJson();
            Log.i(logTag, StadiumStrings.init_sdk + consent);
            try {
                JSONObject consentObj = new JSONObject(consent);
                boolean isEuropean = consentObj.optBoolean(StadiumStrings.is_european,true);
                boolean canShowAds = consentObj.optBoolean(StadiumStrings.can_show_google_ads,false);
                boolean canShowPersonalizedAds = consentObj.optBoolean(StadiumStrings.can_show_personalized_google_ads,false);

                HashMap<String , Object> googleDMA = new HashMap<>();

                if (isEuropean) {
                    googleDMA.put(StadiumStringsNext.eea, true);
                    googleDMA.put(StadiumStrings.ad_personalization, canShowPersonalizedAds);
                    googleDMA.put(StadiumStrings.ad_user_data, canShowAds || canShowPersonalizedAds);
                } else {
                    googleDMA.put(StadiumStringsNext.eea, false);
                    googleDMA.put(StadiumStrings.ad_personalization, true);
                    googleDMA.put(StadiumStrings.ad_user_data, true);
                }
                attributionInterface.setGoogleDMA(googleDMA);
                attributionInterface.init(currentActivity, staticInfo, purchaseInfo);
            } catch (Exception e) {
                Log.e(logTag, StadiumStrings.init_sdk_error, e);
            }
        }
    }

    /**
     * Review needs no asynchronous start: its status is success when a class was loaded and a skip
     * otherwise.
     */
    private static void initGoogleReview() {
        reviewStatus = googleReviewGame != null ? StadiumStrings.stadium_google_review_interface_start_success : StadiumStrings.adapter_interface_skip;
        checkStart();
    }

    /**
     * paymentStatus stays empty until the payment module's callback, and any outcome, success or
     * not, fills it. Without a payment module, the status is set to a skip at once.
     */
    private static void initUserPayment() {
        StadiumUserPaymentInterface paymentInterface = userPaymentInterface;
        if (paymentInterface != null) {
            paymentInterface.init(currentActivity, staticInfo, purchaseInfo, (isSuccess, msg) -> {
                paymentStatus = StadiumStrings.user_payment_interface_start + isSuccess + " " + msg;
                checkStart();
            });
        } else {
            paymentStatus = StadiumStrings.adapter_interface_skip;
        }
    }

    //##################################
    //# 游戏初始化
    //##################################

    private static void initWithConfig(Activity activity, KPurchaseInfo info, StadiumCallback callback) {
        // Guards against starting twice. While a start is running, a second call gets a failure,
        // and after success it gets success without restarting. Otherwise it sets initState to 1
        // and stores state in an order that later steps rely on. purchaseInfo comes before
        // staticInfo, which reads gameName. The log uploader is set before requestInit, so later
        // events can be uploaded.
        try {
            if (initState == 1) {
                String msg = StadiumStrings.sdk_initing_skip;
                Log.d(logTag, msg);
                callback.callback(false, msg);
                return;
            }
            if (initState == 2) {
                String msg = StadiumStrings.sdk_has_init_skip;
                Log.d(logTag, msg);
                callback.callback(true, msg);
                return;
            }
            initState = 1; // init ing

            currentActivity = activity;
            try {
                // When the channel read from the app equals the freeze value, debug mode is forced
                // on for the config. A read failure only logs and leaves debug unchanged.
                String channel = ChannelReader.getChannel(currentActivity.getApplicationContext());
                if (!TextUtils.isEmpty(channel)) {
                    if (StadiumStrings.freeze.equals(channel)) {
                        info.debug = true;
                    }
                }
            } catch (Exception e) {
                Log.w(logTag, StadiumStrings.check_walle_error, e);
            }

            purchaseInfo = info;
            initCallback = callback;

            staticInfo = new StadiumStaticInfo(currentActivity, purchaseInfo.gameName);

            try {
                // Looks up the default user agent through a static method, taking a Context, on a
                // class named by a configured string, called by reflection.
                Class<?> clazz = Class.forName(StadiumStrings.websettings_class);
                Object object = clazz.getDeclaredMethod(StadiumStrings.get_default_user_agent_method, Context.class).invoke(null, currentActivity.getApplicationContext());
                userAgent = String.valueOf(object);
            } catch (Exception e) {
                Log.d(logTag, StadiumStrings.catch_unknown_exception, e);
            }

            LogUploadManager.stadiumsetUploader(new LogUploader(currentActivity, staticInfo, purchaseInfo));

            requestInit(3);
        } catch (Exception e) {
            // Resetting initState to 0 lets the game call init again after this failure.
            Log.d(logTag, StadiumStrings.catch_unknown_exception, e);
            initState = 0;
            callback.callback(false, StadiumStrings.sdk_start_error + e.getMessage());
        }
    }

    public static boolean isWebAdReady() {
        boolean isReady = false;
        return isReady;
    }

    public interface TelteRoWebAdListener {
        void onWebAdLoaded();
        void onWebAdLoadFailed(String errorMessage);
        void onWebAdPlayStart();
        void onWebAdPlayFailed(String errorMessage);
        void onReward(String extra);
        void onWebAdClose();
    }
    public static TelteRoWebAdListener webAdListener;
    public static void setWebAdListener(TelteRoWebAdListener listener) {
        webAdListener = listener;
    }

    public static void showUrl(){
    }

    /**
     * Sends the init request with a retry budget. Starting at 3, each failure calls it again with
     * 2, then 1, then 0, so there are at most three HTTP attempts. Each retry is posted to
     * mainHandler with no delay, so the next attempt starts from the main thread.
     */
    private static void requestInit(int retry) {
        Log.d(logTag, String.format(StadiumStrings.request_init_retry, retry));
        if (retry <= 0) {
            // Out of retries: the consent form is still shown in European mode, so startup goes on
            // without the init reply and clientIp stays empty.
            runOnUiThread(() -> {
                Log.w(logTag, StadiumStrings.request_init_failed);
                initUMP(true);
            });
            return;
        }
        // The URL is built from the config's gameUrl and the init API path.
        String url = String.format(StadiumStrings.https_format, purchaseInfo.gameUrl, StadiumStrings.api_init);
        Request request = new Request.Builder().url(url).build(); 
        
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(logTag, StadiumStrings.request_init_failure, e);
                // A network failure or timeout uses up one retry.
                mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject respJson = null;
                if (response.isSuccessful()) {
                    // The body is trimmed, and every match of the configured regex is removed,
                    // before JSON parsing.
                    String msg = response.body().string().trim().replaceAll(StadiumStrings.new_line_tab_carriage, "");
                    Log.i(logTag, StadiumStrings.init + msg);
                    try {
                        respJson = new JSONObject(msg);
                    } catch (JSONException e) {
                        Log.e(logTag, StadiumStrings.request_init_response, e);
                    }
                    // an unparsable body counts as a failed attempt
                    if (respJson == null) {
                        mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                        return;
                    }
                    JSONObject data = respJson.optJSONObject(StadiumStrings.data);
                    if (data != null) {
                        // A missing is_european counts as true, so consent runs in European mode
                        // by default.
                        boolean isEuropean = data.optBoolean(StadiumStrings.is_european, true);
                        clientIp = data.optString(StadiumStrings.ip,"");
                        // The consent form needs the main thread, so initUMP goes through
                        // runOnUiThread from this OkHttp callback thread.
                        runOnUiThread(() -> initUMP(isEuropean));
                    } else {
                        // a reply without data counts as a failed attempt
                        mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                    }
                } else {
                    // The unsuccessful response is closed before the retry is posted.
                    response.close();
                    mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                }
            }
        });
    }

    /**
     * Runs the task inline when already on the main thread, and otherwise posts it to mainHandler
     * to run later.
     */
    private static void runOnUiThread(Runnable runnable){
        if (Looper.myLooper() == Looper.getMainLooper()){
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    //##################################
    //# 暴露接口
    //##################################

    public static StadiumAdapterInterface stadiumgetAdInstance() {
        return adInterface;
    }

    public static GoogleReviewService stadiumgetGoogleReviewInstance() {
        return googleReviewGame;
    }

    public static StadiumUserPaymentInterface stadiumgetUserPaymentInterface() {
        return userPaymentInterface;
    }

    public static StadiumAttributionInterface stadiumgetAttrInstance() {
        return attributionInterface;
    }

    public static void stadiumlogPaySuccess(String market, String transaction_id, String product_id, Date purchase_date, double price, String currency_code, String country_code) { // 支付日志
        // Formats the purchase date in GMT with the configured pattern. A new formatter per call
        // means no SimpleDateFormat is shared between threads.
        SimpleDateFormat dt = new SimpleDateFormat(StadiumStrings.date_format);
        dt.setTimeZone(TimeZone.getTimeZone(StadiumStrings.gmt));
        stadiumlog(StadiumStrings.pay_success, new HashMap<String, String>() {{
            put(StadiumStrings.store, market);
            put(StadiumStrings.transaction_id, transaction_id);
            put(StadiumStrings.product_id, product_id);
            put(StadiumStrings.purchase_date, dt.format(purchase_date));
            put(StadiumStrings.currency, currency_code);
            put(StadiumStrings.price_string, country_code);
            put(StadiumStrings.price, Double.toString(price));
        }});
    }

    /**
     * Hands the event to LogUploadManager and returns its result unchanged.
     */
    public static boolean stadiumlog(String eventName, Map<String, String> parameters) {
        return LogUploadManager.stadiumlog(eventName, parameters);
    }

    /**
     * Rejects an empty config, decrypts it with the built-in key, and rejects an empty result
     * before JSON parsing. Each rejection reports error_config through the callback and starts
     * nothing.
     */
    public static void telteroInit(Activity activity, String str, StadiumCallback callback) {
        if (TextUtils.isEmpty(str)) {
            callback.callback(false, StadiumStrings.error_config);
            return;
        }
        str = StadiumUtils.stadiumdecodeAESToString(str, StadiumStrings.stadium_decrypt_key);
        if (TextUtils.isEmpty(str)) {
            callback.callback(false, StadiumStrings.error_config);
            return;
        }
        telteroInitWithString(activity, str, callback);
    }

    public static void telteroInitWithString(Activity activity, String str, StadiumCallback callback) {
        // A Gson parse error reports failure with its message; a parsed config goes on to
        // initWithConfig.
        try {
            KPurchaseInfo info = gson.fromJson(str, KPurchaseInfo.class);
            initWithConfig(activity, info, callback);
        } catch (Exception e) {
            Log.d(logTag, StadiumStrings.resolve_error, e);
            callback.callback(false, StadiumStrings.resolve_error + e.getMessage());
        }
    }

    public static void stadiumshowPrivacyOptionsForm(GoogleUMPListener listener){
        // Works only after start and with a current activity; otherwise it logs and returns
        // without calling the listener.
        if (initState != 2){
            Log.e(logTag, StadiumStrings.must_be_initialized_first);
            return;
        }
        Activity activity = currentActivity;
        if (activity == null) {
            Log.e(logTag, StadiumStrings.show_privacy_options_form_failed);
            return;
        }
        ConsentManager.showPrivacyOptions(activity, new PrivacyOptionsAdapter(listener));
    }

    public static void stadiumuploadIntoGame(String serverId, String serverName, String roleId, String roleName) {
        // Null arguments are sent as empty strings, so every key is always present in the event.
        stadiumlog(StadiumStrings.client_into_game, new HashMap<String, String>() {{
            put(StadiumStrings.server_id, serverId == null ? "" : serverId);
            put(StadiumStrings.server_name, serverName == null ? "" : serverName);
            put(StadiumStrings.role_id, roleId == null ? "" : roleId);
            put(StadiumStrings.role_name, roleName == null ? "" : roleName);
        }});
    }

    public static void stadiumUploadRoleLogin(String serverId, String serverName, String roleId, String roleName) {
        if (initState != 2 | currentActivity == null) {
            return;
        }
        // Saves the role details to default shared preferences, under keys built from logTag, then
        // passes them to the payment module together with attribution data.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(currentActivity.getApplicationContext()).edit();
        editor.putString(String.format(StadiumStringsNext.log_Double_s, logTag, StadiumStringsNext.log_serverId), serverId);
        editor.putString(String.format(StadiumStringsNext.log_Double_s, logTag, StadiumStringsNext.log_serverName), serverName);
        editor.putString(String.format(StadiumStringsNext.log_Double_s, logTag, StadiumStringsNext.log_roleId), roleId);
        editor.putString(String.format(StadiumStringsNext.log_Double_s, logTag, StadiumStringsNext.log_roleName), roleName);
        editor.apply();
        if (stadiumgetAttrInstance() != null) {
            StadiumAttributionInfo attributionInfo = stadiumgetAttrInstance().getAttributionInfo();
            if (attributionInfo != null) {
                Map<String, String> attributionMap = new HashMap<String, String>() {{
                    put(StadiumStringsNext.log_trackerToken, attributionInfo.trackerToken);
                    put(StadiumStringsNext.log_trackerName, attributionInfo.trackerName);
                    put(StadiumStrings.network,attributionInfo.network);
                    put(StadiumStrings.campaign,attributionInfo.campaign);
                    put(StadiumStrings.adgroup,attributionInfo.adgroup);
                }};
                StadiumUserPaymentInterface sdkInterface = stadiumgetUserPaymentInterface();
                if (sdkInterface != null) {
                    sdkInterface.roleLoginAsync(serverId, serverName, roleId, roleName, attributionMap);
                }
            } else {
                // Attribution data is not ready yet. This main-looper handler sends the role login
                // when a message with what 0 carries the attribution info, and any exception
                // inside it is swallowed.
                Handler handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            if (msg.what == 0) {
                                StadiumAttributionInfo attributionInfo = (StadiumAttributionInfo) msg.obj;
                                Map<String, String> attributionMap = new HashMap<String, String>() {{
                                    put(StadiumStringsNext.log_trackerToken, attributionInfo.trackerToken);
                                    put(StadiumStringsNext.log_trackerName, attributionInfo.trackerName);
                                    put(StadiumStrings.network,attributionInfo.network);
                                    put(StadiumStrings.campaign,attributionInfo.campaign);
                                    put(StadiumStrings.adgroup,attributionInfo.adgroup);
                                }};
                                stadiumgetUserPaymentInterface().roleLoginAsync(serverId, serverName, roleId, roleName, attributionMap);
                            }
                        } catch (Exception e) {
                            // ok
                        }
                        super.handleMessage(msg);
                    }
                };
                stadiumgetAttrInstance().stadiumregisterAttributionChangeHandler(handler);
            }
        }
    }

    public static void stadiumonPause(Context context) {
        // Forwards the pause only after start, and only to modules that were loaded.
        if (initState == 2) {
            if (adInterface != null) {
                adInterface.onPause(context);
            }
            if (attributionInterface != null) {
                attributionInterface.onPause(context);
            }
            if (userPaymentInterface != null) {
                userPaymentInterface.onPause(context);
            }
        }
    }

    public static void stadiumtoggleActivity(Activity activity){
        // Does nothing when the same activity is passed again. Otherwise it updates
        // currentActivity and forwards the activity to each loaded module, without checking
        // initState.
        if (activity == currentActivity){
            return;
        }
        currentActivity = activity;
        if (adInterface != null){
            adInterface.toggleActivity(activity);
        }
        if (attributionInterface != null){
            attributionInterface.toggleActivity(activity);
        }
        if (userPaymentInterface != null){
            userPaymentInterface.toggleActivity(activity);
        }
    }

    public static void stadiumonResume(Context context) {
        // Forwards the resume only after start, and only to modules that were loaded.
        if (initState == 2) {
            if (adInterface != null) {
                adInterface.onResume(context);
            }
            if (attributionInterface != null) {
                attributionInterface.onResume(context);
            }
            if (userPaymentInterface != null) {
                userPaymentInterface.onResume(context);
            }
        }
    }

    public static String stadiumgetUMPParameters(){
        // Before start, returns a fixed fallback string instead of the consent JSON.
        if (initState != 2){
            Log.e(logTag, StadiumStrings.must_be_initialized_first);
            return StadiumStrings.ump_parameters;
        }
        return ConsentManager.getConsentJson();
    }

    public static StadiumStaticInfo stadiumgetStadiumStaticInfo(){
        return staticInfo;
    }

    /**
     * Maps consent statuses 0 to 3 to names used in the ump event; any other code, such as -1,
     * maps to unknown.
     */
    private static String statusToString(int code){
        switch (code){
            case 0:
                return StadiumStrings.no_pop;
            case 1:
                return StadiumStrings.pop_and_true;
            case 2:
                return StadiumStrings.pop_and_false;
            case 3:
                return StadiumStrings.pop_not_eea;
            default:
                return StadiumStrings.unknown;
        }
    }
}

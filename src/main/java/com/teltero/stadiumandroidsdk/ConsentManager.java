/*
 * Gathers user consent through the Google User Messaging Platform before the SDK starts, and
 * reports the stored consent signals. showConsentForm saves the activity and callback, then runs
 * requestConsent on the UI thread. requestConsent either skips straight to initialization for
 * non-European users, or resets consent once, builds the request parameters and asks for a consent
 * update. A successful update loads the form if one is available, and the form's dismissal decides
 * whether to initialize. Every start-up path goes through initSdkOnce, whose atomic flag lets
 * StadiumAndroidSDK.initSDK run at most once. One shared instance holds the activity, callbacks
 * and consent information, and the purpose checks read stored bit strings from that activity's
 * default shared preferences.
 */
package com.teltero.stadiumandroidsdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonObject;
import com.teltero.base.util.StadiumStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConsentManager {
    /**
     * Every static method here works on this one instance, which is created when the holder class
     * is first loaded.
     */
    public static ConsentManager instance = InstanceHolder.INSTANCE;

    // ======== 文本常量 ========
    public static final String TAG = StadiumStrings.ump_tag;
    public static final String FIRST_RUN_KEY = StadiumStrings.is_first_run;
    public ConsentInformation consentInformation;
    /**
     * initSdkOnce sets this flag. onConsentFormDismissed also reads it to decide whether a form
     * error resets the SDK's init state.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * getAndSet makes the check and the set one atomic step, so two concurrent callers cannot both
     * pass. The flag flips on the first call even when no consent callback is set, but initSDK
     * runs only when one is.
     */
    public static void initSdkOnce() {
        if (!instance.initialized.getAndSet(true)) {
            if (null != instance.consentCallback) {
                StadiumAndroidSDK.initSDK();
            }
        }
    }

    /**
     * Failure path of the consent update. It logs, reports status 0 with the formatted message,
     * passes the code and message to the callback's fail, and then initializes anyway.
     */
    public static void onUpdateFailed(com.google.android.ump.FormError error) {
        int errorCode = error.getErrorCode();
        String errorMsg = error.getMessage();
        String errorFormatWithParams =
                String.format(StadiumStrings.consent_update_failed, errorCode, errorMsg);
        Log.w(TAG, errorFormatWithParams);
        if (null != instance.consentCallback) {
            ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).report(0, errorFormatWithParams);
            ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).fail(errorCode, errorMsg);
        }
        initSdkOnce();
    }

    // ================== Consent Request ==================
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    // 1: 不设置调试地区, 2: 调试为 EEA, 3: 调试为非 EEA
    public int debugGeography = 1;

    /**
     * Both callbacks are cast to StadiumAndroidSDK adapter types wherever they are used, so any
     * other implementation fails the cast.
     */
    public ConsentCallback consentCallback;
    public PrivacyOptionsCallback privacyOptionsCallback;
    /**
     * requestConsent reads this to choose the non-EEA shortcut; no code in this class assigns it.
     */
    public boolean isEuropean;
    // 供 show 形式使用保存的 Activity
    public Activity activity;

    /**
     * 获取补充的SDK信息
     */
    public static String getConsentJson() {
        // Each ad check may return null, and Boolean.TRUE.equals turns that null into false in the
        // JSON.
        JsonObject parentJson = new JsonObject();
        parentJson.addProperty(StadiumStrings.is_european, instance.isEuropean);
        parentJson.addProperty(StadiumStrings.is_gdpr,
                Boolean.TRUE.equals(instance.gdprApplies()));

        parentJson.addProperty(StadiumStrings.can_show_personalized_google_ads,
                Boolean.TRUE.equals(instance.canShowPersonalizedAds()));
        parentJson.addProperty(StadiumStrings.can_show_google_ads,
                Boolean.TRUE.equals(instance.canShowAds()));
        // None of these purposes is in the consent-only set 1, 3, 4, so only the second loop in
        // checkPurposeConsents decides the limited-ads flag.
        List<Integer> purposes = Arrays.asList(2, 7, 9, 10);
        parentJson.addProperty(StadiumStrings.can_show_limited_google_ads,
                Boolean.TRUE.equals(instance.checkPurposeConsents(
                        purposes)));

        // Any exception while reading preferences is swallowed, and the JSON keeps whatever was
        // added before it.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance.activity);
            Map<String, ?> allEntries = prefs.getAll();
            for (Map.Entry<String, ?> entry
                    : allEntries.entrySet()) {
                String key = entry.getKey();
                if (key == null || !key.startsWith(StadiumStrings.iab_tcf_prefix)) continue;
                Object value = entry.getValue();
                // Integer, Boolean, Float and Long values keep their stored type; anything else,
                // such as a string or a string set, goes through String.valueOf.
                if (value instanceof Integer) {
                    parentJson.addProperty(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    parentJson.addProperty(key, (Boolean) value);
                } else if (value instanceof Float) {
                    parentJson.addProperty(key, (Float) value);
                } else if (value instanceof Long) {
                    parentJson.addProperty(key, (Long) value);
                } else {
                    parentJson.addProperty(key, String.valueOf(value));
                }
            }
        } catch (Exception ignored) {
        }

        return parentJson.toString();
    }

    public interface ConsentCallback {
    }

    public interface PrivacyOptionsCallback {
    }

    // ================== Initialization ==================
    public ConsentManager() {
    }


    // 检查指定一组 Purpose 是否全部同意/合法利益（供标准/非个性化去除 4/3 即可）
    public final Boolean checkPurposeConsents(List<Integer> destList) {
        // Any exception, such as one from reading preferences, gives null. Callers that wrap the
        // result in Boolean.TRUE.equals treat that null as false.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // Missing strings default to empty, and isTcfFlagSet returns false for every id on an
            // empty string.
            final String purposeConsent = prefs.getString(StadiumStrings.iab_tcf_purpose_consents, "");
            final String vendorConsent = prefs.getString(StadiumStrings.iab_tcf_vendor_consents, "");

            final String purposeLI = prefs.getString(StadiumStrings.iab_tcf_purpose_li, "");
            final String vendorLI = prefs.getString(StadiumStrings.iab_tcf_vendor_li, "");

            final int GSDK_VENDOR_ID = 755;
            // Vendor bits are read at position 755 of the vendor strings, so a string shorter than
            // 755 characters counts as not set.
            boolean purposeConsentForVendor = isTcfFlagSet(vendorConsent, GSDK_VENDOR_ID);
            boolean vendorLiPresent = isTcfFlagSet(vendorLI, GSDK_VENDOR_ID);

            // First gate: each requested purpose among 1, 3 and 4, which allow no legitimate
            // interest, must be 1 and the vendor must then have consent. Otherwise the result is
            // false without looking at legitimate interest. Example: purposes [1, 7] with
            // "1000001" pass the gate, since character 1 is '1'.
            List<Integer> consentOnly = new ArrayList<>(destList);
            consentOnly.retainAll(Arrays.asList(1, 3, 4));
            // If no consent-only purpose is requested, base is true and the gate passes at once.
            // Otherwise vendor consent must also be set.
            boolean allAllowed = allPurposesAllowed(consentOnly, purposeConsent, consentOnly.isEmpty() || purposeConsentForVendor);
            if (allAllowed) {
                boolean legitimatePresentForAll = true;
                // The second pass covers every requested purpose. Each needs either its
                // legitimate-interest bit together with the vendor legitimate-interest bit, or its
                // consent bit together with vendor consent. Example: purposes [2, 7], consent
                // "01", legitimate interest "0000001", both vendor bits set: purpose 2 passes by
                // consent and purpose 7 by legitimate interest, so the result is true.
                for (Integer purpose : destList) {
                    boolean liForPurpose = isTcfFlagSet(purposeLI, purpose);
                    boolean consentForPurpose = isTcfFlagSet(purposeConsent, purpose);
                    if (!(liForPurpose && vendorLiPresent) && !(consentForPurpose && purposeConsentForVendor)) {
                        legitimatePresentForAll = false;
                        break;
                    }
                }
                if (legitimatePresentForAll) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return null;
        }
    }


    /// ---------------------------------------------
    /// privacyForm 回调桥接
    /// ---------------------------------------------
    public static void onPrivacyFormDismissed(FormError error) {
        // A non-null error reports failure with its code and message, while null means the privacy
        // form closed normally. Nothing is called when no privacy callback or listener is set.
        if (null != error) {
            int errorCode = error.getErrorCode();
            String errorMsg = error.getMessage();
            if (null != instance.privacyOptionsCallback) {
                if (null != ((StadiumAndroidSDK.PrivacyOptionsAdapter) instance.privacyOptionsCallback).listener) {
                    ((StadiumAndroidSDK.PrivacyOptionsAdapter) instance.privacyOptionsCallback).listener.onFailed(errorCode, errorMsg);
                }
            }
        } else {
            if (null != instance.privacyOptionsCallback) {
                if (null != ((StadiumAndroidSDK.PrivacyOptionsAdapter) instance.privacyOptionsCallback).listener) {
                    ((StadiumAndroidSDK.PrivacyOptionsAdapter) instance.privacyOptionsCallback).listener.onSuccess();
                }
            }
        }
    }

    /// ---------------------------------------------
    /// consentForm 回调桥接
    /// ---------------------------------------------
    public static void onConsentFormDismissed(FormError error) {
        // The status passed to report is 0 on a form error, 1 when either ad check passes, and 2
        // when neither passes or ads cannot be requested.
        boolean initNow = false;

        int googleUMPStatus = 0;
        if (null != error) {
            int errorCode = error.getErrorCode();
            String errorMsg = error.getMessage();
            String errorFormat =
                    String.format(StadiumStrings.consent_show_failed, errorCode, errorMsg);
            Log.e(TAG, errorFormat);
            // Start-up ends here unless the SDK has already started, so a later init may try again.
            if (!instance.initialized.get()) {
                StadiumAndroidSDK.initState = 0;
            }
            if (null != instance.consentCallback) {
                ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).report(googleUMPStatus, errorFormat);
                ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).fail(errorCode, errorMsg);
            }
        } else if (instance.consentInformation.canRequestAds()) {
            if (null != instance.consentCallback) {
                if (instance.canShowPersonalizedAds() || instance.canShowAds()) {
                    googleUMPStatus = 1;
                    ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).report(googleUMPStatus, StadiumStrings.success);
                } else {
                    googleUMPStatus = 2;
                    ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).report(googleUMPStatus, StadiumStrings.success);
                }
                Log.i(StadiumAndroidSDK.logTag, StadiumStrings.ump_gather_success);
            }
        } else {
            googleUMPStatus = 2;
            String errorMsg = StadiumStrings.ump_gather_success_but_not_can_request_ads;
            Log.w(TAG, errorMsg);
            if (null != instance.consentCallback) {
                ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).report(googleUMPStatus, errorMsg);
            }
        }

        // Initialization follows only a dismissal with no error while ads can be requested. The
        // error branch and the not-requestable branch end without starting the SDK.
        if (null == error && null != instance.consentInformation && instance.consentInformation.canRequestAds()) {
            initNow = true;
        }
        if (initNow) {
            initSdkOnce();
        }
    }

    /**
     * 同意书可用时加载并显示弹框，否则直接初始化 SDK
     */
    public static void loadConsentForm(Activity activity) {
        // Reads the consentInformation that requestConsent stored, so this must run after an
        // update.
        if (instance.consentInformation.isConsentFormAvailable()) {
            // 显示弹框
            loadAndShowConsentForm(activity);
        } else {
            String msg = StadiumStrings.consent_form_non_available;
            Log.w(TAG, msg);
            if (null != instance.consentCallback) {
                ((StadiumAndroidSDK.ConsentCallbackAdapter) instance.consentCallback).report(0, msg);
            }
            // With no form to show, status 0 is reported and start-up goes ahead without consent
            // UI.
            initSdkOnce();
        }
    }

    public static void requestConsent(ConsentCallback consentCallback, Activity activity) {
        // Non-European users get status 3, and the SDK starts without any consent request.
        if (!instance.isEuropean) {
            String msg = StadiumStrings.non_eea;
            Log.w(TAG, msg);
            ((StadiumAndroidSDK.ConsentCallbackAdapter) consentCallback).report(3, msg);
            initSdkOnce();
            return;
        }
        // 防bug, 重置SDK状态
        boolean resetConsent = false;
        // The first-run key is written when the reset happens, so the reset is done once per app
        // data lifetime.
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(instance.activity);
        if (!preferences.contains(FIRST_RUN_KEY)) {
            resetConsent = true;
            preferences.edit().putInt(FIRST_RUN_KEY, 1).apply();
        }
        if (resetConsent) {
            // The reset runs before the consent update below, so the update starts from cleared
            // state.
            UserMessagingPlatform.getConsentInformation(activity).reset();
        }
        // 请求参数增加代表 UMP 调试设备的条件
        ConsentDebugSettings.Builder builder = null;
        // Debug settings are built only when test devices are listed or a debug region is chosen.
        // Field value 2 is passed to the library as 1 and value 3 as 2, and any other value sets
        // no region.
        if (!instance.testDeviceIds.isEmpty()
                || 1 != instance.debugGeography) {
            builder = new ConsentDebugSettings.Builder(activity);
            for (String deviceId
                    : instance.testDeviceIds) {
                builder.addTestDeviceHashedId(deviceId);
            }
            if (2 == instance.debugGeography) {
                builder.setDebugGeography(1);
            } else if (3 == instance.debugGeography) {
                builder.setDebugGeography(2);
            }
        }
        // Users are always sent as not under the age of consent.
        ConsentRequestParameters.Builder parametersBuilder =
                new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false);
        if (builder != null) {
            parametersBuilder.setConsentDebugSettings(builder.build());
        }
        ConsentRequestParameters requestParameters = parametersBuilder.build();
        // Stored on the shared instance before the update, because loadConsentForm and the
        // dismissal handler read it.
        instance.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        requestConsentUpdate(activity, requestParameters);

        // 判断是否需要初始化SDK
        boolean initNow = Boolean.TRUE.equals(instance.gdprApplies())
                && null != instance.consentInformation
                && instance.consentInformation.canRequestAds();
        // The update above finishes later through callbacks, so this check sees consent stored
        // from an earlier run. When GDPR applies and that consent already allows ads, the SDK
        // starts without waiting, and the once-flag stops the later callback from initializing a
        // second time.
        if (initNow) {
            initSdkOnce();
        }
    }

    /**
     * A null activity fails at once with code 400. Otherwise the activity and callback are saved
     * for onPrivacyFormDismissed, and the form is shown on the UI thread.
     */
    public static void showPrivacyOptions(Activity activity, PrivacyOptionsCallback privacyCallback) {
        if (null == activity) {
            String msg = StadiumStrings.show_ump_privacy_options_failed;
            Log.e(TAG, msg);
            if (null != ((StadiumAndroidSDK.PrivacyOptionsAdapter) privacyCallback).listener) {
                ((StadiumAndroidSDK.PrivacyOptionsAdapter) privacyCallback).listener.onFailed(400, msg);
            }
            return;
        }
        instance.activity = activity;
        instance.privacyOptionsCallback = privacyCallback;
        activity.runOnUiThread(
                () -> {
                    UserMessagingPlatform.showPrivacyOptionsForm(
                            activity, ConsentManager::onPrivacyFormDismissed);
                });
    }

    public static void requestConsentUpdate(Activity activity, ConsentRequestParameters requestParameters) {
        // Success loads the consent form, and failure goes to onUpdateFailed, which still
        // initializes.
        instance.consentInformation.requestConsentInfoUpdate(
                activity,
                requestParameters,
                () -> {
                    // 加载同意书
                    loadConsentForm(activity);
                },
                ConsentManager::onUpdateFailed);
    }

    /**
     * A null activity reports status 0 and fails with code 400 without saving anything. Otherwise
     * the activity and callback are saved before requestConsent is queued on the UI thread.
     */
    public static void showConsentForm(Activity activity, ConsentCallback consentCallback) {
        if (null == activity) {
            String msg = StadiumStrings.show_ump_failed_missing_activity;
            Log.e(TAG, msg);
            ((StadiumAndroidSDK.ConsentCallbackAdapter) consentCallback).report(0, msg);
            ((StadiumAndroidSDK.ConsentCallbackAdapter) consentCallback).fail(400, msg);
            return;
        }
        instance.activity = activity;
        instance.consentCallback = consentCallback;
        activity.runOnUiThread(() -> requestConsent(consentCallback, activity));
    }

    public static void loadAndShowConsentForm(Activity activity) {
        // The library shows the form only when it judges it required, and either way
        // onConsentFormDismissed receives the outcome.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity, ConsentManager::onConsentFormDismissed);
    }

    // 存储的 GDPR 适用标志为 1 时返回 true; 读取失败返回 null
    public final Boolean gdprApplies() {
        // A missing value defaults to 0, so an unset flag reads as false rather than null.
        try {
            int gdpr_applies = PreferenceManager.getDefaultSharedPreferences(activity)
                    .getInt(StadiumStrings.iab_tcf_gdpr_applies, 0);
            return 1 == gdpr_applies;
        } catch (Exception ignore) {
            return null;
        }
    }

    // 是否可展示广告 (Purpose 1, 2, 7, 9, 10)
    public final Boolean canShowAds() {
        // Purpose 1 falls in the consent-only gate, so vendor consent is required here.
        List<Integer> purposes = Arrays.asList(1, 2, 7, 9, 10);
        return checkPurposeConsents(purposes);
    }

    // 是否可展示个性化广告 (Purpose 1, 2, 3, 4, 7, 9, 10)
    public final Boolean canShowPersonalizedAds() {
        // Adding purposes 3 and 4 ties personalized ads to their consent bits as well as vendor
        // consent.
        List<Integer> purposes = Arrays.asList(1, 2, 3, 4, 7, 9, 10);
        return checkPurposeConsents(purposes);
    }

    /**
     * The holder class is initialized on first access.
     */
    public static class InstanceHolder {
        public static final ConsentManager INSTANCE = new ConsentManager();
    }

    /////////////////////////////
    // utilities

    /**
     * 判断是否某个ID的bit设置为true
     */
    public final boolean isTcfFlagSet(final String consent, int id) {
        // Bits are 1-based characters. Id 3 on "0010" checks substring(2, 3), which is "1", so the
        // result is true. Id 5 on the same string is false because its length is 4.
        return consent.length() >= id && "1".equals(consent.substring(id - 1, id));
    }

    /**
     * 判断一组ID的bit是否都为true
     *
     * @param base 起点值
     */
    public final boolean allPurposesAllowed(List<Integer> destList, String purposeConsent, boolean base) {
        // The loop stops at the first unset purpose. An empty list leaves allSet true, so the
        // result is just base.
        boolean allSet = true;
        for (Integer purpose
                : destList) {
            boolean isSet = isTcfFlagSet(purposeConsent, purpose);
            if (!isSet) {
                allSet = false;
                break;
            }
        }
        return base && allSet;
    }
}

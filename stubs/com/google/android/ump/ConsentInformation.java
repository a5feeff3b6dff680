// Stand-in for Google UMP's ConsentInformation (UMP is not served here).
// Its state lives in the app's default SharedPreferences under the IAB TCF keys the real one writes:
// - requestConsentInfoUpdate decides whether GDPR applies from the request's debug geography
//   (EEA -> IABTCF_gdprApplies 1, NOT_EEA -> 0); with no debug geography set the device counts as
//   outside the EEA (0). It then calls back success on the main looper.
// - consent status: UNKNOWN before any update, NOT_REQUIRED when GDPR does not apply, OBTAINED once
//   IABTCF_PurposeConsents holds an answer, REQUIRED otherwise.
// - a consent form is available, and privacy options are REQUIRED, exactly when GDPR applies.
// The consent form itself is answered in UserMessagingPlatform (see the rule there).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public class ConsentInformation {
    static final String GDPR_APPLIES = "IABTCF_gdprApplies";
    static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
    static final String VENDOR_CONSENTS = "IABTCF_VendorConsents";
    static final String PURPOSE_LI = "IABTCF_PurposeLegitimateInterests";
    static final String VENDOR_LI = "IABTCF_VendorLegitimateInterests";
    static final String TCF_PREFIX = "IABTCF_";

    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final Context context;

    ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        boolean eea = params != null && params.consentDebugSettings != null
                && params.consentDebugSettings.debugGeography == ConsentDebugSettings.DEBUG_GEOGRAPHY_EEA;
        prefs().edit().putInt(GDPR_APPLIES, eea ? 1 : 0).commit();
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        SharedPreferences p = prefs();
        if (!p.contains(GDPR_APPLIES)) {
            return ConsentStatus.UNKNOWN;
        }
        if (p.getInt(GDPR_APPLIES, 0) != 1) {
            return ConsentStatus.NOT_REQUIRED;
        }
        return p.getString(PURPOSE_CONSENTS, "").isEmpty() ? ConsentStatus.REQUIRED : ConsentStatus.OBTAINED;
    }

    public boolean isConsentFormAvailable() {
        return prefs().getInt(GDPR_APPLIES, 0) == 1;
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        SharedPreferences p = prefs();
        if (!p.contains(GDPR_APPLIES)) {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }
        return p.getInt(GDPR_APPLIES, 0) == 1
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void reset() {
        SharedPreferences p = prefs();
        SharedPreferences.Editor editor = p.edit();
        for (String key : p.getAll().keySet()) {
            if (key.startsWith(TCF_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}

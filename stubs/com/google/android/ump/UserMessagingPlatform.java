// Stand-in for Google UMP's UserMessagingPlatform (UMP is not served here).
// There is no user on this machine, so the consent form follows one plain rule: when consent is
// REQUIRED the form counts as shown and answered "consent to all": IABTCF_PurposeConsents and
// IABTCF_PurposeLegitimateInterests grant purposes 1-10, IABTCF_VendorConsents and
// IABTCF_VendorLegitimateInterests grant vendor 755 (Google). When consent is not required no form
// is shown. Either way the dismissed listener gets a null error on the main looper.
// The privacy options form changes nothing and is likewise dismissed with a null error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final String ALL_PURPOSES = "1111111111";

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            StringBuilder vendors = new StringBuilder();
            for (int id = 1; id < 755; id++) {
                vendors.append('0');
            }
            vendors.append('1');
            info.prefs().edit()
                    .putString(ConsentInformation.PURPOSE_CONSENTS, ALL_PURPOSES)
                    .putString(ConsentInformation.PURPOSE_LI, ALL_PURPOSES)
                    .putString(ConsentInformation.VENDOR_CONSENTS, vendors.toString())
                    .putString(ConsentInformation.VENDOR_LI, vendors.toString())
                    .commit();
        }
        dismiss(listener);
    }

    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener listener) {
        dismiss(listener);
    }

    private static void dismiss(ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}

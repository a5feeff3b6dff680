/*
 * Holds one attribution result as public string fields. When an install-referrer JSON string is
 * given, campaign, adgroup and network are replaced with values read from a referrer object nested
 * inside it. That nested referrer is itself stored as a JSON string, so it is parsed twice: once
 * for the outer object and once for the inner value.
 */
package com.teltero.base.attribution;

import android.util.Log;

import com.teltero.base.util.StadiumStringsNext;

import org.json.JSONObject;

public class StadiumAttributionInfo {
    public String trackerToken;
    public String campaign;
    public String trackerName;
    public String network;
    public String adgroup;
    public String creative;
    public String attrid;
    public String fbInstallReferrer;

    public JSONObject referrerObject;

    public StadiumAttributionInfo(
            String trackerToken,
            String trackerName,
            String network,
            String campaign,
            String adgroup,
            String creative,
            String attrid,
            String fbInstallReferrer
    ) {
        this.trackerToken = trackerToken;
        this.trackerName = trackerName;
        this.network = network;
        this.campaign = campaign;
        this.adgroup = adgroup;
        this.creative = creative;
        this.attrid = attrid;
        this.fbInstallReferrer = fbInstallReferrer;
        // A null or empty referrer leaves every field exactly as passed in.
        if (fbInstallReferrer != null && fbInstallReferrer.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(fbInstallReferrer);
                // The first key is preferred, and the second is checked only when the first is
                // absent or JSON null.
                if (!jsonObject.isNull(StadiumStringsNext.fb_i_r)) {
                    String referrerValue = jsonObject.getString(StadiumStringsNext.fb_i_r);
                    referrerObject = new JSONObject(referrerValue);
                } else if (!jsonObject.isNull(StadiumStringsNext.meta_i_r)) {
                    String referrerValue = jsonObject.getString(StadiumStringsNext.meta_i_r);
                    referrerObject = new JSONObject(referrerValue);
                } else {
                    Log.e(StadiumStringsNext.rf_tag, StadiumStringsNext.rf_null);
                    // Returning here keeps the caller's campaign, adgroup and network and leaves
                    // referrerObject null.
                    return;
                }
                String campaignValue = getStringValue(referrerObject, StadiumStringsNext.rf_c_n);
                String adgroupValue = getStringValue(referrerObject, StadiumStringsNext.rf_a_n);
                // Fields are overwritten only after both parses succeed. A malformed outer or
                // inner string goes to the catch below with the constructor arguments left intact.
                this.campaign = campaignValue;
                this.adgroup = adgroupValue;
                this.network = "facebook";
            } catch (Exception e) {
                Log.e(StadiumStringsNext.rf_tag, StadiumStringsNext.rf_error + e.getMessage());
            }
        }
    }

    /**
     * Missing keys yield "0", so a referrer object without the rf_a_n key sets adgroup to "0"
     * rather than null.
     */
    private static String getStringValue(JSONObject jsonObject, String key) {
        return jsonObject.optString(key, "0");
    }
}

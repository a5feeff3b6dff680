/*
 * Login provider for device-id login: setup does nothing, and the login params are a one-entry map
 * holding the device id from SdkContext, tagged with this provider's type name and handed to the
 * callback before the method returns.
 */
package com.teltero.stadiumuserpayment;

import android.app.Activity;

import com.teltero.base.KPurchaseInfo;
import com.teltero.base.userpayment.StadiumClientLoginParams;
import com.teltero.base.userpayment.StadiumILogin;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.util.StadiumStrings;

import java.util.HashMap;

public class DeviceLoginProvider implements StadiumILogin {

    /**
     * Sent as the login type in every StadiumClientLoginParams this provider builds.
     */
    public static String loginTypeName = StadiumStrings.DEVICE;

    @Override
    public void stadiuminit(final Activity context, KPurchaseInfo purchaseInfo) {
    }

    @Override
    public void stadiumgetLoginParams(TelteRoCallback<StadiumClientLoginParams> callback) {

        HashMap<String, String> params = new HashMap<>();
        // SdkContext.instance must already hold static info. The callback always gets success,
        // never fail.
        params.put(StadiumStrings.device_id, SdkContext.instance.getStaticInfo().deviceid);

        StadiumClientLoginParams loginParams = new StadiumClientLoginParams(loginTypeName, params);
        callback.success(loginParams);
    }
}

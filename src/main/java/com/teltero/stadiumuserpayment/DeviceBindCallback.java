/*
 * Callback for an automatic device-bind request that only logs: success logs a fixed message, and
 * failure logs the error's toString through a format template. The handle argument is not kept,
 * and the result is never read.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.userpayment.StadiumUserInfoResult;
import com.teltero.base.util.StadiumStringsNext;

public class DeviceBindCallback implements TelteRoCallback<StadiumUserInfoResult> {
    public void success(StadiumUserInfoResult result) {
        Log.i(StadiumUserPaymentSDK.logTag, StadiumStringsNext.auto_login_bind_device_success);
    }

    public void fail(StadiumState error) {
        Log.i(StadiumUserPaymentSDK.logTag,
                String.format(
                        StadiumStringsNext.auto_login_bind_device_fail,
                        error.toString()));    }

    public DeviceBindCallback(final StadiumUserPaymentSDK.DeviceBindSdkHandle deviceBindSdkHandle) {
    }
}

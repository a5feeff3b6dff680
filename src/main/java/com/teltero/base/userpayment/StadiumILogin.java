package com.teltero.base.userpayment;

import android.app.Activity;

import com.teltero.base.KPurchaseInfo;

/**
 * A login provider (one per login type).
 */
public interface StadiumILogin {
    void stadiuminit(Activity activity, KPurchaseInfo purchaseInfo);

    void stadiumgetLoginParams(TelteRoCallback<StadiumClientLoginParams> callback);
}

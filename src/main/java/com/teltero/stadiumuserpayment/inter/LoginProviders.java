package com.teltero.stadiumuserpayment.inter;

import android.app.Activity;

import com.teltero.base.KPurchaseInfo;
import com.teltero.base.userpayment.StadiumILogin;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.DeviceLoginProvider;

/**
 * Gives the login provider for a login type, set up for the activity and purchase info. A type
 * with no provider in this program gives null, which callers report as NOT_SUPPORT_THIS_LOGINTYPE.
 */
public class LoginProviders {
    public static StadiumILogin stadiumgetLogin(Activity activity, KPurchaseInfo purchaseInfo, String loginType) {
        StadiumILogin login = null;
        if (StadiumStrings.DEVICE.equals(loginType)) {
            login = new DeviceLoginProvider();
        }
        if (login != null) {
            login.stadiuminit(activity, purchaseInfo);
        }
        return login;
    }
}

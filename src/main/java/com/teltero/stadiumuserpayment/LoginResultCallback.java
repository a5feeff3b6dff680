/*
 * Wraps the caller's callback held in a LoginContext and records analytics before passing each
 * login result on. On success it saves the session, sets the log upload uid, sends a registration
 * event for new accounts and then a login event, and calls the caller's success. On failure it
 * sends a login-failure event with the code and message, then calls the caller's fail. The caller
 * is told only after the session and logging steps are done.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.teltero.base.log.LogUploadManager;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.userpayment.StadiumLoginResult;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;

import java.util.HashMap;

public class LoginResultCallback implements  TelteRoCallback<StadiumLoginResult> {

    /**
     * Supplies the login type added to every event and the callback that receives the final
     * result.
     */
    public final StadiumUserPaymentSDK.LoginContext loginContext;


    public LoginResultCallback(StadiumUserPaymentSDK.LoginContext loginContext) {
        this.loginContext = loginContext;
    }

    @Override
    public void success(StadiumLoginResult result) {
        Log.i(StadiumUserPaymentSDK.logTag, String.format(StadiumStringsNext.test_login, StadiumUserPaymentSDK.gson.toJson(result)));
        // The session is stored before the caller hears of success, so code in that callback can
        // rely on it.
        SdkContext.instance.saveSession(result.stadiumgetGameAccountId(), result.stadiumgetSaveGameId(), result.stadiumgetSaveId(), result.stadiumgetLoginType(), result.stadiumgetSessionToken(), true);
        // The account id is sent as its decimal string.
        LogUploadManager.stadiumsetUid(Long.toString(result.stadiumgetGameAccountId()));

        // New accounts get the registration event before the login event.
        if (result.stadiumisNew()) {
            HashMap<String, String> regParams = new HashMap<>();
            regParams.put(StadiumStrings.login_type, loginContext.loginType);
            LogUploadManager.stadiumlog(PendingPurchaseReporter.regEvent, regParams);
            StadiumThirdUploadLoggerService.stadiumregisterEvent();
        }

        HashMap<String, String> loginParams = new HashMap<>();
        // Both the success and the failure events from this class set relogin to "0".
        loginParams.put(StadiumStrings.relogin, "0");
        loginParams.put(StadiumStrings.login_type, loginContext.loginType);
        LogUploadManager.stadiumlog(PendingPurchaseReporter.loginEvent, loginParams);
        StadiumThirdUploadLoggerService.stadiumlogin();
        loginContext.callback.success(result);
    }

    @Override
    public void fail(StadiumState code) {
        HashMap<String, String> failParams = new HashMap<>();
        failParams.put(StadiumStrings.relogin, "0");
        failParams.put(StadiumStrings.login_type, loginContext.loginType);
        // The numeric code goes into the event as a decimal string.
        failParams.put(StadiumStrings.code, Integer.toString(code.stadiumgetCode()));
        failParams.put(StadiumStrings.msg, code.stadiumgetMsg());
        LogUploadManager.stadiumlog(PendingPurchaseReporter.loginFailEvent, failParams);
        loginContext.callback.fail(code);
    }
}

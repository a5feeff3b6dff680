/*
 * Deserializes a response element into StadiumLoginResult with the SDK's shared Gson instance; the
 * login context argument is not stored.
 */
package com.teltero.stadiumuserpayment;

import com.google.gson.JsonElement;
import com.teltero.base.userpayment.StadiumLoginResult;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

public class LoginResultParser implements ResponseParser {
    @Override
    public Object parse(JsonElement o) {
        StadiumLoginResult ur = StadiumUserPaymentSDK.gson.fromJson(o, StadiumLoginResult.class);
        return ur;
    }

    public LoginResultParser(final StadiumUserPaymentSDK.LoginContext loginContext) {
    }
}

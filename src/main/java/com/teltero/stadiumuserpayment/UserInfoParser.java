/*
 * Deserializes a response element into StadiumUserInfoResult with the SDK's shared Gson instance;
 * the handle argument is not stored.
 */
package com.teltero.stadiumuserpayment;

import com.google.gson.JsonElement;
import com.teltero.base.userpayment.StadiumUserInfoResult;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

public class UserInfoParser implements ResponseParser {
    @Override
    public Object parse(JsonElement o) {
        StadiumUserInfoResult ur = StadiumUserPaymentSDK.gson.fromJson(o, StadiumUserInfoResult.class);
        return ur;
    }

    public UserInfoParser(final StadiumUserPaymentSDK.UserInfoSdkHandle userInfoSdkHandle) {
    }
}

package com.teltero.base.userpayment;

import java.util.Map;

/**
 * What a login provider hands over for the server's login or bind call: its login type and its
 * login info.
 */
public class StadiumClientLoginParams {
    public String loginType;
    public Map<String, String> params;

    public StadiumClientLoginParams(String loginType, Map<String, String> params) {
        this.loginType = loginType;
        this.params = params;
    }

    public String stadiumgetLoginType() {
        return loginType;
    }

    public Map<String, String> stadiumgetParams() {
        return params;
    }
}

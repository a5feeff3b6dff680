package com.teltero.base.userpayment;

import java.util.List;

/**
 * Data of the server's user info, bind and unbind calls: the account and the login types bound to
 * it. Passed to Unity as it is.
 */
public class StadiumUserInfoResult {
    public long gameAccountId;
    public List<String> loginTypes;
}

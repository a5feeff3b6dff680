/*
 * Named StadiumState constants for client-side failures, shared as static instances so callers can
 * pass them on directly. Each pairs a fixed code with a message read from StadiumStrings when this
 * class initializes.
 */
package com.teltero.base.userpayment;

import com.teltero.base.util.StadiumStrings;

/**
 * Client-side failure states. The codes are negative so that they never meet the server's codes
 * (0 is success); each number is the position of the matching StadiumStrings client_* field,
 * whose text is the message.
 */
public class StadiumERROR_CODE {
    /**
     * Codes run from -1 to -4 and then from -6 to -18; -5 is not assigned here.
     */
    public static final StadiumState stadiumCLIENT_CONNECTION_ERROR = new StadiumState(-1, StadiumStrings.client_connection_error);
    public static final StadiumState stadiumCLIENT_CODE_NOT_SUCCESS = new StadiumState(-2, StadiumStrings.client_code_not_success);
    public static final StadiumState stadiumCLIENT_HAS_NOT_LOGIN = new StadiumState(-3, StadiumStrings.client_has_not_login);
    public static final StadiumState stadiumCLIENT_NOT_SUPPORT_THIS_LOGINTYPE = new StadiumState(-4, StadiumStrings.client_not_support_this_logintype);
    /**
     * Codes -6 and -7 are the item lookup states: an item not found and an item list that is null.
     */
    public static final StadiumState stadiumCLIENT_NOT_FIND_ITEM = new StadiumState(-6, StadiumStrings.client_not_find_item);
    public static final StadiumState stadiumCLIENT_ITEMS_IS_NULL = new StadiumState(-7, StadiumStrings.client_items_is_null);
    public static final StadiumState stadiumCLIENT_SDK_NOT_INIT = new StadiumState(-8, StadiumStrings.client_sdk_not_init);
    public static final StadiumState stadiumCLIENT_AUTO_LOGIN_FAIL = new StadiumState(-9, StadiumStrings.client_auto_login_fail);
    public static final StadiumState stadiumCLIENT_HAS_LOGIN = new StadiumState(-10, StadiumStrings.client_has_login);
    public static final StadiumState stadiumCLIENT_SHARE_FAIL = new StadiumState(-11, StadiumStrings.client_share_fail);
    /**
     * Codes -12 to -17 are the states named for Google Play billing and Google service setup.
     */
    public static final StadiumState stadiumCLIENT_GOOGLE_PAY_NOT_CONNECT = new StadiumState(-12, StadiumStrings.client_google_pay_not_connect);
    public static final StadiumState stadiumCLIENT_GOOGLE_PAY_RESPONSE_NOTOK = new StadiumState(-13, StadiumStrings.client_google_pay_response_notok);
    public static final StadiumState stadiumCLIENT_GOOGLE_PAY_SKU_NOT_FOUND = new StadiumState(-14, StadiumStrings.client_google_pay_sku_not_found);
    public static final StadiumState stadiumCLIENT_GOOGLE_PAY_BUY_FAIL = new StadiumState(-15, StadiumStrings.client_google_pay_buy_fail);
    public static final StadiumState stadiumCLIENT_GOOGLE_QUERY_FAIL = new StadiumState(-16, StadiumStrings.client_google_query_fail);
    public static final StadiumState stadiumCLIENT_GOOGLE_NOT_INIT = new StadiumState(-17, StadiumStrings.client_google_not_init);
    /**
     * -18, the lowest code here, is the unknown-exception state.
     */
    public static final StadiumState stadiumCLIENT_UNKNOW_EXCEPTION = new StadiumState(-18, StadiumStrings.client_unknow_exception);
}

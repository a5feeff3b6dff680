/*
 * Server endpoint paths, each copied from a StadiumStrings constant when the class loads.
 * ApiClient.buildUrl appends the chosen path to baseUrl. The fields are public and not final, so
 * reassigning one redirects every later request that reads it. Changes made to StadiumStrings
 * afterwards are not picked up here.
 */
package com.teltero.stadiumuserpayment;

import com.teltero.base.util.StadiumStrings;

public class ApiPaths {
    public static String roleLoginPath = StadiumStrings.roleLogin_path;
    public static String loginPath = StadiumStrings.login_path;
    public static String deletePath = StadiumStrings.delete_path;
    public static String authPath = StadiumStrings.auth_path;
    public static String infoPath = StadiumStrings.info_path;
    public static String bindPath = StadiumStrings.bind_path;
    public static String unbindPath = StadiumStrings.unbind_path;
    public static String bindTransferCodePath = StadiumStrings.bind_transfer_code_path;
    public static String getBindTransferCodePath = StadiumStrings.get_bind_transfer_code_path;
    public static String generateTransferCodePath = StadiumStrings.generate_transfer_code_path;
    public static String shopItemsPath = StadiumStrings.shopitems_path;
    public static String paymentParamsPath = StadiumStrings.paymentparams_path;
    public static String getUnconsumePath = StadiumStrings.get_unconsume_path;
    public static String consumeItemPath = StadiumStrings.consume_item_path;
    public static String googleCheckPath = StadiumStrings.google_check_path;
    public static String googleSubCheckPath = StadiumStrings.google_sub_check_path;
    public static String googleQuerySubPath = StadiumStrings.google_query_sub_path;
}

/*
 * Wraps a start-payment callback so that each outcome is logged with the item and order ids before
 * it is passed on to the caller's own callback. Static helpers log two failure cases. Every log
 * call sends a String-to-String map through LogUploadManager.stadiumlog under one of the event
 * names held here.
 */
package com.teltero.stadiumuserpayment;

import com.teltero.base.log.LogUploadManager;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumStartPaymentResult;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.util.StadiumStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the client event names used for payment and login logging. It also holds helpers that log
 * payment outcomes through LogUploadManager.
 */
public class PendingPurchaseReporter {
    /**
     * These names are public, static and not final, so other code can replace them; each log call
     * reads the field at that moment, so a new value applies from the next log onward.
     */
    public static String regEvent = StadiumStrings.client_reg;
    public static String loginEvent = StadiumStrings.client_login;
    public static String loginFailEvent = StadiumStrings.client_login_fail;
    public static String startPaymentEvent = StadiumStrings.client_start_payment;
    public static String clickPaymentEvent = StadiumStrings.client_click_payment;
    public static String methodPaymentStartEvent = StadiumStrings.client_method_payment_start;
    public static String startPaymentSuccessEvent = StadiumStrings.client_start_payment_success;
    public static String startPaymentFailEvent = StadiumStrings.client_start_payment_fail;
    public static String consumeItemEvent = StadiumStrings.client_consume_item;
    public static String paymentCheckFailEvent = StadiumStrings.client_payment_check_fail;
    public static String paymentGameOrderIdMissEvent = StadiumStrings.client_payment_gameorderid_miss;
    public static String paymentQuerySubFailEvent = StadiumStrings.client_payment_querysub_fail;
    public static String unknownExceptionEvent = StadiumStrings.client_unknow_exception;
    public static String onestepPaymentEvent = StadiumStrings.client_onestep_payment;
    public static String onestepPaymentSuccessEvent = StadiumStrings.client_onestep_payment_success;
    public static String onestepPaymentFailEvent = StadiumStrings.client_onestep_payment_fail;

    /**
     * Which events get logged is set per instance in the constructor rather than fixed, so one
     * class can log under different event names; it logs first and then forwards the same state or
     * result unchanged.
     */
    public static class PaymentCallback implements TelteRoCallback<StadiumStartPaymentResult> {

        public TelteRoCallback<StadiumStartPaymentResult> callback;
        public String itemId;
        public String cpOrderId;
        public String successEvent;

        /**
         * Both state and the inner callback must be non-null. Logging runs before forwarding, so
         * the failure is recorded even if the inner callback then throws.
         */
        @Override
        public void fail(StadiumState state) {
            Map<String, String> info = new HashMap<String, String>();
            info.put(StadiumStrings.item_id, itemId);
            info.put(StadiumStrings.cp_order_id, cpOrderId);
            // The log map holds only strings, so the numeric code is turned into its decimal text,
            // for example 3 becomes "3".
            info.put(StadiumStrings.code, Integer.toString(state.stadiumgetCode()));
            info.put(StadiumStrings.msg, state.stadiumgetMsg());
            LogUploadManager.stadiumlog(failEvent, info);
            callback.fail(state);
        }

        /**
         * Declared after fail() but set by the constructor along with the other fields.
         */
        public String failEvent;


        @Override
        public void success(StadiumStartPaymentResult result) {
            List<Boolean> filterData = new ArrayList<>();
            filterData.add(false);
            filterData.add(true);
            filterData.add(false);
            filterData.add(true);


            Map<String, String> info = new HashMap<String, String>();
            info.put(StadiumStrings.item_id, itemId);
            info.put(StadiumStrings.cp_order_id, cpOrderId);
            // Unlike fail(), success logs the game order id from the result instead of a code and
            // message; a long such as 1024 is stored as "1024".
            info.put(StadiumStrings.game_order_id, Long.toString(result.stadiumgetGameOrderId()));

            LogUploadManager.stadiumlog(successEvent, info);
            // The inner callback gets the same result object that was logged.
            callback.success(result);
        }

        public PaymentCallback(String itemId, String cpOrderId, TelteRoCallback<StadiumStartPaymentResult> callback, String successEvent, String failEvent) {
            this.itemId = itemId;
            this.cpOrderId = cpOrderId;
            this.callback = callback;
            this.successEvent = successEvent;
            this.failEvent = failEvent;
        }
    }

    /**
     * Logs only the state's code and message; no item or order id is attached here.
     */
    public static void logPaymentCheckFail(StadiumState state) {
        Map<String, String> info = new HashMap<String, String>();

        info.put(StadiumStrings.code, Integer.toString(state.stadiumgetCode()));
        info.put(StadiumStrings.msg, state.stadiumgetMsg());
        LogUploadManager.stadiumlog(paymentCheckFailEvent, info);

        List<Boolean> filterData = new ArrayList<>();
        filterData.add(false);
        filterData.add(true);
        filterData.add(false);
        filterData.add(true);
        filterData.add(false);
    }

    /**
     * The Google order id goes under transaction_id and the raw JSON string under ori_json, so the
     * unmatched purchase can be traced from the log.
     */
    public static void logGameOrderMissing(String googleOrderId, String jstr, String profileId) {
        Map<String, String> info = new HashMap<String, String>();
        info.put(StadiumStrings.profile_id, profileId);

        List<Boolean> filterData = new ArrayList<>();
        filterData.add(true);
        filterData.add(true);
        filterData.add(true);
        filterData.add(true);
        filterData.add(false);
        filterData.add(false);
        int size = filterData.size();

        info.put(StadiumStrings.transaction_id, googleOrderId);
        info.put(StadiumStrings.ori_json, jstr);

        LogUploadManager.stadiumlog(paymentGameOrderIdMissEvent, info);
    }

}

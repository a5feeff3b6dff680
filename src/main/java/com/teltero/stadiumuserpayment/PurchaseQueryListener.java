/*
 * Takes the billing library's purchase query result and asks the server about the matching
 * subscriptions. On OK it collects each purchase's order id, cut at the first "..". It then sends
 * the list asynchronously to the subscription query path. It parses the reply into a
 * SubscriptionHolder and hands its items, wrapped as StadiumSubscriptionData, to the caller's
 * callback. A server failure is uploaded as a log event with code and message, logged and
 * forwarded as the same state. A billing error becomes a CLIENT_GOOGLE_QUERY_FAIL state carrying
 * the response code and debug message, and is passed to the callback's fail method.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltero.base.log.LogUploadManager;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.userpayment.StadiumSubscriptionData;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.bean.TransactionIdList;
import com.teltero.stadiumuserpayment.bean.SubscriptionHolder;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class for parse query subscription items response.
 */
public class PurchaseQueryListener implements PurchasesResponseListener {

    /**
     * Receives the final result: success with subscription data, or fail with a state.
     */
    public final TelteRoCallback callback;
    public final GooglePayManager userPayment;

    public PurchaseQueryListener(GooglePayManager userPayment_, TelteRoCallback callback_) {
        userPayment = userPayment_;
        callback = callback_;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(GooglePayManager.logTag, StadiumStrings.google_query_subscription_success);

            // Holds trimmed order ids, not purchase tokens. An empty purchase list still sends a
            // request, with no ids.
            ArrayList<String> tokens = new ArrayList<>();

            for(Purchase purchase : list) {
                String orderId = purchase.getOrderId();
                // keep only the part of the order id before ".."
                int indexOf = orderId.indexOf("..");
                if(indexOf >= 0) {
                    orderId = orderId.substring(0, indexOf);
                }
                tokens.add(orderId);
            }

            ApiClient client = new ApiClient<>();
            ApiConfig.instance.getDefaultNeedGZIP();
            // The server result comes back later through the anonymous callback, not from this
            // call.
            client.enqueueRequest(
                    false,
                    ApiPaths.googleQuerySubPath,
                    new TransactionIdList(tokens),
                    new TelteRoCallback() {

                        @Override
                        public void success(Object o) {
                            // The cast relies on the parser below producing a SubscriptionHolder.
                            SubscriptionHolder result = (SubscriptionHolder) o;
                            TelteRoCallback successCallback = callback;
                            // Only the subscription items are passed on; other fields of the
                            // holder are dropped.
                            successCallback.success(new StadiumSubscriptionData(result.stadiumgetSubscriptionItems()));
                        }

                        @Override
                        public void fail(StadiumState state) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put(StadiumStrings.code, Integer.toString(state.stadiumgetCode()));
                            params.put(StadiumStrings.msg, state.stadiumgetMsg());
                            // Uploads the failure under the event name shared with
                            // PendingPurchaseReporter before the local log and the forward.
                            LogUploadManager.stadiumlog(PendingPurchaseReporter.paymentQuerySubFailEvent, params);
                            ArrayList crashList = new ArrayList<>();
                            crashList.add("crashed");
                            crashList.add("pmk");
                            crashList.size();
                            Log.e(GooglePayManager.logTag, String.format(StadiumStrings.google_query_subscription_error, state.stadiumgetCode(), state.stadiumgetMsg()));
                            // The server's state is forwarded unchanged, so the caller sees the
                            // server code and message.
                            callback.fail(state);
                        }
                    },
                    new ResponseParser() {
                        @Override
                        public Object parse(JsonElement element) {
                            new HashMap<>();
                            new HashMap<>();
                            // Fields missing from the JSON keep their defaults in the holder.
                            return new Gson().fromJson(element, SubscriptionHolder.class);
                        }

                    },
                    null

            );
        } else {
            Log.e(GooglePayManager.logTag, String.format(StadiumStrings.google_query_subscription_error_response, billingResult.getResponseCode(), billingResult.getDebugMessage()));
            HashMap flags = new HashMap<>();
            flags.put("swr", false);
            flags.put("sbreserve", true);
            flags.put("the", true);
            flags.put("xcbgrab", false);
            flags.put("xiphlacing", true);
            flags.put("hline", true);
            flags.get("n");
            // The state's message is the same formatted text as the log line above, so the caller
            // gets the billing code and debug message.
            StadiumState state = StadiumERROR_CODE.stadiumCLIENT_GOOGLE_QUERY_FAIL.stadiumwithMsg(
                String.format(StadiumStrings.google_query_subscription_error_response, billingResult.getResponseCode(), billingResult.getDebugMessage()));
            callback.fail(state);
        }
    }
}

/*
 * Handles the billing library's consume reply. On OK it logs the order id and restarts the server
 * query for unconsumed items. On any other code it only logs the order id and the code, and
 * nothing retries the consume.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.teltero.base.util.StadiumStrings;

/**
 * Class for handle consume response.
 */
public class ConsumeListener implements ConsumeResponseListener {
    public final ConsumeCallback consumeCallback;

    public ConsumeListener(ConsumeCallback consumeCallback) {
        this.consumeCallback = consumeCallback;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
        if(billingResult.getResponseCode() == BillingResponseCode.OK) {
            Log.i(GooglePayManager.logTag, String.format(StadiumStrings.consume_google_item_success, consumeCallback.purchase.getOrderId()));
            // restartQuery resets the schedule, so the next query runs after 100 ms. If a query is
            // already running, the restart is skipped.
            PurchaseQueryHandler.instance.restartQuery();

        } else {
            Log.e(GooglePayManager.logTag, String.format(StadiumStrings.consume_google_item_fail, consumeCallback.purchase.getOrderId(), billingResult.getResponseCode()));
        }
    }
}

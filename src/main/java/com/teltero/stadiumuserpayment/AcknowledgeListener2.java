/*
 * Handles the billing library's acknowledgement reply by recording the purchase as a one-time item
 * and pushing the updated list to the listener. The response code and message are only logged, so
 * the item is added whatever the result was. Shared static state on PurchaseQueryHandler is used
 * for the list, the ready flag and the handler instance.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.teltero.base.userpayment.StadiumOneTimeItem;
import com.teltero.base.util.StadiumStrings;

/**
 * Adds the acknowledged purchase to the one-time items and notifies the listener.
 */
public class AcknowledgeListener2 implements AcknowledgePurchaseResponseListener {
    public final AcknowledgeCallback acknowledgeCallback;

    public AcknowledgeListener2(AcknowledgeCallback callback_) {
        acknowledgeCallback = callback_;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(GooglePayManager.logTag, String.format(StadiumStrings.ackOneTimePurchase, responseCode, debugMessage));
        PurchaseQueryHandler instance = PurchaseQueryHandler.instance;
        AcknowledgeCallback callback = acknowledgeCallback;
        // The manager converts the purchase that AcknowledgeCallback kept into the item type
        // stored in the shared list.
        StadiumOneTimeItem item = callback.userPayment.toOneTimeItem(callback.purchase);
        instance.oneTimeItems.stadiumaddItem(item);
        // The flag must be set before notifying: notifyOneTimeItems delivers only while it is true
        // and clears it afterwards, so each acknowledgement allows one delivery.
        PurchaseQueryHandler.oneTimeItemsReady = true;
        PurchaseQueryHandler.instance.notifyOneTimeItems();
    }
}

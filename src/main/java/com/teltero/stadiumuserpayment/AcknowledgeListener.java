/*
 * Receives the Play Billing acknowledge result and logs its response code and debug message under
 * the GooglePayManager tag, using the ackSubscription template.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.teltero.base.util.StadiumStrings;

import java.util.ArrayList;
import java.util.Random;

public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        ArrayList<String> UsercoverHeight = new ArrayList<>();
        ArrayList<Double> consumeRefreshCb = new ArrayList<>();
        consumeRefreshCb.size();
        Random consumeRefreshCbRand = new Random();
        consumeRefreshCb.add(IndexUtil
                        .modIndex(consumeRefreshCb,1,
                                Math.min(consumeRefreshCbRand.nextInt(25),1)),
                5010.0);
        consumeRefreshCb.size();
        for (int i = 0; i < consumeRefreshCb.size(); i++) {
            consumeRefreshCb.get(i);
        }
        // The template gets the response code first and the debug message second, so its
        // placeholders must take them in that order or String.format throws.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d
                (GooglePayManager.logTag,
                String.format(StadiumStrings.ackSubscription,
                        responseCode, debugMessage
                ));
    }
    /**
     * The manager argument is not stored, so the listener keeps no reference to it and holds no
     * state of its own.
     */
    public AcknowledgeListener(final GooglePayManager googlePayManager) {
    }
}

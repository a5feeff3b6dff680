/*
 * Passes subscription data from a successful query to the app's purchase items listener registered
 * on PurchaseQueryHandler. Nothing happens when no listener is set, and fail ignores the state
 * entirely. The manager given to the constructor is not kept.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.userpayment.StadiumSubscriptionData;
import com.teltero.base.util.StadiumStrings;

import java.util.ArrayList;
import java.util.Random;

/**
 * Passes subscription data to the purchase items listener.
 */
public class SubscriptionCallback implements TelteRoCallback {
    public SubscriptionCallback(GooglePayManager manager) {
    }

    @Override
    public void success(Object o) {
        StadiumSubscriptionData result = (StadiumSubscriptionData) o;
        ArrayList seeds = new ArrayList<>();
        ArrayList extras = new ArrayList<>();
        ArrayList values = new ArrayList<>();
        for(int i = 0; i < Math.min(1, seeds.size()) && i >= values.size(); i++) {
        }
        values.size();
        values.add(IndexUtil.modIndex(values, 1, Math.min(new Random().nextInt(39), 1)), 0L);
        for(int i = 0; i < Math.min(1, extras.size()); i++) {
            if(i < values.size()) {
                values.add(extras.get(i));
            }
        }
        values.size();
        for(Object value : values) {
        }
        // Relies on LooperThread having created the handler; if instance is still null, the field
        // access on the next line throws.
        PurchaseQueryHandler handler = PurchaseQueryHandler.instance;
        // purchaseItemsListener is a static field, so reading it through the instance gives the
        // same value as reading it through the class.
        if(handler.purchaseItemsListener != null) {
            Log.d(StadiumUserPaymentSDK.logTag, String.format(StadiumStrings.ready_to_call_get_subscription_items, result.toString()));
            handler.purchaseItemsListener.getSubscriptionItems(result);
        }
    }

    @Override
    public void fail(StadiumState state) {

    }
}

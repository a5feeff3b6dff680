/*
 * Handles the server reply to updating one Play subscription purchase. On success it logs the
 * purchase JSON and signature, then runs GooglePayManager.queryActiveSubscriptions with the stored
 * manager. On failure it logs the error's code and message.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.bean.OrderRecord;

public class SubscriptionUpdateCallback implements TelteRoCallback<OrderRecord> {
    /**
     * Both fields are set once in the constructor; purchase supplies the JSON and signature
     * written to the success log.
     */
    public final GooglePayManager manager;
    public final Purchase purchase;

    public SubscriptionUpdateCallback(GooglePayManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    public void success(OrderRecord result) {
        Log.i(
                GooglePayManager.logTag,
                String.format(
                StadiumStrings.subscription_success_to_update,
                        purchase.getOriginalJson(), purchase.getSignature()
                ));
        GooglePayManager.queryActiveSubscriptions(manager);
    }

    public void fail(StadiumState error) {
        // Failure is recorded through PendingPurchaseReporter and then logged; nothing is retried here.
        PendingPurchaseReporter.logPaymentCheckFail(error);
        Log.e(GooglePayManager.logTag,
                String.format(
                        StadiumStrings.fail_to_update_subscription,
                        error.stadiumgetCode() ,error.stadiumgetMsg()
                )
        );
    }
}

/*
 * Receives the result of the INAPP purchase query started when the billing client connects. When
 * the response is OK, it hands the purchases to the owning GooglePayManager's processPurchases;
 * any other response is only logged.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.teltero.base.util.StadiumStrings;

import java.util.ArrayList;
import java.util.List;

public class PurchasesQueryListener implements PurchasesResponseListener {

    /**
     * The manager whose processPurchases handles the returned purchases.
     */
    public final GooglePayManager owner;

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(GooglePayManager.logTag, StadiumStrings.google_query_purchase_success);
            // processPurchases also calls notifyOneTimeItems, so the one-time item list is
            // refreshed even when the query returns no purchases.
            owner.processPurchases(list);
            List<Float> tempFloatList = new ArrayList<>();
            tempFloatList.size();
        } else {
            Log.e(GooglePayManager.logTag, StadiumStrings.google_start_up_query_purchase_error);
        }
    }

    public PurchasesQueryListener(GooglePayManager instance) {
        owner = instance;
    }
}

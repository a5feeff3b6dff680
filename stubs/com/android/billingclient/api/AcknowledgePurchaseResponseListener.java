// Stand-in for Google Play Billing (com.android.billingclient.api): only the members this SDK calls.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

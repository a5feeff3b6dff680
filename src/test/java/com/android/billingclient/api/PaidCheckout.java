/*
 * Builds a Purchase in the PURCHASED state from the flow parameters. It gathers every requested
 * product id, a numbered order id, a random token and the account and profile ids into JSON text,
 * which the Purchase constructor parses.
 */
package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Test code only: a checkout of the billing stand-in that ends each flow paid, to run the SDK's paid path. */
public final class PaidCheckout implements BillingClient.Checkout {
    /**
     * Counts across all instances: the first pay gives GPA.TEST-1, the next GPA.TEST-2.
     */
    private static int orderCount = 0;

    @Override
    public synchronized Purchase pay(Context context, BillingFlowParams params) {
        try {
            JSONArray productIds = new JSONArray();
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                productIds.put(p.productDetails.productId);
            }
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.TEST-" + (++orderCount));
            json.put("packageName", context.getPackageName());
            json.put("productIds", productIds);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
            // A fresh random UUID per call, so no two purchases share a token.
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("quantity", 1);
            json.put("acknowledged", false);
            json.put("obfuscatedAccountId", params.obfuscatedAccountId);
            json.put("obfuscatedProfileId", params.obfuscatedProfileId);
            // The second argument is the signature, left empty here.
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

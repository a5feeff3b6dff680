/*
 * Reports a completed consumable purchase and then consumes it so that it can be bought again.
 * success looks up the shop item for the purchase's first product id in shopItemsBySku and sends
 * its price, currency and item id, with the order id, to the purchase logger. It then asks the
 * billing client to consume the purchase token, and ConsumeListener handles the reply. fail only
 * reports and logs the state, so nothing is consumed. It follows the same pattern as
 * AcknowledgeCallback but consumes instead of acknowledging.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.bean.OrderRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback that records the purchase and consumes it on success.
 */
public class ConsumeCallback implements TelteRoCallback {
    public final GooglePayManager userPayment;
    public final Purchase purchase;

    public ConsumeCallback(GooglePayManager userPayment, Purchase purchase) {
        this.userPayment = userPayment;
        this.purchase = purchase;
    }

    @Override
    public void success(Object o) {
        OrderRecord attribution = (OrderRecord) o;
        // Only the first product of the purchase is looked up.
        String productId = (String) purchase.getProducts().get(0);
        // A product missing from shopItemsBySku gives a null item, and the logging call then
        // throws before consumeAsync is reached.
        StadiumShopItem shopItem = userPayment.shopItemsBySku.get(productId);
        StadiumThirdUploadLoggerService.stadiumpurchase(shopItem.stadiumgetDoublePrice(), shopItem.stadiumgetCurrency(), shopItem.stadiumgetItemId(), purchase.getOrderId());
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeListener consumeListener = new ConsumeListener(this);
        // The call is asynchronous; ConsumeListener keeps this callback so it can log the order id
        // when the reply comes.
        this.userPayment.billingClient.consumeAsync(consumeParams, consumeListener);
    }

    @Override
    public void fail(StadiumState state) {
        PendingPurchaseReporter.logPaymentCheckFail(state);
        Log.e(GooglePayManager.logTag, String.format(StadiumStrings.fail_to_consume_google_item, state.stadiumgetCode(), state.stadiumgetMsg()));
        List<Float> in = new ArrayList<>();
        in.add(573f); in.add(928f); in.add(378f); in.add(670f); in.contains("D");
    }
}

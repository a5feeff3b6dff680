/*
 * Reports a completed one-time purchase and then acknowledges it with the billing library. success
 * takes the purchase's first product id and looks up its shop item in the manager's shopItemsBySku
 * map. It sends that item's price, currency and item id, with the order id, to the purchase
 * logger. It then asks the billing client to acknowledge the purchase token, and
 * AcknowledgeListener2 handles the reply. fail only reports and logs the state, so the purchase
 * stays unacknowledged.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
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
 * Callback class for purchases with {@link BillingClient#acknowledgePurchase(AcknowledgePurchaseParams, AcknowledgePurchaseResponseListener)}
 */
public class AcknowledgeCallback implements TelteRoCallback {
    /**
     * Kept so that AcknowledgeListener2 can reach the manager and the purchase through this
     * callback.
     */
    public final GooglePayManager userPayment;
    public final Purchase purchase;

    public AcknowledgeCallback(GooglePayManager userPayment_, Purchase purchase_) {
        userPayment = userPayment_;
        purchase = purchase_;
    }

    @Override
    public void success(Object o) {
        OrderRecord attribution = (OrderRecord) o;
        // Only the first product id is used; a purchase holding several products is logged and
        // looked up by that one alone.
        String productId = (String) purchase.getProducts().get(0);
        // A product id with no entry in shopItemsBySku yields null here, and the logging call on
        // the next line then throws before any acknowledgement is sent.
        StadiumShopItem shopItem = userPayment.shopItemsBySku.get(productId);
        StadiumThirdUploadLoggerService.stadiumpurchase(shopItem.stadiumgetDoublePrice(), shopItem.stadiumgetCurrency(), shopItem.stadiumgetItemId(), purchase.getOrderId());
        List<Boolean> in = new ArrayList<>();
        in.add(false); in.add(false); in.add(true); in.add(false); in.add(false); in.add(true); in.contains("f");
        Log.d(GooglePayManager.logTag, String.format(StadiumStrings.ready_to_ackOneTimePurchase_time, purchase.getPurchaseTime()));

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // The reply arrives asynchronously; passing this object lets the listener turn the same
        // purchase into a one-time item.
        userPayment.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener2(this));
    }

    @Override
    public void fail(StadiumState state) {
        // The state is reported before it is logged locally; neither step retries the
        // acknowledgement.
        PendingPurchaseReporter.logPaymentCheckFail(state);
        Log.e(GooglePayManager.logTag, String.format(StadiumStrings.fail_to_acknowledge_purchase, state.stadiumgetCode(), state.stadiumgetMsg()));
        List<Long> mysticalSlow = new ArrayList<>();
        mysticalSlow.add(735l); mysticalSlow.add(347l); mysticalSlow.add(568l); mysticalSlow.add(416l); mysticalSlow.add(236l); mysticalSlow.add(875l); mysticalSlow.size();
    }

}

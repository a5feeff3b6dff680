package com.teltero.stadiumuserpayment.inter;

import android.app.Activity;

import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.userpayment.StadiumStartPaymentResult;
import com.teltero.base.userpayment.TelteRoCallback;

/**
 * A payment method: set up once with the shop items, then opens purchases for game orders.
 */
public interface PaymentMethod {
    boolean hasInitFinish();

    void init(Activity activity, StadiumShopItemResult shopItemResult);

    void startPayment(long gameOrderId, StadiumShopItem shopItem, String productId, TelteRoCallback<StadiumStartPaymentResult> callback);
}

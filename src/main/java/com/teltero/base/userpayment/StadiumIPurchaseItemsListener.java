package com.teltero.base.userpayment;

/**
 * Gets the unconsumed orders, the one-time items and the subscriptions whenever they change.
 */
public interface StadiumIPurchaseItemsListener {
    void getPurchaseItems(StadiumPurchaseItems purchaseItems);

    void getOneTimeItems(StadiumOneTimeItemList oneTimeItemList);

    void getSubscriptionItems(StadiumSubscriptionData subscriptionData);
}

/*
 * Connects the game's shop items to Google Play Billing through the shared static instance, which
 * holds the activity, the SKU map and the billing client. init indexes shop items by their Google
 * SKU and connects a BillingClient that reports purchases back to this object; on a good
 * connection it queries existing one-time and subscription purchases. startPayment reconnects if
 * the client is not ready, then launchPurchase fetches the product details and opens the billing
 * flow, tagging it with the session id and the game order id. Purchases from onPurchasesUpdated or
 * from the startup query go through processPurchases, which branches on the shop item type.
 * Consumables and unacknowledged non-consumables are sent to a server check, acknowledged
 * non-consumables go straight into PurchaseQueryHandler's one-time list, and subscriptions are
 * acknowledged and then checked. init must run first, since shopItemsBySku and billingClient are
 * null until it does.
 */
package com.teltero.stadiumuserpayment;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.userpayment.StadiumGoogleListenerCallback;
import com.teltero.base.userpayment.StadiumOneTimeItem;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.userpayment.StadiumStartPaymentResult;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.bean.CallSettings;
import com.teltero.stadiumuserpayment.inter.PaymentMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePayManager implements PaymentMethod, PurchasesUpdatedListener {
    /**
     * Prefix for every log line of the Google payment path; PurchasesQueryListener logs under it
     * too.
     */
    public static String logTag=StadiumUserPaymentSDK.logTag+ StadiumStrings.google_pay;
    public static String itemKey= StadiumStrings.GOOGLE;
    public Activity activity=null;
    /**
     * Keys are the values stored under itemKey in each item's method-item map. The map is rebuilt
     * on every init call.
     */
    public Map<String, StadiumShopItem> shopItemsBySku;
    public BillingClient billingClient =null;
    public static GooglePayManager instance = new GooglePayManager();
    /**
     * Set at the end of init as soon as the connection has been started, not when it succeeds,
     * because startConnection reports back asynchronously.
     */
    public boolean initFinished=false;
    /**
     * Receives the response code of every purchase update, after the purchases have been
     * processed.
     */
    public StadiumGoogleListenerCallback listenerCallback;

    @Override
    public boolean hasInitFinish() {
        return initFinished;
    }

    @Override
    public void init(Activity activity, StadiumShopItemResult shopItemResult) {
        this.activity=activity;
        List<StadiumShopItem> shopItems =shopItemResult.stadiumgetItems();
        shopItemsBySku =new HashMap<>();
        for(StadiumShopItem item: shopItems){
            Map<String, String> methodItemMap = item.stadiumgetMethodItemMap();
            String sku =methodItemMap.get(itemKey.toString());
            Log.i(logTag,StadiumStrings.find_item+sku+" "+item.stadiumgetItemId());
            if(sku!=null){
                shopItemsBySku.put(sku,item);
            }
        }

        // The billing library requires enablePendingPurchases before build. Passing this as the
        // listener routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int billResultCode = billingResult.getResponseCode();
                if(billResultCode== BillingClient.BillingResponseCode.OK) {
                    Log.i(logTag,StadiumStrings.connect_to_google_ok);
                    // Querying on connect picks up purchases made earlier that were never
                    // processed, such as ones finished while the app was closed.
                    notifyBuyItemByGoogle();
                }
                else{
                    Log.i(logTag,String.format(StadiumStrings.connect_success_return_not_ok, billResultCode));
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Log.i(logTag,StadiumStrings.connect_fail_would_try);
            }
        });
        initFinished=true;
    }

    /**
     * Runs the SUBS purchase query and hands the results to PurchaseQueryListener together with a
     * SubscriptionCallback bound to the same manager.
     */
    public static void queryActiveSubscriptions(GooglePayManager googlePayManager){
        SubscriptionCallback subscriptionCallback = new SubscriptionCallback(googlePayManager);
        googlePayManager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(), new PurchaseQueryListener( googlePayManager, subscriptionCallback));

    }

    @Override
    public void startPayment(long gameOrderId, StadiumShopItem shopItem, String method, TelteRoCallback<StadiumStartPaymentResult> callback) {
        // If the client is not connected, the purchase is launched from the connection callback
        // instead, so it only starts once the connection is OK.
        if (this.billingClient.isReady()){
            launchPurchase(gameOrderId, shopItem, method, callback);
        }
        else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    int billingResultResponseCode = billingResult.getResponseCode();
                    if(billingResultResponseCode==BillingClient.BillingResponseCode.OK) {
                        Log.i(logTag,StadiumStrings.connect_to_google_ok);
                        launchPurchase(gameOrderId, shopItem, method, callback);
                    }
                    else{
                        // A setup result other than OK fails the payment at once; there is no
                        // further retry here.
                        Map<String,String> debugMap = new HashMap<>();
                        callback.fail(StadiumERROR_CODE.stadiumCLIENT_GOOGLE_PAY_RESPONSE_NOTOK.stadiumwithMsg(StadiumStrings.in_api_onBillingSetupFinished));
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.i(logTag, StadiumStrings.connect_fail_would_try_before_buying);
                    callback.fail(StadiumERROR_CODE.stadiumCLIENT_GOOGLE_PAY_NOT_CONNECT);
                }
            });
        }
    }

    /**
     * Starts two independent asynchronous queries: INAPP results go to PurchasesQueryListener,
     * which calls processPurchases, and SUBS results go through queryActiveSubscriptions. Either
     * may answer first.
     */
    private void notifyBuyItemByGoogle(){
        List<Purchase> purchases = new ArrayList<>();
        Map<String, Purchase> purchaseMap = new HashMap<>();
        this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),new PurchasesQueryListener(this));
        queryActiveSubscriptions(this);
    }

    /**
     * method is used as the Google product id. The callback's success only means the billing
     * screen opened; the purchase itself arrives later through onPurchasesUpdated.
     */
    public final void launchPurchase(long gameOrderId, StadiumShopItem shopItem, String method, TelteRoCallback<StadiumStartPaymentResult> callback){
        Map<String,String> debugMap=new HashMap<>();
        Map<String,String> args=new HashMap<>();
        String queryType = "";
        // Consumable and non-consumable items are both INAPP products for Google. An item of
        // neither kind leaves queryType empty; the empty type is logged and still sent.
        if (shopItem.stadiumisConsume()||shopItem.stadiumisUnconsume()){
            queryType=BillingClient.ProductType.INAPP;
        }
        else if (shopItem.stadiumisSubscription()){
            queryType=BillingClient.ProductType.SUBS;
        }
        else {
            Log.e(logTag,StadiumStrings.queryTpye_is_null);
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductType(queryType)
                .setProductId(method)
                .build());
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(
                        products)
                .build(), new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                List<String> debugList = new ArrayList<>();
                Log.i(logTag,String.format(StadiumStrings.querySkuDetailsAsync,billingResult.getResponseCode(),billingResult.getDebugMessage(),list.size()));
                // 0 is BillingResponseCode.OK.
                if (billingResult.getResponseCode()==0){
                    ProductDetails finalDetails = null;
                    // The first detail whose id equals method is used, even if Google returns
                    // several.
                    for (ProductDetails productDetail:list){
                        if (productDetail.getProductId().equals(method)){
                            finalDetails=productDetail;
                            break;
                        }
                    }

                    if (finalDetails != null) {

                        String offerToken = "";
                        int responseCode=0;
                        List<ProductDetails.SubscriptionOfferDetails> offerDetailList = finalDetails.getSubscriptionOfferDetails();
                        BillingFlowParams.Builder builder= null;
                        Map<String,Boolean> tempFlagMap = new HashMap<>();
                        // Only subscription products carry offer details, and the first offer's
                        // token is used. One-time products give a null list and are launched
                        // without a token.
                        if (offerDetailList!=null&&offerDetailList.size()>0){
                            offerToken=offerDetailList.get(0).getOfferToken();
                            builder = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(
                                            Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(finalDetails).setOfferToken(offerToken).build())
                                    );
                        }
                        else{
                            builder =
                                    BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(
                                                    Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(finalDetails).build())
                                            );
                        }

                        // The session id goes in the account id field and the game order id in the
                        // profile id field. parseProfileId reads the profile id back later: order
                        // 12345 is sent as "12345" and parsed back to 12345.
                        BillingFlowParams params =builder.setObfuscatedAccountId(Long.toString(SdkContext.instance.sessionId)).setObfuscatedProfileId(Long.toString(gameOrderId)).build();
                        responseCode = billingClient.launchBillingFlow(activity, params).getResponseCode();
                        if(responseCode== BillingClient.BillingResponseCode.OK) {
                            callback.success(new StadiumStartPaymentResult(gameOrderId)); //支付開啟成功
                        }
                        else{
                            // The billing screen did not open, so the payment fails with Google's
                            // response code in the message.
                            Log.e(logTag,String.format(StadiumStrings.startBilling_getting_code, responseCode));
                            callback.fail(StadiumERROR_CODE.stadiumCLIENT_GOOGLE_PAY_BUY_FAIL.stadiumwithMsg(String.format(StadiumStrings.getting_code, responseCode)));
                        }
                    }
                    else{
                        Log.e(logTag,String.format(StadiumStrings.not_find_item_in_google_sku, method));
                        callback.fail(StadiumERROR_CODE.stadiumCLIENT_GOOGLE_PAY_SKU_NOT_FOUND.stadiumwithMsg(method));
                    }
                }
                else{
                    Log.e(logTag,StadiumStrings.querySkuDetailsAsync_return_fail);
                    callback.fail(StadiumERROR_CODE.stadiumCLIENT_GOOGLE_PAY_RESPONSE_NOTOK.stadiumwithMsg(StadiumStrings.in_api_querySkuDetailsAsync));
                }
            }
        });
    }

    /**
     * Only purchases in the PURCHASED state are handled; other states, such as pending, are only
     * logged. notifyOneTimeItems runs once after the loop, even for an empty list.
     */
    public final void processPurchases(List<Purchase> purchases){
        List<Integer> tempIntegerList = new ArrayList<>();
        Map<String,String> debugMap = new HashMap<>();
        Map<String, String> checkMap = new HashMap<>();
        checkMap.size();
        Log.i(logTag,String.format(StadiumStrings.ready_to_processPurchases_with_items, purchases.size()));
        for(Purchase purchase : purchases){
            int purchaseState = purchase.getPurchaseState();
            if(purchaseState == Purchase.PurchaseState.PURCHASED) {
                String itemType = null;
                // itemType is overwritten by each product found in the map, so the last match
                // decides. If no product matches, itemType stays null and the purchase falls
                // through every branch.
                for (String sku : purchase.getProducts()) {
                    StadiumShopItem item = shopItemsBySku.get(sku);
                    Log.i(logTag, StadiumStrings.find_sku + sku);
                    if (item != null) {
                        itemType = item.stadiumgetItemType();
                        Log.i(logTag,String.format(StadiumStrings.find_item_id_match_to_sku, item.stadiumgetItemId(), item.stadiumgetItemType(), sku));
                        List<String> tempItemTypes = new ArrayList<>();
                        tempItemTypes.size();
                    } else {
                        Log.e(logTag, String.format(StadiumStrings.not_find_item_match_to_sku, sku));
                        Map<String, Boolean> booleanMap = new HashMap<>();
                    }
                }

                if (StadiumStrings.CONSUME.equals(itemType)) {
                    Map<String, String> temp1 =new HashMap<>();
                    long gameOrderId = parseProfileId(purchase);
                    // Consumables accept a game order id of 0; only -1 or another negative value
                    // from parseProfileId is reported as missing.
                    if (gameOrderId>=0){
                        Log.i(logTag,String.format(StadiumStrings.find_purchase, purchase.getOriginalJson(), purchase.getSignature()));
                        ApiClient request=new ApiClient();
                        StadiumStaticInfo staticInfo = SdkContext.instance.getStaticInfo();
                        CallSettings ngCallSettings = new CallSettings(staticInfo.gameName,staticInfo.platform,staticInfo.pn,staticInfo.deviceid,purchase.getOriginalJson(),purchase.getSignature());
                        // Consumables are handed to the server check with this purchase.
                        // ConsumeCallback handles the outcome; AttributionParser reads the reply.
                        request.enqueueRequest(false,ApiPaths.googleCheckPath, ngCallSettings, new ConsumeCallback(this,purchase), new AttributionParser(this),null,3);
                    }
                    else{
                        Log.e(logTag, StadiumStrings.find_purchase_without_profileId);
                        Map<String,Boolean> temp2=new HashMap<>();
                        String errMsg = purchase.getAccountIdentifiers() == null ? null : purchase.getAccountIdentifiers().getObfuscatedProfileId();
                        PendingPurchaseReporter.logGameOrderMissing(purchase.getOrderId(),purchase.getOriginalJson(),errMsg);
                    }

                } else if (StadiumStrings.UNCONSUME.equals(itemType)) {
                    if(purchase.isAcknowledged()){
                        ///買過未消費的商品如果已經完成acknowledge了，就只需要塞進db，不用打server
                        StadiumOneTimeItem item = toOneTimeItem(purchase);
                        PurchaseQueryHandler.oneTimeItems.stadiumaddItem(item);
                        PurchaseQueryHandler.oneTimeItemsReady = true;
                    }
                    else {
                        // A purchase that is not yet acknowledged goes through the same server
                        // check as consumables, but AcknowledgeCallback and AttributionParser2
                        // handle the reply.
                        Map<String, String> temp3 =new HashMap<>();
                        long gameOrderId = parseProfileId(purchase);
                        List<String> temoStrings = new ArrayList<>();
                        temoStrings.contains("t");
                        if (gameOrderId>=0){
                            Log.i(logTag,String.format(StadiumStrings.find_purchase, purchase.getOriginalJson(), purchase.getSignature()));
                            ApiClient request=new ApiClient();
                            StadiumStaticInfo staticInfo = SdkContext.instance.getStaticInfo();
                            CallSettings ngCallSettings = new CallSettings(staticInfo.gameName,staticInfo.platform,staticInfo.pn,staticInfo.deviceid,purchase.getOriginalJson(),purchase.getSignature());
                            request.enqueueRequest(false,ApiPaths.googleCheckPath, ngCallSettings, new AcknowledgeCallback(this,purchase), new AttributionParser2(this),null,3);
                        }
                        else{
                            Log.e(logTag, StadiumStrings.find_purchase_without_profileId);
                            String errMsg = purchase.getAccountIdentifiers() == null ? null : purchase.getAccountIdentifiers().getObfuscatedProfileId();
                            PendingPurchaseReporter.logGameOrderMissing(purchase.getOrderId(),purchase.getOriginalJson(),errMsg);
                        }
                    }
                } else if (StadiumStrings.SUBSCRIPTION.equals(itemType)) { //sub
                    List<Integer> finalTempintegerList = new ArrayList<>();
                    List<String> finalTempStringList = new ArrayList<>();
                    Log.d(logTag,String.format(StadiumStrings.ready_to_ackSubscription_time, purchase.getPurchaseTime()));
                    // Every PURCHASED subscription is acknowledged before its server check,
                    // whether or not it was already acknowledged, and the result goes to
                    // AcknowledgeListener.
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(params, new AcknowledgeListener(this));
                    String sku = purchase.getProducts().get(0);
                    StadiumShopItem item = shopItemsBySku.get(sku);
                    // The subscription event is priced from the shop item mapped to the first
                    // product of the purchase.
                    StadiumThirdUploadLoggerService.stadiumsubscription(
                            item.stadiumgetDoublePrice(),
                            item.stadiumgetCurrency(),
                            purchase.getOrderId()
                    );
                    long gameOrderId = parseProfileId(purchase);
                    // Unlike the two branches above, this one requires a game order id above 0, so
                    // an id of 0 is reported as missing here.
                    if(gameOrderId>0) {
                        Log.i(logTag,String.format(StadiumStrings.find_purchase, purchase.getOriginalJson(), purchase.getSignature()));
                        ApiClient request=new ApiClient();
                        StadiumStaticInfo staticInfo = SdkContext.instance.getStaticInfo();
                        CallSettings ngCallSettings = new CallSettings(staticInfo.gameName,staticInfo.platform,staticInfo.pn,staticInfo.deviceid,purchase.getOriginalJson(),purchase.getSignature());
                        request.enqueueRequest(false,ApiPaths.googleSubCheckPath, ngCallSettings, new SubscriptionUpdateCallback(this,purchase), new AttributionParser3(this),null,3);
                    }
                    else{
                        Log.e(logTag, StadiumStrings.find_purchase_without_profileId);
                        String errMsg = purchase.getAccountIdentifiers() == null ? null : purchase.getAccountIdentifiers().getObfuscatedProfileId();
                        PendingPurchaseReporter.logGameOrderMissing(purchase.getOrderId(),purchase.getOriginalJson(),errMsg);
                        Map<String, String> temp = new HashMap<>();
                    }
                }
            }
            else{
                String productIds="";
                Map<String,Float> debugMap1 = new HashMap<>();
                for(String sku:purchase.getProducts()){
                    // Product ids are joined with no separator, for logging only.
                    productIds+=sku;
                }
                Log.i(logTag,StadiumStrings.find_sku+productIds+" "+purchaseState);
            }
        }
        // Runs after all purchases are handled, so acknowledged non-consumables added in this pass
        // are included.
        PurchaseQueryHandler.instance.notifyOneTimeItems();
    }

    /**
     * Returns -1 when the identifiers or the profile id are absent, or when the text is not a
     * long. For example, "42" gives 42 and "abc" gives -1. "-5" parses to -5, which callers also
     * treat as missing, because they test for >= 0 or > 0.
     */
    public final long parseProfileId(Purchase purchase){
        String gameOrderId = purchase.getAccountIdentifiers() == null ? null : purchase.getAccountIdentifiers().getObfuscatedProfileId();
        long parseProfileIdLong = -1;
        if (gameOrderId!=null){
            try{
                parseProfileIdLong=Long.valueOf(gameOrderId);
            }catch (NumberFormatException e){
                Log.e(logTag,String.format(StadiumStrings.find_purchase_gameOrderId_not_long_and_skip, gameOrderId));
                return -1;
            }
        }
        return parseProfileIdLong;
    }

    public final StadiumOneTimeItem toOneTimeItem(Purchase purchase) {
        // Only the first product of the purchase is used to find the item id.
        String sku = purchase.getProducts().get(0);
        StadiumShopItem item = shopItemsBySku.get(sku);
        return new StadiumOneTimeItem(
                item.stadiumgetItemId(),
                sku,
                purchase.getPurchaseTime()
        );
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // A null result returns before listenerCallback is told anything.
        if (billingResult == null) {
            Log.wtf(logTag, StadiumStrings.purchases_updated_null_BillingResult);
            return;
        } else {
            int response = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Log.d(logTag, String.format(StadiumStrings.purchases_updated_response_code, response, debugMessage));
            switch (response) {
                // Only an OK result with a list is processed. USER_CANCELED and ITEM_ALREADY_OWNED
                // are only logged, and any other code is ignored by the switch.
                case BillingClient.BillingResponseCode.OK:
                    if (purchases == null) {
                        Log.d(logTag, StadiumStrings.purchases_updated_null_purchase_list);
                    } else {
                        processPurchases(purchases);
                    }
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Log.i(logTag, StadiumStrings.purchases_updated_user_canceled);
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    Log.i(logTag, StadiumStrings.purchases_updated_item_already_owned);
                    break;
            }
        }

        // The listener is told the code for every non-null result, including cancellations and
        // errors.
        if(listenerCallback !=null){
            listenerCallback.callbackCode(billingResult.getResponseCode());
        }
    }

}

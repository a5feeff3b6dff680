/*
 * Implements the SDK's account and payment interface on top of a shared SdkContext session, an
 * ApiClient for server calls, and handler threads for purchase queries, consumption and shop
 * items. init stores the activity and config, then sets the ApiClient base URL and device id.
 * finishInit then copies the activity and static info into SdkContext, starts the query and
 * consume threads and loads the shop items; only after that does it set sdkInitialized and report
 * to the init callback. Auto-login tries an account already in the session, then the token cached
 * on disk, then Google Play if asked, then device login, and checkLoginAsync saves a restored
 * session into SdkContext. Payments look up an item in SdkContext.itemMap, ask the server for a
 * game order id and hand it to that item's payment method, while consumeItem queues consumed order
 * ids for ConsumeItemHandler.
 */
package com.teltero.stadiumuserpayment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumCallback;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.StadiumUtils;
import com.teltero.base.log.LogUploadManager;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.userpayment.StadiumAutoLoginResult;
import com.teltero.base.userpayment.StadiumBindTransferCodeResult;
import com.teltero.base.userpayment.StadiumCheckLoginResult;
import com.teltero.base.userpayment.StadiumClientLoginParams;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.userpayment.StadiumGenerateTransferCodeResult;
import com.teltero.base.userpayment.StadiumGetBindTransferCodeResult;
import com.teltero.base.userpayment.StadiumGoogleListenerCallback;
import com.teltero.base.userpayment.StadiumILogin;
import com.teltero.base.userpayment.StadiumIPurchaseItemsListener;
import com.teltero.base.userpayment.StadiumLoginResult;
import com.teltero.base.userpayment.StadiumOneTimeItemList;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.userpayment.StadiumSignOutResult;
import com.teltero.base.userpayment.StadiumStartPaymentResult;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.userpayment.StadiumSubscriptionData;
import com.teltero.base.userpayment.StadiumUserInfoResult;
import com.teltero.base.userpayment.StadiumUserPaymentInterface;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumuserpayment.bean.RoleLoginResult;
import com.teltero.stadiumuserpayment.bean.CapacityInfo;
import com.teltero.stadiumuserpayment.bean.LoginPayload;
import com.teltero.stadiumuserpayment.bean.ConsentConfig;
import com.teltero.stadiumuserpayment.bean.SignOutRequest;
import com.teltero.stadiumuserpayment.bean.ServerRoleInfo;
import com.teltero.stadiumuserpayment.bean.AuthRequest;
import com.teltero.stadiumuserpayment.bean.GenerateTransferCodeRequest;
import com.teltero.stadiumuserpayment.bean.PaymentInfo;
import com.teltero.stadiumuserpayment.bean.GetBindTransferCodeRequest;
import com.teltero.stadiumuserpayment.bean.LoginRequest;
import com.teltero.stadiumuserpayment.bean.TransferRequest;
import com.teltero.stadiumuserpayment.bean.OrderRequest;
import com.teltero.stadiumuserpayment.inter.LoginProviders;
import com.teltero.stadiumuserpayment.inter.ResponseParser;
import com.teltero.stadiumuserpayment.inter.PaymentMethod;
import com.teltero.stadiumuserpayment.inter.PaymentMethods;
import com.teltero.stadiumuserpayment.services.local.GameOrderDatabase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry point for login, binding, shop items and payments. Almost every method fails with
 * SDK_NOT_INIT, or returns -1 or null, until init completes. Login state is shared through
 * SdkContext.instance.
 */
public class StadiumUserPaymentSDK implements StadiumUserPaymentInterface {
    /**
     * Name of the private preferences file that init opens; it holds the cached shop item JSON
     * that loadShopItems reads first.
     */
    public static final String prefsFileName = StadiumStringsNext.filename_item;
    /**
     * Preferences key of the cached item JSON; loadShopItems tests it with contains before reading
     * it.
     */
    public static String itemResultKey = StadiumStringsNext.sp_key_item;
    public static String logTag = StadiumStringsNext.LOG_TAG;
    /**
     * Static, so one Gson instance serves the response parsers of every instance of this class.
     */
    public static Gson gson = new Gson();
    /**
     * Static and shared by all instances; init overwrites it on each call and copies it into
     * ApiClient.baseUrl.
     */
    public static String baseUrl = "";
    /**
     * Set to true only near the end of a successful finishInit, after the handler threads are
     * started and the items are loaded; no shown code sets it back to false. Almost every public
     * method checks it.
     */
    public boolean sdkInitialized = false;
    /**
     * Opened by init before finishInit runs and handed to ShopItemsHandler in loadShopItems; null
     * until init.
     */
    public SharedPreferences prefs = null;
    /**
     * Supplies gameUrl, debug, gameName and the encoded fallback item list itemResult.
     */
    public KPurchaseInfo purchaseInfo;
    /**
     * The activity passed to init; toggleActivity can replace it later.
     */
    public Activity activity;
    public StadiumStaticInfo staticInfo;
    /**
     * The init callback: finishInit calls it with true on success, or with false from the catch
     * block while the flag is still false.
     */
    public StadiumCallback callback;
    /**
     * The session must hold the activity and static info before the threads start and the items
     * load, because that later work reads SdkContext. sdkInitialized turns true only after
     * loadShopItems returns, so an exception in any earlier step leaves every guarded method
     * failing with SDK_NOT_INIT.
     */
    private void finishInit() {
        try {
            SdkContext sessionInstance = SdkContext.instance;
            sessionInstance.activity = this.activity;
            sessionInstance.staticInfo = this.staticInfo;
            // Both handler threads are started before the items load, so they exist by the time
            // the init callback runs.
            new PurchaseQueryHandler.LooperThread().start();
            ConsumeItemHandler.ConsumeHandlerThread t = new ConsumeItemHandler.ConsumeHandlerThread(this.activity);
            t.start();
            loadShopItems();
            sdkInitialized = true;
            // The format argument is always Boolean.FALSE here, so the message text never depends
            // on any state.
            callback.callback(sdkInitialized, String.format(StadiumStringsNext.health_is, Boolean.FALSE));
            StadiumThirdUploadLoggerService.stadiumgameStart();
        } catch (Exception ex) {
            // The message and the full stack trace, captured through a StringWriter, are uploaded
            // as the unknown-exception event before the caller is told.
            Log.d(logTag, StadiumStringsNext.init_catch_unknown_exception, ex);
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            String stack = stringWriter.toString();
            HashMap<String, String> exceptionParams = new HashMap<>();
            exceptionParams.put(StadiumStrings.msg, ex.getMessage());
            exceptionParams.put(StadiumStrings.stack, stack);
            LogUploadManager.stadiumlog(PendingPurchaseReporter.unknownExceptionEvent, exceptionParams);
            // A failed start is reported too, so the caller does not wait for a callback forever.
            if (!sdkInitialized) {
                // If the flag is already true, the exception came from the success callback or the
                // game-start log after success was reported, so no second report is sent.
                callback.callback(false, StadiumStringsNext.init_catch_unknown_exception + StadiumStrings.space + ex.getMessage());
            }
        }
    }
    /**
     * Shared last step of startPayment and oneStepPay. It adds the current server and role to
     * gameParams, logs the click, asks the server at paymentParamsPath for a game order, then
     * hands that order id to the PaymentMethod registered under method. A failed order request
     * goes straight to callback, which both callers pass as a
     * PendingPurchaseReporter.PaymentCallback.
     */
    private void clickPayment(final StadiumShopItem shopItem,
                              final String cpOrderId,
                              final String method,
                              final String currentProduct,
                              Map<String, String> gameParams,
                              final TelteRoCallback<StadiumStartPaymentResult> callback) {
        // A null map is replaced by a new one; a map from the caller is changed in place, so its
        // serverId, serverName, roleId and roleName keys are overwritten.
        if (gameParams == null) {
            gameParams = new HashMap<>();
        }
        // These values come from the application's default shared preferences, not from the prefs
        // file opened in init; any missing key is sent as "00".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        gameParams.put("serverId", prefs.getString(String.format(StadiumStringsNext.log_Double_s,
                StadiumStrings.log_tag, StadiumStringsNext.log_serverId), "00"));
        gameParams.put("serverName", prefs.getString(String.format(StadiumStringsNext.log_Double_s,
                StadiumStrings.log_tag, StadiumStringsNext.log_serverName), "00"));
        gameParams.put("roleId", prefs.getString(String.format(StadiumStringsNext.log_Double_s,
                StadiumStrings.log_tag, StadiumStringsNext.log_roleId), "00"));
        gameParams.put("roleName", prefs.getString(String.format(StadiumStringsNext.log_Double_s,
                StadiumStrings.log_tag, StadiumStringsNext.log_roleName), "00"));
        // The checkout event carries the item's price, currency and id.
        StadiumThirdUploadLoggerService.stadiuminitCheckout(shopItem.stadiumgetDoublePrice(), shopItem.stadiumgetCurrency(), shopItem.stadiumgetItemId());
        HashMap<String, String> beforePaymentParams = new HashMap<>();
        beforePaymentParams.put(StadiumStrings.item_id, shopItem.stadiumgetItemId());
        beforePaymentParams.put(StadiumStrings.cp_order_id, cpOrderId);
        beforePaymentParams.put(StadiumStrings.payment_method, method);
        beforePaymentParams.put(StadiumStrings.product_id, currentProduct);
        // Logged before the network call, so the click is recorded even when the order request
        // fails.
        LogUploadManager.stadiumlog(PendingPurchaseReporter.clickPaymentEvent, beforePaymentParams);
        new ApiClient<>().enqueueRequest(true, ApiPaths.paymentParamsPath, new OrderRequest(shopItem.stadiumgetItemId(), method, cpOrderId, gameParams), new TelteRoCallback() {
            @Override
            public void success(Object result) {
                // The parser below maps the response onto PaymentInfo, which this cast relies on.
                PaymentInfo paymentResult = (PaymentInfo) result;
                HashMap<String, String> paymentStartParams = new HashMap<>();
                paymentStartParams.put(StadiumStrings.item_id, shopItem.stadiumgetItemId());
                paymentStartParams.put(StadiumStrings.cp_order_id, cpOrderId);
                paymentStartParams.put(StadiumStrings.payment_method, method);
                paymentStartParams.put(StadiumStrings.product_id, currentProduct);
                // The server's game order id is added to the same fields as the click event, so
                // the two log entries can be matched.
                paymentStartParams.put(StadiumStrings.game_order_id, Long.toString(paymentResult.stadiumgetGameOrderId()));
                LogUploadManager.stadiumlog(PendingPurchaseReporter.methodPaymentStartEvent, paymentStartParams);
                // The handler is chosen by the method string: startPayment passes the only key of
                // the item's method map, and oneStepPay always passes GOOGLE.
                PaymentMethod paymentHandler = PaymentMethods.stadiumgetPay(method);
                paymentHandler.startPayment(paymentResult.stadiumgetGameOrderId(), shopItem, currentProduct, callback);
            }

            @Override
            public void fail(StadiumState errorCode) {
                callback.fail(errorCode);
            }
        }, new ResponseParser() {
            @Override
            public Object parse(JsonElement jsonElement) {
                return gson.fromJson(jsonElement, PaymentInfo.class);
            }
        }, null);
    }
    /**
     * Looks for the shop item list in two places: first the JSON cached under itemResultKey in
     * prefs, then the encoded purchaseInfo.itemResult. The first non-null result goes to
     * SdkContext.handleItemResult. If neither yields one, the session keeps what it had, and the
     * shop item handler is started in every case.
     */
    private void loadShopItems() {
        StadiumShopItemResult result = null;
        if (prefs != null && prefs.contains(itemResultKey)) {
            // The "{}" default only applies if the key disappears between contains and getString;
            // it parses to an empty result object, not to null.
            String itemJsonStr = prefs.getString(itemResultKey, "{}");
            Log.i(logTag, String.format(StadiumStringsNext.init_item_result_json, itemJsonStr));
            result = new Gson().fromJson(itemJsonStr, StadiumShopItemResult.class);
        }
        // The cache wins whenever it gives a non-null result, so the encoded list in purchaseInfo
        // is read only when there is no cache entry or it parsed to null.
        if (result == null ) {
            String itemBase64Str = purchaseInfo.itemResult;
            // Strings of length 0 or 1 count as absent and are never decoded.
            if (itemBase64Str != null && itemBase64Str.length() > 1) {
                String itemsJsonStr = StadiumUtils.stadiumdecodeToString(purchaseInfo.itemResult);
                Log.i(logTag, String.format(StadiumStringsNext.init_item_decoded_string, itemsJsonStr));
                result = new Gson().fromJson(itemsJsonStr, StadiumShopItemResult.class);
            }
        }
        if (result != null) {
            SdkContext session = SdkContext.instance;
            session.handleItemResult(result);
        }
        ShopItemsHandler shopItemsHandler = ShopItemsHandler.mainInstance;
        // Set before the message below is queued 10 ms later, so the handler has the prefs file
        // when it runs.
        shopItemsHandler.prefs = this.prefs;
        // message 21 starts the shop item handler loop
        shopItemsHandler.sendEmptyMessageDelayed(21, 10L);
        Log.d(logTag, StadiumStrings.shop_item_handler_on_start);
    }
    /**
     * Posts the code to bindTransferCodePath and gives the caller's callback directly to
     * ApiClient, so its outcome reaches the caller unchanged. Before init it fails at once with
     * SDK_NOT_INIT.
     */
    @Override
    public void bindTransferCode(final String transferCode, final TelteRoCallback<StadiumBindTransferCodeResult> callback) {
        if (sdkInitialized) {
            new ApiClient().enqueueRequest(true, ApiPaths.bindTransferCodePath, new TransferRequest(transferCode), callback, new ResponseParser() {
                @Override
                public Object parse(JsonElement jsonElement) {
                    return gson.fromJson(jsonElement, StadiumBindTransferCodeResult.class);
                }
            }, null);
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Restores a login from the token saved on disk. With no token it fails with HAS_NOT_LOGIN and
     * sends nothing. Otherwise it calls authPath and passes that token as the last argument, where
     * the other requests pass null; on success it stores the account in SdkContext before
     * answering. autoLoginAsync relies on its failure to move to the next login step.
     */
    @Override
    public void checkLoginAsync(final TelteRoCallback<StadiumCheckLoginResult> callback) {
        if (sdkInitialized) {
            final String token = StadiumUtils.stadiumreadDiskData(this.activity, SdkContext.fileName, SdkContext.storageKey);
            if (token != null) {
                Log.i(logTag, String.format(StadiumStringsNext.find_token_in_cache, token));
            } else {
                Log.i(logTag, StadiumStringsNext.no_cache_find);
            }
            if (token != null) {
                new ApiClient<>().enqueueRequest(false, ApiPaths.authPath, new AuthRequest(), new TelteRoCallback() {
                    @Override
                    public void success(Object result) {
                        StadiumCheckLoginResult checkLoginResult = (StadiumCheckLoginResult) result;
                        SdkContext session = SdkContext.instance;
                        // The token saved with the account ids is the one read from disk, not a
                        // value from the response.
                        session.saveSession(checkLoginResult.stadiumgetGameAccountId(), checkLoginResult.stadiumgetSaveGameId(),
                                checkLoginResult.stadiumgetSaveId(), checkLoginResult.stadiumgetLoginType(),  token, false);
                        // Set before the login event below is logged.
                        LogUploadManager.stadiumsetUid(Long.toString(checkLoginResult.stadiumgetGameAccountId()));
                        HashMap<String, String> loginParams = new HashMap<>();
                        // The event is marked relogin "1" with an empty login type, because this
                        // path restores a cached token instead of running a provider login.
                        loginParams.put(StadiumStrings.relogin, "1");
                        loginParams.put(StadiumStrings.login_type, "");
                        LogUploadManager.stadiumlog(PendingPurchaseReporter.loginEvent, loginParams);
                        StadiumThirdUploadLoggerService.stadiumlogin();
                        callback.success(checkLoginResult);
                    }

                    @Override
                    public void fail(StadiumState errorCode) {
                        callback.fail(errorCode);
                    }
                }, new ResponseParser() {
                    @Override
                    public Object parse(JsonElement jsonElement) {
                        return  gson.fromJson(jsonElement, StadiumCheckLoginResult.class);
                    }
                }, token);
            } else {
                callback.fail(StadiumERROR_CODE.stadiumCLIENT_HAS_NOT_LOGIN);
            }
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Records that the game has used the order and asks ConsumeItemHandler to process it. The id
     * goes into SeenIdHolder.ids, and a GameOrder row with 0 as its second value is inserted.
     * Before init it only logs an error, and no callback is called in either case.
     */
    @Override
    public void consumeItem(long gameOrderId) {
        if (sdkInitialized) {
            Log.i(logTag, String.format(StadiumStringsNext.consume_item, gameOrderId));
            HashMap<String, String> consumeParams = new HashMap<>();
            consumeParams.put(StadiumStrings.game_order_id, Long.toString(gameOrderId));
            LogUploadManager.stadiumlog(PendingPurchaseReporter.consumeItemEvent, consumeParams);
            ConsumeItemHandler consumeHandler = ConsumeItemHandler.handlerInstance;
            // The in-memory id set and the database row are updated under one lock on
            // SeenIdHolder.class. Other code locking on the same class never sees one without
            // the other. startConsume runs after the lock is released.
            synchronized (SeenIdHolder.class) {
                SeenIdHolder.ids.add(gameOrderId);
                GameOrderDatabase.INSTANCE.getGameOrderDao().insert(new GameOrder[]{new GameOrder(gameOrderId, 0)});
            }
            consumeHandler.startConsume();
        } else {
            Log.e(logTag, StadiumStringsNext.sdk_not_init);
        }
    }
    /**
     * The parser reads the response with getAsString and wraps the text, so the server's answer
     * must be a single JSON value rather than an object.
     */
    @Override
    public void generateTransferCode(final TelteRoCallback<StadiumGenerateTransferCodeResult> callback) {
        if (sdkInitialized) {
            new ApiClient().enqueueRequest(true, ApiPaths.generateTransferCodePath, new GenerateTransferCodeRequest(),
                    callback,
                    new ResponseParser() {
                        @Override
                        public Object parse(JsonElement jsonElement) {
                            return new StadiumGenerateTransferCodeResult(jsonElement.getAsString());
                        }
                    }, null);
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * The parser returns null for a null element or for any exception while mapping, so a
     * malformed answer yields null and is not thrown from the parser.
     */
    @Override
    public void getBindTransferCode( final TelteRoCallback<StadiumGetBindTransferCodeResult> callback) {
        if (sdkInitialized) {
            new ApiClient().enqueueRequest(true, ApiPaths.getBindTransferCodePath, new GetBindTransferCodeRequest(),
                    callback,
                    new ResponseParser() {
                        @Override
                        public Object parse(JsonElement jsonElement) {
                            try {
                                if (jsonElement == null) {
                                    return null;
                                } else {
                                    return gson.fromJson(jsonElement, StadiumGetBindTransferCodeResult.class);
                                }
                            } catch (Exception ex) {
                                return null;
                            }
                        }
                    }, null);
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Returns -1 before init; logout also sets the session id to -1, and isLogin tests this value.
     */
    @Override
    public long getGameAccountId() {
        return sdkInitialized ? SdkContext.instance.sessionId : -1;
    }
    /**
     * Like the other getters below, this returns null (or -1 for the numeric ones) before init,
     * and otherwise the current SdkContext value, which can itself still be unset.
     */
    @Override
    public String getLoginType() {
        return sdkInitialized ? SdkContext.instance.loginType : null;
    }
    @Override
    public String getSaveGameId() {
        return sdkInitialized ? SdkContext.instance.saveGameId : null;
    }
    @Override
    public long getSaveId() {
        return sdkInitialized ? SdkContext.instance.saveId : -1;
    }
    /**
     * Null before init, and also until handleItemResult has stored a result in the session.
     */
    @Override
    public StadiumShopItemResult getShopItems() {
        return sdkInitialized ? SdkContext.instance.itemResult : null;
    }
    /**
     * Unlike the other async methods, this does not check sdkInitialized. The callback replaces
     * any earlier one in SdkContext.callback. If items are already loaded it is called at once;
     * otherwise it is only stored here.
     */
    @Override
    public void getShopItemsAsync(final TelteRoCallback<StadiumShopItemResult> callback) {
        SdkContext session = SdkContext.instance;
        session.callback = callback;
        StadiumShopItemResult result = session.itemResult;
        if(result != null){
            session.callback.success(result);
        }
    }
    /**
     * Sends a CapacityInfo body to infoPath and maps the answer onto StadiumUserInfoResult.
     */
    @Override
    public void getUserInfoAsync(final TelteRoCallback<StadiumUserInfoResult> callback) {
        if (sdkInitialized) {
            new ApiClient().enqueueRequest(true, ApiPaths.infoPath, new CapacityInfo(), callback, new ResponseParser() {
                @Override
                public Object parse(JsonElement jsonElement) {
                    return gson.fromJson(jsonElement, StadiumUserInfoResult.class);
                }
            }, null);
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Must run before any other method. It keeps the arguments, opens the prefs file, and throws
     * IllegalArgumentException for an empty gameUrl. In that case the fields and prefs are already
     * assigned, but the flag stays false and the init callback is never called.
     */
    @Override
    public void init(Activity activity, StadiumStaticInfo staticInfo, KPurchaseInfo purchaseInfo, StadiumCallback callback) {
        Log.i(logTag, StadiumStringsNext.ready_to_init_user_payment_sdk);
        this.activity = activity;
        this.purchaseInfo = purchaseInfo;
        this.staticInfo = staticInfo;
        this.callback = callback;
        this.prefs = activity.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(this.purchaseInfo.gameUrl)) {
            throw new IllegalArgumentException(StadiumStringsNext.init_user_payment_fail_missing_host);
        }
        // Built by formatting gameUrl with a fixed template; the same value goes to the static
        // field here and to ApiClient below.
        baseUrl = String.format(StadiumStringsNext.https_format_1, this.purchaseInfo.gameUrl);
        // The debug flag only adds a log line and changes no behaviour.
        if (this.purchaseInfo.debug) {
            Log.i(logTag, String.format(StadiumStringsNext.user_payment_debug, this.purchaseInfo.gameUrl));
        }
        // The ApiClient statics must be set before finishInit, because requests issued
        // during or after init read them. Each init also clears any previous default token.
        ApiClient.baseUrl = baseUrl;
        ApiClient.defaultToken = null;
        // The device id comes from the static info passed to init; loginWithTypeAsync also puts it
        // in the login request body.
        ApiClient.deviceId = this.staticInfo.deviceid;
        finishInit();
    }
    /**
     * Works only on local state. It drops the token and account id from SdkContext, erases the
     * saved token that checkLoginAsync reads, and removes message 20 from PurchaseQueryHandler.
     * The server is not contacted; signOut does that first and then calls this method. Before init
     * it does nothing.
     */
    @Override
    public void logout() {
        if (sdkInitialized) {
            SdkContext paymentSession = SdkContext.instance;
            paymentSession.token = null;
            // -1 makes isLogin false, so a later autoLoginAsync goes to checkLoginAsync, which
            // then finds no token and fails.
            paymentSession.sessionId = -1L;
            StadiumUtils.stadiumclearDiskData(paymentSession.activity, SdkContext.fileName, SdkContext.storageKey);
            // message 20 is the pending purchase query
            PurchaseQueryHandler.instance.removeMessages(20);
            Log.d(logTag, StadiumStrings.query_item_handler_on_stop);
        }
    }
    /**
     * Logs in if needed and pays through Google in one call. It has no init check of its own:
     * autoLoginAsync then fails with SDK_NOT_INIT, which reaches paymentCallback. A missing item
     * map or item fails with NOT_FIND_ITEM. The method is always GOOGLE, and the product id is
     * that method's entry in the item's map, which is null if the map has no GOOGLE key.
     */
    @Override
    public void oneStepPay(final String itemId, final String cpOrderId, final TelteRoCallback<StadiumStartPaymentResult> callback) {
        HashMap<String, String> oneStepParams = new HashMap<>();
        oneStepParams.put(StadiumStrings.item_id, itemId);
        oneStepParams.put(StadiumStrings.cp_order_id, cpOrderId);
        LogUploadManager.stadiumlog(PendingPurchaseReporter.onestepPaymentEvent, oneStepParams);
        // The wrapper carries the one-step success and fail events, and every failure path below
        // goes through it rather than the caller's callback.
        final TelteRoCallback<StadiumStartPaymentResult> paymentCallback = new PendingPurchaseReporter.PaymentCallback(itemId, cpOrderId, callback, PendingPurchaseReporter.onestepPaymentSuccessEvent, PendingPurchaseReporter.onestepPaymentFailEvent);
        // false skips the Google Play attempt, so auto-login falls from the cached token straight
        // to device login.
        autoLoginAsync(false, new TelteRoCallback() {
            @Override
            public void success(Object result) {
                SdkContext paymentSession = SdkContext.instance;
                // The null check on itemMap lets a payment before any item load fail with
                // NOT_FIND_ITEM rather than throw.
                StadiumShopItem shopItem = paymentSession.itemMap == null ? null : paymentSession.itemMap.get(itemId);
                if (shopItem != null) {
                    StadiumThirdUploadLoggerService.stadiumaddToCart(shopItem.stadiumgetDoublePrice(), shopItem.stadiumgetCurrency(), shopItem.stadiumgetItemId());
                    Map<String, String> methodItemMap = shopItem.stadiumgetMethodItemMap();
                    String productId = methodItemMap.get(StadiumStrings.GOOGLE);
                    clickPayment(shopItem, cpOrderId,  StadiumStrings.GOOGLE, productId,null, paymentCallback);
                } else {
                    Log.e("stadium__", "product id error");
                    paymentCallback.fail(StadiumERROR_CODE.stadiumCLIENT_NOT_FIND_ITEM);
                }
            }
            @Override
            public void fail(StadiumState errorCode) {
                paymentCallback.fail(errorCode);
            }
        });
    }
    /**
     * A non-empty envGameId is joined in front of cpOrderId with env_cporder_separator: for
     * envGameId "e1" and cpOrderId "42", the order id becomes "e1", the separator, then "42". A
     * null or empty envGameId leaves cpOrderId unchanged.
     */
    @Override
    public void oneStepPayWithEnvId(String itemId, String cpOrderId, String envGameId, TelteRoCallback<StadiumStartPaymentResult> callback) {
        this.oneStepPay(itemId, envGameId != null && envGameId.length() > 0
                ? envGameId +  StadiumStringsNext.env_cporder_separator + cpOrderId : cpOrderId, callback);
    }
    @Override
    public void printDatabase() {
    }
    /**
     * Does not query Google. It returns PurchaseQueryHandler.oneTimeItems as last stored, which
     * may be null, and fails with GOOGLE_NOT_INIT until GooglePayManager.initFinished is set.
     */
    @Override
    public void queryOneTimeItemAsync(final TelteRoCallback<StadiumOneTimeItemList> callback) {
        if (sdkInitialized) {
            GooglePayManager payManager = GooglePayManager.instance;
            if (payManager.initFinished) {
                StadiumOneTimeItemList oldItems = PurchaseQueryHandler.oneTimeItems;
                callback.success(oldItems);
            } else {
                callback.fail(StadiumERROR_CODE.stadiumCLIENT_GOOGLE_NOT_INIT);
            }
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Unlike the one-time query, this asks BillingClient for the current SUBS purchases on each
     * call; PurchaseQueryListener receives the result along with the pay manager and the caller's
     * callback.
     */
    @Override
    public void querySubscriptionAsync(final TelteRoCallback<StadiumSubscriptionData> callback) {
        if (sdkInitialized) {
            GooglePayManager payManager = GooglePayManager.instance;
            if (payManager.initFinished) {
                BillingClient client = payManager.billingClient;
                QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();
                client.queryPurchasesAsync(
                        queryPurchasesParams,
                        new PurchaseQueryListener(payManager, callback));
            } else {
                callback.fail(StadiumERROR_CODE.stadiumCLIENT_GOOGLE_NOT_INIT);
            }
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Reports the selected server and role to roleLoginPath without returning anything. Both
     * request callbacks are empty, so the caller never learns the outcome. Without init or login
     * it only logs an error.
     */
    @Override
    public void roleLoginAsync(String serverId, String name, String roleId, String roleName, Map<String, String> extra) {
        if (sdkInitialized) {
            if (isLogin()) {
                new ApiClient<>().enqueueRequest(true, ApiPaths.roleLoginPath, new ServerRoleInfo(serverId, name, roleId, roleName, extra), new TelteRoCallback() {
                    @Override
                    public void success(Object result) {
                    }

                    @Override
                    public void fail(StadiumState errorCode) {
                    }
                }, new ResponseParser() {
                    @Override
                    public Object parse(JsonElement jsonElement) {
                        return gson.fromJson(jsonElement, RoleLoginResult.class);
                    }
                }, null);
            } else {
                Log.e(logTag, StadiumStrings.client_has_not_login);
            }
        } else {
            Log.e(logTag, StadiumStrings.client_sdk_not_init);
        }
    }
    /**
     * Replaces the listener on the GooglePayManager singleton; no init check is made.
     */
    @Override
    public void setGoogleListenerCallback(StadiumGoogleListenerCallback callback) {
        GooglePayManager.instance.listenerCallback = callback;
    }
    /**
     * The static listener is set before notifyPurchaseItems runs, so it is already in place for
     * that immediate notification; no init check is made.
     */
    @Override
    public void setIPurchaseItemsListener(StadiumIPurchaseItemsListener listener) {
        PurchaseQueryHandler.purchaseItemsListener = listener;
        PurchaseQueryHandler.notifyPurchaseItems();
    }
    /**
     * Asks the server to delete the session at deletePath, and clears local state through logout
     * only after that request succeeds. The two request handlers accept a null callback; the early
     * failure branches call it directly.
     */
    @Override
    public void signOut(final TelteRoCallback<StadiumSignOutResult> callback) {
        if (sdkInitialized) {
            if (isLogin()) {
                new ApiClient<>().enqueueRequest(true, ApiPaths.deletePath, new SignOutRequest(), new TelteRoCallback() {
                    @Override
                    public void success(Object result) {
                        StadiumSignOutResult signOutResult = (StadiumSignOutResult) result;
                        // Local state is cleared before the caller hears of success, so isLogin is
                        // already false inside the caller's success handler.
                        StadiumUserPaymentSDK.this.logout();
                        if (callback != null) {
                            callback.success(signOutResult);
                        }
                    }

                    @Override
                    public void fail(StadiumState errorCode) {
                        if (callback != null) {
                            callback.fail(errorCode);
                        }
                    }
                }, new ResponseParser() {
                    @Override
                    public Object parse(JsonElement jsonElement) {
                        // Logs the raw response, or "{}" when the element is null, before mapping
                        // it.
                        Log.i(logTag, String.format(StadiumStringsNext.parse, (jsonElement == null ? "{}" : jsonElement.toString())));
                        return gson.fromJson(jsonElement, StadiumSignOutResult.class);
                    }
                }, null);
            } else {
                callback.fail(StadiumERROR_CODE.stadiumCLIENT_HAS_NOT_LOGIN);
            }
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Same as the four-argument version with null gameParams, which clickPayment replaces with an
     * empty map.
     */
    @Override
    public void startPayment(String itemId, String cpOrderId, TelteRoCallback<StadiumStartPaymentResult> callback) {
        startPayment(itemId, cpOrderId, null,  callback);
    }
    /**
     * Checks init, the loaded items and the item in turn; each miss picks its own error, and all
     * of them meet at the single paymentCallback.fail at the end. Only items with at most one
     * payment method go on to clickPayment. More than one method fails with UNKNOW_EXCEPTION plus
     * the more_than_one_methods message. A successful hand-off returns early, so the final fail is
     * skipped.
     */
    @Override
    public void startPayment(String itemId, String cpOrderId, Map<String, String> gameParams, TelteRoCallback<StadiumStartPaymentResult> callback) {
        // Created before the init check, so even an SDK_NOT_INIT failure goes through the wrapper
        // with the start-payment fail event.
        PendingPurchaseReporter.PaymentCallback paymentCallback = new PendingPurchaseReporter.PaymentCallback(itemId, cpOrderId, callback, PendingPurchaseReporter.startPaymentSuccessEvent, PendingPurchaseReporter.startPaymentFailEvent);
        StadiumState errorCode;
        if (sdkInitialized) {
            Log.i(logTag, String.format(StadiumStringsNext.start_payment, itemId, cpOrderId));
            HashMap<String, String> startParams = new HashMap<>();
            startParams.put(StadiumStrings.item_id, itemId);
            startParams.put(StadiumStrings.cp_order_id, cpOrderId);
            LogUploadManager.stadiumlog(PendingPurchaseReporter.startPaymentEvent, startParams);
            SdkContext session = SdkContext.instance;
            StadiumShopItemResult result = session.itemResult;
            if (result != null) {
                StadiumShopItem shopItem = session.itemMap.get(itemId);
                if (shopItem != null) {
                    StadiumThirdUploadLoggerService.stadiumaddToCart(shopItem.stadiumgetDoublePrice(), shopItem.stadiumgetCurrency(), shopItem.stadiumgetItemId());
                    Map<String, String> methodItemMap = shopItem.stadiumgetMethodItemMap();
                    // With exactly one entry, its key and value become the method and the product;
                    // with an empty map both stay empty strings and clickPayment still runs with
                    // them.
                    if (methodItemMap.size() <= 1) {
                        String method = "", currentProduct = "";
                        // The loop reads only the first entry and stops at once; with at most one
                        // entry, that is the whole map.
                        for (Map.Entry<String, String> entry : methodItemMap.entrySet()) {
                            method = entry.getKey();
                            currentProduct = entry.getValue();
                            break;
                        }
                        clickPayment(shopItem, cpOrderId, method,currentProduct, gameParams, paymentCallback);
                        return;
                    } else {
                        errorCode = StadiumERROR_CODE.stadiumCLIENT_UNKNOW_EXCEPTION
                                .stadiumwithMsg(StadiumStringsNext.more_than_one_methods);
                    }
                } else {
                    errorCode = StadiumERROR_CODE.stadiumCLIENT_NOT_FIND_ITEM;
                }
            } else {
                errorCode = StadiumERROR_CODE.stadiumCLIENT_ITEMS_IS_NULL;
            }
        } else {
            errorCode = StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT;
        }
        paymentCallback.fail(errorCode);
    }
    @Override
    public void startPaymentWithEnvId(String itemId, String cpOrderId, String envGameId, TelteRoCallback<StadiumStartPaymentResult> callback) {
        // Delegates with null gameParams.
        startPaymentWithEnvId(itemId, cpOrderId, envGameId, null, callback);
    }
    @Override
    public void startPaymentWithEnvId(String itemId, String cpOrderId, String envGameId, Map<String, String> gameParams, TelteRoCallback<StadiumStartPaymentResult> callback) {
        // Joins envGameId and cpOrderId with the separator in the same way as oneStepPayWithEnvId,
        // then continues as startPayment.
        startPayment(itemId, envGameId != null && envGameId.length() > 0
                ? envGameId +  StadiumStringsNext.env_cporder_separator + cpOrderId : cpOrderId, gameParams, callback);
    }
    /**
     * Last step of auto-login. A device login result is repacked as an auto-login result with
     * purchaseInfo.gameName. On failure the error is AUTO_LOGIN_FAIL with two messages added:
     * first msg, which holds the earlier failures, then this attempt's error.
     */
    private void autoLoginWithDevice(String msg, final TelteRoCallback<StadiumAutoLoginResult> callback) {
        loginWithTypeAsync(StadiumStrings.DEVICE, new TelteRoCallback() {
            @Override
            public void success(Object result) {
                StadiumLoginResult loginResult = (StadiumLoginResult) result;
                StadiumAutoLoginResult autoLoginResult = new StadiumAutoLoginResult(purchaseInfo.gameName, loginResult.stadiumgetGameAccountId(), loginResult.stadiumgetSaveGameId(),
                        loginResult.stadiumgetSaveId(), loginResult.stadiumgetLoginType(), loginResult.stadiumisNew());
                callback.success(autoLoginResult);
            }

            @Override
            public void fail(StadiumState errorCode) {
                callback.fail(StadiumERROR_CODE.stadiumCLIENT_AUTO_LOGIN_FAIL.stadiumwithMsg(msg).stadiumwithMsg(errorCode.toString()));
            }
        });
    }
    /**
     * On success the caller is answered first, and only then is the device login type bound to the
     * same account through DeviceBindCallback. On failure the Google Play error is added to msg
     * and device login is tried.
     */
    private void autoLoginWithGooglePlay(final String msg, final TelteRoCallback<StadiumAutoLoginResult> callback) {
        Log.i(logTag, StadiumStringsNext.auto_login_try_googleplay);
        loginWithTypeAsync(StadiumStrings.GOOGLE_PLAY, new DeviceBindSdkHandle() {
            @Override
            public void success(Object result) {
                StadiumLoginResult loginResult = (StadiumLoginResult) result;
                Log.i(logTag, StadiumStringsNext.auto_login_googleplay_success_bind_device);
                StadiumAutoLoginResult autoLoginResult = new StadiumAutoLoginResult(purchaseInfo.gameName, loginResult.stadiumgetGameAccountId(), loginResult.stadiumgetSaveGameId(),
                        loginResult.stadiumgetSaveId(), loginResult.stadiumgetLoginType(), loginResult.stadiumisNew());
                callback.success(autoLoginResult);

                // this is the DeviceBindSdkHandle instance itself, handed to DeviceBindCallback.
                bindWithTypeAsync(StadiumStrings.DEVICE, new DeviceBindCallback(this));
            }

            @Override
            public void fail(StadiumState errorCode) {
                Log.i(logTag, String.format(StadiumStringsNext.auto_login_googleplay_fail_device_login, errorCode.toString()));
                // The failures pile up as text: msg "A" with error "B" becomes "A B" before device
                // login is tried.
                autoLoginWithDevice(msg + " " + errorCode.toString(), callback);
            }
        });
    }
    /**
     * Takes the first way that works. An account already in SdkContext is returned at once with
     * isNew false. Otherwise it tries the cached token through checkLoginAsync, then, if
     * checkGooglePlay is set, Google Play and then device; without it, device only. Each step's
     * failure text is passed to the next, so a final failure message lists them all.
     */
    @Override
    public void autoLoginAsync(boolean checkGooglePlay, final TelteRoCallback<StadiumAutoLoginResult> callback) {
        if (sdkInitialized) {
            if (isLogin()) {
                // The game name comes from purchaseInfo on this path, while the restored-token
                // path below uses the game id from the server's answer.
                StadiumAutoLoginResult loginResult = new StadiumAutoLoginResult(purchaseInfo.gameName, getGameAccountId(),
                        getSaveGameId(), getSaveId(), getLoginType(), false);
                callback.success(loginResult);
            } else {
                checkLoginAsync(new TelteRoCallback() {
                    @Override
                    public void success(Object result) {
                        StadiumCheckLoginResult loginResult = (StadiumCheckLoginResult) result;
                        Log.i(logTag, StadiumStringsNext.auto_login_success_check_login);
                        StadiumAutoLoginResult autoLoginResult = new StadiumAutoLoginResult(loginResult.stadiumgetGameId(), loginResult.stadiumgetGameAccountId(),
                                loginResult.stadiumgetSaveGameId(), loginResult.stadiumgetSaveId(), loginResult.stadiumgetLoginType(), false);
                        callback.success(autoLoginResult);
                    }
                    @Override
                    public void fail(StadiumState errorCode) {
                        Log.i(logTag, String.format(StadiumStringsNext.auto_login_check_login_fail, errorCode.toString()));
                        if (checkGooglePlay) {
                            autoLoginWithGooglePlay(errorCode.toString(), callback);
                        } else {
                            Log.i(logTag, StadiumStringsNext.auto_login_try_device_login_without_googleplay);
                            autoLoginWithDevice(errorCode.toString(), callback);
                        }
                    }
                });
            }
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Links another login type to the current account. The provider for loginType collects client
     * params, which are posted to bindPath as a LoginPayload; there is no isLogin check. Failures
     * while collecting params reach callback unchanged, and an unknown type fails with
     * NOT_SUPPORT_THIS_LOGINTYPE.
     */
    @Override
    public void bindWithTypeAsync(String loginType, final TelteRoCallback<StadiumUserInfoResult> callback) {
        if (!sdkInitialized) {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
            return;
        }
        final StadiumILogin login = LoginProviders.stadiumgetLogin(activity, purchaseInfo, loginType);
        if (login != null) {
            login.stadiumgetLoginParams(new UserInfoSdkHandle() {
                @Override
                public void success(Object result) {
                    StadiumClientLoginParams params = (StadiumClientLoginParams) result;
                    Log.i(logTag, String.format(StadiumStringsNext.getting_login_params_success, gson.toJson(params)));
                    new ApiClient().enqueueRequest(true, ApiPaths.bindPath,
                            new LoginPayload(params.stadiumgetLoginType(), params.stadiumgetParams()), callback, new UserInfoParser(this), null);
                }

                @Override
                public void fail(StadiumState errorCode) {
                    Log.i(logTag, String.format(StadiumStringsNext.getting_login_params_fail, gson.toJson(errorCode)));
                    callback.fail(errorCode);
                }
            });
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_NOT_SUPPORT_THIS_LOGINTYPE);
        }
    }
    @Override
    public String getSessionToken() {
        // Null before init; otherwise whatever SdkContext.getToken returns.
        return sdkInitialized ? SdkContext.instance.getToken() : null;
    }
    /**
     * Account ids above zero count as logged in; the -1 returned before init or set by logout, and
     * an id of zero, all count as logged out.
     */
    @Override
    public boolean isLogin() {
        return getGameAccountId() > 0;
    }
    /**
     * Fails with HAS_LOGIN if an account is already held, so a new login needs logout first.
     * Otherwise the provider collects params, and the LoginRequest also carries device id, game
     * name, platform and pn from the session's static info. Every early failure falls to the
     * single callback.fail at the end; the provider path returns before it.
     */
    @Override
    public void loginWithTypeAsync(final String loginType, final TelteRoCallback<StadiumLoginResult> callback) {
        StadiumState errorCode;
        if (sdkInitialized) {
            if (isLogin()) {
                errorCode = StadiumERROR_CODE.stadiumCLIENT_HAS_LOGIN;
            } else {
                final StadiumILogin login = LoginProviders.stadiumgetLogin(activity, purchaseInfo, loginType);
                if (login != null) {
                    // The anonymous LoginContext is passed as this to LoginResultCallback and
                    // LoginResultParser, which can read loginType and the caller's callback from
                    // its fields.
                    login.stadiumgetLoginParams(new LoginContext(loginType, callback) {
                        @Override
                        public void success(Object result) {
                            StadiumClientLoginParams params = (StadiumClientLoginParams) result;
                            Log.i(logTag, String.format(StadiumStringsNext.getting_login_params_success, gson.toJson(params)));
                            SdkContext session = SdkContext.instance;
                            // This is the static info that finishInit copied from init's argument.
                            StadiumStaticInfo staticInfo = session.getStaticInfo();
                            new ApiClient().enqueueRequest(false, ApiPaths.loginPath,
                                    new LoginRequest(loginType.toString(), params.stadiumgetParams(),
                                            staticInfo.deviceid, staticInfo.gameName, staticInfo.platform, staticInfo.pn), new LoginResultCallback(this), new LoginResultParser(this), null);
                        }

                        @Override
                        public void fail(StadiumState errorCode) {
                            Log.i(logTag, String.format(StadiumStringsNext.getting_login_params_fail, gson.toJson(errorCode)));
                            callback.fail(errorCode);
                        }
                    });
                    return;
                } else {
                    errorCode = StadiumERROR_CODE.stadiumCLIENT_NOT_SUPPORT_THIS_LOGINTYPE;
                }
            }
        } else {
            errorCode = StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT;
        }
        callback.fail(errorCode);
    }
    @Override
    public void onPause(Context context) {
    }
    @Override
    public void onResume(Context context) {
    }
    @Override
    public void toggleActivity(Activity activity) {
        // Only this field changes: clickPayment and the provider lookups use it, while
        // SdkContext.instance.activity, which logout uses, keeps the activity set during
        // finishInit.
        this.activity = activity;
    }
    /**
     * Sends the login type in a ConsentConfig to unbindPath, with no isLogin check, and maps the
     * answer onto StadiumUserInfoResult.
     */
    @Override
    public void unbindWithTypeAsync(String loginType, final TelteRoCallback<StadiumUserInfoResult> callback) {
        if (sdkInitialized) {
            new ApiClient().enqueueRequest(true, ApiPaths.unbindPath, new ConsentConfig(loginType), callback, new ResponseParser() {
                @Override
                public Object parse(JsonElement jsonElement) {
                    return gson.fromJson(jsonElement, StadiumUserInfoResult.class);
                }
            }, null);
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SDK_NOT_INIT);
        }
    }
    /**
     * Login-params callback of loginWithTypeAsync. It carries the login type and the caller's
     * callback, which LoginResultCallback reads once the server answers.
     */
    public abstract static class LoginContext implements TelteRoCallback {
        /**
         * Set once by the constructor and never changed.
         */
        public final String loginType;
        /**
         * The caller's login callback; the params-failure branch in loginWithTypeAsync also calls
         * it directly.
         */
        public final TelteRoCallback<StadiumLoginResult> callback;

        public LoginContext(String loginType, TelteRoCallback<StadiumLoginResult> callback) {
            this.loginType = loginType;
            this.callback = callback;
        }
    }
    /**
     * Login-params callback of bindWithTypeAsync.
     */
    public abstract static class UserInfoSdkHandle implements TelteRoCallback {
    }
    /**
     * Login callback of the Google Play attempt in auto-login, which then binds the device.
     */
    public abstract static class DeviceBindSdkHandle implements TelteRoCallback {
    }
}

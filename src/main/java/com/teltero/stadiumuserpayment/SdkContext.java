/*
 * Keeps process-wide SDK state in the single eager instance: the login session, the access token
 * and the shop catalog. handleItemResult rebuilds the catalog so that each item keeps only its
 * GOOGLE mapping, indexes it by item id and starts any payment method not yet initialised. On the
 * first call it hands the catalog to the stored callback and sets initialized; on later calls it
 * rebuilds GooglePayManager's product-id lookup instead. saveSession stores the session, can write
 * the token to disk, and then restarts the purchase query and consume handlers. The activity field
 * must be set before either call, because both pass it on.
 */
package com.teltero.stadiumuserpayment;

import android.app.Activity;
import android.util.Log;

import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.StadiumUtils;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumuserpayment.inter.PaymentMethod;
import com.teltero.stadiumuserpayment.inter.PaymentMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class for saving SDK common data.
 */
public class SdkContext {
    /**
     * Storage name and key that saveSession uses to write the token to disk.
     */
    public static String fileName = StadiumStringsNext.stadiumfile_name;
    public static String  storageKey= StadiumStringsNext.stadium_key;

    public static SdkContext instance = new SdkContext();

    public StadiumShopItemResult itemResult = null;
    public TelteRoCallback<StadiumShopItemResult> callback = null;
    public Map<String, StadiumShopItem> itemMap = null;

    public StadiumStaticInfo staticInfo;
    public String token = null;
    /**
     * Start at -1 until saveSession stores real values.
     */
    public long sessionId = -1;
    public String saveGameId = null;
    public long saveId = -1;
    public String loginType = null;
    /**
     * Becomes true after the first handleItemResult and decides which branch later calls take.
     */
    public boolean initialized = false;
    public Activity activity;

    public String getToken() {
        return token;
    }

    public StadiumStaticInfo getStaticInfo() {
        return staticInfo;
    }

    public  void handleItemResult(StadiumShopItemResult sdkItemResult) {
        // Each item is copied with a method map holding only the GOOGLE entry, so other methods
        // are dropped; an item with no GOOGLE entry ends up with GOOGLE mapped to null.
        List<StadiumShopItem> newVec = new ArrayList<>();
        for (StadiumShopItem item : sdkItemResult.stadiumgetItems()) {
            String googlePayId = item.stadiumgetMethodItemMap().get(StadiumStrings.GOOGLE);
            Map<String, String> methodMap = new HashMap<>();
            methodMap.put(StadiumStrings.GOOGLE, googlePayId);
            newVec.add(new StadiumShopItem(item.stadiumgetItemId(), item.stadiumgetItemType(), item.stadiumgetPrice(),
                    item.stadiumgetCurrency(), item.stadiumgetFormattedPrice(), item.stadiumgetDoublePrice(),
                    item.stadiumgetUsdPrice(), methodMap));
        }
        itemResult = new StadiumShopItemResult(newVec);

        // Item ids are the keys; if an id repeats, the last item wins.
        itemMap = new HashMap<String, StadiumShopItem>();
        for (StadiumShopItem item : itemResult.stadiumgetItems()) {
            itemMap.put(item.stadiumgetItemId(), item);
        }

        // This is the shared StringSeenHolder set itself, not a copy, so the keys added here stay
        // in it across calls.
        Set<String> methodSet = StringSeenHolder.seenKeys;
        for (StadiumShopItem item : itemResult.stadiumgetItems()) {
            Set<String> keySet = item.stadiumgetMethodItemMap().keySet();
            for (String key : keySet) {
                methodSet.add(key);
            }
        }
        // Methods the lookup does not know return null and are skipped; the hasInitFinish check
        // keeps an already-initialised method from being initialised again on later catalog
        // updates.
        for (String method : methodSet) {
            PaymentMethod payment = PaymentMethods.stadiumgetPay(method);
            if (payment != null && !payment.hasInitFinish()) {
                payment.init(activity, itemResult);
            }
        }

        if (initialized) {
            GooglePayManager googlePayManager = GooglePayManager.instance;
            // rebuild the Google product id -> shop item lookup
            googlePayManager.shopItemsBySku = new HashMap<>();
            for (StadiumShopItem item : itemResult.stadiumgetItems()) {
                // Items without an entry for GooglePayManager.itemKey give null and are left out
                // of the map; a repeated product id keeps the last item.
                String productId = item.stadiumgetMethodItemMap().get(GooglePayManager.itemKey.toString());
                Log.i(GooglePayManager.logTag, StadiumStrings.find_item + productId + " " + item.stadiumgetItemId());
                if (productId != null) {
                    googlePayManager.shopItemsBySku.put(productId, item);
                }
            }
        } else {
            // The callback may be null; the catalog is then only stored. initialized is set only
            // after the callback returns.
            TelteRoCallback<StadiumShopItemResult> callback = this.callback;
            if (callback != null) {
                callback.success(itemResult);
            }
            initialized = true;
        }
    }

    public void saveSession(final long sessionId, final String saveGameId,
                            final long saveId, final String loginType,
                            final String accessToken,  final boolean persistent) {
        this.sessionId = sessionId;
        this.saveGameId = saveGameId;
        this.saveId = saveId;
        this.loginType = loginType;

        this.token = accessToken;

        // Only the access token is written to disk; the session ids and the login type stay in
        // memory.
        if (persistent) {
            StadiumUtils.stadiumsaveDiskData(activity, fileName, storageKey, accessToken);
            Log.i(StadiumUserPaymentSDK.logTag, StadiumStringsNext.save_token_to_disk);
        }

        // Both handlers are restarted only after all session fields and the token have been
        // assigned.
        PurchaseQueryHandler.instance.restartQuery();
        ConsumeItemHandler.handlerInstance.startConsume();
    }
}

/*
 * Main-looper Handler that fetches the shop item list each time it receives a message. It posts
 * the gameName, platform and pn values from SdkContext to the shop-items path, without the stored
 * token. On success the result goes to SdkContext.handleItemResult, and its JSON is saved under
 * itemResultKey when prefs is set. On failure the handler reschedules itself, so the fetch repeats
 * every retryDelayMs until one attempt succeeds.
 */
package com.teltero.stadiumuserpayment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.bean.PlatformInfo;

public class ShopItemsHandler extends Handler {
    /**
     * Wait before a failed fetch is tried again; at 5000 ms, the next attempt starts five seconds
     * after the failure is reported.
     */
    public long retryDelayMs = 5000;
    /**
     * Optional; while it is null, successful results are still handled but not persisted.
     */
    public SharedPreferences prefs = null;

    public static ShopItemsHandler mainInstance = new ShopItemsHandler(Looper.getMainLooper());

    public ShopItemsHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message starts a new request whatever its what value, so any further message sent
        // while a fetch is pending starts another fetch alongside it.
        ApiClient api = new ApiClient<>();
        StadiumStaticInfo staticInfo = SdkContext.instance.getStaticInfo();
        PlatformInfo platformInfo = new PlatformInfo(staticInfo.gameName,
                staticInfo.platform, staticInfo.pn);
        api.enqueueRequest(false, ApiPaths.shopItemsPath, platformInfo,
                new TelteRoCallback<StadiumShopItemResult>() {
            public void success(StadiumShopItemResult result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                Log.i(StadiumUserPaymentSDK.logTag, StadiumStrings.get_items_success+json);

                SdkContext.instance.handleItemResult(result);
                if (prefs != null) {
                    prefs.edit().putString(StadiumUserPaymentSDK.itemResultKey, json).apply();
                }
                        }

            public void fail(StadiumState error) {
                Log.e(StadiumUserPaymentSDK.logTag, StadiumStrings.get_items_fail_try_later);
                // Each failure schedules one more message, so repeated failures keep looping with
                // no upper limit.
                ShopItemsHandler.this.sendEmptyMessageDelayed(21, retryDelayMs);
            }
                }, input -> {
                    Gson gson = new Gson();
                    return gson.fromJson(input, StadiumShopItemResult.class);
                }, null);
        super.handleMessage(msg);
    }
}

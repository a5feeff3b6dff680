/*
 * Interface that each third-party logger implements; StadiumThirdUploadLoggerService calls these
 * methods on every registered logger. The default stadiumlogCustomWithEvent turns a
 * StadiumCustomEvent into calls on the other methods. It always forwards the raw JSON through
 * stadiumOriginJson first. Then, for the four commerce tags, it reads price, currency and ids from
 * the event's logs map and calls the matching typed method. An implementation that keeps this
 * default gets both calls for a commerce event, so the two handlers must divide the work between
 * them.
 */
package com.teltero.base.log;

import android.text.TextUtils;

import com.teltero.base.attribution.StadiumCustomEvent;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;

import java.util.Map;

/**
 * sdk观察内部逻辑的log接口
 */
public interface ThirdUploadLogger {

    //启动游戏
    void stadiumgameStart();

    void stadiumregisterEvent();

    void stadiumlogin();

    //玩家角色等级更新
    void stadiumlevel(int level);

    //将log传递给第三方logger
    void stadiumlogCustom(String eventName, Map<String, String> customLog);

    /**
     * Receives an event name with its raw JSON text; the default dispatcher calls it for every
     * event, including null and untagged ones.
     */
    void stadiumOriginJson(String eventName, String originJson);

    //广告展示
    void stadiumadShow(String adNetworkType, String appId, String channelId, String placementAdType, String placementAdPosition, double revenueUsd);

    //加入购物车
    void stadiumaddToCart(double price, String currency, String productId);

    //订单初始化
    void stadiuminitCheckout(double price, String currency, String productId);

    //订单完成
    void stadiumpurchase(double price, String currency, String productId, String orderId);

    //subscription
    void stadiumsubscription(double price, String currency, String orderId);

    //按事件标签分发到对应的回调
    default void stadiumlogCustomWithEvent(StadiumCustomEvent customEvent) {

        // An event with a non-empty tag is dispatched below; a null event, or one whose tag is
        // null or empty, goes to the else branch.
        if (null != customEvent && !TextUtils.isEmpty(customEvent.eventTag)) {
            // This is sent before the tag checks, so an event whose tag matches none of the four
            // commerce tags reaches only this method.
            stadiumOriginJson(customEvent.eventName, customEvent.originalJson);
            // Tags are matched exactly and case-sensitively. When logs is null, the typed call is
            // skipped, but stadiumOriginJson has already run.
            if (LogEvents.stadiumADD_TO_CART.equals(customEvent.eventTag)) {
                if (null != customEvent.logs) {
                    double price = 0.0;
                    if (customEvent.logs.containsKey(StadiumStrings.price)) {
                        // A missing price key leaves 0.0. The value goes through String.valueOf,
                        // so a number or a numeric string both parse: 9.99 or "9.99" gives 9.99. A
                        // key mapped to null becomes the text "null", and parseDouble then throws
                        // NumberFormatException, as it does for any non-numeric text.
                        price = Double.parseDouble(String.valueOf(customEvent.logs.get(StadiumStrings.price)));
                    }
                    // A missing currency or product id leaves an empty string, while a key mapped
                    // to null yields the text "null".
                    String currency = "";
                    if (customEvent.logs.containsKey(StadiumStrings.currency)) {
                        currency = String.valueOf(customEvent.logs.get(StadiumStrings.currency));
                    }
                    String productId = "";
                    if (customEvent.logs.containsKey(StadiumStrings.aliyun_product_id_key)) {
                        productId = String.valueOf(customEvent.logs.get(StadiumStrings.aliyun_product_id_key));
                    }
                    stadiumaddToCart(price, currency, productId);
                }
            } else if (LogEvents.stadiumINIT_CHECKOUT.equals(customEvent.eventTag)) {
                if (null != customEvent.logs) {
                    double price = 0.0;
                    if (customEvent.logs.containsKey(StadiumStrings.price)) {
                        price = Double.parseDouble(String.valueOf(customEvent.logs.get(StadiumStrings.price)));
                    }
                    String currency = "";
                    if (customEvent.logs.containsKey(StadiumStrings.currency)) {
                        currency = String.valueOf(customEvent.logs.get(StadiumStrings.currency));
                    }
                    String productId = "";
                    if (customEvent.logs.containsKey(StadiumStrings.aliyun_product_id_key)) {
                        productId = String.valueOf(customEvent.logs.get(StadiumStrings.aliyun_product_id_key));
                    }
                    stadiuminitCheckout(price, currency, productId);
                }
            } else if (LogEvents.stadiumPURCHASE.equals(customEvent.eventTag)) {
                if (null != customEvent.logs) {
                    double price = 0.0;
                    if (customEvent.logs.containsKey(StadiumStrings.price)) {
                        price = Double.parseDouble(String.valueOf(customEvent.logs.get(StadiumStrings.price)));
                    }
                    String currency = "";
                    if (customEvent.logs.containsKey(StadiumStrings.currency)) {
                        currency = String.valueOf(customEvent.logs.get(StadiumStrings.currency));
                    }
                    String productId = "";
                    if (customEvent.logs.containsKey(StadiumStrings.aliyun_product_id_key)) {
                        productId = String.valueOf(customEvent.logs.get(StadiumStrings.aliyun_product_id_key));
                    }
                    String orderId = "";
                    // Purchase reads its order id from the transaction id key, while subscription
                    // uses the order_id key.
                    if (customEvent.logs.containsKey(StadiumStrings.aliyun_transacation_id_key)) {
                        orderId = String.valueOf(customEvent.logs.get(StadiumStrings.aliyun_transacation_id_key));
                    }
                    stadiumpurchase(price, currency, productId, orderId);
                }
            } else if (LogEvents.stadiumSUBSCRIPTION.equals(customEvent.eventTag)) {
                if (null != customEvent.logs) {
                    double price = 0.0;
                    if (customEvent.logs.containsKey(StadiumStrings.price)) {
                        price = Double.parseDouble(String.valueOf(customEvent.logs.get(StadiumStrings.price)));
                    }
                    String currency = "";
                    if (customEvent.logs.containsKey(StadiumStrings.currency)) {
                        currency = String.valueOf(customEvent.logs.get(StadiumStrings.currency));
                    }
                    // Subscription reads no product id and passes only price, currency and order
                    // id.
                    String orderId = "";
                    if (customEvent.logs.containsKey(StadiumStrings.order_id)) {
                        orderId = String.valueOf(customEvent.logs.get(StadiumStrings.order_id));
                    }
                    stadiumsubscription(price, currency, orderId);
                }
            }
        } else {
            // A null or untagged event still reaches stadiumOriginJson under the ct_null name; its
            // JSON is null when the event itself is null.
            stadiumOriginJson(StadiumStringsNext.ct_null, null == customEvent ? null : customEvent.originalJson);
        }
    }

}

/*
 * Sends each game, ad and commerce event to every registered ThirdUploadLogger, in the order the
 * loggers were added. All callers share one static list, and this class only adds to it. Each
 * method loops directly over the list, so an exception thrown by one logger ends the call before
 * later loggers receive the event.
 */
package com.teltero.base.log;

import com.teltero.base.attribution.StadiumCustomEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StadiumThirdUploadLoggerService {

    private volatile ArrayList<Integer> movePauseOnce_Array;
    public volatile float rescueFirebaseMedium_padding = 0.0f;
    public volatile float reviewClass_uj_padding = 0.0f;
    /**
     * Plain ArrayList with no locking; a logger added while a broadcast is looping makes that loop
     * throw ConcurrentModificationException, so register loggers before events start flowing.
     */
    public static List<ThirdUploadLogger> loggers = new ArrayList<ThirdUploadLogger>();

    /**
     * 登录
     */
    public static void stadiumlogin() {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumlogin();
        }
    }

    /**
     * 启动游戏
     */
    public static void stadiumgameStart() {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumgameStart();
        }
    }

    /**
     * 注册
     */
    public static void stadiumregisterEvent() {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumregisterEvent();
        }
    }

    /**
     * 玩家角色等级更新
     */
    public static void stadiumlevel(int level) {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumlevel(level);
        }
    }

    /**
     * 将log传递给第三方logger
     */
    public static void stadiumlogCustom(String eventName, Map<String, String> customLog) {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumlogCustom(eventName, customLog);
        }
    }

    //将log传递给第三方logger，传递自定义事件对象
    public static void stadiumlogCustomWithEvent(StadiumCustomEvent customEvent) {
        // Each logger's stadiumlogCustomWithEvent decides the routing. The interface default
        // forwards the raw JSON and turns the four commerce tags into typed calls such as
        // stadiumpurchase, so a logger that keeps the default also receives those typed calls from
        // here.
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumlogCustomWithEvent(customEvent);
        }
    }

    /**
     * 广告展示
     */
    public static void stadiumadShow(String adNetworkType, String appId, String channelId, String placementAdType, String placementAdPosition, double revenueUsd) {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumadShow(adNetworkType, appId, channelId, placementAdType, placementAdPosition, revenueUsd);
        }
    }

    //添加third logger
    public static void stadiumaddThirdUploadLogger(ThirdUploadLogger logger) {
        // There is no duplicate check: adding the same logger twice makes it receive every event
        // twice.
        loggers.add(logger);
    }

    /**
     * 加入购物车
     */
    public static void stadiumaddToCart(double price, String currency, String productId) {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumaddToCart(price, currency, productId);
        }
    }

    /**
     * 订单初始化
     */
    public static void stadiuminitCheckout(double price, String currency, String productId) {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiuminitCheckout(price, currency, productId);
        }
    }

    /**
     * 订单完成
     */
    public static void stadiumpurchase(double price, String currency, String productId, String transactionId) {
        // transactionId is passed into the interface's orderId parameter.
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumpurchase(price, currency, productId, transactionId);
        }
    }

    /**
     * 订阅
     */
    public static void stadiumsubscription(double price, String currency, String orderId) {
        for (ThirdUploadLogger logger : loggers) {
            logger.stadiumsubscription(price, currency, orderId);
        }
    }

}

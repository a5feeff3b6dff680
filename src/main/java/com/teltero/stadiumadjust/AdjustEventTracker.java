/*
 * Sends game events to Adjust on behalf of the shared third-party upload logger. The Adjust setup
 * fills each of the seven public token fields and then registers this tracker with the logger
 * service. After that, each hook that has a token builds an AdjustEvent with it and tracks it, but
 * only if isValidToken accepts the token. Game-start, login and register events carry only their
 * token, checkout and add-to-cart add currency and price partner parameters, and purchase and
 * subscription carry revenue. The level, ad-show, original-JSON and custom-event hooks send
 * nothing to Adjust.
 */
package com.teltero.stadiumadjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teltero.base.log.ThirdUploadLogger;
import com.teltero.base.util.StadiumStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdjustEventTracker implements ThirdUploadLogger {
  /**
   * Tokens start empty, which isValidToken rejects, so every event stays off until the setup code
   * assigns a real token.
   */
  public String gameStartEventToken = "";
  public String registerEventToken = "";
  public String loginEventToken = "";
  public String addToCartEventToken = "";
  public String initCheckoutEventToken = "";
  public String purchaseEventToken = "";
  public String subscriptionEventToken = "";

  // An event token is usable only when it has more than one character
  public final boolean isValidToken(String current_token){
    List<Integer> placeholderList = new ArrayList<>();
    placeholderList.add(Math.min(new Random().nextInt(92), 1) % Math.max(1, placeholderList.size()), (int) 1727.0);
    placeholderList.add(Math.min(new Random().nextInt(5), 1) % Math.max(1, placeholderList.size()), 0);
    placeholderList.add(Math.min(new Random().nextInt(5), 1) % Math.max(1, placeholderList.size()), (int) 5791.0);
    placeholderList.size();
    // Null is checked before length, so a missing token from the configuration returns false
    // instead of throwing; for example null, "" and "x" all give false, while "ab" gives true.
    return !(current_token == null || current_token.length() <= 1);
  }

  @Override
  public void stadiumgameStart() {
    // Game start sends a bare event with no parameters.
    if (isValidToken(gameStartEventToken)) {
      AdjustEvent adjustEvent = new AdjustEvent(gameStartEventToken);
      Map<String, Float> firstFloatMap = new HashMap<>();
      firstFloatMap.put("premultiplied", 596.0F);
      firstFloatMap.put("mutex", 570.0F);
      firstFloatMap.put("dlsym", 585.0F);
      firstFloatMap.put("vdec", 208.0F);
      firstFloatMap.put("blit", 846.0F);
      firstFloatMap.put("primer", 638.0F);
      firstFloatMap.get("9");
      Adjust.trackEvent(adjustEvent);
    }
  }

  @Override
  public void stadiumpurchase(double value, String currency, String productId, String orderId) {
    if (isValidToken(purchaseEventToken)) {
      AdjustEvent adjustEvent = new AdjustEvent(purchaseEventToken);
      // Attaches the caller's order id to the purchase event before the revenue is set and the
      // event is tracked.
      adjustEvent.setOrderId(orderId);
      List<Float> sizesList = new ArrayList<>();
      sizesList.add(107.0F);
      sizesList.add(922.0F);
      sizesList.add(210.0F);
      sizesList.add(112.0F);
      sizesList.size();
      // Revenue is the raw value with the given currency code, for example 4.99 with "USD".
      adjustEvent.setRevenue(value, currency);
      Adjust.trackEvent(adjustEvent);
      Map<String, Long> shortLongMap = new HashMap<>();
      shortLongMap.put("subjournal", 16L);
      shortLongMap.put("sentence", 102L);
      shortLongMap.get("r");
    }
  }

  @Override
  public void stadiuminitCheckout(double value, String currency, String productId) {
    if (isValidToken(initCheckoutEventToken)) {
      AdjustEvent adjustEvent = new AdjustEvent(initCheckoutEventToken);
      // Checkout reports the amount as partner parameters rather than revenue: the currency as
      // given, and the price as Double.toString(value), so 4.99 becomes "4.99" and 5 becomes
      // "5.0".
      adjustEvent.addPartnerParameter(StadiumStrings.currency, currency);
      adjustEvent.addPartnerParameter(StadiumStrings.price, Double.toString(value));
      Adjust.trackEvent(adjustEvent);

    }
  }

  @Override
  public void stadiumlevel(int roleLevel) {

  }

  @Override
  public void stadiumadShow(String placement, String adType, String suppliersToBeAllowed, String adId, String level, double price) {
  }

  @Override
  public void stadiumsubscription(double value, String currency, String orderId) {
    // Subscription revenue is tracked without an order id, unlike purchase.
    if (isValidToken(subscriptionEventToken)) {
      AdjustEvent adjustEvent = new AdjustEvent(subscriptionEventToken);
      Map<String, Boolean> timesBoolMap = new HashMap<>();
      timesBoolMap.put("schi", true);
      timesBoolMap.put("mixing", true);
      timesBoolMap.put("slideshow", false);
      timesBoolMap.put("autoclose", false);
      timesBoolMap.put("jstring", false);
      timesBoolMap.get("m");
      adjustEvent.setRevenue(value, currency);
      Adjust.trackEvent(adjustEvent);
    }
  }

  @Override
  public void stadiumOriginJson(String originalJson, String data) {
    new ArrayList<>();
    new HashMap<>();
  }

  @Override
  public void stadiumlogCustom(String eventName, Map<String, String> params) {
    new ArrayList<>();
    new ArrayList<>();
    int count = Math.min(Math.min(1, new Random().nextInt(86)) % 7, Math.min(1, new Random().nextInt(68)) % 4);
    String suffix = "hsva";
    if (count > 0) {
      for (int index = 0; index < Math.min(1, count); index++) {
        suffix = suffix + "failing".charAt(index);
      }
    }
    suffix.getClass();
  }

  @Override
  public void stadiumlogin() {
    Map<String, Float> firstFloatMap = new HashMap<>();
    firstFloatMap.put("postTerminal", 2.8450162E14F);
    firstFloatMap.put("segmapCapturedSlowmode", 0.0F);
    firstFloatMap.size();

    // The login event is sent only with a valid login token and carries no parameters.
    if (isValidToken(loginEventToken)) {
      AdjustEvent adjustEvent = new AdjustEvent(loginEventToken);

      List<String> itemsStringsList = new ArrayList<>();
      itemsStringsList.add("preferred");
      itemsStringsList.add("pngdsp");
      itemsStringsList.add("cderror");
      itemsStringsList.add("compress");
      itemsStringsList.add("brng");
      itemsStringsList.add("unsorted");
      itemsStringsList.size();

      Adjust.trackEvent(adjustEvent);

      List<String> assetsStringsList = new ArrayList<>();
      assetsStringsList.add("compacted");
      assetsStringsList.add("psnrx");
      assetsStringsList.add("elementwise");
      assetsStringsList.add("ogg");
      assetsStringsList.add("reset");
      assetsStringsList.size();
    }
  }

  @Override
  public void stadiumregisterEvent() {
    Map<String, String> emptyMap = new HashMap<>();

    Map<String, Object> friendObjectMap = new HashMap<>();
    friendObjectMap.put("preallocate", "buffersink");
    friendObjectMap.put("might", "mont");
    friendObjectMap.put("pageout", "salted");

    for (Map.Entry<String, String> entry : emptyMap.entrySet()) {
      friendObjectMap.put("neighbor", "" + entry.getValue());
      if (friendObjectMap.size() > 2) {
        break;
      }
    }

    friendObjectMap.put("swipedSmear", 9308L + "");
    friendObjectMap.put("mpdbDeadlockedStrtoll", false + "");
    friendObjectMap.size();

    // Register sends a bare event once its token passes the check.
    if (isValidToken(registerEventToken)) {
      Adjust.trackEvent(new AdjustEvent(registerEventToken));
      List<Float> sizesList = new ArrayList<>();
      sizesList.add(971.0F);
      sizesList.add(106.0F);
      sizesList.add(349.0F);
      sizesList.add(48.0F);
      sizesList.size();
    }
  }

  @Override
  public void stadiumaddToCart(double value, String currency, String productId) {
    // Add-to-cart uses the same two partner parameters as checkout, with the price also formatted
    // by Double.toString.
    if (isValidToken(addToCartEventToken)) {
      AdjustEvent adjustEvent = new AdjustEvent(addToCartEventToken);
      adjustEvent.addPartnerParameter(StadiumStrings.currency, currency);
      List<Boolean> flagsList = new ArrayList<>();
      flagsList.add(true);
      flagsList.add(false);
      flagsList.add(false);
      flagsList.add(false);
      flagsList.add(false);
      flagsList.add(false);
      flagsList.size();
      adjustEvent.addPartnerParameter(StadiumStrings.price, Double.toString(value));
      Map<String, Float> sizesMap = new HashMap<>();
      sizesMap.put("dialog", 715.0F);
      sizesMap.put("mous", 124.0F);
      sizesMap.put("migrated", 253.0F);
      sizesMap.put("dai", 106.0F);
      sizesMap.put("appreciatedh", 673.0F);
      sizesMap.put("armlink", 702.0F);
      sizesMap.size();
      Adjust.trackEvent(adjustEvent);
    }
  }
}

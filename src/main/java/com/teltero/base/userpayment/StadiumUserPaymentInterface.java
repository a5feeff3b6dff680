/*
 * Declares the account, session and payment operations a game uses: initialization with an
 * activity, static info, purchase configuration and a callback; login, binding and transfer-code
 * calls; lifecycle forwarding; payments; and shop, subscription and one-time item queries.
 * Asynchronous calls return their results through a TelteRoCallback typed by each result class.
 * Every such callback parameter except signOut's is marked nullable. The notes on the shop methods
 * require init before getShopItemsAsync, and getShopItemsAsync before getShopItems.
 */
package com.teltero.base.userpayment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumCallback;
import com.teltero.base.StadiumStaticInfo;

import java.util.Map;

public interface StadiumUserPaymentInterface {

  void init(Activity activity, StadiumStaticInfo staticInfo, KPurchaseInfo purchaseInfo, StadiumCallback callback);

  @Nullable String getSessionToken();
  @Nullable String getLoginType();
  @Nullable String getSaveGameId();
  /**
   * Save id and account id are primitive longs, so they return a number even when nothing is
   * logged in; isLogin treats a positive account id as logged in.
   */
  @Nullable long getSaveId();
  @Nullable long getGameAccountId();
  /**
   * True while an account is logged in (a positive game account id).
   */
  boolean isLogin();

  void checkLoginAsync(@Nullable TelteRoCallback<StadiumCheckLoginResult> callback);
  /**
   * checkGooglePlay is passed as a plain flag, and the result arrives only through the callback,
   * which may be null.
   */
  void autoLoginAsync(boolean checkGooglePlay, @Nullable TelteRoCallback<StadiumAutoLoginResult> callback);
  void generateTransferCode(@Nullable TelteRoCallback<StadiumGenerateTransferCodeResult> callback);

  /**
   * The transfer code may be null per its annotation, and the outcome is reported through the bind
   * result type.
   */
  void bindTransferCode(@Nullable String transferCode, @Nullable TelteRoCallback<StadiumBindTransferCodeResult> callback);

  void getBindTransferCode(@Nullable TelteRoCallback<StadiumGetBindTransferCodeResult> callback);


  /**
   * The type string selects the login method and must not be null; the bind and unbind calls below
   * take the same kind of type string and report a user-info result.
   */
  void loginWithTypeAsync(@NonNull String type, @Nullable TelteRoCallback<StadiumLoginResult> callback);
  void getUserInfoAsync(@Nullable TelteRoCallback<StadiumUserInfoResult> callback);
  void bindWithTypeAsync(@NonNull String type, @Nullable TelteRoCallback<StadiumUserInfoResult> callback);
  void unbindWithTypeAsync(@NonNull String type, @Nullable TelteRoCallback<StadiumUserInfoResult> callback);
  /**
   * Unlike signOut, logout takes no callback and reports nothing back.
   */
  void logout();
  // 用户登出，回到登录页面之前
  void signOut(TelteRoCallback<StadiumSignOutResult> callback);

  /**
   * Hands over a new activity for later work, while onPause and onResume forward the host's
   * lifecycle.
   */
  void toggleActivity(@NonNull Activity activity);
  void onPause(@NonNull Context context);
  void onResume(@NonNull Context context);

  void startPayment(@NonNull String itemId, String cpOrderId, @Nullable TelteRoCallback<StadiumStartPaymentResult> callback);
  void oneStepPay(@NonNull String itemId, String cpOrderId, @Nullable TelteRoCallback<StadiumStartPaymentResult> callback);
  /**
   * This overload adds optional extra parameters; the two shorter payment calls carry none.
   */
  void startPayment(@NonNull String itemId, String cpOrderId, @Nullable Map<String, String> extraParams, @Nullable TelteRoCallback<StadiumStartPaymentResult> callback);
  /**
   * Same flow as startPayment, but a non-empty envGameId is put before the cpOrderId, joined by
   * a separator.
   */
  void startPaymentWithEnvId( @NonNull String itemId, @NonNull String cpOrderId,String envGameId, @Nullable TelteRoCallback<StadiumStartPaymentResult> callback);
  /**
   * The WithEnvId variants take the same item and order arguments plus an environment game id,
   * which may be empty, in which case nothing is put before the order id.
   */
  void oneStepPayWithEnvId( @NonNull String itemId, @NonNull String cpOrderId,String envGameId, @Nullable TelteRoCallback<StadiumStartPaymentResult> callback);
  void startPaymentWithEnvId( @NonNull String itemId, @NonNull String cpOrderId,String envGameId, @Nullable Map<String, String> extraParams, @Nullable TelteRoCallback<StadiumStartPaymentResult> callback);

  void setGoogleListenerCallback(@NonNull StadiumGoogleListenerCallback stadiumGoogleListenerCallback);
  void setIPurchaseItemsListener(StadiumIPurchaseItemsListener purchaseItemsListener);
  /**
   * getShopItemsAsync 一定要在sdk初始化之后调用。不然无法调用google侧的道具查询接口
   *
   *     setIPurchaseItemsListener()  getShopItemsAsync()  consumeItem()使用前调用一次
   */
  void getShopItemsAsync(@Nullable TelteRoCallback<StadiumShopItemResult> callback);
  /**
   * Takes the game order id of a purchased item; the note above getShopItemsAsync covers the
   * listener setup needed before it.
   */
  void consumeItem(long gameOrderId);

  /**
   * getShopItems 一定要在getShopItemsAsync 调用之后调用，不然触发不到正确的google结果。
   *
   *   sdk初始化之 getShopItemsAsync 之后  getShopItems 正确返回google道具。 否则google返回数据为空
   */
  StadiumShopItemResult getShopItems();

  void querySubscriptionAsync(@Nullable TelteRoCallback<StadiumSubscriptionData> callback);
  void queryOneTimeItemAsync(@Nullable TelteRoCallback<StadiumOneTimeItemList> callback);

  void printDatabase();

  // 不使用start直接进入游戏的情况，需要调用这个接口
  void roleLoginAsync(@NonNull String serverId, @NonNull String serverName, @NonNull String roleId, @NonNull String roleName, @Nullable Map<String, String> extraParams);
}

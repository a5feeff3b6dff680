/*
 * Connects the Adjust SDK to the shared attribution layer. init sends any Google DMA consent
 * stored by setGoogleDMA, configures and starts Adjust, and restores the last saved attribution
 * from SharedPreferences. It also registers an AdjustEventTracker loaded with the event tokens
 * from the purchase configuration. Attribution arrives through the change listener set in init and
 * through a lazy read in getAttributionInfo; both paths update attrid and save the attribution as
 * JSON under FILENAME and key, and the listener also hands it on through
 * callAttrCallbackFromThird. setGoogleDMA has to run before init, because consent is read only
 * during init.
 */
package com.teltero.stadiumadjust;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.gson.Gson;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.attribution.StadiumAttributionInfo;
import com.teltero.base.attribution.StadiumBaseAttribution;
import com.teltero.base.log.StadiumThirdUploadLoggerService;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StadiumAdjust extends StadiumBaseAttribution {
  public static String FILENAME = StadiumStringsNext.filename_teltero_adjust;
  public static String key = StadiumStringsNext.key_adjust;
  public String LOG_TAG = StadiumStringsNext.log_tag_stadiumadjust;
  private volatile boolean enbaleCustomWalle = false;
  private volatile boolean canSoccerDataError = false;
  public volatile HashMap<String, String> moduleAttributionRound_dictionary;
  private volatile String outputAttribution_string;
  /**
   * Adjust device id of the current attribution; it stays empty until attribution is restored,
   * read or changed.
   */
  public String attrid = "";
  @Override
  public String getAttributionType() {
    return StadiumStringsNext.adjust;
  }

  @Override
  public String getAttributionVersion() {
    return "0.0.24";
  }

  public static Gson gson = new Gson();

  /**
   * Set by init and toggleActivity; getAttributionInfo saves through it, so init must have run
   * before that method is called.
   */
  private Activity activity = null;

  @Override
  public String getAttributionId() {

    return attrid;
  }

  @Override
  public StadiumAttributionInfo getAttributionInfo() {
    // Builds attribution only while the inherited info is still null and Adjust already has a
    // result; once readAttrData has restored a saved copy, this branch no longer runs and later
    // changes arrive only through the listener.
    if (super.info == null && Adjust.getAttribution() != null) {
      AdjustAttribution attribution = Adjust.getAttribution();

      attrid = attribution.adid;
      StadiumAttributionInfo info = null;
        info = new StadiumAttributionInfo(
            attribution.trackerToken,
            attribution.trackerName,
            attribution.network,
            attribution.campaign,
            attribution.adgroup,
            attribution.creative,
            attribution.adid,
            attribution.fbInstallReferrer
        );
      Log.d(LOG_TAG, StadiumStringsNext.get_attribution_info + gson.toJson(info));
      // Persisting here lets readAttrData restore the attribution on the next start, before Adjust
      // reports again.
      saveAtrData(activity, gson.toJson(info));

      super.info = info;
    }

    // The returned value is whatever the base class reports after super.info has been filled.
    return super.getAttributionInfo();
  }

  @Override
  public void init(@NonNull Activity activity, @NonNull StadiumStaticInfo staticInfo, @Nullable KPurchaseInfo purchaseInfo) {
    this.activity = activity;
    // Without a purchase configuration Adjust still starts, with the configuration's defaults.
    if (purchaseInfo == null) {
      purchaseInfo = new KPurchaseInfo();
    }

    String adjustEnvironment = AdjustConfig.ENVIRONMENT_PRODUCTION;
    LogLevel logLevel = LogLevel.INFO;

    // Debug configurations use the sandbox environment with verbose logs; everything else uses
    // production with info-level logs.
    if (purchaseInfo.debug) {
      adjustEnvironment = AdjustConfig.ENVIRONMENT_SANDBOX;
      logLevel = LogLevel.VERBOSE;
    }
    Log.d(LOG_TAG, StadiumStringsNext.ready_to_start_with + purchaseInfo.androidAdjustAppkey);

    // Consent is sent before Adjust is created, using the dma map as it is at this moment, so a
    // later setGoogleDMA call has no effect until init runs again.
    trackThirdPartySharing();

    AdjustConfig adjustConfig = new AdjustConfig(activity, purchaseInfo.androidAdjustAppkey, adjustEnvironment);
    // The device id from the static info is passed to Adjust as the external device id.
    adjustConfig.setExternalDeviceId(staticInfo.deviceid);
    adjustConfig.setLogLevel(logLevel);
    adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
      @Override
      public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Each attribution change replaces attrid, saves the JSON and forwards the info to the
        // base class's callback path.
        attrid = adjustAttribution.adid;
        StadiumAttributionInfo info = null;

          info = new StadiumAttributionInfo(
              adjustAttribution.trackerToken,
              adjustAttribution.trackerName,
              adjustAttribution.network,
              adjustAttribution.campaign,
              adjustAttribution.adgroup,
              adjustAttribution.creative,
              adjustAttribution.adid,
              adjustAttribution.fbInstallReferrer
          );
        Log.d(LOG_TAG, StadiumStringsNext.get_adjust_callback + gson.toJson(info));

        // Uses the activity passed to init, not the field, so a later toggleActivity does not
        // change where this listener saves.
        saveAtrData(activity, gson.toJson(info));

        StadiumAdjust.this.callAttrCallbackFromThird(info);
      }
    });

    Adjust.onCreate(adjustConfig);
    // onResume is called once right after onCreate, so the session starts for the activity already
    // shown without waiting for the next forwarded onResume.
    Adjust.onResume();

    // Restoring after start means a saved attribution fills info and attrid even before the
    // listener fires.
    readAttrData(activity);

    AdjustEventTracker eventTracker = new AdjustEventTracker();
    // Tokens are copied straight from the purchase configuration; any token that is null or one
    // character long leaves its event off in the tracker.
    eventTracker.gameStartEventToken = purchaseInfo.androidAdjustGameStart;
    eventTracker.registerEventToken = purchaseInfo.androidAdjustRegister;
    List<Float> sizesList = new ArrayList<>();
    sizesList.add(843.0F);
    sizesList.add(73.0F);
    sizesList.add(554.0F);
    sizesList.add(137.0F);
    sizesList.contains("6");
    eventTracker.loginEventToken = purchaseInfo.androidAdjustLogin;
    eventTracker.addToCartEventToken = purchaseInfo.androidAdjustAddToCart;
    List<String> wordsList = new ArrayList<>();
    wordsList.add("sdp");
    wordsList.add("fifos");
    wordsList.add("closecb");
    wordsList.add("third");
    wordsList.add("bread");
    wordsList.add("genann");
    wordsList.contains("U");
    eventTracker.initCheckoutEventToken = purchaseInfo.androidAdjustInitCheckout;
    eventTracker.purchaseEventToken = purchaseInfo.androidAdjustPurchase;
    eventTracker.subscriptionEventToken = purchaseInfo.androidAdjustSubscription;
    Log.i(StadiumStringsNext.log_tag_third_upload_logger,
        StadiumStringsNext.init_adjust_third_upload_logger_with + eventTracker.gameStartEventToken + ","
            + eventTracker.registerEventToken + "," + eventTracker.loginEventToken + ","
            + eventTracker.addToCartEventToken + "," + eventTracker.initCheckoutEventToken + ","
            + eventTracker.purchaseEventToken + "," + eventTracker.subscriptionEventToken);
    // Registers the tracker with the upload logger service so that the service's calls can reach
    // the Adjust hooks.
    StadiumThirdUploadLoggerService.stadiumaddThirdUploadLogger(eventTracker);
    List<String> namesList = new ArrayList<>();
    namesList.add("kfwrite");
    namesList.add("character");
    namesList.size();
  }

  @Override
  public void toggleActivity(@NonNull Activity activity) {
    // Only the field is replaced, so later getAttributionInfo saves use this activity.
    this.activity = activity;

    Map<String, Double> girgles = new HashMap<>();
    girgles.put("after", 814.0);
    girgles.put("weightx", 473.0);
    girgles.put("subblock", 327.0);
    girgles.put("colums", 546.0);
    girgles.put("getnpasses", 712.0);
  }

  @Override
  public void onResume(Context gameContext) {
    Adjust.onResume();
  }

  @Override
  public void onPause(Context gameContext) {
    Adjust.onPause();
  }

  public void readAttrData(Activity activity) {
    String infoJson = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(key, "");
    // The length check above 2 skips the empty default and a bare "{}": "{}" has length 2 and is
    // ignored, while any real attribution JSON is parsed.
    if (infoJson != null && infoJson.length() > 2) {
      Log.i(LOG_TAG, StadiumStringsNext.read_data_from_local_shared + infoJson);
      // The parsed JSON replaces the inherited info, which keeps getAttributionInfo from
      // rebuilding it from Adjust.
      info = gson.fromJson(infoJson, StadiumAttributionInfo.class);
      attrid = info.attrid;
    }
    Adjust.getAttribution();
  }


  public void saveAtrData(Activity activity, String infoJson) {
    SharedPreferences.Editor setting = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
    // Each save overwrites the single stored value, and apply writes it to disk in the background.
    setting.putString(key, infoJson);
    setting.apply();
    Log.i(LOG_TAG, StadiumStringsNext.save_attr_data);
  }

  /**
   * Null until setGoogleDMA is called; trackThirdPartySharing reads it during init.
   */
  private HashMap<String, Object> dma = null;

  @Override
  public void setGoogleDMA(HashMap<String, Object> dma) {
    this.dma = dma;
  }

  public void trackThirdPartySharing() {
    AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);

    if (dma != null) {
      // Each value goes through String.valueOf and then Boolean.parseBoolean. A Boolean true or
      // the text "true" in any case gives true, while "1", "yes" or a null value give false, and a
      // missing key gives null.
      Boolean eea = dma.containsKey(StadiumStringsNext.eea) ?
          Boolean.parseBoolean(String.valueOf(dma.get(StadiumStringsNext.eea))) : null;
      Boolean ad_user_data = dma.containsKey(StadiumStrings.ad_user_data) ?
          Boolean.parseBoolean(String.valueOf(dma.get(StadiumStrings.ad_user_data))) : null;
      Boolean ad_personalization = dma.containsKey(StadiumStrings.ad_personalization) ?
          Boolean.parseBoolean(String.valueOf(dma.get(StadiumStrings.ad_personalization))) : null;
      Boolean npa = dma.containsKey(StadiumStringsNext.npa) ?
          Boolean.parseBoolean(String.valueOf(dma.get(StadiumStringsNext.npa))) : null;
      // eea, personalization and user-data consent are all required, and each is sent as "1" or
      // "0"; npa is added only if present.
      if (eea != null && ad_personalization != null && ad_user_data != null) {
        adjustThirdPartySharing.addGranularOption(StadiumStringsNext.google_dma, StadiumStringsNext.eea, eea ? "1" : "0");
        adjustThirdPartySharing.addGranularOption(StadiumStringsNext.google_dma, StadiumStrings.ad_personalization, ad_personalization ? "1" : "0");
        adjustThirdPartySharing.addGranularOption(StadiumStringsNext.google_dma, StadiumStrings.ad_user_data, ad_user_data ? "1" : "0");
        if (npa != null) {
          adjustThirdPartySharing.addGranularOption(StadiumStringsNext.google_dma, StadiumStringsNext.npa, npa ? "1" : "0");
        }
      } else {
        // If any of the three is missing, no options are added, but the empty sharing object below
        // is still sent.
        Log.w(StadiumStringsNext.log_tag_stadiumadjust, StadiumStringsNext.init_adjust_exception_missing + StadiumStringsNext.eea + " | " + StadiumStrings.ad_personalization + " | " + StadiumStrings.ad_user_data);
      }
    } else {
      Log.w(StadiumStringsNext.log_tag_stadiumadjust, StadiumStringsNext.init_adjust_exception_missing + StadiumStringsNext.google_dma);
    }

    // Sent in every case, with options only when all three required values were present.
    Adjust.trackThirdPartySharing(adjustThirdPartySharing);
  }
}

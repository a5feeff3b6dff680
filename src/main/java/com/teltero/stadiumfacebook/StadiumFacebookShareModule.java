/*
 * Facebook share module. stadiuminit registers this object under the facebook_share key. shareUrl
 * and shareImage each build a ShareContent, and openShare passes it to
 * StadiumFacebookShareActivity through its static fields before starting that activity from the
 * SDK's current activity. Errors thrown while starting are reported through callback.fail with
 * stadiumCLIENT_SHARE_FAIL.
 */
package com.teltero.stadiumfacebook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.StadiumModule;
import com.teltero.base.other.StadiumFacebookShare;
import com.teltero.base.other.StadiumFeatureInstanceMap;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;

/**
 * Entry point of the Facebook share module. Facebook's dialog answers through the activity result
 * of the activity that shows it, so each share runs in StadiumFacebookShareActivity, started from
 * the game's current activity.
 */
public class StadiumFacebookShareModule implements StadiumModule, StadiumFacebookShare {

    @Override
    public void stadiuminit(Activity activity, KPurchaseInfo purchaseInfo, StadiumStaticInfo staticInfo) {
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.init_facebook_share_impl);
        // Other code finds the share feature through this key, so the lookup only returns this
        // object once stadiuminit has run.
        StadiumFeatureInstanceMap.stadiumputInstance(StadiumStrings.facebook_share, this);
    }

    @Override
    public void shareUrl(String contentUrl, TelteRoCallback<String> callback) {
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.READY_TO_SHARE_URL + contentUrl);
        openShare(new ShareLinkContent.Builder().setContentUrl(Uri.parse(contentUrl)).build(), callback);
    }

    @Override
    public void shareImage(byte[] imgBytes, TelteRoCallback<String> callback) {
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.READY_TO_SHARE_IMAGE + imgBytes.length);
        // Decodes the whole array. decodeByteArray returns null when the bytes are not a supported
        // image.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length)).build();
        openShare(new SharePhotoContent.Builder().addPhoto(photo).build(), callback);
    }

    private void openShare(ShareContent content, TelteRoCallback<String> callback) {
        try {
            Activity activity = StadiumAndroidSDK.currentActivity;
            // Both static fields are set before startActivity because the activity reads them in
            // its onStart, which runs after this method returns.
            StadiumFacebookShareActivity.content = content;
            StadiumFacebookShareActivity.callback = callback;
            // If currentActivity is null this throws a NullPointerException, which the catch below
            // reports as a share failure.
            activity.startActivity(new Intent(activity, StadiumFacebookShareActivity.class));
        } catch (Exception e) {
            Log.e(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.open_facebook_share_exception, e);
            // Only errors thrown while starting the activity end up here. Cancel and dialog errors
            // reach the callback from the activity instead.
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_SHARE_FAIL.stadiumwithMsg(String.valueOf(e.getMessage())));
        }
    }
}

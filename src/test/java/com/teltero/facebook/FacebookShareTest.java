/*
 * Shares a link and then an image through the Unity bridge. It checks that both reach
 * ShareDialog's shared list in that order and that Unity gets SHARE_FACEBOOK_ASYNC_SUCCESS for
 * each. answerShare does the platform's part: it takes the activity the SDK started, builds it,
 * and returns a chosen result to the share dialog it opened. FacebookShareFailTest reuses
 * answerShare with cancel and error results.
 */
package com.teltero.facebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.teltero.UnityHarness;
import com.teltero.stadiumandroidsdk.StadiumAndroidSDK;
import com.teltero.stadiumfacebook.StadiumFacebookShareActivity;
import com.teltero.stadiumunitybridge.StadiumUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Facebook share: a link and then a PNG from shareFacebookAsync reach Facebook and Unity hears of each. */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {
    /**
     * Image bytes used by both Facebook tests. The photo check below expects the bitmap that
     * reaches Facebook to be one pixel wide.
     */
    static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", Base64.DEFAULT);

    @Test
    public void linkAndImageAreShared() throws Exception {
        UnityHarness.start(UnityHarness.config());

        int mark = UnityHarness.count();
        StadiumUnityBridge.shareFacebookAsync("https://example.org/castle", null);
        answerShare(Activity.RESULT_OK, null);
        UnityHarness.await("SHARE_FACEBOOK_ASYNC_SUCCESS", mark);
        // Index 0 is the link share because the list grows in share order; the image share that
        // follows becomes index 1.
        assertEquals("https://example.org/castle", ((ShareLinkContent) ShareDialog.shared.get(0)).getContentUrl().toString());

        mark = UnityHarness.count();
        StadiumUnityBridge.shareFacebookAsync(null, PNG);
        answerShare(Activity.RESULT_OK, null);
        UnityHarness.await("SHARE_FACEBOOK_ASYNC_SUCCESS", mark);
        SharePhotoContent photo = (SharePhotoContent) ShareDialog.shared.get(1);
        assertEquals(1, photo.getPhotos().get(0).getBitmap().getWidth());
    }

    /** Android's and Facebook's part: starts the share activity the SDK asked for and answers its dialog. */
    static void answerShare(int resultCode, Intent data) {
        // getNextStartedActivity takes the intent off the started list, so each call to
        // answerShare handles one share started since the previous call.
        Intent started = shadowOf(StadiumAndroidSDK.currentActivity).getNextStartedActivity();
        assertEquals(StadiumFacebookShareActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs the share activity through its start, which is where it opens the dialog
        // read on the next line.
        Activity share = Robolectric.buildActivity(StadiumFacebookShareActivity.class, started).setup().get();
        ShadowActivity.IntentForResult dialog = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(ShareDialog.ACTION_SHARE, dialog.intent.getAction());
        // receiveResult delivers resultCode and data back to the share activity as if the dialog
        // had finished with them.
        shadowOf(share).receiveResult(dialog.intent, resultCode, data);
    }
}

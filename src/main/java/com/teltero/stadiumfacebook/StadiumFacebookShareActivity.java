/*
 * Runs one Facebook share. The module fills the static content and callback, then starts this
 * activity. onCreate makes the CallbackManager, and onStart registers the result callback on a
 * ShareDialog and shows it. When the dialog returns, onActivityResult hands the result to the
 * CallbackManager, which calls the registered FacebookCallback, and then the activity finishes.
 */
package com.teltero.stadiumfacebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.util.StadiumStringsNext;

/**
 * Shows Facebook's share dialog for the content that the module left here, hands the dialog's
 * activity result to the CallbackManager, answers the module's callback and finishes.
 */
public class StadiumFacebookShareActivity extends Activity {
    /**
     * Static, so a share started before this one reaches onStart replaces both values, and this
     * activity shows the newer content.
     */
    static ShareContent content;
    static TelteRoCallback<String> callback;

    private CallbackManager callbackManager;
    // onStart runs again when the dialog returns; the dialog is shown only once.
    private boolean hasShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.STADIUM_SDK_FACEBOOK_SHARE_ACTIVITY_ON_CREATE);
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.STADIUM_SDK_FACEBOOK_SHARE_ACTIVITY_ON_START);
        if (hasShare) {
            Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.HAS_SHARE_IS_TRUE);
            return;
        }
        hasShare = true;
        // The anonymous callback captures this local copy, so the share still answers the callback
        // it began with even if the static field is replaced later.
        final TelteRoCallback<String> shareCallback = callback;
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.SHARE_FACEBOOK_SUCCESS + result.getPostId());
                // A null post id is replaced with DEFAULT_POST_ID before it is passed to success.
                shareCallback.success(result.getPostId() != null ? result.getPostId() : StadiumStringsNext.DEFAULT_POST_ID);
            }

            @Override
            public void onCancel() {
                Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.SHARE_FACEBOOK_FAIL_ON_CANCEL);
                // stadiumwithMsg returns a new state, so the shared error constant keeps its own
                // message.
                shareCallback.fail(StadiumERROR_CODE.stadiumCLIENT_SHARE_FAIL
                        .stadiumwithMsg(StadiumStringsNext.FACEBOOK_SHARE_WITH_USER_CANCEL));
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.SHARE_FACEBOOK_FAIL_ON_ERROR, error);
                // Two messages are appended in turn: the fixed error text, then the exception's
                // message.
                shareCallback.fail(StadiumERROR_CODE.stadiumCLIENT_SHARE_FAIL
                        .stadiumwithMsg(StadiumStringsNext.FACEBOOK_SHARE_WITH_ERROR).stadiumwithMsg(error.getMessage()));
            }
        });
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.ready_to_share_facebook);
        shareDialog.show(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.GET_FACEBOOK_RETURN_1 + requestCode + " " + resultCode);
        // This call is what runs onSuccess, onCancel or onError. Finishing right after closes the
        // activity once any result has arrived.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void finish() {
        Log.i(StadiumStringsNext.LOG_TAG_2, StadiumStringsNext.STADIUM_SDK_FACEBOOK_SHARE_ACTIVITY_FINISH);
        super.finish();
    }
}

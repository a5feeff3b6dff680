// Stand-in for the Facebook share SDK's ShareDialog. The real dialog hands the content to Facebook's
// app or site, which this machine lacks, and the SDK talks to Facebook's servers. Here show() starts
// an activity for result (action ACTION_SHARE) from the activity that showed the dialog, as the real
// dialog does; whoever plays Facebook's part answers it with a result: RESULT_OK is a share (with
// EXTRA_ERROR set, an error), anything else a cancel. Each shared link or photo content is kept in
// `shared`, in order, so a run can read what reached Facebook.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    public static final String EXTRA_POST_ID = "post_id";
    public static final String EXTRA_ERROR = "error_message";
    public static final int REQUEST_CODE = 0xface;
    public static final List<ShareContent> shared = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private ShareContent pending;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManager.Registry) callbackManager).register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data != null && data.hasExtra(EXTRA_ERROR)) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
            } else {
                shared.add(pending);
                callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(EXTRA_POST_ID)));
            }
        });
    }

    public void show(ShareContent content) {
        pending = content;
        activity.startActivityForResult(new Intent(ACTION_SHARE), REQUEST_CODE);
    }
}

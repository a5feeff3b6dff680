/*
 * Shows a Google review from an Activity and reports a GoogleReviewResult through the given
 * callback.
 */
package com.teltero.base.googlereview;

import android.app.Activity;

import com.teltero.base.userpayment.TelteRoCallback;

public interface GoogleReviewService {
    void showGoogleReview(Activity activity, TelteRoCallback<GoogleReviewResult> callback);
}

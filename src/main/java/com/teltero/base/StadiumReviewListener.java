/*
 * Callback pair telling how a review request ended, each with a message.
 */
package com.teltero.base;

public interface StadiumReviewListener {

    void  onReviewComplete(String message);

    void  onReviewError(String message);
}

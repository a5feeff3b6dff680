package com.teltero.base;

public interface QSPlayerCocosbridgeView {

    void  onReviewComplete(String message);

    void  onReviewError(String message);
}

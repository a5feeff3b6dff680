package com.teltero.base.stadiumsdkad;

import android.view.View;

/**
 * Describes a caller's own native ad layout: a layout resource (or, when it is -1, a main view)
 * and the ids of the views the ad fills.
 */
public class StadiumNativeAdBinder {
    public int stadiumlayoutResourceId = -1;
    public View stadiummainView;
    public int stadiumtitleTextViewId;
    public int stadiumadvertiserTextViewId;
    public int stadiumbodyTextViewId;
    public int stadiumiconImageViewId;
    public int stadiummediaContentViewGroupId;
    public int stadiumcallToActionButtonId;
    public int stadiumoptionsContentViewGroupId;
    public int stadiumstarRatingContentViewGroupId;
}

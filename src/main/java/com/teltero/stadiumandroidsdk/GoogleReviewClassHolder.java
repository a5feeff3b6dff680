/*
 * Holds a mutable static class name taken from the shared string table.
 */
package com.teltero.stadiumandroidsdk;

import com.teltero.base.util.StadiumStrings;

public class GoogleReviewClassHolder {
    public static String googleReviewClassName = StadiumStrings.google_review_class_name;
}

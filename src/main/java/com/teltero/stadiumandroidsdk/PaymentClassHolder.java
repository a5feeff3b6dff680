package com.teltero.stadiumandroidsdk;

import com.teltero.base.util.StadiumStrings;

/**
 * Mutable static class name, taken from StadiumStrings at class load.
 */
public class PaymentClassHolder {
    public static String paymentClassName = StadiumStrings.user_payment_class_name;
}

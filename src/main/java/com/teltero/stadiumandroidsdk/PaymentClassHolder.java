package com.teltero.stadiumandroidsdk;

import com.teltero.base.util.StadiumStrings;

/**
 * Mutable static class name of the payment module.
 */
public class PaymentClassHolder {
    public static String paymentClassName = com.teltero.stadiumuserpayment.StadiumUserPaymentSDK.class.getName();
}

package com.teltero.stadiumuserpayment.inter;

import com.teltero.stadiumuserpayment.GooglePayManager;

/**
 * Finds the payment module for a payment method name; a method with no module gives null.
 */
public class PaymentMethods {
    public static PaymentMethod stadiumgetPay(String method) {
        if (GooglePayManager.itemKey.equals(method)) {
            return GooglePayManager.instance;
        }
        return null;
    }
}

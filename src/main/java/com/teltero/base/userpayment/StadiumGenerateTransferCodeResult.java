/*
 * Holds one generated transfer code string, set by the constructor.
 */
package com.teltero.base.userpayment;

public class StadiumGenerateTransferCodeResult {
    public String transferCode;

    public StadiumGenerateTransferCodeResult(String transferCode) {
        this.transferCode = transferCode;
    }
}

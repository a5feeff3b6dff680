package com.teltero.base.userpayment;

/**
 * Data of the server's call for the transfer code bound to the account.
 */
public class StadiumGetBindTransferCodeResult {
    public String transferCode;
}

package com.teltero.base.userpayment;

/**
 * Data of the server's transfer code redeem call: the account the code belongs to.
 */
public class StadiumBindTransferCodeResult {
    public long gameAccountId;
}

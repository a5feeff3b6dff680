package com.teltero.base.userpayment;

/**
 * Data of the server's sign-out (account delete) call. Nothing reads a field of it; it is passed to
 * Unity as it is.
 */
public class StadiumSignOutResult {
}

package com.teltero.base.userpayment;

/**
 * Result callback of the asynchronous account, payment and share calls: exactly one of success or
 * fail is called.
 */
public interface TelteRoCallback<T> {
    void success(T result);

    void fail(StadiumState state);
}

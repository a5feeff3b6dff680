package com.teltero.base.stadiumsdkad;

/**
 * Told once the ad module is ready and every configured ad controller is built.
 */
public interface StadiumAdapterInitCallback {
    void initFinish();
}

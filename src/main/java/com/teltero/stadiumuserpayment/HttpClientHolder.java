/*
 * One OkHttpClient shared by all requests, built at class load with retry on connection failure, a
 * 30 s connect timeout and 10 s read and write timeouts.
 */
package com.teltero.stadiumuserpayment;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static OkHttpClient client;

    static {
        client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

}

/*
 * OkHttp callback that parses each reply with ApiClient.parseResponse and delivers the result to a
 * TelteRoCallback, resending the same Request up to retriesLeft more times. Network failures and
 * replies whose state code is not 0 both count as failures. Each retry waits three seconds and
 * enqueues a new RetryCallback with one fewer retry, so fail is called only once retries reach
 * zero.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RetryCallback implements Callback {
    public final ApiClient apiClient;
    public final int retriesLeft;
    public final TelteRoCallback callback;
    public final ResponseParser parser;
    public final Request request;

    public RetryCallback(final ApiClient apiClient, final int retriesLeft,
                  final TelteRoCallback callback, final ResponseParser parser,
                  final Request request) {
        this.apiClient = apiClient;
        this.retriesLeft = retriesLeft;
        this.callback = callback;
        this.parser = parser;
        this.request = request;
    }

    public void onFailure(Call call, IOException e) {
        if (retriesLeft > 0) {
            Log.e(StadiumUserPaymentSDK.logTag,
                    StadiumStrings.server_call+apiClient.formatUrl(call.request().url())+ StadiumStrings.fail_and_retry_log
                            +retriesLeft,e);
            retry();
        } else {
            Log.e(StadiumUserPaymentSDK.logTag,
                    StadiumStrings.server_call+apiClient.formatUrl(call.request().url())+ StadiumStrings.fail_and_retry_all_log
                    ,e);
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_CONNECTION_ERROR.stadiumwithMsg(e.getMessage()));
        }
    }

    /**
     * The sleep runs on OkHttp's callback thread and holds it for 3000 ms; an interrupt cuts the
     * wait short, and the resend still happens.
     */
    public final void retry() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException ignored) {
        }
        // Reusing the same Request resends the identical URL, headers and body, including the
        // session token captured when the URL was first built.
        HttpClientHolder.client.newCall(this.request).enqueue(new RetryCallback(this.apiClient,
                this.retriesLeft - 1, this.callback, this.parser, this.request));
    }

    public void onResponse(Call call, Response response) throws IOException {
        ApiClient.ApiResult result =
                apiClient.parseResponse(call, response, parser);
        // Every state whose code is not 0 is retried while retries remain, whatever produced it,
        // including the error states that parseResponse builds.
        if (result.state.stadiumgetCode() == 0) {
            callback.success(result.data);
        }
        else {
            if (retriesLeft > 0) {
                Log.e(StadiumUserPaymentSDK.logTag,
                        StadiumStrings.server_call+apiClient.formatUrl(call.request().url())
                                + StadiumStrings.success_but_code_not_ok_log+retriesLeft);
                retry();
            } else {
                callback.fail(result.state);
            }
        }
    }
}

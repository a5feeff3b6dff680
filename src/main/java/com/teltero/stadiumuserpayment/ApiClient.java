/*
 * Sends JSON POST requests to the payment server through the shared OkHttp client and turns the
 * replies into ApiResult pairs of state and parsed data. buildUrl joins the static baseUrl with a
 * path and a session-token query, buildRequest adds the JSON body and the device and host headers,
 * and parseResponse reads the server envelope. executeRequest blocks and returns the result, while
 * enqueueRequest hands the call to RetryCallback, which reports through a TelteRoCallback. The
 * static fields are read on every request, so a change applies to all later calls.
 */
package com.teltero.stadiumuserpayment;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.base.userpayment.StadiumERROR_CODE;
import com.teltero.base.userpayment.TelteRoCallback;
import com.teltero.base.userpayment.StadiumState;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.inter.JsonOutput;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient<I extends JsonOutput, T> {
    /**
     * Prefix of every request URL; the path is appended directly, so any separator between them
     * must come from one of the two.
     */
    public static String baseUrl = "";

    /**
     * When non-null it is sent under the host_header name on every request; null leaves that
     * header out.
     */
    public static String hostHeader;
    public static String deviceIdKey = StadiumStrings.device_id_key;
    /**
     * Sent on every request under deviceIdKey; it starts empty, so the header is still added, with
     * an empty value, until it is set.
     */
    public static String deviceId = "";
    /**
     * Cleared by every init; requests take their token from the session.
     */
    public static String defaultToken;

    public static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");


    /**
     * Pairs a StadiumState with the parsed data; data is null for every error state built in this
     * class.
     */
    public static class ApiResult<T> {
        public ApiResult(StadiumState state, T data) {
            this.state = state;
            this.data = data;
        }

        public StadiumState state;
        public T data;
    }

    /**
     * Blocking form: it runs the call on the calling thread with no retries. A null URL means
     * there is no stored token and maps to the not-login state. An exception from execute or from
     * reading the body becomes a connection error that carries the exception message.
     */
    public ApiResult<T> executeRequest(boolean useToken, String path, I input,
                                       ResponseParser<T> parser) {
        String url = buildUrl(useToken, path, null);
        if (url != null) {
            Request request = buildRequest(url, input);
            Call call = HttpClientHolder.client.newCall(request);
            try {
                Response response = call.execute();
                return parseResponse(call, response, parser);
            } catch (Exception e) {
                Log.e(StadiumUserPaymentSDK.logTag,
                        StadiumStrings.server_call+formatUrl(call.request().url())+ StadiumStrings.catch_exception_log ,e);
                return new ApiResult<>(
                        StadiumERROR_CODE.stadiumCLIENT_CONNECTION_ERROR.stadiumwithMsg(e.getMessage()), null);
            }
        } else {
            return new ApiResult<>(StadiumERROR_CODE.stadiumCLIENT_HAS_NOT_LOGIN, null);
        }
    }

    /**
     * Overload that passes sessionToken through with zero retries, so the first failure goes
     * straight to callback.fail.
     */
    public void enqueueRequest(boolean useToken, String path, I input,
                               TelteRoCallback<T> callback, ResponseParser<T> parser, String sessionToken) {
        enqueueRequest(
                useToken, path, input, callback, parser, sessionToken, 0);
    }

    /**
     * retryTimes is the number of extra sends RetryCallback may make. success and fail then run on
     * OkHttp's threads.
     */
    public void enqueueRequest(boolean useToken, String path, I input,
                               TelteRoCallback<T> callback, ResponseParser<T> parser,
                               String sessionToken, int retryTimes) {

        // With useToken true the sessionToken argument is ignored. A null URL fails at once on the
        // caller's thread, before any network call.
        String url = buildUrl(useToken, path, sessionToken);
        if (url != null) {
            Request request = buildRequest(url, input);
            Call call = HttpClientHolder.client.newCall(request);
            call.enqueue(new RetryCallback(this, retryTimes, callback, parser, request));
        } else {
            callback.fail(StadiumERROR_CODE.stadiumCLIENT_HAS_NOT_LOGIN);
        }
    }

    /**
     * Reads the whole body once, since it cannot be read again. On HTTP 200 it expects a state_key
     * object holding code_key and msg_key. Code 0 yields OK and parses the data_key element. If
     * data_key is missing, the state object itself goes to the parser, so a 200 reply with code 0
     * and no data hands state to parser.parse. A non-zero code yields that code and msg with null
     * data.
     */
    public final ApiResult<T> parseResponse(Call call, Response response, ResponseParser<T> parser)
            throws IOException {
        String bodyString = response.body().string();
        String urlBase = formatUrl(call.request().url());
        String requestId = response.header(StadiumStrings.request_id_header, "");
        Log.d(StadiumUserPaymentSDK.logTag, StadiumStrings.server_call + urlBase + StadiumStrings.request_id_log+requestId
                +StadiumStrings.on_response_log+
                bodyString);
        if (response.code() == 200) {
            try {
                JsonParser parserJson = new JsonParser();
                JsonObject jsonObject =
                        parserJson.parse(bodyString).getAsJsonObject();
                JsonObject state = jsonObject.get(StadiumStrings.state_key).getAsJsonObject();
                int code = state.get(StadiumStrings.code_key).getAsInt();
                String msg = state.get(StadiumStrings.msg_key).getAsString();
                if (code == 0) {
                    JsonElement dataObj = jsonObject.get(StadiumStrings.data_key);
                    if (dataObj == null) {
                        return new ApiResult<>(StadiumState.OK,
                                parser.parse(jsonObject.get(StadiumStrings.state_key)));
                    }
                    return new ApiResult<>(StadiumState.OK,
                            parser.parse(dataObj));
                } else {
                    return new ApiResult<>(
                            new StadiumState(code, msg), null);
                }
            } catch (Exception e) {
                // Missing fields, bad JSON and exceptions thrown by the ResponseParser all land
                // here and are reported as a JSON parse error.
                return new ApiResult<>(StadiumERROR_CODE.stadiumCLIENT_UNKNOW_EXCEPTION.stadiumwithMsg(StadiumStrings.parse_json_error
                        ),
                        null);
            }
        } else {
            // Other HTTP statuses skip JSON parsing and put the status and raw body into the
            // message; for example, a 500 becomes code-not-success with "500" and the body text.
            return new ApiResult<>(
                    StadiumERROR_CODE.stadiumCLIENT_CODE_NOT_SUCCESS.stadiumwithMsg(StadiumStrings.http_code_log+response.code()+ StadiumStrings.space+bodyString),
                    null);

        }

    }

    /**
     * Rebuilds only the scheme, host, port and path segments and leaves out the query, so the
     * session token never appears in log lines built from it. An https URL with no explicit port
     * prints port 443.
     */
    public final String formatUrl(HttpUrl httpUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append(httpUrl.isHttps() ? StadiumStrings.https_prefix : StadiumStrings.http_prefix);
        builder.append(httpUrl.host());
        builder.append(StadiumStrings.port_separator).append(httpUrl.port());
        for (String seg : httpUrl.pathSegments()) {
            builder
                    .append(StadiumStrings.path_segment_separator)
                    .append(seg);
        }
        return builder.toString();
    }

    /**
     * Result is baseUrl + path, plus the session-token query holding either the stored session
     * token or, only when useToken is false, the given sessionToken.
     */
    public final String buildUrl(boolean useToken, String path, String sessionToken) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(baseUrl).append(path);
        if (useToken) {
            // Returns null rather than a token-less URL when no token is stored; both request
            // methods treat null as not logged in.
            String token = SdkContext.instance.getToken();
            if (token == null) {
                return null;
            }
            urlBuilder.append(StadiumStrings.session_token_query).append(token);
        } else if (sessionToken != null) {
            urlBuilder.append(StadiumStrings.session_token_query).append(sessionToken);
        }

        return urlBuilder.toString();
    }

    /**
     * Every request is a POST; a null input sends the json_empty_object constant as the body.
     */
    public final Request buildRequest(String url, I input) {
        String json = StadiumStrings.json_empty_object;
        if (input != null) {
            json = input.stadiumtoJson();
        }
        RequestBody requestBody =
                RequestBody.create(jsonMediaType, json);
        Request.Builder builder = new Request.Builder()
                .url(url).addHeader(deviceIdKey, deviceId);
        if (hostHeader != null) {
            builder.addHeader(StadiumStrings.host_header, hostHeader);
        }
        return builder.post(requestBody).build();
    }
}

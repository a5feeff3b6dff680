/*
 * Contract for an engine bridge: it holds the host activity, maps JSON synchronously and forwards
 * named events with JSON.
 */
package com.teltero.stadiumunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;

public interface EngineBridge {
    void setActivity(Activity activity);

    Activity getActivity();

    //同步执行
    JsonElement change(JsonElement data);

    //用于stadium-> unity 回调异步执行
    //异步执行
    void callback(String event, JsonElement data);
}

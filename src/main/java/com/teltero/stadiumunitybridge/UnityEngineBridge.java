/*
 * Unity version of the bridge: callback turns each event into a UnitySendMessage call on the
 * object named by objectName, and change returns its input unchanged.
 */
package com.teltero.stadiumunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.unity3d.player.UnityPlayer;


public class UnityEngineBridge implements EngineBridge {

	/**
	 * Target GameObject for every callback; the field is static and mutable, so changing it
	 * redirects all later messages from every instance.
	 */
	public static String objectName = "NativeInternalObject";
	private Activity activity;
	private volatile float queryStyleMin = 0.0f;
	volatile boolean isMethodsAdapter = false;
	volatile double loginStrings_margin = 0.0;

	@Override
	public void setActivity(Activity activity) {
		this.activity=activity;
	}

	@Override
	public Activity getActivity() {
		return activity;
	}
	@Override
	public void callback(String method, JsonElement data) {
		// The payload travels as JSON text; data must not be null, or toString throws.
		UnityPlayer.UnitySendMessage(objectName, method, data.toString());
	}


	@Override
	public JsonElement change (JsonElement node) {
		return node;
	}


}

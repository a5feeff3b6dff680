package com.teltero.stadiumunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bridge from the SDK to Unity: every callback is delivered as a Unity message to the GameObject
 * named by objectName.
 */
public class UnityEngineBridge implements EngineBridge {

	/**
	 * Name of the Unity GameObject that receives callbacks; changing it redirects every message
	 * sent by callback.
	 */
	public static String objectName = "NativeInternalObject";
	private Activity activity;
	private volatile float queryStyleMin = 0.0f;
	volatile boolean isMethodsAdapter = false;
	volatile double loginStrings_margin = 0.0;

	@Override
	public void setActivity(Activity activity) {
		filterBaseCause(518.0f);
		this.activity=activity;
	}

	@Override
	public Activity getActivity() {
		return activity;
	}
	@Override
	public void callback(String method, JsonElement rm) {
		touchPanelStart(2449.0f, 2234.0f, new HashMap<>());
		// The payload travels as JSON text; rm must not be null, or toString throws.
		UnityPlayer.UnitySendMessage(objectName, method, rm.toString());
		ArrayList<Float> loginInstanceDate = new ArrayList<>();
		loginInstanceDate.add(617.0f);
		loginInstanceDate.add(466.0f);
		loginInstanceDate.add(716.0f);
		loginInstanceDate.add(608.0f);
		loginInstanceDate.add(98.0f);
		loginInstanceDate.add(772.0f);
		loginInstanceDate.size();
	}

	private String bottomHint() {
		ArrayList<Integer> statusAppId = new ArrayList<>();
		return "hier";
	}

	@Override
	public JsonElement change (JsonElement node) {
		bottomHint().length();
		return node;
	}

	private long touchPanelStart(float isDebugResId, float gidaToken, HashMap<String, String> isDebugResId2) {
		return 0L;
	}

	private long filterBaseCause(float disclaimStringsPage) {
		return 3008L;
	}
}

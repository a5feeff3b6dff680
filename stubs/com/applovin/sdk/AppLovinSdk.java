// Stand-in for AppLovin MAX's AppLovinSdk (the SDK is not served here). Initialising marks the
// SDK ready and calls the listener back on the main looper with a configuration.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Keeps one shared instance; initializing makes no network call but posts the listener a
 * configuration with UNKNOWN geography, and showMediationDebugger only logs instead of opening
 * AppLovin's debugger screen.
 */
public class AppLovinSdk {
    public static final String VERSION = "stand-in";

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings;
    private String sdkKey;
    private String mediationProvider;
    private volatile AppLovinSdkConfiguration configuration;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk(AppLovinSdkSettings settings) {
        this.settings = settings;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(new AppLovinSdkSettings(context));
        }
        return instance;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        instance = new AppLovinSdk(settings);
        instance.sdkKey = sdkKey;
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initialize(AppLovinSdkInitializationConfiguration initConfig, SdkInitializationListener listener) {
        sdkKey = initConfig.getSdkKey();
        mediationProvider = initConfig.getMediationProvider();
        initializeSdk(listener);
    }

    public void initializeSdk(SdkInitializationListener listener) {
        AppLovinStandIn.post(() -> {
            configuration = new AppLovinSdkConfiguration(AppLovinSdkConfiguration.ConsentFlowUserGeography.UNKNOWN);
            if (settings.verboseLogging) {
                Log.d("AppLovinSdk", "initialized, provider " + mediationProvider);
            }
            listener.onSdkInitialized(configuration);
        });
    }

    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "mediation debugger (stand-in): key set " + (sdkKey != null));
    }
}

/*
 * Starts the Medalist SDK through reflection once ad attribution is known. The class names are
 * assembled from StadiumStrings formats, and if the SDK class cannot be loaded, initSdk does
 * nothing. fetchAttribution reads the configured ad URL and the current attribution. It then calls
 * initSdk at once, or registers a main-looper Handler that calls it when a message with what 0
 * arrives. Log events from the SDK reach StadiumAndroidSDK.stadiumlog through a dynamic proxy
 * backed by logHandler.
 */
package com.teltero.stadiumandroidsdk;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.teltero.base.attribution.StadiumAttributionInfo;
import com.teltero.base.attribution.StadiumAttributionInterface;
import com.teltero.base.util.StadiumStrings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class MedalistBridge {

    public final static String TAG = StadiumStrings.stadium_tag;

    /**
     * The two names below reuse classPath, so it must be initialized first, which the textual
     * order of static initializers guarantees.
     */
    public final static String classPath = String.format(StadiumStrings.class_path_format, "Medalist".toLowerCase());
    public final static String sdkClassName = String.format(StadiumStrings.class_name_format, classPath, "Medalist", StadiumStrings.sdk_suffix);
    public final static String listenerClassName = String.format(StadiumStrings.class_name_format, classPath, "Medalist", StadiumStrings.listener_suffix);

    /**
     * The holder idiom creates INSTANCE on first access to InstanceHolder, under the JVM's
     * class-initialization locking.
     */
    public static class InstanceHolder {
        public static final MedalistBridge INSTANCE = new MedalistBridge();
    }

    /**
     * This handles every call made on the listener proxy. Only the method named by on_log_callback
     * is acted on, taking args[0] as the event and args[1] as a Map. Every other method returns
     * null, and exceptions such as a bad cast are ignored.
     */
    public InvocationHandler logHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            try {
                String name = method.getName();
                if (StadiumStrings.on_log_callback.equals(name)) {
                    String event = String.valueOf(args[0]);
                    Map map = (Map) args[1];
                    Log.i(TAG, String.format(StadiumStrings.ev_1, event));
                    StadiumAndroidSDK.stadiumlog(event, map);
                }
            } catch (Exception ignore) {
            }
            return null;
        }
    };

    public void initSdk(final Activity ctx, final String network, final String campaign, final String adUrl) {
        try {
            if (StadiumAndroidSDK.purchaseInfo.debug) {
                Log.w(TAG, classPath);
                Log.w(TAG, sdkClassName);
                Log.w(TAG, listenerClassName);
            }

            Class<?> clazz;
            try {
                // A missing SDK class is logged only in debug mode and leaves clazz null, so
                // initialization is skipped without error.
                clazz = Class.forName(sdkClassName);
            } catch (Exception e) {
                if (StadiumAndroidSDK.purchaseInfo.debug) {
                    Log.e(TAG, String.format("getClazz - %s", sdkClassName), e);
                }
                clazz = null;
            }
            if (clazz != null && ctx != null) {
                Log.i(TAG, StadiumStrings.ip_o);
                String packageName = ctx.getPackageName();
                String name;
                try {
                    // versionName is passed to the SDK as the version; a NameNotFoundException
                    // falls back to unknown_version.
                    PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
                    name = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                    name = StadiumStrings.unknown_version;
                }

                // Unlike the SDK class, a missing listener class or init method throws into the
                // outer catch, which logs it.
                Class<?> listenerClass = Class.forName(listenerClassName);
                final Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, logHandler);

                Method method = clazz.getDeclaredMethod(StadiumStrings.init_method_format, Activity.class, String.class, String.class, String.class, String.class, String.class, listenerClass);
                // This is a static call, so the receiver is null. The arguments must follow the
                // getDeclaredMethod signature: adUrl, network and campaign fill the first three
                // String slots, then the package name and version.
                method.invoke(null, ctx, adUrl, network, campaign, packageName, name, listener);
            }
        } catch (Exception e) {
            // Method.invoke wraps the SDK's own failure in an InvocationTargetException, so the
            // cause's message is preferred when there is one.
            Log.i(TAG, String.format(StadiumStrings.i_err_init, String.valueOf((e.getCause() != null ? e.getCause() : e).getMessage())), e);
        }
    }

    /**
     * Initializes Medalist once attribution info is available.
     */
    public void fetchAttribution(final Activity ctx) {

        try {
            Log.i(TAG, StadiumStrings.ip_w_0);

            // Without an attribution instance or an ad URL, nothing is initialized and no handler
            // is registered.
            StadiumAttributionInterface stadiumAttributionInterface = StadiumAndroidSDK.stadiumgetAttrInstance();
            if (stadiumAttributionInterface == null) {
                return;
            }

            final String adUrl = StadiumAndroidSDK.purchaseInfo.adUrl;

            if (TextUtils.isEmpty(adUrl)) {
                return;
            }

            StadiumAttributionInfo attr = stadiumAttributionInterface.getAttributionInfo();

            if (attr != null) {
                Log.i(TAG, StadiumStrings.ip_w_1);
                initSdk(ctx, attr.network, attr.campaign, adUrl);
            } else {
                // Because the handler is bound to the main looper, the deferred initSdk runs on
                // the main thread, using the ctx and adUrl captured here.
                stadiumAttributionInterface.stadiumregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        Log.i(TAG, StadiumStrings.ip_w_2);

                        try {
                            switch (msg.what) {
                                // Only what 0 carries attribution in obj; other codes do nothing,
                                // and a wrong obj type is swallowed by the catch.
                                case 0:
                                    StadiumAttributionInfo info = (StadiumAttributionInfo) msg.obj;
                                    String network = info.network;
                                    String campaign = info.campaign;

                                    initSdk(ctx, network, campaign, adUrl);
                                    break;
                            }
                        } catch (Exception ignore) {
                        }

                    }
                });
            }

        } catch (Exception ignore) {
        }

    }
}

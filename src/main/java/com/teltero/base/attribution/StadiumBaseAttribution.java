/*
 * Shared base for attribution providers that accept the first result delivered through
 * callAttrCallbackFromThird and fan it out. That delivery stores the info, logs it, posts it to
 * every registered Handler and invokes the single callback. hasCall ensures the callback runs at
 * most once, whether the result or the callback arrives first.
 */
package com.teltero.base.attribution;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.teltero.base.log.LogUploadManager;
import com.teltero.base.log.LogEvents;
import com.teltero.base.util.StadiumStrings;
import com.teltero.base.util.StadiumStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class StadiumBaseAttribution implements StadiumAttributionInterface {
    public volatile StadiumAttributionInfo info;
    public volatile StadiumAttributionCallback callback;
    public String LOG_TAG = StadiumStrings.stadium_base_log_tag;
    public boolean hasCall;
    /**
     * Set on the first delivery, so any later result is ignored and info keeps the first value.
     */
    private volatile boolean isCallThird;

    public List<Handler> attributionChangeHandlerList = new ArrayList<Handler>();

    /**
     * Synchronized so that the setter and a delivery on different threads cannot both invoke the
     * callback; callers check that callback or info is non-null before calling.
     */
    private synchronized void callOnce() {
        if (hasCall) {
            Log.d(LOG_TAG, StadiumStrings.attr_has_call_and_skip);
            return;
        }
        Log.d(LOG_TAG, StadiumStrings.try_to_call_inner_attr_callback);
        callback.getAttribution(info);
        hasCall = true;
    }

    public void callAttrCallbackFromThird(final StadiumAttributionInfo callbackInfo) {
        if (isCallThird) {
            Log.d(LOG_TAG, StadiumStrings.attr_has_call_third_and_skip);
            return;
        }
        isCallThird = true;
        this.info = callbackInfo;
        LogUploadManager.stadiumlog(LogEvents.stadiumATTR_ON, new HashMap<String, String>() {{
            put(StadiumStrings.attr_name, getAttributionType());
            put(StadiumStrings.attr_version, getAttributionVersion());
            put(StadiumStrings.attr_id, callbackInfo.attrid);
            put(StadiumStrings.network, callbackInfo.network);
            put(StadiumStrings.campaign, callbackInfo.campaign);
            put(StadiumStrings.adgroup, callbackInfo.adgroup);
            put(StadiumStrings.creative, callbackInfo.creative);
            put(StadiumStringsNext.f_b_install, callbackInfo.fbInstallReferrer);
        }});
        // Reads the info field when it runs, not when it is created, and skips null entries in the
        // handler list; message.what is always 0.
        Runnable callbackHandlerQueue = () -> {
            int handlerCount = attributionChangeHandlerList.size();
            Handler handler;
            Message message;
            for (int i = 0; i < handlerCount; i++) {
                handler = attributionChangeHandlerList.get(i);
                if (handler != null) {
                    message = Message.obtain();
                    message.what = 0;
                    message.obj = info;
                    handler.sendMessage(message);
                }
            }
        };
        // Handlers that are already registered are notified synchronously on the calling thread.
        // Otherwise the list is read when the delayed post fires, so only handlers added within
        // those 3000 ms receive this result.
        if (attributionChangeHandlerList.size() > 0) {
            callbackHandlerQueue.run();
        } else {
            // No handler registered yet; give listeners time to register before notifying
            new Handler(Looper.getMainLooper()).postDelayed(callbackHandlerQueue, 3000);
        }
        // If no callback is set yet, setStadiumAttributionCallback delivers the stored info once a
        // callback arrives.
        if (callback != null) {
            callOnce();
        }
    }

    @Override
    public StadiumAttributionInfo getAttributionInfo() {
        return info;
    }

    @Override
    public void setStadiumAttributionCallback(StadiumAttributionCallback callback) {
        this.callback = callback;
        // A callback registered before any delivery waits, and callAttrCallbackFromThird invokes
        // it later.
        if (info != null) {
            callOnce();
        }
    }

    @Override
    public void stadiumregisterAttributionChangeHandler(Handler attributionChangeHandler) {
        attributionChangeHandlerList.add(attributionChangeHandler);
    }

}

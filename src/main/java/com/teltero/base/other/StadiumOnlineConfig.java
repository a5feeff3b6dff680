package com.teltero.base.other;

import android.util.Log;

import com.teltero.base.util.StadiumStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one-shot remote-config result. Subscribers that come before it is known wait for it,
 * later ones get it at once. Subscribers arrive on the Unity thread and the result on the main
 * thread, so the state is guarded by this object; callbacks run outside the lock.
 */
public class StadiumOnlineConfig {
    public static StadiumOnlineConfig instance = new StadiumOnlineConfig();

    private StadiumOnlineConfigResult result = null;
    private final List<StadiumGetOnlineConfig> waiting = new ArrayList<>();

    public void stadiumgetRemoteConfigAsync(StadiumGetOnlineConfig callback) {
        StadiumOnlineConfigResult known;
        synchronized (this) {
            known = result;
            if (known == null) {
                waiting.add(callback);
                return;
            }
        }
        callback.complete(known);
    }

    public void stadiumfetchSuccess(List<StadiumOnlineParamPair> data) {
        Log.i(StadiumStrings.online_config_tag, StadiumStrings.fetch_online_config_success);
        stadiumcomplete(new StadiumOnlineConfigResult(true, data));
    }

    public void stadiumfetchFail() {
        Log.i(StadiumStrings.online_config_tag, StadiumStrings.fetch_online_config_fail);
        stadiumcomplete(new StadiumOnlineConfigResult(false, null));
    }

    private void stadiumcomplete(StadiumOnlineConfigResult fetched) {
        List<StadiumGetOnlineConfig> toCall;
        synchronized (this) {
            if (result != null) {
                return;
            }
            result = fetched;
            toCall = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (StadiumGetOnlineConfig callback : toCall) {
            callback.complete(fetched);
        }
    }
}

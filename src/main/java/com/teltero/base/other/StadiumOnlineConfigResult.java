package com.teltero.base.other;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of the remote-config fetch. Gson sends these field names to Unity; a failure carries an
 * empty list.
 */
public class StadiumOnlineConfigResult {
    public boolean success;
    public List<StadiumOnlineParamPair> data;

    public StadiumOnlineConfigResult(boolean success, List<StadiumOnlineParamPair> data) {
        this.success = success;
        this.data = data != null ? data : new ArrayList<StadiumOnlineParamPair>();
    }

    public boolean stadiumisSuccess() {
        return success;
    }

    public List<StadiumOnlineParamPair> stadiumgetData() {
        return data;
    }
}

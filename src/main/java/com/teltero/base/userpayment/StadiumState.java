package com.teltero.base.userpayment;

import com.google.gson.Gson;
import com.teltero.base.util.StadiumStrings;

/**
 * A code and a message; code 0 means success. Gson sends the fields code and msg to Unity.
 */
public class StadiumState {
    public static final StadiumState OK = new StadiumState(0, "");

    public int code;
    public String msg;

    public StadiumState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int stadiumgetCode() {
        return code;
    }

    public String stadiumgetMsg() {
        return msg;
    }

    /**
     * Returns a new state with the same code and addMsg appended to the message; this one, often a
     * shared constant, is left unchanged.
     */
    public StadiumState stadiumwithMsg(String addMsg) {
        return new StadiumState(code, msg + StadiumStrings.space + addMsg);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

/*
 * No constructor takes these fields, so they are filled by direct assignment or a deserializer,
 * and the getters return them unchanged. Unlike StadiumCheckLoginResult, this type carries
 * sessionToken and isNew but no gameId.
 */
package com.teltero.base.userpayment;

/**
 * Data of the server's login call.
 */
public class StadiumLoginResult {
    public long gameAccountId;
    public String saveGameId;
    public long saveId;
    public String loginType;
    public String sessionToken;
    public boolean isNew;

    public long stadiumgetGameAccountId() {
        return gameAccountId;
    }

    public String stadiumgetSaveGameId() {
        return saveGameId;
    }

    public long stadiumgetSaveId() {
        return saveId;
    }

    public String stadiumgetLoginType() {
        return loginType;
    }

    public String stadiumgetSessionToken() {
        return sessionToken;
    }

    public boolean stadiumisNew() {
        return isNew;
    }
}

/*
 * No constructor or setters take these fields, so they are filled by direct assignment or a
 * deserializer. Until then the default constructor leaves the strings null and the ids 0. Unlike
 * the login results, this type has no isNew flag, and its getters return the fields unchanged.
 */
package com.teltero.base.userpayment;

/**
 * Data of the server's token check (login restored from the cached token).
 */
public class StadiumCheckLoginResult {
    public String gameId;
    public long gameAccountId;
    public String saveGameId;
    public long saveId;
    public String loginType;

    public String stadiumgetGameId() {
        return gameId;
    }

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
}

/*
 * Plain holder of an auto-login outcome: game id and account id, save game id and save id, login
 * type and whether the account is new. All are set by the constructor in that order, and the
 * fields stay public and writable.
 */
package com.teltero.base.userpayment;

public class StadiumAutoLoginResult {
    public String gameId;
    public long gameAccountId;
    public String saveGameId;
    public long saveId;
    public String loginType;
    public boolean isNew;

    public StadiumAutoLoginResult(String gameId, long gameAccountId, String saveGameId, long saveId, String loginType, boolean isNew) {
        this.gameId = gameId;
        this.gameAccountId = gameAccountId;
        this.saveGameId = saveGameId;
        this.saveId = saveId;
        this.loginType = loginType;
        this.isNew = isNew;
    }
}

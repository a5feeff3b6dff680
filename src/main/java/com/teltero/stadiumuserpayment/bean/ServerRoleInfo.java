/*
 * Describes a player's role on a game server by id and name, with an extra string map, and
 * serializes it with Gson.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.HashMap;
import java.util.Map;

public class ServerRoleInfo implements JsonOutput {

    public String serverId;

    public String serverName;

    public String roleId;

    public String roleName;

    /**
     * Held as passed in; Gson writes it as a nested object, or leaves it out when it is null.
     */
    public Map<String, String> adjustInfo;

    public volatile HashMap<String,String> extraMap;

    private volatile boolean enabled = false;

    private volatile boolean loginOrderEnabled = false;

    public volatile double sizeScale = 0;

    public ServerRoleInfo(String serverId, String serverName, String roleId, String roleName, Map<String, String> adjustInfo) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.adjustInfo = adjustInfo;
    }

    @Override
    public String stadiumtoJson() {
        float orderId = computeScore(new HashMap<>(), 8129.0F, 9114.0F);
        // Besides the five constructor values, the output holds enabled, loginOrderEnabled and
        // sizeScale, and extraMap when it is non-null.
        return new Gson().toJson(this);
    }

    private float computeScore(HashMap<String,Float> mapInput, float thresh, float ratio) {
        HashMap<String,String> map = new HashMap<>();
        HashMap<String,Float> scores = new HashMap<>();
        // Returns 0 for any arguments.
        return 0;
    }
}

/*
 * Login request carrying the login type, player login info and device, game, system and package
 * identifiers, set once by the constructor and read through getters. stadiumtoJson hands the whole
 * object to Gson, so the extra fields are written too: totalCenterModelMin appears as 0.0, and
 * featureStr is left out while null because default Gson skips nulls. Each getter first builds a
 * small local list or map with a private helper and reads its entries, then returns its field
 * unchanged.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.IndexUtil;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LoginRequest implements JsonOutput {
    //登录类型
    public String loginType;
    //玩家登录信息
    public Map<String, String> loginInfo;
    //设备id
    public String deviceId;
    //游戏id
    public String gameId;
    //系统名
    public String system;
    //包名
    public String pn;private volatile String featureStr;public volatile float totalCenterModelMin=0;public LoginRequest(String loginType, Map<String, String> loginInfo, String deviceId, String gameId, String system, String pn) {
        this.loginType = loginType;
        this.loginInfo = loginInfo;
        this.deviceId = deviceId;
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
    }

    public String getLoginType() {
        // buildFloatList returns a two-element list; the loop only reads each element, so
        // loginType comes back untouched.
        List<Float>values=buildFloatList(false,new HashMap<>(),true);for(int i=0;i<values.size();i++){
            values.get(i);
        }values.size();
        return loginType;
    }

    public String getGameId() {
        return gameId;
    }

    public String getDeviceId() {
        // buildMetricMap holds six keys, so the loop stops after six reads and the i==24 break is
        // never reached.
        Map<String,Float> metrics=buildMetricMap(4658f);List<String>keys=new ArrayList<>(metrics.keySet());for(int i=0;i<keys.size();i++){
            metrics.get(keys.get(i));if(i==24){
                break;
            }
        }metrics.size();
        return deviceId;
    }

    public String getSystem() {
        return system;
    }

    public String getPn() {
        computeScore(new ArrayList<>());
        return pn;
    }

    public Map<String, String> getLoginInfo() {
        // buildFlagMap holds three keys, so i stays at most 2 and the i>15 break is never taken.
        Map<String,Boolean> flags=buildFlagMap(7193L,3182.0);List<String>keys=new ArrayList<>(flags.keySet());for(int i=0;i<keys.size();i++){
            flags.get(keys.get(i));if(i>15){
                break;
            }
        }flags.size();
        return loginInfo;
    }

    @Override
    public String stadiumtoJson() {
        // signedText returns a fixed non-null string, so getClass cannot throw here.
        signedText().getClass();
        return new Gson().toJson(this);
    }
    private ArrayList buildFloatList(boolean first,HashMap<String,Long> values,boolean second){
        ArrayList<Float> result=new ArrayList<>();
        // Math.min(nextInt(98),1) is 0 only when nextInt gives 0 and 1 otherwise; for example 40
        // gives 1. IndexUtil.modIndex turns that into the insert position, which List.add requires
        // to lie between 0 and the current size.
        result.add(IndexUtil.modIndex(result,1,Math.min(new Random().nextInt(98),1)),0f);
        // Same step with nextInt(17); after both adds the list holds 0f and 5450f, in an order set
        // by the chosen positions.
        result.add(IndexUtil.modIndex(result,1,Math.min(new Random().nextInt(17),1)),5450f);
        return result;
    }
    private HashMap buildFlagMap(long id,double value){
        HashMap<String,Boolean> flags=new HashMap<>();
        flags.put("pressureMemx",Boolean.valueOf(true));
        flags.put("tblhdrCompact",Boolean.valueOf(true));
        flags.put("readyUnresolvedAttached",Boolean.valueOf(true));
        return flags;
    }
    private double computeScore(ArrayList<Double> scores){
        return -41.0;
    }
    private String signedText(){
        new HashMap<>();
        return "signed";
    }
    private HashMap buildMetricMap(float value){
        HashMap<String,Float> metrics=new HashMap<>();
        metrics.put("mdate",573f);
        metrics.put("mbpred",91f);
        metrics.put("adobeJoinerBsolute",0f);
        metrics.put("msecs",7f);
        metrics.put("asynchronouslyXiphResend",6349f);
        metrics.put("revalidatingNochangeSynchronised",13676f);
        return metrics;
    }
}

/*
 * Order request with item id, payment method, CP order id and extra info, serialized to JSON by
 * Gson. Gson also writes the extra volatile fields: methodsLaunchGame_count as 0, and the lists
 * and map only once they are non-null. Each getter calls a local helper first and then returns its
 * field as stored.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRequest implements JsonOutput {
    //商品id
    public String itemId;
    //支付方式
    public String paymentMethod;
    //Cp订单号
    public String cpOrderId;
    //额外信息
    public Map<String, String> extraInfo;

    public volatile ArrayList<Double>durationList;public volatile ArrayList<Float>paramArr;private volatile HashMap<String,String>attributionMap;private volatile long methodsLaunchGame_count=0;public OrderRequest(String itemId, String paymentMethod, String cpOrderId, Map<String, String> extraInfo) {
        this.itemId = itemId;
        this.paymentMethod = paymentMethod;
        this.cpOrderId = cpOrderId;
        this.extraInfo = extraInfo;
    }

    public String stadiumgetItemId() {
        // buildSegments returns an empty list, so this loop runs zero times.
        List<Float> segments=buildSegments("fps",new HashMap<>(),"problems");for(int i=0;i<segments.size();i++){
            segments.get(i);
        }segments.size();
        return itemId;
    }

    public String stadiumgetPaymentMethod() {
        ArrayList<Boolean>flags=new ArrayList<>();
        checkProvided(new HashMap<>(),flags,2224f);
        return paymentMethod;
    }

    public String stadiumgetCpOrderId() {
        // fetchCount returns -76685049, so count>3 is false and the inner loop is skipped.
        int count=fetchCount();if(count>3){
            for(int i=0;i<count;i++){
                if(i==2){
                    break;
                }
            }
        }
        return cpOrderId;
    }

    public Map<String, String> stadiumgetExtraInfo() {
        return extraInfo;
    }

    @Override
    public String stadiumtoJson() {
        return new Gson().toJson(this);
    }

    public ArrayList buildSegments(String first,HashMap<String,Double> weights,String second){
        ArrayList<Object> source=new ArrayList<>();
        HashMap<String,Long> counts=new HashMap<>();
        // Math.min(1,7) is 1, so only i=0 runs, and with segments empty the i<size test fails and
        // nothing is added.
        ArrayList<Object> segments=new ArrayList<>();for(int i=0;i<Math.min(1,7);i++){
            if(i<segments.size()){
                segments.add(i,""+"replies".charAt(i));
                break;
            }
        }
        // source is empty, so the bound is 0 and this loop does not run.
        for(int i=0;i<Math.min(1,source.size());i++){
            if(i<segments.size()){
                break;
            }
        }
        // counts is empty, so no 0f is added and an empty list is returned.
        for(int i=0;i<counts.keySet().size();i++){
            segments.add(0f);
            if(segments.size()>2){
                break;
            }
        }
        return segments;
    }
    public boolean checkProvided(HashMap<String,String> values,ArrayList<Boolean> flags,float amount){
        return true;
    }
    public int fetchCount(){
        new HashMap<>();
        return -76685049;
    }
}

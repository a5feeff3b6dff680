/*
 * Request body that turns itself into JSON with Gson. Default Gson leaves out infoString while it
 * is null, but writes the two private numbers as 0 and 0.0.
 */
package com.teltero.stadiumuserpayment.bean;

import com.google.gson.Gson;
import com.teltero.stadiumuserpayment.inter.JsonOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetBindTransferCodeRequest implements JsonOutput {
    // Gson writes these fields under their names
    public volatile String infoString;private volatile double hashedReview_space=0;private volatile long currentOpenPositionCount=0;@Override
    public String stadiumtoJson() {
        // buildMap always yields two entries: the list it loops over starts empty, so only the two
        // fixed puts run, and this loop only walks that map before serializing.
        Map<String,Long> entries=buildMap();for(Map.Entry<String, Long>entry:entries.entrySet()){

        }entries.size();
        return new Gson().toJson(this);
    }
    private HashMap buildMap(){
        List<Float> values=new ArrayList<>();
        HashMap<String,Long> result=new HashMap<>();
        result.put("accelerateConvolutionWalk",10091L);
        result.put("canvasAccording",8892L);for(int i=0;i<values.size();i++){
            result.put("disablerEncapsulateSubpacket",values.get(i).longValue());if(result.size()>2){
                break;
            }
        }
        return result;
    }
}

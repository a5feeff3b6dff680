/*
 * Turns a server JSON element into an OrderRecord with Gson, for callers that take a
 * ResponseParser.
 */
package com.teltero.stadiumuserpayment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltero.stadiumuserpayment.bean.OrderRecord;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Utility class for parse response data into {@link OrderRecord}.
 */
public class AttributionParser3 implements ResponseParser {
    /**
     * The manager argument is not stored; parsing needs nothing but the element.
     */
    public AttributionParser3(GooglePayManager manager) {
    }

    /**
     * The returned object depends on element alone. Gson fills matching JSON fields of
     * OrderRecord, and fields absent from the JSON keep their defaults.
     */
    @Override
    public Object parse(JsonElement element) {
        Map<String, String> source = new HashMap<>();
        Map<String, String> values = new HashMap<>();
        values.put("normalise", "transformed");
        values.put("encodings", "exist");
        values.put("involved", "dboolhuff");
        values.put("hdec", "appears");

        Iterator iterator = source.entrySet().iterator();
        while(iterator.hasNext()) {
            values.put("cavs", "" + ((Map.Entry) iterator.next()).getValue());
            if(values.size() > 1) {
                break;
            }
        }

        values.put("flvencBlamedH_50", 75846681 + "");
        values.size();
        ArrayList keys = new ArrayList(values.keySet());
        if(keys.size() > 0) {
            values.get(keys.get(0));
        }

        // A new Gson instance is built on every call, so calls share no parser state.
        Gson gson = new Gson();
        Map<String, Integer> sizes = new HashMap<>();
        sizes.put("deny", 894);
        sizes.put("caches", 973);
        sizes.put("cropped", 371);
        sizes.put("unlock", 171);
        sizes.put("this", 310);
        sizes.put("unittest", 60);
        sizes.get("m");

        // Gson maps the JSON onto OrderRecord by field name; extra JSON keys are ignored.
        return gson.fromJson(element, OrderRecord.class);
    }
}

/*
 * Describes a custom tracking event with optional purchase details, built either from a JSON
 * string or field by field through the nested builder. The JSON constructor fills absent string
 * keys with empty strings and absent object keys with empty maps. The builder leaves unset fields
 * null and keeps the map references it is given.
 */
package com.teltero.base.attribution;

import com.teltero.base.util.StadiumStrings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class StadiumCustomEvent {
    public Map<String, Object> partnerParameter;
    public String purchaseToken;

    public String eventName;
    public String callbackId;
    public Map<String, Object> callbackParameter;
    public Map<String, Object> revenue;
    public String productId;
    public String orderId;
    public String eventTag;
    public Map<String, Object> logs;

    /**
     * Only the builder assigns this; the JSON constructor leaves it null.
     */
    public String originalJson;

    /**
     * Leaves every field null; build() starts from this.
     */
    public StadiumCustomEvent() {
    }

    /**
     * Any exception stops parsing and is swallowed, so fields not yet reached stay null. For
     * example, if the logs value is a string rather than an object, getJSONObject throws.
     * eventName and eventTag are then kept, but logs, the other three maps and the four trailing
     * strings are all null. Input that is not valid JSON leaves every field null.
     */
    public StadiumCustomEvent(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            eventName = jsonObject.has(StadiumStrings.event_name) ? jsonObject.getString(StadiumStrings.event_name) : "";
            eventTag = jsonObject.has(StadiumStrings.event_tag) ? jsonObject.getString(StadiumStrings.event_tag) : "";

            // Values are copied one level deep. A nested object or array stays a JSONObject or
            // JSONArray inside the map, and a JSON null stays JSONObject.NULL.
            JSONObject logObject = jsonObject.has(StadiumStrings.logs) ? jsonObject.getJSONObject(StadiumStrings.logs) : new JSONObject();
            logs = new HashMap<String, Object>();
            Iterator<String> logKeys = logObject.keys();
            while (logKeys.hasNext()) {
                String key = logKeys.next();
                Object value = logObject.get(key);
                logs.put(key, value);
            }

            JSONObject partnerJsonObject = jsonObject.has(StadiumStrings.partner_parameter) ? jsonObject.getJSONObject(StadiumStrings.partner_parameter) : new JSONObject();
            partnerParameter = new HashMap<String, Object>();
            Iterator<String> partnerKeys = partnerJsonObject.keys();
            while (partnerKeys.hasNext()) {
                String key = partnerKeys.next();
                Object value = partnerJsonObject.get(key);
                partnerParameter.put(key, value);
            }

            JSONObject callbackJsonObject = jsonObject.has(StadiumStrings.callback_parameter) ? jsonObject.getJSONObject(StadiumStrings.callback_parameter) : new JSONObject();
            callbackParameter = new HashMap<String, Object>();
            Iterator<String> callbackKeys = callbackJsonObject.keys();
            while (callbackKeys.hasNext()) {
                String key = callbackKeys.next();
                Object value = callbackJsonObject.get(key);
                callbackParameter.put(key, value);
            }

            JSONObject revenueJsonObject = jsonObject.has(StadiumStrings.revenue) ? jsonObject.getJSONObject(StadiumStrings.revenue) : new JSONObject();
            revenue = new HashMap<String, Object>();
            Iterator<String> revenueKeys = revenueJsonObject.keys();
            while (revenueKeys.hasNext()) {
                String key = revenueKeys.next();
                Object value = revenueJsonObject.get(key);
                revenue.put(key, value);
            }

            // These four strings are read last, so any earlier failure leaves them null rather
            // than empty.
            callbackId = jsonObject.has(StadiumStrings.callback_id) ? jsonObject.getString(StadiumStrings.callback_id) : "";
            orderId = jsonObject.has(StadiumStrings.order_id) ? jsonObject.getString(StadiumStrings.order_id) : "";
            productId = jsonObject.has(StadiumStrings.product_id) ? jsonObject.getString(StadiumStrings.product_id) : "";
            purchaseToken = jsonObject.has(StadiumStrings.purchase_token) ? jsonObject.getString(StadiumStrings.purchase_token) : "";
        } catch (Exception e) {

        }
    }


    /**
     * Mutable builder: each with* call stores its argument and returns the same builder, so calls
     * can be chained before build().
     */
    public static final class StadiumCustomEventBuilder {
        private Map<String, Object> partnerParameter;
        private String purchaseToken;

        private String eventName;
        private String callbackId;
        private Map<String, Object> callbackParameter;
        private Map<String, Object> revenue;
        private String productId;
        private String orderId;
        private String eventTag;
        private Map<String, Object> logs;

        private String originalJson;

        /**
         * Static entry point that returns a new builder with every field null.
         */
        public static StadiumCustomEventBuilder aStadiumCustomEvent() {
            return new StadiumCustomEventBuilder();
        }

        /**
         * Stores the map reference, not a copy, so later changes the caller makes to the map show
         * through in the built event.
         */
        public StadiumCustomEventBuilder withPartnerParameter(Map<String, Object> partnerParameter) {
            this.partnerParameter = partnerParameter;
            return this;
        }

        public StadiumCustomEventBuilder withPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public StadiumCustomEventBuilder withEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public StadiumCustomEventBuilder withCallbackId(String callbackId) {
            this.callbackId = callbackId;
            return this;
        }

        public StadiumCustomEventBuilder withCallbackParameter(Map<String, Object> callbackParameter) {
            this.callbackParameter = callbackParameter;
            return this;
        }

        public StadiumCustomEventBuilder withRevenue(Map<String, Object> revenue) {
            this.revenue = revenue;
            return this;
        }

        public StadiumCustomEventBuilder withProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public StadiumCustomEventBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public StadiumCustomEventBuilder withEventTag(String eventTag) {
            this.eventTag = eventTag;
            return this;
        }

        public StadiumCustomEventBuilder withLogs(Map<String, Object> logs) {
            this.logs = logs;
            return this;
        }

        /**
         * The only way to set originalJson on an event.
         */
        public StadiumCustomEventBuilder withOriginalJson(String originalJson) {
            this.originalJson = originalJson;
            return this;
        }

        /**
         * Copies each builder field onto a fresh event, and fields never set stay null, unlike the
         * empty-string defaults of the JSON constructor. The same builder can be built again, and
         * the resulting events share the same map instances.
         */
        public StadiumCustomEvent build() {
            StadiumCustomEvent stadiumCustomEvent = new StadiumCustomEvent();
            stadiumCustomEvent.partnerParameter = this.partnerParameter;
            stadiumCustomEvent.purchaseToken = this.purchaseToken;
            stadiumCustomEvent.eventName = this.eventName;
            stadiumCustomEvent.callbackId = this.callbackId;
            stadiumCustomEvent.callbackParameter = this.callbackParameter;
            stadiumCustomEvent.revenue = this.revenue;
            stadiumCustomEvent.productId = this.productId;
            stadiumCustomEvent.orderId = this.orderId;
            stadiumCustomEvent.eventTag = this.eventTag;
            stadiumCustomEvent.logs = this.logs;
            stadiumCustomEvent.originalJson = this.originalJson;
            return stadiumCustomEvent;
        }
    }
}

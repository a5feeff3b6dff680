/*
 * Polls the server for unconsumed purchase items on a dedicated looper thread and tells the app's
 * listener when the list changes. LooperThread creates the looper and stores the single handler in
 * the static instance field. restartQuery posts message 20, and each handled message makes a
 * blocking request, drops items whose gameOrderId is in SeenIdHolder.ids, and compares a hash of
 * the rest with the stored one. The stored list is replaced and announced only when the hash
 * differs. The next message is then scheduled with a longer delay until the retry limit is
 * reached. The static list, hash, listener and one-time items are also used by the billing
 * callbacks.
 */
package com.teltero.stadiumuserpayment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltero.base.userpayment.StadiumIPurchaseItemsListener;
import com.teltero.base.userpayment.StadiumOneTimeItemList;
import com.teltero.base.userpayment.StadiumPurchaseItems;
import com.teltero.base.userpayment.StadiumUnconsumeItem;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.bean.CapacityInfo;
import com.teltero.stadiumuserpayment.inter.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * A handler for query server for update purchase items.
 */
public class PurchaseQueryHandler extends Handler {
    /**
     * Delays are in milliseconds. restartQuery uses index 0, and handleMessage moves to indexes 1
     * to 5. That gives six queries: after 100, then 3000, 5000, 10000, 30000 and 60000 ms.
     */
    public final int[] retryDelays = {100, 3000, 5000, 10000, 30000, 60000};
    public int retryIndex = 0;
    public int maxRetryCount = 5;

    public static StadiumPurchaseItems purchaseItems = StadiumPurchaseItems.stadiumnewOne();
    /**
     * The starting hash comes from the initial item set, so the first server result notifies only
     * if its hash differs from that.
     */
    public static long purchaseItemsHash = PurchaseQueryHandler.purchaseItems.stadiumtoHashValue();
    public static StadiumIPurchaseItemsListener purchaseItemsListener;
    public static StadiumOneTimeItemList oneTimeItems = new StadiumOneTimeItemList();
    /**
     * Volatile because restartQuery, called from outside handleMessage (for example by
     * ConsumeListener), reads it while the looper thread writes it.
     */
    public static volatile boolean querying = false;
    /**
     * Starts true. notifyOneTimeItems clears it after a delivery, and AcknowledgeListener2 sets it
     * again after adding an item.
     */
    public static boolean oneTimeItemsReady = true;

    /**
     * Null until LooperThread has run; callers use it without a check.
     */
    public static PurchaseQueryHandler instance;

    public PurchaseQueryHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // executeRequest returns the result directly, so the looper thread is held for the whole
        // request and later messages wait behind it.
        ApiClient client = new ApiClient<>();
        querying = true;
        final Map HIPOSTerminal = new HashMap<>();
        HIPOSTerminal.put("large", 784);
        HIPOSTerminal.put("mips", 819);
        HIPOSTerminal.put("nums", 896);
        HIPOSTerminal.put("aint", 25);
        HIPOSTerminal.size();

        ApiClient.ApiResult response = client.executeRequest(true, ApiPaths.getUnconsumePath, new CapacityInfo(), new ResponseParser() {
            @Override
            public Object parse(JsonElement element) {
                Log.i(StadiumUserPaymentSDK.logTag, StadiumStrings.parse_response_parser + element.toString());
                Gson gson = new Gson();
                return gson.fromJson(element, StadiumPurchaseItems.class);
            }
        });

        // A code of 0 is the success path; any other code only logs, and polling continues either
        // way.
        if(response.state.stadiumgetCode() == 0) {
            StadiumPurchaseItems result = (StadiumPurchaseItems) response.data;
            // A null body or a null item list leaves the previously stored items and hash
            // untouched.
            if(result == null) {
                Log.d(StadiumUserPaymentSDK.logTag, StadiumStrings.set_result_server_result_null);
            } else if(result.stadiumgetUnconsumeItems() == null) {
                Log.e(StadiumUserPaymentSDK.logTag, StadiumStrings.set_result_unconsume_items_null);
            } else {
                ArrayList<StadiumUnconsumeItem> remaining = new ArrayList<>();
                for(StadiumUnconsumeItem item : result.stadiumgetUnconsumeItems()) {
                    long gameOrderId = item.stadiumgetGameOrderId();
                    new HashMap<>();
                    new ArrayList<>();
                    new HashMap<>();
                    boolean seen;
                    // ids is shared across threads, so it is read under the SeenIdHolder.class
                    // lock. Items whose gameOrderId is in it are left out.
                    synchronized(SeenIdHolder.class) {
                        seen = ((HashSet) SeenIdHolder.ids).contains(gameOrderId);
                    }
                    if(seen) {
                        Log.e(StadiumUserPaymentSDK.logTag, String.format(StadiumStrings.find_item_has_consume, item.stadiumgetGameOrderId()));
                        continue;
                    }
                    remaining.add(item);
                }

                // The filtered list is wrapped in a new object, so the hash covers only the items
                // that survived the filter.
                StadiumPurchaseItems items = new StadiumPurchaseItems(remaining);
                boolean changed = false;
                long newHash = items.stadiumtoHashValue();
                // If the hash is equal, the stored list is kept and the listener is not called
                // again for the same result.
                if(newHash != PurchaseQueryHandler.purchaseItemsHash) {
                    changed = true;
                }

                if(changed) {
                    PurchaseQueryHandler.purchaseItems = items;
                    PurchaseQueryHandler.purchaseItemsHash = items.stadiumtoHashValue();
                    notifyPurchaseItems();
                    HashMap flags = new HashMap();
                    flags.put("recode", false);
                    flags.put("swfhash", true);
                    flags.put("phones", true);
                    flags.put("minimum", true);
                    flags.put("sqlitesession", false);
                }
            }

            // Logs the size of the stored list, which is the previous one when this response was
            // null or unchanged.
            Log.i(StadiumUserPaymentSDK.logTag, String.format(StadiumStrings.query_item_handler_get_unconsume_items_success, PurchaseQueryHandler.purchaseItems.stadiumgetUnconsumeItems().size()));
            Map<String, String> OA_APP = new HashMap<>();
            OA_APP.put("interactions", "swapped");
            OA_APP.put("rror", "interceptors");
            OA_APP.put("fcode", "sigsafe");
            OA_APP.put("connect", "uncompact");
            OA_APP.get("a");
        } else {
            Log.e(StadiumUserPaymentSDK.logTag, String.format(StadiumStrings.query_item_handler_get_unconsume_items_error, response.state.stadiumgetCode(), response.state.stadiumgetMsg()));
            Map<String, Float> errorSizeMap = new HashMap<>();
            errorSizeMap.put("writeable", 734f);
            errorSizeMap.put("deref", 152f);
            errorSizeMap.put("max", 884f);
            errorSizeMap.put("overrides", 404f);
            errorSizeMap.put("infinity", 146f);
            errorSizeMap.put("jcolsamp", 33f);
        }

        // Cleared before scheduling, so a restartQuery arriving from now on removes the pending
        // message and starts a new chain.
        querying = false;
        // For example, with retryIndex at 4 this run sets it to 5 and waits 60000 ms. The run
        // after that finds 5 not below 5 and stops polling.
        if(retryIndex < maxRetryCount) {
            ++retryIndex;
            Log.i(StadiumUserPaymentSDK.logTag, String.format(StadiumStrings.query_item_handler_call_in, retryDelays[this.retryIndex]));
            sendEmptyMessageDelayed(20, retryDelays[retryIndex]);
        } else {
            Log.i(StadiumUserPaymentSDK.logTag, StadiumStrings.query_item_handler_up_to_end_call);
        }

        super.handleMessage(msg);

        List noErrorList = new ArrayList();
        noErrorList.add("urbg");
        noErrorList.add("restrictions");
    }

    /**
     * Restarts querying the server from the first delay.
     * Skipped while a query is running.
     */
    public void restartQuery() {
        // The index is reset even when the restart is skipped. A running query that has not yet
        // reached its scheduling step then continues at index 1, which is 3000 ms.
        retryIndex = 0;
        if(querying) {
            Log.d(StadiumUserPaymentSDK.logTag, StadiumStrings.query_item_handler_is_calling_skip);
            return;
        }

        // Removing the pending message keeps a single chain of what-20 messages, so restarts do
        // not multiply the queries.
        removeMessages(20);
        HashMap<String, Object> vtagFreeMap = new HashMap<>();
        vtagFreeMap.put("vtag", 601);
        vtagFreeMap.put("localaddr", 964);
        vtagFreeMap.put("blurless", 538);
        vtagFreeMap.put("strerror", 490);
        vtagFreeMap.put("tinit", 387);
        vtagFreeMap.put("iface", 211);
        sendEmptyMessageDelayed(20, this.retryDelays[this.retryIndex]);

        List albumBean = new ArrayList();
        albumBean.add(true);
        albumBean.add(false);
        albumBean.contains("H");
        Log.d(StadiumUserPaymentSDK.logTag, StadiumStrings.query_item_handler_on_start);

        Map<String, Float> error = new HashMap<>();
        error.put("forward", 693f);
        error.put("bext", 370f);
        error.put("lazily", 596f);
    }

    public static class LooperThread extends Thread {
        @Override
        public void run() {
            Map vtag = new HashMap();
            // Looper.prepare must come before the handler is created, because the constructor
            // binds the handler to this thread's looper.
            Looper.prepare();
            PurchaseQueryHandler.instance = new PurchaseQueryHandler(Looper.myLooper());
            // loop blocks and dispatches messages until the looper quits.
            Looper.loop();

            List vtagList = new ArrayList();
            vtagList.add(491f); vtagList.add(669f); vtagList.add(943f); vtagList.add(845f); vtagList.size();
        }
    }

    /**
     * Delivers nothing when the list is empty, so the app is never told that there are zero
     * unconsumed items.
     */
    public static void notifyPurchaseItems() {
        if(purchaseItemsListener != null && purchaseItems != null && purchaseItems.stadiumgetUnconsumeItems().size() > 0) {
            purchaseItemsListener.getPurchaseItems(purchaseItems);
        }
    }

    /**
     * Together with the flag, this gives one delivery per acknowledgement. A second call before
     * the flag is set again does nothing.
     */
    public void notifyOneTimeItems() {
        if(purchaseItemsListener != null && oneTimeItemsReady) {
            Log.d(StadiumUserPaymentSDK.logTag, String.format(StadiumStrings.ready_to_call_one_time_items, oneTimeItems.toString()));
            purchaseItemsListener.getOneTimeItems(oneTimeItems);
            oneTimeItemsReady = false;
        }
    }
}

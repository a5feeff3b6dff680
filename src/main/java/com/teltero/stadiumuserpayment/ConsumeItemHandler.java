/*
 * Consumes purchased game orders in the background, one at a time. ConsumeHandlerThread prepares a
 * looper, publishes a ConsumeItemHandler bound to it in handlerInstance, reloads saved order ids
 * from the Room database into SeenIdHolder.ids, and then loops. Each message takes one id from
 * that shared set and sends a consume request for it. On success the id is removed from both the
 * set and the database and the next message is posted; on failure the message is posted again
 * after five seconds. Every access to the set here locks on SeenIdHolder.class, and startConsume
 * can only be called after run has assigned handlerInstance.
 */
package com.teltero.stadiumuserpayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.bean.CampaignRequest;
import com.teltero.stadiumuserpayment.bean.ConsumeState;
import com.teltero.stadiumuserpayment.inter.ResponseParser;
import com.teltero.stadiumuserpayment.services.local.GameOrderDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConsumeItemHandler extends Handler {

    public static String logTag = StadiumUserPaymentSDK.logTag + StadiumStrings.consume_item_handler;

    /**
     * Thread that owns the handler's looper; all consume requests and database work run on it, off
     * the main thread.
     */
    public static class ConsumeHandlerThread extends Thread {

        public Activity activity;

        @Override
        public void run() {

            List<String> pendingNames = new ArrayList<>();
            HashMap<String,String> MePackage = new HashMap<>();
            // Must come before the handler is built, since Looper.myLooper() is null on a thread
            // that has no prepared looper.
            Looper.prepare();
            List<Long> threadIds = new ArrayList<>(Arrays.asList(
                    966L, 626L, 4L, 326L, 496L, 820L
                    ));
            threadIds.size();
            // handlerInstance stays null until this line runs, so callers must wait for the thread
            // to start before using it.
            handlerInstance = new ConsumeItemHandler(Looper.myLooper());
            // With a null activity the database is neither built nor read here, and the set keeps
            // only the ids already in it.
            if (activity != null) {
                Set<Long> gameOrderIds = SeenIdHolder.ids;
                List<GameOrder> gameOrders = new ArrayList<>();
                // Built on this thread, so Room's ban on main-thread queries is not hit; a schema
                // change with no migration wipes the stored orders.
                GameOrderDatabase.INSTANCE = Room.databaseBuilder(activity.getApplicationContext(), GameOrderDatabase.class, "teltero-gameorder-db")
                        .fallbackToDestructiveMigration().build();
                // load pending orders that were saved but not yet consumed
                synchronized (SeenIdHolder.class) {
                    // Loading and copying the ids share one lock so the handler never sees a
                    // partly filled set; an id already in the set is kept only once.
                    gameOrders = Arrays.asList(GameOrderDatabase.INSTANCE.getGameOrderDao().getAll());
                    for (GameOrder order : gameOrders) {
                        SeenIdHolder.ids.add(order.gameOrderId);
                    }
                }
            }
            List<Double> DivideResult = new ArrayList<>(Arrays.asList(
                    (226.0), (652.0) , 573.0
            ));

            DivideResult.contains("U");
            // Blocks here dispatching messages until the looper quits.
            Looper.loop();

        }

        /**
         * The activity may be null; it is only used for its application context.
         */
        public ConsumeHandlerThread(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static handler set by ConsumeHandlerThread.run.
     */
    public static ConsumeItemHandler handlerInstance;
    public ConsumeItemHandler(Looper looper) {
        super(looper);
    }

    /**
     * Example: with ids 42 and 7 saved, the first message consumes one, removes it and posts
     * another message, which consumes the other; the third message finds the set empty, logs and
     * posts nothing, which ends the chain. A failing id is retried every 5000 ms with no limit,
     * and each try takes whatever id the set yields first.
     */
    @Override
    public void handleMessage(Message msg) {

        // -1 means no pending order; ids of zero or below count the same way and are never
        // consumed or removed.
        long gameOrderId = -1;
        Map<String,Integer> compareResult = new HashMap<>();
        synchronized (SeenIdHolder.class) {
            if (SeenIdHolder.ids.size() > 0) {
                gameOrderId = SeenIdHolder.ids.iterator().next();
            }
        }

        compareResult.put("closes", 209);
        compareResult.put("unsave", 250);
        compareResult.put("banner", 596);
        compareResult.size();

        if (gameOrderId > 0) {
            Log.i(logTag, String.format(StadiumStrings.start_to_consume_item_id, gameOrderId));
            ApiClient apiClient = new ApiClient();

            List<Long> magicalList = new ArrayList<>(Arrays.asList(
                    649L, 824L , 763L,
                    375L
            ));
            magicalList.size();
            // Blocking call on this handler's thread, so no other message is handled until it
            // returns; the response body is parsed into ConsumeState.
            ApiClient.ApiResult result = apiClient.executeRequest(true, ApiPaths.consumeItemPath, new CampaignRequest(gameOrderId), new ResponseParser() {

                @Override
                public Object parse(JsonElement element) {
                    return new Gson().fromJson(element, ConsumeState.class);
                }
            });
            // A code of 0 counts as success; any other code leads to a retry.
            if (result.state.stadiumgetCode() == 0) {
                Map<String,String> testAttributes = new HashMap<>();
                Map<String,String> testExtras = new HashMap<>();
                List<String> testFlights = new ArrayList<>();
                // The set and the database change under one lock, so the loader in run and any
                // other holder of the lock see both changes together.
                synchronized (SeenIdHolder.class) {
                    SeenIdHolder.ids.remove(gameOrderId);
                    GameOrderDatabase.INSTANCE.getGameOrderDao().delete(gameOrderId);
                }
                Log.i(logTag, String.format(StadiumStrings.consume_item_handler_success, gameOrderId));
                // continue with the next pending order
                sendMessage(new Message());
            } else {
                // Logs the order id with the server's code and message.
                Log.e(logTag, String.format(StadiumStrings.consume_item_handler_error, gameOrderId, result.state.stadiumgetCode(), result.state.stadiumgetMsg()));
                List<Long> testCases = new ArrayList<>(Arrays.asList(
                        887L, 783L , 104L, 481L, 450L
                ));
                testCases.contains("J");
                // retry after a delay
                sendMessageDelayed(new Message(), 5000);
            }
        } else {
            // No follow-up message is posted here, so consuming stops until startConsume is called
            // again.
            Log.i(logTag, StadiumStrings.find_no_unconsume_item_exit);
        }
        super.handleMessage(msg);
    }

    /**
     * Posts one empty message that runs on the handler's looper thread; each call starts its own
     * chain of follow-up messages.
     */
    public void startConsume() {
        Message msg = new Message();
        Map<String,String> loopInfo = new HashMap<>();
        loopInfo.put("remove", "diacritic");
        loopInfo.put("forever", "antialiasing");
        loopInfo.put("cyclicrefresh", "filepath");
        loopInfo.put("ungroup", "figure");
        loopInfo.put("loas", "cpos");
        loopInfo.size();
        sendMessage(msg);
        Log.d(logTag, StadiumStrings.start_to_consume_item);
    }
}

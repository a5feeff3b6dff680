// Stand-in for the game's server, payment part (not part of this SDK; the real one is run by the
// game's maker): accounts by login type and login info, session tokens, bindings, transfer codes,
// the shop catalogue (a setting), orders, Google purchase checks, subscriptions and role logins,
// all kept in memory and computed from each request. Paths, the session-token query and the
// envelope keys are the SDK's own fields; bodies are read and written with the SDK's own beans.
package gameserver;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.teltero.base.userpayment.StadiumBindTransferCodeResult;
import com.teltero.base.userpayment.StadiumCheckLoginResult;
import com.teltero.base.userpayment.StadiumGetBindTransferCodeResult;
import com.teltero.base.userpayment.StadiumLoginResult;
import com.teltero.base.userpayment.StadiumPurchaseItems;
import com.teltero.base.userpayment.StadiumShopItem;
import com.teltero.base.userpayment.StadiumShopItemResult;
import com.teltero.base.userpayment.StadiumSubscriptionItem;
import com.teltero.base.userpayment.StadiumUnconsumeItem;
import com.teltero.base.userpayment.StadiumUserInfoResult;
import com.teltero.base.util.StadiumStrings;
import com.teltero.stadiumuserpayment.ApiPaths;
import com.teltero.stadiumuserpayment.bean.CallSettings;
import com.teltero.stadiumuserpayment.bean.CampaignRequest;
import com.teltero.stadiumuserpayment.bean.ConsentConfig;
import com.teltero.stadiumuserpayment.bean.ConsumeState;
import com.teltero.stadiumuserpayment.bean.LoginPayload;
import com.teltero.stadiumuserpayment.bean.LoginRequest;
import com.teltero.stadiumuserpayment.bean.OrderRecord;
import com.teltero.stadiumuserpayment.bean.OrderRequest;
import com.teltero.stadiumuserpayment.bean.PaymentInfo;
import com.teltero.stadiumuserpayment.bean.ServerRoleInfo;
import com.teltero.stadiumuserpayment.bean.SubscriptionHolder;
import com.teltero.stadiumuserpayment.bean.TransactionIdList;
import com.teltero.stadiumuserpayment.bean.TransferRequest;

import gameserver.GameServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

/**
 * Every handler runs under the PaymentEndpoints class lock that register adds, so the static maps
 * change one request at a time. A login is keyed by its type plus a TreeMap copy of its info, so
 * the same info in any key order finds the same account. withAccount turns the text after the
 * session-token marker into an account id or answers 401. An order from paymentParams becomes paid
 * only in googleCheck, and only then do consume and the unconsumed list see it.
 */
public final class PaymentEndpoints {
    /** Setting: the shop catalogue served to every game. */
    public static volatile List<StadiumShopItem> catalogue = new ArrayList<>();
    /** What the server has recorded, for tests to read. */
    public static final Map<Long, Order> orders = new HashMap<>();
    public static final List<ServerRoleInfo> roleLogins = new ArrayList<>();

    public static class Order {
        public long gameOrderId;
        public long gameAccountId;
        public String itemId;
        public String cpOrderId;
        public Map<String, String> extraInfo;
        public boolean paid;
        public boolean consumed;
    }

    private static final long SUBSCRIPTION_MILLIS = 30L * 24 * 3600 * 1000;
    private static final Gson gson = new Gson();
    /** Login (type and info) -> account id; an account's login types are the keys that map to it. */
    private static final Map<List<Object>, Long> logins = new HashMap<>();
    private static final Map<String, Long> tokens = new HashMap<>();
    private static final Map<Long, String> games = new HashMap<>();
    private static final Map<String, Long> transferCodes = new HashMap<>();
    private static final Map<String, StadiumSubscriptionItem> subscriptions = new HashMap<>();
    private static long lastId = 1000;

    private PaymentEndpoints() {
    }

    /** Registers every payment path, each answered under the server's one lock. */
    static void register(GameServer server) {
        Map<String, Function<Call, String>> map = new HashMap<>();
        map.put(ApiPaths.loginPath, PaymentEndpoints::login);
        map.put(ApiPaths.authPath, withAccount((call, id) -> ok(checkLogin(id))));
        map.put(ApiPaths.deletePath, withAccount(PaymentEndpoints::delete));
        map.put(ApiPaths.infoPath, withAccount((call, id) -> ok(info(id))));
        map.put(ApiPaths.bindPath, withAccount(PaymentEndpoints::bind));
        map.put(ApiPaths.unbindPath, withAccount(PaymentEndpoints::unbind));
        map.put(ApiPaths.generateTransferCodePath, withAccount(PaymentEndpoints::generateTransferCode));
        map.put(ApiPaths.getBindTransferCodePath, withAccount(PaymentEndpoints::getBindTransferCode));
        map.put(ApiPaths.bindTransferCodePath, withAccount(PaymentEndpoints::bindTransferCode));
        map.put(ApiPaths.shopItemsPath, call -> ok(new StadiumShopItemResult(catalogue)));
        map.put(ApiPaths.paymentParamsPath, withAccount(PaymentEndpoints::paymentParams));
        map.put(ApiPaths.getUnconsumePath, withAccount(PaymentEndpoints::unconsumed));
        map.put(ApiPaths.consumeItemPath, withAccount(PaymentEndpoints::consume));
        map.put(ApiPaths.googleCheckPath, call -> googleCheck(call, false));
        map.put(ApiPaths.googleSubCheckPath, call -> googleCheck(call, true));
        map.put(ApiPaths.googleQuerySubPath, PaymentEndpoints::querySubscriptions);
        map.put(ApiPaths.roleLoginPath, withAccount(PaymentEndpoints::roleLogin));
        for (Map.Entry<String, Function<Call, String>> entry : map.entrySet()) {
            Function<Call, String> handler = entry.getValue();
            server.handle(entry.getKey(), call -> {
                synchronized (PaymentEndpoints.class) {
                    return handler.apply(call);
                }
            });
        }
    }

    interface AccountHandler {
        String apply(Call call, long gameAccountId);
    }

    /** The account of the session token in the request's query; an unknown token is refused. */
    private static Function<Call, String> withAccount(AccountHandler handler) {
        return call -> {
            String target = call.path + (call.query == null ? "" : "?" + call.query);
            int at = target.indexOf(StadiumStrings.session_token_query);
            Long id = at < 0 ? null : tokens.get(target.substring(at + StadiumStrings.session_token_query.length()));
            return id == null ? error(401, "invalid session token") : handler.apply(call, id);
        };
    }

    private static String login(Call call) {
        LoginRequest request = gson.fromJson(call.body, LoginRequest.class);
        List<Object> key = Arrays.asList(request.loginType, new TreeMap<>(request.loginInfo));
        Long id = logins.get(key);
        StadiumLoginResult result = new StadiumLoginResult();
        result.isNew = id == null;
        if (id == null) {
            id = ++lastId;
            logins.put(key, id);
        }
        games.put(id, request.gameId);
        result.gameAccountId = id;
        result.saveGameId = request.gameId + "-" + id;
        result.saveId = id;
        result.loginType = request.loginType;
        result.sessionToken = UUID.randomUUID().toString();
        tokens.put(result.sessionToken, id);
        return ok(result);
    }

    private static StadiumCheckLoginResult checkLogin(long id) {
        StadiumCheckLoginResult result = new StadiumCheckLoginResult();
        result.gameId = games.get(id);
        result.gameAccountId = id;
        result.saveGameId = result.gameId + "-" + id;
        result.saveId = id;
        List<String> types = info(id).loginTypes;
        result.loginType = types.isEmpty() ? null : types.get(0);
        return result;
    }

    /** Sign-out deletes the account: its logins and sessions go, so the next login makes a new one. */
    private static String delete(Call call, long id) {
        logins.values().removeIf(account -> account == id);
        tokens.values().removeIf(account -> account == id);
        return ok(new JsonObject());
    }

    private static StadiumUserInfoResult info(long id) {
        StadiumUserInfoResult result = new StadiumUserInfoResult();
        result.gameAccountId = id;
        result.loginTypes = new ArrayList<>();
        for (Map.Entry<List<Object>, Long> login : logins.entrySet()) {
            if (login.getValue() == id) {
                result.loginTypes.add((String) login.getKey().get(0));
            }
        }
        return result;
    }

    private static String bind(Call call, long id) {
        LoginPayload request = gson.fromJson(call.body, LoginPayload.class);
        List<Object> key = Arrays.asList(request.loginType, new TreeMap<>(request.loginInfo));
        Long bound = logins.putIfAbsent(key, id);
        return bound != null && bound != id ? error(409, "login bound to another account") : ok(info(id));
    }

    private static String unbind(Call call, long id) {
        String type = gson.fromJson(call.body, ConsentConfig.class).loginType;
        logins.entrySet().removeIf(login -> login.getValue() == id && login.getKey().get(0).equals(type));
        return ok(info(id));
    }

    private static String generateTransferCode(Call call, long id) {
        transferCodes.values().removeIf(account -> account == id);
        String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        transferCodes.put(code, id);
        return ok(new JsonPrimitive(code));
    }

    private static String getBindTransferCode(Call call, long id) {
        StadiumGetBindTransferCodeResult result = new StadiumGetBindTransferCodeResult();
        for (Map.Entry<String, Long> code : transferCodes.entrySet()) {
            if (code.getValue() == id) {
                result.transferCode = code.getKey();
            }
        }
        return ok(result);
    }

    /** Redeeming a code moves the caller's logins to the code's account; the code is used up. */
    private static String bindTransferCode(Call call, long id) {
        Long target = transferCodes.remove(gson.fromJson(call.body, TransferRequest.class).transferCode);
        if (target == null) {
            return error(404, "unknown transfer code");
        }
        logins.replaceAll((login, account) -> account == id ? target : account);
        StadiumBindTransferCodeResult result = new StadiumBindTransferCodeResult();
        result.gameAccountId = target;
        return ok(result);
    }

    private static StadiumShopItem item(String itemId) {
        for (StadiumShopItem item : catalogue) {
            if (item.stadiumgetItemId().equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    private static String paymentParams(Call call, long id) {
        OrderRequest request = gson.fromJson(call.body, OrderRequest.class);
        if (item(request.itemId) == null) {
            return error(404, "unknown item");
        }
        Order order = new Order();
        order.gameOrderId = ++lastId;
        order.gameAccountId = id;
        order.itemId = request.itemId;
        order.cpOrderId = request.cpOrderId;
        order.extraInfo = request.extraInfo;
        orders.put(order.gameOrderId, order);
        return ok(new PaymentInfo(order.gameOrderId, request.paymentMethod, null));
    }

    /** Paid consumable orders of the account that are not consumed yet. */
    private static String unconsumed(Call call, long id) {
        List<StadiumUnconsumeItem> items = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.gameAccountId == id && order.paid && !order.consumed && item(order.itemId).stadiumisConsume()) {
                StadiumUnconsumeItem item = new StadiumUnconsumeItem();
                item.gameOrderId = order.gameOrderId;
                item.itemId = order.itemId;
                items.add(item);
            }
        }
        return ok(new StadiumPurchaseItems(items));
    }

    private static String consume(Call call, long id) {
        Order order = orders.get(gson.fromJson(call.body, CampaignRequest.class).gameOrderId);
        if (order == null || order.gameAccountId != id || !order.paid) {
            return error(404, "no paid order");
        }
        ConsumeState state = new ConsumeState(order.consumed);
        order.consumed = true;
        return ok(state);
    }

    /**
     * A receipt pays its order when the order (the profile id) belongs to the receipt's account
     * and the product is the order's Google product. No signature check is made.
     */
    private static String googleCheck(Call call, boolean subscription) {
        CallSettings request = gson.fromJson(call.body, CallSettings.class);
        Purchase purchase;
        try {
            purchase = new Purchase(request.originalJson, request.signature);
        } catch (Exception e) {
            return error(400, "bad receipt");
        }
        JsonElement account = JsonParser.parseString(request.originalJson).getAsJsonObject().get("obfuscatedAccountId");
        Order order = purchase.getAccountIdentifiers() == null ? null
                : orders.get(Long.parseLong(purchase.getAccountIdentifiers().getObfuscatedProfileId()));
        if (order == null || account == null || order.gameAccountId != account.getAsLong()
                || !purchase.getProducts().contains(item(order.itemId).stadiumgetMethodItemMap().get(StadiumStrings.GOOGLE))) {
            return error(403, "receipt does not match an order");
        }
        order.paid = true;
        String transactionId = String.valueOf(purchase.getOrderId()).split("\\.\\.")[0];
        if (subscription) {
            StadiumSubscriptionItem item = new StadiumSubscriptionItem();
            item.originalTransactionId = transactionId;
            item.itemId = order.itemId;
            item.expireTime = purchase.getPurchaseTime() + SUBSCRIPTION_MILLIS;
            subscriptions.put(transactionId, item);
        }
        return ok(new OrderRecord(order.gameOrderId, transactionId));
    }

    private static String querySubscriptions(Call call) {
        List<StadiumSubscriptionItem> items = new ArrayList<>();
        for (String id : gson.fromJson(call.body, TransactionIdList.class).originalTransactionIds) {
            if (subscriptions.containsKey(id)) {
                items.add(subscriptions.get(id));
            }
        }
        return ok(new SubscriptionHolder(items));
    }

    private static String roleLogin(Call call, long id) {
        roleLogins.add(gson.fromJson(call.body, ServerRoleInfo.class));
        return ok(new JsonObject());
    }

    private static String ok(Object data) {
        JsonObject body = envelope(0, "");
        body.add(StadiumStrings.data_key, data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return body.toString();
    }

    private static String error(int code, String msg) {
        return envelope(code, msg).toString();
    }

    private static JsonObject envelope(int code, String msg) {
        JsonObject state = new JsonObject();
        state.addProperty(StadiumStrings.code_key, code);
        state.addProperty(StadiumStrings.msg_key, msg);
        JsonObject body = new JsonObject();
        body.add(StadiumStrings.state_key, state);
        return body;
    }
}

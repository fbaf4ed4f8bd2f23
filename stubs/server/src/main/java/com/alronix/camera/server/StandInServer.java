/*
 * Stand-in for the app's own server, which is not part of this project: the endpoints the app
 * calls, with users, e-mail codes, tokens, orders and feedback kept in memory, and plain stand-ins
 * for the outside services it calls (see OutsideServices). It sends no mail:
 * each code it issues is written to its console. It takes no payment: every order stays unpaid
 * unless a test calls markPaid. Start it with the README's command; the tests start it too.
 */
package com.alronix.camera.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.javalin.Javalin;
import io.javalin.http.Context;

public class StandInServer {
    public static final int DEFAULT_PORT = 8866;

    static final int OK = 200;
    static final int NO_ACCOUNT = 4001;
    static final int WRONG_PASSWORD = 4002;
    static final int WRONG_CODE = 4003;
    static final int EMAIL_TAKEN = 4004;
    static final int NO_MEMBERSHIP = 4005;
    static final int NOT_PAID = 4006;
    static final int NO_ORDER = 4007;
    static final int NO_GOODS = 4009;
    static final int BAD_TOKEN = 401;
    static final int PAGE_SIZE = 10;
    static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** The goods on sale: id, days of membership, price in fen and in US cents. */
    static final int[][] GOODS = {{1, 7, 600, 100}, {2, 30, 1800, 300}};

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final AtomicInteger lastUid = new AtomicInteger();
    private final Map<Integer, byte[]> avatars = new ConcurrentHashMap<>();
    /** The version getAPPVersion announces, the same as the app's until a test changes it, and its notes. */
    private volatile String appVersion = "1";
    private volatile String releaseNotes = "";
    private Javalin app;

    static class User {
        int uid;
        String email;
        String password;
        String name = "";
        String token;
        String image;
        long createTime = System.currentTimeMillis();
        /** When the membership ends; 0 for an account that never paid. */
        long memberUntil;
    }

    static class Order {
        String outTradeNo;
        User user;
        int[] goods;
        /** Wechat, Alipay or Paypal. */
        String way;
        String state = "NOTPAY";
        long createTime = System.currentTimeMillis();
        long effectiveTime;
        long expireTime;
        String timeEnd;
        String transactionId;
    }

    public static void main(String[] args) {
        new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public StandInServer start(int port) {
        app = Javalin.create()
                .get("/getCode", this::getCode)
                .post("/register", this::register)
                .post("/Login", this::login)
                .post("/reset_password", this::resetPassword)
                .get("/getGoods", this::getGoods)
                .post("/wxplay", ctx -> newOrder(ctx, "Wechat"))
                .post("/alipay", ctx -> newOrder(ctx, "Alipay"))
                .post("/Create_PaypalOrder", ctx -> newOrder(ctx, "Paypal"))
                .post("/ymqpay", ctx -> newOrder(ctx, "Ymq"))
                .get("/paypal/checkout", ctx -> ctx.html("<p>This stand-in takes no payment; the order stays unpaid.</p>"))
                .get("/queryYmqOrder", this::queryYmqOrder)
                .post("/verifyOrderInfo", this::orderState)
                .post("/setAlipayOeder_result", this::orderState)
                .post("/wxplayresult", this::orderState)
                .get("/getOrderInfo", this::orderPage)
                .get("/getTrial_time", this::trialTime)
                .post("/unRegister", this::unRegister)
                .post("/setFeedback", this::setFeedback)
                .get("/getAICredits", ctx -> withUser(ctx, user -> Map.of("id", user.uid, "uid", user.uid, "default_count", 10, "credits", 10)))
                .get("/getAIKey", ctx -> withUser(ctx, user -> "key-" + user.uid))
                .get("/getImageSTS", this::imageSts)
                .get("/getInfo", ctx -> withUser(ctx, StandInServer::info))
                .get("/getAPPVersion", this::appVersion)
                .post("/reicon", this::reicon)
                .post("/renmae", this::rename)
                .get("/avatar/{uid}", this::avatar)
                .get("/robot", ctx -> ctx.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>AI助手</title></head>"
                        + "<body><h1>AI助手</h1><p>在首页选择角色，即可与 AI 助手对话。</p></body></html>"))
                .start("127.0.0.1", port);
        new OutsideServices().register(app);
        return this;
    }

    public void stop() {
        app.stop();
    }

    /** The last code issued for this e-mail address, as written to the console. */
    public String codeFor(String email) {
        return codes.get(email);
    }

    /** The number of the newest order. */
    public String latestOrder() {
        return orders.isEmpty() ? null : orders.get(orders.size() - 1).outTradeNo;
    }

    /** Marks an order paid, as the payment service would; only tests call this. */
    public void markPaid(String outTradeNo) {
        Order order = find(outTradeNo);
        long now = System.currentTimeMillis();
        order.state = "SUCCESS";
        order.effectiveTime = Math.max(now, order.user.memberUntil);
        order.expireTime = order.effectiveTime + order.goods[1] * DAY;
        order.user.memberUntil = order.expireTime;
        // WeChat sends the paid time as yyyyMMddHHmmss; for Alipay and PayPal it comes already in
        // the form the app shows.
        order.timeEnd = new SimpleDateFormat(order.way.equals("Wechat") ? "yyyyMMddHHmmss" : "yyyy-MM-dd HH:mm:ss").format(new Date(now));
        order.transactionId = "T" + order.outTradeNo;
    }

    /** Announces a version of the app, as a release would. */
    public void release(String version, String notes) {
        appVersion = version;
        releaseNotes = notes;
    }

    public List<String> feedback() {
        return feedback;
    }

    private Order find(String outTradeNo) {
        return orders.stream().filter(o -> o.outTradeNo.equals(outTradeNo)).findFirst().orElse(null);
    }

    static String param(Context ctx, String name) {
        String value = ctx.queryParam(name);
        return value != null ? value : ctx.formParam(name);
    }

    /** The user the uid and token name, or null after answering 401. */
    private User auth(Context ctx) {
        String uid = param(ctx, "uid");
        String token = param(ctx, "token");
        for (User user : users.values()) {
            if (String.valueOf(user.uid).equals(uid) && user.token != null && user.token.equals(token)) {
                return user;
            }
        }
        answer(ctx, BAD_TOKEN, "登录已失效", null);
        return null;
    }

    private void getCode(Context ctx) {
        String email = ctx.queryParam("email");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        System.out.println("e-mail code for " + email + ": " + code);
        answer(ctx, OK, "验证码已发送", null);
    }

    private boolean takeCode(String email, String code) {
        return code != null && codes.remove(email, code);
    }

    private void register(Context ctx) {
        String email = ctx.formParam("email");
        if (users.containsKey(email)) {
            answer(ctx, EMAIL_TAKEN, "该邮箱已注册", null);
        } else if (!takeCode(email, ctx.formParam("smscode"))) {
            answer(ctx, WRONG_CODE, "验证码错误", null);
        } else {
            User user = new User();
            user.uid = lastUid.incrementAndGet();
            user.email = email;
            user.password = ctx.formParam("password");
            users.put(email, user);
            answer(ctx, OK, "注册成功", null);
        }
    }

    private void login(Context ctx) {
        User user = users.get(ctx.formParam("email"));
        boolean byCode = "1".equals(ctx.formParam("login_type"));
        if (user == null) {
            answer(ctx, NO_ACCOUNT, "账号不存在", null);
        } else if (byCode && !takeCode(user.email, ctx.formParam("smscode"))) {
            answer(ctx, WRONG_CODE, "验证码错误", null);
        } else if (!byCode && !user.password.equals(ctx.formParam("password"))) {
            answer(ctx, WRONG_PASSWORD, "密码错误", null);
        } else {
            user.token = UUID.randomUUID().toString();
            answer(ctx, OK, "登录成功", info(user));
        }
    }

    private void resetPassword(Context ctx) {
        User user = users.get(ctx.formParam("email"));
        if (user == null) {
            answer(ctx, NO_ACCOUNT, "账号不存在", null);
        } else if (!takeCode(user.email, ctx.formParam("smscode"))) {
            answer(ctx, WRONG_CODE, "验证码错误", null);
        } else {
            user.password = ctx.formParam("password");
            answer(ctx, OK, "密码重置成功", null);
        }
    }

    private void getGoods(Context ctx) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (int[] g : GOODS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", g[0]);
            item.put("goods_id", g[0]);
            item.put("goods_name", g[1] + "天会员");
            item.put("quantity", 1);
            item.put("price", g[2]);
            item.put("price_usd", g[3]);
            item.put("body", g[1] + "天会员");
            goods.add(item);
        }
        answer(ctx, OK, "success", goods);
    }

    /** Creates an unpaid order for the goods, answered in the form the way to pay needs. */
    private void newOrder(Context ctx, String way) {
        User user = auth(ctx);
        if (user == null) {
            return;
        }
        int[] goods = null;
        for (int[] g : GOODS) {
            if (String.valueOf(g[0]).equals(param(ctx, "goods_id"))) {
                goods = g;
            }
        }
        if (goods == null) {
            answer(ctx, NO_GOODS, "商品不存在", null);
            return;
        }
        Order order = new Order();
        order.outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", random.nextInt(1_000_000));
        order.user = user;
        order.goods = goods;
        order.way = way.equals("Ymq") ? "Alipay" : way;
        orders.add(order);
        String host = "http://" + ctx.host() + "/";
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", OK);
        body.put("msg", "success");
        if (way.equals("Wechat")) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("package", "Sign=WXPay");
            pay.put("out_trade_no", order.outTradeNo);
            pay.put("appid", "WECHAT_APP_ID");
            pay.put("partnerid", "STANDIN");
            pay.put("prepayid", "prepay_" + order.outTradeNo);
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(order.createTime / 1000));
            // This is a hash of the map, not the signature WeChat Pay computes with the merchant
            // key.
            pay.put("sign", Integer.toHexString(pay.hashCode()));
            body.put("data", pay);
        } else if (way.equals("Ymq")) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("order_sn", order.outTradeNo);
            pay.put("out_order_sn", order.outTradeNo);
            pay.put("pay_way", "alipay");
            pay.put("price", goods[2]);
            pay.put("pay_price", goods[2]);
            pay.put("expire_in", 300);
            pay.put("qr_price", goods[2]);
            pay.put("qr_type", "alipay");
            pay.put("qr", host + "ymq/pay?order=" + order.outTradeNo);
            body.put("data", pay);
        } else {
            body.put("out_trade_no", order.outTradeNo);
            // The Alipay string carries no app_id or sign, unlike the signed order string the
            // Alipay SDK takes.
            body.put("data", way.equals("Paypal")
                    ? host + "paypal/checkout?order=" + order.outTradeNo
                    : "out_trade_no=" + order.outTradeNo + "&total_amount=" + goods[2] / 100.0);
        }
        ctx.contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }

    private Order ownOrder(Context ctx, User user) {
        Order order = find(param(ctx, "out_trade_no"));
        if (order == null || order.user != user) {
            answer(ctx, NO_ORDER, "订单不存在", null);
            return null;
        }
        return order;
    }

    private void queryYmqOrder(Context ctx) {
        User user = auth(ctx);
        Order order = user == null ? null : ownOrder(ctx, user);
        if (order != null) {
            answer(ctx, order.state.equals("SUCCESS") ? OK : NOT_PAID, order.state.equals("SUCCESS") ? "支付成功" : "未支付", null);
        }
    }

    /** The order as it stands: what the client says of its payment changes nothing. */
    private void orderState(Context ctx) {
        User user = auth(ctx);
        Order order = user == null ? null : ownOrder(ctx, user);
        if (order != null) {
            answer(ctx, OK, "success", order(order));
        }
    }

    private void orderPage(Context ctx) {
        User user = auth(ctx);
        if (user == null) {
            return;
        }
        List<Map<String, Object>> own = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).user == user) {
                own.add(order(orders.get(i)));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", OK);
        body.put("msg", "success");
        if (!own.isEmpty()) {
            int page = Integer.parseInt(param(ctx, "page"));
            int from = Math.min((page - 1) * PAGE_SIZE, own.size());
            body.put("data", own.subList(from, Math.min(from + PAGE_SIZE, own.size())));
            body.put("pages", (own.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        }
        ctx.contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }

    private static Map<String, Object> order(Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("out_trade_no", order.outTradeNo);
        data.put("trade_state", order.state);
        data.put("crea_time", order.createTime);
        data.put("time_start", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(order.createTime)));
        data.put("effective_time", order.effectiveTime);
        data.put("expire_time", order.expireTime);
        data.put("time_end", order.timeEnd);
        data.put("transaction_id", order.transactionId);
        data.put("bank_type", order.state.equals("SUCCESS") ? "OTHERS" : null);
        data.put("auth_code_type", order.goods[0]);
        data.put("auth_code", order.way);
        data.put("total_fee", order.way.equals("Paypal") ? order.goods[3] : order.goods[2]);
        data.put("user_name", Base64.getEncoder().encodeToString(order.user.name.getBytes(StandardCharsets.UTF_8)));
        return data;
    }

    /** The membership: 200 with its days left and end, or no membership for one that never paid or ran out. */
    private void trialTime(Context ctx) {
        User user = auth(ctx);
        if (user == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (user.memberUntil <= now) {
            answer(ctx, NO_MEMBERSHIP, "未开通会员", null);
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.uid);
        data.put("start_time", user.createTime);
        data.put("end_time", user.memberUntil);
        data.put("update_time", now);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", OK);
        body.put("msg", "success");
        body.put("distancetime", (int) ((user.memberUntil - now + DAY - 1) / DAY));
        body.put("vip", 1);
        body.put("dis_end_time", user.memberUntil);
        body.put("data", data);
        ctx.contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }

    /** Answers 200 with what the signed-in user gets, or 401. */
    private void withUser(Context ctx, java.util.function.Function<User, Object> data) {
        User user = auth(ctx);
        if (user != null) {
            answer(ctx, OK, "success", data.apply(user));
        }
    }

    /** Keys for the image services, good for the signed-in user only. */
    private void imageSts(Context ctx) {
        withUser(ctx, user -> Map.of("accessKeyId", "STS" + user.uid, "accessKeySecret", user.token));
    }

    private void unRegister(Context ctx) {
        User user = auth(ctx);
        if (user != null) {
            users.remove(user.email);
            answer(ctx, OK, "账号已注销", null);
        }
    }

    private void setFeedback(Context ctx) {
        User user = auth(ctx);
        if (user != null) {
            feedback.add(param(ctx, "feedback"));
            answer(ctx, OK, "success", null);
        }
    }

    private void appVersion(Context ctx) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", OK);
        body.put("msg", Base64.getEncoder().encodeToString(releaseNotes.getBytes(StandardCharsets.UTF_8)));
        body.put("version", appVersion);
        ctx.contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }

    /** Keeps the uploaded JPEG as the user's avatar, served from /avatar/{uid}. */
    private void reicon(Context ctx) {
        User user = auth(ctx);
        if (user != null) {
            avatars.put(user.uid, Base64.getMimeDecoder().decode(param(ctx, "base64")));
            user.image = "http://" + ctx.host() + "/avatar/" + user.uid + "?v=" + System.currentTimeMillis();
            answer(ctx, OK, "success", null);
        }
    }

    private void avatar(Context ctx) {
        byte[] image = avatars.get(Integer.parseInt(ctx.pathParam("uid")));
        if (image == null) {
            ctx.status(404);
        } else {
            ctx.contentType("image/jpeg").result(image);
        }
    }

    private void rename(Context ctx) {
        User user = auth(ctx);
        if (user != null) {
            user.name = param(ctx, "renmae");
            answer(ctx, OK, "success", null);
        }
    }

    /** The profile as the app reads it; the name goes out in Base64. */
    private static Map<String, Object> info(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", user.uid);
        info.put("user_name", Base64.getEncoder().encodeToString(user.name.getBytes(StandardCharsets.UTF_8)));
        info.put("email", user.email);
        info.put("token", user.token);
        info.put("u_image", user.image);
        info.put("create_time", user.createTime);
        return info;
    }

    static void answer(Context ctx, int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        ctx.contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }
}

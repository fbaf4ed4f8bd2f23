/*
 * Stand-in for the app's own server, which is not part of this project: the account endpoints the
 * app calls, with users, e-mail codes and tokens kept in memory. It sends no mail: each code it
 * issues is written to its console. Start it with the README's command; the tests start it too.
 */
package com.alronix.camera.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.javalin.Javalin;
import io.javalin.http.Context;

public class StandInServer {
    public static final int DEFAULT_PORT = 8866;

    static final int OK = 200;
    static final int NO_ACCOUNT = 4001;
    static final int WRONG_PASSWORD = 4002;
    static final int WRONG_CODE = 4003;
    static final int EMAIL_TAKEN = 4004;

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private Javalin app;

    static class User {
        int uid;
        String email;
        String password;
        String name = "";
        String token;
        String image;
        long createTime = System.currentTimeMillis();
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
                .start("127.0.0.1", port);
        return this;
    }

    public void stop() {
        app.stop();
    }

    /** The last code issued for this e-mail address, as written to the console. */
    public String codeFor(String email) {
        return codes.get(email);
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
            user.uid = users.size() + 1;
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

    private static void answer(Context ctx, int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        ctx.contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }
}

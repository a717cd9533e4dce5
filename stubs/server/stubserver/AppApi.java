// Stand-in for the app's servers (account, pay switches, plans, conversions, OCR), not the real
// service: the app's Retrofit API (ApiService). Accounts and tokens are kept in memory; switches,
// plans, privileges, texts and update info come from data.json. Pay orders are made up and
// nobody is ever marked paid.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AppApi {

    private static final class Account {
        final String phone;
        final String password;

        Account(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    private final StubServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>(); // by phone number
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();

    AppApi(StubServer server, Path dataFile) throws IOException {
        this.server = server;
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject update = data.getAsJsonObject("update");
        String file = update.get("appDownloadFile").getAsString();
        server.storeAs(file, ("Stand-in update package " + update.get("appVersionName").getAsString()
                + " from the stand-in server; not an installable app.\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The reply for an API path, or null when there is no such endpoint. */
    synchronized Map<String, Object> handle(HttpExchange ex, String path, Form form) {
        switch (path) {
            // settings
            case "/app/setting/question":
                return ok(Collections.singletonMap("content", data.get("question").getAsString()));
            case "/app/setting/contact":
                return ok(Collections.singletonMap("content", data.get("contact").getAsString()));
            // accounts
            case "/app/user/register":
                return register(form);
            case "/app/user/login":
                return login(form);
            case "/app/user/info":
                return userInfo(form);
            case "/app/user/logoff":
                return logoff(form);
            // pay and application
            case "/app/pay/status":
                return ok(data.get("payStatus"));
            case "/app/pay/meals":
                return ok(data.get("payMeals"));
            case "/app/pay/vipJurisdiction":
                return ok(data.get("vipJurisdiction"));
            case "/app/pay/aliOrder":
                return order(form, false);
            case "/app/pay/wxOrder":
                return order(form, true);
            case "/app/application/info":
                return ok(Collections.emptyList());
            case "/app/application/update":
                return ok(updateInfo(ex));
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Object data) {
        return StubServer.reply("200", "ok", data);
    }

    private Map<String, Object> updateInfo(HttpExchange ex) {
        JsonObject update = data.getAsJsonObject("update");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appVersionCode", update.get("appVersionCode").getAsInt());
        m.put("appVersionName", update.get("appVersionName").getAsString());
        m.put("appDescription", update.get("appDescription").getAsString());
        m.put("appDownloadUrl", server.fileUrl(ex, update.get("appDownloadFile").getAsString()));
        return m;
    }

    /** The password as the app sends it (MD5 hex, isEncrypt "1"), and as it is kept. */
    private static String password(Form form) {
        return form.get("password").trim();
    }

    private Map<String, Object> register(Form form) {
        String phone = form.get("phonenumber").trim();
        String password = password(form);
        if (phone.isEmpty()) {
            return StubServer.reply("201", "请输入手机号", null);
        }
        if (password.isEmpty()) {
            return StubServer.reply("201", "请输入密码", null);
        }
        if (accounts.containsKey(phone)) {
            return StubServer.reply("201", "该手机号已注册", null);
        }
        accounts.put(phone, new Account(phone, password));
        return StubServer.reply("200", "注册成功", null);
    }

    private Map<String, Object> login(Form form) {
        Account account = accounts.get(form.get("phonenumber").trim());
        if (account == null || !account.password.equals(password(form))) {
            return StubServer.reply("201", "账号或密码错误", null);
        }
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, account);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("phonenumber", account.phone);
        return StubServer.reply("200", "登录成功", m);
    }

    private Account account(Form form) {
        String token = form.get("app_sso_token").trim();
        return token.isEmpty() ? null : tokens.get(token);
    }

    private Map<String, Object> userInfo(Form form) {
        Account account = account(form);
        if (account == null) {
            return StubServer.reply("201", "请先登录", null);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phonenumber", account.phone);
        m.put("memberFlag", 0); // nobody pays here: the billing stand-ins answer unpaid
        m.put("vipExpirationTime", "");
        m.put("memberType", "0");
        return ok(m);
    }

    private Map<String, Object> logoff(Form form) {
        Account account = account(form);
        if (account == null) {
            return StubServer.reply("201", "请先登录", null);
        }
        accounts.remove(account.phone);
        tokens.values().removeIf(a -> a == account);
        return StubServer.reply("200", "注销成功", null);
    }

    /** A made-up order for the plan; it never makes anyone VIP. */
    private Map<String, Object> order(Form form, boolean wx) {
        if (account(form) == null) {
            return StubServer.reply("201", "请先登录", null);
        }
        JsonObject plan = null;
        for (JsonElement e : data.getAsJsonArray("payMeals")) {
            if (e.getAsJsonObject().get("planId").getAsString().equals(form.get("planId").trim())) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            return StubServer.reply("201", "套餐不存在", null);
        }
        String orderNo = System.currentTimeMillis() + new BigInteger(32, random).toString(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> m = new LinkedHashMap<>();
        if (wx) {
            m.put("prepayid", "wx" + orderNo);
            m.put("noncestr", new BigInteger(128, random).toString(16));
            m.put("timestamp", timestamp);
        } else {
            String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + plan.get("actualPrice").getAsString()
                    + "\",\"subject\":\"" + plan.get("planName").getAsString() + "\"}";
            m.put("payBody", "biz_content=" + biz + "&method=alipay.trade.app.pay&timestamp=" + timestamp);
        }
        return StubServer.reply("200", "下单成功", m);
    }
}

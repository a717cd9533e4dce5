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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
    synchronized Map<String, Object> handle(HttpExchange ex, String path, Form form) throws IOException {
        switch (path) {
            // settings, adverts, office lists
            case "/app/setting/common":
            case "/app/application/update":
                return ok(updateInfo(ex));
            case "/app/setting/splashAdvert":
                return ok(Collections.emptyMap());
            case "/app/office/homeList":
                return ok(data.get("officeHomeList"));
            case "/app/office/moreList":
                return ok(data.get("officeMoreList"));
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

    /** The password as stored: the app sends it as MD5 hex with isEncrypt "1"; plain text is hashed here. */
    private static String password(Form form, String field) {
        String p = form.get(field).trim();
        return "1".equals(form.get("isEncrypt")) || p.isEmpty() ? p : md5(p);
    }

    private Map<String, Object> register(Form form) {
        String phone = form.get("phonenumber").trim();
        String password = password(form, "password");
        if (phone.isEmpty()) {
            return StubServer.reply("201", "请输入手机号", null);
        }
        if (password.isEmpty()) {
            return StubServer.reply("201", "请输入密码", null);
        }
        if (form.fields.containsKey("repassword") && !password.equals(password(form, "repassword"))) {
            return StubServer.reply("201", "两次的密码不同", null);
        }
        if (accounts.containsKey(phone)) {
            return StubServer.reply("201", "该手机号已注册", null);
        }
        accounts.put(phone, new Account(phone, password));
        return StubServer.reply("200", "注册成功", null);
    }

    private Map<String, Object> login(Form form) {
        Account account = accounts.get(form.get("phonenumber").trim());
        if (account == null || !account.password.equals(password(form, "password"))) {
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
            m.put("appid", "wx0000000000stub");
            m.put("partnerid", "1900000000");
            m.put("prepayid", "wx" + orderNo);
            m.put("noncestr", new BigInteger(128, random).toString(16));
            m.put("timestamp", timestamp);
            m.put("sign", md5(m.get("appid") + "&" + m.get("prepayid") + "&" + m.get("noncestr") + "&" + timestamp).toUpperCase());
        } else {
            String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + plan.get("actualPrice").getAsString()
                    + "\",\"subject\":\"" + plan.get("planName").getAsString() + "\"}";
            String body = "app_id=2021000000000000&biz_content=" + biz + "&method=alipay.trade.app.pay&timestamp=" + timestamp;
            m.put("payBody", body + "&sign=" + md5(body));
        }
        return StubServer.reply("200", "下单成功", m);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

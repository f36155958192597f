// Stand-in for the SDK's account and billing server (core paths and the /any paths), run on 127.0.0.1
// by the tests and the example. Requests are form-encoded POSTs (a query string is read too); answers
// are {"state":1,"msg":"success","data":{...}} or {"state":0,"msg":"<reason>"}. Everything is kept in
// memory and each answer is computed from the request. Orders it creates stay unpaid.
package com.solnevik.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class SdkServer {

    private static class Account {
        int id;
        String username;
        String password;
        String phone = "";
        String idCard = "";
        String key; // issued with the first /any token, checked by /any/account/hash
    }

    private static class Order {
        String orderNo;
        String type;
        Map<String, String> params;
    }

    private HttpServer server;
    private final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String tokenKey = hex(16);

    private final Map<String, Account> accounts = new HashMap<>();   // username -> account
    private final Map<String, Account> tokens = new HashMap<>();     // access tokens and /any tokens
    private final Map<String, Account> authCodes = new HashMap<>();  // authorize codes
    private final Map<String, String> sentCodes = new HashMap<>();   // phone -> last SMS code
    private final Map<String, String> pendingCodes = new HashMap<>(); // phone -> code not used yet
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    private int nextId = 10001;
    private int nextOrder = 1;

    // settings
    private boolean updateOpen = false;
    private boolean updateForce = false;
    private String updateUrl = "";
    private String noticeId = "";
    private String noticeTitle = "";
    private String noticeContent = "";
    private int kefu = 1;
    private int logo = 1;
    private int autoRegistSec = 5;
    private String wx = "solnevik_kefu";
    private int isUpdateRole = 1;

    public SdkServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized String codeFor(String phone) {
        return sentCodes.get(phone);
    }

    public String tokenKey() {
        return tokenKey;
    }

    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = requests.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    public synchronized void setUpdate(boolean open, boolean force, String url) {
        updateOpen = open;
        updateForce = force;
        updateUrl = url;
    }

    public synchronized void setNotice(String id, String title, String content) {
        noticeId = id;
        noticeTitle = title;
        noticeContent = content;
    }

    /** by_kefu of /app/config and kefu of /any/app/activate. */
    public synchronized void setKefu(int byKefu) {
        kefu = byKefu;
    }

    public synchronized void setLogo(int logo) {
        this.logo = logo;
    }

    public synchronized void setAutoRegistSec(int sec) {
        autoRegistSec = sec;
    }

    public synchronized void setWx(String wx) {
        this.wx = wx;
    }

    public synchronized void setUpdateRole(int isUpdateRole) {
        this.isUpdateRole = isUpdateRole;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), p);
        parseForm(readBody(exchange.getRequestBody()), p);
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        synchronized (this) {
            List<Map<String, String>> list = requests.get(path);
            if (list == null) {
                list = new ArrayList<>();
                requests.put(path, list);
            }
            list.add(new LinkedHashMap<>(p));
            if (path.equals("/paypage")) {
                type = "text/html; charset=utf-8";
                body = payPage(p.get("order_no"));
            } else {
                Map<String, Object> answer;
                try {
                    answer = answer(path, p);
                } catch (RuntimeException e) {
                    answer = fail("服务器错误: " + e);
                }
                if (answer == null) {
                    status = 404;
                    answer = fail("接口不存在: " + path);
                }
                body = gson.toJson(answer);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p) {
        switch (path) {
            // core
            case "/app/config":
                return ok(map("by_kefu", kefu, "logo", logo, "autoRegistSec", autoRegistSec, "wx", wx));
            case "/quickaccount":
                return quickAccount();
            case "/account/register":
                return register(p);
            case "/account/authorize":
            case "/account/quick":
                return login(p);
            case "/code/forgot":
                return forgot(p);
            case "/code/bindPhone":
                return bindPhone(account(p), p.get("phone"), p.get("code"));
            case "/profile/isBindPhone":
                return profile(p, "is_bind_phone");
            case "/profile/isBindIdentity":
                return profile(p, "is_bind_identity");
            case "/profile/overview":
                return profile(p, null);
            case "/profile/bindIdentity":
                return bindIdentity(p);
            case "/pay/alipayOrder":
            case "/pay/wechatOrder":
                return payOrder(path.substring("/pay/".length()), p);
            // any
            case "/any/app/activate":
                return activate();
            case "/any/account/login":
                return loginAlias(p);
            case "/any/account/info":
                return anyInfo(p);
            case "/any/sms/send":
                return anySms(p);
            case "/any/account/phone":
                return anyPhone(p);
            case "/any/account/token":
                return changeToken(p);
            case "/any/account/hash":
                return hashLogin(p);
            case "/any/account/type":
                return ok(map("log", account(p) != null ? 1 : 0, "list", ""));
            case "/any/pay/init":
                return ok(map("by", account(p) != null));
            case "/any/pay/order":
                return anyOrder(p);
            case "/any/pay/midas":
                return midas(p);
            case "/any/role/update":
            case "/any/role/prop":
                return roleData(p);
            case "/any/huawei/sign":
                return huaweiSign(p);
            default:
                if (path.startsWith("/sms/")) {
                    return sendCode(p.get("phone"));
                }
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> quickAccount() {
        String username;
        do {
            username = "sv" + (10000000 + random.nextInt(90000000));
        } while (accounts.containsKey(username));
        return ok(map("username", username, "password", hex(4)));
    }

    private Map<String, Object> register(Map<String, String> p) {
        String username = p.get("username");
        String password = p.get("password");
        if (isEmpty(username) || isEmpty(password)) {
            return fail("请输入账号和密码");
        }
        if (accounts.containsKey(username)) {
            return fail("该账号已存在");
        }
        Account account = new Account();
        account.id = nextId++;
        account.username = username;
        account.password = password;
        accounts.put(username, account);
        return ok(map("id", account.id, "username", username));
    }

    private Map<String, Object> login(Map<String, String> p) {
        String username = p.get("username");
        String password = p.get("password");
        if (isEmpty(username) || isEmpty(password)) {
            return fail("请输入账号和密码");
        }
        Account account = accounts.get(username);
        if (account == null) {
            return fail("账号不存在");
        }
        if (!account.password.equals(password)) {
            return fail("密码错误");
        }
        String code = hex(16);
        String token = hex(16);
        authCodes.put(code, account);
        tokens.put(token, account);
        return ok(map("id", account.id, "username", username, "authorize_code", code, "access_token", token));
    }

    /** The account a request names: by access_token, id or uid (id or name). */
    private Account account(Map<String, String> p) {
        Account account = tokens.get(p.get("access_token"));
        if (account == null) {
            account = byIdOrName(p.get("id"));
        }
        if (account == null) {
            account = byIdOrName(p.get("uid"));
        }
        return account;
    }

    private Account byIdOrName(String idOrName) {
        if (isEmpty(idOrName)) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (account.username.equals(idOrName) || String.valueOf(account.id).equals(idOrName)) {
                return account;
            }
        }
        return null;
    }

    private Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (!isEmpty(phone) && phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    private Map<String, Object> profile(Map<String, String> p, String field) {
        Account account = account(p);
        if (account == null) {
            return fail("用户不存在");
        }
        boolean identity = !account.idCard.isEmpty();
        if ("is_bind_phone".equals(field)) {
            return ok(map("is_bind_phone", !account.phone.isEmpty()));
        }
        if ("is_bind_identity".equals(field)) {
            return ok(map("is_bind_identity", identity));
        }
        return ok(map("id", account.id, "username", account.username, "phone", account.phone,
                "is_bind_identity", identity));
    }

    private Map<String, Object> bindIdentity(Map<String, String> p) {
        Account account = account(p);
        if (account == null) {
            return fail("用户不存在");
        }
        String name = p.get("real_name");
        String idCard = p.get("id_card");
        if (isEmpty(name)) {
            return fail("请输入真实姓名");
        }
        if (idCard == null || !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return fail("身份证号码格式错误");
        }
        account.idCard = idCard;
        return ok(map("is_bind_identity", true));
    }

    // ---------------------------------------------------------------- SMS and phones

    private Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号码格式错误");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        sentCodes.put(phone, code);
        pendingCodes.put(phone, code);
        return ok(map());
    }

    /** Null when the code is the one last sent to the phone (it is used up then), else the reason. */
    private String useCode(String phone, String code) {
        String expected = pendingCodes.get(phone);
        if (expected == null) {
            return "请先获取验证码";
        }
        if (!expected.equals(code)) {
            return "验证码错误";
        }
        pendingCodes.remove(phone);
        return null;
    }

    private Map<String, Object> forgot(Map<String, String> p) {
        String phone = p.get("phone");
        String password = p.get("new_password");
        Account account = byPhone(phone);
        if (account == null) {
            return fail("该手机号未绑定账号");
        }
        if (isEmpty(password)) {
            return fail("请输入新密码");
        }
        String reason = useCode(phone, p.get("code"));
        if (reason != null) {
            return fail(reason);
        }
        account.password = password;
        return ok(map("id", account.id, "username", account.username));
    }

    private Map<String, Object> bindPhone(Account account, String phone, String code) {
        if (account == null) {
            return fail("用户不存在");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号码格式错误");
        }
        Account owner = byPhone(phone);
        if (owner != null && owner != account) {
            return fail("该手机号已绑定其他账号");
        }
        String reason = useCode(phone, code);
        if (reason != null) {
            return fail(reason);
        }
        account.phone = phone;
        return ok(map("phone", phone));
    }

    private Map<String, Object> anySms(Map<String, String> p) {
        String phone = p.get("phone");
        Account account = account(p);
        if (isEmpty(phone) && account != null) {
            phone = account.phone; // unbinding: the code goes to the bound phone
        }
        return sendCode(phone);
    }

    private Map<String, Object> anyPhone(Map<String, String> p) {
        Account account = account(p);
        String type = p.get("type");
        if ("bindPhone".equals(type)) {
            return bindPhone(account, p.get("phone"), p.get("code"));
        }
        if (!"unbindPhone".equals(type)) {
            return fail("参数错误");
        }
        if (account == null) {
            return fail("用户不存在");
        }
        if (account.phone.isEmpty()) {
            return fail("该账号未绑定手机");
        }
        String phone = p.get("phone");
        if (!isEmpty(phone) && !phone.equals(account.phone)) {
            return fail("手机号码与绑定的不一致");
        }
        String reason = useCode(account.phone, p.get("code"));
        if (reason != null) {
            return fail(reason);
        }
        account.phone = "";
        return ok(map("phone", ""));
    }

    private Map<String, Object> anyInfo(Map<String, String> p) {
        Account account = account(p);
        if (account == null) {
            return fail("用户不存在");
        }
        return ok(map("id", account.id, "username", account.username, "phone", account.phone,
                "show_bind_phone", account.phone.isEmpty()));
    }

    // ---------------------------------------------------------------- /any activation and tokens

    private Map<String, Object> activate() {
        return ok(map("up", map("open", updateOpen ? 1 : 0, "force", updateForce ? 1 : 0, "url", updateUrl),
                "interval", 86400,
                "is_update_role", isUpdateRole,
                "kefu", kefu,
                "notice", map("id", noticeId, "title", noticeTitle, "content", noticeContent)));
    }

    private Map<String, Object> loginAlias(Map<String, String> p) {
        String id = p.get("id");
        if (isEmpty(id)) {
            return fail("参数错误");
        }
        return ok(map("alias", "a_" + id));
    }

    /** Sign as the client's DeviceInfo.getTokenSign: md5 of the sorted "k=v&" pairs followed by md5(tokenKey). */
    private String tokenSign(Map<String, String> p, String... keys) {
        Map<String, String> sorted = new TreeMap<>();
        for (String key : keys) {
            sorted.put(key, p.containsKey(key) ? p.get(key) : "null");
        }
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            joined.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(joined + md5(tokenKey));
    }

    private Map<String, Object> changeToken(Map<String, String> p) {
        String sign = tokenSign(p, "uid", "authorize_code", "junior_id", "app_id", "junior_app_id", "time");
        if (!sign.equalsIgnoreCase(p.get("sign"))) {
            return fail("签名错误");
        }
        Account account = authCodes.get(p.get("authorize_code"));
        if (account == null) {
            return fail("授权码无效");
        }
        String uid = p.get("uid");
        if (!isEmpty(uid) && !uid.equals(account.username) && !uid.equals(String.valueOf(account.id))) {
            return fail("用户信息不匹配");
        }
        return issueToken(account, isEmpty(uid) ? String.valueOf(account.id) : uid);
    }

    private Map<String, Object> hashLogin(Map<String, String> p) {
        Account account = accounts.get(p.get("account"));
        if (account == null || account.key == null || !account.key.equals(p.get("key"))) {
            return fail("秘钥已失效，请重新登录");
        }
        String code = hex(16);
        authCodes.put(code, account);
        return ok(map("authorize_code", code, "username", account.username));
    }

    /** token "<code>~1,<account>,<key>": AnyChannelInterface.onLoginRsp splits it at '~' and ','. */
    private Map<String, Object> issueToken(Account account, String uid) {
        if (account.key == null) {
            account.key = hex(16);
        }
        String token = hex(16) + "~1," + account.username + "," + account.key;
        tokens.put(token, account);
        return ok(map("token", token, "uid", uid));
    }

    private Map<String, Object> roleData(Map<String, String> p) {
        if (isEmpty(p.get("role_id")) || isEmpty(p.get("server_id"))) {
            return fail("角色信息不完整");
        }
        return ok(map("time", (int) (System.currentTimeMillis() / 1000)));
    }

    private Map<String, Object> huaweiSign(Map<String, String> p) {
        String json = p.get("json");
        if (isEmpty(json)) {
            return fail("参数错误");
        }
        return ok(map("sign", md5(json + "&" + tokenKey)));
    }

    // ---------------------------------------------------------------- billing (orders stay unpaid)

    private Order newOrder(String type, Map<String, String> p) {
        Order order = new Order();
        order.orderNo = String.format("SV%010d", nextOrder++);
        order.type = type;
        order.params = new LinkedHashMap<>(p);
        orders.put(order.orderNo, order);
        return order;
    }

    private Map<String, Object> payOrder(String type, Map<String, String> p) {
        Order order = newOrder(type, p);
        return ok(map("order_no", order.orderNo, "pay_url", url() + "/paypage?order_no=" + order.orderNo));
    }

    private Map<String, Object> anyOrder(Map<String, String> p) {
        if (account(p) == null) {
            return fail("用户不存在");
        }
        String fee = p.get("total_fee");
        if (isEmpty(p.get("out_trade_no")) || fee == null || !fee.matches("[1-9]\\d*")) {
            return fail("订单参数错误");
        }
        Order order = newOrder("any", p);
        String extra = p.get("extend") == null ? "" : p.get("extend");
        return ok(map("order_no", order.orderNo, "total_fee", fee, "extra", extra,
                "coin", String.valueOf(Long.parseLong(fee) / 10)));
    }

    private Map<String, Object> midas(Map<String, String> p) {
        Order order = orders.get(p.get("order_no"));
        if (order == null) {
            return fail("订单不存在");
        }
        return fail("订单 " + order.orderNo + " 未支付");
    }

    private String payPage(String orderNo) {
        Order order = orders.get(orderNo);
        String text = order == null ? "订单不存在"
                : "订单 " + order.orderNo + " (" + order.type + ")，金额 " + order.params.get("total_charge") + "：未支付";
        return "<html><head><meta charset=\"utf-8\"><title>支付</title></head><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok(Map<String, Object> data) {
        return map("state", 1, "msg", "success", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("state", 0, "msg", msg);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own backend server (sign-in, games catalogue, billing, cloud-game queue), the
 * server that app.network.api.ApiService talks to. Loopback only, state in memory, catalogue in games.txt.
 * A request carries "data" (DES/CBC/PKCS5 + Base64 of the JSON of the signed parameters) and "sign" (not
 * checked); a reply is {"code":1|0,"msg":...,"data":DES+Base64 of the JSON payload}. Orders are never paid
 * unless a test calls markPaid.
 * Start from the repository root: java -cp <classes> backend.BackendServer [port] (default 8090; prints the port and
 * each SMS code issued); games.txt and placeholder.png are read from stubs/server/backend (-Dbackend.dir=...).
 */
public class BackendServer {

    // the protocol's placeholder key and IV, the same as app.network.api.DesUtil
    static final byte[] KEY = "YOUR_KEY".getBytes(), IV = "YOUR_IV8".getBytes();

    /**
     * Settings a test may change after start(): the version /api/update offers, whether WeChat may deduct
     * (auto-renew), queue steps, trial time.
     */
    public static String displayver;
    public static boolean wechatDeduct;
    public static int queueSteps;
    public static long trialSeconds;

    static HttpServer server;
    static String base;
    static List<String[]> data;
    static byte[] png;
    static Map<String, User> users;
    static Map<String, String> logins, childCodes;
    /** The SMS code last issued per phone (also printed), for tests that log in by phone. */
    public static Map<String, String> smsCodes;
    static Map<String, String[]> orders;
    static Map<String, Session> sessions;
    static long seq;
    static final Random random = new Random();

    static class User {
        String userid, token = "", nickname = "", headimg = "", parent, child, invite;
        int usertype = 1;
        long trial, remaining, vipUntil, worksecond = 3600, holisecond = 7200;
        int workswitch, holiswitch;
        String worktime = "", holitime = "";
        Map<String, Object> autopay;
        List<String> history = new ArrayList<>();
    }

    static class Session {
        String userid, gameid, deviceid, ucname, token, appkey;
        long takeid, takeno, progressin, lastBeat;
        boolean hadTime;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("BackendServer listening on http://127.0.0.1:" + port);
    }

    /** Starts a fresh server (empty state, default settings) on the loopback port; 0 = a free port. */
    public static int start(int port) throws Exception {
        stop();
        File dir = new File(System.getProperty("backend.dir", "stubs/server/backend"));
        data = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, "games.txt").toPath())) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) data.add(line.split("\\|", -1));
        }
        png = Files.readAllBytes(new File(dir, "placeholder.png").toPath());
        users = new HashMap<>();
        logins = new HashMap<>();
        smsCodes = new HashMap<>();
        childCodes = new HashMap<>();
        orders = new LinkedHashMap<>();
        sessions = new LinkedHashMap<>();
        seq = 10000;
        displayver = System.getProperty("backend.displayver", "1.2.5");
        wechatDeduct = Boolean.getBoolean("backend.wechatdeduct");
        queueSteps = 2;
        trialSeconds = 1800;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return server.getAddress().getPort();
    }

    public static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Test call: sets the play time (seconds) of a user's account: paid remaining time and trial time. */
    public static synchronized void setUserTime(String userid, long remaining, long trial) {
        User u = owner(users.get(userid));
        u.remaining = remaining;
        u.trial = trial;
    }

    /** Test call: the user's newest order is paid (VIP days, hours, auto-renewal as its item gives). */
    public static synchronized void markPaid(String userid) {
        String[] order = null;
        for (String[] o : orders.values()) if (o[1].equals(userid) && o[4].equals("0")) order = o;
        String[] item = payRecord(order[2]);
        User u = users.get(userid);
        order[4] = "1";
        u.remaining += Long.parseLong(item[6]) * 3600;
        if (item[0].equals("item")) {
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + Long.parseLong(item[7]) * 86400000L;
            if (item[2].equals("2") && order[5].equals("1")) u.autopay = map("itemid", Long.parseLong(item[1]), "itemname", item[3],
                    "price", Double.parseDouble(item[4]), "originalprice", Double.parseDouble(item[5]),
                    "paytype", Integer.parseInt(order[3]), "lastpaytime", date(System.currentTimeMillis()),
                    "nextpaytime", date(u.vipUntil), "expiration", date(u.vipUntil));
        }
    }

    static synchronized void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            if (path.startsWith("/img/")) {
                body = png;
                ex.getResponseHeaders().set("Content-Type", "image/png");
            } else if (path.startsWith("/sign/")) {
                body = signPage(path.substring(6)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            } else {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                form.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                Map<String, String> p = new HashMap<>();
                Object[] r;
                try {
                    if (form.get("data") != null && !form.get("data").isEmpty()) p = parse(des(Cipher.DECRYPT_MODE, form.get("data")));
                    r = answer(path, p);
                } catch (Exception e) {
                    r = fail("请求出错: " + e);
                }
                body = json(map("code", r[0], "msg", r[1], "data", r[2] == null ? null : des(Cipher.ENCRYPT_MODE, json(r[2]))))
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static Object[] answer(String path, Map<String, String> p) {
        User me = users.get(p.get("userid"));
        if (me != null && !me.token.equals(p.get("token"))) me = null;
        long now = System.currentTimeMillis();
        switch (path) {
            case "/api/url":
                return ok("", map("urls", list(map("index", 1, "url", base))));
            case "/api/user/GetPhoneCode": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("\\d{11}")) return fail("手机号输入有误");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "/api/user/Login": {
                String type = p.get("logintype"), key;
                if ("1".equals(type)) {
                    if (!smsCodes.remove(p.get("phone") + "", p.get("phonecode"))) return fail("验证码错误");
                    key = "phone:" + p.get("phone");
                } else if ("2".equals(type) || "3".equals(type)) {
                    if (empty(p.get("openid"))) return fail("授权失败");
                    key = "openid" + type + ":" + p.get("openid");
                } else if ("4".equals(type)) {
                    User child = users.get(childCodes.get(p.get("token")));
                    if (child == null) return fail("授权码错误");
                    return login(child, false);
                } else {
                    return fail("不支持的登录方式");
                }
                User u = users.get(logins.get(key));
                boolean created = u == null;
                if (created) {
                    u = newUser(1, "1".equals(type) ? p.get("phone") : p.get("nickname"));
                    u.headimg = "1".equals(type) || empty(p.get("headimg")) ? base + "/img/head" + u.userid + ".png" : p.get("headimg");
                    u.trial = trialSeconds;
                    logins.put(key, u.userid);
                }
                return login(u, created);
            }
            case "/api/user/info":
                return me == null ? fail("登录已失效, 请重新登录") : ok("", userInfo(me, false));
            case "/api/DictConf/Code": {
                List<Object> out = new ArrayList<>();
                boolean types = "gametype".equals(p.get("code"));
                for (String[] r : data) {
                    if (types && r[0].equals("type")) out.add(map("keyid", Long.parseLong(r[1]), "name", r[2]));
                    if (r[0].equals("dict") && r[1].equals(p.get("code"))) out.add(map("keyid", Long.parseLong(r[2]), "name", r[3]));
                }
                return ok("", out);
            }
            case "/api/game/list":
            case "/api/game/historyList": {
                List<String[]> games = new ArrayList<>();
                if (path.equals("/api/game/list")) {
                    for (String[] r : data) if (r[0].equals("game")) games.add(r);
                } else if (me == null) {
                    return fail("请先登录");
                } else {
                    for (String id : me.history) games.add(record("game", id));
                }
                String type = p.get("gametype"), name = p.get("gamename");
                List<Object> found = new ArrayList<>();
                for (String[] g : games) {
                    if ((empty(type) || "0".equals(type) || g[2].equals(type)) && (empty(name) || g[3].contains(name))) found.add(gameInfo(g));
                }
                int size = Math.max(1, num(p.get("pagesize"), 18)), page = Math.max(1, num(p.get("currentpage"), 1));
                int count = (found.size() + size - 1) / size;
                return ok("", map("rdata", found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)),
                        "pages", map("CurrentPage", page, "DataCount", found.size(), "IsLastPage", page >= count ? 1 : 0,
                                "PageCount", count, "PageSize", size)));
            }
            case "/api/game/ad": {
                List<Object> notices = new ArrayList<>(), banners = new ArrayList<>();
                for (String[] r : data) {
                    if (r[0].equals("notice")) notices.add(map("msg", r[1]));
                    if (r[0].equals("banner")) banners.add(map("mode", Integer.parseInt(r[1]), "title", r[2], "url", r[3],
                            "imgurl", base + "/img/banner" + banners.size() + ".png"));
                }
                return ok("", map("notices", notices, "banners", banners));
            }
            case "/api/update":
                return ok("", map("appversion", Long.parseLong(displayver.replaceAll("\\D", "")), "displayver", displayver, "sizes", 0,
                        "downurl", base + "/apk/gamecloud-" + displayver + ".apk", "md5", "", "upmodel", 1, "remark", "版本 " + displayver));
        }
        if (me == null) return fail("请先登录");
        User owner = owner(me);
        switch (path) {
            case "/api/user/childrencode": {
                if (me.usertype != 1) return fail("请用家长号操作该功能");
                if (me.child == null) {
                    User child = newUser(2, me.nickname + "的孩子");
                    child.parent = me.userid;
                    me.child = child.userid;
                }
                childCodes.values().remove(me.child);
                String code;
                do {
                    code = String.format("%04d", random.nextInt(10000));
                } while (childCodes.containsKey(code));
                childCodes.put(code, me.child);
                return ok("", map("authcode", code, "rcodeurl", base + "/img/child" + code + ".png"));
            }
            case "/api/user/childstatus": {
                Session s = me.child == null ? null : sessions.get(me.child);
                if (s == null || s.deviceid == null) return fail("孩子当前没有在玩游戏");
                return ok("", map("childid", me.child, "name", users.get(me.child).nickname, "deviceid", s.deviceid, "appkey", s.appkey));
            }
            case "/api/user/SetTime":
                if (me.usertype != 1) return fail("请用家长号操作该功能");
                if ("1".equals(p.get("settype"))) me.worksecond = num(p.get("setvalue"), 0);
                if ("2".equals(p.get("settype"))) me.holisecond = num(p.get("setvalue"), 0);
                if ("3".equals(p.get("settype"))) me.worktime = p.get("setvalue");
                if ("4".equals(p.get("settype"))) me.holitime = p.get("setvalue");
                if ("5".equals(p.get("settype"))) me.workswitch = num(p.get("setvalue"), 0);
                if ("6".equals(p.get("settype"))) me.holiswitch = num(p.get("setvalue"), 0);
                return ok("设置成功", null);
            case "/api/user/getinvitecode":
                if (me.invite == null) me.invite = Long.toString(Long.parseLong(me.userid) * 7919, 36).toUpperCase();
                return ok("", map("code", me.invite, "rcodeurl", base + "/img/invite" + me.invite + ".png", "imgurl", base + "/img/share.png"));
            case "/api/recharge/configs": {
                List<Object> items = new ArrayList<>(), hours = new ArrayList<>();
                for (String[] r : data) if (r[0].endsWith("item")) (r[0].equals("item") ? items : hours).add(payItem(r));
                return ok("", map("pays", list(map("paytype", 2, "deductpay", 1, "payaccount", ""), map("paytype", 3, "deductpay", wechatDeduct ? 1 : 0, "payaccount", "")),
                        "items", items, "houritems", hours, "isdiscount", 0, "damount", 0));
            }
            case "/api/recharge/create": {
                String[] item = payRecord(p.get("itemid"));
                if (item == null) return fail("充值项目不存在");
                String id = "" + now + (++seq);
                orders.put(id, new String[]{id, me.userid, item[1], p.get("paytype"), "0", "1".equals(p.get("renewal")) ? "1" : "0"});
                String payparm = "3".equals(p.get("paytype")) && "1".equals(p.get("renewal")) ? base + "/sign/" + id
                        : "out_trade_no=" + id + "&subject=" + item[3] + "&total_amount=" + item[4];
                return ok("", map("orderid", id, "gameid", 0, "ordertime", now / 1000, "paytype", num(p.get("paytype"), 0), "confirmtype", 0,
                        "payparm", payparm, "attach", item[1]));
            }
            case "/api/user/autopaystatus":
                return owner.autopay == null ? ok("未开通自动续费", null) : ok("", owner.autopay);
            case "/api/user/closeautopay":
                if (owner.autopay == null) return fail("未开通自动续费");
                owner.autopay = null;
                return ok("已关闭自动续费", null);
            case "/api/queue/takeno": {
                if (record("game", p.get("gameid")) == null) return fail("游戏不存在");
                Session s = new Session();
                for (Session o : sessions.values()) if (o.deviceid == null) s.progressin++;
                sessions.remove(me.userid);
                s.userid = me.userid;
                s.gameid = p.get("gameid");
                s.takeno = s.takeid = ++seq;
                s.progressin += queueSteps;
                sessions.put(me.userid, s);
                me.history.remove(s.gameid);
                me.history.add(0, s.gameid);
                return ok("", device(s, owner));
            }
            case "/api/queue/progressin": {
                Session s = sessions.get(me.userid);
                if (s == null || !String.valueOf(s.takeid).equals(p.get("takeid"))) return fail("排队已取消");
                if (s.progressin > 0) s.progressin--;
                return ok("", device(s, owner));
            }
            case "/api/queue/cancel":
            case "/api/game/logout":
                sessions.remove(me.userid);
                return ok("", null);
            case "/api/game/heartbeat": {
                Session s = sessions.get(me.userid);
                if (s == null || s.deviceid == null || !s.deviceid.equals(p.get("deviceid"))) return fail("游戏设备已断开");
                long used = s.lastBeat == 0 || "1".equals(p.get("first")) ? 0 : (now - s.lastBeat) / 1000;
                s.lastBeat = s.lastBeat == 0 || "1".equals(p.get("first")) ? now : s.lastBeat + used * 1000;
                long fromTrial = Math.min(used, owner.trial);
                owner.trial -= fromTrial;
                owner.remaining = Math.max(0, owner.remaining - (used - fromTrial));
                Map<String, Object> info = device(s, owner);
                long left = owner.trial + owner.remaining;
                String msg = "";
                if (left > 0) {
                    info.put("tiptype", 3);
                    info.put("tipmsg", left <= 900 ? "游戏时间剩余" + (left + 59) / 60 + "分钟" : "");
                } else if (!s.hadTime && owner.vipUntil <= now) {
                    info.put("tiptype", 11);
                    msg = "您还不是会员, 开通会员后继续游戏";
                } else {
                    info.put("tiptype", 9);
                    msg = "游戏时间已用完";
                }
                return ok(msg, info);
            }
        }
        return fail("未知接口 " + path);
    }

    static Object[] login(User u, boolean created) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        return ok("登录成功", userInfo(u, created));
    }

    static User newUser(int type, String nickname) {
        User u = new User();
        u.userid = "" + (++seq);
        u.usertype = type;
        u.nickname = nickname;
        users.put(u.userid, u);
        return u;
    }

    static User owner(User u) {
        return u.parent == null ? u : users.get(u.parent);
    }

    static Map<String, Object> userInfo(User u, boolean firstLogin) {
        User o = owner(u);
        boolean vip = o.vipUntil > System.currentTimeMillis();
        return map("userid", u.userid, "token", u.token, "usertype", u.usertype, "firstlogin", firstLogin ? 1 : 0,
                "nickname", u.nickname, "headimg", u.headimg, "worksecond", o.worksecond, "holisecond", o.holisecond,
                "workswitch", o.workswitch, "holiswitch", o.holiswitch, "worktime", o.worktime, "holitime", o.holitime,
                "thetrialtime", o.trial, "vip", map("isvip", vip ? 1 : 0, "expiration", vip ? date(o.vipUntil) : "", "remaining", o.remaining));
    }

    /** Queue and device state: waiting until progressin reaches 0 (tiptype 0), then a cloud device (tiptype 3). */
    static Map<String, Object> device(Session s, User owner) {
        if (s.progressin == 0 && s.deviceid == null) {
            s.deviceid = "" + (++seq);
            s.ucname = "uc" + s.userid;
            s.token = Long.toHexString(random.nextLong());
            s.appkey = "appkey" + s.deviceid;
            s.hadTime = owner.trial + owner.remaining > 0;
        }
        long left = owner.trial + owner.remaining;
        Map<String, Object> m = map("takeid", s.takeid, "takeno", s.takeno, "progressin", s.progressin,
                "tiptype", s.deviceid == null ? 0 : 3, "unixstamp", System.currentTimeMillis() / 1000);
        if (s.deviceid != null) m.putAll(map("deviceid", s.deviceid, "ucname", s.ucname, "token", s.token, "appkey", s.appkey,
                "remaining", left, "totalremaining", left));
        return m;
    }

    /** The WeChat auto-renew signing page of an order (its payparm): names it and its state, pays nothing. */
    static String signPage(String orderid) {
        String[] order = orders.get(orderid);
        if (order == null) return "<html><body>订单不存在</body></html>";
        String[] item = payRecord(order[2]);
        return "<html><head><meta charset=\"utf-8\"><title>自动续费</title></head><body><p>订单 " + orderid + "</p><p>" + item[3]
                + "</p><p>¥" + item[4] + "</p><p>" + (order[4].equals("1") ? "已支付" : "未支付") + "</p><p><a href=\"kpyyx://pay?orderid="
                + orderid + "\">返回应用</a></p></body></html>";
    }

    static Map<String, Object> gameInfo(String[] g) {
        return map("gameid", Long.parseLong(g[1]), "gametype", g[2], "gamename", g[3], "gamepack", g[4],
                "installtype", Integer.parseInt(g[5]), "loginmethod", Integer.parseInt(g[6]), "gameicon", base + "/img/game" + g[1] + ".png",
                "yunurl", base + "/apk/" + g[4] + ".apk", "installurl", "", "attach", "", "cptype", "");
    }

    static Map<String, Object> payItem(String[] r) {
        return map("itemid", Long.parseLong(r[1]), "itemtype", Long.parseLong(r[2]), "goodsname", r[3], "price", Double.parseDouble(r[4]),
                "originalprice", Double.parseDouble(r[5]), "servicecharge", 0, "hours", Long.parseLong(r[6]),
                "hourcardexday", Long.parseLong(r[7]), "goodsid", "goods" + r[1], "tags", r[8], "remark", r[9]);
    }

    static String[] payRecord(String id) {
        String[] r = record("item", id);
        return r != null ? r : record("houritem", id);
    }

    static String[] record(String kind, String id) {
        for (String[] r : data) if (r[0].equals(kind) && r[1].equals(id)) return r;
        return null;
    }

    static Object[] ok(String msg, Object payload) {
        return new Object[]{1, msg, payload};
    }

    static Object[] fail(String msg) {
        return new Object[]{0, msg, null};
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /** DES/CBC/PKCS5Padding with Base64, as DesUtil does. */
    static String des(int mode, String text) throws Exception {
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "DES"), new IvParameterSpec(IV));
        if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i >= 0) m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** Reads the flat JSON object of the signed parameters; every value as its text (null stays null). */
    static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        String str = "\"((?:\\\\.|[^\"\\\\])*)\"";
        Matcher x = Pattern.compile(str + "\\s*:\\s*(?:" + str + "|([^,}\\s]*))").matcher(s);
        while (x.find()) m.put(unescape(x.group(1)), x.group(2) != null ? unescape(x.group(2)) : "null".equals(x.group(3)) ? null : x.group(3));
        return m;
    }

    static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && s.charAt(++i) == 'u') {
                b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else if (c == '\\') {
                c = s.charAt(i);
                b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder b = new StringBuilder();
        if (o instanceof Map || o instanceof List) {
            boolean isMap = o instanceof Map;
            for (Object e : isMap ? ((Map<?, ?>) o).entrySet() : (List<?>) o) {
                b.append(b.length() == 0 ? "" : ",");
                b.append(isMap ? json(((Map.Entry<?, ?>) e).getKey()) + ":" + json(((Map.Entry<?, ?>) e).getValue()) : json(e));
            }
            return isMap ? "{" + b + "}" : "[" + b + "]";
        }
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return "\"" + b + "\"";
    }
}

// Stand-in for the app's backend (the auth-server, news-server and system-server behind HttpService), which can't be
// had: a small in-memory server on 127.0.0.1 that starts from stubs/data/seed.json and answers every HttpService
// endpoint in the Root envelope {code, msg, data, token}. For the tests and the start command only.
package com.zaldavo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /** Root.code of a success; 401 = not logged in (the app logs out); 400 = business error, msg is toasted. */
    static final int OK = 200, AUTH = 401, BAD = 400;
    static final String N = "/news-server/v1/a";
    static final String SEED = "stubs/data/seed.json";
    static final String[] USE = {"全部", "办公用房", "商业用房", "工业用房", "停车用房", "土地"};
    static final String[] STATE = {"招商中", "", "", "公告中", "竞价中", "待公示", "公示中", "已签约", "流拍", "弃标", "已结束"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface H {
        Object run(Req r) throws Exception;
    }

    static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Err bad(String msg) {
        return new Err(BAD, msg);
    }

    /** One request: query, form and multipart text fields in p; file parts as {name, filename, bytes}. */
    static class Req {
        HttpExchange ex;
        Map<String, String> p = new HashMap<>();
        List<Object[]> files = new ArrayList<>();
        byte[] body;
        String token;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            return (int) d(k);
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String need(String k, String msg) {
            if (s(k).isEmpty()) throw bad(msg);
            return s(k);
        }
    }

    private final Map<String, H> api = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private String base;
    private JsonObject db;

    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.base = "http://127.0.0.1:" + http.getAddress().getPort();
        s.routes();
        s.reset();
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return s;
    }

    /** Back to the seed: users, lists, tokens, codes and uploads as seed.json has them. */
    public synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Matcher m = Pattern.compile("\\{(base|h|d|m)(?::(-?\\d+))?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            String v = base;
            if (m.group(1).equals("h")) {
                c.add(Calendar.HOUR_OF_DAY, n);
                v = fmt(c.getTimeInMillis());
            } else if (m.group(1).equals("d")) {
                c.add(Calendar.DAY_OF_MONTH, n);
                v = fmt(c.getTimeInMillis());
            } else if (m.group(1).equals("m")) {
                c.set(Calendar.DAY_OF_MONTH, 10);
                c.add(Calendar.MONTH, n);
                v = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        db = JsonParser.parseString(sb.toString()).getAsJsonObject();
        JsonObject def = db.getAsJsonObject("assetDefaults");
        for (JsonObject a : all("assets")) {
            for (Map.Entry<String, JsonElement> e : def.entrySet()) {
                if (!a.has(e.getKey())) a.add(e.getKey(), e.getValue().deepCopy());
            }
            if (!a.has("currentPrice")) a.addProperty("currentPrice", gi(a, "startPrice"));
            if (!a.has("valuation")) a.addProperty("valuation", gi(a, "startPrice") * 1.2);
            if (!a.has("basePrice")) a.addProperty("basePrice", gi(a, "startPrice"));
            if (!a.has("code")) a.addProperty("code", "ZC2024" + String.format("%04d", gi(a, "assetsId")));
            a.addProperty("images", base + "/files/asset-" + gi(a, "assetsId") + ".jpg," + base + "/files/asset-" + gi(a, "assetsId") + "b.jpg");
        }
        tokens.clear();
        codes.clear();
        files.clear();
        for (JsonObject u : all("users")) tokens.put(gs(u, "token"), gi(u, "id"));
    }

    // ---------------------------------------------------------------- the endpoints

    private void routes() {
        // account
        api.put("/auth-server/alogin", r -> {
            String name = r.need("username", "手机号不能为空");
            String pwd = r.need("password", "密码不能为空");
            for (JsonObject u : all("users")) {
                if ((name.equals(gs(u, "username")) || name.equals(gs(u, "mobile"))) && pwd.equals(gs(u, "password"))) {
                    r.token = "tk-" + UUID.randomUUID();
                    tokens.put(r.token, gi(u, "id"));
                    return r.token;
                }
            }
            throw bad("用户名或密码错误");
        });
        api.put(N + "/user/valcode", r -> {
            String mobile = mobile(r);
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[stub sms] " + mobile + " 验证码 " + code);
            return "验证码已发送";
        });
        api.put(N + "/user/register", r -> {
            String mobile = mobile(r);
            String username = r.s("username").isEmpty() ? mobile : r.s("username");
            for (JsonObject u : all("users")) {
                if (mobile.equals(gs(u, "mobile")) || username.equals(gs(u, "username"))) throw bad("该手机号已注册");
            }
            String pwd = password(r);
            code(mobile, r.need("code", "验证码不能为空"));
            String nick = r.s("nickName").isEmpty() ? "用户" + mobile.substring(7) : r.s("nickName");
            add("users", obj("username", username, "mobile", mobile, "password", pwd, "nickName", nick, "avatar", "",
                    "personalType", 0, "companyType", 0, "watch", new int[0], "join", new int[0], "attend", new int[0], "acts", new int[0]));
            return "注册成功";
        });
        api.put(N + "/user/find/password", r -> {
            String mobile = mobile(r);
            JsonObject u = find("users", o -> mobile.equals(gs(o, "mobile")), "该手机号未注册");
            String pwd = password(r);
            code(mobile, r.need("code", "验证码不能为空"));
            u.addProperty("password", pwd);
            return "密码已重置";
        });
        api.put(N + "/user/put/password", r -> {
            JsonObject u = me(r);
            if (!r.s("oldPassword").equals(gs(u, "password"))) throw bad("原密码错误");
            u.addProperty("password", password(r));
            return "修改成功";
        });
        api.put(N + "/user/put/avatar", r -> {
            me(r).addProperty("avatar", r.need("avatar", "请选择头像"));
            return "修改成功";
        });
        api.put(N + "/user/logoff", r -> {
            JsonObject u = me(r);
            if (!mobile(r).equals(gs(u, "mobile"))) throw bad("手机号与当前账号不一致");
            code(gs(u, "mobile"), r.need("code", "验证码不能为空"));
            db.getAsJsonArray("users").remove(u);
            tokens.values().removeIf(id -> id == gi(u, "id"));
            return "注销成功";
        });
        api.put(N + "/user/get/MUserInfo", r -> {
            JsonObject u = me(r);
            return obj("id", gi(u, "id"), "username", gs(u, "username"), "mobile", gs(u, "mobile"), "avatar", gs(u, "avatar"),
                    "nickName", gs(u, "nickName"), "certification", (gi(u, "personalType") == 2 ? 1 : 0) + (gi(u, "companyType") == 2 ? 2 : 0));
        });
        api.put(N + "/my/count", r -> {
            JsonObject u = me(r);
            return obj("apply", u.getAsJsonArray("join").size(), "watch", u.getAsJsonArray("watch").size());
        });
        api.put(N + "/checkAuth/check/status", r -> {
            JsonObject u = me(r);
            return obj("personalType", gi(u, "personalType"), "companyType", gi(u, "companyType"));
        });
        // certification has no review desk here: a complete request is approved at once (type 2)
        api.put(N + "/checkAuth/addPersonal", r -> certify(r, "personal", new String[]{"checkUsername", "姓名", "card", "身份证号",
                "cardFrontUrl", "身份证人像面", "cardReverseUrl", "身份证国徽面"}));
        api.put(N + "/checkAuth/addCo", r -> certify(r, "company", new String[]{"enterpriseName", "企业名称", "enterpriseNumber", "统一社会信用代码",
                "businessLicenseUrl", "营业执照", "cardFrontUrl", "法人身份证人像面", "cardReverseUrl", "法人身份证国徽面"}));

        // texts, robot, version
        api.put(N + "/my/agreement", r -> doc("agreement"));
        api.put(N + "/my/privacy", r -> doc("privacy"));
        api.put(N + "/my/about", r -> doc("about"));
        api.put(N + "/robot/get/greetings", r -> doc("greetings"));
        api.put(N + "/my/news", r -> gi(db, "newsToggle"));
        api.put(N + "/my/appversion", r -> db.get("version"));
        api.put(N + "/robot/questions", r -> all("questions"));
        api.put(N + "/robot/like", r -> {
            String kw = r.s("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : all("questions")) {
                String name = gs(q, "problemName").replaceAll("[？?]", "");
                if (!kw.isEmpty() && (name.contains(kw) || kw.contains(name) || gs(q, "problemQuestion").contains(kw))) out.add(q.deepCopy());
            }
            if (out.isEmpty()) out.add(obj("problemName", kw, "problemQuestion", "抱歉，暂时没有找到相关答案，您可以通过“留言咨询”提交问题。"));
            for (JsonObject q : out) q.addProperty("systemTime", fmt(System.currentTimeMillis()));
            return out;
        });

        // auction lists: page3 公告中, page4 竞价中, page5 已结束; /watched and /applied are the user's own
        for (int ph = 3; ph <= 5; ph++) {
            final int f = ph;
            api.put(N + "/assets/page" + f, r -> assets(r, a -> phase(a) == f));
            api.put(N + "/assets/page" + f + "/watched", r -> mineAssets(r, "watch", a -> phase(a) == f));
            api.put(N + "/assets/page" + f + "/applied", r -> mineAssets(r, "join", a -> phase(a) == f));
        }
        api.put(N + "/assets/coassert/watched", r -> mineAssets(r, "watch", StubServer::co));
        api.put(N + "/assets/coassets", r -> {
            int use = r.i("assetsUseType");
            List<JsonObject> l = filter("assets", a -> co(a) && (use == 0 || gi(a, "assetsUseType") == use) && match(r, a));
            int sort = r.i("sort");
            if (sort == 2) l.sort(Comparator.comparing((JsonObject a) -> gs(a, "startTime")).reversed());
            if (sort == 3) l.sort(Comparator.comparingDouble((JsonObject a) -> gd(a, "area")).reversed());
            if (sort == 4) l.sort(Comparator.comparingDouble(a -> gd(a, "startPrice")));
            return page(r, items(l));
        });
        api.put(N + "/assets/map", r -> {
            Map<String, double[]> g = new LinkedHashMap<>();
            for (JsonObject a : filter("assets", a -> onMap(r, a))) {
                double[] v = g.computeIfAbsent(gs(a, r.i("level") == 1 ? "county" : "point"), k -> new double[3]);
                v[0] += gd(a, "lat");
                v[1] += gd(a, "lng");
                v[2]++;
            }
            List<JsonObject> out = new ArrayList<>();
            g.forEach((k, v) -> out.add(obj("pointName", k, "count", (int) v[2], "lat", v[0] / v[2], "lng", v[1] / v[2])));
            return out;
        });
        api.put(N + "/assets/maplist", r -> items(filter("assets", a -> onMap(r, a)
                && (r.s("pointName").equals(gs(a, "point")) || r.s("pointName").equals(gs(a, "county"))))));
        api.put(N + "/my/assets", r -> {
            JsonObject u = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : filter("assets", a -> gi(a, "owner") == gi(u, "id") && gs(a, "title").contains(r.s("name")))) {
                out.add(obj("assetsName", gs(a, "title"), "makeDate", gs(a, "makeDate"), "state", gi(a, "state"),
                        "assetsId", gi(a, "assetsId"), "biddingListId", bid(a)));
            }
            return page(r, out);
        });

        // one asset
        api.put(N + "/assets/view", r -> {
            JsonObject a = asset(r);
            a.addProperty("views", gi(a, "views") + 1);
            return obj("title", gs(a, "title") + "招租公告", "contentRichText", announcement(a), "images", gs(a, "images"),
                    "assetsName", gs(a, "title"), "views", gi(a, "views"), "assetsId", gi(a, "assetsId"), "biddingListId", bid(a));
        });
        api.put(N + "/assets/viewNew", r -> {
            JsonObject a = asset(r);
            return obj("title", gs(a, "title") + "竞价记录", "contentRichText", record(a), "images", gs(a, "images"),
                    "assetsName", gs(a, "title"), "views", gi(a, "views"), "assetsId", gi(a, "assetsId"), "biddingListId", bid(a));
        });
        api.put(N + "/assets/detail", r -> {
            JsonObject a = find("assets", o -> gi(o, "assetsId") == r.i("assetsId"), "资产不存在");
            JsonArray at = new JsonArray();
            String[] kv = {"资产编号", gs(a, "code"), "资产名称", gs(a, "title"), "资产用途", USE[gi(a, "assetsUseType")],
                "所在区域", gs(a, "county"), "详细地址", gs(a, "location"), "面积", gd(a, "area") + "㎡", "权属性质", gs(a, "ownCategory"),
                "评估价", "¥" + gd(a, "valuation"), "保证金", "¥" + gi(a, "bond"), "状态", STATE[gi(a, "state")], "资产ID", "" + gi(a, "assetsId")};
            for (int k = 0; k < kv.length; k += 2) at.add(obj("tag", kv[k], "value", kv[k + 1], "display", k < kv.length - 2));
            return obj("attributes", at, "vr", gs(a, "vr"));
        });
        api.put(N + "/assets/bidding", r -> {
            JsonObject a = item(asset(r));
            long left = Math.max(0, ms(gs(a, "biddingEnd")) - System.currentTimeMillis());
            a.addProperty("leftTimeMills", gi(a, "state") == 4 ? (int) Math.min(Integer.MAX_VALUE, left) : 0);
            return a;
        });
        api.put(N + "/assets/watched", r -> has(me(r), "watch", bid(asset(r))));
        api.put(N + "/assets/applied", r -> has(me(r), "join", bid(asset(r))));
        api.put(N + "/assets/signState", r -> has(me(r), "join", bid(asset(r))));
        api.put(N + "/assets/watch", r -> toggle(me(r), "watch", bid(asset(r)), true, "您已关注该资产", "关注成功"));
        api.put(N + "/assets/unwatch", r -> toggle(me(r), "watch", bid(asset(r)), false, "您未关注该资产", "取消关注成功"));
        api.put(N + "/assets/sign", r -> {
            JsonObject u = me(r);
            JsonObject a = asset(r);
            joinable(u, a);
            return obj("biddingListId", bid(a), "createTime", fmt(System.currentTimeMillis()));
        });
        api.put(N + "/assets/apply", r -> {
            JsonObject u = me(r);
            JsonObject a = find("assets", o -> bid(o) == r.i("assetsOrActivityId"), "资产不存在");
            String[] need = {"creditedAccount", "收款账号不能为空", "creditedAccountName", "收款户名不能为空", "creditedAccountBank", "收款银行不能为空",
                "userName", "姓名不能为空", "phone", "联系电话不能为空", "backBankAccount", "退回账号不能为空"};
            for (int k = 0; k < need.length; k += 2) r.need(need[k], need[k + 1]);
            joinable(u, a);
            add("trades", obj("uid", gi(u, "id"), "assetsName", gs(a, "title"), "money", gi(a, "bond"), "feeType", 5));
            return "报名成功";
        });
        api.put(N + "/firm/add", r -> {
            JsonObject u = me(r);
            JsonObject a = asset(r);
            if (gi(u, "personalType") != 2 && gi(u, "companyType") != 2) throw bad("请先完成实名认证");
            if (phase(a) != 4) throw bad("该资产当前不在竞价时间");
            double min = a.getAsJsonArray("firms").size() == 0 ? gd(a, "startPrice") : gd(a, "currentPrice") + gd(a, "increase");
            if (r.d("price") < min) throw bad("出价不能低于¥" + (min == Math.rint(min) ? String.valueOf((long) min) : String.valueOf(min)));
            long now = System.currentTimeMillis(), end = ms(gs(a, "biddingEnd"));
            if (end - now < gi(a, "delay") * 60000L) a.addProperty("biddingEnd", fmt(end + gi(a, "delay") * 60000L));
            a.addProperty("currentPrice", r.d("price"));
            a.getAsJsonArray("firms").add(obj("price", r.d("price"), "nickName", gs(u, "nickName"), "createTime", fmt(now)));
            put(u, "join", bid(a));
            return "出价成功";
        });
        api.put(N + "/assets/intention", r -> {
            JsonObject u = me(r);
            JsonObject a = find("assets", o -> gi(o, "assetsId") == r.i("assetsId"), "资产不存在");
            r.need("username", "姓名不能为空");
            r.need("contactMobile", "手机号不能为空");
            notify(u, "意向已提交", "<p>您对“" + gs(a, "title") + "”的意向已提交，工作人员将尽快与您联系。</p>");
            return "提交成功";
        });
        api.put(N + "/comment/get", r -> filter("comments", c -> gi(c, "biddingListId") == r.i("id")));
        api.put(N + "/comment/save", r -> {
            JsonObject u = me(r);
            JsonObject a = asset(r);
            return add("comments", obj("biddingListId", bid(a), "nickName", gs(u, "nickName"),
                    "commertText", r.need("commertText", "评论内容不能为空")));
        });

        // 创业+
        api.put(N + "/entrepreneurship/get/carousel", r -> all("banners"));
        String[][] secs = {{"start/business", "business"}, {"consult", "consult"}, {"policy", "policy"}, {"company/dynamic", "dynamic"}};
        for (String[] s : secs) {
            api.put(N + "/entrepreneurship/" + s[0], r -> page(r, filter("articles", o -> gs(o, "sec").equals(s[1]) && gs(o, "title").contains(r.s("name")))));
        }
        api.put(N + "/entrepreneurship/company/activity", r -> page(r, filter("articles", o -> gs(o, "sec").equals("activity")
                && gi(o, "type") == r.i("type") && gs(o, "title").contains(r.s("name")))));
        api.put(N + "/entrepreneurship/choiceness", r -> {
            List<JsonObject> l = filter("articles", o -> gs(o, "sec").equals("activity"));
            l.sort(Comparator.comparingInt((JsonObject o) -> gi(o, "browseNumber")).reversed());
            return page(r, l);
        });
        api.put(N + "/entrepreneurship/activity/my", r -> {
            JsonObject u = me(r);
            return page(r, filter("articles", o -> has(u, "acts", gi(o, "id")) && gs(o, "title").contains(r.s("name"))));
        });
        api.put(N + "/attention/page", r -> {
            JsonObject u = me(r);
            return page(r, filter("articles", o -> has(u, "attend", gi(o, "id")) && gs(o, "title").contains(r.s("name"))));
        });
        api.put(N + "/entrepreneurship/directories", r -> page(r, filter("directories", o -> gs(o, "title").contains(r.s("name")))));
        api.put(N + "/entrepreneurship/get/article/info", r -> {
            JsonObject o = find("articles", x -> gi(x, "id") == r.i("id"), "活动不存在");
            o.addProperty("browseNumber", gi(o, "browseNumber") + 1);
            return o;
        });
        api.put(N + "/entrepreneurship/watched", r -> has(me(r), "attend", article(r.i("articleId"))));
        api.put(N + "/attention/activity/watch", r -> toggle(me(r), "attend", article(r.i("articleId")), true, "您已关注该活动", "关注成功"));
        api.put(N + "/attention/activity/unwatch", r -> toggle(me(r), "attend", article(r.i("articleId")), false, "您未关注该活动", "取消关注成功"));
        api.put(N + "/entrepreneurship/activity/apply", r -> {
            JsonObject u = me(r);
            int id = article(r.i("assetsOrActivityId"));
            r.need("userName", "姓名不能为空");
            r.need("phone", "联系电话不能为空");
            toggle(u, "acts", id, true, "您已报名该活动", "");
            return "报名成功";
        });
        api.put(N + "/rtv", r -> {
            int id = r.i("id");
            if (r.i("type") == 2 || r.i("type") == 3) {
                JsonObject a = find("assets", o -> (r.i("type") == 2 ? bid(o) : gi(o, "assetsId")) == id, "内容不存在");
                return r.i("type") == 2 ? html(gs(a, "title"), announcement(a))
                        : html(gs(a, "title") + " VR", "<p>" + gs(a, "location") + "，" + gd(a, "area") + "㎡ 全景看房</p><img style='width:100%' src='"
                        + base + "/files/vr-" + id + ".jpg'>");
            }
            JsonObject o = find("banners", x -> gi(x, "id") == id, null);
            if (o == null) {
                o = find("articles", x -> gi(x, "id") == id, "内容不存在");
                o.addProperty("browseNumber", gi(o, "browseNumber") + 1);
            }
            return html(gs(o, "title"), gs(o, "contentRichText"));
        });

        // messages, message board
        api.put(N + "/message/get/all", r -> newest(mine(r, "messages")));
        api.put(N + "/message/get", r -> {
            JsonObject m = own(r, "messages", "消息不存在");
            m.addProperty("state", 2);
            return m;
        });
        api.put(N + "/message/clear/all", r -> {
            for (JsonObject m : mine(r, "messages")) m.addProperty("state", 2);
            return "已全部标为已读";
        });
        api.put(N + "/message/del", r -> {
            db.getAsJsonArray("messages").remove(own(r, "messages", "消息不存在"));
            return "删除成功";
        });
        api.put(N + "/messageBoard/create", r -> {
            add("boards", obj("uid", gi(me(r), "id"), "title", r.need("title", "标题不能为空"), "content", r.need("content", "内容不能为空"), "replies", new int[0]));
            return "留言成功";
        });
        api.put(N + "/messageBoard/page", r -> page(r, newest(mine(r, "boards"))));

        // bank cards, receiving accounts, payments, invoices, contracts
        api.put(N + "/bank/get", r -> mine(r, "cards"));
        api.put(N + "/bank/add", r -> {
            JsonObject u = me(r);
            String no = r.need("bankAccount", "卡号不能为空").replace(" ", "");
            r.need("bankName", "银行名称不能为空");
            if (!no.matches("\\d{12,19}")) throw bad("卡号格式不正确");
            if (find("cards", c -> gi(c, "uid") == gi(u, "id") && no.equals(gs(c, "bankAccount")), null) != null) throw bad("该银行卡已添加");
            return add("cards", obj("uid", gi(u, "id"), "bankName", r.s("bankName"), "bankAccount", no, "openName", r.s("openName"), "openBankName", r.s("openBankName")));
        });
        api.put(N + "/bank/del", r -> {
            db.getAsJsonArray("cards").remove(own(r, "cards", "银行卡不存在"));
            return "删除成功";
        });
        api.put(N + "/sbank/list", r -> filter("accounts", o -> gi(o, "type") == r.i("type")));
        api.put(N + "/assets/pay/list", r -> mine(r, "payItems"));
        api.put(N + "/assets/pay/plan/list", r -> {
            me(r);
            return filter("plans", o -> gi(o, "planId") == r.i("planId"));
        });
        api.put(N + "/assets/pay/statistics", r -> {
            double[] v = new double[4];
            String m0 = month(0), m1 = month(1);
            for (JsonObject it : mine(r, "payItems")) {
                List<JsonObject> dues = gi(it, "planId") > 0 ? filter("plans", o -> gi(o, "planId") == gi(it, "planId"))
                        : List.of(obj("fee", gd(it, "fee"), "date", gs(it, "feeDate"), "state", gs(it, "payStatus").equals("已缴") ? "缴清" : "未缴"));
                for (JsonObject d : dues) {
                    v[gs(d, "state").equals("缴清") ? 0 : 1] += gd(d, "fee");
                    if (gs(d, "date").startsWith(m0)) v[2] += gd(d, "fee");
                    if (gs(d, "date").startsWith(m1)) v[3] += gd(d, "fee");
                }
            }
            return obj("already", v[0], "should", v[1], "thisMonthPay", v[2], "nextMonthPay", v[3]);
        });
        api.put(N + "/assets/pay/proof", r -> {
            JsonObject u = me(r);
            JsonObject it = find("payItems", o -> gi(o, "uid") == gi(u, "id") && gs(o, "name").equals(r.s("name")) && gd(o, "fee") == r.d("money")
                    && (r.i("planId") > 0 ? gi(o, "planId") == r.i("planId") : gs(o, "payStatus").equals("未缴")), "缴费项目不存在");
            r.need("img", "请上传缴费凭证");
            r.need("creditedAccount", "请选择账号");
            it.addProperty("payStatus", "待审核");
            JsonObject plan = find("plans", o -> gi(o, "planId") == r.i("planId") && r.i("planId") > 0 && gs(o, "state").equals("未缴"), null);
            if (plan != null) plan.addProperty("state", "待审核");
            add("trades", obj("uid", gi(u, "id"), "assetsName", gs(it, "name"), "money", r.d("money"), "feeType", gi(it, "feeType")));
            return "上传成功";
        });
        api.put(N + "/invoice/page", r -> page(r, newest(mine(r, "tickets"))));
        api.put(N + "/invoice/page/record", r -> {
            List<JsonObject> l = newest(mine(r, "trades"));
            for (JsonObject o : l) o.addProperty("checked", false);
            return page(r, l);
        });
        api.put(N + "/invoice/electronic", r -> {
            JsonObject u = me(r);
            r.need("name", "发票抬头不能为空");
            r.need("phone", "电话号码不能为空");
            if (r.i("type") == 2) r.need("enterpriseNo", "税号不能为空");
            if (r.d("number") <= 0) throw bad("请选择开具发票的交易记录");
            return add("tickets", obj("uid", gi(u, "id"), "name", r.s("name"), "type", r.i("type"), "checkStatus", 0, "billImg", "",
                    "number", r.d("number"), "enterpriseNo", r.s("enterpriseNo"), "phone", r.s("phone")));
        });
        api.put(N + "/contract/page", r -> page(r, newest(mine(r, "contracts")).stream().filter(o -> gs(o, "name").contains(r.s("name")))
                .collect(java.util.stream.Collectors.toList())));
        api.put(N + "/contract/view", r -> own(r, "contracts", "合同不存在"));

        // cooperation, repairs
        api.put(N + "/cooperation/save", r -> {
            JsonObject u = me(r);
            r.need("phone", "电话不能为空");
            r.need("content", "介绍不能为空");
            JsonObject c = obj("uid", gi(u, "id"), "checkStatus", 0);
            r.p.forEach(c::addProperty);
            c.addProperty("type", r.i("type"));
            for (String k : new String[]{"coName", "username"}) if (gs(c, "name").isEmpty()) c.addProperty("name", r.s(k));
            return add("cooperations", c);
        });
        api.put(N + "/cooperation/page", r -> page(r, newest(mine(r, "cooperations"))));
        api.put(N + "/properties/add", r -> {
            JsonObject u = me(r);
            add("fixes", obj("uid", gi(u, "id"), "assetsName", r.need("assetsName", "资产地址不能为空"), "username", r.need("username", "联系人不能为空"),
                    "phone", r.need("phone", "联系电话不能为空"), "content", r.need("content", "问题描述不能为空"), "img", r.s("img"), "state", 0));
            return "报修成功";
        });
        api.put(N + "/properties/history", r -> page(r, newest(mine(r, "fixes"))));

        // uploads
        api.put("/news-server/v1/file/upload", r -> {
            if (r.files.isEmpty()) throw bad("请选择要上传的文件");
            return store("", r.files.get(0));
        });
        api.put("/system-server/file/uploadFileOSS", r -> {
            if (r.files.isEmpty()) throw bad("请选择要上传的文件");
            List<String> urls = new ArrayList<>();
            for (Object[] f : r.files) urls.add(store(r.s("directory").replaceAll("[^\\w-]", ""), f));
            return urls;
        });
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            r.ex = ex;
            r.body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery(), r.p);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(r.body, StandardCharsets.UTF_8), r.p);
            if (ct.startsWith("multipart/")) multipart(r, ct);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
                return;
            }
            if (path.equals("/onlinePreview")) {
                send(ex, 200, "text/html; charset=utf-8", preview(r.s("url").replace(' ', '+')).getBytes(StandardCharsets.UTF_8));
                return;
            }
            H h = api.get(path);
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8", root(404, "接口不存在", null, null));
                return;
            }
            Object data;
            int code = OK;
            String msg = "success";
            synchronized (this) {
                tick();
                try {
                    data = h.run(r);
                } catch (Err e) {
                    code = e.code;
                    msg = e.getMessage();
                    data = null;
                }
            }
            String accept = String.valueOf(ex.getRequestHeaders().getFirst("Accept"));
            if (path.endsWith("/rtv") && accept.contains("text/html")) {
                send(ex, code == OK ? 200 : 404, "text/html; charset=utf-8", (code == OK ? (String) data : html("内容不存在", msg)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", root(code, msg, data, r.token));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 200, "application/json; charset=utf-8", root(500, "服务器内部错误", null, null));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    static byte[] root(int code, String msg, Object data, String token) {
        JsonObject o = obj("code", code, "msg", msg, "data", data);
        if (token != null) o.addProperty("token", token);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts go to p, file parts to files as {name, filename, bytes}. */
    static void multipart(Req r, String ct) {
        byte[] b = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int i = indexOf(body, b, 0);
        while (i >= 0 && i + b.length + 2 <= body.length && body[i + b.length] != '-') {
            int h = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), i);
            int next = indexOf(body, b, h + 4);
            if (h < 0 || next < 0) break;
            String head = new String(body, i + b.length + 2, h - i - b.length - 2, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, h + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename == null) r.p.put(name, new String(data, StandardCharsets.UTF_8));
            else r.files.add(new Object[]{name, filename, data});
            i = next;
        }
    }

    static String attr(String head, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private synchronized String store(String dir, Object[] part) {
        String fn = (String) part[1];
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : "";
        String key = (dir.isEmpty() ? "" : dir + "/") + "u" + (files.size() + 1) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".bin");
        files.put(key, (byte[]) part[2]);
        return base + "/files/" + key;
    }

    /** Serves an upload, or makes a seed file from its name: a picture for .png/.jpg, a one-page PDF for .pdf. */
    private void file(HttpExchange ex, String key) throws IOException {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        byte[] data;
        synchronized (this) {
            data = files.get(key);
        }
        if (data == null && ext.matches("png|jpe?g")) data = picture(key, ext);
        if (data == null && ext.equals("pdf")) data = pdf("Document " + key);
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg" : ext.equals("pdf") ? "application/pdf"
                : ext.matches("txt|html") ? "text/" + ext.replace("txt", "plain") + "; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Disposition", "inline; filename=" + key.substring(key.lastIndexOf('/') + 1));
        send(ex, 200, type, data);
    }

    static byte[] picture(String name, String ext) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (name.hashCode() & 0xff) / 255f;
        g.setColor(new Color(Color.HSBtoRGB(hue, 0.45f, 0.85f)));
        g.fillRect(0, 0, 320, 180);
        g.setColor(new Color(Color.HSBtoRGB(hue, 0.6f, 0.6f)));
        g.fillRect(0, 120, 320, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, ext.equals("png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    static byte[] pdf(String text) {
        String stream = "BT /F1 16 Tf 60 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj").append(objs[i]).append("endobj\n");
        }
        int at = sb.length();
        sb.append(xref).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The contract preview host: url is the Base64 of the file's URL (with ?fullfilename=a.ext). */
    static String preview(String b64) {
        String url;
        try {
            url = new String(b64.matches(".*[-_].*") ? Base64.getUrlDecoder().decode(b64) : Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return html("文件预览", "<p>无效的预览地址</p>");
        }
        if (!url.startsWith("http")) return html("文件预览", "<p>无效的预览地址</p>");
        Matcher m = Pattern.compile("fullfilename=([^&]+)").matcher(url);
        String name = m.find() ? m.group(1) : url.substring(url.lastIndexOf('/') + 1);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(), u = esc(url);
        String view = ext.matches("png|jpe?g|gif") ? "<img style='max-width:100%' src='" + u + "'>"
                : "<iframe style='width:100%;height:90vh;border:0' src='" + u + "'></iframe>";
        return html("文件预览：" + esc(name), view + "<p><a href='" + u + "'>下载原文件</a></p>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + esc(title)
                + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- state helpers

    /** Time moves auctions on: 公告中 becomes 竞价中 at biddingStart, 竞价中 ends at biddingEnd (待公示, or 流拍 without bids). */
    private void tick() {
        long now = System.currentTimeMillis();
        for (JsonObject a : all("assets")) {
            if (gi(a, "state") == 3 && ms(gs(a, "biddingStart")) <= now) a.addProperty("state", 4);
            if (gi(a, "state") == 4 && ms(gs(a, "biddingEnd")) <= now) a.addProperty("state", a.getAsJsonArray("firms").size() > 0 ? 5 : 8);
        }
    }

    private JsonObject me(Req r) {
        Integer id = tokens.get(String.valueOf(r.ex.getRequestHeaders().getFirst("Authorization")));
        JsonObject u = id == null ? null : find("users", o -> gi(o, "id") == id, null);
        if (u == null) throw new Err(AUTH, "登录已过期，请重新登录");
        return u;
    }

    private String mobile(Req r) {
        String m = r.need("mobile", "手机号不能为空");
        if (!m.matches("1\\d{10}")) throw bad("手机号格式不正确");
        return m;
    }

    private static String password(Req r) {
        String p = r.need("password", "密码不能为空");
        if (p.length() < 6) throw bad("密码不能少于6位");
        if (!p.equals(r.s("repassword"))) throw bad("两次输入的密码不一致");
        return p;
    }

    private void code(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) throw bad("验证码错误或已失效");
        codes.remove(mobile);
    }

    private Object certify(Req r, String kind, String[] need) {
        JsonObject u = me(r);
        JsonObject b;
        try {
            b = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw bad("提交的认证信息格式不正确");
        }
        for (int k = 0; k < need.length; k += 2) if (gs(b, need[k]).isEmpty()) throw bad(need[k + 1] + "不能为空");
        u.add(kind, b);
        u.addProperty(kind + "Type", 2);
        notify(u, "认证通过", "<p>您提交的" + (kind.equals("personal") ? "个人" : "企业") + "认证已通过。</p>");
        return obj("type", kind, "status", 2);
    }

    /** Sign-up (sign or apply): certified users only, while the asset is 公告中 or 竞价中, once. */
    private static void joinable(JsonObject u, JsonObject a) {
        if (gi(u, "personalType") != 2 && gi(u, "companyType") != 2) throw bad("请先完成实名认证");
        if (phase(a) != 3 && phase(a) != 4) throw bad("该资产不在报名期");
        toggle(u, "join", bid(a), true, "您已报名该资产", "");
    }

    private void notify(JsonObject u, String title, String content) {
        add("messages", obj("uid", gi(u, "id"), "title", title, "content", content, "state", 1));
    }

    private String doc(String k) {
        return gs(db.getAsJsonObject("docs"), k);
    }

    private Object assets(Req r, Predicate<JsonObject> f) {
        return page(r, items(filter("assets", a -> f.test(a) && match(r, a))));
    }

    private Object mineAssets(Req r, String k, Predicate<JsonObject> f) {
        JsonObject u = me(r);
        return assets(r, a -> f.test(a) && has(u, k, bid(a)));
    }

    private static boolean match(Req r, JsonObject a) {
        String kw = r.s("keyword");
        return kw.isEmpty() || (gs(a, "title") + gs(a, "county") + gs(a, "location") + gs(a, "point")).contains(kw);
    }

    private static boolean onMap(Req r, JsonObject a) {
        int use = r.i("assetsUseType");
        double area = gd(a, "area"), left = r.d("areaLeft"), right = r.d("areaRight");
        return (use == 0 || gi(a, "assetsUseType") == use) && area >= left && (right <= 0 || area <= right);
    }

    static int phase(JsonObject a) {
        int s = gi(a, "state");
        return s >= 5 ? 5 : s;
    }

    static boolean co(JsonObject a) {
        int s = gi(a, "state");
        return s == 0 || s == 3 || (s >= 5 && s <= 7);
    }

    static int bid(JsonObject a) {
        return gi(a, "biddingListId");
    }

    private JsonObject asset(Req r) {
        return find("assets", o -> bid(o) == r.i("biddingListId"), "资产不存在");
    }

    private int article(int id) {
        return gi(find("articles", o -> gi(o, "id") == id, "活动不存在"), "id");
    }

    /** An asset as a list row: first picture, sign-up count, seconds left; 竞价中 rows carry the current price as startPrice. */
    private List<JsonObject> items(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : l) out.add(item(a));
        return out;
    }

    private JsonObject item(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("images", gs(a, "images").split(",")[0]);
        int joined = 0;
        for (JsonObject u : all("users")) if (has(u, "join", bid(a))) joined++;
        o.addProperty("count", gi(a, "count") + joined);
        long end = ms(gs(a, "biddingEnd"));
        o.addProperty("leftTime", end == Long.MAX_VALUE ? 0 : (int) Math.max(0, (end - System.currentTimeMillis()) / 1000));
        int s = gi(a, "state");
        if (s == 4 || s == 5 || s == 6 || s == 7 || s == 10) o.addProperty("startPrice", Math.round(gd(a, "currentPrice")));
        if (s == 8 || s == 9) o.addProperty("startPrice", 0);
        return o;
    }

    private String announcement(JsonObject a) {
        return "<p>经研究决定，对<b>" + gs(a, "title") + "</b>（" + USE[gi(a, "assetsUseType")] + "，" + gd(a, "area") + "㎡，位于"
                + gs(a, "location") + "）进行公开招租。</p><p>起始价：¥" + gi(a, "startPrice") + "；加价幅度：¥" + gi(a, "increase")
                + "；保证金：¥" + gi(a, "bond") + "。</p><p>竞价时间：" + gs(a, "biddingStart") + " 至 " + gs(a, "biddingEnd")
                + "。当前状态：" + STATE[gi(a, "state")] + "。</p>";
    }

    private String record(JsonObject a) {
        StringBuilder sb = new StringBuilder("<table border='1'><tr><th>竞买人</th><th>出价</th><th>时间</th></tr>");
        JsonArray firms = a.getAsJsonArray("firms");
        for (int i = firms.size() - 1; i >= 0; i--) {
            JsonObject f = firms.get(i).getAsJsonObject();
            sb.append("<tr><td>").append(esc(gs(f, "nickName"))).append("</td><td>¥").append(gd(f, "price")).append("</td><td>")
                    .append(gs(f, "createTime")).append("</td></tr>");
        }
        return sb.append("</table><p>状态：").append(STATE[gi(a, "state")]).append("，共").append(firms.size()).append("次出价。</p>").toString();
    }

    private static boolean has(JsonObject u, String k, int v) {
        for (JsonElement e : u.getAsJsonArray(k)) if (e.getAsInt() == v) return true;
        return false;
    }

    private static boolean put(JsonObject u, String k, int v) {
        if (has(u, k, v)) return false;
        u.getAsJsonArray(k).add(v);
        return true;
    }

    private static String toggle(JsonObject u, String k, int v, boolean on, String already, String done) {
        if (on ? !put(u, k, v) : !u.getAsJsonArray(k).remove(new com.google.gson.JsonPrimitive(v))) throw bad(already);
        return done;
    }

    private List<JsonObject> all(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> filter(String k, Predicate<JsonObject> f) {
        List<JsonObject> l = all(k);
        l.removeIf(f.negate());
        return l;
    }

    /** The first match, or a business error with notFound (null: answer null). */
    private JsonObject find(String k, Predicate<JsonObject> f, String notFound) {
        for (JsonObject o : all(k)) if (f.test(o)) return o;
        if (notFound != null) throw bad(notFound);
        return null;
    }

    private List<JsonObject> mine(Req r, String k) {
        int uid = gi(me(r), "id");
        return filter(k, o -> gi(o, "uid") == uid);
    }

    private JsonObject own(Req r, String k, String notFound) {
        int uid = gi(me(r), "id");
        return find(k, o -> gi(o, "uid") == uid && gi(o, "id") == r.i("id"), notFound);
    }

    private JsonObject add(String k, JsonObject o) {
        int id = 0;
        for (JsonObject x : all(k)) id = Math.max(id, gi(x, "id"));
        o.addProperty("id", id + 1);
        if (!o.has("createTime")) o.addProperty("createTime", fmt(System.currentTimeMillis()));
        db.getAsJsonArray(k).add(o);
        return o;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparing((JsonObject o) -> gs(o, "createTime")).thenComparingInt(o -> gi(o, "id")).reversed());
        return l;
    }

    static List<JsonObject> page(Req r, List<JsonObject> l) {
        int p = Math.max(1, r.i("page")), n = r.i("limit") > 0 ? r.i("limit") : 10;
        return new ArrayList<>(l.subList(Math.min(l.size(), (p - 1) * n), Math.min(l.size(), p * n)));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String gs(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int gi(JsonObject o, String k) {
        return (int) gd(o, k);
    }

    static double gd(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t);
    }

    static long ms(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    static String month(int n) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, n);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }
}

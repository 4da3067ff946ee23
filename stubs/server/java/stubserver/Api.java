// Stand-in for the app's backend API (the real one cannot be had): every network.ApiService call, doing its work on the Store.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Stream;

import stubserver.Store.User;

class Api {
    static final String[] CLUE_STATUS = {"", "待联系", "待成交", "已成交", "已放弃"};
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Store s;
    final Random rnd = new Random();
    Params p;
    User u;

    Api(Store s) {
        this.s = s;
    }

    static class Params extends HashMap<String, String> {
        String s(String k) {
            return getOrDefault(k, "");
        }

        int i(String k, int d) {
            try {
                return (int) Double.parseDouble(get(k));
            } catch (RuntimeException e) {
                return d;
            }
        }
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    record Info(String info, Object data) {
    }

    JsonObject reply(String m, Params p, String token) {
        this.p = p;
        u = s.byToken(token);
        int st = 1;
        String info = "操作成功";
        Object d;
        try {
            d = call(m);
            if (d instanceof Info i) {
                info = i.info();
                d = i.data();
            }
        } catch (Fail f) {
            st = f.status;
            info = f.getMessage();
            d = null;
        }
        return o("status", st, "info", info, "data", d);
    }

    Object call(String m) {
        return switch (m) {
            case "sendSmsCode" -> {
                String code = s.imgCodes.remove(p.s("time")), phone = p.s("phone");
                if (code == null || !code.equalsIgnoreCase(p.s("verCode"))) throw new Fail(0, "图形验证码错误");
                String sms = String.valueOf(100000 + rnd.nextInt(900000)), key = UUID.randomUUID().toString();
                s.smsKeys.put(key, phone + ":" + sms);
                s.lastSms.put(phone, sms);
                // No text message is sent. The code is only printed to standard output, and a
                // tester reads it from there. A real SMS gateway would deliver it to the phone,
                // and the code would not appear in the server's output.
                System.out.println("[短信网关替身] " + phone + " 验证码: " + sms);
                yield new Info(key, "");
            }
            case "loginByPhone" -> {
                String phone = p.s("phone");
                s.smsKeys.remove(sms(p.s("key"), phone, p.s("verCode")));
                User x = s.user(phone);
                if (x == null) {
                    s.users.add(x = new User());
                    x.id = s.next();
                    x.phone = phone;
                    x.profile = put(s.newProfile.deepCopy(), "title", "用户" + phone.substring(phone.length() - 4));
                }
                x.token = UUID.randomUUID().toString().replace("-", "");
                yield bean(x);
            }
            case "getUserInfo" -> bean(me());
            case "getAccountInfo" -> o("rechargeBalance", "" + me().beans, "money", m2(u.money), "points", "" + u.points);
            case "modifyPhone" -> {
                User x = me();
                String np = p.s("newPhone");
                if (!p.s("oldPhone").equals(x.phone)) throw new Fail(0, "原手机号不正确");
                if (s.user(np) != null) throw new Fail(0, "该手机号已被绑定");
                String oldKey = sms(p.s("oldKey"), x.phone, p.s("verifyCodeOld")), newKey = sms(p.s("newKey"), np, p.s("verifyCodeNew"));
                s.smsKeys.remove(oldKey);
                s.smsKeys.remove(newKey);
                x.phone = np;
                yield "";
            }
            case "setPayPassword" -> {
                User x = me();
                if (!p.s("password").equals(p.s("confirm"))) throw new Fail(0, "两次输入密码不一致");
                s.smsKeys.remove(sms(p.s("key"), x.phone, p.s("verCode")));
                x.payPassword = p.s("password");
                yield "";
            }
            case "getBannerList" -> {
                List<String> t = split("locationTypes", ",");
                yield s.banners.stream().filter(b -> t.isEmpty() || t.contains(str(b, "locationType"))).toList();
            }
            case "getStatistics" -> o("latestClues", s.clues.size(), "myClues", u == null ? 0 : u.clues.size(),
                    "followingClues", mine(2), "studentCount", mine(3));
            case "getDuanziList" -> page(s.texts);
            case "getConfig", "getShareInfo", "submitLoginState", "addInvite" -> share(p.i("id", 0));
            case "getBuyClues" -> {
                int t = p.i("sortType", 1);
                yield page(s.clues.stream().filter(c -> t == 1 || u != null && (t == 2
                        ? u.zones.contains(str(c, "zoneId")) && u.tiers.contains(tier(c))
                        : u.beans >= i(c, "beanNum") || u.points >= i(c, "pointNum"))).map(c -> {
                    String ph = str(c, "phone");
                    return put(c.deepCopy(), "phone", ph.substring(0, 3) + "****" + ph.substring(7), "wechat", "");
                }).toList());
            }
            case "getMyClues" -> {
                int st = p.i("status", 1), sub = p.i("subStatus", 0);
                yield page(me().clues.stream().filter(c -> i(c, "status") == st && (sub == 0 || sub(c) == sub)).toList());
            }
            case "getClueDetail" -> myClue();
            case "editClue" -> {
                JsonObject c = myClue();
                for (String k : "level name subject wechat city cityId zone zoneId province provinceId".split(" "))
                    if (p.containsKey(k)) c.addProperty(k, p.s(k));
                yield "";
            }
            case "addCommunication" -> {
                JsonObject c = myClue();
                int st = p.i("clueStatus", 2);
                c.getAsJsonArray("list").asList().add(0, o("id", s.next(), "clueStatus", CLUE_STATUS[st], "contactPerson", name(u),
                        "createTime", now(), "remark", p.s("remark"), "studentIntention", p.s("studentIntention")));
                put(c, "status", st, "remark", p.s("remark"), "contactTime", p.s("contactTime"), "contactPerson", name(u));
                yield "";
            }
            case "createOrder" -> {
                User x = me();
                if (x.realNameStatus != 2 && x.orgStatus != 2) throw new Fail(0, "请先完成老师或机构认证");
                if (x.payPassword == null) throw new Fail(0, "请先设置支付密码");
                if (!x.payPassword.equals(p.s("password"))) throw new Fail(0, "支付密码错误");
                JsonObject c = s.clues.stream().filter(k -> str(k, "id").equals(String.valueOf(p.i("pid", 0)))).findFirst()
                        .orElseThrow(() -> new Fail(0, "该线索已被购买"));
                boolean bean = p.i("payType", 3) == 3;
                int price = i(c, bean ? "beanNum" : "pointNum");
                if ((bean ? x.beans : x.points) < price) throw new Fail(2, bean ? "招生豆余额不足" : "金币余额不足");
                if (bean) log(x.beanLog, "购买线索-" + str(c, "name"), -price, x.beans -= price);
                else log(x.pointLog, "购买线索-" + str(c, "name"), -price, x.points -= price);
                s.clues.remove(c);
                put(c, "status", 1, "list", List.of(), "contactPerson", name(x), "submitTime", now(), "remark", "", "contactTime", "");
                x.clues.add(0, c);
                yield o("prepayId", "", "orderNo", "" + s.next());
            }
            case "getZhaoshengSet" -> {
                User x = me();
                List<JsonObject> t = new ArrayList<>(), z = new ArrayList<>();
                for (JsonObject a : s.subjects)
                    for (JsonObject b : list(a, "dataList"))
                        t.add(o("level", i(b, "id"), "subject", str(b, "name"), "status", x.tiers.contains(str(b, "id")) ? 1 : 0));
                t.add(o("level", 0, "subject", "其他专业", "status", x.tiers.contains("0") ? 1 : 0));
                for (JsonObject a : list(s.areas, "zones"))
                    z.add(o("zoneId", i(a, "zoneId"), "zone", str(a, "zone"), "status", x.zones.contains(str(a, "zoneId")) ? 1 : 0));
                yield o("tierStatusVo", t, "zoneStatusVos", z);
            }
            case "saveZhaoshengSet" -> {
                me().tiers = new HashSet<>(split("tierTwoIds", "#"));
                u.zones = new HashSet<>(split("zoneIds", "#"));
                yield "";
            }
            case "getSubjectList" -> p.containsKey("appType") ? s.subjects : page(me().classes);
            case "getHaibaoList" -> page(s.posters);
            case "createHaibaoRecord" -> {
                me();
                s.posters.stream().filter(h -> str(h, "id").equals(p.s("id"))).forEach(h -> h.addProperty("useNum", i(h, "useNum") + 1));
                yield "";
            }
            case "getJinbiInfo" -> {
                User x = me();
                boolean signed = today().equals(x.lastSign);
                int streak = signed || LocalDate.now().minusDays(1).toString().equals(x.lastSign) ? x.signDays : 0;
                int done = streak == 0 || !signed && streak % 7 == 0 ? 0 : (streak - 1) % 7 + 1;
                List<JsonObject> d = new ArrayList<>();
                for (int k = 1; k <= 7; k++) d.add(o("day", k, "status", k <= done ? 1 : 0, "money", "" + s.signRewards.get(k - 1)));
                yield o("totalMoney", "" + x.points, "totalDay", streak, "monthMoney", "" + earned(x, null), "signStatus", signed ? 1 : 0,
                        "money", "" + s.signRewards.get(signed ? done - 1 : done), "detailList", d);
            }
            case "getTaskList" -> {
                User x = me();
                List<JsonObject> sp = list(s.tasks, "specialList"), t = list(s.tasks, "taskList").stream()
                        .map(k -> put(k.deepCopy(), "moneyMonth", "" + earned(x, str(k, "name")))).toList();
                long card = Stream.of("title", "wechat", "introduce").filter(k -> !str(x.profile, k).isEmpty()).count()
                        + Stream.of("bannerList", "environmentList").filter(k -> !x.profile.getAsJsonArray(k).isEmpty()).count();
                yield o("specialTotalMoney", "" + sum(sp), "taskTotalMoney", "" + sum(t), "taskList", t, "specialList", List.of(
                        put(sp.get(0).deepCopy(), "percent", x.realNameStatus == 2 || x.orgStatus == 2 ? "100%" : "0%"),
                        put(sp.get(1).deepCopy(), "percent", card * 20 + "%")));
            }
            case "sign" -> {
                User x = me();
                if (today().equals(x.lastSign)) throw new Fail(0, "今日已签到");
                x.signDays = LocalDate.now().minusDays(1).toString().equals(x.lastSign) ? x.signDays + 1 : 1;
                x.lastSign = today();
                int r = s.signRewards.get((x.signDays - 1) % 7);
                log(x.pointLog, "每日签到", r, x.points += r);
                yield new Info("签到成功", "");
            }
            case "getJingbiDetail" -> o("balance", "" + me().points, "nickname", name(u), "pointDetailVos", page(u.pointLog));
            case "getZhaoshengdouInfo" -> o("balance", "" + me().beans, "nickname", name(u), "rechargeList", page(u.beanLog));
            case "getPayJingdouDetail" -> s.packages;
            case "createPayOrder" -> {
                User x = me();
                JsonObject k = list(s.packages, "detailList").stream().filter(e -> str(e, "pid").equals(p.s("pid"))).findFirst()
                        .orElseThrow(() -> new Fail(0, "充值套餐不存在"));
                String no = "" + System.currentTimeMillis() + s.next();
                s.payOrders.put(no, o("orderNo", no, "prepayId", "wx" + no, "userId", x.id, "beanNum", i(k, "beanNum"),
                        "payable", str(k, "payable"), "paid", false, "createTime", now()));
                yield o("prepayId", "wx" + no, "orderNo", no);
            }
            case "getOrderList" -> page(me().orders);
            case "getVipData" -> s.vip;
            case "getTuiguangData" -> o("agentRate", s.agentRate, "balance", m2(me().money), "personNum", "" + u.invites.size(),
                    "paidNum", "" + u.invites.stream().filter(e -> i(e, "isPay") == 1).count(), "total", m2(profit(u, false)), "scroll", s.scroll);
            case "getInvitList", "getInvitRecordList" -> page(me().invites.stream()
                    .filter(e -> !p.containsKey("isPay") || i(e, "isPay") == p.i("isPay", 0)).toList());
            case "getProfitDetail" -> o("settled", m2(profit(me(), true)), "toBeSettlement", m2(profit(u, false)),
                    "total", m2(profit(u, true) + profit(u, false)), "courseList", page(u.profits));
            case "getBalance" -> m2(me().money);
            case "getWechatInfo" -> me().wechat;
            case "bindWechat" -> {
                me().wechat = o("avatar", p.s("avatar"), "nickname", p.s("nickname"), "openId", p.s("openId"), "unionId", p.s("unionId"));
                yield new Info("绑定成功", "");
            }
            case "withdraw" -> {
                User x = me();
                double v = Double.parseDouble(p.s("money"));
                if (x.wechat == null) throw new Fail(0, "请先绑定微信");
                if (v > x.money) throw new Fail(0, "可提现余额不足");
                x.money -= v;
                x.withdrawals.add(0, o("name", str(x.wechat, "nickname"), "createTime", now(), "statusValue", "审核中", "withdrawalMoney", m2(v)));
                yield new Info("提现申请成功", "");
            }
            case "getTixianRecord" -> page(me().withdrawals);
            case "getSchoolDetail" -> put(me().profile.deepCopy(), "phone", u.phone, "subjectList", u.classes,
                    "subjectNum", u.classes.size(), "teachers", u.teachers, "teacherNum", u.teachers.size());
            case "getSchoolUserInfo" -> {
                List<String> t = strs(me().profile, "tags");
                yield o("avatar", str(u.profile, "logo"), "title", name(u), "wechat", str(u.profile, "wechat"), "phone", u.phone,
                        "tags", s.schoolTags.stream().map(n -> o("name", n, "status", t.contains(n) ? 1 : 0)).toList());
            }
            case "saveSchoolUserInfo" -> {
                if (p.containsKey("avatar")) me().profile.addProperty("logo", p.s("avatar"));
                put(me().profile, "title", p.s("title"), "wechat", p.s("wechat"), "tags", split("tags", "#"));
                yield "";
            }
            case "saveIntroduce" -> {
                me().profile.addProperty("introduce", p.s("introduce"));
                yield "";
            }
            case "updateSchoolImages" -> {
                for (String k : new String[]{"bannerList", "environmentList"})
                    if (p.containsKey(k)) put(me().profile, k, split(k, "#"));
                yield "";
            }
            case "getTeacherList" -> page(me().teachers);
            case "deleteTeacher" -> {
                me().teachers.removeIf(t -> str(t, "id").equals(p.s("teacherId")));
                yield "";
            }
            case "saveTeacher" -> {
                User x = me();
                JsonObject t = x.teachers.stream().filter(k -> str(k, "id").equals(p.s("id"))).findFirst().orElse(null);
                if (t == null) x.teachers.add(t = o("id", s.next(), "createTime", now(), "schoolId", x.id));
                for (String k : "avatar name phone wechat".split(" ")) t.addProperty(k, p.s(k));
                for (String k : "sex age teachingLength studentNum".split(" ")) t.addProperty(k, p.i(k, 0));
                yield "";
            }
            case "deleteSubjects" -> {
                List<String> ids = split("ids", "[#,]");
                me().classes.removeIf(c -> ids.contains(str(c, "id")));
                yield "";
            }
            case "getBanxingDetail" -> {
                List<String> t = me().classes.stream().filter(c -> str(c, "id").equals(p.s("id"))).findFirst()
                        .map(c -> strs(c, "tagsList")).orElse(List.of());
                yield o("tags", s.classTags.stream().map(n -> o("name", n, "status", t.contains(n) ? 1 : 0)).toList());
            }
            case "saveBanxing" -> {
                User x = me();
                JsonObject c;
                if (p.containsKey("id")) {
                    c = x.classes.stream().filter(k -> str(k, "id").equals(p.s("id"))).findFirst().orElseThrow(() -> new Fail(0, "班型不存在"));
                } else {
                    JsonObject[] k = course(p.s("level"));
                    if (k == null) throw new Fail(0, "专业不存在");
                    x.classes.add(c = o("id", s.next(), "pid", i(k[0], "id"), "level", i(k[1], "level"), "listImg", str(k[1], "img"),
                            "title", str(k[1], "courseName"), "schoolId", x.id));
                }
                put(c, "price", p.s("price"), "tagsList", split("tags", "#"));
                yield "";
            }
            case "submitTeacherJoin" -> {
                User x = me();
                x.realNameStatus = 1;
                x.schoolName = p.s("schoolName");
                x.join = Store.G.toJsonTree(p).getAsJsonObject();
                yield "";
            }
            case "submitJiGouJoin" -> {
                me().orgStatus = 1;
                u.join = Store.G.toJsonTree(p).getAsJsonObject();
                yield "";
            }
            case "addFeedback" -> {
                s.feedback.add(o("userId", me().id, "appType", p.s("appType"), "content", p.s("content"), "imgs", p.s("imgs"), "createTime", now()));
                yield new Info("提交成功，感谢您的反馈", "");
            }
            case "getContactWays" -> s.contactWays.stream().filter(c -> !p.containsKey("type") || str(c, "type").equals(p.s("type"))).toList();
            case "getNewUserGuideList" -> page(s.guides);
            case "recordGuideStudy" -> {
                s.guides.stream().filter(g -> str(g, "id").equals(p.s("id"))).forEach(g -> g.addProperty("num", i(g, "num") + 1));
                yield new Info("已记录学习", "");
            }
            case "getQiNiuToken" -> {
                me();
                String policy = "{\"scope\":\"zsbd\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
                // This follows the shape of a Qiniu upload token: a fixed access key part, then a
                // middle part, then the URL-safe Base64 put policy with scope and a deadline one
                // hour ahead in Unix seconds. In a real Qiniu token the middle part is a URL-safe
                // Base64 HMAC-SHA1 signature of the encoded policy. Here it is a random UUID, so
                // Qiniu itself would not accept this token for an upload.
                String t = "stubak:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes());
                s.qiniuTokens.add(t);
                yield o("token", t);
            }
            default -> throw new Fail(404, "接口不存在: " + m);
        };
    }

    void paid(String id) {
        JsonObject ord = s.payOrders.values().stream().filter(e -> str(e, "orderNo").equals(id) || str(e, "prepayId").equals(id))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no order " + id));
        if (ord.get("paid").getAsBoolean()) return;
        ord.addProperty("paid", true);
        User x = s.users.stream().filter(e -> e.id == i(ord, "userId")).findFirst().orElseThrow();
        int n = i(ord, "beanNum");
        log(x.beanLog, "充值招生豆", n, x.beans += n);
        x.orders.add(0, o("orderId", Long.parseLong(str(ord, "orderNo")), "tag", "招生豆", "title", "充值" + n + "招生豆", "buyTime", now(),
                "startTime", now(), "stopTime", "长期有效", "money", str(ord, "payable"), "payWay", 1));
    }

    User me() {
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    /** Checks an SMS code and gives its key; the caller uses the key up. */
    String sms(String key, String phone, String code) {
        String v = phone + ":" + code;
        if (key.isEmpty())
            key = s.smsKeys.entrySet().stream().filter(e -> e.getValue().equals(v)).map(Map.Entry::getKey).findFirst().orElse("");
        if (!v.equals(s.smsKeys.get(key))) throw new Fail(0, "短信验证码错误");
        return key;
    }

    JsonObject bean(User x) {
        JsonObject f = x.profile, b = o("id", x.id, "role", x.role, "orgStatus", x.orgStatus, "realNameStatus", x.realNameStatus,
                "payment", x.payPassword == null ? 0 : 1, "token", x.token);
        JsonObject d = o("avatar", f.get("logo"), "phone", x.phone, "wechat", f.get("wechat"), "orgStatus", x.orgStatus);
        if (x.role == 1) {
            for (String k : new String[]{"title", "address", "introduce", "proviceName", "cityName", "zoneName"}) d.add(k, f.get(k));
            b.add("school", put(d, "tags", String.join("#", strs(f, "tags"))));
        } else {
            b.add("schoolTeacher", put(d, "name", f.get("title"), "schoolName", x.schoolName, "realNameStatus", x.realNameStatus));
        }
        return b;
    }

    Object share(int id) {
        if (u == null) return "";
        for (JsonObject t : list(s.tasks, "taskList")) {
            String n = str(t, "name");
            if (i(t, "id") != id) continue;
            if (u.pointLog.stream().anyMatch(r -> str(r, "content").equals(n) && str(r, "createTime").startsWith(today())))
                return new Info("今日已完成该任务", "");
            log(u.pointLog, n, i(t, "money"), u.points += i(t, "money"));
        }
        return "";
    }

    JsonObject myClue() {
        String id = String.valueOf(p.i("id", 0));
        return me().clues.stream().filter(c -> str(c, "id").equals(id)).findFirst().orElseThrow(() -> new Fail(0, "线索不存在"));
    }

    JsonObject[] course(String level) {
        for (JsonObject a : s.subjects)
            for (JsonObject b : list(a, "dataList"))
                for (JsonObject c : list(b, "dataList"))
                    if (str(c, "level").equals(level)) return new JsonObject[]{b, c};
        return null;
    }

    String tier(JsonObject clue) {
        JsonObject[] k = course(str(clue, "level"));
        return k == null ? "0" : str(k[0], "id");
    }

    int mine(int status) {
        return u == null ? 0 : (int) u.clues.stream().filter(c -> i(c, "status") == status).count();
    }

    static int sub(JsonObject c) {
        String t = str(c, "contactTime");
        if (t.length() < 10) return 1;
        int d = t.substring(0, 10).compareTo(today());
        return d < 0 ? 2 : d == 0 ? 1 : 3;
    }

    static int earned(User x, String content) {
        String month = today().substring(0, 7);
        return x.pointLog.stream().filter(r -> str(r, "createTime").startsWith(month) && (content == null || content.equals(str(r, "content"))))
                .mapToInt(r -> i(r, "money")).filter(v -> v > 0).sum();
    }

    static double profit(User x, boolean settled) {
        return x.profits.stream().filter(e -> e.get("settled").getAsBoolean() == settled).mapToDouble(e -> Double.parseDouble(str(e, "money"))).sum();
    }

    static int sum(List<JsonObject> l) {
        return l.stream().mapToInt(e -> i(e, "money")).sum();
    }

    static void log(List<JsonObject> l, String content, int delta, int balance) {
        l.add(0, o("content", content, "money", (delta > 0 ? "+" : "") + delta, "createTime", now(), "balance", "" + balance));
    }

    static String name(User x) {
        return str(x.profile, "title");
    }

    <T> List<T> page(List<T> l) {
        int n = Math.max(p.i("pageNo", p.i("num", 1)), 1), z = p.i("pageSize", p.i("size", 10)), a = Math.min((n - 1) * z, l.size());
        return new ArrayList<>(l.subList(a, Math.min(a + z, l.size())));
    }

    List<String> split(String k, String regex) {
        return Arrays.stream(p.s(k).split(regex)).filter(e -> !e.isEmpty()).toList();
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> list(JsonObject o, String k) {
        return (List<JsonObject>) (List<?>) o.getAsJsonArray(k).asList();
    }

    static List<String> strs(JsonObject o, String k) {
        return o.getAsJsonArray(k).asList().stream().map(JsonElement::getAsString).toList();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], Store.G.toJsonTree(kv[k + 1]));
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(F);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String m2(double v) {
        return String.format("%.2f", v);
    }
}

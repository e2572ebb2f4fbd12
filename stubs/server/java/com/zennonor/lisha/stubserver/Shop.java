// Stand-in for the shop backend's state and rules: seed data from data.json, then what requests change, all in memory.
package com.zennonor.lisha.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Shop {
    static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2), TEN = BigDecimal.TEN;
    static final String[] MSG_TYPES = {"", "交易", "优惠", "余额", "签到"};

    static class Fail extends RuntimeException {
        final int state;

        Fail(int state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    final Properties props;
    final JsonObject cfg, version;
    final List<JsonObject> cities, hotWords, cats, stores, goods, acts, coupons, exchanges, codes, banners, popups, invs, promos,
            places, users, vouchers, orders, comments, rules, levels;
    final List<JsonObject> msgs = new ArrayList<>(), balLog = new ArrayList<>(), coinLog = new ArrayList<>(), awards = new ArrayList<>(),
            withdrawals = new ArrayList<>();
    final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Object[]> tokens = new HashMap<>(), sms = new HashMap<>();
    final Map<String, List<JsonObject>> im = new HashMap<>();
    final Map<String, TreeSet<String>> signs = new HashMap<>();
    final Set<String> likes = new HashSet<>(), shares = new HashSet<>();
    final Random rnd = new SecureRandom();
    final long t0 = System.currentTimeMillis();
    Map<String, byte[]> files;
    int seq = 10000;

    Shop(JsonObject data, Properties props) {
        this.props = props;
        cfg = data.getAsJsonObject("settings");
        version = data.getAsJsonObject("version");
        levels = list(cfg, "memberLevels");
        cities = list(data, "cities");
        hotWords = list(data, "hotWords");
        cats = list(data, "categories");
        stores = list(data, "stores");
        goods = list(data, "goods");
        acts = list(data, "activities");
        coupons = list(data, "coupons");
        exchanges = list(data, "exchanges");
        codes = list(data, "redeemCodes");
        banners = list(data, "banners");
        popups = list(data, "popupAdverts");
        invs = list(data, "invitations");
        promos = list(data, "promotions");
        places = list(data, "places");
        users = list(data, "users");
        vouchers = list(data, "userCoupons");
        orders = list(data, "orders");
        comments = list(data, "comments");
        rules = list(data, "signRules");
        for (List<JsonObject> l : List.of(acts, coupons, invs, promos)) for (JsonObject o : l) {
            o.addProperty("start", t0 + l(o, "startH") * 3600_000L);
            o.addProperty("end", t0 + l(o, "endH") * 3600_000L);
        }
        for (JsonObject v : vouchers) giveFields(v, find(coupons, s(v, "couponId")));
        for (JsonObject c : comments) c.addProperty("time", t0 + l(c, "createH") * 3600_000L);
        for (JsonObject o : orders) {
            JsonObject u = find(users, s(o, "userId"));
            long t = t0 + l(o, "orderH") * 3600_000L;
            o.add("orderNO", el(orderNo(t, i(o, "id"))));
            for (String k : new String[]{"orderTime", "payTime"}) o.addProperty(k, t);
            o.addProperty("verifyTime", t0 + l(o, "verifyH") * 3600_000L);
            o.addProperty("verifyEnd", t + i(cfg, "verifyDays") * 86400_000L);
            o.addProperty("payStatus", 11);
            o.addProperty("verifyCode", digits(8));
            o.addProperty("goldCoins", i(cfg, "commentCoins"));
            o.addProperty("contactMobile", s(u, "mobile"));
            o.addProperty("quantity", 1);
        }
        routes();
    }

    // ---------- plumbing ----------

    JsonObject call(String path, JsonObject body, Map<String, byte[]> files) {
        Function<JsonObject, Object> h = routes.get(path);
        if (h == null) return null;
        this.files = files;
        try {
            Object r = h.apply(body);
            return r instanceof String ? reply(0, (String) r, null) : reply(0, "success", r);
        } catch (Fail f) {
            JsonObject r = reply(f.state, f.getMessage(), null);
            if (path.equals("im/pull")) r.addProperty("message", f.getMessage());
            return r;
        }
    }

    static JsonObject reply(int state, String msg, Object data) {
        return obj("state", state, "msg", msg, "data", data);
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], el(kv[k + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(str(e));
        return l;
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        if (e.getAsJsonPrimitive().isNumber()) {
            BigDecimal b = e.getAsBigDecimal();
            return b.stripTrailingZeros().scale() <= 0 ? b.toBigInteger().toString() : b.toPlainString();
        }
        return e.getAsString();
    }

    static String s(JsonObject o, String k) {
        return o == null ? "" : str(o.get(k));
    }

    static BigDecimal num(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw fail("参数错误: " + k);
        }
    }

    static int i(JsonObject o, String k) {
        return num(o, k).intValue();
    }

    static long l(JsonObject o, String k) {
        return num(o, k).longValue();
    }

    static double d(JsonObject o, String k) {
        return num(o, k).doubleValue();
    }

    static BigDecimal m(JsonObject o, String k) {
        return num(o, k).setScale(2, RoundingMode.HALF_UP);
    }

    static String plain(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    static JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject o : l) if (s(o, "id").equals(id)) return o;
        return null;
    }

    static <T> List<T> where(List<T> l, Predicate<T> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t, String f) {
        return t <= 0 ? "" : new SimpleDateFormat(f).format(new Date(t));
    }

    static String time(long t) {
        return fmt(t, "yyyy-MM-dd HH:mm:ss");
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    static String orderNo(long t, int id) {
        return "LS" + fmt(t, "yyyyMMddHHmmss") + id;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    JsonObject page(List<?> all, JsonObject b, Object data) {
        int no = Math.max(1, i(b, "pageNo")), size = i(b, "pageSize") > 0 ? i(b, "pageSize") : 10, n = all.size();
        return obj("list", all.subList(Math.min(n, (no - 1) * size), Math.min(n, no * size)), "pageNo", no, "pageSize", size,
                "pageCount", (n + size - 1) / size, "total", n, "data", data);
    }

    // ---------- users, tokens, codes, messages ----------

    JsonObject me(JsonObject b, boolean need) {
        String t = s(b, "accessToken");
        if (t.isEmpty()) {
            if (need) throw new Fail(409, "请先登录");
            return null;
        }
        Object[] k = tokens.get(t);
        if (k == null || (long) k[1] < now()) {
            tokens.remove(t);
            throw new Fail(409, "登录已失效，请重新登录");
        }
        JsonObject u = find(users, (String) k[0]);
        for (JsonObject o : mine(orders, u)) if (i(o, "orderStatus") == 1 && l(o, "payEnd") < now()) cancel(o, true);
        return u;
    }

    JsonObject me(JsonObject b) {
        return me(b, true);
    }

    static List<JsonObject> mine(List<JsonObject> l, JsonObject u) {
        return u == null ? new ArrayList<>() : where(l, o -> s(o, "userId").equals(s(u, "id")));
    }

    JsonObject byMobile(String mobile) {
        for (JsonObject u : users) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    JsonObject newUser(String mobile) {
        JsonObject u = obj("id", ++seq, "mobile", mobile, "password", "", "name", "用户" + mobile.substring(7), "headImg", "", "sex", 0,
                "birthday", "", "cityName", "", "balance", 0, "goldCoins", 0, "spent", 0, "openId", "", "unionId", "", "inviterId", 0);
        users.add(u);
        return u;
    }

    JsonObject login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Object[]{s(u, "id"), now() + i(cfg, "tokenDays") * 86400_000L});
        return info(u, t);
    }

    JsonObject info(JsonObject u, String token) {
        return obj("id", s(u, "id"), "name", s(u, "name"), "headImg", s(u, "headImg"), "sex", i(u, "sex"), "cityName", s(u, "cityName"),
                "mobile", s(u, "mobile"), "openId", s(u, "openId"), "unionId", s(u, "unionId"),
                "userSig", StubServer.md5(s(u, "id") + ":" + props.getProperty("app.key", "")), "sdkappid", i(cfg, "sdkAppId"), "token", token);
    }

    static String phone(JsonObject b) {
        String m = s(b, "mobile");
        if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    void checkCode(String mobile, String code, boolean use) {
        Object[] c = sms.get(mobile);
        if (c == null || (long) c[1] < now() || !c[0].equals(code)) throw fail("验证码错误或已过期");
        if (use) sms.remove(mobile);
    }

    /** Stand-in for WeChat's code exchange: the same code always gives the same openId/unionId. */
    static String[] wx(JsonObject b) {
        // Any non-empty code is accepted here and may be used again, while WeChat takes each code
        // only once and only for a few minutes.
        String code = s(b, "code");
        if (code.isEmpty()) throw fail("微信授权失败");
        String h = StubServer.md5("wx:" + code);
        return new String[]{"wxo_" + h.substring(0, 16), "wxu_" + h.substring(16)};
    }

    void setWx(JsonObject u, String[] wx) {
        for (JsonObject o : users) if (o != u && s(o, "unionId").equals(wx[1])) throw fail("该微信已绑定其他账号");
        u.addProperty("openId", wx[0]);
        u.addProperty("unionId", wx[1]);
    }

    /** Stores a message of the user's message centre and queues the same news as an IM custom message. */
    void notify(JsonObject u, int type, String title, String content, JsonObject param, int operateType) {
        String p = param == null ? "" : param.toString();
        msgs.add(obj("id", ++seq, "userId", s(u, "id"), "typeId", type, "title", title, "content", content, "parameter", p, "readStatus", 0, "time", now()));
        im.computeIfAbsent(s(u, "id"), k -> new ArrayList<>()).add(obj("msgId", "msg" + seq, "sender", "admin", "nickName", "系统消息",
                "data", obj("operateType", operateType, "parameter", p, "content", content).toString(), "timestamp", now()));
    }

    void balance(JsonObject u, BigDecimal amount, String remark) {
        u.addProperty("balance", m(u, "balance").add(amount));
        balLog.add(obj("userId", s(u, "id"), "amount", amount.abs(), "ioType", amount.signum() < 0 ? -1 : 1, "remark", remark, "time", now()));
    }

    void coins(JsonObject u, int n, String remark) {
        u.addProperty("goldCoins", i(u, "goldCoins") + n);
        coinLog.add(obj("userId", s(u, "id"), "coinCount", Math.abs(n), "ioType", n < 0 ? -1 : 1, "remark", remark, "time", now()));
    }

    // ---------- cities, stores, goods ----------

    static final JsonObject NO_CITY = obj("id", "-");

    /** null = no city asked (all), NO_CITY = a city the shop does not serve. */
    JsonObject city(JsonObject b) {
        String n = s(b, "cityName");
        if (n.isEmpty()) return null;
        for (JsonObject c : cities) if (s(c, "name").equals(n) || s(c, "name").replace("市", "").equals(n.replace("市", ""))) return c;
        return NO_CITY;
    }

    static boolean inCity(JsonObject city, String cityId) {
        return city == null || cityId.equals("0") || cityId.isEmpty() || s(city, "id").equals(cityId);
    }

    /** Distance in km from the request's coordinates, -1 without them. */
    static double dist(JsonObject b, JsonObject p) {
        double la = d(b, "latitude"), lo = d(b, "longitude");
        if (la == 0 && lo == 0) return -1;
        double r = Math.PI / 180, dla = (d(p, "latitude") - la) * r, dlo = (d(p, "longitude") - lo) * r;
        double a = Math.pow(Math.sin(dla / 2), 2) + Math.cos(la * r) * Math.cos(d(p, "latitude") * r) * Math.pow(Math.sin(dlo / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static String distStr(double km) {
        return km < 0 ? "" : km < 1 ? (int) (km * 1000) + "m" : String.format("%.1fkm", km);
    }

    static <T> void byDistance(List<T> l, JsonObject b, Function<T, JsonObject> place) {
        if (dist(b, obj("latitude", 0, "longitude", 0)) >= 0) l.sort(Comparator.comparingDouble(x -> dist(b, place.apply(x))));
    }

    JsonObject store(JsonObject g) {
        return find(stores, s(g, "storeId"));
    }

    static String cover(JsonObject g) {
        return "goods/" + s(g, "id") + ".png";
    }

    boolean onSale(JsonObject g) {
        return i(g, "status") == 1 && i(store(g), "status") == 2;
    }

    boolean bought(JsonObject u, JsonObject g) {
        for (JsonObject o : mine(orders, u)) if (i(o, "orderType") == 1 && s(o, "productId").equals(s(g, "id")) && i(o, "payStatus") == 11) return true;
        return false;
    }

    /** The first purchase gets the active price, later ones the sales price. */
    BigDecimal price(JsonObject u, JsonObject g) {
        return bought(u, g) ? m(g, "salesPrice") : m(g, "activePrice");
    }

    JsonObject level(JsonObject u) {
        JsonObject best = levels.get(0);
        for (JsonObject lv : levels) if (u != null && m(u, "spent").compareTo(m(lv, "minSpent")) >= 0) best = lv;
        return best;
    }

    JsonObject goodsItem(JsonObject g, JsonObject u, JsonObject b) {
        JsonObject st = store(g);
        BigDecimal base = price(u, g);
        JsonObject v = bestVoucher(u, g, base), c = v != null ? tpl(v) : bestCoupon(u, g, base);
        return obj("id", s(g, "id"), "coverImage", cover(g), "name", s(g, "name"), "costPrice", m(g, "costPrice"), "salesPrice", m(g, "salesPrice"),
                "activePrice", m(g, "activePrice"), "stock", s(g, "stock"), "totalSales", s(g, "totalSales"), "storeId", s(st, "id"),
                "storeName", s(st, "name"), "voucherId", v == null ? "" : s(v, "id"), "distanceStr", distStr(dist(b, st)),
                "price", c == null ? base : base.subtract(save(c, base)), "couponId", c == null ? "" : s(c, "id"), "buyFlag", bought(u, g) ? 1 : 0);
    }

    JsonObject storeItem(JsonObject st, JsonObject u, JsonObject b, boolean withGoods) {
        List<JsonObject> gl = withGoods ? where(goods, g -> s(g, "storeId").equals(s(st, "id")) && i(g, "status") == 1) : List.of();
        return obj("address", s(st, "address"), "businessEndTime", s(st, "businessEndTime"), "businessStartTime", s(st, "businessStartTime"),
                "cityId", s(st, "cityId"), "contactMobile", s(st, "contactMobile"), "contactMobile2", s(st, "contactMobile2"),
                "customerService", s(st, "customerService"), "id", s(st, "id"), "images", strs(st, "images"), "latitude", d(st, "latitude"),
                "longitude", d(st, "longitude"), "name", s(st, "name"), "products", gl.stream().map(g -> goodsItem(g, u, b)).collect(Collectors.toList()),
                "status", i(st, "status"), "tagIds", s(st, "tagIds"), "coverImage", s(st, "coverImage"), "distanceStr", distStr(dist(b, st)),
                "productName", "", "productId", "");
    }

    boolean inCategory(JsonObject g, String catId) {
        if (catId.isEmpty() || catId.equals("0")) return true;
        for (String c : s(g, "categoryIds").split(",")) if (c.equals(catId) || s(find(cats, c), "parentId").equals(catId)) return true;
        return false;
    }

    static boolean has(String text, String q) {
        return text.toLowerCase().contains(q.toLowerCase());
    }

    // ---------- activities ----------

    static int actStatus(JsonObject a) {
        return now() < l(a, "start") ? 1 : now() < l(a, "end") ? 2 : 3;
    }

    boolean joined(JsonObject u, JsonObject a) {
        for (JsonObject o : mine(orders, u)) if (s(o, "activityId").equals(s(a, "id")) && i(o, "orderStatus") != 6) return true;
        return false;
    }

    JsonObject limitItem(JsonObject a) {
        return obj("id", s(a, "id"), "name", s(a, "name"), "image", s(a, "image"), "zipImage", s(a, "zipImage"), "now", now(),
                "endTime", l(a, "end"), "price", m(a, "price"), "salesCount", s(a, "salesCount"));
    }

    // ---------- coupons ----------

    JsonObject tpl(JsonObject v) {
        return find(coupons, s(v, "couponId"));
    }

    static int vStatus(JsonObject v) {
        return i(v, "status") == 2 ? 2 : l(v, "end") < now() ? 3 : 1;
    }

    static boolean usable(JsonObject v) {
        return vStatus(v) == 1 && l(v, "start") <= now();
    }

    boolean applies(JsonObject c, JsonObject g) {
        JsonObject st = store(g);
        List<String> ps = strs(c, "productIds"), ss = strs(c, "storeIds");
        return inCity(obj("id", s(st, "cityId")), s(c, "cityId")) && (ps.isEmpty() || ps.contains(s(g, "id"))) && (ss.isEmpty() || ss.contains(s(st, "id")));
    }

    /** Type 3 (a free first try of one item) is refused once the user has bought the item. */
    boolean suits(JsonObject u, JsonObject c, JsonObject g, BigDecimal price) {
        return applies(c, g) && price.compareTo(m(c, "amountLimit")) >= 0 && !(i(c, "couponType") == 3 && bought(u, g));
    }

    static BigDecimal save(JsonObject c, BigDecimal price) {
        switch (i(c, "couponType")) {
            case 1:
                return m(c, "amount").min(price);
            case 2:
                BigDecimal off = price.multiply(TEN.subtract(num(c, "amount"))).divide(TEN, 2, RoundingMode.HALF_UP);
                return m(c, "maxAmount").signum() > 0 ? off.min(m(c, "maxAmount")) : off;
            default:
                return price;
        }
    }

    JsonObject bestVoucher(JsonObject u, JsonObject g, BigDecimal price) {
        JsonObject best = null;
        for (JsonObject v : mine(vouchers, u))
            if (usable(v) && suits(u, tpl(v), g, price) && (best == null || save(tpl(v), price).compareTo(save(tpl(best), price)) > 0)) best = v;
        return best;
    }

    JsonObject bestCoupon(JsonObject u, JsonObject g, BigDecimal price) {
        JsonObject best = null;
        for (JsonObject c : coupons)
            if (receiveError(u, c) == null && suits(u, c, g, price) && (best == null || save(c, price).compareTo(save(best, price)) > 0)) best = c;
        return best;
    }

    /** Why the user can't take the coupon from its page, or null. */
    String receiveError(JsonObject u, JsonObject c) {
        if (i(c, "receivable") != 1) return "该券不可直接领取";
        if (i(c, "validityType") == 1 && l(c, "end") < now()) return "优惠券已过期";
        if (u != null && !where(mine(vouchers, u), v -> s(v, "couponId").equals(s(c, "id"))).isEmpty()) return "您已领取过该券";
        if (i(c, "stock") < 1) return "优惠券已领完";
        return null;
    }

    void giveFields(JsonObject v, JsonObject c) {
        boolean fixed = i(c, "validityType") == 1;
        long t = v.has("receiveTime") ? l(v, "receiveTime") : t0;
        v.addProperty("receiveTime", t);
        v.addProperty("start", fixed ? l(c, "start") : t);
        v.addProperty("end", fixed ? l(c, "end") : t + i(c, "availableDays") * 86400_000L);
        if (!v.has("status")) v.addProperty("status", 1);
    }

    /** Gives the user one coupon of template c, taking it from stock. */
    JsonObject give(JsonObject u, JsonObject c, String how) {
        if (i(c, "stock") < 1) throw fail("优惠券已领完");
        c.addProperty("stock", i(c, "stock") - 1);
        JsonObject v = obj("id", ++seq, "userId", s(u, "id"), "couponId", s(c, "id"), "receiveTime", now(), "promotionId", 0);
        giveFields(v, c);
        vouchers.add(v);
        notify(u, 2, "优惠券到账", how + "「" + s(c, "name") + "」已放入您的券包", obj("id", i(v, "id"), "couponId", i(c, "id")), 1);
        return v;
    }

    static String typeText(JsonObject c) {
        return new String[]{"", "满减券", "折扣券", "兑换券"}[i(c, "couponType")];
    }

    static String limitText(JsonObject c) {
        if (i(c, "couponType") == 3) return "限指定项目使用";
        return m(c, "amountLimit").signum() > 0 ? "满" + plain(m(c, "amountLimit")) + "元可用" : "无门槛";
    }

    static String amountText(JsonObject c) {
        return i(c, "couponType") == 3 ? "兑" : plain(num(c, "amount"));
    }

    static String validity(long start, long end) {
        return fmt(start, "yyyy.MM.dd") + "-" + fmt(end, "yyyy.MM.dd");
    }

    static String tplValidity(JsonObject c) {
        return i(c, "validityType") == 1 ? validity(l(c, "start"), l(c, "end")) : "领取后" + i(c, "availableDays") + "天内有效";
    }

    JsonObject voucherRow(JsonObject v, int suit) {
        JsonObject c = tpl(v);
        return obj("id", i(v, "id"), "couponId", s(c, "id"), "name", s(c, "name"), "amount", amountText(c), "amountText", amountText(c),
                "amountLimitStr", limitText(c), "couponType", i(c, "couponType"), "couponTypeText", typeText(c), "status", vStatus(v),
                "suitFlag", suit, "validityText", validity(l(v, "start"), l(v, "end")));
    }

    // ---------- orders ----------

    static final Map<Integer, String> STATUS = Map.of(1, "待付款", 6, "已取消", 11, "待使用", 12, "待使用", 21, "退款中", 26, "待评价", 31, "已完成");

    JsonObject own(List<JsonObject> l, JsonObject u, String id, String what) {
        JsonObject o = find(l, id);
        if (o == null || !s(o, "userId").equals(s(u, "id"))) throw fail(what + "不存在");
        return o;
    }

    /** Prices a goods order: member discount, then coupon, then balance. */
    JsonObject quoteGoods(JsonObject u, JsonObject b) {
        JsonObject g = find(goods, s(b, "productId"));
        if (g == null) throw fail("商品不存在");
        if (!onSale(g)) throw fail("商品已下架");
        if (i(g, "stock") < 1) throw fail("商品已售罄");
        JsonObject st = store(g), lv = level(u), v = null;
        BigDecimal base = price(u, g), member = base.multiply(num(lv, "rate")).divide(TEN, 2, RoundingMode.HALF_UP);
        String flag = s(b, "useCouponFlag");
        if (flag.equals("1")) {
            v = find(vouchers, s(b, "voucherId"));
            if (v == null || !s(v, "userId").equals(s(u, "id")) || !usable(v) || !suits(u, tpl(v), g, member)) throw fail("该优惠券不可用");
        } else if (flag.isEmpty()) v = bestVoucher(u, g, member);
        BigDecimal cs = v == null ? ZERO : save(tpl(v), member), rest = member.subtract(cs);
        return quote(u, b, obj("orderType", 1, "productId", i(g, "id"), "storeId", i(st, "id"), "activityId", 0, "originalAmount", base,
                "memberSave", base.subtract(member), "couponSave", cs, "voucherId", v == null ? "" : s(v, "id"), "couponId", v == null ? "" : s(v, "couponId"),
                "buyFlag", bought(u, g) ? 1 : 0, "level", lv, "name", s(g, "name"), "cover", cover(g), "storeName", s(st, "name")), rest);
    }

    JsonObject quoteActivity(JsonObject u, JsonObject b) {
        JsonObject a = find(acts, s(b, "activityId")), c = city(b);
        if (a == null) throw fail("活动不存在");
        if (actStatus(a) == 1) throw fail("活动未开始");
        if (actStatus(a) == 3) throw fail("活动已结束");
        if (!inCity(c, s(a, "cityId"))) throw fail("当前城市不可参与该活动");
        if (joined(u, a)) throw fail("您已购买过该活动");
        if (i(a, "stock") < 1) throw fail("活动已售罄");
        return quote(u, b, obj("orderType", 2, "productId", i(a, "id"), "storeId", 0, "activityId", i(a, "id"), "originalAmount", m(a, "price"),
                "memberSave", ZERO, "couponSave", ZERO, "voucherId", "", "couponId", "", "buyFlag", 0, "level", levels.get(0),
                "name", s(a, "name"), "cover", s(a, "zipImage"), "storeName", ""), m(a, "price"));
    }

    JsonObject quote(JsonObject u, JsonObject b, JsonObject q, BigDecimal rest) {
        BigDecimal bal = i(b, "useBlanceFlag") == 1 ? m(u, "balance").max(ZERO).min(rest) : ZERO;
        q.addProperty("useBalance", bal);
        q.addProperty("payCash", rest.subtract(bal));
        q.addProperty("useBlanceFlag", i(b, "useBlanceFlag") == 1 ? 1 : 0);
        q.addProperty("contactMobile", s(b, "contactMobile").isEmpty() ? s(u, "mobile") : s(b, "contactMobile"));
        return q;
    }

    JsonObject preOrder(JsonObject u, JsonObject q) {
        JsonObject lv = q.getAsJsonObject("level");
        return obj("storeId", i(q, "storeId"), "productId", i(q, "productId"), "couponId", s(q, "couponId"), "voucherId", s(q, "voucherId"),
                "originalAmount", m(q, "originalAmount"), "couponSaveAmount", m(q, "couponSave"), "totalSaveAmount", m(q, "couponSave").add(m(q, "memberSave")),
                "useBalanceAmount", m(q, "useBalance"), "balanceAmount", m(u, "balance"), "needPayCash", m(q, "payCash"), "memberLevel", i(lv, "level"),
                "memberLevelText", s(lv, "text"), "memberDiscountRate", s(lv, "rate"), "buyFlag", i(q, "buyFlag"), "useBlanceFlag", i(q, "useBlanceFlag"),
                "quantity", 1, "storeName", s(q, "storeName"), "coverImage", s(q, "cover"), "productName", s(q, "name"), "name", s(q, "name"),
                "zipImage", s(q, "cover"), "contactMobile", s(q, "contactMobile"));
    }

    JsonObject saveOrder(JsonObject u, JsonObject q) {
        JsonObject o = q.deepCopy();
        o.remove("level");
        int id = ++seq;
        o.addProperty("id", id);
        o.addProperty("orderNO", orderNo(now(), id));
        o.addProperty("userId", s(u, "id"));
        o.addProperty("orderTime", now());
        o.addProperty("quantity", 1);
        o.addProperty("commentFlag", 0);
        o.addProperty("goldCoins", i(cfg, "commentCoins"));
        o.addProperty("payStatus", 1);
        o.addProperty("orderStatus", 1);
        o.addProperty("payEnd", now() + i(cfg, "payMinutes") * 60_000L);
        orders.add(o);
        JsonObject v = find(vouchers, s(o, "voucherId"));
        if (v != null) {
            v.addProperty("status", 2);
            v.addProperty("orderId", id);
        }
        if (m(o, "useBalance").signum() > 0) balance(u, m(o, "useBalance").negate(), "订单" + s(o, "orderNO") + "余额抵扣");
        stock(o, -1);
        if (m(o, "payCash").signum() == 0) paid(o, m(o, "useBalance").signum() > 0 ? 3 : 0);
        else notify(u, 1, "订单待支付", "订单" + s(o, "orderNO") + "已提交，请在" + i(cfg, "payMinutes") + "分钟内完成支付", obj("id", id), 13);
        return payInfo(o);
    }

    void stock(JsonObject o, int n) {
        JsonObject item = i(o, "orderType") == 1 ? find(goods, s(o, "productId")) : find(acts, s(o, "activityId"));
        item.addProperty("stock", i(item, "stock") + n);
    }

    JsonObject payInfo(JsonObject o) {
        return obj("orderId", s(o, "id"), "payStatus", i(o, "payStatus"), "goldCoins", s(o, "goldCoins"), "wixinAppParameters", null, "aliyPayFrom", "");
    }

    void paid(JsonObject o, int payType) {
        JsonObject u = find(users, s(o, "userId"));
        boolean first = where(mine(orders, u), x -> i(x, "payStatus") == 11).isEmpty();
        o.addProperty("payStatus", 11);
        o.addProperty("orderStatus", 11);
        o.addProperty("payType", payType);
        o.addProperty("payTime", now());
        o.addProperty("verifyCode", digits(8));
        o.addProperty("verifyEnd", now() + i(cfg, "verifyDays") * 86400_000L);
        u.addProperty("spent", m(u, "spent").add(m(o, "useBalance")).add(m(o, "payCash")));
        JsonObject item = i(o, "orderType") == 1 ? find(goods, s(o, "productId")) : find(acts, s(o, "activityId"));
        String sales = i(o, "orderType") == 1 ? "totalSales" : "salesCount";
        item.addProperty(sales, i(item, sales) + 1);
        notify(u, 1, "支付成功", "订单" + s(o, "orderNO") + "已支付，请在有效期内到店使用", obj("id", s(o, "id")), 14);
        JsonObject inviter = find(users, s(u, "inviterId")), inv = liveInvitation(null);
        if (first && inviter != null && inv != null) {
            balance(inviter, m(inv, "reward"), "邀请好友奖励");
            awards.add(obj("userId", s(inviter, "id"), "inviteeId", s(u, "id"), "amount", m(inv, "reward"), "time", now()));
            notify(inviter, 3, "邀请奖励到账", "好友" + mask(s(u, "mobile")) + "完成首单，奖励" + plain(m(inv, "reward")) + "元已存入余额", null, 31);
        }
    }

    void cancel(JsonObject o, boolean expired) {
        JsonObject u = find(users, s(o, "userId")), v = find(vouchers, s(o, "voucherId"));
        o.addProperty("orderStatus", 6);
        o.addProperty("cancelTime", now());
        if (v != null) {
            v.addProperty("status", 1);
            v.remove("orderId");
        }
        if (m(o, "useBalance").signum() > 0) balance(u, m(o, "useBalance"), "订单" + s(o, "orderNO") + "取消退回");
        stock(o, 1);
        notify(u, 1, expired ? "订单已过期" : "订单已取消", "订单" + s(o, "orderNO") + (expired ? "超时未支付，已自动取消" : "已取消"), obj("id", s(o, "id")), expired ? 11 : 14);
    }

    JsonObject orderItem(JsonObject o) {
        return obj("id", s(o, "id"), "productId", s(o, "productId"), "storeId", s(o, "storeId"), "activityId", s(o, "activityId"),
                "orderType", i(o, "orderType"), "storeName", storeName(o), "coverImage", orderCover(o), "productName", orderName(o),
                "orderTi", time(l(o, "orderTime")), "originalAmount", m(o, "originalAmount"), "orderStatusText", STATUS.get(i(o, "orderStatus")),
                "orderStatus", i(o, "orderStatus"), "commentFlag", i(o, "commentFlag"), "goldCoins", i(o, "goldCoins"),
                "payEndTime", i(o, "orderStatus") == 1 ? time(l(o, "payEnd")) : "", "verifyEndTimeStr", time(l(o, "verifyEnd")));
    }

    String storeName(JsonObject o) {
        return s(find(stores, s(o, "storeId")), "name");
    }

    String orderName(JsonObject o) {
        return i(o, "orderType") == 1 ? s(find(goods, s(o, "productId")), "name") : s(find(acts, s(o, "activityId")), "name");
    }

    String orderCover(JsonObject o) {
        return i(o, "orderType") == 1 ? "goods/" + s(o, "productId") + ".png" : s(find(acts, s(o, "activityId")), "zipImage");
    }

    // ---------- promotions and invitations ----------

    List<JsonObject> promoVouchers(JsonObject p) {
        return where(vouchers, v -> s(v, "promotionId").equals(s(p, "id")));
    }

    List<JsonObject> promoOrders(JsonObject p) {
        List<JsonObject> vs = promoVouchers(p);
        return where(orders, o -> i(o, "payStatus") == 11 && vs.stream().anyMatch(v -> s(v, "id").equals(s(o, "voucherId"))));
    }

    JsonObject promoCounts(List<JsonObject> ps) {
        int rc = 0, pc = 0, vc = 0;
        for (JsonObject p : ps) {
            rc += promoVouchers(p).size();
            List<JsonObject> os = promoOrders(p);
            pc += os.size();
            vc += where(os, o -> i(o, "orderStatus") == 26 || i(o, "orderStatus") == 31).size();
        }
        return obj("receiveCount", rc, "paidOrderCount", pc, "verifiedOrderCount", vc);
    }

    JsonObject liveInvitation(JsonObject city) {
        for (JsonObject inv : invs) if (actStatus(inv) == 2 && inCity(city, s(inv, "cityId"))) return inv;
        return null;
    }

    // ---------- endpoints ----------

    void on(String path, Function<JsonObject, Object> h) {
        routes.put(path, h);
    }

    void routes() {
        // sms, login, account security
        on("common/sms/sendVerifyCode", b -> {
            if (!s(b, "accessToken").isEmpty()) me(b);
            String mobile = phone(b), code = digits(6);
            sms.put(mobile, new Object[]{code, now() + i(cfg, "smsMinutes") * 60_000L});
            System.out.println("SMS code for " + mobile + ": " + code);
            return "验证码已发送";
        });
        on("common/sms/verifyCode", b -> {
            checkCode(phone(b), s(b, "code"), false);
            return "验证成功";
        });
        on("sys/login/codeLogin", b -> {
            String mobile = phone(b);
            checkCode(mobile, s(b, "code"), true);
            JsonObject u = byMobile(mobile);
            return login(u == null ? newUser(mobile) : u);
        });
        on("sys/login/passwordLogin", b -> {
            JsonObject u = byMobile(phone(b));
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equalsIgnoreCase(s(b, "password"))) throw fail("手机号或密码错误");
            return login(u);
        });
        on("sys/login/resetPassword", b -> {
            String mobile = phone(b);
            if (s(b, "password").isEmpty()) throw fail("请输入密码");
            checkCode(mobile, s(b, "code"), true);
            JsonObject u = byMobile(mobile);
            if (u == null) throw fail("该手机号未注册");
            u.addProperty("password", s(b, "password").toUpperCase());
            return "密码已重置";
        });
        on("sys/weixinMiniLogin/appCodeLogin", b -> {
            String[] wx = wx(b);
            for (JsonObject u : users) if (s(u, "unionId").equals(wx[1])) return login(u);
            return obj("id", "0", "name", "微信用户", "headImg", "", "sex", 0, "openId", wx[0], "unionId", wx[1], "token", "");
        });
        on("sys/weixinH5/register", b -> {
            String mobile = phone(b);
            if (s(b, "unionId").isEmpty()) throw fail("微信授权信息缺失");
            checkCode(mobile, s(b, "code"), true);
            JsonObject u = byMobile(mobile);
            if (u == null) u = newUser(mobile);
            setWx(u, new String[]{s(b, "openId"), s(b, "unionId")});
            for (String k : new String[]{"name", "headImg", "sex", "cityName"})
                if ((s(u, k).isEmpty() || s(u, k).equals("0")) && !s(b, k).isEmpty()) u.addProperty(k, s(b, k));
            return login(u);
        });
        on("sys/login/reflushLoginStatus", b -> {
            JsonObject u = me(b);
            if (!s(b, "cityName").isEmpty()) u.addProperty("cityName", s(b, "cityName"));
            return info(u, s(b, "accessToken"));
        });
        on("sys/login/logout", b -> {
            me(b);
            tokens.remove(s(b, "accessToken"));
            return "已退出登录";
        });
        on("sys/security/setPassword", b -> {
            JsonObject u = me(b);
            if (s(b, "password").isEmpty()) throw fail("请输入密码");
            u.addProperty("password", s(b, "password").toUpperCase());
            return "密码设置成功";
        });
        on("sys/security/replaceMobile", b -> {
            JsonObject u = me(b);
            String mobile = phone(b);
            JsonObject other = byMobile(mobile);
            if (other != null && other != u) throw fail("该手机号已被其他账号使用");
            checkCode(mobile, s(b, "code"), true);
            u.addProperty("mobile", mobile);
            return "手机号修改成功";
        });
        on("sys/weixinMiniLogin/bindAppCode", b -> {
            JsonObject u = me(b);
            setWx(u, wx(b));
            return obj("unionId", s(u, "unionId"));
        });
        on("sys/security/unbindWeixinAccount", b -> {
            JsonObject u = me(b);
            if (s(u, "unionId").isEmpty()) throw fail("当前账号未绑定微信");
            u.addProperty("openId", "");
            u.addProperty("unionId", "");
            return "解绑成功";
        });
        on("sys/appVerson/lastVersion", b -> i(b, "versionNo") >= i(version, "versionNo") ? null
                : obj("versionName", s(version, "versionName"), "fileSize", l(version, "fileSize"), "versionDescription", s(version, "versionDescription"),
                "createTi", s(version, "createTi"), "versionType", i(version, "versionType"), "link", props.getProperty("api.url", "") + s(version, "link")));

        // location and home
        on("common/sys/ipLocation", b -> {
            JsonObject c = find(cities, s(cfg, "ipCityId"));
            return obj("name", s(c, "name"), "officialAccount", s(cfg, "officialAccount"), "customerService", s(cfg, "customerService"),
                    "latitude", d(c, "latitude"), "longitude", d(c, "longitude"));
        });
        on("home/location/operationCitys", b -> {
            me(b, false);
            return cities.stream().map(c -> obj("id", s(c, "id"), "name", s(c, "name"))).collect(Collectors.toList());
        });
        on("home/location/save", b -> {
            JsonObject u = me(b, false);
            if (u != null) for (String k : new String[]{"cityName", "latitude", "longitude"}) if (b.has(k)) u.add(k, b.get(k));
            return "success";
        });
        on("home/search/hotWord", b -> hotWords);
        on("home/data/categoryList", b -> where(cats, c -> s(c, "parentId").equals(s(b, "parentId").isEmpty() ? "0" : s(b, "parentId")))
                .stream().map(c -> obj("id", s(c, "id"), "name", s(c, "name"), "icon", s(c, "icon"))).collect(Collectors.toList()));
        on("home/data/tdata", b -> {
            me(b, false);
            JsonObject c = city(b);
            Function<JsonObject, JsonObject> banner = x -> obj("appid", s(x, "appid"), "id", s(x, "id"), "image", s(x, "image"), "link", s(x, "link"), "type", i(x, "type"));
            List<JsonObject> pop = where(popups, x -> inCity(c, s(x, "cityId")));
            return obj("banners", where(banners, x -> inCity(c, s(x, "cityId"))).stream().map(banner).collect(Collectors.toList()),
                    "popunAdvert", pop.isEmpty() ? null : banner.apply(pop.get(0)),
                    "categories", where(cats, x -> s(x, "parentId").equals("0")).stream().map(x -> obj("id", s(x, "id"), "name", s(x, "name"), "icon", s(x, "icon"))).collect(Collectors.toList()),
                    "limitTimeActive", where(acts, a -> i(a, "flash") == 1 && actStatus(a) == 2 && inCity(c, s(a, "cityId"))).stream().map(this::limitItem).collect(Collectors.toList()));
        });
        on("home/data/limitTimeBuy", b -> {
            JsonObject c = city(b);
            return where(acts, a -> i(a, "flash") == 1 && actStatus(a) == 2 && inCity(c, s(a, "cityId"))).stream().map(this::limitItem).collect(Collectors.toList());
        });
        on("home/data/stores", b -> {
            JsonObject u = me(b, false), c = city(b);
            List<JsonObject> l = where(stores, st -> i(st, "status") == 2 && inCity(c, s(st, "cityId")));
            byDistance(l, b, x -> x);
            JsonObject p = page(l, b, null);
            JsonArray out = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("list")) {
                JsonObject st = storeItem(e.getAsJsonObject(), u, b, true);
                out.add(obj("id", s(st, "id"), "name", s(st, "name"), "distanceStr", s(st, "distanceStr"), "products", st.get("products")));
            }
            p.add("list", out);
            return p;
        });
        on("home/data/couponList", b -> {
            JsonObject u = me(b), c = city(b);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : coupons)
                if (s(t, "advertPosition").equals(s(b, "advertPosition")) && inCity(c, s(t, "cityId")) && i(t, "stock") > 0
                        && where(mine(vouchers, u), v -> s(v, "couponId").equals(s(t, "id"))).isEmpty()) {
                    JsonObject v = give(u, t, s(t, "packageTypeText"));
                    out.add(obj("id", i(v, "id"), "couponType", i(t, "couponType"), "amount", amountText(t), "amountLimitStr", limitText(t),
                            "name", s(t, "name"), "validityTime", validity(l(v, "start"), l(v, "end")), "packageTypeText", s(t, "packageTypeText")));
                }
            return out;
        });
        Function<JsonObject, List<JsonObject>> searchGoods = b -> {
            JsonObject c = city(b);
            String q = s(b, "searchStr");
            List<JsonObject> l = where(goods, g -> onSale(g) && inCity(c, s(store(g), "cityId")) && inCategory(g, s(b, "categoryId"))
                    && (has(s(g, "name"), q) || has(s(store(g), "name"), q)));
            byDistance(l, b, this::store);
            return l;
        };
        on("home/search/searchProduct", b -> {
            JsonObject u = me(b, false), p = page(searchGoods.apply(b), b, null);
            JsonArray out = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("list")) out.add(goodsItem(e.getAsJsonObject(), u, b));
            p.add("list", out);
            return p;
        });
        on("home/search/searchStore", b -> {
            me(b, false);
            JsonObject c = city(b);
            String q = s(b, "searchStr");
            List<JsonObject> l = where(stores, st -> i(st, "status") == 2 && inCity(c, s(st, "cityId")) && (has(s(st, "name") + s(st, "address"), q)
                    || goods.stream().anyMatch(g -> s(g, "storeId").equals(s(st, "id")) && has(s(g, "name"), q)))
                    && goods.stream().anyMatch(g -> s(g, "storeId").equals(s(st, "id")) && inCategory(g, s(b, "categoryId"))));
            byDistance(l, b, x -> x);
            return page(l.stream().map(st -> obj("id", s(st, "id"), "name", s(st, "name"), "coverImage", s(st, "coverImage"),
                    "address", s(st, "address"), "distanceStr", distStr(dist(b, st)))).collect(Collectors.toList()), b, null);
        });

        // stores, goods, activities, comments, shares
        on("sto/store/detail", b -> {
            JsonObject st = find(stores, s(b, "id"));
            if (st == null) throw fail("门店不存在");
            return storeItem(st, me(b, false), b, true);
        });
        on("pms/product/detail", b -> {
            JsonObject u = me(b, false), g = find(goods, s(b, "id"));
            if (g == null) throw fail("商品不存在");
            JsonObject o = goodsItem(g, u, b), st = storeItem(store(g), u, b, true);
            String id = s(g, "id");
            for (String k : new String[]{"availableDays", "categoryIds", "duration", "notice", "remark", "reservation", "refundDesc"}) o.addProperty(k, s(g, k));
            for (String k : new String[]{"gender", "numberOfPeople", "sensitiveFlag", "status", "stock"}) o.addProperty(k, i(g, k));
            o.add("images", el(List.of("goods/" + id + "_1.png", "goods/" + id + "_2.png")));
            o.add("descImages", el(List.of("goods/" + id + "_d1.png")));
            o.addProperty("genderText", new String[]{"不限", "男", "女"}[i(g, "gender")]);
            o.addProperty("storeId", i(g, "storeId"));
            if (!onSale(g)) o.addProperty("status", 0);
            o.add("store", st);
            return o;
        });
        on("oms/activity/detail", b -> {
            JsonObject u = me(b, false), a = find(acts, s(b, "id"));
            if (a == null) throw fail("活动不存在");
            JsonObject o = limitItem(a);
            for (String k : new String[]{"activityRule", "returnRule"}) o.addProperty(k, s(a, k));
            o.addProperty("price", plain(m(a, "price")));
            o.addProperty("status", actStatus(a));
            o.addProperty("buyFlag", joined(u, a) ? 1 : 0);
            o.addProperty("stock", i(a, "stock"));
            return o;
        });
        on("oms/activity/listStore", b -> {
            JsonObject u = me(b, false), a = find(acts, s(b, "id"));
            if (a == null) throw fail("活动不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject it : list(a, "items")) {
                JsonObject st = storeItem(find(stores, s(it, "storeId")), u, b, false), g = find(goods, s(it, "productId"));
                st.addProperty("productId", s(g, "id"));
                st.addProperty("productName", s(g, "name"));
                l.add(st);
            }
            byDistance(l, b, x -> x);
            return page(l, b, null);
        });
        on("user/comments/list", b -> {
            JsonObject u = me(b, false);
            String pid = s(b, "productId"), sid = s(b, "storeId");
            List<JsonObject> l = where(comments, c -> pid.isEmpty() ? s(c, "storeId").equals(sid) : s(c, "productId").equals(pid));
            l.sort(Comparator.comparingLong(c -> -l(c, "time")));
            return page(l.stream().map(c -> {
                JsonObject w = find(users, s(c, "userId"));
                return obj("content", s(c, "content"), "createTime", time(l(c, "time")), "headImg", s(w, "headImg"), "id", s(c, "id"),
                        "images", strs(c, "images"), "likesCount", likes.stream().filter(k -> k.endsWith(":" + s(c, "id"))).count(), "newUserLiked", 0,
                        "nickname", s(w, "name"), "orderId", i(c, "orderId"), "productId", i(c, "productId"), "rank", i(c, "rank"),
                        "sharesCount", shares.stream().filter(k -> k.contains(":5:" + s(c, "id") + ":")).count(), "storeId", i(c, "storeId"),
                        "userId", i(c, "userId"), "visited", 0, "visitsCount", 0, "userThumbsFlag", u != null && likes.contains(s(u, "id") + ":" + s(c, "id")) ? 1 : 0);
            }).collect(Collectors.toList()), b, null);
        });
        on("user/thumbs/save", b -> {
            JsonObject u = me(b);
            if (find(comments, s(b, "sourceId")) == null) throw fail("评论不存在");
            String k = s(u, "id") + ":" + s(b, "sourceId");
            return likes.remove(k) ? "已取消点赞" : likes.add(k) ? "点赞成功" : "";
        });
        on("user/comments/publish", b -> {
            JsonObject u = me(b), o = own(orders, u, s(b, "orderId"), "订单");
            if (!(i(o, "orderStatus") == 26 || i(o, "orderStatus") == 31) || i(o, "commentFlag") != 0) throw fail("该订单不可评价");
            if (s(b, "content").trim().isEmpty()) throw fail("请输入评价内容");
            int rank = i(b, "rank") < 1 ? 5 : Math.min(5, i(b, "rank"));
            comments.add(obj("id", ++seq, "userId", s(u, "id"), "orderId", s(o, "id"), "productId", s(o, "productId"), "storeId", s(o, "storeId"),
                    "rank", rank, "content", s(b, "content"), "images", strs(b, "images"), "time", now()));
            o.addProperty("commentFlag", 1);
            coins(u, i(o, "goldCoins"), "评价奖励");
            return "评价成功，获得" + i(o, "goldCoins") + "金币";
        });
        on("user/comments/myCommentList", b -> {
            JsonObject u = me(b);
            List<JsonObject> l = mine(comments, u);
            l.sort(Comparator.comparingLong(c -> -l(c, "time")));
            return page(l.stream().map(c -> obj("id", i(c, "id"), "nickname", s(u, "name"), "headImg", s(u, "headImg"), "rank", i(c, "rank"),
                    "content", s(c, "content"), "createTime", time(l(c, "time")), "images", strs(c, "images"))).collect(Collectors.toList()), b, null);
        });
        on("common/upload/image", b -> {
            byte[] data = files == null || files.isEmpty() ? null : files.values().iterator().next();
            if (data == null || data.length == 0) throw fail("请选择文件");
            String name = files.keySet().iterator().next(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String id = UUID.randomUUID().toString().replace("-", ""), path = "upload/" + id + ext;
            uploads.put(path, data);
            return obj("url", path, "fileId", id);
        });
        on("user/share/save", b -> {
            JsonObject u = me(b);
            String k = s(u, "id") + ":" + s(b, "type") + ":" + s(b, "sourceId") + ":" + LocalDate.now();
            if (!shares.add(k)) return "分享成功";
            coins(u, i(cfg, "shareCoins"), "分享奖励");
            return "分享成功，获得" + i(cfg, "shareCoins") + "金币";
        });

        // coupons
        on("coup/coupon/detail", b -> {
            JsonObject u = me(b, false), c = find(coupons, s(b, "id")), city = city(b);
            if (c == null) throw fail("优惠券不存在");
            String err = receiveError(u, c);
            if (err == null && !inCity(city, s(c, "cityId"))) err = "当前城市不可领取";
            return obj("id", s(c, "id"), "name", s(c, "name"), "description", s(c, "description"), "image", s(c, "image"), "validityTime", tplValidity(c),
                    "couponTypeText", typeText(c), "couponType", i(c, "couponType"), "amountLimitStr", limitText(c), "amountStr", amountText(c),
                    "receiveFlag", err == null ? 1 : 0, "message", err == null ? "" : err);
        });
        on("coup/coupon/relatedProduct", b -> {
            JsonObject u = me(b, false), c = find(coupons, s(b, "id"));
            if (c == null) throw fail("优惠券不存在");
            return where(goods, g -> onSale(g) && applies(c, g)).stream().map(g -> goodsItem(g, u, b)).collect(Collectors.toList());
        });
        on("coup/coupon/save", b -> {
            JsonObject u = me(b), c = find(coupons, s(b, "id"));
            if (c == null) throw fail("优惠券不存在");
            String err = receiveError(u, c);
            if (err != null) throw fail(err);
            return obj("voucherId", i(give(u, c, "领取的"), "id"));
        });
        on("coup/coupon/exchangeList", b -> {
            me(b, false);
            JsonObject city = city(b);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : exchanges) {
                JsonObject c = find(coupons, s(x, "couponId"));
                if (!inCity(city, s(c, "cityId"))) continue;
                boolean fixed = i(c, "validityType") == 1;
                out.add(obj("id", i(x, "id"), "couponId", i(c, "id"), "name", s(c, "name"), "amount", num(c, "amount"), "goldCoins", i(x, "goldCoins"),
                        "couponType", i(c, "couponType"), "couponTypeText", typeText(c), "maxAmount", i(c, "maxAmount"), "amountLimit", i(c, "amountLimit"),
                        "amountLimitStr", limitText(c), "validityType", i(c, "validityType"), "validityTime", tplValidity(c),
                        "startTime", fixed ? l(c, "start") : null, "startTi", fixed ? time(l(c, "start")) : "", "endTime", fixed ? l(c, "end") : null,
                        "endTi", fixed ? time(l(c, "end")) : "", "availableDays", i(c, "availableDays")));
            }
            return out;
        });
        on("user/coupon/goldExchangeCoupon", b -> {
            JsonObject u = me(b), x = find(exchanges, s(b, "id"));
            if (x == null || (!s(b, "couponId").isEmpty() && !s(x, "couponId").equals(s(b, "couponId")))) throw fail("兑换项不存在");
            JsonObject c = find(coupons, s(x, "couponId"));
            if (i(u, "goldCoins") < i(x, "goldCoins")) throw fail("金币不足");
            JsonObject v = give(u, c, "金币兑换的");
            coins(u, -i(x, "goldCoins"), "兑换" + s(c, "name"));
            return obj("voucherId", i(v, "id"));
        });
        on("user/coupon/exchangeCoupon", b -> {
            JsonObject u = me(b), code = null;
            for (JsonObject x : codes) if (s(x, "code").equalsIgnoreCase(s(b, "voucherNo").trim())) code = x;
            if (code == null) throw fail("兑换码无效");
            if (code.has("usedBy")) throw fail("兑换码已被使用");
            JsonObject v = give(u, find(coupons, s(code, "couponId")), "兑换码兑换的");
            code.addProperty("usedBy", s(u, "id"));
            return obj("voucherId", i(v, "id"));
        });
        on("user/coupon/voucherList", b -> {
            JsonObject u = me(b);
            int st = s(b, "status").isEmpty() ? 1 : i(b, "status");
            List<JsonObject> l = where(mine(vouchers, u), v -> vStatus(v) == st);
            l.sort(Comparator.comparingLong(v -> -l(v, "receiveTime")));
            return page(l.stream().map(v -> voucherRow(v, st == 1 ? 1 : 0)).collect(Collectors.toList()), b, null);
        });
        on("user/coupon/voucherList2", b -> {
            JsonObject u = me(b), g = find(goods, s(b, "productId"));
            if (g == null) throw fail("商品不存在");
            BigDecimal member = price(u, g).multiply(num(level(u), "rate")).divide(TEN, 2, RoundingMode.HALF_UP);
            List<JsonObject> l = where(mine(vouchers, u), Shop::usable).stream().map(v -> voucherRow(v, suits(u, tpl(v), g, member) ? 1 : 0))
                    .collect(Collectors.toList());
            l.sort(Comparator.comparingInt(r -> -i(r, "suitFlag")));
            return l;
        });
        on("user/coupon/voucherDetail", b -> {
            JsonObject u = me(b), v = own(vouchers, u, s(b, "id"), "优惠券"), c = tpl(v);
            return obj("name", s(c, "name"), "validityTime", validity(l(v, "start"), l(v, "end")), "amountLimitStr", limitText(c),
                    "couponTypeText", typeText(c), "description", s(c, "description"), "cityName", s(find(cities, s(c, "cityId")), "name"),
                    "couponType", i(c, "couponType"), "amountText", amountText(c), "couponId", i(c, "id"), "status", vStatus(v));
        });
        on("user/coupon/voucherProductList", b -> {
            JsonObject u = me(b), c = find(coupons, s(b, "couponId"));
            if (c == null) throw fail("优惠券不存在");
            double km = d(b, "distance");
            List<JsonObject> l = where(goods, g -> onSale(g) && applies(c, g) && (km <= 0 || dist(b, store(g)) <= km));
            byDistance(l, b, this::store);
            JsonObject p = page(l, b, null);
            JsonArray out = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("list")) out.add(goodsItem(e.getAsJsonObject(), u, b));
            p.add("list", out);
            return p;
        });

        // orders and payment
        on("oms/salesOrder/confirmProductOrder", b -> {
            JsonObject u = me(b);
            return preOrder(u, quoteGoods(u, b));
        });
        on("oms/salesOrder/saveProductOrder", b -> {
            JsonObject u = me(b);
            return saveOrder(u, quoteGoods(u, b));
        });
        on("oms/salesOrder/confirmActivityOrder", b -> {
            JsonObject u = me(b);
            return preOrder(u, quoteActivity(u, b));
        });
        on("oms/salesOrder/saveActivityOrder", b -> {
            JsonObject u = me(b);
            return saveOrder(u, quoteActivity(u, b));
        });
        on("oms/pay/payStatus", b -> obj("payStatus", i(own(orders, me(b), s(b, "id"), "订单"), "payStatus")));
        on("oms/pay/cashier", b -> {
            JsonObject o = own(orders, me(b), s(b, "orderId"), "订单");
            if (i(o, "orderStatus") != 1) throw fail(i(o, "orderStatus") == 6 ? "订单已取消" : "订单已支付");
            JsonObject r = payInfo(o);
            String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(now() / 1000), total = plain(m(o, "payCash"));
            if (s(b, "payType").equals("1")) {
                String prepay = "wx" + s(o, "orderNO");
                // The sign here is an MD5 of four values and the app key, and the prepay id is
                // built from the order number; WeChat Pay signs all the pay parameters as sorted
                // key=value pairs, and its prepay id comes from its own order API.
                r.add("wixinAppParameters", obj("appId", props.getProperty("wx.app.id", ""), "partnerId", s(cfg, "wxMchId"), "prepayId", prepay,
                        "nonceStr", nonce, "timeStamp", ts, "packageValue", "Sign=WXPay",
                        "sign", StubServer.md5(prepay + nonce + ts + props.getProperty("app.key", "")).toUpperCase()));
            } else {
                // This order string is signed with an MD5 of itself and the app key, while
                // Alipay's app payment needs an RSA or RSA2 signature and a sign_type parameter.
                String biz = "app_id=" + props.getProperty("app.id", "") + "&biz_content={\"out_trade_no\":\"" + s(o, "orderNO") + "\",\"total_amount\":\""
                        + total + "\"}&method=alipay.trade.app.pay&timestamp=" + time(now());
                r.addProperty("aliyPayFrom", biz + "&sign=" + StubServer.md5(biz + props.getProperty("app.key", "")));
            }
            return r;
        });
        on("oms/userOrder/list", b -> {
            JsonObject u = me(b);
            String st = s(b, "orderStatus"), cf = s(b, "commentFlag");
            List<JsonObject> l = where(mine(orders, u), o -> (st.isEmpty() || (st.equals("12") ? i(o, "orderStatus") == 11 || i(o, "orderStatus") == 12 : s(o, "orderStatus").equals(st)))
                    && (cf.isEmpty() || ((i(o, "orderStatus") == 26 || i(o, "orderStatus") == 31) && s(o, "commentFlag").equals(cf))));
            l.sort(Comparator.comparingLong(o -> -l(o, "orderTime")));
            return page(l.stream().map(this::orderItem).collect(Collectors.toList()), b, null);
        });
        on("oms/userOrder/detail", b -> {
            JsonObject u = me(b), o = own(orders, u, s(b, "id"), "订单"), r = orderItem(o), st = find(stores, s(o, "storeId"));
            JsonObject g = find(goods, s(o, "productId")), a = find(acts, s(o, "activityId"));
            boolean paid = i(o, "payStatus") == 11;
            return merge(r, obj("orderNO", s(o, "orderNO"), "productStatus", g != null && onSale(g) ? 1 : 0, "activityStatus", a == null ? 0 : actStatus(a),
                    "cancelTi", time(l(o, "cancelTime")), "refundTi", "", "verifyTi", time(l(o, "verifyTime")), "payTi", paid ? time(l(o, "payTime")) : "",
                    "needPayCashAmount", m(o, "payCash"), "orderMobile", s(o, "contactMobile"), "verifyCodeQRCode", paid ? "qrcode/verify_" + s(o, "verifyCode") + ".png" : "",
                    "verifyCode", paid ? s(o, "verifyCode") : "", "address", s(st, "address"), "contactMobile", s(st, "contactMobile"),
                    "reservation", s(g, "reservation"), "latitude", d(st, "latitude"), "longitude", d(st, "longitude"),
                    "payTypeText", paid ? new String[]{"", "微信支付", "支付宝", "余额支付"}[i(o, "payType")] : ""));
        });
        on("oms/userOrder/cancelOrder", b -> {
            JsonObject o = own(orders, me(b), s(b, "id"), "订单");
            if (i(o, "orderStatus") != 1) throw fail("当前订单状态不可取消");
            cancel(o, false);
            return "订单已取消";
        });

        // account
        on("user/myAccount/account", b -> {
            JsonObject u = me(b);
            return obj("goldCoinsCount", i(u, "goldCoins"), "balance", m(u, "balance"), "couponCount", where(mine(vouchers, u), v -> vStatus(v) == 1).size(),
                    "memberLevelText", s(level(u), "text"));
        });
        on("user/myAccount/detail", b -> {
            JsonObject u = me(b);
            return obj("headImg", s(u, "headImg"), "nickname", s(u, "name"), "birthday", s(u, "birthday"), "sex", i(u, "sex"));
        });
        on("user/myAccount/updateDetail", b -> {
            JsonObject u = me(b);
            if (b.has("nickname")) {
                if (s(b, "nickname").trim().isEmpty()) throw fail("昵称不能为空");
                u.addProperty("name", s(b, "nickname").trim());
            }
            for (String k : new String[]{"headImg", "birthday", "sex"}) if (b.has(k)) u.addProperty(k, s(b, k));
            return "修改成功";
        });
        on("user/myAccount/goldCoins", b -> {
            JsonObject u = me(b);
            List<JsonObject> l = where(mine(coinLog, u), x -> s(b, "ioType").isEmpty() || s(x, "ioType").equals(s(b, "ioType")));
            l.sort(Comparator.comparingLong(x -> -l(x, "time")));
            return page(l.stream().map(x -> obj("coinCount", i(x, "coinCount"), "createTime", time(l(x, "time")), "ioType", i(x, "ioType"), "remark", s(x, "remark")))
                    .collect(Collectors.toList()), b, obj("goldCoins", i(u, "goldCoins"), "glodChangeCashRule", s(cfg, "glodChangeCashRule")));
        });
        Function<JsonObject, JsonObject> balanceData = u -> obj("balance", plain(m(u, "balance")), "withdrawRule", s(cfg, "withdrawRule"));
        on("user/myAccount/balance", b -> {
            JsonObject u = me(b);
            List<JsonObject> l = where(mine(balLog, u), x -> s(b, "ioType").isEmpty() || s(x, "ioType").equals(s(b, "ioType")));
            l.sort(Comparator.comparingLong(x -> -l(x, "time")));
            return page(l.stream().map(x -> obj("amount", plain(m(x, "amount")), "createTime", time(l(x, "time")), "remark", s(x, "remark")))
                    .collect(Collectors.toList()), b, balanceData.apply(u));
        });
        on("user/myAccount/exchangeBalance", b -> {
            JsonObject u = me(b);
            int n = i(b, "coinCount"), per = i(cfg, "coinsPerYuan");
            if (n <= 0 || n % (per / 100) != 0) throw fail("兑换数量不正确");
            if (i(u, "goldCoins") < n) throw fail("金币不足");
            BigDecimal cash = BigDecimal.valueOf(n).divide(BigDecimal.valueOf(per), 2, RoundingMode.DOWN);
            coins(u, -n, "兑换余额");
            balance(u, cash, "金币兑换");
            notify(u, 3, "余额变动", n + "金币已兑换为" + plain(cash) + "元余额", null, 31);
            return page(List.of(), b, balanceData.apply(u));
        });
        on("user/myAccount/balanceWithdrawal", b -> {
            JsonObject u = me(b);
            if (s(u, "unionId").isEmpty()) throw new Fail(503, "请先绑定微信");
            BigDecimal amt = m(b, "amount");
            if (s(b, "fullName").trim().isEmpty()) throw fail("请输入真实姓名");
            if (amt.compareTo(m(cfg, "withdrawMin")) < 0) throw fail("提现金额不能少于" + plain(m(cfg, "withdrawMin")) + "元");
            if (amt.compareTo(m(u, "balance")) > 0) throw fail("余额不足");
            if (!where(mine(withdrawals, u), w -> i(w, "status") == 1).isEmpty()) throw fail("已有提现申请正在处理");
            balance(u, amt.negate(), "提现");
            withdrawals.add(obj("userId", s(u, "id"), "amount", amt, "fullName", s(b, "fullName"), "status", 1, "time", now()));
            notify(u, 3, "提现申请已提交", "提现" + plain(amt) + "元申请已提交，等待审核", null, 31);
            return "提现申请已提交";
        });
        on("user/myAccount/balanceWithdrawalStatus", b -> {
            boolean pending = !where(mine(withdrawals, me(b)), w -> i(w, "status") == 1).isEmpty();
            return obj("status", pending ? 1 : 0, "statusText", pending ? "提现审核中" : "可提现");
        });
        on("user/myAccount/consumptionRecord", b -> {
            List<JsonObject> l = where(mine(orders, me(b)), o -> i(o, "payStatus") == 11);
            l.sort(Comparator.comparingLong(o -> -l(o, "payTime")));
            return page(l.stream().map(o -> obj("orderNo", s(o, "orderNO"), "createTime", time(l(o, "payTime")), "name", orderName(o),
                    "paidAmount", plain(m(o, "useBalance").add(m(o, "payCash"))), "paidBalanceAmount", plain(m(o, "useBalance")),
                    "paidCashAmount", plain(m(o, "payCash")), "image", orderCover(o), "payType", i(o, "payType"))).collect(Collectors.toList()), b, null);
        });

        // sign-in
        on("common/baseCode/signRules", b -> rules);
        on("user/myAccount/signInfo", b -> {
            TreeSet<String> days = signs.getOrDefault(s(me(b), "id"), new TreeSet<>());
            boolean signed = days.contains(LocalDate.now().toString());
            int streak = streak(days);
            return obj("today", signed ? streak : streak + 1, "signed", signed ? 1 : 0, "signedText", signed ? "今日已签到" : "今日未签到", "consecutiveDays", streak);
        });
        on("user/myAccount/sign", b -> {
            JsonObject u = me(b);
            TreeSet<String> days = signs.computeIfAbsent(s(u, "id"), k -> new TreeSet<>());
            if (days.contains(LocalDate.now().toString())) throw fail("今日已签到");
            JsonObject rule = rules.get(streak(days) % rules.size());
            days.add(LocalDate.now().toString());
            String got;
            if (i(rule, "signType") == 1) {
                balance(u, m(rule, "amount"), "签到奖励");
                got = plain(m(rule, "amount")) + "元余额";
            } else {
                coins(u, i(rule, "amount"), "签到奖励");
                got = i(rule, "amount") + "金币";
            }
            notify(u, 4, "签到成功", "连续签到" + streak(days) + "天，获得" + got, null, 41);
            return "签到成功，获得" + got;
        });

        // messages
        on("user/message/summaryList", b -> {
            JsonObject u = me(b);
            List<JsonObject> out = new ArrayList<>();
            for (int t = 1; t < MSG_TYPES.length; t++) {
                int type = t;
                List<JsonObject> l = where(mine(msgs, u), x -> i(x, "typeId") == type);
                out.add(obj("typeId", t, "typeText", MSG_TYPES[t], "lastContent", l.isEmpty() ? "暂无消息" : s(l.get(l.size() - 1), "content"),
                        "notReadCount", where(l, x -> i(x, "readStatus") == 0).size()));
            }
            return out;
        });
        on("user/message/messageList", b -> {
            List<JsonObject> l = where(mine(msgs, me(b)), x -> s(x, "typeId").equals(s(b, "typeId")));
            l.sort(Comparator.comparingInt(x -> -i(x, "id")));
            return page(l.stream().map(x -> obj("id", i(x, "id"), "readStatus", i(x, "readStatus"), "content", s(x, "content"), "parameter", s(x, "parameter"),
                    "receiverTime", time(l(x, "time")), "title", s(x, "title"))).collect(Collectors.toList()), b, null);
        });
        on("user/message/saveReadedStatus", b -> {
            List<String> ids = strs(b, "ids");
            return read(me(b), x -> ids.contains(s(x, "id")));
        });
        on("user/message/saveReadedStatus2", b -> read(me(b), x -> s(x, "typeId").equals(s(b, "typeId"))));
        on("user/message/saveMessage2Readed", b -> read(me(b), x -> true));

        // promotions and invitations
        on("user/myPromotion/list", b -> {
            JsonObject u = me(b);
            boolean live = s(b, "status").equals("1");
            List<JsonObject> ps = where(mine(promos, u), p -> (l(p, "end") > now()) == live);
            return page(ps.stream().map(p -> {
                JsonObject c = find(coupons, s(p, "couponId"));
                return obj("id", i(p, "id"), "couponName", s(c, "name"), "couponTypeText", typeText(c), "amount", amountText(c),
                        "statusText", live ? "推广中" : "已结束", "validityText", validity(l(p, "start"), l(p, "end")));
            }).collect(Collectors.toList()), b, promoCounts(mine(promos, u))); // the header counts all of the user's promotions
        });
        on("user/myPromotion/inferiorList", b -> {
            JsonObject u = me(b);
            return page(where(users, x -> s(x, "inviterId").equals(s(u, "id"))).stream().map(x -> obj("headImg", s(x, "headImg"), "name", s(x, "name"),
                    "totalVerifiedOrderCount", where(mine(orders, x), o -> i(o, "orderStatus") == 26 || i(o, "orderStatus") == 31).size())).collect(Collectors.toList()), b, null);
        });
        on("user/myPromotion/order", b -> {
            JsonObject p = own(promos, me(b), s(b, "id"), "推广");
            return page(promoOrders(p).stream().map(o -> {
                JsonObject w = find(users, s(o, "userId"));
                boolean done = i(o, "orderStatus") == 26 || i(o, "orderStatus") == 31;
                return obj("nickname", s(w, "name"), "headImg", s(w, "headImg"), "productName", orderName(o), "originalAmount", plain(m(o, "originalAmount")),
                        "orderNo", s(o, "orderNO"), "createTime", time(l(o, "payTime")), "productImage", orderCover(o), "orderIncomeStatusText", done ? "已入账" : "待核销",
                        "commissionAmount", plain(m(o, "useBalance").add(m(o, "payCash")).multiply(num(p, "commissionRate")).setScale(2, RoundingMode.DOWN)));
            }).collect(Collectors.toList()), b, promoCounts(List.of(p)));
        });
        on("user/myPromotion/poster", b -> {
            JsonObject u = me(b), p = own(promos, u, s(b, "id"), "推广"), c = find(coupons, s(p, "couponId"));
            return obj("qrcode", "qrcode/promotion_" + s(p, "id") + ".png", "promoterHeadImg", s(u, "headImg"), "couponName", s(c, "name"),
                    "couponText", limitText(c) + (i(c, "couponType") == 2 ? " " + amountText(c) + "折" : i(c, "couponType") == 1 ? " 减" + amountText(c) + "元" : ""),
                    "endTime", time(l(p, "end")), "h5url", props.getProperty("h5.url", "") + "coupon/get/" + s(c, "id") + "?promotionId=" + s(p, "id"));
        });
        on("invi/invitation/entrance", b -> {
            me(b, false);
            JsonObject inv = liveInvitation(city(b));
            return inv == null ? null : obj("id", i(inv, "id"), "thumbnail", s(inv, "thumbnail"), "mainImg", s(inv, "mainImg"));
        });
        on("invi/invitation/detail", b -> {
            JsonObject u = me(b), inv = find(invs, s(b, "id"));
            if (s(u, "unionId").isEmpty()) throw new Fail(60, "请先绑定微信");
            if (inv == null) throw fail("活动不存在");
            int st = actStatus(inv);
            List<JsonObject> invited = where(users, x -> s(x, "inviterId").equals(s(u, "id")));
            List<JsonObject> mineAwards = where(awards, a -> s(a, "userId").equals(s(u, "id")));
            BigDecimal total = mineAwards.stream().map(a -> m(a, "amount")).reduce(ZERO, BigDecimal::add);
            List<JsonObject> recent = new ArrayList<>(awards);
            recent.sort(Comparator.comparingLong(a -> -l(a, "time")));
            String reward = plain(m(inv, "reward"));
            return obj("id", i(inv, "id"), "sponsorId", i(u, "id"), "status", st, "statusText", new String[]{"", "活动待上线", "活动进行中", "活动已下线"}[st],
                    "tip", s(inv, "tip"), "rule", s(inv, "rule"), "qrcode", "qrcode/invitation_" + s(inv, "id") + "_" + s(u, "id") + ".png",
                    "shareImg", s(inv, "shareImg"), "shareTitle", s(inv, "shareTitle"), "shareContent", s(inv, "shareContent"),
                    "h5url", props.getProperty("h5.url", "") + "invitation?id=" + s(inv, "id") + "&sponsorId=" + s(u, "id"),
                    "recentAwardsRecords", recent.stream().limit(10).map(a -> mask(s(find(users, s(a, "userId")), "mobile")) + " 邀请好友获得" + plain(m(a, "amount")) + "元")
                            .collect(Collectors.toList()),
                    "newUserVOS", invited.stream().map(x -> {
                        boolean ok = mineAwards.stream().anyMatch(a -> s(a, "inviteeId").equals(s(x, "id")));
                        return obj("status", ok ? 2 : 1, "statusText", ok ? "已下单" : "提醒下单", "encryptedName", mask(s(x, "mobile")),
                                "rewardRemark", ok ? "奖励" + reward + "元" : "待首单");
                    }).collect(Collectors.toList()),
                    "stringVO", obj("text3", String.valueOf(invited.size()), "text4", reward,
                            "text5", "已邀请<font color='#FF7747'>" + invited.size() + "</font>人，累计获得<font color='#FF7747'>" + plain(total) + "</font>元"));
        });

        // stand-ins' own endpoints
        on("im/pull", b -> {
            JsonObject u = find(users, s(b, "userId"));
            if (u == null || !s(b, "userSig").equals(s(info(u, ""), "userSig"))) throw new Fail(401, "userSig无效");
            List<JsonObject> q = im.remove(s(u, "id"));
            return q == null ? List.of() : q;
        });
        on("place/search", b -> where(places, p -> (s(b, "region").isEmpty() || has(s(p, "city"), s(b, "region").replace("市", "")))
                && (has(s(p, "title"), s(b, "keyword")) || has(s(p, "address"), s(b, "keyword")))).stream().map(p -> obj("title", s(p, "title"),
                "address", s(p, "address"), "province", s(p, "province"), "city", s(p, "city"), "lat", d(p, "latitude"), "lng", d(p, "longitude")))
                .collect(Collectors.toList()));
    }

    static JsonObject merge(JsonObject a, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) a.add(e.getKey(), e.getValue());
        return a;
    }

    Object read(JsonObject u, Predicate<JsonObject> p) {
        for (JsonObject x : mine(msgs, u)) if (p.test(x)) x.addProperty("readStatus", 1);
        return "已标记为已读";
    }

    static int streak(TreeSet<String> days) {
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }
}

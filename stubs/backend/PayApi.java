/*
 * Stand-in for the school-education backend (the app's HTTP API): paying for courses (type 1), the
 * VIP membership and books. Prices and the offline account (xxzf/zfmsg), free orders, unpaid book
 * orders, Alipay and WeChat pay requests (kept as "payments"; no money is ever taken, nothing
 * confirms them) and offline vouchers, which leave the order waiting for the seller.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class PayApi {
    private PayApi() {
    }

    /** Whether the user has an order of the course in the state: "1" paid (bought), "0" a voucher waits. */
    static boolean ordered(Store st, String uid, String kcid, String state) {
        return st.where("kc_orders", "uid", uid).stream().anyMatch(o ->
                Store.str(o, "kcid").equals(kcid) && Store.str(o, "state").equals(state));
    }

    /** Refuses a course the user has bought or still waits for. */
    private static void notOrdered(Req r, String uid, String kcid) {
        if (ordered(r.store, uid, kcid, "1")) {
            r.fail("您已购买过该课程");
        }
        if (ordered(r.store, uid, kcid, "0")) {
            r.fail("该课程订单正在等待确认");
        }
    }

    static void register(BackendServer s) {
        s.route("xxzf/zfmsg", r -> {
            JsonObject data = new JsonObject();
            if (r.param("type").equals("2")) {
                data.addProperty("id", "vip");
                data.addProperty("jiage", Store.str(r.store.settings(), "vip_price"));
            } else {
                JsonObject item = goods(r, r.param("type").equals("1") ? "courses" : "books");
                data.addProperty("id", Store.str(item, "id"));
                data.addProperty("jiage", Store.str(item, "jiage"));
            }
            data.addProperty("xxzh", Store.str(r.store.settings(), "xxzh"));
            return r.ok(data);
        });
        s.route("mydd/pay_zero_order", r -> {
            JsonObject user = r.user();
            boolean course = r.param("type").equals("1");
            JsonObject item = goods(r, course ? "courses" : "books");
            if (new BigDecimal(Store.str(item, "jiage")).signum() != 0) {
                return r.fail("该商品不是免费商品");
            }
            JsonObject order = course ? courseOrder(r, user, item, "1", r.param("zftype"), "")
                    : bookOrder(r, user, item, 1, r.param("zftype"), "");
            return r.ok(Store.str(order, "id"), "下单成功");
        });
        s.route("mydd/dfkddsc", r -> r.ok(Store.str(bookOrder(r, r.user(), goods(r, "books"), 0,
                r.param("type"), ""), "id"), "下单成功"));
        s.route("zfb/pay_app", r -> {
            JsonObject p = payment(r, "alipay");
            String biz = "{\"out_trade_no\":\"" + Store.str(p, "out_trade_no") + "\",\"total_amount\":\""
                    + Store.str(p, "amount") + "\",\"subject\":\"" + Store.str(p, "subject") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String order = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(Store.now()) + "&version=1.0";
            return r.ok(order + "&sign=" + enc(sign(order)));
        });
        s.route("wxzf/wx_pay", r -> {
            JsonObject p = payment(r, "wechat"), data = new JsonObject();
            data.addProperty("appid", "wx0000000000000000");
            data.addProperty("partnerid", "1600000000");
            data.addProperty("prepayid", "wx" + Store.str(p, "out_trade_no"));
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", sign(data.toString()));
            return r.ok(data);
        });
        s.route("xxzf/tyxxzf", r -> {
            JsonObject user = r.user();
            String type = r.param("type"), url = "/files/" + r.upload("pic", "请上传支付凭证");
            JsonObject order;
            if (type.equals("2")) {
                if (user.get("isvip").getAsInt() != 0) {
                    return r.fail("您已是会员或正在审核");
                }
                user.addProperty("isvip", 2);
                order = new JsonObject();
                order.addProperty("uid", Store.str(user, "uid"));
                order.addProperty("jiage", Store.str(r.store.settings(), "vip_price"));
                order.addProperty("state", "0");
                order.addProperty("zftime", Store.now());
                order.addProperty("pingz", url);
                r.store.insert("vip_orders", order);
            } else if (type.equals("1")) {
                order = courseOrder(r, user, goods(r, "courses"), "0", "2", url);
            } else {
                order = bookOrder(r, user, goods(r, "books"), 10, "2", url);
            }
            return r.ok(Store.str(order, "id"), "凭证已上传，请等待审核");
        });
    }

    /** The course or book named by the id field; unknown answers code "1". */
    private static JsonObject goods(Req r, String table) {
        return r.found(table, r.param("id"), "商品不存在");
    }

    /** A course order; a paid one (state "1") makes the user VIP. */
    private static JsonObject courseOrder(Req r, JsonObject user, JsonObject kc, String state, String zftype, String pingz) {
        String uid = Store.str(user, "uid"), kcid = Store.str(kc, "id");
        notOrdered(r, uid, kcid);
        JsonObject o = Store.pick(kc, "title", "jiage", "fmpic");
        String id = r.store.nextId(), now = Store.now();
        o.addProperty("id", id);
        o.addProperty("uid", uid);
        o.addProperty("kcid", kcid);
        o.addProperty("state", state);
        o.addProperty("zftype", zftype);
        o.addProperty("zftime", now);
        o.addProperty("kcddh", "KC" + now.replaceAll("\\D", "").substring(0, 8) + id);
        o.addProperty("pingz", pingz);
        if (state.equals("1")) {
            user.addProperty("isvip", 1);
        }
        return r.store.insert("kc_orders", o);
    }

    /** A book order of sliang copies to the user's address shid, in the state given (0, 1 or 10). */
    private static JsonObject bookOrder(Req r, JsonObject user, JsonObject book, int state, String zftype, String pingz) {
        String uid = Store.str(user, "uid");
        JsonObject o = new JsonObject();
        o.addProperty("jiner", Store.str(book, "jiage"));
        deliver(r, uid, o, r.param("shid"), r.intParam("sliang", 0));
        String id = r.store.nextId(), now = Store.now();
        o.addProperty("id", id);
        o.addProperty("uid", uid);
        o.addProperty("spid", Store.str(book, "id"));
        o.addProperty("state", state);
        o.addProperty("outstate", 0);
        o.addProperty("sptitle", Store.str(book, "sptitle"));
        o.addProperty("spzz", Store.str(book, "zuoze"));
        o.addProperty("spjj", Store.str(book, "miaoshu"));
        o.addProperty("sppic", Store.str(book, "pic"));
        o.addProperty("scddh", "SC" + now.replaceAll("\\D", "").substring(0, 8) + id);
        o.addProperty("ddtime", now);
        o.addProperty("zftype", zftype);
        o.addProperty("zftime", state == 0 ? "" : now);
        o.addProperty("pingz", pingz);
        for (String k : new String[]{"kdmc", "kddh", "tktype", "tkyy", "tksm", "tktime", "tkbh", "tkwl", "tkdh", "btgyy"}) {
            o.addProperty(k, "");
        }
        o.add("tkpz", new JsonArray());
        return r.store.insert("orders", o);
    }

    /** Sets book order o's copies, total (unit price jiner × copies) and address; the user's own address, 1 copy at least. */
    private static void deliver(Req r, String uid, JsonObject o, String shid, int num) {
        JsonObject addr = r.store.find("addresses", "id", shid);
        if (addr == null || !Store.str(addr, "uid").equals(uid)) {
            r.fail("请选择收货地址");
        }
        if (num < 1) {
            r.fail("购买数量有误");
        }
        o.addProperty("sliang", String.valueOf(num));
        o.addProperty("jiage", new BigDecimal(Store.str(o, "jiner")).multiply(BigDecimal.valueOf(num)).setScale(2).toPlainString());
        o.addProperty("shid", Store.str(addr, "id"));
        o.addProperty("shr", Store.str(addr, "shr"));
        o.addProperty("shdh", Store.str(addr, "phones"));
        o.addProperty("shdz", Store.str(addr, "shdz"));
    }

    /**
     * Records an online payment request: type "1" a course (id = course id), "2" the VIP membership
     * (id "vip"), "4" an unpaid book order of the user (id = order id), first given the sliang and shid sent.
     */
    private static JsonObject payment(Req r, String channel) {
        JsonObject user = r.user(), p = new JsonObject();
        String uid = Store.str(user, "uid"), type = r.param("type"), id = r.param("id"), amount, subject;
        if (type.equals("1")) {
            JsonObject kc = goods(r, "courses");
            notOrdered(r, uid, id);
            amount = Store.str(kc, "jiage");
            subject = Store.str(kc, "title");
        } else if (type.equals("2")) {
            if (user.get("isvip").getAsInt() != 0) {
                r.fail("您已是会员或正在审核");
            }
            amount = Store.str(r.store.settings(), "vip_price");
            subject = "会员";
        } else {
            JsonObject o = r.store.find("orders", "id", id);
            if (o == null || !Store.str(o, "uid").equals(uid) || o.get("state").getAsInt() != 0) {
                r.fail("订单不存在或已支付");
            }
            if (!r.param("sliang").isEmpty() || !r.param("shid").isEmpty()) { // from the checkout: its current copies and address
                deliver(r, uid, o, r.param("shid").isEmpty() ? Store.str(o, "shid") : r.param("shid"),
                        r.param("sliang").isEmpty() ? o.get("sliang").getAsInt() : r.intParam("sliang", 0));
            }
            amount = Store.str(o, "jiage");
            subject = Store.str(o, "sptitle");
        }
        p.addProperty("out_trade_no", "P" + r.store.nextId());
        p.addProperty("uid", uid);
        p.addProperty("type", type);
        p.addProperty("item", id);
        p.addProperty("amount", amount);
        p.addProperty("subject", subject);
        p.addProperty("channel", channel);
        p.addProperty("paid", "0");
        return r.store.insert("payments", p);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The stand-in's signature: a hex digest of the text (no key; nothing checks it). */
    private static String sign(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}

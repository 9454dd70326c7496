/*
 * Stand-in for the school-education backend (the app's HTTP API): the shop. Shop banners, hot books
 * by type, book types, hot courses, book lists, hot terms, search and book detail; the user's book
 * orders by tab, cancel/delete, pay again, confirm receipt, offline voucher, order detail, refund
 * request and return logistics. A seller's approval is not part of the app: refund states move only
 * as recorded here (request: outstate 1; logistics after approval, outstate 2: outstate 3).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers the shop and book-order routes on the server; each handler reads request fields,
 * selects or changes rows of the store's tables, and answers a trimmed copy through Req.ok or
 * Req.page, or a thrown Req.fail. Order handlers fetch the order by ddid through order, which on
 * changing routes also checks the uid. Orders move by int fields: unpaid is state 0, or 10 after
 * an offline voucher; confirming receipt turns state 2 into 3; a refund request sets outstate 1,
 * and return logistics need outstate 2 and a tktype other than 仅退款, then set outstate 3. List tab
 * 5 shows orders with any outstate above 0.
 */
final class ShopApi {
    private static final String[] BOOK = {"id", "pics", "sptitle", "zuoze", "miaoshu", "jiage"};
    private static final String[] ROW = {"id", "sppic", "ddtime", "sptitle", "spzz", "spjj", "jiner", "sliang",
            "jiage", "state", "outstate", "tktype"};
    private static final String[] DETAIL = {"shr", "shdh", "shdz", "sppic", "sptitle", "spzz", "spjj", "jiner",
            "sliang", "jiage", "scddh", "ddtime", "zftype", "pingz", "kdmc", "kddh", "outstate", "tktype", "btgyy",
            "tkyy", "tksm", "tkpz", "tktime", "tkbh", "tkwl", "tkdh"};

    private ShopApi() {
    }

    static void register(BackendServer s) {
        s.route("shangcheng/scbanner", r -> r.ok(Store.pickAll(r.store.where("banners", "place", "shop"),
                "banner", "type", "title", "detail", "time", "kcid")));
        s.route("shangcheng/sptype_list", r -> r.ok(Store.pickAll(r.store.table("sptypes"), "id", "icon")));
        s.route("shangcheng/hotsp", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : r.store.table("sptypes")) {
                String type = Store.str(t.getAsJsonObject(), "id");
                JsonArray list = Store.pickAll(r.store.filter("books", b -> Store.str(b, "sptype").equals(type)
                        && Store.str(b, "hot").equals("1")), "id", "pic", "sptitle", "zuoze", "miaoshu", "jiage");
                if (list.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("type_name", Store.str(t.getAsJsonObject(), "title"));
                    group.add("list", list);
                    out.add(group);
                }
            }
            return r.ok(out);
        });
        s.route("shangcheng/hotblist", r -> r.ok(Store.pickAll(r.store.where("courses", "hot", "1"),
                "id", "title", "jiage", "fmpic")));
        s.route("shangcheng/splist", r -> r.page(Store.pickAll(r.store.filter("books", b -> ofType(r, b)), BOOK)));
        s.route("shangcheng/hotss", r -> {
            List<JsonObject> terms = r.store.where("hot_searches", "sptype", r.param("sptype"));
            return terms.isEmpty() ? r.fail("暂无热门搜索") : r.ok(Store.pickAll(terms, "names"));
        });
        s.route("shangcheng/sousp", r -> {
            String like = r.param("like").trim();
            if (like.isEmpty()) {
                return r.fail("请输入搜索内容");
            }
            return r.page(Store.pickAll(r.store.filter("books", b -> ofType(r, b) && Store.str(b, "sptitle").contains(like)),
                    BOOK));
        });
        s.route("shangcheng/sjshow", r -> r.ok(Store.pick(r.found("books", r.param("id"), "商品不存在"),
                "pics", "sptitle", "zuoze", "jiage", "text", "miaoshu")));

        s.route("mydd/ddlist", r -> {
            int tab = r.intParam("type", 0);
            return r.page(Store.pickAll(r.store.latest("orders", Store.str(r.user(), "uid"), "ddtime").stream()
                    .filter(o -> {
                        int state = num(o, "state"), out = num(o, "outstate");
                        return tab == 0 || (tab == 5 ? out > 0
                                : out == 0 && (tab == 1 ? state == 0 || state == 10 : state == tab - 1));
                    }).collect(Collectors.toList()), ROW));
        });
        s.route("mydd/qxdd", r -> {
            JsonObject o = order(r, true);
            int state = num(o, "state");
            if (num(o, "outstate") != 0 || state == 1 || state == 2) {
                return r.fail("该订单不能取消");
            }
            r.store.remove("orders", o);
            return r.ok(null, state == 3 ? "订单已删除" : "订单已取消");
        });
        s.route("mydd/zfshow", r -> {
            JsonObject o = order(r, false);
            if (num(o, "state") != 0) {
                return r.fail("该订单无需支付");
            }
            JsonObject data = Store.pick(o, "jiage");
            data.addProperty("xxzh", Store.str(r.store.settings(), "xxzh"));
            return r.ok(data);
        });
        s.route("mydd/yessh", r -> {
            JsonObject o = order(r, true);
            if (num(o, "state") != 2 || num(o, "outstate") != 0) {
                return r.fail("该订单不能确认收货");
            }
            o.addProperty("state", 3);
            return r.ok(null, "已确认收货");
        });
        s.route("mydd/xxljzf", r -> {
            JsonObject o = order(r, true);
            if (num(o, "state") != 0) {
                return r.fail("该订单无需支付");
            }
            o.addProperty("pingz", "/files/" + r.upload("pic", "请上传支付凭证"));
            o.addProperty("state", 10);
            o.addProperty("zftype", "2");
            o.addProperty("zftime", Store.now());
            return r.ok(null, "凭证已提交，等待确认收款");
        });
        s.route("mydd/ddshows", r -> r.ok(Store.pick(order(r, false), DETAIL)));
        s.route("mydd/sqtk", r -> {
            JsonObject o = order(r, true);
            String type = r.param("tktype"), reason = r.param("tkyy").trim();
            if ((num(o, "state") != 1 && num(o, "state") != 2) || num(o, "outstate") != 0) {
                return r.fail("该订单不能申请退款");
            }
            if (!type.equals("仅退款") && !type.equals("退货退款") || reason.isEmpty()) {
                return r.fail("请选择退款类型并填写退款原因");
            }
            JsonArray pics = new JsonArray();
            for (String name : r.param("tkpz").split(",")) {
                if (name.isEmpty()) {
                    continue;
                }
                if (r.store.file(name) == null) {
                    return r.fail("凭证图片不存在");
                }
                pics.add("/files/" + name);
            }
            o.addProperty("outstate", 1);
            o.addProperty("tktype", type);
            o.addProperty("tkyy", reason);
            o.addProperty("tksm", r.param("tksm").trim());
            o.add("tkpz", pics);
            o.addProperty("tktime", Store.now());
            o.addProperty("tkbh", "TK" + Store.now().substring(0, 10).replace("-", "") + Store.str(o, "id"));
            return r.ok(null, "退款申请已提交");
        });
        s.route("mydd/tkwl", r -> {
            JsonObject o = order(r, true);
            String wl = r.param("tkwl").trim(), dh = r.param("tkdh").trim();
            if (num(o, "outstate") != 2 || Store.str(o, "tktype").equals("仅退款")) {
                return r.fail("当前无需填写退货物流");
            }
            if (wl.isEmpty() || dh.isEmpty()) {
                return r.fail("请填写物流公司和物流单号");
            }
            o.addProperty("outstate", 3);
            o.addProperty("tkwl", wl);
            o.addProperty("tkdh", dh);
            return r.ok(null, "提交成功");
        });
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static boolean ofType(Req r, JsonObject book) {
        return r.param("sptype").isEmpty() || Store.str(book, "sptype").equals(r.param("sptype"));
    }

    /** The order named by ddid; with mine, it must be the uid's ("10" for an unknown uid). */
    private static JsonObject order(Req r, boolean mine) {
        String uid = mine ? Store.str(r.user(), "uid") : null;
        JsonObject o = r.found("orders", r.param("ddid"), "订单不存在");
        return mine && !uid.equals(Store.str(o, "uid")) ? r.fail("订单不存在") : o;
    }
}

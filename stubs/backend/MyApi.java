/*
 * Stand-in for the school-education backend (the app's HTTP API): the personal area. Avatar and
 * name changes, messages with their read marks, the VIP courses with the user's purchases, and
 * delivery addresses (one default per user).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MyApi {
    private static final String[] ADDRESS = {"id", "shr", "phones", "ssq", "xxdz", "ismr", "shdz"};

    private MyApi() {
    }

    static void register(BackendServer s) {
        // type 1: the avatar file in "data"; type 2: the new name in "data".
        s.route("myindex/upgrzl", r -> {
            JsonObject user = r.user();
            if (r.param("type").equals("1")) {
                user.addProperty("pic", "/files/" + r.upload("data", "请选择头像"));
                return r.ok(null, "头像修改成功");
            }
            String name = r.param("data").trim();
            if (!r.param("type").equals("2") || name.isEmpty()) {
                return r.fail("请输入用户名");
            }
            user.addProperty("username", name);
            return r.ok(null, "用户名修改成功");
        });
        s.route("index/msglist", r -> {
            r.user();
            return r.page(Store.pickAll(r.store.table("messages"), "id", "title", "time", "miaoshu"));
        });
        // Reading a message marks it read for index/isnomsg.
        s.route("index/msgshow", r -> {
            JsonArray read = r.user().getAsJsonArray("readmsg");
            JsonObject msg = r.found("messages", r.param("id"), "消息不存在");
            if (!read.contains(msg.get("id"))) {
                read.add(msg.get("id").deepCopy());
            }
            return r.ok(Store.pick(msg, "msg"));
        });
        // isgm 1 when the user has bought the VIP course.
        s.route("myindex/myviplist", r -> {
            String uid = Store.str(r.user(), "uid");
            JsonArray out = new JsonArray();
            for (JsonObject c : r.store.where("courses", "vip", "1")) {
                JsonObject row = Store.pick(c, "id", "title");
                row.addProperty("isgm", PayApi.ordered(r.store, uid, Store.str(c, "id"), "1") ? 1 : 0);
                out.add(row);
            }
            return out.size() == 0 ? r.fail("暂无会员课程") : r.ok(out);
        });
        s.route("myindex/myshdz", r -> {
            JsonArray rows = Store.pickAll(r.store.where("addresses", "uid", Store.str(r.user(), "uid")), ADDRESS);
            return rows.size() == 0 ? r.fail("暂无收货地址") : r.ok(rows);
        });
        s.route("xxzf/mrshdz", r -> {
            for (JsonObject a : r.store.where("addresses", "uid", Store.str(r.user(), "uid"))) {
                if (Store.str(a, "ismr").equals("1")) {
                    return r.ok(Store.pick(a, ADDRESS));
                }
            }
            return r.fail("暂无默认地址");
        });
        s.route("myindex/addshdz", r -> {
            JsonObject a = new JsonObject();
            BackendServer.Reply reply = save(r, r.user(), a, "添加成功");
            r.store.insert("addresses", a);
            return reply;
        });
        s.route("myindex/upshdz", r -> {
            JsonObject user = r.user(), a = r.store.find("addresses", "id", r.param("id"));
            if (a == null || !Store.str(a, "uid").equals(Store.str(user, "uid"))) {
                return r.fail("地址不存在");
            }
            return save(r, user, a, "修改成功");
        });
        s.route("myindex/delshdz", r -> {
            r.store.remove("addresses", r.found("addresses", r.param("id"), "地址不存在"));
            return r.ok(null, "删除成功");
        });
    }

    /** Fills the address from the form (all fields needed); a new default clears the user's others. */
    private static BackendServer.Reply save(Req r, JsonObject user, JsonObject a, String msg) {
        String uid = Store.str(user, "uid");
        String[] keys = {"shr", "phones", "ssq", "xxdz"};
        for (String k : keys) {
            if (r.param(k).trim().isEmpty()) {
                return r.fail("请填写完整的地址信息");
            }
        }
        for (String k : keys) {
            a.addProperty(k, r.param(k).trim());
        }
        boolean mr = r.param("ismr").equals("1");
        if (mr) {
            r.store.where("addresses", "uid", uid).forEach(o -> o.addProperty("ismr", "0"));
        }
        a.addProperty("uid", uid);
        a.addProperty("ismr", mr ? "1" : "0");
        a.addProperty("shdz", Store.str(a, "ssq").replace(",", "") + Store.str(a, "xxdz"));
        return r.ok(null, msg);
    }
}

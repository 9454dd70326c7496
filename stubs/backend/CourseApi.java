/*
 * Stand-in for the school-education backend (the app's HTTP API): courses. A category's courses,
 * a course's detail with its chapters and the user's bought state, saved play positions, watch
 * history, the user's courses and course orders.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

final class CourseApi {
    private CourseApi() {
    }

    static void register(BackendServer s) {
        s.route("kecheng/kclist", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject kc : r.store.where("courses", "cateid", r.param("cid"))) {
                JsonObject row = new JsonObject(), title = new JsonObject();
                title.addProperty("id", Store.str(kc, "id"));
                title.addProperty("kctitle", Store.str(kc, "title"));
                JsonArray chapters = new JsonArray();
                for (JsonElement c : kc.getAsJsonArray("splist")) {
                    if (chapters.size() < 2) {
                        chapters.add(Store.pick(c.getAsJsonObject(), "id", "zjname", "kcpic"));
                    }
                }
                row.add("kctitle", title);
                row.add("kcsplist", chapters);
                rows.add(row);
            }
            return r.page(rows);
        });
        // is_goumai "1" bought, "2" a voucher waits for the seller, "0" not bought; spid and times
        // name the chapter last watched ("" and "0" when none).
        s.route("kecheng/kcdetail", r -> {
            String uid = Store.str(r.user(), "uid");
            JsonObject kc = r.found("courses", r.param("kcid"), "课程不存在");
            JsonObject data = Store.pick(kc, "title", "jiage", "fmpic");
            String kcid = Store.str(kc, "id");
            data.addProperty("is_goumai", PayApi.ordered(r.store, uid, kcid, "1") ? "1"
                    : PayApi.ordered(r.store, uid, kcid, "0") ? "2" : "0");
            JsonObject last = r.store.latest("history", uid, null).stream().filter(h -> Store.str(h, "kcid").equals(kcid))
                    .findFirst().orElse(null);
            data.addProperty("spid", Store.str(last, "spid"));
            data.addProperty("times", last == null ? "0" : Store.str(last, "times"));
            data.add("splist", Store.pickAll(kc.getAsJsonArray("splist"), "id", "zjname", "spjj", "sppdf", "kcpic", "spurl"));
            return r.ok(data);
        });
        s.route("kecheng/jiyi_get", r -> {
            JsonObject rec = record(r, Store.str(r.user(), "uid"), Store.str(chapter(r, r.param("cid")), "id"));
            JsonObject o = new JsonObject();
            o.addProperty("code", "0");
            o.addProperty("msg", "成功");
            o.addProperty("vals", rec == null ? 0 : rec.get("vals").getAsLong());
            return BackendServer.Reply.json(o);
        });
        s.route("kecheng/jiyi_add", r -> {
            String uid = Store.str(r.user(), "uid"), cid = Store.str(chapter(r, r.param("cid")), "id");
            JsonObject rec = record(r, uid, cid);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("uid", uid);
                rec.addProperty("cid", cid);
                r.store.table("records").add(rec);
            }
            rec.addProperty("vals", Math.max(0, r.intParam("vals", 0)));
            return r.ok(null);
        });
        // One history row per user and chapter; the latest watched moves to the end of the table.
        s.route("kecheng/getspjindu", r -> {
            String uid = Store.str(r.user(), "uid");
            JsonObject ch = chapter(r, r.param("spid"));
            JsonObject row = r.store.latest("history", uid, null).stream().filter(h -> Store.str(h, "spid").equals(Store.str(ch, "id")))
                    .findFirst().orElseGet(() -> {
                        JsonObject h = Store.pick(ch, "kcid", "kcpic", "zjname");
                        h.addProperty("id", r.store.nextId());
                        h.addProperty("uid", uid);
                        h.addProperty("spid", Store.str(ch, "id"));
                        return h;
                    });
            r.store.remove("history", row);
            row.addProperty("times", Math.max(0, r.intParam("times", 0)));
            row.addProperty("jindu", r.param("jindu").matches("\\d{1,3}%") ? r.param("jindu") : "0%");
            r.store.insert("history", row);
            return r.ok(null);
        });
        s.route("shangcheng/bshows", r -> r.ok(Store.pick(r.found("courses", r.param("id"), "课程不存在"),
                "title", "jiage", "fmpic", "content")));
        s.route("myindex/myban", r -> {
            String uid = Store.str(r.user(), "uid");
            return r.page(r.store.latest("kc_orders", uid, "zftime").stream().filter(o -> Store.str(o, "state").equals("1"))
                    .map(o -> Store.pick(o, "kcid", "title")).collect(Collectors.toList()));
        });
        s.route("myindex/gklslist", r -> r.page(Store.pickAll(r.store.latest("history", Store.str(r.user(), "uid"), null),
                "id", "kcid", "spid", "times", "kcpic", "zjname", "jindu")));
        s.route("myindex/delgkls", r -> {
            List<String> ids = Arrays.asList(r.param("lsid").replace(" ", "").split(","));
            List<JsonObject> gone = r.store.latest("history", Store.str(r.user(), "uid"), null).stream()
                    .filter(h -> ids.contains(Store.str(h, "id"))).collect(Collectors.toList());
            if (gone.isEmpty()) {
                return r.fail("请选择要删除的记录");
            }
            gone.forEach(h -> r.store.remove("history", h));
            return r.ok(null, "删除成功");
        });
        // type: 0 all, 1 waiting for the seller (state "0"), 2 bought (state "1").
        s.route("myindex/kcddlist", r -> {
            int type = r.intParam("type", 0);
            return r.page(Store.pickAll(r.store.latest("kc_orders", Store.str(r.user(), "uid"), "zftime").stream()
                    .filter(o -> type == 0 || Store.str(o, "state").equals(type == 1 ? "0" : "1"))
                    .collect(Collectors.toList()), "id", "title", "jiage", "fmpic", "state", "zftime"));
        });
        s.route("myindex/kcddshow", r -> r.ok(Store.pick(r.found("kc_orders", r.param("ddid"), "订单不存在"),
                "title", "jiage", "fmpic", "state", "pingz", "kcddh", "zftime", "zftype")));
    }

    /** The chapter (video) with the id, from any course. */
    private static JsonObject chapter(Req r, String id) {
        for (JsonElement kc : r.store.table("courses")) {
            for (JsonElement c : kc.getAsJsonObject().getAsJsonArray("splist")) {
                if (Store.str(c.getAsJsonObject(), "id").equals(id)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return r.fail("视频不存在");
    }

    private static JsonObject record(Req r, String uid, String cid) {
        return r.store.where("records", "uid", uid).stream().filter(x -> Store.str(x, "cid").equals(cid)).findFirst().orElse(null);
    }
}

/*
 * Stand-in for the school-education backend (the app's HTTP API): the home area. Guide pictures,
 * banners, the category grid, the index picture, news, course categories, the unread-message flag,
 * the user's profile, the service phone, the online-service page, the about page and the online
 * exam's certificate (by exam, or by name and ID number).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer s) {
        s.route("index/startpic", r -> r.ok(Store.pickAll(r.store.where("banners", "place", "start"), "banner")));
        s.route("index/bannerlsit", r -> r.ok(Store.pickAll(r.store.where("banners", "place", "home"),
                "banner", "type", "title", "detail", "time", "kcid")));
        s.route("index/category", r -> r.ok(Store.pickAll(r.store.table("categories"), "type", "title", "icon")));
        s.route("index/indexpic", r -> r.ok(r.store.settings().get("indexpic")));
        s.route("index/newlist", r -> r.page(Store.pickAll(r.store.table("news"),
                "id", "title", "describe", "addtime", "count")));
        s.route("kecheng/course_cate", r -> r.ok(Store.pickAll(r.store.table("course_cates"), "id", "cate_name")));
        // isno "0": some message is still unread (the bell shows its dot).
        s.route("index/isnomsg", r -> {
            JsonObject user = r.user();
            boolean allRead = true;
            for (JsonElement m : r.store.table("messages")) {
                allRead &= user.getAsJsonArray("readmsg").contains(m.getAsJsonObject().get("id"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("isno", allRead ? "1" : "0");
            return r.ok(data);
        });
        s.route("myindex/mymsg", r -> r.ok(Store.pick(r.user(), "pic", "username", "phone", "isvip", "is_auth",
                "fast_forward", "verify")));
        s.route("login/service_phone", r -> r.ok(Store.str(r.store.settings(), "service_phone")));
        s.route("index/online", r -> r.ok(Store.str(r.store.settings(), "online")));
        // A news item; each read counts.
        s.route("index/newshow", r -> {
            JsonObject news = r.found("news", r.param("id"), "该新闻不存在");
            news.addProperty("count", String.valueOf(Integer.parseInt(Store.str(news, "count")) + 1));
            JsonObject data = Store.pick(news, "title", "addtime");
            data.add("msg", news.get("content"));
            return r.ok(data);
        });
        s.route("index/about", r -> r.ok(Store.str(r.store.settings(), "about")));
        s.route("mnks/zsinfo", r -> certificate(r, r.pathParam("uid"),
                x -> Store.str(x, "sjid").equals(r.pathParam("zxks_id"))));
        // The certificate query: the verified person with that name and ID number, and a passed online exam.
        s.route("mnks/zscx", r -> {
            JsonObject real = null;
            for (JsonObject x : r.store.where("real_names", "name", r.pathParam("name"))) {
                if (Store.str(x, "id_code").equalsIgnoreCase(r.pathParam("id_code")) && Store.str(x, "status").equals("1")) {
                    real = x;
                }
            }
            return certificate(r, Store.str(real, "uid"), x -> Store.str(x, "type").equals("2"));
        });
    }

    /** The certificate page of the user's last passed exam result that matches, else "暂无证书". */
    private static BackendServer.Reply certificate(Req r, String uid, Predicate<JsonObject> which) {
        JsonObject user = r.store.user(uid), passed = null;
        for (JsonObject x : r.store.where("exam_results", "uid", uid)) {
            if (Store.str(x, "pass").equals("1") && which.test(x)) {
                passed = x;
            }
        }
        JsonObject exam = passed == null ? null : r.store.find("exams", "id", Store.str(passed, "sjid"));
        if (user == null || exam == null) {
            return BackendServer.Reply.page("<p style=\"text-align:center;margin-top:80px\">暂无证书：未找到合格的考试记录。</p>");
        }
        JsonObject real = r.store.find("real_names", "uid", uid);
        boolean verified = Store.str(real, "status").equals("1");
        String id = Store.str(real, "id_code");
        String name = verified ? Store.str(real, "name") : Store.str(user, "username");
        return BackendServer.Reply.page("<div style=\"margin:16px;padding:24px;border:6px double #c9a227;"
                + "text-align:center;font-size:16px;line-height:1.8\"><h2 style=\"color:#b22222\">合格证书</h2>"
                + "<p>兹证明 <b>" + escape(name) + "</b>"
                + (verified ? "（身份证号：" + id.substring(0, 6) + "********" + id.substring(14) + "）" : "")
                + "参加 <b>" + escape(Store.str(exam, "ksname")) + "</b>，成绩 " + Store.str(passed, "ddcount")
                + " 分，考试合格，特发此证。</p><p>证书编号：ZS" + Store.str(exam, "id") + "-" + uid + "-"
                + Store.str(passed, "id") + "</p><p>发证日期：" + Store.str(passed, "addtime").split(" ")[0]
                + "</p><p>学海教育</p></div>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

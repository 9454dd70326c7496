/*
 * Stand-in for the school-education backend (the app's HTTP API): the question bank. Chapter
 * practice, wrong questions, past papers, and mock and online exams: the exam list, its questions,
 * grading a submitted exam from the stored answers, and the review of an exam with the user's picks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TikuApi {
    private TikuApi() {
    }

    static void register(BackendServer s) {
        s.route("tiku/zjkclist", r -> r.page(Store.pickAll(r.store.table("tk_courses"), "id", "title")));
        s.route("tiku/zjlxlist", r -> {
            JsonArray rows = Store.pickAll(r.store.where("tk_chapters", "kcid", r.param("kcid")), "id", "ksname");
            rows.forEach(c -> c.getAsJsonObject().addProperty("count",
                    String.valueOf(r.store.where("questions", "zjid", Store.str(c.getAsJsonObject(), "id")).size())));
            return r.page(rows);
        });
        // Starts a chapter's practice afresh; the app sends nothing and keeps no practice order here.
        s.route("Tiku/deltikpx", r -> r.ok(null));
        s.route("Tiku/zjtlist", r -> nth(r, r.store.where("questions", "zjid", r.param("zjid"))));
        // isno 1: answered right, the question leaves the user's wrong questions; else it joins them.
        s.route("tiku/ctin", r -> {
            JsonObject user = r.user();
            r.found("questions", r.param("tid"), "题目不存在");
            record(r.store, Store.str(user, "uid"), r.param("tid"), r.param("titype"), !r.param("isno").equals("1"));
            return r.ok(null);
        });
        s.route("tiku/ctlist", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject w : wrong(r)) {
                JsonObject row = Store.pick(w, "id", "addtime");
                row.addProperty("topic", Store.str(r.store.find("questions", "id", Store.str(w, "tid")), "topic"));
                rows.add(row);
            }
            return r.page(rows);
        });
        // One wrong question by its row id, with its place in the list and the ids around it.
        s.route("tiku/ctshow", r -> {
            List<JsonObject> rows = wrong(r);
            JsonObject w = r.store.find("wrong", "id", r.param("ctid"));
            int i = rows.indexOf(w);
            if (i < 0) {
                return r.fail("错题不存在");
            }
            JsonObject data = view(r.store.find("questions", "id", Store.str(w, "tid")));
            data.addProperty("addtime", Store.str(w, "addtime"));
            data.addProperty("page", i + 1);
            data.addProperty("pages", rows.size());
            data.addProperty("stid", i > 0 ? Store.str(rows.get(i - 1), "id") : "");
            data.addProperty("xtid", i + 1 < rows.size() ? Store.str(rows.get(i + 1), "id") : "");
            return r.ok(data);
        });
        s.route("tiku/ctlxlist", r -> {
            List<JsonObject> qs = new ArrayList<>();
            wrong(r).forEach(w -> qs.add(r.store.find("questions", "id", Store.str(w, "tid"))));
            return nth(r, qs);
        });
        s.route("Tiku/lnztlist", r -> r.page(Store.pickAll(r.store.table("papers"), "title", "time", "size", "file")));
        // type "1" mock exams, "2" online exams.
        s.route("mnks/mnkslist", r -> r.page(Store.pickAll(r.store.where("exams", "type", r.param("type")), "id", "ksname", "time")));
        s.route("mnks/mnkstlist", r -> {
            r.user();
            return nth(r, questions(r.store, r.found("exams", r.param("sjid"), "试卷不存在")));
        });
        // Grades text [{"id","answer","isno"}] against the options (isno is not trusted): a question
        // is right when the picked texts are exactly its correct options. An online exam's ddcount
        // is the score out of 100, a mock exam's the number right; pass compares the score with passline.
        s.route("mnks/tjks", r -> {
            String uid = Store.str(r.user(), "uid");
            JsonObject exam = r.found("exams", r.param("sjid"), "试卷不存在");
            Map<String, String> picked = new HashMap<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.param("text")).getAsJsonArray()) {
                    picked.put(Store.str(e.getAsJsonObject(), "id"), Store.str(e.getAsJsonObject(), "answer"));
                }
            } catch (RuntimeException e) {
                return r.fail("答案格式错误");
            }
            List<JsonObject> qs = questions(r.store, exam);
            JsonArray answers = new JsonArray();
            int right = 0;
            for (JsonObject q : qs) {
                String id = Store.str(q, "id"), answer = picked.getOrDefault(id, "");
                Set<String> correct = new HashSet<>();
                q.getAsJsonArray("option").forEach(o -> {
                    if (o.getAsJsonObject().get("answer").getAsInt() == 1) {
                        correct.add(Store.str(o.getAsJsonObject(), "option"));
                    }
                });
                boolean ok = correct.equals(new HashSet<>(Arrays.asList(answer.split(","))));
                right += ok ? 1 : 0;
                JsonObject a = new JsonObject();
                a.addProperty("id", id);
                a.addProperty("answer", answer);
                a.addProperty("isno", ok ? 1 : 0);
                answers.add(a);
                if (!ok) {
                    record(r.store, uid, id, "2", true);
                }
            }
            int score = qs.isEmpty() ? 0 : right * 100 / qs.size();
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("sjid", Store.str(exam, "id"));
            row.addProperty("type", Store.str(exam, "type"));
            row.addProperty("ddcount", String.valueOf(Store.str(exam, "type").equals("2") ? score : right));
            row.addProperty("ctcount", String.valueOf(qs.size() - right));
            row.addProperty("pass", score >= Integer.parseInt(Store.str(exam, "passline")) ? "1" : "0");
            row.addProperty("addtime", Store.now());
            row.add("answers", answers);
            r.store.insert("exam_results", row);
            JsonObject data = Store.pick(row, "ddcount", "ctcount", "sjid", "pass");
            data.addProperty("ksid", Store.str(row, "id"));
            return r.ok(data, "交卷成功");
        });
        // The questions of exam result ctid with the user's picks (xuanze 1); ct=1 keeps the wrong ones.
        s.route("mnks/showhg", r -> {
            JsonObject result = r.found("exam_results", r.param("ctid"), "考试记录不存在");
            List<JsonObject> qs = new ArrayList<>();
            for (JsonElement e : result.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject();
                if (r.param("ct").equals("1") && Store.str(a, "isno").equals("1")) {
                    continue;
                }
                JsonObject q = view(r.store.find("questions", "id", Store.str(a, "id")));
                List<String> picks = Arrays.asList(Store.str(a, "answer").split(","));
                q.getAsJsonArray("option").forEach(o -> o.getAsJsonObject().addProperty("xuanze",
                        picks.contains(Store.str(o.getAsJsonObject(), "option")) ? 1 : 0));
                qs.add(q);
            }
            return nth(r, qs);
        });
    }

    /** The question as the app reads it (a copy). */
    private static JsonObject view(JsonObject q) {
        return Store.pick(q, "id", "type", "topic", "option", "pic", "explain");
    }

    /** Question number "page" (from 1) of the list, with count (the list's size) beside data. */
    private static BackendServer.Reply nth(Req r, List<JsonObject> qs) {
        int page = r.intParam("page", 1);
        if (page < 1 || page > qs.size()) {
            return r.fail(qs.isEmpty() ? "暂无题目" : "没有更多题目了");
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "成功");
        o.addProperty("count", qs.size());
        o.add("data", view(qs.get(page - 1)));
        return BackendServer.Reply.json(o);
    }

    /** The user's wrong questions, newest first (code "10" for an unknown uid). */
    private static List<JsonObject> wrong(Req r) {
        return r.store.latest("wrong", Store.str(r.user(), "uid"), "addtime");
    }

    /** Keeps (wrong) or drops (right) the user's wrong-question row of the question. */
    private static void record(Store store, String uid, String tid, String titype, boolean wrong) {
        JsonObject row = null;
        for (JsonObject w : store.where("wrong", "uid", uid)) {
            row = Store.str(w, "tid").equals(tid) ? w : row;
        }
        if (!wrong) {
            if (row != null) {
                store.remove("wrong", row);
            }
            return;
        }
        if (row == null) {
            row = store.insert("wrong", new JsonObject());
            row.addProperty("uid", uid);
            row.addProperty("tid", tid);
        }
        row.addProperty("titype", titype);
        row.addProperty("addtime", Store.now());
    }

    private static List<JsonObject> questions(Store store, JsonObject exam) {
        List<JsonObject> qs = new ArrayList<>();
        exam.getAsJsonArray("tids").forEach(t -> qs.add(store.find("questions", "id", t.getAsString())));
        return qs;
    }
}

/*
 * Stand-in for the school-education backend (the app's HTTP API): one parsed request (form,
 * multipart and query fields, file parts, key/value path segments) with the helpers that build the
 * replies in the app's shape {"code","msg","data"}: "0" success, "1" failure with a Chinese message,
 * "10" session gone.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Req {
    public static final int PAGE_SIZE = 10;

    public final Store store;
    private final Map<String, String> params;
    private final Map<String, Upload> files;
    private final Map<String, String> pathParams;

    Req(Store store, Map<String, String> params, Map<String, Upload> files, Map<String, String> pathParams) {
        this.store = store;
        this.params = params;
        this.files = files;
        this.pathParams = pathParams;
    }

    /** A file part of a multipart request. */
    public static final class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A failure thrown from a handler; the server answers {"code":code,"msg":msg}. */
    public static final class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The form or query field, "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Keeps the uploaded file part and returns the name it is served under; none or empty answers code "1". */
    public String upload(String name, String missing) {
        Upload file = files.get(name);
        return file == null || file.bytes.length == 0 ? fail(missing) : store.putFile(file.filename, file.bytes);
    }

    /** A key/value segment after module/name in the path, "" when absent. */
    public String pathParam(String name) {
        String v = pathParams.get(name);
        return v == null ? "" : v;
    }

    /** The user named by the uid field; an unknown or empty uid answers code "10". */
    public JsonObject user() {
        JsonObject user = store.user(param("uid"));
        if (user == null) {
            throw new Fail("10", "登录已失效");
        }
        return user;
    }

    /** The row of the table with the id; none answers code "1" with the message. */
    public JsonObject found(String table, String id, String missing) {
        JsonObject row = store.find(table, "id", id);
        return row != null ? row : fail(missing);
    }

    public BackendServer.Reply ok(Object data) {
        return ok(data, "成功");
    }

    /** Code "0" with the message and data (a JsonElement, String, number or anything Gson writes). */
    public BackendServer.Reply ok(Object data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : BackendServer.GSON.toJsonTree(data));
        }
        return BackendServer.Reply.json(o);
    }

    /** Code "1" with the message and no data (thrown, so it fits any return type). */
    public <T> T fail(String msg) {
        throw new Fail("1", msg);
    }

    /**
     * The page named by the "page" field (from 1, 10 rows). An empty page answers code "1": the list
     * screens show their empty view on page 1 and toast the message on later pages.
     */
    public BackendServer.Reply page(Iterable<? extends JsonElement> rows) {
        int page = Math.max(1, intParam("page", 1));
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement row : rows) {
            if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE) {
                out.add(row);
            }
            i++;
        }
        return out.size() == 0 ? fail(page == 1 ? "暂无数据" : "没有更多数据了") : ok(out);
    }
}

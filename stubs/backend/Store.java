/*
 * Stand-in for the school-education backend (the app's HTTP API): the data in memory. The seed
 * (/backend/seed.json on the class path) is read into a Gson tree: "settings", "pages" and one
 * array ("table") of rows per kind of thing. New rows get ids from a counter; uploaded files and
 * SMS codes are kept beside the tree.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public final class Store {
    private JsonObject root;
    private int counter;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Store() {
        load();
    }

    /** (Re)reads the seed; uploads and SMS codes are forgotten. */
    synchronized void load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/seed.json is not on the class path");
            }
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        counter = 10000;
        files.clear();
        codes.clear();
    }

    public JsonObject root() {
        return root;
    }

    /** hid_shop (int), sksj, service_phone, online, vip_price, xxzh, indexpic, announcement, about. */
    public JsonObject settings() {
        return root.getAsJsonObject("settings");
    }

    /** The rows of a table (made empty when absent). */
    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The first row whose key equals the value; null for an empty value or no match. */
    public JsonObject find(String table, String key, String value) {
        return value == null || value.isEmpty() ? null : where(table, key, value).stream().findFirst().orElse(null);
    }

    /** The rows whose key equals the value, in table order. */
    public List<JsonObject> where(String table, String key, String value) {
        return filter(table, o -> str(o, key).equals(value));
    }

    /** The rows that pass the test, in table order. */
    public List<JsonObject> filter(String table, Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The user's rows, latest first: by the time field (descending), else latest added first. */
    public List<JsonObject> latest(String table, String uid, String time) {
        List<JsonObject> rows = where(table, "uid", uid);
        Collections.reverse(rows);
        if (time != null) {
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, time)).reversed());
        }
        return rows;
    }

    /** Adds the row at the end, giving it an id when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId());
        }
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    public String nextId() {
        return String.valueOf(++counter);
    }

    public JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    public JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** Keeps an uploaded file; returns the name it is served under (/files/NAME). */
    public String putFile(String filename, byte[] bytes) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String name = "u" + nextId() + (dot < 0 ? ".png" : filename.substring(dot).toLowerCase());
        files.put(name, bytes);
        return name;
    }

    /** An uploaded file's bytes, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** Makes a 4-digit SMS code for the phone, keeps it and prints it (the "sending"). */
    public String makeCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True if the code is the one sent to the phone; a matched code is used up. */
    public boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The field as text ("" when absent or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A copy of the object with only the keys given (those it has). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k).deepCopy());
            }
        }
        return out;
    }

    /** Copies of the rows with only the keys given. */
    public static JsonArray pickAll(Iterable<? extends JsonElement> rows, String... keys) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(pick(row.getAsJsonObject(), keys)));
        return out;
    }

    /** The current time as the seed writes times: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

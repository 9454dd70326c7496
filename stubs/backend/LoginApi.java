/*
 * Stand-in for the school-education backend (the app's HTTP API): the start path and the account.
 * Log in, SMS codes, password reset, phone change and file upload (login/*), the shop switch, the
 * trial minutes, the announcement and real-name verification.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.stream.Stream;

final class LoginApi {
    private LoginApi() {
    }

    static void register(BackendServer s) {
        s.route("login/login", r -> {
            String phone = r.param("phone").trim(), pwd = r.param("pwd");
            if (phone.isEmpty() || pwd.isEmpty()) {
                return r.fail("请输入手机号和密码");
            }
            JsonObject user = r.store.userByPhone(phone);
            if (user == null) {
                return r.fail("账号不存在");
            }
            if (!Store.str(user, "pwd").equals(pwd)) {
                return r.fail("密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return r.ok(Store.pick(user, "uid", "token", "isvip", "is_auth"), "登录成功");
        });
        // Read with JSONObject.getInt, which takes code "0" as well as the number in data.
        s.route("login/hid_shop", r -> r.ok(r.store.settings().get("hid_shop")));
        s.route("kecheng/kcsk_setting", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("sksj", Store.str(r.store.settings(), "sksj"));
            return r.ok(data);
        });
        s.route("index/ismsgto", r -> {
            r.user();
            JsonObject notice = r.store.settings().getAsJsonObject("announcement");
            return notice == null ? r.fail("暂无公告") : r.ok(Store.pick(notice, "id", "title", "miaoshu"));
        });
        s.route("login/sendcode", r -> {
            String phone = r.param("phone").trim();
            if (!phone.matches("1\\d{10}")) {
                return r.fail("请输入正确的手机号");
            }
            r.store.makeCode(phone);
            return r.ok(null, "验证码已发送");
        });
        s.route("login/repassword", r -> {
            String phone = r.param("phone").trim(), code = r.param("code").trim(), pwd = r.param("pwd");
            if (phone.isEmpty() || code.isEmpty() || pwd.isEmpty() || r.param("repwd").isEmpty()) {
                return r.fail("请填写完整信息");
            }
            if (!pwd.equals(r.param("repwd"))) {
                return r.fail("两次输入的密码不一致");
            }
            JsonObject user = r.store.userByPhone(phone);
            if (user == null) {
                return r.fail("账号不存在");
            }
            if (!r.store.useCode(phone, code)) {
                return r.fail("验证码错误");
            }
            user.addProperty("pwd", pwd);
            return r.ok(null, "密码修改成功");
        });
        s.route("login/modify_phone", r -> {
            JsonObject user = r.user();
            String phone = r.param("phone").trim(), code = r.param("code").trim();
            if (!phone.matches("1\\d{10}") || code.isEmpty()) {
                return r.fail("请输入正确的手机号和验证码");
            }
            if (phone.equals(Store.str(user, "phone"))) {
                return r.fail("新手机号与原手机号相同");
            }
            if (r.store.userByPhone(phone) != null) {
                return r.fail("该手机号已被注册");
            }
            if (!r.store.useCode(phone, code)) {
                return r.fail("验证码错误");
            }
            user.addProperty("phone", phone);
            return r.ok(null, "手机号修改成功");
        });
        s.route("login/upload", r -> r.ok(r.upload("file", "请选择文件"), "上传成功"));
        s.route("myindex/real_name_info", r -> {
            JsonObject user = r.user();
            JsonObject info = r.store.find("real_names", "uid", Store.str(user, "uid"));
            if (info == null) {
                return r.fail("尚未提交实名认证");
            }
            JsonObject data = Store.pick(info, "name", "id_code", "photo", "id_face", "id_back", "status");
            for (String k : new String[]{"photo", "id_face", "id_back"}) {
                data.addProperty(k + "_url", "/files/" + Store.str(info, k));
            }
            return r.ok(data);
        });
        // Verified at once when the ID number is valid and not verified for another user, and the
        // three photos are uploaded files; otherwise kept as rejected (status "0").
        s.route("myindex/real_name_auth", r -> {
            JsonObject user = r.user();
            String uid = Store.str(user, "uid");
            JsonObject old = r.store.find("real_names", "uid", uid);
            if (old != null && Store.str(old, "status").equals("1")) {
                return r.fail("您已实名认证过");
            }
            JsonObject info = new JsonObject();
            info.addProperty("uid", uid);
            for (String k : new String[]{"name", "id_code", "photo", "id_face", "id_back"}) {
                info.addProperty(k, r.param(k).trim());
            }
            boolean valid = !Store.str(info, "name").isEmpty() && validId(Store.str(info, "id_code"))
                    && r.store.where("real_names", "id_code", Store.str(info, "id_code")).stream()
                    .noneMatch(x -> !Store.str(x, "uid").equals(uid) && Store.str(x, "status").equals("1"))
                    && Stream.of("photo", "id_face", "id_back").allMatch(k -> r.store.file(Store.str(info, k)) != null);
            info.addProperty("status", valid ? "1" : "0");
            if (old != null) {
                r.store.remove("real_names", old);
            }
            r.store.insert("real_names", info);
            if (!valid) {
                return r.fail("实名信息有误，请重新提交");
            }
            user.addProperty("is_auth", "1");
            return r.ok(null, "认证成功");
        });
    }

    /** A mainland ID number: 17 digits, a real birth date and the GB 11643 check character. */
    static boolean validId(String id) {
        if (!id.matches("\\d{6}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }
}

// Stand-in for the app's back end: login, members, base (upload, messages, info, version), certification, driver lists.
package backend;

import static backend.Store.b;
import static backend.Store.done;
import static backend.Store.eq;
import static backend.Store.fail;
import static backend.Store.has;
import static backend.Store.i;
import static backend.Store.ok;
import static backend.Store.page;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(ReplacementServer srv) {
        Store st = srv.store;
        Map<String, String> uploaders = new HashMap<>();

        // OAuth password grant (form or JSON): grant_type=password, username, password.
        srv.on("POST", "connect/token", r -> {
            JsonObject m = st.memberByPhone(r.str("username"));
            if (!"password".equals(r.str("grant_type")) || m == null || !eq(s(m, "password"), r.str("password"))) {
                throw new ReplacementServer.HttpErr(400, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, s(m, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", 86400);
            return o;
        });
        srv.on("POST", "api/sendmsg", r -> {
            st.t("errors").add(r.body);
            System.out.println("[error report] " + r.body);
            return done(true, "已记录");
        });

        // ---- member (no auth) ----
        srv.on("GET", "member/verificationCode/*", r -> {
            String phone = r.seg[2];
            boolean known = st.memberByPhone(phone) != null;
            if ("2".equals(r.query.get("type")) && !known) return fail("该手机号未注册");
            if ("1".equals(r.query.get("type")) && known) return fail("该手机号已注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(phone, code);
            System.out.println("[sms] " + phone + " verification code " + code);
            return done(true, "验证码已发送");
        });
        srv.on("GET", "member/verification/*", r -> {
            boolean right = eq(st.codes.get(r.seg[2]), r.query.get("code"));
            return right ? done(true, "验证成功") : done(false, "请输入正确验证码");
        });
        srv.on("PUT", "member/password", r -> {
            JsonObject m = st.memberByPhone(r.str("phone"));
            if (m == null) return fail("该手机号未注册");
            if (!eq(st.codes.get(s(m, "phone")), r.str("verCode"))) return fail("验证码错误");
            String pwd = r.str("password");
            if (pwd == null || pwd.isEmpty()) return fail("请输入密码");
            m.addProperty("password", pwd);
            st.codes.remove(s(m, "phone"));
            return done(true, "修改密码成功");
        });
        srv.on("POST", "member/create", r -> {
            String phone = r.str("phone") != null ? r.str("phone") : r.str("loginName");
            String code = r.str("verCode") != null ? r.str("verCode") : r.str("code");
            int type = r.num("type", 0);
            if (phone == null || r.str("password") == null || (type != 1 && type != 2)) return fail("注册信息不完整");
            if (st.memberByPhone(phone) != null) return fail("该手机号已注册");
            if (code != null && !eq(st.codes.get(phone), code)) return fail("验证码错误");
            JsonObject m = new JsonObject();
            m.addProperty("id", st.id("M"));
            m.addProperty("phone", phone);
            m.addProperty("password", r.str("password"));
            m.addProperty("type", type);
            m.addProperty("isLeader", false);
            m.addProperty("roleId", String.valueOf(type));
            JsonObject rec = new JsonObject();
            rec.addProperty("auditStatus", 1);
            if (type == 1) {
                rec.addProperty("id", st.id("C"));
                rec.addProperty("companyName", r.str("name"));
                st.t("companies").add(rec);
                m.addProperty("companyId", s(rec, "id"));
            } else {
                rec.addProperty("id", st.id("D"));
                rec.addProperty("driverTel", phone);
                rec.addProperty("driverName", r.str("name"));
                st.t("drivers").add(rec);
                m.addProperty("driverId", s(rec, "id"));
            }
            st.t("members").add(m);
            st.codes.remove(phone);
            return done(true, "注册成功");
        });
        srv.on("GET", "member/*", r -> st.memberByPhone(r.seg[1]) != null ? done(true, "用户已注册") : done(false, "用户未注册"));

        // ---- base ----
        srv.on("POST", "base/newuploadImage", r -> {
            if (r.files.isEmpty()) return fail("请选择图片");
            String field = r.files.containsKey("fileTmp") ? "fileTmp" : r.files.keySet().iterator().next();
            String name = r.fileNames.get(field);
            String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            String key = "img" + UUID.randomUUID().toString().replace("-", "") + ext;
            st.files.put(key, r.files.get(field));
            if (r.caller != null) uploaders.put(key, s(r.caller, "id"));
            JsonObject data = new JsonObject();
            data.addProperty("savekey", key);
            data.addProperty("showurl", st.url(key));
            return ok(data);
        });
        srv.on("GET", "base/message/*", r -> {
            String phone = r.seg[2];
            JsonObject me = r.me();
            if (!eq(s(me, "phone"), phone)) return fail("无权查看该用户的消息");
            String type = r.query.get("type");
            JsonArray out = new JsonArray();
            List<JsonObject> list = st.where("messages", m -> eq(s(m, "phone"), phone) && (type == null || type.equals(s(m, "type"))));
            for (int k = list.size() - 1; k >= 0; k--) out.add(list.get(k));
            return ok(out);
        });
        srv.on("POST", "base/remove/*", r -> {
            String id = s(r.body, "id");
            for (JsonObject m : st.where("messages", m -> eq(s(m, "phone"), r.seg[2]))) {
                boolean same = id != null ? id.equals(s(m, "id"))
                        : eq(s(m, "title"), s(r.body, "title")) && eq(s(m, "time"), s(r.body, "time"))
                        && i(m, "jumpType") == i(r.body, "jumpType");
                if (same) {
                    m.addProperty("hasRead", true);
                    return done(true, "已读");
                }
            }
            return fail("消息不存在");
        });
        srv.on("GET", "base/info", r -> ok(info(st, r.me())));
        srv.on("GET", "base/appVersion", r -> ok(version(st)));
        srv.on("GET", "base/appVersion/*", r -> ok(version(st)));

        // ---- company certification ----
        srv.on("GET", "company/*", r -> {
            r.me();
            JsonObject c = st.get("companies", r.seg[1]);
            if (c == null) return fail("企业信息不存在");
            JsonObject v = c.deepCopy();
            v.add("fileInfos", st.fileViews(c.getAsJsonArray("fileInfos"), "fileUrl"));
            return ok(v);
        });
        srv.on("POST", "company/submit", r -> {
            JsonObject me = r.me();
            JsonObject c = st.get("companies", s(r.body, "id"));
            if (c == null || !eq(s(c, "id"), s(me, "companyId"))) return fail("企业信息不存在");
            if (i(c, "auditStatus") == 2) return fail("认证信息审核中，请勿重复提交");
            for (String k : new String[]{"companyName", "creditCode", "companyAddress", "companyType", "foundedDate",
                    "manageStatus", "legalPerson", "legalIDCard", "linkmanName", "linkmanTel"}) {
                if (r.body.has(k)) c.add(k, r.body.get(k));
            }
            JsonArray files = new JsonArray();
            if (r.body.has("fileInfos")) for (JsonElement e : r.body.getAsJsonArray("fileInfos")) {
                if (s(e.getAsJsonObject(), "fileUrl") != null) files.add(e);
            }
            c.add("fileInfos", files);
            c.addProperty("auditStatus", 2);
            c.remove("auditMessage");
            c.addProperty("updateById", s(me, "id"));
            st.message(s(me, "phone"), 2, "审核结果", "企业认证资料已提交，请等待审核", 6, s(c, "id"));
            return done(true, "认证信息已提交成功，请等待审核通过");
        });
        srv.on("GET", "businesses/organizations/name", r -> {
            String name = r.query.get("name");
            JsonArray out = new JsonArray();
            for (JsonObject o : st.where("organizations", o -> has(s(o, "name"), name))) out.add(o);
            return ok(out);
        });
        srv.on("GET", "businesses/organizations/out", r -> {
            String name = r.query.get("name");
            JsonArray out = new JsonArray();
            for (JsonObject o : st.where("organizations", o -> eq(s(o, "name"), name))) out.add(o);
            return out.size() == 0 ? fail("未查询到该企业的工商信息") : ok(out);
        });
        srv.on("POST", "businesses/organizations/*", r -> {
            JsonObject me = r.me();
            JsonObject o = st.get("organizations", r.seg[2]);
            if (o == null) return fail("企业不存在");
            JsonObject c = st.get("companies", s(me, "companyId"));
            if (c != null) c.addProperty("organizationId", s(o, "id"));
            return done(true, "保存成功");
        });

        // ---- driver certification ----
        srv.on("POST", "driver/authDriver", r -> {
            JsonObject me = r.me();
            JsonObject d = st.driverOf(me);
            if (d == null || !eq(s(d, "driverTel"), r.str("driverTel"))) return fail("司机信息不存在");
            if (i(d, "auditStatus") == 2) return fail("认证信息审核中，请勿重复提交");
            for (String k : new String[]{"driverName", "driverIDCard", "driverNation", "driverBirth", "driverAddress",
                    "cardIssuedBy", "cardBeginDate", "cardEndDate", "licenseNum", "licenseIssuedBy", "licenseBeginDate",
                    "licenseTermDate", "permitNum", "qualifyNum", "qualifyType"}) {
                if (r.body.has(k)) d.add(k, r.body.get(k));
            }
            String idCard = r.str("driverIDCard");
            if (idCard != null && !st.where("drivers", o -> eq(s(o, "driverIDCard"), idCard) && o != d).isEmpty()) {
                return fail("该身份证号已被认证");
            }
            d.addProperty("driverSex", r.num("driverSex", 0));
            d.addProperty("allowCarModel", r.num("allowCarModel", 0));
            d.addProperty("addType", r.num("addType", 2));
            JsonArray files = new JsonArray();
            for (String k : new String[]{"fileInfos", "notFileInfos"}) {
                if (r.body.has(k) && r.body.get(k).isJsonArray()) for (JsonElement e : r.body.getAsJsonArray(k)) {
                    JsonObject f = e.getAsJsonObject();
                    if (s(f, "url") == null) continue;
                    JsonObject g = new JsonObject();
                    g.addProperty("fileType", i(f, "fileType"));
                    g.addProperty("url", s(f, "url"));
                    files.add(g);
                }
            }
            d.add("fileInfos", files);
            d.addProperty("auditStatus", 2);
            d.remove("auditMessage");
            st.message(s(me, "phone"), 2, "审核结果", "司机认证资料已提交，请等待审核", 6, s(d, "id"));
            return done(true, "提交成功");
        });
        srv.on("GET", "driver/getDriverInfo", r -> {
            r.me();
            String tel = r.query.get("tel");
            List<JsonObject> found = st.where("drivers", d -> eq(s(d, "driverTel"), tel));
            if (found.isEmpty()) return fail("未查询到司机信息");
            JsonObject d = found.get(0);
            JsonObject v = d.deepCopy();
            v.add("fileInfos", st.fileViews(d.getAsJsonArray("fileInfos"), "url"));
            JsonObject m = st.memberByPhone(tel);
            v.addProperty("membershipId", s(m, "id"));
            return ok(v);
        });
        // ID-card OCR (ocr.example, no token): the card of the member who uploaded this photo, as his driver record holds it.
        srv.on("POST", "api/v1/idcardocr/getInfo", r -> {
            String uploader = null;
            for (Map.Entry<String, byte[]> f : st.files.entrySet()) {
                if (Arrays.equals(f.getValue(), r.files.get("file"))) uploader = uploaders.get(f.getKey());
            }
            JsonObject d = st.driverOf(r.caller != null ? r.caller : st.get("members", uploader));
            boolean face = !"back".equals(r.str("side"));
            if (s(d, face ? "driverIDCard" : "cardEndDate") == null) return fail("未能识别身份证信息");
            JsonObject o = new JsonObject();
            for (String k : face ? new String[]{"driverIDCard", "driverName", "driverNation", "driverBirth", "driverAddress"}
                    : new String[]{"cardIssuedBy", "cardBeginDate", "cardEndDate"}) {
                if (d.has(k)) o.add(k, d.get(k));
            }
            if (face) o.addProperty("driverSex", i(d, "driverSex") == 1 ? "男" : i(d, "driverSex") == 2 ? "女" : "");
            return ok(o);
        });
        srv.on("GET", "driver/checkIdCard", r -> checkIdCard(st, r));
        srv.on("POST", "driver/checkIdCard", r -> checkIdCard(st, r));

        // ---- driver lists for the choose-driver dialog ----
        srv.on("POST", "app/driver/companyDrivers", r -> {
            JsonObject me = r.me();
            String companyId = st.companyIdOf(me);
            String name = r.str("driverName");
            return page(rows(st, st.where("drivers", d -> (companyId != null && eq(s(d, "companyId"), companyId)
                    || eq(s(d, "id"), s(me, "driverId"))) && has(s(d, "driverName"), name))), r);
        });
        srv.on("POST", "app/driver/leaderDrivers", r -> {
            JsonObject me = r.me();
            List<String> team = st.team(me);
            String name = r.str("driverName");
            return page(rows(st, st.where("drivers", d -> team.contains(s(d, "id")) && has(s(d, "driverName"), name))), r);
        });
    }

    private static List<JsonObject> rows(Store st, List<JsonObject> drivers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : drivers) out.add(st.driverRow(d));
        return out;
    }

    private static JsonObject checkIdCard(Store st, ReplacementServer.Req r) {
        JsonObject me = r.me();
        String card = r.str("idCard") != null ? r.str("idCard") : r.str("driverIDCard");
        if (card == null || card.isEmpty()) return fail("请输入身份证号");
        boolean used = !st.where("drivers", d -> eq(s(d, "driverIDCard"), card) && !eq(s(d, "id"), s(me, "driverId"))).isEmpty();
        return used ? done(false, "该身份证号已被认证") : done(true, "身份证号可用");
    }

    /** What the login screen stores: the preference keys and the authority object (pref "data"). */
    static JsonObject info(Store st, JsonObject m) {
        JsonObject d = st.driverOf(m);
        String companyId = st.companyIdOf(m);
        JsonObject c = st.get("companies", companyId);
        JsonObject a = new JsonObject();
        a.addProperty("auditStatus", st.auditStatusOf(m));
        a.addProperty("companyId", companyId);
        a.addProperty("companyName", s(c, "companyName"));
        a.addProperty("id", s(m, "id"));
        a.addProperty("loginName", s(m, "phone"));
        a.addProperty("roleId", s(m, "roleId"));
        a.addProperty("type", i(m, "type"));
        JsonObject v = a.deepCopy();
        v.addProperty("name", s(m, "phone"));
        v.addProperty("isLeader", b(m, "isLeader"));
        v.addProperty("driverId", s(d, "id"));
        v.addProperty("driverName", s(d, "driverName"));
        v.add("authority", a);
        return v;
    }

    private static JsonObject version(Store st) {
        JsonObject v = st.appVersion.deepCopy();
        v.addProperty("downloadUrl", st.url(s(v, "downloadUrl")));
        return v;
    }
}

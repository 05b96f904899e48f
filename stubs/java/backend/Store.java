// Stand-in for the app's back end: the in-memory records, read from the data file, and the views the app reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

class Store {
    static final String ROLE_CHANGED = "账户角色已变更，请重新登录";
    final String base;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject appVersion;
    private int seq = 1000;

    Store(String dataFile, String base) {
        this.base = base;
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String t : new String[]{"members", "companies", "drivers", "cars", "supplies", "dispatches", "waybills",
                "appraisals", "messages", "organizations", "errors"}) {
            List<JsonObject> list = new ArrayList<>();
            if (root.has(t)) for (JsonElement e : root.getAsJsonArray(t)) list.add(e.getAsJsonObject());
            tables.put(t, list);
        }
        appVersion = root.getAsJsonObject("appVersion");
        for (JsonObject c : t("cars")) if (!c.has("driverIds")) c.add("driverIds", new JsonArray());
        // A waybill in the file names its dispatch; the rest is filled in as a confirm would.
        List<JsonObject> seeded = new ArrayList<>(t("waybills"));
        t("waybills").clear();
        for (JsonObject w : seeded) {
            JsonObject full = newWaybill(get("dispatches", s(w, "dispatchId")));
            for (Map.Entry<String, JsonElement> e : w.entrySet()) full.add(e.getKey(), e.getValue());
            get("dispatches", s(w, "dispatchId")).addProperty("waybillId", s(full, "id"));
        }
    }

    // ---- field helpers ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    static boolean has(String s, String part) {
        return part == null || part.isEmpty() || (s != null && s.contains(part));
    }

    List<JsonObject> t(String table) {
        return tables.get(table);
    }

    JsonObject get(String table, String id) {
        if (id == null) return null;
        for (JsonObject o : t(table)) if (id.equals(s(o, "id"))) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A display URL for a stored upload key; a full URL is kept as it is. */
    String url(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) return key;
        return base + "/files/" + key;
    }

    // ---- envelopes ----
    static JsonObject env(boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return env(true, "操作成功", data);
    }

    static JsonObject done(boolean data, String message) {
        JsonObject o = env(true, message, null);
        o.addProperty("data", data);
        return o;
    }

    static JsonObject fail(String message) {
        return env(false, message, null);
    }

    static JsonObject page(List<JsonObject> all, ReplacementServer.Req r) {
        int index = Math.max(1, r.num("pageIndex", 1));
        int size = Math.max(1, r.num("pageSize", 20));
        JsonArray records = new JsonArray();
        for (int k = (index - 1) * size; k < Math.min(all.size(), index * size); k++) records.add(all.get(k));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("current", index);
        p.addProperty("size", size);
        return ok(p);
    }

    // ---- people ----
    JsonObject driverOf(JsonObject member) {
        return get("drivers", s(member, "driverId"));
    }

    String companyIdOf(JsonObject member) {
        return i(member, "type") == 1 ? s(member, "companyId") : s(driverOf(member), "companyId");
    }

    int auditStatusOf(JsonObject member) {
        JsonObject o = i(member, "type") == 1 ? get("companies", s(member, "companyId")) : driverOf(member);
        return o == null ? 1 : i(o, "auditStatus");
    }

    boolean isLeader(JsonObject member) {
        return i(member, "type") == 2 && b(member, "isLeader");
    }

    /** The drivers a leader answers for: his team and himself. */
    List<String> team(JsonObject member) {
        List<String> ids = new ArrayList<>();
        String me = s(member, "driverId");
        ids.add(me);
        if (isLeader(member)) for (JsonObject d : where("drivers", d -> eq(s(d, "leaderId"), me))) ids.add(s(d, "id"));
        return ids;
    }

    JsonObject memberByPhone(String phone) {
        for (JsonObject m : t("members")) if (eq(s(m, "phone"), phone)) return m;
        return null;
    }

    /** True when the authority the app sent no longer matches the member's role. */
    boolean roleChanged(JsonObject member, ReplacementServer.Req r) {
        JsonObject a = r.body.has("authority") && r.body.get("authority").isJsonObject() ? r.body.getAsJsonObject("authority") : null;
        if (a == null) return false;
        return (a.has("type") && i(a, "type") != i(member, "type")) || (a.has("roleId") && !eq(s(a, "roleId"), s(member, "roleId")));
    }

    void message(String phone, int type, String title, String content, int jumpType, String businessId) {
        if (phone == null) return;
        JsonObject m = new JsonObject();
        m.addProperty("id", id("MSG"));
        m.addProperty("phone", phone);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", now());
        m.addProperty("jumpType", jumpType);
        m.addProperty("businessId", businessId);
        m.addProperty("hasRead", false);
        t("messages").add(m);
    }

    void messageCompany(String companyId, String title, String content, int jumpType, String businessId) {
        for (JsonObject m : where("members", m -> i(m, "type") == 1 && eq(s(m, "companyId"), companyId))) {
            message(s(m, "phone"), 1, title, content, jumpType, businessId);
        }
    }

    JsonObject driverRow(JsonObject d) {
        JsonObject v = new JsonObject();
        v.addProperty("id", s(d, "id"));
        v.addProperty("driverId", s(d, "id"));
        v.addProperty("driverName", s(d, "driverName"));
        v.addProperty("driverTel", s(d, "driverTel"));
        v.addProperty("auditStatus", i(d, "auditStatus"));
        return v;
    }

    /** The files of a record with their stored keys turned into display URLs under urlKey. */
    JsonArray fileViews(JsonArray files, String urlKey) {
        JsonArray out = new JsonArray();
        if (files == null) return out;
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            String key = s(f, urlKey);
            if (key == null || key.isEmpty()) continue;
            f.addProperty("savekey", key);
            f.addProperty(urlKey, url(key));
            out.add(f);
        }
        return out;
    }

    // ---- cars ----
    static boolean related(JsonObject car, String driverId) {
        if (driverId == null) return false;
        if (eq(s(car, "ownerId"), driverId) || eq(s(car, "mainDriverId"), driverId)) return true;
        JsonArray ids = car.getAsJsonArray("driverIds");
        if (ids != null) for (JsonElement e : ids) if (driverId.equals(e.getAsString())) return true;
        return false;
    }

    JsonObject carView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("driverIds");
        if (s(c, "businessId") == null) v.addProperty("businessId", ""); // no company: the app posts it back on delete
        JsonObject main = get("drivers", s(c, "mainDriverId"));
        if (main != null) {
            v.addProperty("mainDriverName", s(main, "driverName"));
            v.addProperty("mainDriverTel", s(main, "driverTel"));
            v.addProperty("mainDriverAuditStatus", i(main, "auditStatus"));
        }
        JsonObject owner = get("drivers", s(c, "ownerId"));
        if (owner != null) {
            v.addProperty("ownerName", s(owner, "driverName"));
            v.addProperty("ownerTel", s(owner, "driverTel"));
        }
        v.add("requiredFileList", fileViews(c.getAsJsonArray("requiredFileList"), "fileUrl"));
        return v;
    }

    // ---- supplies, dispatches, waybills ----
    boolean revoked(JsonObject dispatch) {
        return i(get("waybills", s(dispatch, "waybillId")), "waybillStatus") == 3;
    }

    JsonObject supplyView(JsonObject s) {
        double already = 0, pending = 0;
        // A leader's dispatch counts through its children; what he has not passed on counts as his.
        for (JsonObject p : where("dispatches", p -> eq(s(p, "goodsId"), s(s, "id")))) {
            double amount = left(p);
            int st = i(p, "dispatchStatus");
            if (st == 0 || st == 1) pending += amount;
            else if ((st == 2 || st == 4) && !revoked(p)) already += amount;
        }
        double left = d(s, "totalAmount") - already - pending;
        int status = i(s, "goodStatus");
        if (status != 3) {
            boolean open = !where("waybills", w -> eq(s(w, "goodsId"), s(s, "id")) && i(w, "waybillStatus") < 5
                    && i(w, "waybillStatus") != 3).isEmpty();
            if (already + pending == 0) status = 0;
            else if (left > 0) status = 1;
            else status = pending == 0 && !open ? 4 : 2;
        }
        JsonObject v = s.deepCopy();
        v.addProperty("alreadyAmount", already);
        v.addProperty("unConfirmAmount", pending);
        v.addProperty("leftAmount", left);
        v.addProperty("goodStatus", status);
        return v;
    }

    /** A dispatch as the app reads it: the supply's fields plus the dispatch, car and driver. */
    JsonObject dispatchView(JsonObject p) {
        JsonObject v = supplyView(get("supplies", s(p, "goodsId")));
        for (Map.Entry<String, JsonElement> e : p.entrySet()) v.add(e.getKey(), e.getValue());
        JsonObject d = get("drivers", s(p, "driverId"));
        v.addProperty("driverName", s(d, "driverName"));
        v.addProperty("driverTel", s(d, "driverTel"));
        v.addProperty("driverStatus", d == null ? 1 : i(d, "auditStatus"));
        JsonObject c = get("cars", s(p, "carId"));
        v.addProperty("plateNumber", s(c, "plateNumber"));
        v.addProperty("carStatus", c == null ? 1 : i(c, "auditStatus"));
        double left = left(p);
        v.addProperty("alreadyAmount", d(p, "dispatchAmount") - left);
        v.addProperty("leftAmount", left);
        return v;
    }

    /** A dispatch's amount less what its leader has passed on to his team (children not refused). */
    double left(JsonObject p) {
        double amount = d(p, "dispatchAmount");
        for (JsonObject ch : where("dispatches", ch -> eq(s(ch, "parentId"), s(p, "id")) && i(ch, "dispatchStatus") != 3)) {
            amount -= d(ch, "dispatchAmount");
        }
        return amount;
    }

    JsonObject newDispatch(JsonObject supply, String parentId, int type, String carId, String driverId, double amount, String by) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id("P"));
        p.addProperty("dispatchNum", number("DD"));
        p.addProperty("goodsId", s(supply, "id"));
        if (parentId != null) p.addProperty("parentId", parentId);
        p.addProperty("dispatchType", type);
        p.addProperty("dispatchStatus", 0);
        p.addProperty("carId", carId);
        p.addProperty("driverId", driverId);
        p.addProperty("dispatchAmount", amount);
        p.addProperty("dispatchById", by);
        p.addProperty("dispatchTime", now());
        t("dispatches").add(p);
        return p;
    }

    /** Accepts a pending dispatch: it becomes 已确认 and its waybill (待装车) is made. */
    JsonObject accept(JsonObject p) {
        p.addProperty("dispatchStatus", 2);
        JsonObject w = newWaybill(p);
        p.addProperty("waybillId", s(w, "id"));
        JsonObject d = get("drivers", s(p, "driverId"));
        message(s(d, "driverTel"), 1, "运单已生成", "运单" + s(w, "waybillNum") + "待装车", 3, s(w, "id"));
        return w;
    }

    JsonObject newWaybill(JsonObject p) {
        JsonObject s = get("supplies", s(p, "goodsId"));
        JsonObject w = new JsonObject();
        w.addProperty("id", id("W"));
        w.addProperty("waybillNum", number("YD"));
        for (String k : new String[]{"companyId", "companyName", "goodsNum", "tradeMode", "loadName", "loadTel", "unloadName",
                "unloadTel", "unloadCreditCode", "loadProName", "loadCityName", "loadDistName", "loadAddress", "unLoadProName",
                "unLoadCityName", "goodsName", "goodsTypeName", "amountUnitName", "transFee"}) {
            if (s.has(k)) w.add(k, s.get(k));
        }
        w.addProperty("unLoadDistName", s(s, "unloadDistName"));
        w.addProperty("unLoadAddress", s(s, "unloadAddress"));
        w.addProperty("companyTel", s(get("companies", s(s, "companyId")), "linkmanTel"));
        w.addProperty("goodsId", s(s, "id"));
        w.addProperty("dispatchId", s(p, "id"));
        double amount = left(p);
        w.addProperty("totalAmount", amount);
        w.addProperty("driverFee", d(s, "transFee") * amount);
        w.addProperty("serviceFee", 0);
        w.addProperty("platformFee", 0);
        w.addProperty("feeMethod", 3);
        w.addProperty("waybillStatus", 1);
        w.addProperty("checkResult", 0);
        w.addProperty("appScore", 0);
        w.addProperty("createdAt", now());
        assign(w, get("cars", s(p, "carId")), get("drivers", s(p, "driverId")));
        t("waybills").add(w);
        return w;
    }

    static void assign(JsonObject w, JsonObject car, JsonObject driver) {
        w.addProperty("carId", s(car, "id"));
        w.addProperty("plateNumber", s(car, "plateNumber"));
        w.addProperty("driverId", s(driver, "id"));
        w.addProperty("driverName", s(driver, "driverName"));
        w.addProperty("driverTel", s(driver, "driverTel"));
    }

    JsonObject waybillView(JsonObject w) {
        JsonObject v = w.deepCopy();
        JsonObject c = get("cars", s(w, "carId"));
        v.addProperty("carStatus", c == null ? 1 : i(c, "auditStatus"));
        JsonObject d = get("drivers", s(w, "driverId"));
        v.addProperty("driverStatus", d == null ? 1 : i(d, "auditStatus"));
        for (String k : new String[]{"loadUrl", "unLoadUrl"}) {
            JsonArray urls = new JsonArray();
            if (w.has(k)) for (JsonElement e : w.getAsJsonArray(k)) urls.add(url(e.getAsString()));
            v.add(k, urls);
        }
        v.addProperty("myLoadAddress", join(w, "loadProName", "loadCityName", "loadDistName", "loadAddress"));
        v.addProperty("myUnloadAddress", join(w, "unLoadProName", "unLoadCityName", "unLoadDistName", "unLoadAddress"));
        return v;
    }

    private static String join(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) if (s(o, k) != null) sb.append(s(o, k));
        return sb.toString();
    }

    /** Whether member may see or act on this waybill: his company's, his own, or his team's. */
    boolean mayTouch(JsonObject member, JsonObject w) {
        if (i(member, "type") == 1) return eq(s(w, "companyId"), s(member, "companyId"));
        return team(member).contains(s(w, "driverId"));
    }
}

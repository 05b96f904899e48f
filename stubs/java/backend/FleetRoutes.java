// Stand-in for the app's back end: cars (lists, details, register, edit, attach, delete, plate check).
package backend;

import static backend.Store.d;
import static backend.Store.done;
import static backend.Store.eq;
import static backend.Store.fail;
import static backend.Store.has;
import static backend.Store.i;
import static backend.Store.ok;
import static backend.Store.page;
import static backend.Store.related;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FleetRoutes {
    static void register(ReplacementServer srv) {
        Store st = srv.store;

        srv.on("POST", "app/car/select", r -> {
            String plate = r.str("plateNumber");
            return page(views(st, st.where("cars", c -> visible(st, r.me(), c) && has(s(c, "plateNumber"), plate))), r);
        });
        srv.on("POST", "app/car/page", r -> {
            Integer status = r.str("auditStatus") == null ? null : r.num("auditStatus", 0);
            String plate = r.str("plateNumber");
            String driver = r.str("mainDriverName");
            return page(views(st, st.where("cars", c -> visible(st, r.me(), c) && has(s(c, "plateNumber"), plate)
                    && (status == null || i(c, "auditStatus") == status)
                    && has(s(st.get("drivers", s(c, "mainDriverId")), "driverName"), driver))), r);
        });
        srv.on("POST", "app/car/register", r -> {
            JsonObject me = r.me();
            if (st.driverOf(me) == null) return fail("请先完成司机注册");
            String plate = r.str("plateNumber");
            if (plate == null || plate.isEmpty()) return fail("请填写车牌号");
            if (!st.where("cars", c -> eq(s(c, "plateNumber"), plate)).isEmpty()) return fail("该车辆已注册");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.id("K"));
            c.addProperty("plateNumber", plate);
            c.addProperty("ownerId", s(me, "driverId"));
            c.addProperty("ownerSource", r.num("ownerSource", 2));
            c.addProperty("mainDriverId", r.str("mainDriverId") != null ? r.str("mainDriverId") : s(me, "driverId"));
            c.addProperty("businessId", st.companyIdOf(me));
            c.add("driverIds", new JsonArray());
            fill(c, r);
            st.t("cars").add(c);
            return done(true, "提交成功");
        });
        srv.on("POST", "app/car/related", r -> {
            JsonObject me = r.me();
            String driverId = s(me, "driverId");
            JsonObject c = st.get("cars", r.str("carId"));
            if (c == null) return fail("车辆不存在");
            if (driverId == null) return fail("请先完成司机注册");
            if (related(c, driverId)) return fail("您已添加过该车辆");
            c.getAsJsonArray("driverIds").add(driverId);
            st.message(s(me, "phone"), 2, "车辆挂靠", "已添加车辆" + s(c, "plateNumber"), 7, s(c, "id"));
            return done(true, "添加成功");
        });
        srv.on("POST", "app/car/delete", r -> {
            JsonObject me = r.me();
            JsonObject c = st.get("cars", r.str("carId"));
            if (c == null || !visible(st, me, c)) return fail("车辆不存在");
            String driverId = s(me, "driverId");
            if (i(me, "type") == 1) {
                c.remove("businessId");
            } else if (eq(s(c, "ownerId"), driverId)) {
                st.t("cars").remove(c);
            } else {
                JsonArray left = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("driverIds")) if (!e.getAsString().equals(driverId)) left.add(e);
                c.add("driverIds", left);
                if (eq(s(c, "mainDriverId"), driverId)) c.remove("mainDriverId");
            }
            return done(true, "删除成功");
        });
        srv.on("POST", "app/car/verification", r -> {
            r.me();
            String plate = r.str("plateNumber");
            List<JsonObject> found = st.where("cars", c -> eq(s(c, "plateNumber"), plate));
            JsonObject v = new JsonObject();
            v.addProperty("exist", !found.isEmpty());
            if (!found.isEmpty()) v.add("carInformation", st.carView(found.get(0)));
            return ok(v);
        });
        srv.on("GET", "app/car/*", r -> {
            r.me();
            JsonObject c = st.get("cars", r.seg[2]);
            return c == null ? fail("车辆不存在") : ok(st.carView(c));
        });
        srv.on("POST", "app/car/*", r -> {
            JsonObject me = r.me();
            JsonObject c = st.get("cars", r.seg[2]);
            if (c == null) return fail("车辆不存在");
            if (!eq(s(c, "ownerId"), s(me, "driverId"))) return fail("只有车主可以修改车辆信息");
            if (i(c, "auditStatus") == 2) return fail("车辆审核中，暂不能修改");
            if (r.str("mainDriverId") != null) c.addProperty("mainDriverId", r.str("mainDriverId"));
            fill(c, r);
            return done(true, "提交成功");
        });
    }

    /** Register/edit fields; the car goes back to 审核中. */
    private static void fill(JsonObject c, ReplacementServer.Req r) {
        for (String k : new String[]{"transportNum", "transportTermDate", "driveFileNum", "energyType"}) {
            if (r.body.has(k)) c.add(k, r.body.get(k));
        }
        for (String k : new String[]{"totalWeight", "loadWeight", "carLength", "carWidth", "carHeight"}) {
            c.addProperty(k, d(r.body, k));
        }
        if (r.body.has("plateColor")) c.addProperty("plateColor", i(r.body, "plateColor"));
        JsonArray files = new JsonArray();
        if (r.body.has("requiredFileList")) for (JsonElement e : r.body.getAsJsonArray("requiredFileList")) {
            JsonObject f = e.getAsJsonObject();
            if (s(f, "fileUrl") == null || s(f, "fileUrl").isEmpty()) continue;
            JsonObject g = new JsonObject();
            g.addProperty("fileType", i(f, "fileType"));
            g.addProperty("fileUrl", s(f, "fileUrl"));
            files.add(g);
        }
        c.add("requiredFileList", files);
        c.addProperty("auditStatus", 2);
        c.remove("auditMessage");
    }

    /** A company sees its cars, a leader his team's, a driver the cars he owns, drives or added. */
    static boolean visible(Store st, JsonObject me, JsonObject car) {
        if (i(me, "type") == 1) return eq(s(car, "businessId"), s(me, "companyId"));
        for (String driverId : st.team(me)) if (related(car, driverId)) return true;
        return false;
    }

    private static List<JsonObject> views(Store st, List<JsonObject> cars) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cars) out.add(st.carView(c));
        return out;
    }
}

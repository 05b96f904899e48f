// Stand-in for the app's back end: supplies, grabs, dispatches, waybills and appraisals.
package backend;

import static backend.Store.d;
import static backend.Store.done;
import static backend.Store.eq;
import static backend.Store.fail;
import static backend.Store.has;
import static backend.Store.i;
import static backend.Store.ok;
import static backend.Store.page;
import static backend.Store.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FreightRoutes {
    static void register(ReplacementServer srv) {
        Store st = srv.store;

        // ---- supplies ----
        srv.on("POST", "app/supply/page", r -> {
            JsonObject me = r.me();
            String filter = r.str("goodStatus");
            String num = r.str("goodsNum");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : st.t("supplies")) {
                JsonObject v = st.supplyView(s);
                int gs = i(v, "goodStatus");
                boolean show;
                if ("3".equals(filter)) show = grabbable(v);
                else if (i(me, "type") != 1 || !eq(s(s, "companyId"), s(me, "companyId"))) show = false;
                else if ("1".equals(filter)) show = gs <= 1;
                else if ("2".equals(filter)) show = gs >= 2;
                else show = true;
                if (show && has(s(v, "goodsNum"), num)) out.add(v);
            }
            Collections.reverse(out);
            return page(out, r);
        });
        srv.on("GET", "app/supply/detail/*", r -> {
            r.me();
            JsonObject s = st.get("supplies", r.seg[3]);
            if (s != null) return ok(st.supplyView(s));
            JsonObject p = st.get("dispatches", r.seg[3]);
            return p == null ? fail("货源不存在") : ok(st.dispatchView(p));
        });
        srv.on("POST", "app/supply/exist", r -> {
            r.me();
            JsonObject s = st.get("supplies", r.str("id"));
            if (s == null) return fail("货源不存在");
            JsonObject v = st.supplyView(s);
            if (i(v, "goodStatus") == 3) return fail("该货源已撤单");
            if (!grabbable(v)) return fail("该货源已被抢完");
            JsonObject o = ok(null);
            o.add("data", v.get("leftAmount"));
            return o;
        });
        srv.on("POST", "app/supply/grab", r -> {
            JsonObject me = r.me();
            if (st.roleChanged(me, r) || i(me, "type") != 2) return fail(Store.ROLE_CHANGED);
            JsonObject driver = st.driverOf(me);
            if (driver == null || i(driver, "auditStatus") != 3) return fail("请先完成司机认证");
            JsonObject car = st.get("cars", r.str("carId"));
            if (car == null || !Store.related(car, s(driver, "id"))) return fail("请选择车辆");
            if (i(car, "auditStatus") != 3) return fail("该车辆未认证，不能抢单");
            JsonObject s = st.get("supplies", r.str("id"));
            if (s == null) return fail("货源不存在");
            JsonObject v = st.supplyView(s);
            double amount = r.num("times", 0) * (double) Math.max(1, r.num("each", 1));
            if (r.num("times", 0) <= 0) return fail("趟次设置错误");
            if (!grabbable(v) || amount > Store.d(v, "leftAmount")) return done(false, "手速慢了，货源被别人抢去啦");
            JsonObject p = st.newDispatch(s, null, 2, s(car, "id"), s(driver, "id"), amount, s(me, "id"));
            p.addProperty("times", r.num("times", 0));
            p.addProperty("each", r.num("each", 0));
            st.messageCompany(s(s, "companyId"), "司机抢单", s(driver, "driverName") + "抢了货源" + s(s, "goodsNum") + "，请确认", 2, s(s, "id"));
            return done(true, "抢单完成，请等待货主确认");
        });
        srv.on("POST", "app/supply/dispatch", r -> {
            JsonObject me = r.me();
            JsonObject s = st.get("supplies", r.str("id"));
            if (s == null || i(me, "type") != 1 || !eq(s(s, "companyId"), s(me, "companyId"))) return fail("货源不存在");
            JsonObject v = st.supplyView(s);
            if (i(v, "goodStatus") >= 3) return fail("该货源已结束，不能调度");
            if (!r.body.has("dispatchInfos") || r.body.getAsJsonArray("dispatchInfos").size() == 0) return fail("请至少选择一辆车");
            double sum = 0;
            for (JsonElement e : r.body.getAsJsonArray("dispatchInfos")) {
                JsonObject info = e.getAsJsonObject();
                JsonObject car = st.get("cars", s(info, "carId"));
                if (car == null || !FleetRoutes.visible(st, me, car)) return fail("车辆不存在");
                if (st.get("drivers", s(info, "driverId")) == null) return fail("有未添加主驾驶司机的车辆，请添加");
                sum += d(info, "each") * d(info, "times");
            }
            if (sum <= 0) return fail("趟次最少为1趟");
            if (sum > d(v, "leftAmount")) return fail("调度量超过待调度量，请减少部分调度量");
            for (JsonElement e : r.body.getAsJsonArray("dispatchInfos")) {
                JsonObject info = e.getAsJsonObject();
                JsonObject p = st.newDispatch(s, null, 1, s(info, "carId"), s(info, "driverId"),
                        d(info, "each") * d(info, "times"), s(me, "companyId"));
                p.addProperty("times", i(info, "times"));
                p.addProperty("each", i(info, "each"));
                notifyDriver(st, p);
            }
            return done(true, "调度成功");
        });
        srv.on("POST", "app/supply/cancel", r -> {
            JsonObject me = r.me();
            JsonObject s = st.get("supplies", r.str("id"));
            if (s == null || i(me, "type") != 1 || !eq(s(s, "companyId"), s(me, "companyId"))) return fail("货源不存在");
            int gs = i(st.supplyView(s), "goodStatus");
            if (gs >= 3) return fail(gs == 3 ? "该货源已撤单" : "该货源已完成，不能撤单");
            s.addProperty("goodStatus", 3);
            s.addProperty("revokeTime", Store.now());
            for (JsonObject p : st.where("dispatches", p -> eq(s(p, "goodsId"), s(s, "id")) && i(p, "dispatchStatus") == 0)) {
                p.addProperty("dispatchStatus", 3);
            }
            return done(true, "撤单成功");
        });

        // ---- dispatches ----
        srv.on("POST", "app/dispatches/appPage", r -> {
            JsonObject me = r.me();
            String goodsId = r.str("goodsId");
            String driverId = r.str("driverId");
            String num = r.str("goodsNum");
            String status = r.str("dispatchStatus");
            String type = r.str("dispatchType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.t("dispatches")) {
                if (!mayTouch(st, me, p)) continue;
                if (goodsId != null && !goodsId.equals(s(p, "goodsId"))) continue;
                if (driverId != null && !driverId.equals(s(p, "driverId"))) continue;
                if (status != null && r.num("dispatchStatus", -1) != i(p, "dispatchStatus")) continue;
                if (type != null && r.num("dispatchType", -1) != i(p, "dispatchType")) continue;
                JsonObject v = st.dispatchView(p);
                if (has(s(v, "goodsNum"), num) || has(s(v, "dispatchNum"), num)) out.add(v);
            }
            Collections.reverse(out);
            return page(out, r);
        });
        srv.on("POST", "app/dispatches/confirm", r -> {
            JsonObject me = r.me();
            if (st.roleChanged(me, r)) return fail(Store.ROLE_CHANGED);
            JsonObject p = st.get("dispatches", r.str("id"));
            if (p == null || !eq(s(p, "driverId"), s(me, "driverId"))) return fail("派单不存在");
            if (i(p, "dispatchType") != 1 || i(p, "dispatchStatus") != 0) return done(false, "该派单已处理");
            st.accept(p);
            JsonObject s = st.get("supplies", s(p, "goodsId"));
            st.messageCompany(s(s, "companyId"), "司机已接单", "货源" + s(s, "goodsNum") + "的派单已被接单", 2, s(s, "id"));
            return done(true, "接单成功");
        });
        srv.on("POST", "app/dispatches/refused/*", r -> {
            JsonObject me = r.me();
            JsonObject p = st.get("dispatches", r.seg[3]);
            if (p == null || !eq(s(p, "driverId"), s(me, "driverId"))) return fail("派单不存在");
            if (i(p, "dispatchType") != 1 || i(p, "dispatchStatus") != 0) return done(false, "该派单已处理");
            p.addProperty("dispatchStatus", 3);
            return done(true, "拒单成功");
        });
        // A leader passes on a dispatch made to him (children go to his team, who confirm; it stays
        // offered until nothing is left), or takes trips of an open supply for his team (the company
        // confirms, as with a grab).
        srv.on("POST", "app/dispatches/dispatch", r -> {
            JsonObject me = r.me();
            if (!st.isLeader(me)) return fail("只有车队长可以调度");
            JsonObject parent = st.get("dispatches", r.str("id"));
            JsonObject s = parent != null ? st.get("supplies", s(parent, "goodsId")) : st.get("supplies", r.str("id"));
            if (s == null || (parent != null && !eq(s(parent, "driverId"), s(me, "driverId")))) return fail("调度单不存在");
            if (parent != null && i(parent, "dispatchStatus") > 1) return fail("该调度单已处理");
            JsonObject v = parent != null ? st.dispatchView(parent) : st.supplyView(s);
            if (i(v, "goodStatus") == 3) return fail("该货源已撤单");
            if (parent == null && !grabbable(v)) return fail("该货源已被抢完");
            if (!r.body.has("childItems") || r.body.getAsJsonArray("childItems").size() == 0) return fail("请至少选择一辆车");
            List<String> team = st.team(me);
            double sum = 0;
            for (JsonElement e : r.body.getAsJsonArray("childItems")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject car = st.get("cars", carId(c));
                if (car == null || !FleetRoutes.visible(st, me, car)) return fail("车辆不存在");
                if (!team.contains(s(c, "driverId"))) return fail("司机不在您的车队中");
                sum += d(c, "dispatchAmount");
            }
            if (sum <= 0) return fail("趟次最少为1趟");
            if (sum > d(v, "leftAmount")) return fail("调度量超过待调度量，请减少部分调度量");
            for (JsonElement e : r.body.getAsJsonArray("childItems")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject p = st.newDispatch(s, parent == null ? null : s(parent, "id"), parent == null ? 2 : 1, carId(c),
                        s(c, "driverId"), d(c, "dispatchAmount"), s(me, "id"));
                if (parent != null) notifyDriver(st, p);
            }
            if (parent == null) st.messageCompany(s(s, "companyId"), "车队抢单", "车队长为车队抢了货源" + s(s, "goodsNum") + "，请确认", 2, s(s, "id"));
            else if (sum >= d(v, "leftAmount")) parent.addProperty("dispatchStatus", 1);
            return done(true, "调度成功");
        });
        srv.on("GET", "app/dispatches/*", r -> {
            JsonObject me = r.me();
            JsonObject p = st.get("dispatches", r.seg[2]);
            return p == null || !mayTouch(st, me, p) ? fail("派单不存在") : ok(st.dispatchView(p));
        });

        // ---- waybills ----
        srv.on("POST", "app/waybill/appPage", r -> {
            JsonObject me = r.me();
            int type = r.num("type", 0);
            String text = r.str("filterText");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : st.t("waybills")) {
                int ws = i(w, "waybillStatus");
                if (!st.mayTouch(me, w) || (type != 0 && ws != type && !(type == 5 && ws == 6))) continue;
                if (has(s(w, "waybillNum"), text) || has(s(w, "goodsNum"), text) || has(s(w, "plateNumber"), text)) {
                    out.add(st.waybillView(w));
                }
            }
            Collections.reverse(out);
            return page(out, r);
        });
        srv.on("GET", "app/waybill/info", r -> {
            JsonObject w = st.get("waybills", r.query.get("id"));
            return w == null || !st.mayTouch(r.me(), w) ? fail("运单不存在") : ok(st.waybillView(w));
        });
        srv.on("POST", "app/waybill/loading", r -> report(st, r, 1, 2, "loadTime", "loadAddr", "loadLat", "loadLng", "loadUrl"));
        srv.on("POST", "app/waybill/unLoading", r -> {
            JsonObject res = report(st, r, 2, 4, "unloadTime", "unloadAddr", "unloadLat", "unloadLng", "unLoadUrl");
            JsonObject w = st.get("waybills", r.str("id"));
            if (Store.b(res, "data")) st.messageCompany(s(w, "companyId"), "待验收", "运单" + s(w, "waybillNum") + "已卸车，请验收", 3, s(w, "id"));
            return res;
        });
        srv.on("POST", "app/waybill/ensureTask", r -> task(st, r, true));
        srv.on("POST", "app/waybill/refuseTask", r -> task(st, r, false));
        srv.on("POST", "app/waybill/revokeWayBill", r -> {
            JsonObject me = r.me();
            JsonObject w = st.get("waybills", r.str("id"));
            if (w == null || i(me, "type") != 1 || !st.mayTouch(me, w)) return fail("运单不存在");
            if (i(w, "waybillStatus") != 1) return fail("已装车的运单不能撤单");
            w.addProperty("waybillStatus", 3);
            w.addProperty("revokeTime", Store.now());
            st.message(s(w, "driverTel"), 1, "运单已撤单", "运单" + s(w, "waybillNum") + "已被货主撤单", 3, s(w, "id"));
            return done(true, "撤单成功");
        });
        srv.on("POST", "app/waybill/reassignWayBill", r -> {
            JsonObject me = r.me();
            JsonObject w = st.get("waybills", r.str("id"));
            if (w == null || !st.mayTouch(me, w) || (i(me, "type") == 2 && !st.isLeader(me))) return fail("运单不存在");
            int ws = i(w, "waybillStatus");
            if (ws != 1 && ws != 2) return fail("该运单当前状态不能改派");
            JsonObject car = st.get("cars", r.str("carId"));
            JsonObject driver = st.get("drivers", r.str("driverId"));
            if (car == null || !FleetRoutes.visible(st, me, car)) return fail("车辆不存在");
            if (driver == null) return fail("有未添加主驾驶司机的车辆，请添加");
            Store.assign(w, car, driver);
            st.message(s(driver, "driverTel"), 1, "运单改派", "运单" + s(w, "waybillNum") + "已改派给您", 3, s(w, "id"));
            return done(true, "改派成功");
        });
        srv.on("POST", "app/waybill/checkWayBill", r -> {
            JsonObject me = r.me();
            JsonObject w = st.get("waybills", r.str("id"));
            if (w == null || i(me, "type") != 1 || !st.mayTouch(me, w)) return fail("运单不存在");
            if (i(w, "waybillStatus") != 4) return fail("该运单不是待验收状态");
            int result = r.num("checkResult", 0);
            if (result < 1 || result > 3) return fail("请选择验收结果");
            if (result == 3 && i(w, "checkResult") == 3) return fail("该运单已延期验收过");
            double fee;
            try {
                fee = Double.parseDouble(r.str("driverFreight"));
            } catch (RuntimeException e) {
                return fail("请填写司机运费");
            }
            double service = Math.round(fee * 0.057 / 0.943 * 100) / 100.0;
            w.addProperty("driverFee", fee);
            w.addProperty("serviceFee", service);
            w.addProperty("platformFee", fee + service);
            w.addProperty("checkResult", result);
            w.addProperty("checkById", s(me, "companyId"));
            w.addProperty("checkByName", s(st.get("companies", s(me, "companyId")), "companyName"));
            w.addProperty("checkTime", Store.now());
            w.addProperty("remark", r.str("remark"));
            JsonObject flow = st.get("drivers", r.str("moneyFlowById"));
            if (flow != null) {
                w.addProperty("moneyFlowById", s(flow, "id"));
                w.addProperty("moneyFlowName", s(flow, "driverName"));
                w.addProperty("moneyFlowTel", s(flow, "driverTel"));
            }
            if (result != 3) {
                w.addProperty("waybillStatus", 5);
                JsonObject p = st.get("dispatches", s(w, "dispatchId"));
                if (p != null) p.addProperty("dispatchStatus", 4);
            }
            st.message(s(w, "driverTel"), 1, "验收结果", "运单" + s(w, "waybillNum") + (result == 3 ? "已延期验收" : "已验收"), 3, s(w, "id"));
            return done(true, "验收成功");
        });
        srv.on("POST", "appraises/appraise", r -> {
            JsonObject me = r.me();
            JsonObject w = st.get("waybills", r.str("wayBillId"));
            if (w == null || i(me, "type") != 1 || !st.mayTouch(me, w)) return fail("运单不存在");
            if (i(w, "waybillStatus") != 5) return fail(i(w, "waybillStatus") == 6 ? "该运单已评价" : "运单完成后才能评价");
            int score = r.num("appScore", 0);
            if (score < 1 || score > 5) return fail("请给司机打分");
            JsonObject a = r.body.deepCopy();
            a.addProperty("id", st.id("A"));
            a.addProperty("createdAt", Store.now());
            st.t("appraisals").add(a);
            w.addProperty("appScore", score);
            w.addProperty("message", r.str("message"));
            w.addProperty("waybillStatus", 6);
            return done(true, "评价成功");
        });
    }

    static boolean grabbable(JsonObject supplyView) {
        return i(supplyView, "goodStatus") <= 1 && d(supplyView, "leftAmount") > 0;
    }

    private static String carId(JsonObject childItem) {
        return s(childItem, "cardId") != null ? s(childItem, "cardId") : s(childItem, "carId");
    }

    /** A company sees the dispatches of its supplies; a driver his own; a leader his team's. */
    private static boolean mayTouch(Store st, JsonObject me, JsonObject p) {
        if (i(me, "type") == 1) return eq(s(st.get("supplies", s(p, "goodsId")), "companyId"), s(me, "companyId"));
        return st.team(me).contains(s(p, "driverId"));
    }

    private static void notifyDriver(Store st, JsonObject p) {
        JsonObject d = st.get("drivers", s(p, "driverId"));
        st.message(s(d, "driverTel"), 1, "待调度", "您有新的派单" + s(p, "dispatchNum") + "，请确认", 1, s(p, "id"));
    }

    /** Loading or unloading by the waybill's driver: from status `from` to `to`, with time, place and photos. */
    private static JsonObject report(Store st, ReplacementServer.Req r, int from, int to, String time, String addr,
                                     String lat, String lng, String urls) {
        JsonObject me = r.me();
        JsonObject w = st.get("waybills", r.str("id"));
        if (w == null || !eq(s(w, "driverId"), s(me, "driverId"))) return fail("运单不存在");
        if (i(w, "waybillStatus") != from) return fail(from == 1 ? "该运单不是待装车状态" : "该运单不是待卸车状态");
        String place = r.str("address");
        if (place == null || place.isEmpty()) return fail("定位失败，请刷新位置");
        com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
        if (r.body.has("files")) for (JsonElement e : r.body.getAsJsonArray("files")) {
            String key = s(e.getAsJsonObject(), "url");
            if (key != null && !key.isEmpty()) photos.add(new JsonPrimitive(key));
        }
        if (photos.size() == 0) return fail("请上传照片");
        w.addProperty(time, r.str("loadTime") != null ? r.str("loadTime") : Store.now());
        w.addProperty(addr, place);
        for (String[] k : new String[][]{{lat, "loadLat"}, {lng, "loadLng"}}) {
            try {
                w.addProperty(k[0], Double.parseDouble(r.str(k[1])));
            } catch (RuntimeException e) {
                w.remove(k[0]);
            }
        }
        w.add(urls, photos);
        w.addProperty("waybillStatus", to);
        return done(true, from == 1 ? "装车成功" : "卸车成功");
    }

    /** The company confirms or refuses a driver's grab (dispatch type 2, 待确认). */
    private static JsonObject task(Store st, ReplacementServer.Req r, boolean confirm) {
        JsonObject me = r.me();
        JsonObject p = st.get("dispatches", r.str("id"));
        if (p == null || i(me, "type") != 1 || !mayTouch(st, me, p)) return fail("派单不存在");
        if (i(p, "dispatchStatus") != 0 || i(p, "dispatchType") != 2) return done(false, "该派单已处理");
        JsonObject d = st.get("drivers", s(p, "driverId"));
        if (confirm) {
            st.accept(p);
        } else {
            p.addProperty("dispatchStatus", 3);
            st.message(s(d, "driverTel"), 1, "抢单被拒绝", "派单" + s(p, "dispatchNum") + "已被货主拒绝", 0, s(p, "id"));
        }
        return done(true, confirm ? "确认成功" : "拒单成功");
    }
}

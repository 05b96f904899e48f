/*
 * Drives the driver's and the leader's screens end to end under Robolectric, against one
 * replacement server shared by every test in the class. The tests reach the server's private store
 * by reflection, either to seed what another account would have done or to read back what was
 * saved. Each test logs in through home and opens screens with open, following the intents each
 * step starts. It finds views by the text shown near them and waits with settle, which advances
 * the main looper's clock until a condition holds. Screens opened are kept in a shared list and
 * torn down after each test, and toasts are consumed by expectToast so a later wait sees only a
 * new one.
 */
package com.altetro.cityband.activity;

import static com.altetro.cityband.TestSupport.login;
import static com.altetro.cityband.TestSupport.pref;
import static com.altetro.cityband.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.altetro.cityband.activity.driverLeader.ChooseSchedulerActivity;
import com.altetro.cityband.activity.driverLeader.DriverLeaderSchedulerActivity;
import com.altetro.cityband.activity.goods.ChooseCarActivity;
import com.google.gson.JsonObject;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import cn.jpush.android.api.JPushInterface;

/** The driver's home, grabbing a load, accepting or refusing a dispatch; the leader's scheduling and reassigning (jobs 1, 10-12, 20-21). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DriverTest {

    /**
     * Shared by every test, so a store change made by one test is seen by the next unless that
     * test undoes it, as the version code and roleId edits do.
     */
    private static ReplacementServer server;
    /**
     * Filled by open and emptied by closeScreens after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @After
    public void closeScreens() {
        // Takes each screen through the lifecycle in order; without this, screens from one test
        // would stay alive into the next.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears the cityband.server property so a later test class in the same JVM does not see
        // it.
        System.clearProperty("cityband.server");
    }

    @Test
    public void driverHomeOpensItsFourTabsChecksForUpdatesAndExitsOnTheSecondBack() throws Exception {
        // The returned object is the server's live one, so raising versionCode before login makes
        // the home see a newer version; it is set back to 1 once the dialog appears.
        JsonObject version = (JsonObject) store("appVersion");
        version.addProperty("versionCode", 2);
        MainDriverActivity home = home("13900000001");
        // window searches every window root, so the dialog's button is found although it is not in
        // the home's own view tree.
        settle(() -> window("发现新版本 1.0.0", android.R.id.button1) != null);
        version.addProperty("versionCode", 1);
        assertEquals("13900000001", JPushInterface.getAlias());
        settle(() -> texts(home).contains("您有新的派单DD2024060001，请确认"));
        // The scheduling entry stays hidden for this plain driver account; it is clicked for the
        // leader account 13900000002 further down.
        assertFalse(home.findViewById(R.id.tv_leader_scheduler).isShown());

        click(home.findViewById(R.id.id_tab_tab2));
        settle(() -> texts(home).contains("HY2024060001"));
        assertTrue(texts(home).containsAll(List.of("抢单", "派单")));
        // After the switch, the first tab's message is no longer among the texts collected.
        assertFalse(texts(home).contains("您有新的派单DD2024060001，请确认"));
        click(home.findViewById(R.id.id_tab_tab3));
        settle(() -> texts(home).contains("待卸车"));
        // Waits for the row's operation button to be shown as well as the status text.
        settle(() -> in(home, "装车", R.id.btn_operation) != null);
        click(home.findViewById(R.id.id_tab_tab4));
        settle(() -> texts(home).contains("退出登录"));
        assertTrue(texts(home).toString(), texts(home).containsAll(List.of("已认证", "我的车辆", "退出登录")));
        assertFalse(texts(home).contains("HY2024060001"));

        // A key other than back must not be consumed.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The back handler is given a null event; the first press only toasts and keeps the
        // screen, and the second finishes it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出", toast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void driverGrabsALoadFromItsDetailAfterTheDialogRefusesZeroTripsAndNoCar() throws Exception {
        MainDriverActivity home = home("13900000001");
        click(home.findViewById(R.id.id_tab_tab2));
        settle(() -> in(home, "HY2024060001", R.id.stv_dispatch) != null);
        // The load appears once here and, at the end, still once after the list refreshes.
        assertEquals(1, Collections.frequency(texts(home), "HY2024060001"));
        // Worked number: grabbing 2 trips of 1 each should bring 13.00 down to 11.00, as checked
        // after the grab.
        assertEquals("13.00", text(in(home, "HY2024060001", R.id.stv_dispatch)));
        click(in(home, "HY2024060001", R.id.rl_detail));
        // A load opens its detail with type 0; a dispatch uses type 1.
        Intent intent = started(OrderDetailsActivity.class);
        assertEquals("S1", intent.getStringExtra("goodsId"));
        assertEquals(0, intent.getIntExtra("type", -1));
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, intent);
        settle(() -> texts(detail).contains("13.00车"));

        // tap, because this button ignores a second tap within 500 ms.
        tap(detail.findViewById(R.id.btn_details_grab));
        settle(() -> window("确认抢单", R.id.btn_grab_dialog) != null);
        EditText trips = (EditText) window("确认抢单", R.id.et_dispatch_amount);
        trips.setText("0");
        ((EditText) window("确认抢单", R.id.et_dispatch_each)).setText("1");
        click(window("确认抢单", R.id.btn_grab_dialog));
        // Zero trips is refused before the car is checked, so the car check only runs once the
        // trip count is valid.
        expectToast("趟次设置错误");
        trips.setText("2");
        click(window("确认抢单", R.id.btn_grab_dialog));
        expectToast("请选择车辆");
        click(window("确认抢单", R.id.ll_car_list));
        settle(() -> window("沪A12345", R.id.ll_item) != null);
        click(window("沪A12345", R.id.ll_item));
        // The chosen plate is copied into the dialog before the grab can go through.
        settle(() -> "沪A12345".equals(text(window("确认抢单", R.id.stv_list_car))));
        click(window("确认抢单", R.id.btn_grab_dialog));
        expectToast("抢单完成，请等待货主确认");
        assertTrue(detail.isFinishing());
        // The home list refreshes after the detail finishes and shows the reduced remainder.
        settle(() -> "11.00".equals(text(in(home, "HY2024060001", R.id.stv_dispatch))));
        assertEquals(1, Collections.frequency(texts(home), "HY2024060001"));
    }

    @Test
    public void refusedGrabAndDispatchListsEndTheirRefreshAndLoadMoreAndAskForTheSamePageAgain() throws Exception {
        MainDriverActivity home = home("13900000001");
        click(home.findViewById(R.id.id_tab_tab2));
        settle(() -> in(home, "HY2024060001", R.id.srl_view) != null && in(home, "DD2024060001", R.id.srl_view) != null);
        // Each pair is an order number that identifies the list and the request path whose calls
        // are intercepted.
        String[][] lists = {{"HY2024060001", "supply/page"}, {"DD2024060001", "dispatches/appPage"}};
        for (String[] list : lists) {
            SmartRefreshLayout refresh = (SmartRefreshLayout) in(home, list[0], R.id.srl_view);
            // pages grows with each request sent to that path, and its entries are the bodies
            // checked below.
            List<String> pages = TestSupport.intercept(list[1], 2, TestSupport.REFUSED);
            refresh.autoRefresh();
            // A refused refresh must still bring the layout back to None; otherwise it would stay
            // in its refreshing state.
            settle(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
            // Clears any no-more-data flag left by the first page, which would otherwise block
            // autoLoadMore.
            refresh.setNoMoreData(false);
            refresh.autoLoadMore();
            settle(() -> pages.size() == 2 && refresh.getState() == RefreshState.None);
            refresh.autoLoadMore();
            settle(() -> pages.size() == 3);
            // Worked case: page 1 loaded, the refused load-more asked for page 2, so the retry
            // must ask for page 2 again rather than page 3.
            assertTrue(pages.get(2), pages.get(2).contains("\"pageIndex\":2"));
        }
    }

    @Test
    public void driverAcceptsOneDispatchFromTheListAndRefusesAnotherFromItsDetail() throws Exception {
        // deepCopy keeps the added dispatch from sharing JSON with the first one while it gets its
        // own id, number and goods id.
        JsonObject second = table("dispatches").get(0).deepCopy();
        second.addProperty("id", "P9");
        second.addProperty("dispatchNum", "DD2024060009");
        second.addProperty("goodsId", "S2");
        table("dispatches").add(second);
        MainDriverActivity home = home("13900000001");
        click(home.findViewById(R.id.id_tab_tab2));
        // Waits until the second dispatch is listed too, so both rows exist before one is
        // accepted.
        settle(() -> in(home, "DD2024060009", R.id.btn_confirm) != null);
        // in looks in the smallest part of the screen that holds DD2024060001, so it picks that
        // row's confirm button and not P9's.
        tap(in(home, "DD2024060001", R.id.btn_confirm));
        expectToast("接单成功");
        settle(() -> !texts(home).contains("DD2024060001") && in(home, "DD2024060009", R.id.rl_detail) != null);

        click(in(home, "DD2024060009", R.id.rl_detail));
        Intent intent = started(OrderDetailsActivity.class);
        assertEquals(1, intent.getIntExtra("type", -1));
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, intent);
        settle(() -> texts(detail).contains("张师傅"));
        assertTrue(texts(detail).containsAll(List.of("沪A12345", "13900000001")));
        tap(detail.findViewById(R.id.btn_dispatches_refused));
        settle(() -> window("确定拒绝该派单吗？", R.id.tv_refused_confirm) != null);
        click(window("确定拒绝该派单吗？", R.id.tv_refused_confirm));
        expectToast("拒单成功");
        assertTrue(detail.isFinishing());
        settle(() -> !texts(home).contains("DD2024060009"));
        // the accepted dispatch is now a waybill to load
        click(home.findViewById(R.id.id_tab_tab3));
        settle(() -> in(home, "HY2024060001", R.id.btn_operation) != null);
        assertEquals("装车", text(in(home, "HY2024060001", R.id.btn_operation)));
    }

    @Test
    public void roleChangedAnswerToAConfirmLogsTheDriverOut() throws Exception {
        MainDriverActivity home = home("13900000001");
        JsonObject member = table("members").get(2); // M3, 13900000001
        member.addProperty("roleId", "3");
        try {
            settle(() -> row(home, "您有新的派单DD2024060001，请确认") != null);
            View row = row(home, "您有新的派单DD2024060001，请确认");
            // performItemClick with the row's position is what reaches the list's item listener;
            // clicking the row view alone would not.
            ListView list = (ListView) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
            Intent intent = started(OrderDetailsActivity.class);
            // The message opens the detail with the dispatch id P1 as goodsId.
            assertEquals("P1", intent.getStringExtra("goodsId"));
            OrderDetailsActivity detail = open(OrderDetailsActivity.class, intent);
            settle(() -> texts(detail).contains("张师傅"));
            tap(detail.findViewById(R.id.btn_dispatches_confirm));
            expectToast("账户角色已变更，请重新登录");
            Intent login = started(LoginActivity.class);
            assertNotNull("no log-in screen", login);
            // The log-in screen must clear the task so no earlier screen stays behind it.
            assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals("", pref("Authorization"));
            assertTrue(JPushInterface.isPushStopped(detail));
        } finally {
            // Restored so later tests, which share the server, still log this account in as a
            // driver.
            member.addProperty("roleId", "2");
        }
    }

    @Test
    public void leaderSchedulesHisDispatchOnTwoTeamCarsAfterAnAmountOverWhatIsLeftIsRefusedAndIsOfferedTheRest() throws Exception {
        MainDriverActivity home = home("13900000002");
        settle(() -> row(home, "您有新的调度单DD2024060007") != null);
        View message = row(home, "您有新的调度单DD2024060007");
        ListView list = (ListView) message.getParent();
        list.performItemClick(message, list.getPositionForView(message), 0);
        // Opening the message also starts the scheduler; this only takes that intent off the queue
        // before the button starts the one that is opened.
        assertNotNull(started(DriverLeaderSchedulerActivity.class));
        click(home.findViewById(R.id.tv_leader_scheduler));
        Intent intent = started(DriverLeaderSchedulerActivity.class);
        DriverLeaderSchedulerActivity scheduler = open(DriverLeaderSchedulerActivity.class, intent);

        tap(scheduler.findViewById(R.id.ll_add_scheduling));
        Intent choose = started(ChooseSchedulerActivity.class);
        ChooseSchedulerActivity chooser = open(ChooseSchedulerActivity.class, choose);
        settle(() -> row(chooser, "DD2024060007") != null);
        click(row(chooser, "DD2024060007"));
        click(chooser.findViewById(R.id.tv_sure));
        // Robolectric does not deliver results between screens, so the chooser's result intent is
        // handed to the scheduler by hand.
        shadowOf(scheduler).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("4", text(scheduler.findViewById(R.id.tv_need_scheduled_amount)));

        // 沪C33333 first, then 沪B22222 added to it: the chooser answers B, C; the rows stay C, B
        for (String plate : List.of("沪C33333", "沪B22222")) {
            tap(scheduler.findViewById(R.id.tv_add_car));
            choose = started(ChooseCarActivity.class);
            ChooseCarActivity cars = open(ChooseCarActivity.class, choose);
            settle(() -> row(cars, plate) != null);
            // The leader's own car is not offered for scheduling.
            assertFalse(texts(cars).contains("沪A12345"));
            click(row(cars, plate));
            tap(cars.findViewById(R.id.tv_sure));
            shadowOf(scheduler).receiveResult(choose, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        }
        // the kept car's driver changed on its row
        click(in(scheduler, "沪C33333", R.id.ll_driver));
        settle(() -> window("李队长", R.id.tv_driver_name) != null);
        View leader = window("李队长", R.id.tv_driver_name);
        while (!(leader.getParent() instanceof RecyclerView)) leader = (View) leader.getParent();
        click(leader);
        settle(() -> in(scheduler, "沪C33333", R.id.tv_name) != null && "李队长".equals(text(in(scheduler, "沪C33333", R.id.tv_name))));
        ((EditText) in(scheduler, "沪B22222", R.id.et_trip)).setText("3");
        ((EditText) in(scheduler, "沪C33333", R.id.et_trip)).setText("2");
        // Worked number: 3 + 2 = 5 trips scheduled against the 4 that are left, which the confirm
        // below refuses.
        assertEquals("5", text(scheduler.findViewById(R.id.tv_has_scheduled_amount)));
        tap(scheduler.findViewById(R.id.tv_confirm_schedul));
        expectToast("调度量超过待调度量，请减少部分调度量");
        ((EditText) in(scheduler, "沪B22222", R.id.et_trip)).setText("1");
        ((EditText) in(scheduler, "沪C33333", R.id.et_trip)).setText("2");
        // Now 1 + 2 = 3, which fits within 4, so the schedule is accepted.
        tap(scheduler.findViewById(R.id.tv_confirm_schedul));
        expectToast("调度成功");
        assertTrue(scheduler.isFinishing());
        List<String> children = new ArrayList<>();
        // Collects the child dispatches of P7 as car, driver and amount.
        for (JsonObject p : table("dispatches")) {
            if ("P7".equals(p.has("parentId") ? p.get("parentId").getAsString() : null)) {
                children.add(p.get("carId").getAsString() + p.get("driverId").getAsString() + "×" + p.get("dispatchAmount").getAsInt());
            }
        }
        // Sorted so the order in which the server stored the children does not matter.
        assertEquals(List.of("K2D3×1", "K3D2×2"), children.stream().sorted().collect(Collectors.toList()));

        // the 1 left is offered again
        ChooseSchedulerActivity again = open(ChooseSchedulerActivity.class, new Intent());
        settle(() -> row(again, "DD2024060007") != null);
        // Worked number: 4 − 3 scheduled leaves 1, which the chooser offers again.
        assertEquals("1.0", text(in(again, "DD2024060007", R.id.tv_scheduling_numb)));
        // its detail waits for that 1 of the 4
        click(home.findViewById(R.id.id_tab_tab2));
        settle(() -> in(home, "DD2024060007", R.id.btn_confirm) != null);
        click(in(home, "DD2024060007", R.id.rl_detail));
        OrderDetailsActivity order = open(OrderDetailsActivity.class, started(OrderDetailsActivity.class));
        settle(() -> "4.00车".equals(text(order.findViewById(R.id.stv_details_dispatch_total))));
        assertEquals("1.00车", text(order.findViewById(R.id.stv_details_dispatch_wait)));
        // his own confirm makes a waybill of that 1 alone
        tap(in(home, "DD2024060007", R.id.btn_confirm));
        expectToast("接单成功");
        // The leader's confirm makes a waybill for P7 holding only the 1 that remains, not all 4.
        JsonObject waybill = table("waybills").stream().filter(w -> "P7".equals(w.get("dispatchId").getAsString())).findFirst().get();
        assertEquals(1.0, waybill.get("totalAmount").getAsDouble(), 0);
        assertEquals(300.0, waybill.get("driverFee").getAsDouble(), 0);

        // the team's driver now has the dispatch to accept
        MainDriverActivity driver = home("13900000003");
        click(driver.findViewById(R.id.id_tab_tab2));
        settle(() -> in(driver, "派单量：", R.id.stv_dispatch) != null);
        assertEquals("1.00", text(in(driver, "派单量：", R.id.stv_dispatch)));
    }

    @Test
    public void leaderReassignsATeamWaybillToAnotherCarAndItsDriverSeesIt() throws Exception {
        MainDriverActivity home = home("13900000002");
        click(home.findViewById(R.id.id_tab_tab3));
        settle(() -> in(home, "HY2024060002", R.id.btn_reassignment) != null);
        click(in(home, "HY2024060002", R.id.btn_reassignment));
        Intent intent = started(ChooseCarActivity.class);
        // The chooser is started in reassign mode.
        assertEquals("reassign", intent.getStringExtra("tag"));
        ChooseCarActivity cars = open(ChooseCarActivity.class, intent);
        settle(() -> row(cars, "沪C33333") != null);
        tap(cars.findViewById(R.id.tv_sure));
        expectToast("请至少选择一辆车");
        click(row(cars, "沪B22222"));
        click(row(cars, "沪C33333"));
        // Selecting B and then C leaves one car counted, so here choosing a car replaces the
        // earlier choice.
        assertEquals("1", text(cars.findViewById(R.id.tv_car_amount)));
        tap(cars.findViewById(R.id.tv_sure));
        expectToast("改派成功");
        assertTrue(cars.isFinishing());

        MainDriverActivity driver = home("13900000004");
        click(driver.findViewById(R.id.id_tab_tab3));
        settle(() -> in(driver, "沪C33333", R.id.btn_operation) != null);
        // The reassigned waybill reaches the new car's driver at the unloading step.
        assertEquals("卸车", text(in(driver, "沪C33333", R.id.btn_operation)));
    }

    // ---- helpers ----

    /** Logs in (its button too ignores a tap within 500 ms of the last), past the screens started before, and opens the home. */
    private static MainDriverActivity home(String phone) throws InterruptedException {
        // No intent ever names Void, so this drains every pending started intent until the queue
        // returns null.
        started(Void.class);
        Thread.sleep(510);
        return open(MainDriverActivity.class, login(phone));
    }

    /** Starts a screen; it is destroyed after the test, so that its EventBus subscribers go too. */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup takes the screen through create, start and resume, so its views are laid out and
        // shown.
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The next screen started of this class, past others (e.g. the permission requests). */
    private static Intent started(Class<?> c) {
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(c.getName())));
        return i;
    }

    /** A field of the replacement server's store, to set up what another account would have done. */
    @SuppressWarnings("unchecked")
    private static Object store(String field) throws Exception {
        // Reads the server's private store, then one of its fields; the object returned is live,
        // so changes to it alter what the server answers.
        Field f = ReplacementServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Field g = store.getClass().getDeclaredField(field);
        g.setAccessible(true);
        return g.get(store);
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> table(String name) throws Exception {
        // Returns null for a table name the map does not hold.
        return ((Map<String, List<JsonObject>>) store("tables")).get(name);
    }

    private static String text(View v) {
        // Null-safe, so settle conditions can compare text before the view exists; a view that is
        // not a TextView throws.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The list row that shows this text. */
    private static View row(Activity a, String text) {
        for (View t : all(a.getWindow().getDecorView(), text)) {
            // Climbs from each matching text until the parent is a list, so the returned view is
            // the row itself; null if the text is not in a list.
            for (View p = t; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p.getParent() instanceof ListView || p.getParent() instanceof RecyclerView) return p;
            }
        }
        return null;
    }

    /** Runs the main looper, with its clock, until the condition holds. */
    private static void settle(BooleanSupplier c) {
        // A 10-second wall-clock limit; the failure message carries the latest toast to show what
        // the app last reported.
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; toast " + toast());
            // idleFor advances the looper's clock, so delayed posts such as tap debounces run; the
            // short sleep gives background threads, such as requests to the server, time to
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest toast's text, also for the toasts with an icon. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with a custom view group is read from its child at index 1; any other toast is
        // read as plain text.
        if (t != null && t.getView() instanceof ViewGroup) return ((TextView) ((ViewGroup) t.getView()).getChildAt(1)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void expectToast(String text) {
        settle(() -> text.equals(toast()));
        // Reset so this toast cannot satisfy a later wait.
        ShadowToast.reset();
    }

    /** Taps a button; ButterKnife's listeners take a tap only after the looper has run. */
    private static void click(View v) {
        TestSupport.click(v);
    }

    /** Taps a button that ignores a second tap within 500 ms. */
    private static void tap(View v) throws InterruptedException {
        // 510 ms is just past the 500 ms window in which a repeated tap is ignored.
        Thread.sleep(510);
        click(v);
    }

    /** The shown view with this id in the smallest part of the screen that also shows this text. */
    private static View in(Activity a, String text, int id) {
        return in(a.getWindow().getDecorView(), text, id);
    }

    private static View in(View root, String text, int id) {
        for (View t : all(root, text)) {
            // Walks up from the text and searches each ancestor's subtree, so the first hit comes
            // from the smallest enclosing part: in a list, row 1's text finds row 1's button
            // before the list, which holds every row, is reached.
            for (View p = t; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                View v = p.findViewById(id);
                if (v != null && v.isShown()) return v;
            }
        }
        return null;
    }

    /** The same, in any window (dialogs and popups too). */
    private static View window(String text, int id) {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        // Searches every window's root in turn and returns the first match.
        for (String name : g.getViewRootNames()) {
            View v = in(g.getRootView(name), text, id);
            if (v != null) return v;
        }
        return null;
    }

    private static List<View> all(View v, String text) {
        List<View> out = new ArrayList<>();
        // Depth-first in child order; only shown TextViews whose text equals the given text
        // exactly are kept, EditTexts included.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), text));
        return out;
    }
}

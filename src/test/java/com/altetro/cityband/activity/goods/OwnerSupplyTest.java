/*
 * Covers the goods owner's side under Robolectric against a local replacement server. This
 * includes the home and its tabs, the supply pages with search and paging, the supply detail with
 * revoke, dispatching cars through the car chooser, and the dispatch list's status filters with
 * confirm and refuse. Each test signs the owner in, opens MainGoodsActivity and reaches rows with
 * page, doing and row, which wait for a row by the text in one of its views. settle runs the main
 * looper 600 ms per poll until a condition holds, and tap goes through TestSupport.click. grab
 * sends a driver-side request straight to the server, so the dispatch list has a grab to act on.
 */
package com.altetro.cityband.activity.goods;

import static android.os.Looper.getMainLooper;
import static com.altetro.cityband.TestSupport.login;
import static com.altetro.cityband.TestSupport.texts;
import static com.altetro.cityband.TestSupport.waitFor;
import static com.altetro.cityband.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.altetro.cityband.bean.event.MainSelectEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The goods owner's home, supplies, supply detail and revoke, dispatch to cars and the dispatch list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OwnerSupplyTest {

    /**
     * Backend shared by every test of the class.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void homeShowsTheTabsAndSwitchesOnMainSelectEvent() {
        // The controller is kept so the screen can be recreated below.
        ActivityController<MainGoodsActivity> controller = Robolectric.buildActivity(MainGoodsActivity.class, login("13800000001")).setup();
        MainGoodsActivity home = controller.get();
        // Waits for the to-do entry from the stub data, which shows that the first tab has loaded.
        settle(() -> texts(home).contains("王师傅抢了货源HY2024060001，请确认"));
        // The home does not consume a volume key, so dispatchKeyEvent returns false.
        assertFalse(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(texts(home).containsAll(Arrays.asList("待办", "首页", "我的货源", "运单", "我的")));
        tap(home.findViewById(R.id.id_tab_tab3));
        // Tab 3 shows the company waybill fragment.
        settle(() -> home.getCompanyWaybillFragment() != null && home.getCompanyWaybillFragment().isVisible());
        // Posting MainSelectEvent with index 3 switches the home to the tab whose page shows that
        // text.
        EventBus.getDefault().post(new MainSelectEvent(3));
        settle(() -> texts(home).contains("车队车辆"));

        // Recreated (e.g. rotated): the restored pages are reused, so one page shows.
        MainGoodsActivity again = controller.recreate().get();
        settle(() -> texts(again).contains("王师傅抢了货源HY2024060001，请确认"));
        // Exactly one visible fragment proves the restored pages were not joined by duplicates.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void supplyListShowsButtonsByStatusAndSearches() {
        MainGoodsActivity home = goodsTab();
        // Kept to watch the in-progress page's empty view after the search.
        View doingPage = page(home, "进行中");
        View s1 = doing(home, "HY2024060001");
        // An in-progress supply offers both revoke and dispatch.
        assertEquals(View.VISIBLE, s1.findViewById(R.id.btn_revoke).getVisibility());
        assertEquals(View.VISIBLE, s1.findViewById(R.id.btn_schedul).getVisibility());

        ((EditText) home.findViewById(R.id.et_search)).setText("0004");
        tap(home.findViewById(R.id.tv_search));
        settle(() -> doingPage.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无搜索结果", text(doingPage, R.id.tv_empty_text));
        // Switches to the finished page; the search still applies, leaving exactly one row.
        tap(home.findViewById(R.id.tv_finish));
        RecyclerView finished = page(home, "调度结束").findViewById(R.id.rv_content);
        settle(() -> finished.getChildCount() == 1 && findRow(finished, R.id.tv_goods_no, "HY2024060004") != null);
        View s4 = finished.getChildAt(0);
        // This finished supply shows neither revoke nor the dispatch-list link.
        assertEquals(View.GONE, s4.findViewById(R.id.btn_revoke).getVisibility());
        assertEquals(View.GONE, s4.findViewById(R.id.tv_schedul_list).getVisibility());

        // Clearing the search reloads the finished page with all its supplies.
        tap(home.findViewById(R.id.iv_clear));
        View s3 = row(finished, R.id.tv_goods_no, "HY2024060003");
        assertEquals(View.GONE, s3.findViewById(R.id.btn_revoke).getVisibility());
        assertEquals(View.GONE, s3.findViewById(R.id.btn_schedul).getVisibility());
        // Unlike the searched supply, this finished one shows its dispatch-list link but no action
        // buttons.
        assertEquals(View.VISIBLE, s3.findViewById(R.id.tv_schedul_list).getVisibility());
    }

    @Test
    public void failedLoadMoreKeepsTheListAndAReturnReloadsFromTheFirstPage() {
        ActivityController<MainGoodsActivity> screen = Robolectric.buildActivity(MainGoodsActivity.class, login("13800000001")).setup();
        MainGoodsActivity home = screen.get();
        tap(home.findViewById(R.id.id_tab_tab2));
        settle(() -> home.getmEnterpriseGoodsFragment() != null && home.getmEnterpriseGoodsFragment().getView() != null);
        // The in-progress page's RecyclerView, reached through one of its rows.
        RecyclerView rows = (RecyclerView) doing(home, "HY2024060001").getParent();
        // The count before paging; the reload at the end must restore it.
        int shown = rows.getAdapter().getItemCount();
        SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
        // Only the first supply-page request is intercepted, with a null answer; pages records the
        // requests seen.
        List<String> pages = TestSupport.intercept("supply/page", 1, null);
        refresh.setNoMoreData(false); // as after a full first page
        settle(() -> refresh.getState() == RefreshState.None); // a load-more during the refresh's finish is ignored
        refresh.autoLoadMore();
        // The failed load-more must bring the layout back to None.
        settle(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        // The failed page leaves the shown list in place, so the empty view stays hidden.
        assertEquals(View.GONE, page(home, "进行中").findViewById(R.id.ll_empty).getVisibility());
        refresh.autoLoadMore();
        settle(() -> pages.size() == 2 && refresh.getState() == RefreshState.None);
        // The failed page was not counted, so the next load-more asks for page 2 again; here
        // pageIndex is sent as a number.
        assertTrue(pages.get(1), pages.get(1).contains("\"pageIndex\":2"));

        // Pausing and resuming, as on a return from another screen, makes the page reload.
        screen.pause().resume().postResume(); // back from a detail screen
        settle(() -> pages.size() == 3);
        // The reload starts at page 1.
        assertTrue(pages.get(2), pages.get(2).contains("\"pageIndex\":1"));
        // It ends with as many rows as there were before paging.
        settle(() -> rows.getAdapter().getItemCount() == shown);
    }

    @Test
    public void detailShowsTheSupplyAndRevokesIt() {
        MainGoodsActivity home = goodsTab();
        tap(doing(home, "HY2024060002"));
        // Tapping the row starts the detail screen, built here from that intent.
        GoodsDetailActivity detail = next(GoodsDetailActivity.class, home);
        settle(() -> texts(detail).contains("自卸模式"));
        // Amounts are shown with two decimals and a unit suffix.
        assertTrue(texts(detail).containsAll(Arrays.asList("HY2024060002", "10.00车", "4.00车", "6.00车", "撤单")));

        tap(detail.findViewById(R.id.tv_revoke));
        // The revoke tap shows a confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定撤单？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));
        // After the revoke, the revoked banner shows and both action buttons hide.
        settle(() -> detail.findViewById(R.id.ll_revoke_top).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_revoke).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_schedul).getVisibility());
    }

    @Test
    public void dispatchesTwoCarsAfterTheOneWithoutMainDriverIsRefused() {
        MainGoodsActivity home = goodsTab();
        tap(doing(home, "HY2024060001").findViewById(R.id.btn_schedul));
        SchedulActivity schedul = next(SchedulActivity.class, home);
        // The amount still to dispatch before this dispatch; the detail check at the end subtracts
        // the 8 trips dispatched here.
        double left = Double.parseDouble(text(schedul, R.id.tv_need_scheduled_amount));
        tap(schedul.findViewById(R.id.tv_add_car));
        Intent addCar = shadowOf(schedul).getNextStartedActivity();
        // The chooser is started for a result; the test builds it from that intent and later hands
        // its result back.
        ChooseCarActivity choose = Robolectric.buildActivity(ChooseCarActivity.class, addCar).setup().get();
        RecyclerView cars = choose.findViewById(R.id.rv_content);
        // Selects a car that has a main driver.
        tap(row(cars, R.id.tv_plate_num, "沪B22222"));
        View k4 = row(cars, R.id.tv_plate_num, "沪D44444");
        // Selects a car without a main driver, which blocks confirming.
        tap(k4);
        tap(choose.findViewById(R.id.tv_sure));
        assertEquals("有未添加主驾驶司机的车辆，请添加", waitForToast());
        // The confirm was refused, so no result is set.
        assertNull(shadowOf(choose).getResultIntent());

        // Opens the driver picker from that car's row.
        tap(k4.findViewById(R.id.ll_driver));
        Dialog drivers = ShadowDialog.getLatestDialog();
        tap(row(drivers.findViewById(R.id.rv_content), R.id.tv_driver_name, "赵师傅"));
        // Waits until the row shows the chosen driver; the row is looked up again because the list
        // may rebind its views.
        settle(() -> "赵师傅".equals(text(row(cars, R.id.tv_plate_num, "沪D44444"), R.id.tv_name)));
        tap(choose.findViewById(R.id.tv_sure));
        assertTrue(choose.isFinishing());
        // Hands the chooser's result intent to the dispatch screen, as the system would.
        shadowOf(schedul).receiveResult(addCar, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        android.view.ViewGroup carList = schedul.findViewById(R.id.ll_car_list);
        // One row per chosen car.
        assertEquals(2, carList.getChildCount());
        for (int i = 0; i < 2; i++) {
            ((EditText) carList.getChildAt(i).findViewById(R.id.et_trip)).setText("1");
        }
        // The scheduled amount is the sum of trips: 1 + 1 = 2.
        assertEquals("2", text(schedul, R.id.tv_has_scheduled_amount));

        // Choosing again: both cars come preselected; 沪D44444 gives way to 沪A12345, listed first.
        tap(schedul.findViewById(R.id.tv_add_car));
        addCar = shadowOf(schedul).getNextStartedActivity();
        ChooseCarActivity again = Robolectric.buildActivity(ChooseCarActivity.class, addCar).setup().get();
        RecyclerView cars2 = again.findViewById(R.id.rv_content);
        View d4 = row(cars2, R.id.tv_plate_num, "沪D44444");
        // The chooser counts the two cars carried over from the dispatch screen.
        assertEquals("2", text(again, R.id.tv_car_amount));
        tap(d4);
        tap(row(cars2, R.id.tv_plate_num, "沪A12345"));
        tap(again.findViewById(R.id.tv_sure));
        shadowOf(schedul).receiveResult(addCar, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // Still two rows, because one car was dropped and one added.
        assertEquals(2, carList.getChildCount());
        // The kept car's driver, changed on its row, goes out with it.
        tap(carList.findViewWithTag("K2").findViewById(R.id.ll_driver));
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), R.id.tv_driver_name, "张师傅"));
        ((EditText) carList.findViewWithTag("K2").findViewById(R.id.et_trip)).setText("3");
        ((EditText) carList.findViewWithTag("K1").findViewById(R.id.et_trip)).setText("5");
        // 3 + 5 = 8 trips.
        assertEquals("8", text(schedul, R.id.tv_has_scheduled_amount));
        ShadowToast.reset();
        tap(schedul.findViewById(R.id.tv_confirm_schedul));
        assertEquals("调度成功", waitForToast());
        // A successful dispatch ends with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(schedul).getResultCode());

        // Opens the dispatch list for supply S1 directly, to check what was sent.
        Intent dispatches = new Intent(home, SchedulListActivity.class).putExtra("id", "S1").putExtra("goodsNum", "HY2024060001");
        RecyclerView rows = Robolectric.buildActivity(SchedulListActivity.class, dispatches).setup().get().findViewById(R.id.rv_content);
        // Each car goes out with its row's driver and its trips as a two-decimal amount.
        settle(() -> dispatched(rows, "沪B22222", "张师傅", "3.00") && dispatched(rows, "沪A12345", "张师傅", "5.00"));

        Intent show = new Intent(home, GoodsDetailActivity.class).putExtra("id", "S1").putExtra("goodsNum", "HY2024060001");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, show).setup().get();
        settle(() -> texts(detail).contains("普通模式"));
        // The remaining amount shrinks by the 8 dispatched. For example, 10 left before would show
        // as "2.00车"; String.format uses the default locale.
        assertEquals(String.format("%.2f车", left - 8), text(detail, R.id.stv_details_dispatch_wait));
    }

    /** Whether a row of the dispatch list sends the car with this plate and driver with this amount. */
    private static boolean dispatched(RecyclerView rows, String plate, String driver, String amount) {
        // Scans only laid-out rows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (plate.equals(text(rows.getChildAt(i), R.id.tv_plate_num)) && driver.equals(text(rows.getChildAt(i), R.id.tv_name))
                    && amount.equals(text(rows.getChildAt(i), R.id.tv_amount))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dispatchListFiltersByStatusAndConfirmsAndRefusesGrabs() throws Exception {
        // Puts a driver's grab of S1 on the server before the list loads, so a row exists that can
        // be refused.
        grab();
        MainGoodsActivity home = goodsTab();
        tap(doing(home, "HY2024060001").findViewById(R.id.ll_scheduling));
        SchedulListActivity list = next(SchedulListActivity.class, home);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        View p1 = row(rows, R.id.tv_schedul_num, "DD2024060001");
        // The first dispatch offers no confirm button.
        assertEquals(View.GONE, p1.findViewById(R.id.tv_sure).getVisibility());

        tap(list.findViewById(R.id.ll_select_type));
        // Filters the list to rows waiting for confirmation.
        tap(list.findViewById(R.id.tv_wait_confirm));
        tap(row(rows, R.id.tv_schedul_num, "DD2024060002").findViewById(R.id.tv_sure));
        assertEquals("确认成功", waitForToast());
        // Once the list reloads, a confirmed row leaves the waiting filter.
        settle(() -> findRow(rows, R.id.tv_schedul_num, "DD2024060002") == null);
        ShadowToast.reset();
        // Stays null if no row shows a refuse button, in which case the next step throws.
        View grabbed = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row with a visible refuse button is the grab; if several rows show one, the last
            // is taken.
            if (rows.getChildAt(i).findViewById(R.id.tv_refuse).getVisibility() == View.VISIBLE) {
                grabbed = rows.getChildAt(i);
            }
        }
        String grabNum = text(grabbed, R.id.tv_schedul_num);
        tap(grabbed.findViewById(R.id.tv_refuse));
        assertEquals("拒单成功", waitForToast());

        tap(list.findViewById(R.id.ll_select_type));
        tap(list.findViewById(R.id.tv_has_confirm));
        settle(() -> findRow(rows, R.id.tv_schedul_num, "DD2024060001") == null);
        assertEquals("已确认", text(row(rows, R.id.tv_schedul_num, "DD2024060002"), R.id.tv_schedul_state));
        ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoRefresh();
        settle(() -> !((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).isRefreshing());
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("已确认", text(row(rows, R.id.tv_schedul_num, "DD2024060002"), R.id.tv_schedul_state));

        tap(list.findViewById(R.id.ll_select_type));
        tap(list.findViewById(R.id.tv_has_refuse));
        // The refused grab is listed under the refused filter.
        assertEquals("已拒绝", text(row(rows, R.id.tv_schedul_num, grabNum), R.id.tv_schedul_state));
        tap(list.findViewById(R.id.ll_select_type));
        tap(list.findViewById(R.id.tv_has_finish));
        // No finished dispatches exist, so the empty view shows and there are no rows.
        settle(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getChildCount());
    }

    private static MainGoodsActivity goodsTab() {
        // Tab 2 holds the enterprise goods fragment with its supply pages.
        MainGoodsActivity home = home(R.id.id_tab_tab2);
        // Waits until that fragment has a view, so page can search its child pages.
        settle(() -> home.getmEnterpriseGoodsFragment() != null && home.getmEnterpriseGoodsFragment().getView() != null);
        return home;
    }

    /** Logs the owner in, opens the home and taps the tab. */
    static MainGoodsActivity home(int tab) {
        // Each call builds a new home after a fresh login.
        MainGoodsActivity home = Robolectric.buildActivity(MainGoodsActivity.class, login("13800000001")).setup().get();
        tap(home.findViewById(tab));
        return home;
    }

    private static View doing(MainGoodsActivity home, String goodsNum) {
        // The rows of the in-progress page, looked up by supply number.
        return row(page(home, "进行中").findViewById(R.id.rv_content), R.id.tv_goods_no, goodsNum);
    }

    /** The view of the SupplyGoodsFragment page with this title. */
    private static View page(MainGoodsActivity home, String title) {
        for (Fragment f : home.getmEnterpriseGoodsFragment().getChildFragmentManager().getFragments()) {
            // Pages are told apart by their "title" argument; pages without a view yet are
            // skipped.
            if (title.equals(f.getArguments().getString("title")) && f.getView() != null) {
                return f.getView();
            }
        }
        // Thrown when no loaded page has that title.
        throw new AssertionError(title);
    }

    /** The screen that from started, started as the app starts it. */
    static <T extends Activity> T next(Class<T> screen, Activity from) {
        // Reads the next queued intent of from, so the wanted screen must be the next one started.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Waits for the row of list whose view id shows text. */
    static View row(RecyclerView list, int id, String text) {
        // Waits until such a row is laid out, then looks it up again to return it.
        settle(() -> findRow(list, id, text) != null);
        return findRow(list, id, text);
    }

    /**
     * Only laid-out children are scanned, so a row off screen is not found. The class runs on a
     * 2000dp-tall screen, so lists lay out more rows at once.
     */
    static View findRow(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child whose view shows exactly that text wins; the result is null if none
            // does.
            if (text.equals(text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void tap(View v) {
        TestSupport.click(v);
    }

    /** Runs the main looper with its clock moving (animations, delayed posts) until ready holds. */
    static void settle(BooleanSupplier ready) {
        waitFor(() -> {
            // 600 ms per poll lets animations and delayed posts finish between checks.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
            return ready.getAsBoolean();
        });
    }

    /** Driver 13900000001 grabs one trip of S1 with car K1, straight on the server as the driver app would. */
    private static void grab() throws Exception {
        // A plain client, separate from the app's OkHttpUtils.
        OkHttpClient http = new OkHttpClient();
        // Built from the cityband.server property that points at the replacement server.
        String base = System.getProperty("cityband.server") + "/v1/api/";
        // A password grant for the driver account; the answer body is JSON holding the token.
        String login = http.newCall(new Request.Builder().url(base + "connect/token").post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "13900000001").add("password", "123456").build())
                .build()).execute().body().string();
        http.newCall(new Request.Builder().url(base + "app/supply/grab")
                .header("Authorization", "Bearer " + login.replaceAll(".*\"access_token\":\"(\\w+)\".*", "$1"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"id\":\"S1\",\"carId\":\"K1\",\"times\":1,\"each\":1}"))
                .build()).execute().close();
    }
}

/*
 * These Robolectric tests drive the goods owner's waybill screen, the third bottom tab of
 * MainGoodsActivity, against a server started once for the whole class. They cover search, refresh
 * and paging, revoking, reassigning, check-and-accept and evaluation. Each test opens the home
 * screen through OwnerSupplyTest.home and waits with waitForTabs until the waybill fragment has a
 * view. It then reaches a tab's list through page and list, which select the tab and pick the
 * child fragment whose "type" argument matches TYPES. Nothing in this class resets the server
 * between tests, so data one test changes through it is not restored here.
 */
package com.altetro.cityband.activity.goods;

import static com.altetro.cityband.TestSupport.texts;
import static com.altetro.cityband.TestSupport.waitForToast;
import static com.altetro.cityband.activity.goods.OwnerSupplyTest.findRow;
import static com.altetro.cityband.activity.goods.OwnerSupplyTest.next;
import static com.altetro.cityband.activity.goods.OwnerSupplyTest.row;
import static com.altetro.cityband.activity.goods.OwnerSupplyTest.settle;
import static com.altetro.cityband.activity.goods.OwnerSupplyTest.tap;
import static com.altetro.cityband.activity.goods.OwnerSupplyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.ReplacementServer;

/** The goods owner's waybills: the tabs, detail, revoke, reassign, check and accept, evaluate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OwnerWaybillTest {

    /** The waybill type of each tab, in tab order. */
    private static final int[] TYPES = {1, 2, 4, 5, 3};
    /**
     * Static so that startServer and stopServer share one instance across all tests of the class.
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
    public void tabsListWaybillsByStatusAndSearch() {
        MainGoodsActivity home = OwnerSupplyTest.home(R.id.id_tab_tab3);
        TabLayout tabs = waitForTabs(home);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Each title is followed by a space, so the expected string ends with one.
        assertEquals("待装车 待卸车 待验收 已完成 已撤单 ", titles.toString());
        ((EditText) home.findViewById(R.id.et_search)).setText("HY2024060003");
        tap(home.findViewById(R.id.tv_search));
        // page also selects tab 0, so this checks the to-load list's empty view for the
        // HY2024060003 search.
        View loading = page(home, 0);
        settle(() -> loading.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The empty text reads 暂无搜索结果 here because a search is active.
        assertEquals("暂无搜索结果", text(loading, R.id.tv_empty_text));
        RecyclerView finished = list(home, 3);
        // The same search on the finished tab (index 3, type 5) must show exactly one row, the
        // matching waybill.
        settle(() -> finished.getChildCount() == 1 && findRow(finished, R.id.goods_num, "HY2024060003") != null);
        ((EditText) home.findViewById(R.id.et_search)).setText("0009"); // a search that finds nothing empties the list
        tap(home.findViewById(R.id.tv_search));
        settle(() -> page(home, 3).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // Checks the adapter's count as well as the empty view, so the old row is gone from the
        // data and not only hidden.
        assertEquals(0, finished.getAdapter().getItemCount());
    }

    @Test
    public void refusedRefreshAndFailedLoadMoreEndTheirSpinnersAndKeepTheList() {
        MainGoodsActivity home = OwnerSupplyTest.home(R.id.id_tab_tab3);
        waitForTabs(home);
        RecyclerView finished = list(home, 3);
        row(finished, R.id.goods_num, "HY2024060003");
        // The refresh layout is taken as the RecyclerView's direct parent.
        SmartRefreshLayout refresh = (SmartRefreshLayout) finished.getParent();
        settle(() -> refresh.getState() == RefreshState.None); // a refresh during the first one's finish is ignored
        // pages grows by one entry per waybill/appPage request that TestSupport.intercept sees.
        // The waits below count requests by its size.
        List<String> pages = TestSupport.intercept("waybill/appPage", 1, TestSupport.REFUSED);
        refresh.autoRefresh();
        // A refused refresh must still bring the layout back to RefreshState.None, so the spinner
        // does not stay up.
        settle(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        TestSupport.intercept("waybill/appPage", 1, null);
        refresh.autoLoadMore();
        settle(() -> pages.size() == 2 && refresh.getState() == RefreshState.None);
        // After the failed load-more the rows stay, so the empty view stays GONE.
        assertEquals(View.GONE, page(home, 3).findViewById(R.id.ll_empty).getVisibility());
        refresh.autoLoadMore();
        settle(() -> pages.size() == 3);
        // The first page loaded was 1 and the failed load-more asked for 2. Asking for 2 again
        // shows that the failure did not advance the page counter.
        assertTrue(pages.get(2), pages.get(2).contains("\"pageIndex\":2"));
    }

    @Test
    public void detailOfAWaybillToLoadRevokesIt() {
        MainGoodsActivity home = OwnerSupplyTest.home(R.id.id_tab_tab3);
        waitForTabs(home);
        View w1 = row(list(home, 0), R.id.tv_car_numb_info, "沪A12345");
        assertEquals(View.VISIBLE, w1.findViewById(R.id.btn_deputy).getVisibility());
        tap(w1);
        CompanyWaybillDetailActivity detail = next(CompanyWaybillDetailActivity.class, home);
        // The detail fills in asynchronously, so the test waits for the driver's name before
        // checking the other texts.
        settle(() -> texts(detail).contains("张师傅"));
        assertTrue(texts(detail).containsAll(Arrays.asList("HY2024060002", "自卸模式", "沪A12345", "撤单", "改派")));

        tap(detail.findViewById(R.id.tv_revoke));
        // Revoking asks for confirmation in a dialog, and tv_sure confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("撤单成功", waitForToast());
        assertTrue(detail.isFinishing());
        // The revoked waybill now appears on tab 4 (type 3), and its tv_car_numb shows the status
        // 已撤单.
        View revoked = row(list(home, 4), R.id.tv_car_numb_info, "沪A12345");
        assertEquals("已撤单", text(revoked, R.id.tv_car_numb));
    }

    @Test
    public void reassignsAWaybillToAnotherCar() {
        MainGoodsActivity home = OwnerSupplyTest.home(R.id.id_tab_tab3);
        waitForTabs(home);
        View w2 = row(list(home, 1), R.id.tv_car_numb_info, "沪B22222");
        assertEquals(View.GONE, w2.findViewById(R.id.btn_deputy).getVisibility());
        assertEquals("改派", text(w2, R.id.btn_main));
        tap(w2.findViewById(R.id.btn_main));
        ChooseCarActivity choose = next(ChooseCarActivity.class, home);
        RecyclerView cars = choose.findViewById(R.id.rv_content);
        tap(row(cars, R.id.tv_plate_num, "沪C33333"));
        tap(row(cars, R.id.tv_plate_num, "沪A12345"));
        // Taps go C, A, C. If each tap toggled independently, A would end selected and the count
        // would read 1. The assertions that A is not selected and that the count is 1 require each
        // tap to replace a single choice.
        tap(row(cars, R.id.tv_plate_num, "沪C33333"));
        settle(() -> !row(cars, R.id.tv_plate_num, "沪A12345").findViewById(R.id.iv_choose_state).isSelected());
        assertEquals("1", text(choose, R.id.tv_car_amount));
        tap(choose.findViewById(R.id.tv_sure));
        assertEquals("改派成功", waitForToast());
        assertTrue(choose.isFinishing());

        // Opening the detail directly by id "W2" shows whether the reassignment reached the
        // server: the new car 沪C33333 and its driver 赵师傅.
        CompanyWaybillDetailActivity detail = detail(home, "W2");
        settle(() -> texts(detail).contains("沪C33333"));
        assertTrue(texts(detail).contains("赵师傅"));
    }

    @Test
    public void checksAndAcceptsAnUnloadedWaybill() {
        MainGoodsActivity home = OwnerSupplyTest.home(R.id.id_tab_tab3);
        waitForTabs(home);
        View w3 = row(list(home, 2), R.id.tv_car_numb_info, "沪C33333");
        assertEquals("验收", text(w3, R.id.btn_main));
        tap(w3.findViewById(R.id.btn_main));
        CheckAndAcceptActivity check = next(CheckAndAcceptActivity.class, home);
        assertEquals("200元", text(check, R.id.tv_fee_each_car));
        assertEquals("400", text(check, R.id.et_driver_fee));
        tap(check.findViewById(R.id.tv_change_fee));
        ((EditText) check.findViewById(R.id.et_driver_fee)).setText(".");
        assertEquals("0元", text(check, R.id.tv_service_fee));
        ((EditText) check.findViewById(R.id.et_driver_fee)).setText("400");

        CompanyWaybillDetailActivity shown = detail(home, "W3");
        settle(() -> "验收".equals(text(shown, R.id.tv_schedul)));
        tap(shown.findViewById(R.id.tv_schedul));
        // The detail screen's 验收 button must open CheckAndAcceptActivity with the same per-car fee
        // as the list row's button.
        assertEquals(text(shown, R.id.tv_fee_each_car), text(next(CheckAndAcceptActivity.class, shown), R.id.tv_fee_each_car));

        tap(check.findViewById(R.id.tv_result_accept_delay));
        tap(check.findViewById(R.id.tv_sure));
        // A delayed-acceptance result needs a note, so submitting without one is refused.
        assertEquals("请填写备注", waitForToast());
        // Clears the recorded toasts so the next waitForToast reads the new message, not 请填写备注.
        ShadowToast.reset();
        tap(check.findViewById(R.id.tv_result_pass));
        tap(check.findViewById(R.id.tv_sure));
        assertEquals("验收成功", waitForToast());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        // A fresh detail of W3 shows the pass result, the entered driver fee, and 评价 as its next
        // action.
        CompanyWaybillDetailActivity detail = detail(home, "W3");
        settle(() -> texts(detail).contains("通过"));
        assertEquals("400元", text(detail, R.id.tv_fee_driver));
        assertEquals("评价", text(detail, R.id.tv_schedul));
    }

    @Test
    public void evaluatesTheDriverOfAFinishedWaybill() {
        MainGoodsActivity home = OwnerSupplyTest.home(R.id.id_tab_tab3);
        waitForTabs(home);
        RecyclerView finished = list(home, 3);
        View w4 = row(finished, R.id.goods_num, "HY2024060003");
        assertEquals("已完成", text(w4, R.id.tv_car_numb));
        tap(w4.findViewById(R.id.btn_main));
        EvaluateActivity evaluate = next(EvaluateActivity.class, home);
        tap(evaluate.findViewById(R.id.tv_submit));
        // Submitting with no score is refused.
        assertEquals("请给司机打分", waitForToast());
        ShadowToast.reset();
        // The fourth star sets the score and the matching description.
        tap(evaluate.findViewById(R.id.iv_4));
        assertEquals("比较满意，仍可改善", text(evaluate, R.id.tv_desc));
        ((EditText) evaluate.findViewById(R.id.et_message)).setText("准时送达");
        tap(evaluate.findViewById(R.id.tv_submit));
        assertEquals("评价成功", waitForToast());
        assertTrue(evaluate.isFinishing());

        // Selecting tab 4 and then tab 3 again is how this test brings the finished page back
        // before waiting for the row to read 已评价.
        list(home, 4);
        RecyclerView again = list(home, 3);
        settle(() -> "已评价".equals(text(findRow(again, R.id.goods_num, "HY2024060003"), R.id.tv_car_numb)));
        // Once evaluated, the row's ll_grab area is hidden.
        assertEquals(View.GONE, findRow(again, R.id.goods_num, "HY2024060003").findViewById(R.id.ll_grab).getVisibility());
    }

    private static TabLayout waitForTabs(MainGoodsActivity home) {
        // The tabs belong to the fragment's layout, so the test waits until the fragment exists
        // and has a view before looking them up.
        settle(() -> home.getCompanyWaybillFragment() != null && home.getCompanyWaybillFragment().getView() != null);
        return home.findViewById(R.id.tab_main);
    }

    /** Selects the tab and returns its page's view. */
    private static View page(MainGoodsActivity home, int tab) {
        ((TabLayout) home.findViewById(R.id.tab_main)).getTabAt(tab).select();
        // The child fragments of the waybill fragment are the tab pages; each carries its waybill
        // type in its arguments.
        for (Fragment f : home.getCompanyWaybillFragment().getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == TYPES[tab]) {
                return f.getView();
            }
        }
        // No page with that tab's type was found; the tab index is the error's message.
        throw new AssertionError(tab);
    }

    private static RecyclerView list(MainGoodsActivity home, int tab) {
        // The page's rv_content is the waybill list the tests read rows from.
        return page(home, tab).findViewById(R.id.rv_content);
    }

    /** The detail as a list row opens it. */
    private static CompanyWaybillDetailActivity detail(Activity from, String id) {
        // The id extra is what the detail screen is given here; setup() runs it through create,
        // start and resume.
        Intent intent = new Intent(from, CompanyWaybillDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(CompanyWaybillDetailActivity.class, intent).setup().get();
    }
}

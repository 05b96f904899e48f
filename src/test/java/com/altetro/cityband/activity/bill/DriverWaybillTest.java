/*
 * Exercises the driver's waybill screens under Robolectric against a local replacement server.
 * These are the bill list in the home's third tab, the detail screen, and the load and unload
 * report screens with location and photo picking. home signs in and opens the tab, row finds the
 * first row of a bill page by its "type" argument, and report taps that row's button to open the
 * report screen. settle polls a condition while moving the main looper 50 ms at a time, so list
 * animations and delayed refreshes can finish. Every opened controller is kept, so closeScreens
 * can destroy the screens newest first and then wait out pending requests.
 */
package com.altetro.cityband.activity.bill;

import static com.altetro.cityband.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.altetro.cityband.activity.MainDriverActivity;
import com.altetro.cityband.fragment.DriverBillFragment;
import com.altetro.cityband.view.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;

/** The driver's waybills (jobs 12-14): list, detail, loading and unloading with photos. */
@RunWith(RobolectricTestRunner.class)
public class DriverWaybillTest {

    /**
     * Backend shared by every test of the class.
     */
    private static ReplacementServer server;
    /**
     * Starts empty for each test, because JUnit makes a new instance for each test method.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws InterruptedException {
        server.stop();
        System.clearProperty("cityband.server");
        Thread.sleep(550); // the next class's first tap is not taken for a double tap of our last
    }

    @After
    public void closeScreens() {
        // runs ButterKnife's pending re-enable of clicks, which would otherwise be dropped
        shadowOf(Looper.getMainLooper()).idle();
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // no answer of this test is left to arrive in the next one
        TestSupport.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsOwnWaybillAndRowOpensDetail() {
        MainDriverActivity home = home("13900000003");
        // Type "2" is the page whose first row carries the unload button.
        View row = row(home, "2");
        TextView button = row.findViewById(R.id.btn_operation);
        assertEquals("卸车", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("待卸车", ((TextView) row.findViewById(R.id.way_bill_status).findViewById(R.id.tv_car_numb)).getText().toString());
        // Kept so the same waybill number can be found on the detail screen later.
        String number = ((TextView) row.findViewById(R.id.way_bill_num)).getText().toString();
        RecyclerView list = (RecyclerView) row.getParent(); // one waybill: load-more finds no more
        // The end-of-list text is not shown before a load-more has been asked for.
        assertFalse(TestSupport.texts(home).contains("没有更多单子了"));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        settle(() -> refresh.getState() == RefreshState.None); // a load-more during the refresh's finish is ignored
        // Asks for the next page; the answer holds nothing new, so the list stays at one item and
        // the end-of-list text appears.
        refresh.autoLoadMore();
        settle(() -> TestSupport.texts(home).contains("没有更多单子了"));
        assertEquals(1, list.getAdapter().getItemCount());

        tap(row.findViewById(R.id.rl_detail));
        // The row's detail area starts the detail screen with the waybill id.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("W2", next.getStringExtra("billId"));
        WayBillDetailActivity detail = open(WayBillDetailActivity.class, next);
        // Waits for the detail answer, recognised by the number read from the list row.
        settle(() -> TestSupport.texts(detail).contains(number));
        assertTrue(TestSupport.texts(detail).contains("上海市闵行区示范路8号工地"));
        // For a waybill still to be unloaded, the loading section shows and the unloading section
        // stays hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cv_upload_information).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cv_unload_information).getVisibility());
    }

    @Test
    public void refusedListAnswerEndsTheRefreshAndTheLoadMoreAndAsksForTheSamePageAgain() {
        MainDriverActivity home = home("13900000003");
        // The refresh layout is the row's grandparent: row, then RecyclerView, then
        // SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) row(home, "2").getParent().getParent();
        settle(() -> refresh.getState() == RefreshState.None); // a refresh during the first one's finish is ignored
        // The next two list requests are refused; pages records every list request, refused or
        // not, which the later size checks rely on.
        List<String> pages = TestSupport.intercept("waybill/appPage", 2, TestSupport.REFUSED);
        refresh.autoRefresh();
        // A refused refresh must still bring the layout back to None, or the next load-more would
        // be ignored.
        settle(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // The same must hold for a refused load-more.
        settle(() -> pages.size() == 2 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        settle(() -> pages.size() == 3);
        // The refused load-more did not advance the page, so the retry asks for page 2 again; this
        // API sends pageIndex as a string.
        assertTrue(pages.get(2), pages.get(2).contains("\"pageIndex\":\"2\""));
    }

    @Test
    public void loadingThenUnloadingMoveTheWaybillOn() throws Exception {
        MainDriverActivity home = home("13900000001");
        // Type "1" is the page whose first row opens the loading report.
        UploadOrUnLoadActivity load = report(home, "1");
        assertEquals("装车", load.getTitle().toString());
        // An upload without a position is refused first.
        assertEquals("请刷新装车位置", toastAfter(() -> tap(load.findViewById(R.id.btn_upload))));
        locate(load);
        // The address row shows latitude and longitude joined by a comma.
        assertEquals("31.23,121.47", ((SuperTextView) load.findViewById(R.id.st_address)).getContent());
        // With a position set but no photo, the next check refuses the upload.
        assertEquals("请上传装车照片", toastAfter(() -> tap(load.findViewById(R.id.btn_upload))));
        pick(load, photo("load.jpg", 2048));
        // Two items are expected: the picked photo plus the empty slot for the next one.
        // refusesWrongTypeAndTooBigFiles shows one item when nothing is accepted.
        settle(() -> photos(load) == 2);
        assertEquals("装车成功", toastAfter(() -> tap(load.findViewById(R.id.btn_upload))));
        // A successful load closes the screen.
        assertTrue(load.isFinishing());

        // The loaded waybill now sits on the unload page.
        UploadOrUnLoadActivity unload = report(home, "2");
        assertEquals(View.VISIBLE, unload.findViewById(R.id.ll_start_info_show).getVisibility());
        // The unload screen shows where loading took place, which is the position set during
        // loading.
        settle(() -> "31.23,121.47".equals(((SuperTextView) unload.findViewById(R.id.st_start_address_show)).getContent()));
        pick(unload, photo("unload.png", 2048));
        settle(() -> photos(unload) == 2);
        assertEquals("卸车成功", toastAfter(() -> tap(unload.findViewById(R.id.btn_upload))));

        // After unloading, the waybill appears on the type "4" page.
        View row = row(home, "4");
        tap(row.findViewById(R.id.rl_detail));
        WayBillDetailActivity detail = open(WayBillDetailActivity.class, shadowOf(home).getNextStartedActivity());
        settle(() -> detail.findViewById(R.id.cv_unload_information).getVisibility() == View.VISIBLE);
        // Only the one unload photo was stored.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_unload_image)).getAdapter().getItemCount());
    }

    @Test
    public void refusesWrongTypeAndTooBigFiles() throws Exception {
        // The size is acceptable but the extension is not.
        File gif = photo("truck.gif", 2048);
        // 6 × 1024 × 1024 = 6,291,456 bytes with an accepted extension, so the file is refused for
        // its size.
        File big = photo("truck.jpg", 6 * 1024 * 1024);
        UploadOrUnLoadActivity unload = report(home("13900000003"), "2");
        assertEquals("图片格式只支持.jpg .png 格式,请重新选择", toastAfter(() -> pick(unload, gif)));
        assertEquals("文件过大,请重新选择", toastAfter(() -> pick(unload, big)));
        // Neither file was added, so only the empty slot remains.
        assertEquals(1, photos(unload));
    }

    private MainDriverActivity home(String phone) {
        MainDriverActivity home = open(MainDriverActivity.class, login(phone));
        // Each call removes one queued intent, dropping the home's permission request so later
        // reads see the screens the test starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home's permission request
        }
        // Tab 3 holds DriverBillFragment with its paged bill lists.
        home.findViewById(R.id.id_tab_tab3).performClick();
        return home;
    }

    /** The first row of the bill page of this type, once loaded. */
    private View row(MainDriverActivity home, String type) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found list out.
        RecyclerView[] list = new RecyclerView[1];
        settle(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof DriverBillFragment)) continue;
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    // Pages without a view yet are skipped; if several pages match, the last one
                    // found wins.
                    if (type.equals(p.getArguments().getString("type")) && p.getView() != null) {
                        list[0] = p.getView().findViewById(R.id.rv_bill_list);
                    }
                }
            }
            // A list with no laid-out rows counts as not loaded yet.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0].getChildAt(0);
    }

    /** Taps the first row's button of the page and opens the report screen it starts. */
    private UploadOrUnLoadActivity report(MainDriverActivity home, String type) {
        tap(row(home, type).findViewById(R.id.btn_operation));
        UploadOrUnLoadActivity activity = open(UploadOrUnLoadActivity.class, shadowOf(home).getNextStartedActivity());
        // The permissions are granted on the application, so the camera, storage and location
        // checks pass when the test taps later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return activity;
    }

    /** A last known position for the phone, then a tap on the address row. */
    private void locate(UploadOrUnLoadActivity activity) {
        // The shadow of this manager lets a position be set without a real provider.
        LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        tap(activity.findViewById(R.id.rl_address));
    }

    /** The empty photo slot, the sheet's album choice, and the picker's answer. */
    private void pick(UploadOrUnLoadActivity activity, File file) {
        RecyclerView slots = activity.findViewById(R.id.rv_image);
        settle(() -> slots.getChildCount() > 0);
        // The last row of the slot list is the empty slot that adds a photo.
        tap(slots.getChildAt(slots.getChildCount() - 1).findViewById(R.id.img_data));
        // Waits for the choice sheet to show with its album option.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        // The album choice starts the picker for a result; its intent is paired with the answer
        // sent below.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Returns a picker result packed by PictureSelector itself, holding one media item at the
        // file's path.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static int photos(UploadOrUnLoadActivity activity) {
        // Counts the picked photos plus the empty slot.
        return ((RecyclerView) activity.findViewById(R.id.rv_image)).getAdapter().getItemCount();
    }

    private static File photo(String name, int size) throws Exception {
        // Placed in the app's cache directory, so the app can read it by path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing any content; the test needs only
            // the file's name and size.
            raf.setLength(size);
        }
        return file;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Taps after the app's double-tap guard (500 ms) has passed. */
    private static void tap(View view) {
        TestSupport.click(view);
    }

    private static String toastAfter(Runnable action) {
        // Clears earlier toasts, so the toast returned is one the action caused.
        ShadowToast.reset();
        action.run();
        return TestSupport.waitForToast();
    }

    /** Waits while letting the app's clock run, for its animations and delayed refreshes. */
    private static void settle(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each poll moves main-looper time on by 50 ms, so the condition is checked as
            // animations and delayed posts advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}

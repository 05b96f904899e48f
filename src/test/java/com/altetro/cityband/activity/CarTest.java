/*
 * Robolectric tests that drive the car screens end to end: a driver's list and its status filter,
 * adding and registering a car with photos, the form's validation toasts, attaching a car that
 * already exists, correcting a failed car, deleting one, an owner's company fleet, and a refused
 * page request. Each test logs in through TestSupport.login and moves on by clicking. Robolectric
 * only records the Intents an activity starts, so next() builds each new screen from its recorded
 * Intent. Waiting goes through until(), which advances the main looper 100 ms per poll. serverCar
 * reads a car back from the server to check what a submit stored.
 */
package com.altetro.cityband.activity;

import static com.altetro.cityband.TestSupport.login;
import static com.altetro.cityband.TestSupport.texts;
import static com.altetro.cityband.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Cars: my cars, add, register or edit, attach, delete; the company's fleet. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    /**
     * One server for the whole class, started before the first test and stopped after the last;
     * every test talks to it, and serverCar builds its URL from the server's port.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("cityband.server"); // later classes talk to servers of their own
    }

    @Test
    public void driverListsHisCarsAndFiltersThem() {
        Activity list = myCars("13900000001");
        // The list fills from an asynchronous page request, so the test polls instead of asserting
        // at once.
        until(() -> texts(list).contains("沪A12345"));
        View k1 = row(list, "沪A12345");
        // shown() gathers the row's visible, non-empty, non-editable texts; the size reads
        // length*width*height/weight, each with two decimals.
        assertTrue(shown(k1).containsAll(Arrays.asList("已认证", "张师傅", "9.60m*2.40m*2.60m/18.00吨", "删除")));
        // A certified car offers only 删除; 编辑 appears on the failed car in another test.
        assertFalse(shown(k1).contains("编辑"));
        // The selector that reads 全部 opens the status list rv_status; the plain text found there
        // is tapped through its clickable parent.
        click(text(list.findViewById(R.id.stv_auditStatus_selected), "全部"));
        tap(text(list.findViewById(R.id.rv_status), "已认证"));
        // Filtering by 已认证 is done once the failed car 沪E55555 has left the list.
        until(() -> !texts(list).contains("沪E55555"));
        assertTrue(texts(list).contains("沪A12345"));
        click(row(list, "沪A12345").findViewById(R.id.rl_car_details));
        assertEquals("K1", next(list, CarDetailsActivity.class).getIntent().getStringExtra("carId"));
    }

    @Test
    public void driverAddsANewCarWithPhotosAndSeesItInHisList() {
        // The plate is typed with a lower-case letter; the list later expects 沪F66666, so the
        // letter is upper-cased along the way.
        Activity auth = addCar(myCars("13900000004"), "沪f66666", "黄色", CarAuthenticationActivity.class);
        type(auth, R.id.stv_transportNum, "310000100066");
        type(auth, R.id.stv_driveFileNum, "310000200066");
        // Order is total weight, load weight, length, width, height: 7.6, 2.3, 2.5 and 15 show up
        // in the list as 7.60m*2.30m*2.50m/15.00吨.
        fillSizes(auth, "25", "15", "7.6", "2.3", "2.5");
        type(auth, R.id.stv_energyType, "柴油");
        click(auth.findViewById(R.id.stv_transportTermDate));
        // tv_finish accepts the picker's preselected date, which the next assertion expects to be
        // today.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // Today in the yyyy-MM-dd form the field shows, and the form the server later returns.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) auth.findViewById(R.id.stv_transportTermDate)).getText().toString());
        pick(auth, auth.findViewById(R.id.img_road_transport_permit_front), "permit.jpg");
        // After a successful upload the slot's hint changes to 重新上传.
        assertEquals("重新上传", ((TextView) auth.findViewById(R.id.tv_road_transport_permit_front_hint)).getText().toString());
        pick(auth, auth.findViewById(R.id.img_driving_license_front), "license.jpg");
        // Opens the car-photo grid; lastSlot then takes its trailing empty slot, which starts the
        // picker.
        click(auth.findViewById(R.id.rl_car_image));
        pick(auth, lastSlot(auth, R.id.rv_car_img), "car.png");
        click(auth.findViewById(R.id.rl_other_image));
        pick(auth, lastSlot(auth, R.id.rv_other_img), "other.jpg");
        click(auth.findViewById(R.id.btn_car_register));

        Activity done = next(auth, RegisterSuccessActivity.class);
        assertTrue(texts(done).contains("提交成功"));
        click(done.findViewById(R.id.btn_car_list));
        Activity list = next(done, MyCarListActivity.class);
        until(() -> texts(list).contains("沪F66666"));
        View car = row(list, "沪F66666");
        assertTrue(shown(car).containsAll(Arrays.asList("审核中", "7.60m*2.30m*2.50m/15.00吨")));
        // The yellow plate colour chosen in addCar gives the yellow plate icon; the shadow reports
        // which resource the drawable came from.
        assertEquals(R.mipmap.icon_card_yellow,
                shadowOf(((ImageView) car.findViewById(R.id.iv_plateNumber)).getDrawable()).getCreatedFromResId());
        click(car.findViewById(R.id.rl_car_details));
        // The new car's id is only known from the details Intent, so the row is opened to learn
        // it.
        JsonObject held = serverCar(next(list, CarDetailsActivity.class).getIntent().getStringExtra("carId"));
        assertEquals(today, held.get("transportTermDate").getAsString());
        List<Integer> kinds = new ArrayList<>();
        for (JsonElement f : held.getAsJsonArray("requiredFileList")) kinds.add(f.getAsJsonObject().get("fileType").getAsInt());
        // All four required files reach the server, with types 1, 2, 3 and 4 in that order.
        assertEquals(Arrays.asList(1, 2, 3, 4), kinds);
    }

    @Test
    public void registrationIsRefusedUntilEveryFieldAndPhotoIsGiven() {
        Activity auth = addCar(myCars("13900000002"), "沪G77777", "蓝色", CarAuthenticationActivity.class);
        click(auth.findViewById(R.id.btn_car_register));
        // With nothing filled in, the first check is the road transport number; each later toast
        // shows the next check in the order the form runs them.
        assertEquals("请先填写道路运输证号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.stv_transportNum, "310000100077");
        type(auth, R.id.stv_driveFileNum, "310000200077");
        // The load weight is left empty so that its own check is reached.
        fillSizes(auth, "4.5", "", "4.2", "1.9", "2");
        click(auth.findViewById(R.id.btn_car_register));
        assertEquals("请先填写核定载质量", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.stv_loadWeight, "0");
        click(auth.findViewById(R.id.btn_car_register));
        // Zero counts as a wrong load weight, not a missing one.
        assertEquals("请填写正确的核定载质量", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.stv_loadWeight, ".");
        click(auth.findViewById(R.id.btn_car_register));
        // A lone "." is rejected in the same way as zero.
        assertEquals("请填写正确的核定载质量", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.stv_loadWeight, "2.5");
        click(auth.findViewById(R.id.btn_car_register));
        assertEquals("请先上传道路运输证", ShadowToast.getTextOfLatestToast());
        pick(auth, auth.findViewById(R.id.img_road_transport_permit_front), "permit.jpg");
        click(auth.findViewById(R.id.btn_car_register));
        assertEquals("请先上传行驶证", ShadowToast.getTextOfLatestToast());
        // Back asks first (pop_is_back); 继续填写 keeps the form.
        auth.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Down and up together make one back press, which opens the pop_is_back popup.
        auth.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The popup shows only after the looper has run, hence the wait.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_go_on));
        // 继续填写 closes the popup and leaves the activity running with the form as typed.
        assertFalse(auth.isFinishing());
        assertEquals("2.5", ((EditText) auth.findViewById(R.id.stv_loadWeight)).getText().toString());
    }

    @Test
    public void driverAttachesAnExistingCar() {
        // 沪A12345 is already registered, so the plate check leads to the car's details instead of
        // the registration form, and 确认添加 attaches it.
        Activity details = addCar(myCars("13900000003"), "沪A12345", "黄色", CarDetailsActivity.class);
        assertTrue(texts(details).containsAll(Arrays.asList("张师傅", "310000100001", "18.00", "柴油", "确认添加")));
        click(details.findViewById(R.id.btn_car_confirm_add));
        Activity list = next(details, MyCarListActivity.class);
        until(() -> texts(list).contains("沪A12345"));
    }

    @Test
    public void driverCorrectsHisFailedCarThenDeletesIt() {
        Activity list = myCars("13900000001");
        // reached from 添加车辆 too, the failed car's change button opens the correction of that car
        Activity found = addCar(list, "沪E55555", "蓝色", CarDetailsActivity.class);
        click(found.findViewById(R.id.btn_car_change));
        // The correction form is opened for the existing car K5 rather than for a new one.
        assertEquals("K5", next(found, CarAuthenticationActivity.class).getIntent().getStringExtra("carId"));
        // The list behind the pages is still alive, and the failed car is in it with its two
        // buttons.
        until(() -> texts(list).contains("沪E55555"));
        View k5 = row(list, "沪E55555");
        assertTrue(shown(k5).containsAll(Arrays.asList("认证失败", "编辑", "删除")));
        click(k5.findViewById(R.id.rl_car_details));
        Activity details = next(list, CarDetailsActivity.class);
        // The server's reason for the failure loads after the screen opens.
        until(() -> texts(details).contains("行驶证照片模糊，请重新上传"));
        assertTrue(texts(details).contains("认证失败"));
        click(details.findViewById(R.id.btn_car_change));

        Activity auth = next(details, CarAuthenticationActivity.class);
        // The correction form fills itself from the server, so the test waits for the transport
        // number.
        until(() -> "310000100005".equals(((EditText) auth.findViewById(R.id.stv_transportNum)).getText().toString()));
        // The stored load weight of 10 comes back with two decimals.
        assertEquals("10.00", ((EditText) auth.findViewById(R.id.stv_loadWeight)).getText().toString());
        type(auth, R.id.stv_loadWeight, "12");
        // The hint text has no listener of its own; tap climbs to the clickable parent slot.
        pick(auth, auth.findViewById(R.id.tv_driving_license_front_hint), "license.jpg");
        click(auth.findViewById(R.id.btn_car_register));
        Activity done = next(auth, RegisterSuccessActivity.class);
        click(done.findViewById(R.id.btn_car_list));
        Activity again = next(done, MyCarListActivity.class);
        // The new load weight of 12 shows as 12.00吨 once the list reloads.
        until(() -> texts(again).contains("6.80m*2.20m*2.40m/12.00吨"));
        assertTrue(shown(row(again, "沪E55555")).contains("审核中"));
        assertFalse(shown(row(again, "沪E55555")).contains("编辑"));
        // The permit photo that was not uploaded again is kept; the licence is the new one.
        List<String> keys = new ArrayList<>();
        // savekey is read for each required file the server now holds for K5.
        for (JsonElement f : serverCar("K5").getAsJsonArray("requiredFileList")) keys.add(f.getAsJsonObject().get("savekey").getAsString());
        assertEquals(2, keys.size());
        assertEquals("imgK5transport.jpg", keys.get(0));
        // The old licence key is gone, so the new upload replaced it.
        assertFalse(keys.contains("imgK5driving.jpg"));
        delete(again, "沪E55555"); // a car of no company: no businessId
    }

    @Test
    public void driverDeletesHisCar() {
        // 沪B22222 belongs to driver 13900000003 in the server's data.
        Activity list = myCars("13900000003");
        until(() -> texts(list).contains("沪B22222"));
        delete(list, "沪B22222");
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough for the whole fleet
    public void ownerSeesTheFleetAndACarsDetails() {
        // login returns the Intent the home screen is built with; the owner account opens the
        // goods home.
        MainGoodsActivity home = Robolectric.buildActivity(MainGoodsActivity.class, login("13800000001")).setup().get();
        click(home.findViewById(R.id.id_tab_tab4));
        // One second of looper time lets the 我的 tab switch and lay out before its 我的车辆 entry is
        // clicked.
        settle();
        click(home.findViewById(R.id.ll_my_car));
        Activity list = next(home, CompanyCarListActivity.class);
        until(() -> texts(list).containsAll(Arrays.asList("沪A12345", "沪C33333", "沪D44444")));
        // The whole window is searched for the plate text, and the tap goes to its nearest
        // clickable parent.
        tap(text(list.getWindow().getDecorView(), "沪A12345"));
        Activity details = next(list, CompanyCarDetailsActivity.class);
        until(() -> texts(details).contains("310000100001"));
        assertTrue(texts(details).containsAll(Arrays.asList("已认证", "张师傅", "2027-12-31", "31.00", "9.60", "柴油")));
    }

    @Test
    public void aRefusedPageStopsTheCarListsRefreshing() {
        // The same refused-page check runs for both list screens.
        for (Class<? extends Activity> type : Arrays.asList(MyCarListActivity.class, CompanyCarListActivity.class)) {
            SmartRefreshLayout refresh = Robolectric.buildActivity(type).setup().get().findViewById(R.id.srl_carlist);
            // Only the next app/car/page request gets the REFUSED answer; asked records that the
            // request was made.
            List<String> asked = TestSupport.intercept("app/car/page", 1, TestSupport.REFUSED);
            refresh.autoRefresh(); // pulled down
            // Both must hold: the page was asked for and the refresh spinner stopped despite the
            // refusal.
            until(() -> !asked.isEmpty() && !refresh.isRefreshing());
        }
    }

    // ---- helpers ----

    /** Logs in as a driver and opens 我的 → 我的车辆. */
    private static Activity myCars(String phone) {
        // The Intent from login carries the session into the driver home.
        MainDriverActivity home = Robolectric.buildActivity(MainDriverActivity.class, login(phone)).setup().get();
        click(home.findViewById(R.id.id_tab_tab4));
        // Lets the tab change settle before its entry is clicked.
        settle();
        click(home.findViewById(R.id.ll_my_car));
        return next(home, MyCarListActivity.class);
    }

    /** 删除 on the car's row, confirmed: the car leaves the list. */
    private static void delete(Activity list, String plate) {
        // The row's own 删除 opens a confirmation popup.
        click(row(list, plate).findViewById(R.id.btn_delete));
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup's confirm button reuses the id btn_delete, so it is looked up inside the
        // popup's content view.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_delete));
        // The delete is done once the list reloads without the plate.
        until(() -> !texts(list).contains(plate));
    }

    /** 添加车辆 on the list, a plate and its colour, 下一步: the screen that the plate check leads to. */
    private static Activity addCar(Activity list, String plate, String colour, Class<? extends Activity> then) {
        // tvJump is the list's 添加车辆 entry.
        click(list.findViewById(R.id.tvJump));
        Activity add = next(list, AddCarActivity.class);
        type(add, R.id.et_plate_number, plate);
        // Colours in the order of rv_plate_color's children, so the index picks the child: 黄色 is
        // 1, 蓝色 is 0. A colour not in the array gives -1, getChildAt returns null and tap fails.
        String[] colours = {"蓝色", "黄色", "黑色", "绿色", "黄绿色", "白色", "其他"};
        tap(((ViewGroup) add.findViewById(R.id.rv_plate_color)).getChildAt(Arrays.asList(colours).indexOf(colour)));
        // The plate check then decides which screen opens, and next asserts it is the expected
        // one.
        click(add.findViewById(R.id.btn_next));
        return next(add, then);
    }

    /** 车辆总质量, 核定载质量, 车长, 车宽, 车高. */
    private static void fillSizes(Activity auth, String... values) {
        // values must give at least five entries, one per field in this order; an empty string
        // clears that field.
        int[] ids = {R.id.stv_totalWeight, R.id.stv_loadWeight, R.id.stv_carLength, R.id.stv_carWidth, R.id.stv_carHeight};
        for (int i = 0; i < ids.length; i++) type(auth, ids[i], values[i]);
    }

    /**
     * Taps an upload slot and chooses 相册; the gallery's choice of a photo made here comes back
     * through onActivityResult as PictureSelector returns it; then waits for the upload.
     */
    private static void pick(Activity activity, View slot, String name) {
        sleep(900); // PictureSelector ignores a second open within 800 ms
        // With the permissions granted, the slot goes straight to the chooser dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(slot);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        // The gallery's start was recorded rather than run, and its Intent is needed to send the
        // result back.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(photo(name));
        // The real path is set equal to the path, so either one leads to the file made here.
        media.setRealPath(media.getPath());
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // receiveResult delivers the pick to onActivityResult as the gallery would.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        // The latest dialog at this point is the upload's progress dialog; its closing marks the
        // upload as finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        until(() -> !progress.isShowing());
    }

    /** A small image file (its header and end marker) as the gallery would hand it over. */
    private static String photo(String name) {
        // Files go in the cache dir, and a second pick with the same name overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The extension decides which of the two byte arrays is written.
        byte[] bytes = name.endsWith(".png") ? new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 0}
                : new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            // The I/O failure becomes an AssertionError so the test fails without declaring
            // IOException.
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** The empty slot at the end of a photo grid. */
    private static View lastSlot(Activity activity, int grid) {
        // One second of looper time lays out the grid so that its last child exists.
        settle();
        ViewGroup rv = activity.findViewById(grid);
        // The trailing child is the empty add slot; img_data inside it is what is tapped.
        return rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.img_data);
    }

    /** The car as the server now holds it, read with the app's own token. */
    private static JsonObject serverCar(String id) {
        // The token is the one the app stored at login, so the server answers as it would to the
        // app.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/v1/api/app/car/" + id)
                .header("Authorization", TestSupport.pref("Authorization")).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The car sits under the response's data field.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // Started Intents are taken in order until one names a screen outside PictureSelector;
        // ones with no component are skipped as well.
        Intent intent;
        do { // skip the home screens' permission requests and the gallery, which pick() answers
            until(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null || intent.getComponent().getClassName().startsWith("com.luck."));
        // Any other screen fails the test here instead of being built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded Intent passes its extras, such as carId, to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the app's answers, letting time pass so that lists lay out and animations end. */
    private static void until(BooleanSupplier condition) {
        // waitFor does the polling; each poll first moves the main looper 100 ms on, so posted
        // work and animations progress between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void settle() {
        // A fixed second of looper time, used where there is no condition to wait for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void sleep(long ms) {
        try {
            // Real time, not looper time: the picker's debounce compares against the clock.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view, or the nearest of its parents that listens for clicks, as a finger would. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // If no ancestor has a listener, the climb reaches a parent that is not a View and the
        // cast fails.
        click(view);
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes clicks again only then). */
    private static void click(View view) {
        TestSupport.click(view);
    }

    /** The list row (the recycler's child) that shows this plate. */
    private static View row(Activity list, String plate) {
        // text() must find the plate, or the climb starts from null.
        View v = text(list.getWindow().getDecorView(), plate);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The row is the view whose parent is the RecyclerView, as found by climbing from the
        // plate text.
        return v;
    }

    private static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (root.getVisibility() != View.VISIBLE) return out;
        // Input fields and empty texts are skipped, so only labels and shown values count.
        if (root instanceof TextView && !(root instanceof EditText) && ((TextView) root).length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i)));
        }
        // Texts come in depth-first layout order.
        return out;
    }

    /** The visible view under root that shows exactly this text. */
    private static View text(View root, String text) {
        // Hidden subtrees are skipped, so a match behind GONE or INVISIBLE is not found.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns the first exact match in depth-first order, or null when there is none.
        return null;
    }
}

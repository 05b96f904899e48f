/*
 * Drives the app's message centre, push-notification handling and update check end to end under
 * Robolectric, against local replacement servers started once per class. Each test signs in with
 * signIn and opens a home screen through open. It then walks the UI with tap, list and next, while
 * settle waits for the OkHttp dispatcher to go idle and then runs the main looper. Every
 * controller opened through open is kept in opened, so closeScreens can tear the screens down in
 * reverse order after each test. The update test points the cityband.server system property at the
 * second server and puts the standard address back afterwards, so the other tests keep using the
 * usual one.
 */
package com.altetro.cityband.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.altetro.cityband.activity.bill.WayBillDetailActivity;
import com.altetro.cityband.activity.goods.CompanyWaybillDetailActivity;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.bean.MessageBean;
import com.altetro.cityband.fragment.HomeFragment;
import com.altetro.cityband.fragment.MyDriverFragment;
import com.altetro.cityband.fragment.message.OperationsMessageFragment;
import com.altetro.cityband.fragment.message.SystemMessageFragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.ReplacementServer;

/** Messages, push notifications and the update check (jobs 3-6). */
@RunWith(RobolectricTestRunner.class)
public class MessagePushUpdateTest {

    /**
     * Backend shared by every test of the class; it is started before the first test and stopped
     * after the last.
     */
    private static ReplacementServer server;
    /**
     * Serves a copy of the stub data whose version record is raised, so only a test that points
     * the app at it sees an update offer.
     */
    private static ReplacementServer newer;
    /**
     * Starts empty for each test, because JUnit makes a new instance for each test method;
     * closeScreens walks it newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
        // a second server whose version record is newer than the app's 1.0 (versionCode 1)
        String data = new String(Files.readAllBytes(Paths.get("stubs/data/backend.json")), StandardCharsets.UTF_8);
        // String.replace is literal: if the stub text around the version record differs at all,
        // nothing is replaced and the second server offers the same version, so updateDialog
        // returns null in the update test.
        Files.write(Paths.get("target/backend-newer.json"), data.replace("1,\"versionName\":\"1.0.0\",\"downloadUrl\":\"cityband-1.0.0",
                "2,\"versionName\":\"1.1.0\",\"downloadUrl\":\"cityband-1.1.0").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take any free port; the update test reads it back with getPort.
        newer = ReplacementServer.start(0, "target/backend-newer.json");
    }

    @AfterClass
    public static void stopServer() throws InterruptedException {
        server.stop();
        newer.stop();
        // Removes the server address property, so a later class does not inherit this class's
        // address.
        System.clearProperty("cityband.server");
        Thread.sleep(550); // the next class's first tap is not taken for a double tap of our last
    }

    @After
    public void closeScreens() {
        // Lets answers still in flight arrive while their screens are alive, before the screens
        // are destroyed.
        settle();
        // Reversed so screens started later are destroyed before the screens that started them.
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        settle(); // no answer of this test is left to arrive in the next one
    }

    @Test
    public void messageCentreShowsBusinessAndSystemLists() throws Exception {
        MessageActivity messages = messages(open(MainDriverActivity.class, signIn("13900000001")));
        assertEquals(Arrays.asList("已填运单", "待调度"), titles(list(messages, OperationsMessageFragment.class)));
        assertEquals(Arrays.asList("车辆挂靠", "审核结果"), titles(list(messages, SystemMessageFragment.class)));

        // a refused answer to a pull-to-refresh stops the spinner
        for (Class<? extends Fragment> tab : Arrays.asList(OperationsMessageFragment.class, SystemMessageFragment.class)) {
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(messages, tab).getParent();
            // SwipeRefreshLayout calls its listener only on a real pull, not on setRefreshing. The
            // private listener is therefore read by reflection and called directly in place of the
            // gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // One request to this path is intercepted and refused; asked collects the requests
            // seen, so a size of 1 shows the refresh asked exactly once.
            List<String> asked = TestSupport.intercept("base/message/13900000001", 1, TestSupport.REFUSED);
            // The spinner is turned on first, so the assertion below proves that the refused
            // answer turned it off.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            settle();
            assertEquals(1, asked.size());
            assertFalse(tab.getSimpleName(), swipe.isRefreshing());
        }
    }

    @Test
    public void tappedMessageOpensItsScreenForTheRoleAndIsMarkedRead() throws Exception {
        MainDriverActivity home = open(MainDriverActivity.class, signIn("13900000001"));
        MessageActivity messages = messages(home);
        ListView list = list(messages, OperationsMessageFragment.class);
        // Row 1 starts unread; the end of this test checks that tapping it changed the flag.
        assertFalse(((MessageBean.DataBean) list.getAdapter().getItem(1)).isHasRead());
        tap(list, 1);
        // For the driver, an order message opens OrderDetailsActivity with the goods id and type 1
        // in its extras.
        Intent order = next(messages, OrderDetailsActivity.class);
        assertEquals("P1", order.getStringExtra("goodsId"));
        assertEquals(1, order.getIntExtra("type", 0));
        // Row 0 is a waybill message and opens the driver's waybill detail with the id under
        // billId.
        tap(list, 0);
        assertEquals("W1", next(messages, WayBillDetailActivity.class).getStringExtra("billId"));
        settle();
        // A fresh message screen is opened from the same home, so the read flag comes from a
        // reload and not from the old adapter.
        ListView again = list(messages(home), OperationsMessageFragment.class);
        assertTrue(((MessageBean.DataBean) again.getAdapter().getItem(1)).isHasRead());

        // The owner role opens a different screen for a waybill message and passes the id under
        // "id" instead of "billId".
        MessageActivity owner = messages(open(MainGoodsActivity.class, signIn("13800000001")));
        ListView ownerList = list(owner, OperationsMessageFragment.class);
        tap(ownerList, 0);
        assertEquals("W3", next(owner, CompanyWaybillDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void receivedMessageIsNotifiedAndOpenedNotificationStartsTheRolesHomeOnItsFirstTab() throws Exception {
        signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes the broadcast explicit to the app's own receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "您有新的调度单DD2024060007"));
        // Runs the receiver, which the main looper dispatches.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("1", posted.get(0).getChannelId());
        assertEquals("您有新的调度单DD2024060007", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // With the owner signed in, opening the notification starts the owner's home.
        assertEquals(MainGoodsActivity.class.getName(), notificationOpened().getComponent().getClassName());

        MainDriverActivity home = open(MainDriverActivity.class, signIn("13900000001"));
        // Switches to the "me" tab, so the test can see the notification bring the driver's home
        // back to its first tab.
        home.findViewById(R.id.id_tab_tab4).performClick();
        settle();
        Intent started = notificationOpened();
        assertEquals(MainDriverActivity.class.getName(), started.getComponent().getClassName());
        // Only these two bits are compared; any other flags on the intent are allowed.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);
        settle();
        // The home that was already running moves back to HomeFragment once the notification is
        // opened.
        assertTrue(shown(home, HomeFragment.class));
        assertFalse(shown(home, MyDriverFragment.class));
        // A home built from the started intent also begins on HomeFragment.
        assertTrue(shown(open(MainDriverActivity.class, started), HomeFragment.class));
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        settle(open(MainDriverActivity.class, signIn("13900000001")));
        // Against the standard server the version record matches the app's own, so no dialog
        // shows.
        assertNull(updateDialog());

        String standard = System.getProperty("cityband.server");
        System.setProperty("cityband.server", "http://127.0.0.1:" + newer.getPort());
        try {
            // Runs the application setup again after the property change, so the app's later
            // requests go to the newer server.
            AppContext.getInstance().onCreate();
            MainGoodsActivity goods = settle(open(MainGoodsActivity.class, signIn("13800000001")));
            AlertDialog dialog = updateDialog();
            // The message starts with the installed version; the app is at 1.0.
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("当前版本：1.0"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent download = shadowOf(goods).getNextStartedActivity();
            while (!Intent.ACTION_VIEW.equals(download.getAction())) download = shadowOf(goods).getNextStartedActivity();
            assertEquals("http://127.0.0.1:" + newer.getPort() + "/files/cityband-1.1.0.apk", download.getDataString());
        } finally {
            // Restores the standard address, so later tests in the class talk to the usual server.
            System.setProperty("cityband.server", standard);
        }
    }

    /**
     * Logs in; screens that earlier steps started are first set aside, so the login's own is the one
     * returned, and the login button's double-tap guard (500 ms) is let pass.
     */
    private static Intent signIn(String phone) throws InterruptedException {
        // The empty body is deliberate: each call removes one queued intent, and the loop stops at
        // the first null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // set aside
        }
        Thread.sleep(550);
        return TestSupport.login(phone);
    }

    /** The "me" tab's message entry, and the message screen it starts. */
    private MessageActivity messages(FragmentActivity home) {
        home.findViewById(R.id.id_tab_tab4).performClick();
        settle();
        home.findViewById(R.id.ll_my_message).performClick();
        // Opens the started MessageActivity as a real screen, so its fragments load their lists.
        return open(MessageActivity.class, next(home, MessageActivity.class));
    }

    private static ListView list(MessageActivity messages, Class<? extends Fragment> tab) {
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                ListView list = f.getView().findViewById(R.id.mLvFirst);
                // Waits until every adapter item has a laid-out row, so titles and tap can index
                // rows by position; this only holds while all rows fit on screen.
                TestSupport.waitFor(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    // A null adapter means the answer has not arrived yet.
                    return list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount();
                });
                return list;
            }
        }
        // Thrown when the message screen holds no fragment of that class.
        throw new AssertionError(tab.getSimpleName());
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Reads only laid-out children, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_message_title)).getText().toString());
        }
        return titles;
    }

    private static void tap(ListView list, int row) {
        // Goes through the list's item-click path with the row view, position and id, as a real
        // tap would.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
    }

    private static Intent notificationOpened() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application's started-activity queue rather than an activity's.
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean shown(FragmentActivity home, Class<? extends Fragment> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Answers for the first fragment of that class only; if no such fragment exists, the
            // result is false.
            if (tab.isInstance(f)) return f.isVisible();
        }
        return false;
    }

    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is still showing counts, so dialogs dismissed earlier are
            // ignored; null means no update was offered.
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    /** The next screen of this class that the activity started (skipping permission requests). */
    private static Intent next(Activity from, Class<?> type) {
        // Intents of other classes are consumed and dropped along the way, so a later call cannot
        // see them.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as implicit ones, are skipped.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume until it is visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Waits until the app's requests are answered and their answers handled. */
    private static void settle() {
        // Only calls that are currently executing count; the wait ends once OkHttp has none
        // running.
        TestSupport.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Then 500 ms of main-looper time lets the posted answer handling and short delays run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static <T> T settle(T screen) {
        // Returns its argument, so a screen can be opened and settled in one expression.
        settle();
        return screen;
    }
}

/*
 * Drives the account screens as a user would, against the replacement server: each role's login,
 * form refusals, registration, a two-step password reset, log-out and a rejected token. Tests type
 * into real activities, tap through TestSupport.click, then read toasts, popups and the started
 * Intents, building each next screen from its Intent. One server instance serves every test in the
 * class, so the tests that change an account each use a phone number no other test touches.
 */
package com.altetro.cityband.activity;

import static com.altetro.cityband.TestSupport.login;
import static com.altetro.cityband.TestSupport.pref;
import static com.altetro.cityband.TestSupport.waitFor;
import static com.altetro.cityband.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.altetro.cityband.R;
import com.altetro.cityband.TestSupport;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.utils.SharePreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by all tests; lastCode supplies the verification code to type for a phone.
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
    public void driverLogsInToTheDriverHome() {
        Intent home = login("13900000001");
        assertEquals(MainDriverActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("13900000001", TestSupport.pref("loginName"));
        // Building the home from that Intent checks that it starts with what the login passed
        // along.
        Robolectric.buildActivity(MainDriverActivity.class, home).setup();
    }

    @Test
    public void goodsOwnerLogsInToTheGoodsHome() {
        Intent home = login("13800000001");
        assertEquals(MainGoodsActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainGoodsActivity.class, home).setup();
    }

    @Test
    public void loginFormRefusesABadPhoneAndAnEmptyPassword() {
        // Ten digits, one short of a mobile number. The toast is read without waiting, so the
        // refusal must come during the tap itself.
        LoginActivity activity = logIn("1380000000", "123456");
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());
        // The same screen is reused; tap() clears toasts first, so this assertion sees only the
        // second refusal.
        logIn(activity, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = logIn("13800000001", "654321");
        // This message comes from the server's answer, so the test waits for the toast instead of
        // reading it at once.
        assertEquals("账号或密码错误", waitForToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registeredOwnerCanLogIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity register = open(login, R.id.tv_register, SelectIdentityActivity.class);
        tap(register, R.id.rb_goods);
        type(register, R.id.ed_phone_numb, "13700000001");
        tap(register, R.id.btn_get_code);
        assertEquals("验证码已发送,请注意查收", waitForToast());
        type(register, R.id.ed_code_numb, server.lastCode("13700000001"));
        type(register, R.id.ed_password, "abc123");
        tap(register, R.id.btn_register);
        assertEquals("注册成功，请登录", waitForToast());
        // The registration screen closes itself on success; logging in with the new account then
        // proves it exists.
        assertTrue(register.isFinishing());
        assertEquals(MainGoodsActivity.class.getName(), home(logIn("13700000001", "abc123")));
    }

    @Test
    public void forgottenPasswordIsReplacedInTwoSteps() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity first = open(login, R.id.tv_forget_password, ForgetPasswordFirst.class);
        type(first, R.id.ed_phone_numb, "13800000002");
        tap(first, R.id.btn_get_code);
        assertEquals("验证码已发送,请注意查收", waitForToast());
        // getLatestDialog must return a dialog here, and it must no longer be showing once the
        // code is sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(first, R.id.ed_code_numb, server.lastCode("13800000002"));
        Activity second = open(first, R.id.btn_next, ForgetPasswordSecond.class);
        type(second, R.id.ed_password, "abc123");
        tap(second, R.id.btn_finish);
        assertEquals("修改密码成功", waitForToast());
        assertTrue(second.isFinishing());
        // Logging in with the new password shows the change took effect; no other test uses this
        // account.
        assertEquals(MainGoodsActivity.class.getName(), home(logIn("13800000002", "abc123")));
    }

    @Test
    public void unknownPhoneIsOfferedRegistration() {
        // Starts straight on the first reset step; no test registers 13700000002.
        Activity first = Robolectric.buildActivity(ForgetPasswordFirst.class).setup().get();
        type(first, R.id.ed_phone_numb, "13700000002");
        tap(first, R.id.btn_get_code);
        waitFor(() -> latestPopup() != null);
        // The popup's button is clicked directly, not through TestSupport.click.
        latestPopup().findViewById(R.id.btn_ok).performClick();
        assertEquals(SelectIdentityActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheMePageGoesBackToLogin() {
        Activity main = Robolectric.buildActivity(MainDriverActivity.class, login("13900000001")).setup().get();
        tap(main, R.id.id_tab_tab4);
        tap(main, R.id.btn_exit);
        waitFor(() -> latestPopup() != null);
        latestPopup().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flag set also fails if any other flag is added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Empty covers both a removed key and a blank value, since pref() reads an absent key as
        // "".
        assertTrue(pref("Authorization").isEmpty());
        assertTrue(pref("loginName").isEmpty());
    }

    @Test
    public void unknownTokenSendsTheUserBackToLogin() {
        Intent home = login("13900000001");
        // Overwrites the token saved by the real login, so the home screen starts with one the
        // server does not know.
        SharePreferenceUtils.putString(AppContext.getInstance(), "Authorization", "Bearer bogus");
        Activity main = Robolectric.buildActivity(MainDriverActivity.class, home).setup().get();
        // nextScreen waits for the Intent and passes over permission requests; the home must also
        // finish itself and have shown the expiry toast.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextScreen(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(ShadowToast.showedToast("您的登录已过期，请重新登录。"));
    }

    private static LoginActivity logIn(String phone, String password) {
        // Builds a fresh login screen for each call.
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    private static LoginActivity logIn(LoginActivity activity, String phone, String password) {
        type(activity, R.id.ed_phone_numb, phone);
        type(activity, R.id.ed_password, password);
        tap(activity, R.id.btn_login);
        return activity;
    }

    /** The screen a successful log-in opens. */
    private static String home(Activity login) {
        // Waits for any started screen; unlike nextScreen, it does not skip permission requests.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps after the app's 500 ms double-tap guard, with the toasts cleared. */
    private static void tap(Activity activity, int id) {
        // Clearing before the tap means later toast checks see only toasts that this tap caused.
        ShadowToast.reset();
        TestSupport.click(activity.findViewById(id));
    }

    /** Taps the view and builds the screen that the tap starts, from its Intent. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> next) {
        tap(from, id);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap opened a different screen. The new screen is built from the
        // same Intent, so its extras carry over.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private static View latestPopup() {
        android.widget.PopupWindow popup = shadowOf(AppContext.getInstance()).getLatestPopupWindow();
        // Null until some popup has been shown; callers poll it with waitFor.
        return popup == null ? null : popup.getContentView();
    }
}

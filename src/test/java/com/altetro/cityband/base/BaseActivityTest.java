/*
 * A MockWebServer answers every request with the HTTP code the current test sets, except
 * /api/sendmsg, whose body it records as the error report. The cityband.server property points the
 * app at this server for the whole class. Each case resets the shared state and opens
 * CheckCompanyAuthActivity, relying on its startup request to receive that code. It then waits for
 * the toast, and for the report or the return to the login screen.
 */
package com.altetro.cityband.base;

import static com.altetro.cityband.TestSupport.waitFor;
import static com.altetro.cityband.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.altetro.cityband.activity.LoginActivity;
import com.altetro.cityband.activity.goods.CheckCompanyAuthActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The error handling every screen shares (BaseActivity.onErr, which BaseFragment hands its errors
 * to): each HTTP code's message, and a 401 back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher reads code and writes report on the mock server's own
     * threads, while the test thread does the reverse.
     */
    private static volatile int code;
    private static volatile String report;

    @BeforeClass
    public static void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // An exact path match: error reports are recorded and answered with 200, while
                // every other path gets the chosen code.
                if (request.getPath().equals("/api/sendmsg")) {
                    report = request.getBody().readUtf8();
                    return new MockResponse();
                }
                // The body's text is never shown; the toasts asserted below are fixed per code.
                return new MockResponse().setResponseCode(code).setBody("[\"x\"]");
            }
        });
        server.start();
        System.setProperty("cityband.server", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private Activity openWithAnswer(int answer) {
        code = answer;
        // Clearing report and the toasts first means the waits only see what this activity
        // produces.
        report = null;
        ShadowToast.reset();
        return Robolectric.buildActivity(CheckCompanyAuthActivity.class).setup().get();
    }

    @Test
    public void eachCodeShowsItsMessageAndIsReported() {
        int[] codes = {404, 408, 429, 500, 403};
        String[] messages = {"很抱歉，您访问的内容不存在。", "已超时，请刷新或重新打开页面。", "操作过于频繁，请稍后再试。",
                "服务器异常，请稍后重试。", "发生错误，请稍后重试。"};
        for (int i = 0; i < codes.length; i++) {
            openWithAnswer(codes[i]);
            assertEquals(messages[i], waitForToast());
            // Each code must also send a report before the next iteration resets report.
            waitFor(() -> report != null);
        }
    }

    @Test
    public void unauthorizedGoesBackToLogin() {
        Activity activity = openWithAnswer(401);

        assertEquals("您的登录已过期，请重新登录。", waitForToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity may finish after the toast and the redirect, so this waits for it.
        waitFor(activity::isFinishing);
    }
}

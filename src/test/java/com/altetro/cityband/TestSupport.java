package com.altetro.cityband;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altetro.cityband.activity.LoginActivity;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * What the tests share: the replacement server, logging in through the app's own login screen,
 * and waiting for the app's requests, which answer on the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the replacement server on a free port of 127.0.0.1 and points the app at it; call it
     * from @BeforeClass, before the app starts.
     */
    public static ReplacementServer startServer() {
        ReplacementServer server = ReplacementServer.start(0, "stubs/data/backend.json");
        System.setProperty("cityband.server", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in through LoginActivity (every account of the data file has the password 123456) and
     * returns the screen it starts, the role's home.
     */
    public static Intent login(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_phone_numb)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_password)).setText("123456");
        click(activity.findViewById(R.id.btn_login));
        return nextScreen(activity);
    }

    /**
     * Waits for the next screen the app starts and returns its Intent; the permission requests
     * the homes make on the way are passed over.
     */
    public static Intent nextScreen(Activity activity) {
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    private static long lastClick;

    /**
     * Taps the view the way a person would: past CommonUtil.isFastDoubleClick's half second since
     * the last tap, with ButterKnife's guard open (it opens on the main looper, which Robolectric
     * clears between tests).
     */
    public static void click(View view) {
        long wait = lastClick + 510 - System.currentTimeMillis();
        try {
            if (wait > 0) {
                Thread.sleep(wait);
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next toast and returns its text. */
    public static String waitForToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that the activity's visible views show, in order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The answer of a request the server refuses (HTTP 200, success false). */
    public static final String REFUSED = "{\"success\":false,\"message\":\"查询失败\"}";

    /**
     * Until the app starts anew (each test starts it): the next {@code times} requests whose path
     * ends with {@code path} get {@code answer} (an HTTP 200 body; null: the connection fails)
     * instead of the server's. The bodies of all requests to that path are kept in the list returned.
     */
    public static List<String> intercept(String path, int times, String answer) {
        answered(); // the answers of requests already under way land first, so none meets what follows
        List<String> bodies = new CopyOnWriteArrayList<>();
        AtomicInteger left = new AtomicInteger(times);
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!request.url().encodedPath().endsWith(path)) {
                return chain.proceed(request);
            }
            Buffer body = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(body);
            }
            bodies.add(body.readUtf8());
            if (left.getAndDecrement() <= 0) {
                return chain.proceed(request);
            }
            if (answer == null) {
                throw new IOException("no connection");
            }
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
        }).build());
        return bodies;
    }

    /** Waits until the app's requests are answered and their answers handled. */
    public static void answered() {
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String pref(String key) {
        return SharePreferenceUtils.getString(AppContext.getInstance(), key);
    }
}

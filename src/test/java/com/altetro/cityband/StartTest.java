/*
 * Resolves the package's launch Intent, checks that it names LoginActivity and brings the activity
 * up from that same Intent. It then lays out and draws the window at a fixed size, saves the
 * picture, and checks the visible texts and the login button.
 */
package com.altetro.cityband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.altetro.cityband.activity.LoginActivity;
import com.altetro.cityband.application.AppContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import backend.ReplacementServer;

/**
 * The start: the app as its launcher opens it, against the replacement server. It writes
 * target/start.png and prints the texts the screen shows (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        // Must run before any activity starts, as TestSupport.startServer requires.
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Intent launch = AppContext.getInstance().getPackageManager()
                .getLaunchIntentForPackage(AppContext.getInstance().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out by hand at exactly 1080×1920 gives the picture a fixed size
        // that does not depend on the emulated display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what lets this draw produce real pixels in the
        // bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // texts() reports an EditText by its hint rather than its content, so the hints of empty
        // fields appear in the list.
        List<String> texts = TestSupport.texts(activity);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts);

        assertTrue(texts.contains("请输入手机号"));
        assertTrue(texts.contains("请输入密码"));
        assertTrue(texts.contains("登录"));
        // The login button must be enabled before anything is typed.
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
    }
}

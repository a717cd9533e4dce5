/*
 * Drives the app's first launch under Robolectric. InitActivity shows an agreement dialog, and
 * accepting it stores a preference flag and starts SplashActivity. SplashActivity waits for the
 * pay switches fetched from the server that TestSupport.startServer runs, then starts MainActivity
 * after five seconds of main-looper time. Each intent is taken from Robolectric's shadow and
 * started with TestSupport.launch, so every screen is created explicitly, and screenshot draws
 * each one to a PNG. A second test checks that declining the agreement finishes InitActivity and
 * leaves the flag unset.
 */
package com.draderix.pdfedit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.draderix.pdfedit.global.AppConstant;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.InitActivity;
import com.draderix.pdfedit.ui.main.activity.MainActivity;
import com.draderix.pdfedit.ui.main.activity.SplashActivity;
import com.draderix.pdfedit.utils.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics mode lets decor.draw render real pixels into the Bitmap that screenshot writes
 * out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    /**
     * The start (see README): a first launch from the launcher against the stand-in server, with a
     * screenshot of each screen it reaches under target/screens/.
     */
    @Test
    public void firstLaunchReachesTheMainScreenAgainstTheStandIn() throws Exception {
        // Starting the server also sets the pdfedit.host system property, so the splash screen's
        // requests go to it.
        TestSupport.startServer();
        // Reset to 0 so the wait below can only pass once the app sets the switch from the
        // server's answer, not from a value left by another test in this JVM.
        MyApplication.openVip = 0;
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // The agreement dialog is shown during setup, so it is the latest dialog Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screenshot(init.getWindow().getDecorView(), "1-InitActivity");
        screenshot(dialog.getWindow().getDecorView(), "2-InitActivity-agreement");
        dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();
        assertTrue(PreferenceUtils.getBoolean(init, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false));

        // getNextStartedActivity takes the intent off the shadow's queue. launch builds that
        // activity and idles the main looper.
        SplashActivity splash = TestSupport.launch(shadowOf(init).getNextStartedActivity());
        screenshot(splash.getWindow().getDecorView(), "3-SplashActivity");
        // the pay switches come from the stand-in (charging and ads on); the cold-start ad leads on
        // when it closes, 5 s later
        TestSupport.waitFor("pay switches", () -> MyApplication.getOpenVip());
        // peek leaves the queue untouched. Nothing may be started before the delay has run.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advancing the main looper clock by 5 s runs the delayed task that starts MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only one screen may follow the splash. A second intent would mean it navigated twice.
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity main = TestSupport.launch(next);
        screenshot(main.getWindow().getDecorView(), "4-MainActivity");
        assertTrue(main.findViewById(R.id.fl_root).isShown());
        System.out.println("Screens reached: InitActivity (agreement dialog), SplashActivity, MainActivity;"
                + " screenshots in target/screens/");
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();

        // getBoolean's default of false means an unset key also reads as not agreed, so declining
        // must leave no true value behind.
        assertTrue(init.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(init, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false));
    }

    /** Draws a window's decor view (an activity's or a dialog's) into target/screens/NAME.png. */
    private static void screenshot(View decor, String name) throws Exception {
        // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap rejects a zero width
        // or height, which a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use. The result is ignored because the folder may
        // already exist.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

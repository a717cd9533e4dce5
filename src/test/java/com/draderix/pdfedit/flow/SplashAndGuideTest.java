/*
 * Tests where SplashActivity routes after its network answers, how its presenter handles errors,
 * and GuideActivity's pager. splashStarts is the shared path: it builds the splash and polls a
 * condition while the Robolectric clock stands still. It then moves the main looper on 6 seconds,
 * so every delayed jump has run. Finally it drains all started intents, so a duplicate jump would
 * show up as a second name. Failing requests are made by pointing the pdfedit.host property at a
 * port nothing listens on, and the server's host is restored in finally, because the property is
 * process-wide.
 */
package com.draderix.pdfedit.flow;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.GuideActivity;
import com.draderix.pdfedit.ui.main.activity.MainActivity;
import com.draderix.pdfedit.ui.main.activity.SplashActivity;
import com.draderix.pdfedit.ui.main.contract.SplashContract;
import com.draderix.pdfedit.ui.main.model.SplashModel;
import com.draderix.pdfedit.ui.main.presenter.SplashPresenter;
import com.draderix.pdfedit.ui.main.viewpage.Circle;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Splash (pay switches, ads off, failed requests) and the guide pages. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndGuideTest {

    /**
     * Each test starts logged out and non-VIP.
     */
    @Before
    public void loggedOutNonVip() {
        MyApplication.access_token = "";
        MyApplication.isVip = 0;
    }

    @Test
    public void switchesOffSetTheFlagsAndTheSplashMovesOnOnce() throws Exception {
        // This server variant turns off advertising, pay and one payment channel switch.
        TestSupport.startServer("switches-off", data -> {
            JsonObject status = data.getAsJsonObject("payStatus");
            status.addProperty("advertisingSwitch", "0");
            status.addProperty("paySwitch", "0");
            status.addProperty("aliSwitch", "0"); // wxSwitch stays "1"
        });
        MyApplication.access_token = "stored-token"; // refresh() asks for the switches a second time
        // The four flags start opposite to what the answers should produce, so each assertion
        // below proves that an answer was applied.
        MyApplication.isOpenAd = true;
        MyApplication.openVip = 1;
        MyApplication.aliSwitch = true;
        MyApplication.wxSwitch = false;

        // on a first use the ads-off rule leads to the guide 1.5 s after the switches answer; the
        // second answer's jump and the cold-start ad, closing at 5 s, start nothing more
        assertEquals(asList("GuideActivity"), splashStarts(() -> !MyApplication.isOpenAd));
        // The default passed is true, so reading false shows the first-use marker was written on
        // the way to the guide.
        assertFalse(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_USE", true));
        assertEquals(0, MyApplication.openVip);
        assertFalse(MyApplication.aliSwitch);
        assertTrue(MyApplication.wxSwitch);
    }

    @Test
    public void aFailedRequestStillMovesOnOnce() throws Exception {
        // startServer returns the host to put back afterwards.
        String host = TestSupport.startServer();
        System.setProperty("pdfedit.host", "http://127.0.0.1:1"); // nothing listens there
        // Marking a later launch makes the splash route to main instead of the guide.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_USE", false); // a later launch
        try {
            // Failing requests change no flag, so the condition simply gives them two seconds of
            // wall time before the clock moves on.
            long end = System.currentTimeMillis() + 2000;
            assertEquals(asList("MainActivity"), splashStarts(() -> System.currentTimeMillis() > end));
        } finally {
            System.setProperty("pdfedit.host", host);
        }
    }

    @Test
    public void eachFailedSplashRequestStopsItsLoading() throws Exception {
        String host = TestSupport.startServer();
        System.setProperty("pdfedit.host", "http://127.0.0.1:1");
        List<String> calls = new ArrayList<>();
        // The proxy implements the view and records the name of each method called on it, in call
        // order.
        SplashContract.View view = (SplashContract.View) Proxy.newProxyInstance(SplashContract.View.class.getClassLoader(),
                new Class<?>[]{SplashContract.View.class}, (proxy, method, args) -> calls.add(method.getName()));
        try {
            SplashPresenter presenter = new SplashPresenter();
            // The presenter is given a context, a view and a model directly, with no activity.
            presenter.mContext = RuntimeEnvironment.getApplication();
            presenter.setVM(view, new SplashModel());
            // Four requests, each with an empty parameter map; each failure must bring one
            // showErrorTip and one stopLoading.
            presenter.getSettingCommonInfo(new HashMap<>());
            presenter.getSplashAdvertInfo(new HashMap<>());
            presenter.getPayStatusInfo(new HashMap<>());
            presenter.getUserInformationInfo(new HashMap<>());
            // Waiting on the error tips first means the stopLoading count is read only after all
            // four failures have been handled.
            TestSupport.waitFor("four errors", () -> Collections.frequency(calls, "showErrorTip") == 4);
            assertEquals(4, Collections.frequency(calls, "stopLoading"));
        } finally {
            System.setProperty("pdfedit.host", host);
        }
    }

    /**
     * Starts the splash, waits with the clock still until answered holds, then moves the clock on
     * past the cold-start ad (5 s); the names of the screens it started.
     */
    private static List<String> splashStarts(BooleanSupplier answered) throws Exception {
        // setup runs create, start and resume, so the splash's requests begin here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor("the splash's requests", answered);
        // Six seconds of looper time covers both the 1.5 s jump and the ad that closes at 5 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<String> started = new ArrayList<>();
        // Each call removes one queued intent, and the loop stops at null, so every start is
        // counted, repeats included.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            String name = next.getComponent().getClassName();
            // Keeps only the simple class name, e.g.
            // com.draderix.pdfedit.ui.main.activity.GuideActivity becomes GuideActivity.
            started.add(name.substring(name.lastIndexOf('.') + 1));
        }
        return started;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagingMovesTheIndicatorAndTheLastPageEntersMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        Circle circle = guide.findViewById(R.id.circle);
        int[] dotX = new int[3];
        // The x of the chosen dot is recorded per page; it must be found on page 0, which rules
        // out -1, and must rise strictly from page 0 to page 2.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            shadowOf(getMainLooper()).idle();
            dotX[page] = chosenDotX(circle);
        }
        assertTrue("chosen dot at x " + dotX[0] + ", " + dotX[1] + ", " + dotX[2], 0 <= dotX[0] && dotX[0] < dotX[1] && dotX[1] < dotX[2]);

        View enter = null;
        // Every page layout holds the enter button, but exactly one pager child may have it
        // visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_item_guide_enter);
            if (button.getVisibility() == View.VISIBLE) {
                assertTrue("one enter button", enter == null);
                enter = button;
            }
        }
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Entering main also finishes the guide.
        assertTrue(guide.isFinishing());
    }

    /** Draws the indicator; the x of the first pixel in its middle row with the chosen colour. */
    private static int chosenDotX(Circle circle) {
        // The bitmap takes the indicator's laid-out size, and draw renders the view into it.
        Bitmap bitmap = Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Scans only the middle row from left to right for an exact ARGB match; a miss returns
            // -1.
            if (bitmap.getPixel(x, bitmap.getHeight() / 2) == 0xFFFF7A2E) {
                return x;
            }
        }
        return -1;
    }
}

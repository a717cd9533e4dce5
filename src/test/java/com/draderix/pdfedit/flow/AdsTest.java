/*
 * Drives XzyAdUtils under Robolectric through three separate checks. The first shows a VIP flag
 * makes slot requests answer as skipped, while the click slot is still shown. The second reads the
 * channel from the manifest metadata through a private method reached by reflection. The third
 * counts hot-start ads through the log lines XzyAdUtils writes under its own tag. The tests share
 * static MyApplication fields, so each test sets the flags it relies on, and the VIP test puts
 * isVip back to 0 in a finally block.
 */
package com.draderix.pdfedit.flow;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.draderix.pdfedit.TestSupport;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.GuideActivity;
import com.draderix.pdfedit.ui.main.activity.MainActivity;
import com.draderix.pdfedit.ui.main.activity.SplashActivity;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** XzyAdUtils with the stand-in ad SDK: the VIP rule, the channel, the hot start. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void aVipSkipsEverySlotButClickAndTheColdStartStillLeadsOnToMain() throws Exception {
        // The splash is set up with TestSupport's server running and the token cleared, so it runs
        // as a logged-out launch.
        TestSupport.startServer();
        MyApplication.access_token = "";
        MyApplication.isVip = 1;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // With isVip set, the cold start goes straight on to MainActivity;
            // getNextStartedActivity takes that intent off the queue.
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

            List<String> answers = new ArrayList<>();
            // Both slots are requested while VIP is on; each callback adds one string, so the list
            // order is the order the callbacks fire.
            for (String slot : asList("home", "click")) {
                XzyAdUtils.INSTANCE.showAdWithCallback(splash, slot, "test", answer(answers, slot));
            }
            // Turning isVip off before the third request shows that the VIP check is read on each
            // call, not fixed by an earlier request.
            MyApplication.isVip = 0;
            XzyAdUtils.INSTANCE.showAdWithCallback(splash, "home", "test", answer(answers, "home (not VIP)"));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5)); // a shown ad answers when it closes
            // The expected order is the skipped VIP home answer first, then the two shown ads in
            // the order they were requested.
            assertEquals(asList("home skipped", "click shown", "home (not VIP) shown"), answers);
        } finally {
            MyApplication.isVip = 0;
        }
    }

    /**
     * Records each outcome as the slot label plus "shown", "failed <code>" or "skipped", so one
     * list check covers both which callback fired and for which request.
     */
    private static XzyAdUtils.AdCallback answer(List<String> answers, String slot) {
        return new XzyAdUtils.AdCallback() {
            @Override
            public void onSuccess() {
                answers.add(slot + " shown");
            }

            @Override
            public void onFail(int code, String msg) {
                answers.add(slot + " failed " + code);
            }

            @Override
            public void onTimeout() {
                answers.add(slot + " skipped");
            }
        };
    }

    @Test
    public void theManifestChannelMapsToTheSdkChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info exposes the live metadata bundle, so later edits are
        // seen by getXzyChannel without rebuilding the app.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // getXzyChannel is private; setAccessible lets the test call it on the singleton.
        Method channel = XzyAdUtils.class.getDeclaredMethod("getXzyChannel", Context.class);
        channel.setAccessible(true);

        // One known store name under the channel key maps to "3"; any other name, and a missing
        // key, both fall back to "5".
        meta.putString("UMENG_CHANNEL", "Xiaomi");
        assertEquals("3", channel.invoke(XzyAdUtils.INSTANCE, app));
        meta.putString("UMENG_CHANNEL", "SomeStore");
        assertEquals("5", channel.invoke(XzyAdUtils.INSTANCE, app));
        meta.remove("UMENG_CHANNEL");
        assertEquals("5", channel.invoke(XzyAdUtils.INSTANCE, app));
    }

    @Test
    public void aReturnFromTheBackgroundShowsTheHotStartAdButNotAReturnFromTheFilePicker() {
        XzyAdUtils.INSTANCE.init(null);
        ActivityController<GuideActivity> screen = Robolectric.buildActivity(GuideActivity.class).setup();
        // hotStartAds counts log lines cumulatively, so the baseline is taken after setup to
        // ignore anything logged while the screen started.
        long before = hotStartAds();
        // Backgrounding and then restarting with isFromFilePicker set is the file-picker return;
        // the count must stay the same.
        screen.pause().stop();
        MyApplication.isFromFilePicker = true;
        screen.restart();
        assertEquals(before, hotStartAds());

        // Resuming clears the flag, so the next background-and-restart is an ordinary return and
        // must log exactly one more hot-start ad.
        screen.resume();
        assertFalse(MyApplication.isFromFilePicker);
        screen.pause().stop().restart();
        assertEquals(before + 1, hotStartAds());
    }

    /** How many hot-start ads XzyAdUtils handed to the SDK (its log). */
    private static long hotStartAds() {
        // Only lines under the XzyAdUtils tag that contain the hot_start start message are
        // counted.
        return ShadowLog.getLogsForTag("XzyAdUtils").stream().filter(log -> log.msg.contains("开始展示广告: slot=hot_start")).count();
    }
}

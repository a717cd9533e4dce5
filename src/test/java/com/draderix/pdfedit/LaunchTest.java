package com.draderix.pdfedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.draderix.pdfedit.global.AppConstant;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.ui.main.activity.InitActivity;
import com.draderix.pdfedit.ui.main.activity.SplashActivity;
import com.draderix.pdfedit.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAsksForTheAgreementAndConfirmGoesToSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();

        assertTrue(PreferenceUtils.getBoolean(init, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false));
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();

        assertTrue(init.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(init, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false));
    }
}

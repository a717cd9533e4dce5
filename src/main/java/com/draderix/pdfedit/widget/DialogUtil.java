package com.draderix.pdfedit.widget;

import android.app.Activity;
import android.app.Dialog;

import com.draderix.pdfedit.R;

/**
 * The app's small dialogs. Each method returns the dialog unshown; the caller shows it and sets
 * the button listeners on the ids of its layout.
 */
public class DialogUtil {

    private DialogUtil() {
    }

    /**
     * The first-start agreement dialog (layout dialog_main_first_private_tip: the text
     * tv_dialog_main_first_tip_desc and the buttons tv_dialog_main_first_like_tip_cancel /
     * tv_dialog_main_first_like_tip_confirm). It cannot be dismissed without a choice.
     */
    public static Dialog showFirstPrivateTip(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        dialog.setContentView(R.layout.dialog_main_first_private_tip);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The log-out question (layout dialog_mine_change_out_login: the buttons
     * tv_dialog_mine_change_out_login_cancel / tv_dialog_mine_change_out_login_confirm).
     */
    public static Dialog showMineChangeOutLogin(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        dialog.setContentView(R.layout.dialog_mine_change_out_login);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}

package com.draderix.pdfedit.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draderix.pdfedit.R;

/**
 * A banner at the top of the screen with a short message, e.g. why a permission is asked for
 * while the system prompt is open.
 */
public class TopPopup {

    private PopupWindow popupWindow;

    /**
     * Shows message at the top of the window that parent belongs to.
     */
    public void showPopup(Context context, View parent, String message) {
        dismissPopup();
        View content = LayoutInflater.from(context).inflate(R.layout.popup_top_tip, null);
        TextView tvMessage = content.findViewById(R.id.tv_popup_top_tip_message);
        tvMessage.setText(message);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }
}

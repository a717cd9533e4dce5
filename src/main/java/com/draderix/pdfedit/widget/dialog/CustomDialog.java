/*
 * Builds a Dialog whose content is a layout inflated by its Builder. The Builder collects the
 * style, the pixel size, the outside-touch behaviour and the click listeners, and build() copies
 * them into final fields. onCreate applies them when the dialog is created on first show, centring
 * the window.
 */
package com.draderix.pdfedit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a given layout, built with Builder: style, size in pixels, whether a touch
 * outside closes it, and click listeners on views of the layout.
 */
public class CustomDialog extends Dialog {

    private final int height;
    private final int width;
    private final boolean cancelTouchout;
    private final View view;

    private CustomDialog(Builder builder) {
        // A style of 0, the Builder default, makes Dialog use the default dialog theme.
        super(builder.context, builder.resStyle);
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // view must have been set through Builder.view before build(); the listeners added in the
        // Builder are already attached to this same view.
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.CENTER;
            // A width or height of 0 (the Builder default) or less keeps WRAP_CONTENT:
            // widthpx(600) with no heightpx gives a dialog 600 px wide and as tall as its content.
            lp.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
    }

    public static final class Builder {
        private final Context context;
        private int height;
        private int width;
        /**
         * true by default, so a touch outside closes the dialog unless cancelTouchout(false) is
         * called.
         */
        private boolean cancelTouchout = true;
        private View view;
        private int resStyle = 0;

        public Builder(Context context) {
            this.context = context;
        }

        /** The layout of the dialog; call before addViewOnclick. */
        public Builder view(int resView) {
            // Inflated with a null parent, so the root's own layout_width and layout_height are
            // not applied; the window size comes from widthpx and heightpx in onCreate.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}

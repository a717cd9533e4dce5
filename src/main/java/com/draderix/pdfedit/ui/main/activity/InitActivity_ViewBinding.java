/*
 * Links InitActivity's two TextView fields to their views in the layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup must find
 * a TextView with the given id, and unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;

public class InitActivity_ViewBinding implements Unbinder {
    private InitActivity target;

    @UiThread
    public InitActivity_ViewBinding(InitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InitActivity_ViewBinding(InitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_name, "field 'tvName'", TextView.class);
        target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_center_name, "field 'tvCenterName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind call hit the exception above.
        this.target = null;

        target.tvName = null;
        target.tvCenterName = null;
    }
}

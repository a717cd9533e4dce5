/*
 * Wires Excel2PdfActivity's views and clicks. The constructor looks up each view by id under the
 * source view, casts it into the activity's fields, and attaches debouncing click listeners that
 * call clickConfirm, deleteFileChange, back or clickChooseFile. The four clickable views are kept
 * so that unbind can detach their listeners. unbind clears the activity's fields and listeners and
 * may run only once per binding.
 */
package com.draderix.pdfedit.ui.main.activity.excel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;
import com.draderix.pdfedit.widget.print.RichEditText;

public class Excel2PdfActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a null value signals that the binding was
     * already cleared.
     */
    private Excel2PdfActivity target;

    /**
     * The clickable views are held only so that unbind can remove their listeners.
     */
    private View view7f09009b;
    private View view7f0901a7;
    private View view7f0901b9;
    private View view7f09055f;

    @UiThread
    public Excel2PdfActivity_ViewBinding(Excel2PdfActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Excel2PdfActivity_ViewBinding(final Excel2PdfActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_activity_excel2_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_activity_excel2_pdf_confirm, "field 'btnConfirm'", Button.class);
        view7f09009b = view;
        // A debouncing listener drops repeated rapid clicks, so one tap starts at most one
        // clickConfirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_activity_excel2_pdf_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
        target.ivDelete = Utils.castView(view, R.id.iv_activity_excel2_pdf_file_delete, "field 'ivDelete'", ImageView.class);
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteFileChange();
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_excel2_pdf_file_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_excel2_pdf_file_name, "field 'tvName'", TextView.class);
        target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_excel2_pdf_choose_file, "method 'clickChooseFile'");
        view7f09055f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChooseFile();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Excel2PdfActivity target = this.target;
        // A second unbind fails fast here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.ivDelete = null;
        target.ivIcon = null;
        target.tvName = null;
        target.richEditText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f09055f.setOnClickListener(null);
        view7f09055f = null;
    }
}

/*
 * Connects CharPdfActivity's views and click handlers in the ButterKnife manner. The constructor
 * looks up each required view under the given root, writes the four view fields into the activity,
 * and attaches debouncing listeners that forward to the activity's click methods. unbind undoes
 * all of it, once. The back view runs clickBack and then back.
 */
package com.draderix.pdfedit.ui.main.activity.type;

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
import com.pdfview.PDFView;

public class CharPdfActivity_ViewBinding implements Unbinder {
  private CharPdfActivity target;

  /**
   * Kept only so unbind can detach the confirm button's listener; the three fields below do the
   * same for the other clickable views.
   */
  private View view2131296408;

  private View view2131296675;

  private View view2131297628;

  private View view2131297410;

  @UiThread
  public CharPdfActivity_ViewBinding(CharPdfActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharPdfActivity_ViewBinding(final CharPdfActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods in the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_activity_char_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_char_pdf_confirm, "field 'btnConfirm'", Button.class);
    view2131296408 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a quick
    // double tap runs clickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_activity_char_pdf_switch, "field 'ivHead'", ImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfview_activity_char_pdf_view, "field 'pdfView'", PDFView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_char_pdf_switch_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_char_pdf_switch_one, "method 'clickChooseFile'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_char_pdf_switch_two, "method 'clickChooseFileTwo'");
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFileTwo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CharPdfActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.ivHead = null;
    target.pdfView = null;
    target.tvName = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}

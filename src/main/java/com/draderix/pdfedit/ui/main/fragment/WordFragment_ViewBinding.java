/*
 * Binds WordFragment's three view fields and attaches debounced click listeners to seven tool
 * tiles, each calling the matching click method. Views bound to both a field and a method are
 * found with findRequiredView, then cast. Views bound only to a method are just found. Each
 * clickable view is kept in a field so unbind can detach its listener. unbind clears the fragment
 * fields, removes all seven listeners and drops the references, and may run only once.
 */
package com.draderix.pdfedit.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draderix.pdfedit.R;
import com.youth.banner.Banner;

public class WordFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses the null state to detect a repeated call.
     */
    private WordFragment target;

    /**
     * These seven references exist only so unbind can remove the click listeners it set.
     */
    private View word2PdfView;
    private View pdfSignView;
    private View pdf2PhotoView;
    private View excel2PdfView;
    private View pdf2ExcelView;
    private View pdf2WordView;
    private View char2PdfView;

    @UiThread
    public WordFragment_ViewBinding(final WordFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and method in the error thrown if the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_word2_pdf, "field 'llEnterWord2Pdf' and method 'clickWord2Pdf'");
        // castView fails if the view found under this id is not a LinearLayout.
        target.llEnterWord2Pdf = Utils.castView(view, R.id.ll_fragment_home_enter_word2_pdf, "field 'llEnterWord2Pdf'", LinearLayout.class);
        word2PdfView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap starts one feature check, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWord2Pdf();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf_sign, "field 'llEnterPdfSign' and method 'clickPdfSign'");
        target.llEnterPdfSign = Utils.castView(view, R.id.ll_fragment_home_enter_pdf_sign, "field 'llEnterPdfSign'", LinearLayout.class);
        pdfSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPdfSign();
            }
        });
        // The banner has a field binding but no click binding, so a typed lookup is enough.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // Only a method is bound to this tile, so the view is found but not cast or stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf2_png, "method 'clickPdf2Photo'");
        pdf2PhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPdf2Photo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_excel2_pdf, "method 'clickExcel2Pdf'");
        excel2PdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExcel2Pdf();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf2_excel, "method 'clickPdf2Excel'");
        pdf2ExcelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPdf2Excel();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf2_word, "method 'clickPdf2Word'");
        pdf2WordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPdf2Word();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_char2_pdf, "method 'clickChar2Pdf'");
        char2PdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChar2Pdf();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WordFragment target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it holding views from a destroyed layout.
        target.llEnterWord2Pdf = null;
        target.llEnterPdfSign = null;
        target.mBanner = null;

        // Each listener captures the final target, so removing it stops the views from keeping the
        // fragment reachable.
        word2PdfView.setOnClickListener(null);
        word2PdfView = null;
        pdfSignView.setOnClickListener(null);
        pdfSignView = null;
        pdf2PhotoView.setOnClickListener(null);
        pdf2PhotoView = null;
        excel2PdfView.setOnClickListener(null);
        excel2PdfView = null;
        pdf2ExcelView.setOnClickListener(null);
        pdf2ExcelView = null;
        pdf2WordView.setOnClickListener(null);
        pdf2WordView = null;
        char2PdfView.setOnClickListener(null);
        char2PdfView = null;
    }
}

package com.draderix.pdfedit.ui.main.activity.excel;

import com.draderix.pdfedit.ui.main.activity.Pdf2WordFileListActivity;

/**
 * Lists .xls and .xlsx files from the media store, newest first, as Pdf2WordFileListActivity lists
 * PDFs. A tap or a system-picker result opens Excel2PdfActivity with the path in the "path" extra.
 */
public class Excel2PdfFileListActivity extends Pdf2WordFileListActivity {

    @Override
    protected Class<?> getTargetClass() {
        return Excel2PdfActivity.class;
    }

    @Override
    protected String[] getExtensions() {
        return new String[]{".xls", ".xlsx"};
    }
}

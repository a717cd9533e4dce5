// Stand-in for the MuPDF viewer (com.artifex.mupdfdemo); not the real viewer: it renders no
// pages, it shows the name of the file it was opened with.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

/**
 * Opened with the file as intent data (a Uri) and/or the "path" extra.
 */
public class MuPDFActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView nameView = new TextView(this);
        nameView.setGravity(Gravity.CENTER);
        nameView.setPadding(padding, padding, padding, padding);
        nameView.setText(getFileName());
        setContentView(nameView);
    }

    /**
     * The name of the file: from the "path" extra, else the last segment of the data Uri.
     */
    private String getFileName() {
        String path = getIntent().getStringExtra("path");
        if (path != null && !path.isEmpty()) {
            return new File(path).getName();
        }
        Uri uri = getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            return uri.getLastPathSegment();
        }
        return "";
    }
}

// Stand-in for the MuPDF viewer (com.artifex.mupdfdemo); not the real viewer: it renders no
// pages, it shows the name of the file it was opened with.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

/**
 * Opened with the file as intent data (a Uri) and its "path" extra.
 */
public class MuPDFActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView nameView = new TextView(this);
        nameView.setGravity(Gravity.CENTER);
        nameView.setPadding(padding, padding, padding, padding);
        nameView.setText(new File(getIntent().getStringExtra("path")).getName());
        setContentView(nameView);
    }
}

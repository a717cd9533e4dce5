// Stand-in for the PDFView library (com.pdfview); not the real library: it renders no pages,
// it only shows the name of the file it was given.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The PDF file to show; show() then displays it.
     */
    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public PDFView show() {
        setText(file.getName());
        return this;
    }
}

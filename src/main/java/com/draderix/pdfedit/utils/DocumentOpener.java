/*
 * Opens a local file in another app. It checks that the path exists, wraps the file in a content
 * URI from the app's FileProvider, and sends an ACTION_VIEW intent typed by getMimeType. A toast
 * is shown when the file is missing or no app accepts the intent.
 */
package com.draderix.pdfedit.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 用系统中能打开该类型文件的应用打开本地文档（通过 FileProvider 授权读取）。
 */
public class DocumentOpener {

    private DocumentOpener() {
    }

    public static void openFile(Context context, String path) {
        if (path == null || path.equals("")) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException for a file outside the paths configured for that provider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(path));
        // Grants the receiving app read access to this one URI; without it the target app cannot
        // open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Throws when no installed app handles the intent's type, for example an .xlsx with no
            // spreadsheet viewer.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The MIME type for the file's extension (the callers open pdf, doc, docx, xls and xlsx); the
     * wildcard type when the extension is unknown.
     */
    private static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        // Takes the text after the last dot, lower-cased with Locale.ROOT so the match does not
        // depend on the device locale: "report.PDF" gives "pdf", and a path with no dot gives "",
        // which falls to the default branch.
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type == null ? "*/*" : type;
        }
    }
}

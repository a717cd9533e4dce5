/*
 * Asks for storage or camera permission behind an explanation dialog and runs the callback once
 * the permission is held. If every permission is already granted, the callback runs at once
 * without a dialog. Otherwise the user must tap agree before the system request is made. A refusal
 * in the dialog or a denial at the system prompt never calls the callback.
 */
package com.draderix.pdfedit.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

public class PermissionUtils {

    public interface PermissionCallback {
        void onPermissionGranted();
    }

    public static void requestStoragePermission(Context context, final PermissionCallback callback) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        showPermissionDialog(context, permissions, "若您需要进行文档转换功能，需要请求本地存储权限，请同意后继续！", callback);
    }

    public static void requestCameraPermission(Context context, final PermissionCallback callback) {
        String[] permissions = {Manifest.permission.CAMERA};
        showPermissionDialog(context, permissions, "若您需要进行扫描功能，需要请求相机权限，请同意后继续！", callback);
    }

    /**
     * context must be an Activity, because the agree handler casts it to reach the window's decor
     * view for the top popup.
     */
    private static void showPermissionDialog(Context context, String[] permissions, String rationale, final PermissionCallback callback) {
        if (PermissionsUtil.hasPermission(context, permissions)) {
            callback.onPermissionGranted();
        } else {
            // The dialog is built as not cancelable, so back presses and outside taps cannot
            // dismiss it and the user must pick one of the two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("权限请求").setMessage(rationale).setPositiveButton("同意权限申请", (dialog, which) -> {
                Log.d("", "showPermissionExplanationDialog:  用户同意后，申请权限");
                // The popup repeats the rationale on screen while the system prompt is up, and it
                // is dismissed on both the granted and the denied path.
                TopPopup topPopup = new TopPopup();
                topPopup.showPopup(context, ((Activity) context).getWindow().getDecorView(), rationale);
                PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        topPopup.dismissPopup();
                        callback.onPermissionGranted();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        topPopup.dismissPopup();
                    }
                }, permissions);
            }).setNegativeButton("拒绝", (dialog, which) -> {
                // Refusal only shows a toast; the callback is not invoked.
                Toast.makeText(context, "您拒绝了权限申请，无法继续操作", Toast.LENGTH_SHORT).show();
            }).setCancelable(false);
            builder.create().show();
        }
    }

}

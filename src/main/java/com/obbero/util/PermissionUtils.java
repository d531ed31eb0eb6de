/*
 * Turns a known request code into its runtime permission. If the permission is already granted, it
 * calls the caller back at once; otherwise it asks the system. In that case the answer arrives in
 * the activity's onRequestPermissionsResult under the same code, and this callback is not invoked.
 * CODE_CALL_PHONE is the only code mapped.
 */
package com.obbero.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static final int CODE_CALL_PHONE = 101;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * 已有权限时直接回调，否则向系统申请
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant permissionGrant) {
        String permission;
        switch (requestCode) {
            case CODE_CALL_PHONE:
                permission = Manifest.permission.CALL_PHONE;
                break;
            default:
                // Unknown codes return quietly, with neither a callback nor a permission request.
                return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionGrant.onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}

/*
 * Checks runtime permissions for an activity and reads granted results back; the request code
 * given to checkAndRequest is the one the platform returns with the results.
 */
package com.lanlezo.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PermissionHelper {

    @Inject
    public PermissionHelper() {
    }

    /**
     * Returns true when all the permissions are granted. The missing ones are requested only when
     * isOnStart.
     */
    public boolean checkAndRequest(Activity activity, boolean isOnStart, int requestCode, String... permissions) {
        // Collects only the permissions not yet granted, so a request asks for those alone; an
        // empty permissions list returns true.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With isOnStart false nothing is requested, so a later call only reports the current
        // state.
        if (!missing.isEmpty() && isOnStart) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
        return missing.isEmpty();
    }

    /**
     * Empty results mean that the request was cancelled.
     */
    public boolean isAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Example: an empty array returns false, [0, 0] returns true, and [0, -1] returns false at
        // the second element.
        return grantResults.length > 0;
    }
}

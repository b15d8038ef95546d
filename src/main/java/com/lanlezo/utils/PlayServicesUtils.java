/*
 * Reports Google Play services as available when the package manager knows that package, whatever
 * its version.
 */
package com.lanlezo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlayServicesUtils {

    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

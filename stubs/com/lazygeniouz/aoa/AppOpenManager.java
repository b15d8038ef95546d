// Plain stand-in for the app-open ad manager: keeps the configuration and shows no ad.
package com.lazygeniouz.aoa;

import android.app.Application;

public final class AppOpenManager {

    public static c.h.a.a_2 configuration;

    public static void E(Application application, c.h.a.a_2 configuration) {
        AppOpenManager.configuration = configuration;
    }
}

/*
 * Application-wide Dagger component built from AppModule: it hands the four helpers to dependent
 * components such as ActivityComponent and injects the LanleZo application itself.
 */
package com.lanlezo.di;

import com.lanlezo.LanleZo;
import com.lanlezo.utils.AnalyticsHelper;
import com.lanlezo.utils.PermissionHelper;
import com.lanlezo.utils.PreferenceHelper;
import com.lanlezo.utils.TransactionFormatter;

import dagger.Component;

@Component(modules = AppModule.class)
public interface AppComponent {

    PermissionHelper getPermissionHelper();

    AnalyticsHelper getAnalyticsHelper();

    PreferenceHelper getPreferenceHelper();

    TransactionFormatter getTransactionFormatter();

    void inject(LanleZo app);
}

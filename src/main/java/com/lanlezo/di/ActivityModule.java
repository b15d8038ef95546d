/*
 * Supplies per-activity objects to ActivityComponent: one event bus kept for the module's
 * lifetime, a main-thread Handler and the input method service.
 */
package com.lanlezo.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.lanlezo.LanleZo;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    // One bus per activity: NetworkChangeReceiver posts to the instance that the activity registers on.
    private final Bus eventBus = new Bus();

    @Provides
    Bus provideEventBus() {
        return eventBus;
    }

    @Provides
    Handler provideHandler() {
        // A new Handler is made for each injection, and each is bound to the main looper, so
        // posted work runs on the UI thread whichever thread posts it.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    InputMethodManager provideInputMethodManager() {
        // Looked up from the application instance, not from the activity.
        return (InputMethodManager) LanleZo.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

package com.lanlezo.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import c.j.a.b_2;

import com.lanlezo.LanleZo;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    // One bus per activity: NetworkChangeReceiver posts to the instance that the activity registers on.
    private final b_2 eventBus = new b_2();

    @Provides
    b_2 provideEventBus() {
        return eventBus;
    }

    @Provides
    Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    InputMethodManager provideInputMethodManager() {
        return (InputMethodManager) LanleZo.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

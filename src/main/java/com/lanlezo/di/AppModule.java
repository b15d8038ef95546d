/*
 * Binds Context to the LanleZo application passed in, so helpers that take a Context, such as
 * PreferenceHelper, get the application.
 */
package com.lanlezo.di;

import android.content.Context;

import com.lanlezo.LanleZo;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final LanleZo app;

    public AppModule(LanleZo app) {
        this.app = app;
    }

    @Provides
    Context provideContext() {
        return app;
    }
}

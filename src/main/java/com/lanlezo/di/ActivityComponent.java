/*
 * Dagger component that injects a BaseActivity with AppComponent's exposed helpers plus
 * ActivityModule's objects.
 */
package com.lanlezo.di;

import com.lanlezo.activities.BaseActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(BaseActivity activity);
}

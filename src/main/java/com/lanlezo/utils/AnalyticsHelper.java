/*
 * Logs each click as one info line through Timber, and does nothing more.
 */
package com.lanlezo.utils;

import javax.inject.Inject;

import timber.log.Timber;

public class AnalyticsHelper {

    @Inject
    public AnalyticsHelper() {
    }

    public void logClick() {
        Timber.i("Click");
    }
}

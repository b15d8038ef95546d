package com.lanlezo.utils;

import android.util.Log;

import timber.log.Timber;

/**
 * The tree that LanleZo plants: writes each line to android.util.Log.
 */
public class LogTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag == null ? "LanleZo" : tag, message);
    }
}

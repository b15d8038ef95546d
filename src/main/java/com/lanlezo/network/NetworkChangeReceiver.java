/*
 * Turns connectivity broadcasts into NetworkChangeEvents posted on the injected bus, so every
 * subscriber of that bus learns the current state.
 */
package com.lanlezo.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.otto.Bus;

import javax.inject.Inject;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private final Bus eventBus;

    @Inject
    public NetworkChangeReceiver(Bus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network counts as disconnected, the same as a network that is present
        // but not connected.
        eventBus.post(new NetworkChangeEvent(activeNetworkInfo != null && activeNetworkInfo.isConnected()));
    }
}

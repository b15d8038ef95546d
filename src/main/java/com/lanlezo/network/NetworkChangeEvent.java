/*
 * Immutable message, posted on the event bus, that carries whether an active network connection
 * exists.
 */
package com.lanlezo.network;

public class NetworkChangeEvent {

    private final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}

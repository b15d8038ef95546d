// Plain stand-in for the instance id service: the id is this install's, random, made once and kept.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FirebaseInstanceId {

    public interface InstanceIdResult {
        String getToken();
    }

    public interface OnSuccessListener {
        void onSuccess(InstanceIdResult result);
    }

    public final class Task {

        public void addOnSuccessListener(OnSuccessListener listener) {
            // Calls the listener at once with the stored id, unlike Firebase, whose task later
            // reports a registration token.
            listener.onSuccess(() -> id);
        }
    }

    private final String id;

    private FirebaseInstanceId() {
        SharedPreferences store = ActivityThread.currentApplication().getSharedPreferences("instance_id", Context.MODE_PRIVATE);
        String stored = store.getString("id", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            store.edit().putString("id", stored).apply();
        }
        id = stored;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public Task getInstanceId() {
        return new Task();
    }
}

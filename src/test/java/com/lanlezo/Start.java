/*
 * Runs the app under Robolectric outside a test suite: main serves stubs/ads.json on a local HTTP
 * server and then runs the start test. That test launches SplashActivity online, waits for it,
 * follows the started intent into MainActivity and prints the view tree and any dialogs still
 * open. AppTest reuses serve, online and settle.
 */
package com.lanlezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlezo.activities.MainActivity;
import com.lanlezo.activities.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host: starts LanleZo, then SplashActivity, online, with stubs/ads.json served on this machine,
 * follows the activity that the app starts and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        serve(Files.readString(Path.of("stubs/ads.json")));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        JUnitCore.main(Start.class.getName());
    }

    public static void serve(String body) throws Exception {
        // Port 0 takes any free port; the port chosen is written to fetch.origin so that fetches
        // reach this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 means a chunked response whose body ends when the exchange closes.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        // A later call starts another server and points fetch.origin at the newest one.
        System.setProperty("fetch.origin", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static void online(boolean connected) {
        // Replaces the active network info with type 1 in the CONNECTED or DISCONNECTED state,
        // which NetworkChangeReceiver reads as connected or not.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(null, 1, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Runs the main looper until the activity finishes or a new dialog shows, 5 s at most. */
    public static void settle(Activity activity) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        // Example: if nothing changes, the loop sleeps 100 times for 50 ms each, giving the cap;
        // idling after each sleep runs the callbacks that the fetch thread posted.
        for (int i = 0; i < 100 && !activity.isFinishing() && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        online(true);
        Activity activity = Robolectric.setupActivity(SplashActivity.class);
        settle(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no started intent, for example when a dialog holds the splash, the splash itself is
        // printed.
        if (next != null) {
            // Passing the captured intent gives MainActivity the intent that the splash built.
            activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        }
        System.out.println(activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content), " ");
        // The list of shown dialogs includes dismissed ones, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getMessage());
            }
        }
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE"));
        // Recurses into each child with one more space of indent; for a view that is not a group
        // the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + " ");
        }
    }
}

// Plain stand-in for the in-app billing library, under the short names the app calls; the billing
// service is not rebuilt. It answers unpaid: nothing is owned and a purchase ends in error code 3
// (billing unavailable). Only a test's own call to markPaid makes a product paid and owned.
package c.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class c_2 {

    /** a: history restored, b: initialised, c: purchased, d: error. */
    public interface c_3 {
        void a();

        void b();

        void c(String productId, h_2 details);

        void d(int errorCode, Throwable error);
    }

    private final SharedPreferences paid;
    public c_3 handler;

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.handler = handler;
        paid = context.getSharedPreferences("billing_paid", Context.MODE_PRIVATE);
        SharedPreferences state = context.getSharedPreferences("billing_state", Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.handler == null) {
                return;
            }
            this.handler.b();
            if (!state.getBoolean("restored", false)) {
                state.edit().putBoolean("restored", true).apply();
                this.handler.a();
            }
        });
    }

    /** For tests only: marks a product (or subscription) paid, as a finished purchase would. */
    public static void markPaid(Context context, String productId, boolean subscription) {
        context.getSharedPreferences("billing_paid", Context.MODE_PRIVATE).edit().putBoolean(productId, subscription).apply();
    }

    public static boolean u(Context context) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    public boolean x(String productId) {
        return paid.contains(productId) && !y(productId);
    }

    public boolean y(String productId) {
        return paid.getBoolean(productId, false);
    }

    public List<String> z() {
        return owned(false);
    }

    public List<String> A() {
        return owned(true);
    }

    private List<String> owned(boolean subscriptions) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, ?> entry : paid.getAll().entrySet()) {
            if (entry.getValue().equals(subscriptions)) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    public h_2 s(String productId) {
        return y(productId) ? new h_2(productId) : null;
    }

    public void D(Activity activity, String productId) {
        if (paid.contains(productId)) {
            handler.c(productId, new h_2(productId));
        } else {
            handler.d(3, null);
        }
    }

    /** Starts no purchase screen, so no activity result is its own. */
    public boolean t(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void G() {
        handler = null;
    }
}

/*
 * Main screen that hosts the fragment container, a banner ad bar and in-app purchases. onCreate
 * applies the saved language before inflating the layout, then binds views and starts ads, and
 * setupMainScreen loads the banner, creates billingProcessor and shows the category list. Billing
 * callbacks and network-change bus events both write IS_AD_REMOVED and
 * IS_MONTHLY_SUBSCRIPTION_ACTIVE into preferences, and updateAdVisibility reads the first to hide
 * or show ll_ads. onActivityResult and onNetworkChange call billingProcessor without a null check,
 * so they rely on setupMainScreen having run.
 */
package com.lanlezo.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.c.a.a.a.c_2;
import c.c.a.a.a.h_2;

import com.lanlezo.LanleZo;
import com.lanlezo.encryption.KeyHandler;
import com.lanlezo.fragment.CategoryFragment;
import com.lanlezo.fragment.ImagePaintFragment;
import com.lanlezo.fragment.SettingsFragment;
import com.lanlezo.network.NetworkChangeEvent;
import com.lanlezo.utils.AdConfig;
import com.lanlezo.utils.DialogUtils;
import com.lanlezo.utils.LaunchTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lazygeniouz.aoa.AppOpenManager;
import com.rominago.legendarycoloring.R;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import timber.log.Timber;

public class MainActivity extends BaseActivity {

    @BindView(R.id.ll_ads)
    public LinearLayout ll_ads;

    /**
     * Time of the last root-level back press that showed the exit snackbar; it starts at zero, so
     * the first such press always shows it.
     */
    public long lastBackPressTime;

    public c_2 billingProcessor;

    public KeyHandler keyHandler = new KeyHandler();

    public boolean billingReady;

    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive banner; for example, 1080 px at density 2.75
        // gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidth);
    }

    public final void initBilling() {
        // When c_2.u returns false only a toast is shown; billingProcessor is still created below.
        if (!c_2.u(this)) {
            showToast(getString(R.string.error_in_app_billing_service));
        }

        billingProcessor = new c_2(this, keyHandler.encryptionLicenseKey(), new c_2.c_3() {
            @Override
            public void a() {
                Timber.d("onPurchaseHistoryRestored");
                for (String sku : billingProcessor.z()) {
                    Timber.d("Owned Managed Product: %s", sku);
                }
                for (String sku : billingProcessor.A()) {
                    Timber.d("Owned Subscription: %s", sku);
                }
                // A true result for the remove-ads id stores the flag and hides the ads; a false
                // result leaves any stored flag unchanged.
                if (billingProcessor.x("com.progressio.lanlezo.removeads")) {
                    preferences.putBoolean("IS_AD_REMOVED", true);
                    updateAdVisibility();
                }
                // Unlike remove-ads, the subscription flag is written both ways, so a false result
                // clears it and shows the expired toast.
                if (billingProcessor.y("com.progressio.lanlezo.monthlysubscription")) {
                    preferences.putBoolean("IS_MONTHLY_SUBSCRIPTION_ACTIVE", true);
                    showToast(getString(R.string.error_restored_monthly_subscription));
                } else {
                    preferences.putBoolean("IS_MONTHLY_SUBSCRIPTION_ACTIVE", false);
                    showToast(getString(R.string.error_monthly_subscription_expired));
                }
            }

            @Override
            public void b() {
                Timber.d("onBillingInitialized");
                billingReady = true;

                // The result is only logged through transactionFormatter, and a null result is
                // skipped.
                h_2 transactionDetails = billingProcessor.s("com.progressio.lanlezo.monthlysubscription");
                if (transactionDetails != null) {
                    Timber.d("Transaction Details: " + transactionFormatter.format(transactionDetails));
                }
            }

            @Override
            public void c(@NonNull String productId, @Nullable h_2 details) {
                Timber.d("onProductPurchased: %s", productId);
                if (details != null) {
                    Timber.d("onProductPurchased: Details: %s", details.toString());
                }
                // Product ids other than these two are logged and otherwise ignored.
                switch (productId) {
                    case "com.progressio.lanlezo.removeads":
                        Timber.i("You have successfully removed the Ads! Congratulations!!!");
                        showToast(getString(R.string.message_remove_ads_purchase_success));
                        preferences.putBoolean("IS_AD_REMOVED", true);
                        updateAdVisibility();
                        break;
                    case "com.progressio.lanlezo.monthlysubscription":
                        preferences.putBoolean("IS_MONTHLY_SUBSCRIPTION_ACTIVE", true);
                        showToast(getString(R.string.message_monthly_subscription_purchase_success));
                        break;
                }
            }

            @Override
            public void d(int errorCode, @Nullable Throwable error) {
                // The toast appears for every code. After it, code 7 does nothing more, while code
                // 1 and all other codes show a dialog whose button finishes the activity; the two
                // dialogs differ only in their message.
                showToast("onBillingError: " + errorCode);
                switch (errorCode) {
                    case 7:
                        break;
                    case 1:
                        DialogUtils.showDialog(MainActivity.this, false,
                                getString(R.string.error_purchase_monthly_subscription),
                                getString(R.string.action_quit_app),
                                "",
                                new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        finish();
                                    }
                                });
                        break;
                    default:
                        DialogUtils.showDialog(MainActivity.this, false,
                                getString(R.string.error_something_wrong_in_app_purchase),
                                getString(R.string.action_quit_app),
                                "",
                                new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        finish();
                                    }
                                });
                }
            }
        });
    }

    public final void setupMainScreen() {
        // The token is fetched asynchronously and only logged.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> Timber.d("FCM Token: %s", instanceIdResult.getToken()));
        loadBannerAd();
        initBilling();

        LaunchTracker helper = LaunchTracker.getInstance();
        helper.setThreshold(1);
        helper.monitor(this);

        // false keeps the category screen off the back stack, so onBackPressed sees a count of
        // zero there and falls into the exit logic.
        replaceFragment(new CategoryFragment(), R.id.fl_main_container, false);
    }

    public final void updateAdVisibility() {
        if (preferences.getBoolean("IS_AD_REMOVED")) {
            ll_ads.setVisibility(View.GONE);

            // Only a SettingsFragment currently in the container is notified.
            Fragment selectedFragment = getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
            if (selectedFragment instanceof SettingsFragment) {
                SettingsFragment settingsFragment = (SettingsFragment) selectedFragment;
                settingsFragment.onAdsRemoved();
            }

        } else {
            ll_ads.setVisibility(View.VISIBLE);
        }
    }

    public void removeAds() {
        Timber.i("Removing Ads");
        billingProcessor.D(this, "com.progressio.lanlezo.removeads");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handle activity result by billing processor
        if (!billingProcessor.t(requestCode, resultCode, data)) {
            // Only results for which billingProcessor.t returns false reach BaseActivity, where
            // code 10 rechecks storage permission.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // With back-stack entries, the paint screen handles back itself and any other fragment is
        // popped. At the root, two presses within 2000 ms exit: a press at 0 ms shows the
        // snackbar, one at 1500 ms finishes, and one at 2500 ms would show the snackbar again.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            Fragment selectedFragment = supportFragmentManager.findFragmentById(R.id.fl_main_container);
            if (selectedFragment instanceof ImagePaintFragment) {
                ImagePaintFragment fragment = (ImagePaintFragment) selectedFragment;
                fragment.handleBackPressed();
            } else {
                supportFragmentManager.popBackStackImmediate();
            }
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showSnackbar(getString(R.string.error_press_back_to_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout's strings resolve in the chosen locale.
        applyLanguage();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        MobileAds.initialize(this);
        
        // The open-ad id comes from AdConfig, which SplashActivity fills before starting this
        // screen.
        AppOpenManager.E(LanleZo.getInstance(), new c.h.a.a_2(c.h.a.d.c_2.c_4, AdConfig.openAdId));

        setupMainScreen();
    }

    @Override
    public void onDestroy() {
        // billingProcessor stays null if setupMainScreen never ran.
        if (billingProcessor != null) {
            billingProcessor.G();
        }
        super.onDestroy();
    }

    @Keep
    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        // On reconnect the flags are only ever set true here, never cleared, and then visibility
        // is refreshed. On disconnect the bar becomes INVISIBLE, which keeps its space, unlike
        // GONE in updateAdVisibility.
        if (event.isConnected()) {
            if (billingProcessor.x("com.progressio.lanlezo.removeads")) {
                preferences.putBoolean("IS_AD_REMOVED", true);
            }
            updateAdVisibility();

            if (billingProcessor.y("com.progressio.lanlezo.monthlysubscription")) {
                preferences.putBoolean("IS_MONTHLY_SUBSCRIPTION_ACTIVE", true);
            }
        } else {
            ll_ads.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        // LaunchTracker.onResume runs before super.onResume, so before BaseActivity's root and
        // Play services checks.
        LaunchTracker.onResume(this);
        super.onResume();
    }

    public final void applyLanguage() {
        String selected_language = preferences.getString("CURRENT_LANGUAGE");
        // A missing or empty language falls back to "en", which is saved so later launches read it
        // directly.
        if (TextUtils.isEmpty(selected_language)) {
            selected_language = "en";
            preferences.putString("CURRENT_LANGUAGE", selected_language);
        }
        Locale locale = new Locale(selected_language);
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale; Locale.setDefault also changes the
        // process-wide default used for formatting.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public final void loadBannerAd() {
        AdView adView = new AdView(this);
        // bannerAdId is whatever SplashActivity stored, either from the remote JSON or empty when
        // offline.
        adView.setAdUnitId(AdConfig.bannerAdId);
        adView.setAdSize(getAdSize());
        // Each call adds another AdView to ll_ads; it is called once, from setupMainScreen.
        ll_ads.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

}

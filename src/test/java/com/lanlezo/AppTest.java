/*
 * Robolectric tests that drive the app from end to end: application start, the splash screen's ad
 * config fetch, storage permission, root and Play services checks, network events, billing,
 * settings, back navigation and the rating prompt. Helpers start MainActivity, serve the fetch
 * through Start's local HTTP server, click and then idle the main looper so that posted work runs,
 * and read the latest dialog and the next started intent. Billing state is set with c_2.markPaid,
 * which writes the paid flag that the billing class reads.
 */
package com.lanlezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import c.c.a.a.a.c_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.lanlezo.activities.MainActivity;
import com.lanlezo.activities.SplashActivity;
import com.lanlezo.fragment.CategoryFragment;
import com.lanlezo.utils.AdConfig;
import com.lanlezo.utils.PreferenceHelper;
import com.rominago.legendarycoloring.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Product id that the tests mark as paid; once it is paid, the banner is hidden.
     */
    private static final String REMOVE_ADS = "com.progressio.lanlezo.removeads";

    private final LanleZo app = (LanleZo) RuntimeEnvironment.getApplication();

    /**
     * Runs MainActivity through create, start, resume and visible, and returns the controller so
     * tests can later pause and stop it.
     */
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static SplashActivity splash(int versionCode) throws Exception {
        // Example: splash(2) serves appVersionCode 2 and the update dialog appears, while
        // splash(1) goes straight on to MainActivity.
        Start.serve(Files.readString(Path.of("stubs/ads.json")).replace("\"appVersionCode\": 1", "\"appVersionCode\": " + versionCode));
        Start.online(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits for the background fetch to post its answer and for the splash either to finish or
        // to show a dialog.
        Start.settle(splash);
        return splash;
    }

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the started activity's class name, or the data URI of a view intent, or null when
        // nothing was started; each call takes that intent off the queue.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    private static void click(View button) {
        button.performClick();
        // Idles the main looper so work posted by the click, such as fragment transactions, runs
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ok() {
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static boolean onCategory(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_container) instanceof CategoryFragment;
    }

    private void broadcast() {
        // Sends a real connectivity broadcast, which only receivers registered at that moment get.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWritesFirstLaunchDefaultsOnce() {
        PreferenceHelper preferences = app.getAppComponent().getPreferenceHelper();
        assertTrue(preferences.getBoolean("IS_SOUND_ON") && preferences.getBoolean("IS_NOTIFICATION_ON"));
        assertEquals(app.getColor(R.color.ms_paint_color_03), preferences.getInt("SELECTED_COLOR"));
        preferences.putBoolean("IS_SOUND_ON", false);
        // LanleZo's onCreate already ran before the test, so a second call must keep the user's
        // false instead of writing the defaults again.
        app.onCreate();
        assertFalse(preferences.getBoolean("IS_SOUND_ON"));
    }

    @Test
    public void splashOnlineFillsAdIdsAndStartsMain() throws Exception {
        SplashActivity splash = splash(1);
        assertEquals("local-banner-id", AdConfig.bannerAdId);
        assertEquals("local-open-id", AdConfig.openAdId);
        // Splash leaves with the fade-in animation.
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashUpdateDialogAndFetchFailures() throws Exception {
        SplashActivity splash = splash(2);
        // The positive button opens the update link from the served config and finishes the
        // splash.
        ok();
        assertEquals("https://example.com/update", next(splash));
        assertTrue(splash.isFinishing());
        splash = splash(2);
        // The negative button finishes the splash without starting anything.
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(next(splash));
        assertTrue(splash.isFinishing());
        // Malformed JSON still leads on to MainActivity.
        Start.serve("{");
        splash = Robolectric.setupActivity(SplashActivity.class);
        Start.settle(splash);
        assertEquals(MainActivity.class.getName(), next(splash));
        // Port 1 normally refuses connections, so the fetch fails with an IOException and the
        // splash still starts MainActivity.
        System.setProperty("fetch.origin", "http://127.0.0.1:1");
        splash = Robolectric.setupActivity(SplashActivity.class);
        Start.settle(splash);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void splashOfflineEmptiesAdIdsAndStartsMain() {
        // Stale ids are set first, to show that an offline start clears them instead of keeping
        // the last values.
        AdConfig.openAdId = AdConfig.bannerAdId = "old";
        Start.online(false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The concatenation is empty only if both ids were cleared.
        assertEquals("", AdConfig.openAdId + AdConfig.bannerAdId);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void storagePermissionDeniedOpensSettingsUntilGranted() {
        MainActivity main = start().get();
        // Starting MainActivity requests storage permission with request code 11.
        assertEquals(11, shadowOf(main).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED, and the denial shows the storage error dialog.
        main.onRequestPermissionsResult(11, new String[0], new int[] {-1});
        assertEquals(app.getString(R.string.error_storage_permission), message());
        ok();
        // The positive click opens the app details settings for a result, with request code 10.
        var settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // Coming back while permission is still denied shows the dialog again.
        main.onActivityResult(10, 0, null);
        assertTrue(dialog().isShowing());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once both permissions are granted, the same result closes the dialog.
        main.onActivityResult(10, 0, null);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void resumeChecksRootThenPlayServices() {
        ActivityController<MainActivity> controller = start();
        // Robolectric has no Play services package installed, so the first resume shows the
        // install prompt.
        assertEquals(app.getString(R.string.message_install_google_play_service), message());
        ok();
        assertEquals("market://details?id=com.google.android.gms", next(controller.get()));
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        // After the package is installed, the next resume shows no new dialog.
        shadowOf(app.getPackageManager()).installPackage(services);
        AlertDialog before = dialog();
        controller.pause().resume();
        assertSame(before, dialog());
        // test-keys tags make the device look rooted; the root message names the app, and its
        // positive button finishes the activity.
        ShadowBuild.setTags("test-keys");
        controller.pause().resume();
        assertTrue(message().contains(app.getString(R.string.app_name)));
        ok();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void networkChangesReachMainBetweenStartAndStop() {
        ActivityController<MainActivity> controller = start();
        Start.online(false);
        // Between start and stop the banner follows the network: INVISIBLE when offline, VISIBLE
        // when online, and GONE once remove-ads is paid, whatever the network.
        broadcast();
        assertEquals(View.INVISIBLE, controller.get().ll_ads.getVisibility());
        Start.online(true);
        broadcast();
        assertEquals(View.VISIBLE, controller.get().ll_ads.getVisibility());
        c_2.markPaid(app, REMOVE_ADS, false);
        broadcast();
        assertEquals(View.GONE, controller.get().ll_ads.getVisibility());
        // After stop the broadcast no longer reaches MainActivity, so the banner stays GONE even
        // when offline.
        controller.pause().stop();
        Start.online(false);
        broadcast();
        assertEquals(View.GONE, controller.get().ll_ads.getVisibility());
    }

    @Test
    public void mainScreenShowsCategoryAndBanner() {
        // Set before start so that the banner AdView takes this id.
        AdConfig.bannerAdId = "banner";
        MainActivity main = start().get();
        // The language preference holds en after the first start.
        assertEquals("en", main.preferences.getString("CURRENT_LANGUAGE"));
        assertTrue(onCategory(main));
        assertEquals("banner", ((AdView) main.ll_ads.getChildAt(0)).adUnitId);
    }

    @Test
    public void billingWarnsRestoresAndHandlesErrors() {
        // Marked paid before start, so the billing callbacks that run right after creation already
        // find the purchase.
        c_2.markPaid(app, REMOVE_ADS, false);
        MainActivity main = start().get();
        // Robolectric has no Play Store billing service, so the error toast shows, yet billing is
        // still marked ready.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_in_app_billing_service)));
        assertTrue(main.billingReady);
        assertEquals(View.GONE, main.ll_ads.getVisibility());
        AlertDialog before = dialog();
        // Calling the error callback with 7 leaves the dialog unchanged, while 1 shows the
        // subscription error, whose positive button finishes the activity.
        main.billingProcessor.handler.d(7, null);
        assertSame(before, dialog());
        main.billingProcessor.handler.d(1, null);
        assertEquals(app.getString(R.string.error_purchase_monthly_subscription), message());
        ok();
        assertTrue(main.isFinishing());
    }

    @Test
    public void removeAdsFromSettingsHidesBannerAndButton() {
        MainActivity main = start().get();
        click(main.findViewById(R.id.btn_settings));
        View removeAds = main.findViewById(R.id.btn_remove_ads);
        // While the product is unpaid, the purchase ends in the error callback and the banner
        // stays.
        removeAds.performClick();
        assertEquals(app.getString(R.string.error_something_wrong_in_app_purchase), message());
        assertEquals(View.VISIBLE, main.ll_ads.getVisibility());
        c_2.markPaid(app, REMOVE_ADS, false);
        // Once paid, the purchase callback hides both the button and the banner, then shows a
        // dialog whose positive button finishes MainActivity.
        removeAds.performClick();
        assertEquals(View.GONE, removeAds.getVisibility());
        assertEquals(View.GONE, main.ll_ads.getVisibility());
        ok();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backLeavesScreensThenExitsOnSecondPressWithin2s() {
        MainActivity main = start().get();
        // Back from the paint or the settings screen returns to the category screen.
        for (int button : new int[] {R.id.btn_paint, R.id.btn_settings}) {
            click(main.findViewById(button));
            assertFalse(onCategory(main));
            main.onBackPressed();
            assertTrue(onCategory(main));
        }
        // The first Back on the home screen shows a snackbar instead of exiting.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof Snackbar.SnackbarLayout);
        // Moving the last press more than 2 seconds into the past makes the next press count as a
        // first press again; the press after it, inside the window, finishes.
        main.lastBackPressTime -= 2001;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratePromptAsksOnceAndOpensMarket() {
        MainActivity main = start().get();
        // The rate prompt is the first dialog that MainActivity shows on its first start.
        AlertDialog rate = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(app.getString(R.string.message_rate_app, app.getString(R.string.app_name)), shadowOf(rate).getMessage());
        click(rate.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=" + app.getPackageName(), next(main));
        // A second MainActivity raises the shown count to 3: one new dialog and no second rate
        // prompt.
        start();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}

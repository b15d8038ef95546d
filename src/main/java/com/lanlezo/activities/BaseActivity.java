/*
 * Shared activity base that wires dependencies and runs the storage-permission flow. It also shows
 * dialogs for rooted devices or missing Play services, and ties the event bus and connectivity
 * receiver to the started state. Field initializers pull helpers from the app component when the
 * activity is constructed, while the @Inject fields are filled in onCreate from an activity
 * component built on top of it. Permission handling loops: a request result (code 11) or a return
 * from system settings (code 10) either dismisses the dialog or shows the settings dialog again.
 * onStart registers and onStop unregisters, so subclasses get bus events and connectivity
 * broadcasts only between the two.
 */
package com.lanlezo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlezo.LanleZo;
import com.lanlezo.di.ActivityModule;
import com.lanlezo.di.DaggerActivityComponent;
import com.lanlezo.network.NetworkChangeReceiver;
import com.lanlezo.utils.AnalyticsHelper;
import com.lanlezo.utils.DialogUtils;
import com.lanlezo.utils.PermissionHelper;
import com.lanlezo.utils.PlayServicesUtils;
import com.lanlezo.utils.PreferenceHelper;
import com.lanlezo.utils.RootUtils;
import com.lanlezo.utils.TransactionFormatter;
import com.google.android.material.snackbar.Snackbar;
import com.rominago.legendarycoloring.R;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * The fields below are read from the app component when the activity is constructed, so
 * LanleZo.onCreate must already have built that component.
 */
public class BaseActivity extends AppCompatActivity {

    @Inject
    public Bus eventBus;

    public PermissionHelper permissionHelper = LanleZo.getInstance().getAppComponent().getPermissionHelper();

    public AnalyticsHelper analyticsHelper = LanleZo.getInstance().getAppComponent().getAnalyticsHelper();

    public PreferenceHelper preferences = LanleZo.getInstance().getAppComponent().getPreferenceHelper();

    public TransactionFormatter transactionFormatter = LanleZo.getInstance().getAppComponent().getTransactionFormatter();

    @Inject
    public InputMethodManager inputMethodManager;

    @Inject
    public NetworkChangeReceiver networkReceiver;

    @Inject
    public Handler handler;

    /**
     * Returns whatever checkAndRequest returns for both storage permissions; a request it starts
     * reports back to onRequestPermissionsResult under code 11.
     */
    public final boolean requestStoragePermission(boolean isOnStart) {
        return permissionHelper
                .checkAndRequest(this, isOnStart, 11, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The fragment's simple class name serves as both tag and back-stack name, so two
        // fragments of the same class share one tag.
        fragmentTransaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        fragmentTransaction.commit();
    }

    public void showToast(String message) {
        // Null messages are dropped instead of being passed to Toast.
        if (message == null) return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(String message) {
        if (message == null) return;
        // Anchored to the root content view, so it works whatever layout a subclass inflates.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public final void showPermissionSettingsDialog() {
        // The positive button opens this app's details page in system settings under request code
        // 10, which onActivityResult handles.
        DialogUtils.showDialog(this, false,
                getString(R.string.error_storage_permission),
                getString(R.string.action_go_to_settings), "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        analyticsHelper.logClick();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 10);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from settings, the check runs again with isOnStart false; a true result dismisses
        // the dialog, otherwise the settings dialog is shown again.
        if (requestCode == 10) {
            if (requestStoragePermission(false)) {
                DialogUtils.dismissDialog();
            } else {
                showPermissionSettingsDialog();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.appComponent(LanleZo.getInstance().getAppComponent());
        builder.activityModule(new ActivityModule());
        // Injection must finish before onStart, which uses eventBus and networkReceiver, and
        // before onDestroy, which uses handler.
        builder.build().inject(this);

        requestStoragePermission(true);
    }

    @Override
    public void onDestroy() {
        // A null token matches every pending callback and message, so nothing queued on this
        // handler runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {
            if (permissionHelper.isAllGranted(grantResults)) {
                DialogUtils.dismissDialog();
            } else {
                showPermissionSettingsDialog();
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume. On a rooted device a dialog appears whose OK finishes the
        // activity. Otherwise nothing is shown when Play services are available, and if they are
        // not, a dialog offers to open the Play services store page.
        super.onResume();
        String message;
        String ok_button_text;
        DialogUtils.OnDialogClickListener ok_button_action;

        if (RootUtils.isDeviceRooted()) {
            message = getString(R.string.message_root_device_supported, getString(R.string.app_name));
            ok_button_text = getString(R.string.action_ok);
            ok_button_action = new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            analyticsHelper.logClick();
                            finish();
                        }
                    };
        } else if (PlayServicesUtils.isAvailable(this)) {
            return;
        }else{
                    message = getString(R.string.message_install_google_play_service);
                    ok_button_text = getString(R.string.action_ok);
                    ok_button_action = new DialogUtils.OnDialogClickListener() {
                          @Override
                          public void onPositiveClick() {
                              analyticsHelper.logClick();
                              // The market scheme throws ActivityNotFoundException when no app
                              // handles it, so the web store page is opened instead.
                              try {
                                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
                              } catch (android.content.ActivityNotFoundException anfe) {
                                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                              }
                          }
                      };
            }

        DialogUtils.showDialog(this, false, message, ok_button_text, "",ok_button_action);
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
        // networkReceiver gets connectivity broadcasts only while started; the register here must
        // pair with unregisterReceiver in onStop, which throws IllegalArgumentException for a
        // receiver that is not registered.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        unregisterReceiver(networkReceiver);
        super.onStop();
    }

}

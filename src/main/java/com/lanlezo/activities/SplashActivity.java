/*
 * Launch screen that fetches ad configuration before opening MainActivity. With a connection it
 * downloads a JSON document, copies the ad unit ids into AdConfig's static fields, and then either
 * shows an update dialog or continues. A fetch error or a JsonSyntaxException continues with
 * whatever AdConfig already held. Without a connection it sets every id to an empty string and
 * continues at once. Each continuing path starts MainActivity with a fade transition and finishes
 * this activity.
 */
package com.lanlezo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import c.d.a.a_2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lanlezo.utils.AdConfig;
import com.rominago.legendarycoloring.R;

public class SplashActivity extends BaseActivity {
    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void loadAdConfigAndStart() {
        a_2.f_2 config = new a_2.f_2();
        config.b("YOUR_APP_ID");
        config.a(false);
        if (isNetworkAvailable(this)) {
            a_2.e_2 jsonFetcher = new a_2.e_2(this);
            jsonFetcher.d("https://config.example/app/ads.json");
            jsonFetcher.c(0);
            jsonFetcher.b(new c.d.a.d.a_2() {
                @Override
                public void a(String error) {
                    // Fetch errors, including parse failures routed here from b, open MainActivity
                    // without updating AdConfig.
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }

                @Override
                public void b(String response) {
                    try {
                        JsonObject root = JsonParser.parseString(response).getAsJsonObject();
                        AdConfig.admobId = root.get("admob_id").getAsString();
                        AdConfig.interstitialAdId = root.get("admob_interstitial_ad_id").getAsString();
                        AdConfig.bannerAdId = root.get("admob_banner_ad_id").getAsString();
                        AdConfig.rewardVideoAdId = root.get("admob_reward_video_ad_id").getAsString();
                        AdConfig.openAdId = root.get("admob_open_ad_id").getAsString();
                        // Any remote version code above 1 shows the update dialog instead of
                        // continuing: 2 shows it, while 1 goes straight to MainActivity.
                        int vcode = root.get("appVersionCode").getAsInt();

                        if (vcode > 1) {
                            new android.app.AlertDialog.Builder(SplashActivity.this).setTitle("Update").setMessage("Please update to continue using this application!")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // redirect_url is read only when the button is
                                            // pressed, from the captured root; finishAffinity then
                                            // closes this task's activities.
                                            Uri uriUrl = Uri.parse(root.get("redirect_url").getAsString());
                                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                                            startActivity(launchBrowser);
                                            finishAffinity();
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel closes the splash without starting
                                            // MainActivity.
                                            finish();
                                        }
                                    })

                                    .show();

                        } else {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Sends malformed JSON to the error path so the app still reaches
                        // MainActivity.
                        a(e.toString());
                    }
                }
            });
            jsonFetcher.a();
        } else {
            // Offline, the ids are set to empty before MainActivity reads them for its banner and
            // open ad.
            AdConfig.admobId = "";
            AdConfig.interstitialAdId = "";
            AdConfig.bannerAdId = "";
            AdConfig.rewardVideoAdId = "";
            AdConfig.openAdId = "";

            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs after setContentView so the splash layout shows while the fetch is pending;
        // BaseActivity.onCreate has already requested storage permission by then.
        loadAdConfigAndStart();
    }

}

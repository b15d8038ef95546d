// Plain stand-in for the Mobile Ads SDK's entry point; ads are not rebuilt and nothing needs setting up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void initialize(Context context) {
    }
}

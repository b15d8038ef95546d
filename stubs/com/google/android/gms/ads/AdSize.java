// Plain stand-in for the Mobile Ads banner size, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}

// Plain stand-in for the Mobile Ads banner view: loads nothing from a network; loadAd(request) sizes
// it to the ad size and shows a grey placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = Math.round(adSize.width * density);
        params.height = Math.round(adSize.height * density);
        setLayoutParams(params);
        setBackgroundColor(Color.LTGRAY);
    }
}

// Plain stand-in for the Mobile Ads banner view: loads nothing from a network; b(request) sizes it to
// the ad size and shows a grey placeholder.
package c.g.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class k extends FrameLayout {

    public String adUnitId;
    public g_2 adSize;

    public k(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void b(f_2 request) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = Math.round(adSize.width * density);
        params.height = Math.round(adSize.height * density);
        setLayoutParams(params);
        setBackgroundColor(Color.LTGRAY);
    }
}

// Plain stand-in for the Mobile Ads banner (see k).
package c.g.b.b.a;

import android.content.Context;

public class i_2 extends k {

    public i_2(Context context) {
        super(context);
    }
}

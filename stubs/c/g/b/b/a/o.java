// Plain stand-in for the Mobile Ads SDK's entry point; ads are not rebuilt and nothing needs setting up.
package c.g.b.b.a;

import android.content.Context;

public final class o {

    public static void a(Context context) {
    }
}

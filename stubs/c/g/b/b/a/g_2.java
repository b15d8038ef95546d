// Plain stand-in for the Mobile Ads banner size, in dp.
package c.g.b.b.a;

import android.content.Context;

public final class g_2 {

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}

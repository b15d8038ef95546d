// Plain stand-in for the app-open ad configuration: the delay before an ad and the ad unit id.
package c.h.a;

import c.h.a.d.c_2;

public final class a_2 {

    public final c_2 delay;
    public final String adUnitId;

    public a_2(c_2 delay, String adUnitId) {
        this.delay = delay;
        this.adUnitId = adUnitId;
    }
}

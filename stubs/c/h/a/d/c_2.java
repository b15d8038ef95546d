// Plain stand-in for the app-open ad delays.
package c.h.a.d;

public enum c_2 {
    c_4
}

// Plain stand-in for a Mobile Ads request and its builder.
package c.g.b.b.a;

public final class f_2 {

    public static final class a_2 {

        public f_2 c() {
            return new f_2();
        }
    }
}

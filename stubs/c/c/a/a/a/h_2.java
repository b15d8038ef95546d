// Plain stand-in for the billing library's transaction details.
package c.c.a.a.a;

public class h_2 {

    public final String productId;

    public h_2(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return productId;
    }
}

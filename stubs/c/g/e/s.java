// Stand-in for the JSON syntax error, under the short name the app catches: wraps Gson's.
package c.g.e;

public class s extends RuntimeException {

    public s(Throwable cause) {
        super(cause);
    }
}

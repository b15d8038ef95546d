// Stand-in for the app's log facade, under the short name the app calls: hands on to Timber.
package i.a;

import timber.log.Timber;

public final class a_2 {

    public static void d(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void b(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(String message, Object... args) {
        Timber.i(message, args);
    }
}

// Stand-in for the view binder's lookup helper, under the short names the generated bindings call.
package b.b;

import android.view.View;

public final class c_2 {

    public static <T> T c(View source, int id, String description, Class<T> type) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view for " + description + " was not found");
        }
        return type.cast(view);
    }
}

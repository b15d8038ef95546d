// Stand-in for the JSON fetching library, under the short names the app calls: a real HTTP GET off
// the main thread, answered on the main thread. The system property fetch.origin (such as
// http://127.0.0.1:8080) replaces the origin of each URL, so that runs and tests fetch from this machine.
package c.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class a_2 {

    /** The library's settings, which change nothing here. */
    public static class f_2 {

        public void b(String appId) {
        }

        public void a(boolean debug) {
        }
    }

    public static class e_2 {

        private String url;
        private int timeout;
        private c.d.a.d.a_2 callback;

        public e_2(Context context) {
        }

        public void d(String url) {
            this.url = url;
        }

        /** Timeout in milliseconds; 0 waits as long as it takes. */
        public void c(int timeout) {
            this.timeout = timeout;
        }

        public void b(c.d.a.d.a_2 callback) {
            this.callback = callback;
        }

        public void a() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    String body = get();
                    main.post(() -> callback.b(body));
                } catch (IOException e) {
                    main.post(() -> callback.a(e.toString()));
                }
            }).start();
        }

        private String get() throws IOException {
            URL target = new URL(url);
            String origin = System.getProperty("fetch.origin");
            if (origin != null) {
                target = new URL(origin + target.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}

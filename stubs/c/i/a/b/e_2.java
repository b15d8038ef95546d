// Stand-in for the image loader's configuration, under the short names the app calls: hands on to
// Universal Image Loader's configuration builder.
package c.i.a.b;

import android.content.Context;

import c.i.a.b.j.g_2;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class e_2 {

    public final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class b_2 extends ImageLoaderConfiguration.Builder {

        public b_2(Context context) {
            super(context);
        }

        public void u() {
            denyCacheImageMultipleSizesInMemory();
        }

        public void v(FileNameGenerator generator) {
            diskCacheFileNameGenerator(generator);
        }

        public void w(int bytes) {
            diskCacheSize(bytes);
        }

        public void y(g_2 order) {
            tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
        }

        public e_2 t() {
            return new e_2(build());
        }
    }
}

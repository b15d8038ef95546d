/*
 * Sets up the app process before any activity runs. It builds the dependency graph, writes
 * first-run preference defaults and configures the shared image loader. onCreate stores the
 * singleton first and then builds AppComponent, so getInstance and getAppComponent return null
 * until onCreate has reached those lines.
 */
package com.lanlezo;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.lanlezo.di.AppComponent;
import com.lanlezo.di.AppModule;
import com.lanlezo.di.DaggerAppComponent;
import com.lanlezo.utils.ImageLoaderHelper;
import com.lanlezo.utils.LogTree;
import com.lanlezo.utils.PreferenceHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.rominago.legendarycoloring.R;

import timber.log.Timber;

public class LanleZo extends Application {

    /**
     * Assigned at the start of onCreate; activities and the PreferenceHelper lookup below reach
     * the app component through it.
     */
    public static LanleZo sInstance;
    public AppComponent appComponent;

    public static LanleZo getInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void initImageLoader() {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MB disk cache; LIFO ordering makes the most
        // recently queued image load first.
        config.diskCacheSize(100 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration imageloaderconfig = config.build();
        ImageLoaderHelper.getInstance().init(imageloaderconfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule(new AppModule(this));
        appComponent = builder.build();
        appComponent.inject(this);

        // Goes through getInstance(), which works only because sInstance was assigned before the
        // component was built.
        PreferenceHelper preferences = getInstance().getAppComponent().getPreferenceHelper();

        Timber.plant(new LogTree());

        // When IS_FIRST_TIME reads false the defaults are written, and IS_FIRST_TIME is then
        // stored as true, so later launches skip this block and keep whatever the user has changed
        // since.
        if (!preferences.getBoolean("IS_FIRST_TIME")) {
            preferences.putBoolean("IS_SOUND_ON", true);
            preferences.putBoolean("IS_NOTIFICATION_ON", true);
            preferences.putBoolean("IS_FIRST_TIME", true);
            preferences.putInt("SELECTED_COLOR", ContextCompat.getColor(this, R.color.ms_paint_color_03));
        }

        initImageLoader();
    }

}

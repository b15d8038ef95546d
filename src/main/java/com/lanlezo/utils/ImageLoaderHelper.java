/*
 * Eager process-wide singleton whose init forwards a configuration to ImageLoader's shared
 * instance.
 */
package com.lanlezo.utils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderHelper {

    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoaderConfiguration config) {
        ImageLoader.getInstance().init(config);
    }
}

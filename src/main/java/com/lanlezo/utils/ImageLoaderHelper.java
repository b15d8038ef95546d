package com.lanlezo.utils;

import c.i.a.b.e_2;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderHelper {

    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void init(e_2 config) {
        ImageLoader.getInstance().init(config.configuration);
    }
}

package com.lanlezo.utils;

/**
 * The ad ids that SplashActivity fills and MainActivity reads.
 */
public class AdConfig {

    public static String admobId = "";
    public static String interstitialAdId = "";
    public static String bannerAdId = "";
    public static String rewardVideoAdId = "";
    public static String openAdId = "";
}

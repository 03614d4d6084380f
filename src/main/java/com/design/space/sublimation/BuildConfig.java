package com.design.space.sublimation;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.design.space.sublimation";
    public static final String AdAppOpenId = "YOUR_AD_APP_OPEN_ID";
    public static final String AdBannerId = "YOUR_AD_BANNER_ID";
    public static final String AdInterstitialId = "YOUR_AD_INTERSTITIAL_ID";
    public static final String AdNativeId = "YOUR_AD_NATIVE_ID";
    public static final String AdRewardId = "YOUR_AD_REWARD_ID";
    public static final String AppodealKey = "YOUR_APPODEAL_KEY";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String Default_Bucket = "YOUR_DEFAULT_BUCKET";
    public static final String FBUnitId = "YOUR_FB_UNIT_ID";
    public static final String MixPanelKey = "YOUR_MIXPANEL_KEY";
    public static final String Pool_ID = "YOUR_POOL_ID";
    public static final String RevenueCat_Key = "YOUR_REVENUECAT_KEY";
    public static final String TEMPLATE_PASS = "YOUR_TEMPLATE_PASS";
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "1.7.5";
}

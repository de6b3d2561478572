package com.talvalix.weather;

import android.app.Application;

import com.hfd.common.util.ContextUtil;

/**
 * The app's Application. The ad fields are filled by StartActivity from the server's ad settings.
 */
public class LCAppcation extends Application {
    private static LCAppcation instance;

    public static String oaid = "";
    public static String brand;
    public static boolean adOpen;
    public static String appId;
    public static String appKey;
    public static String splashAdId;
    public static String bannerAdId;
    public static String interstitialAdId;
    public static String rewardVideoAdId;
    public static boolean splashOpen;
    public static boolean bannerOpen;
    public static boolean interstitialOpen;
    public static boolean rewardVideoOpen;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextUtil.init(this);
    }

    public static LCAppcation getInstance() {
        return instance;
    }

    /**
     * kind: 0 splash, 1 banner, 2 interstitial, 3 reward video. True only when ads are on overall
     * and for that kind.
     */
    public boolean isShowAd(int kind) {
        if (!adOpen) {
            return false;
        }
        switch (kind) {
            case 0:
                return splashOpen;
            case 1:
                return bannerOpen;
            case 2:
                return interstitialOpen;
            case 3:
                return rewardVideoOpen;
            default:
                return false;
        }
    }
}

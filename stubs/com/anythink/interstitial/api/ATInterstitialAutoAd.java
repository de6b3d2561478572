// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

public class ATInterstitialAutoAd {
    private static ATInterstitialAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) {
            addPlacementId(placementIds);
        }
    }

    // Each added placement reports no fill on the main thread to the init's listener.
    public static void addPlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loadListener != null) {
                    loadListener.onInterstitialAutoLoadFail(placementId, AdError.noFill());
                }
            });
        }
    }

    public static void removePlacementId(String... placementIds) {
    }

    /**
     * Always false; the real SDK answers true once an ad has loaded.
     */
    public static boolean isAdReady(String placementId) {
        return false;
    }

    /**
     * Does nothing; the real SDK shows the placement's ready ad.
     */
    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener eventListener, ATAdRevenueListener revenueListener) {
    }
}

package com.talvalix.weather.ad.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.talvalix.weather.LCAppcation;

public class SDKUtil {
    private static boolean inited;

    // Starts the ad SDK once, with the app id and key from the server's ad settings.
    public static void initSDK(Context context) {
        if (inited) {
            return;
        }
        ATSDK.init(context, LCAppcation.appId, LCAppcation.appKey);
        inited = true;
    }
}

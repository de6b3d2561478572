// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    // Nothing to set up: the stand-in never requests ads.
    public static void init(Context context, String appId, String appKey) {
    }
}

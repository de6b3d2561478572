// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATAdInfo adInfo);
}

package com.talvalix.weather.ad.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.AdError;

/**
 * Holder of the listeners that the ad calls hand to the SDK; no Activity behaviour.
 */
public class BaseActivity {
    private static final String TAG = "AdListener";

    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoadFilled: " + adInfo);
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            Log.i(TAG, "onAdSourceLoadFail: " + adInfo + " " + adError.getFullErrorInfo());
        }
    }

    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
            Log.i(TAG, "onAdRevenuePaid: " + adInfo);
        }
    }

    public static class NativeAdCustomRender implements ATNativeAdCustomRender {

        public NativeAdCustomRender(Context context) {
        }

        // no custom view: the SDK renders the ad itself
        @Override
        public View getMediationViewFromNativeAd(ATAdInfo adInfo) {
            return null;
        }
    }
}

package com.talvalix.weather;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.hfd.common.base.BaseActivity;

/**
 * Shows the splash ad that StartActivity found ready ("placementId"), then opens MainActivity once,
 * when the ad is dismissed or fails, or at once when nothing is ready.
 */
public class SplashAdShowActivity extends BaseActivity {
    private static final String TAG = "SplashAdShowActivity";
    private ATSplashAd splashAd;
    private boolean gone;

    @Override
    protected int setLayout() {
        return R.layout.splash_ad_show;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setData() {
        String placementId = getIntent().getStringExtra("placementId");
        splashAd = new ATSplashAd(this, placementId, new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i(TAG, "onAdLoaded isTimeout:" + isTimeout);
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i(TAG, "onAdLoadTimeout");
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "onNoAdError:" + adError.getFullErrorInfo());
                goMain();
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i(TAG, "onAdShow:" + entity);
                MainActivity.reportInfo(entity);
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i(TAG, "onAdClick:" + entity);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                Log.i(TAG, "onAdDismiss:" + entity);
                goMain();
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity + " isSuccess:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + entity);
            }
        }, 5000);
        if (splashAd.isAdReady()) {
            FrameLayout container = fvbi(R.id.splash_ad_container);
            splashAd.show(this, container);
        } else {
            goMain();
        }
    }

    @Override
    protected void setClick() {

    }

    private void goMain() {
        if (gone) {
            return;
        }
        gone = true;
        toClass(MainActivity.class);
        finish();
    }
}

/*
 * Builds the "mine" tab: two rows open the privacy-management and feedback screens, and, when
 * isShowAd(1) allows it, a banner ad is created, put into adview_container and loaded one second
 * later. initBannerView must come before addBannerViewToContainer and the placement and
 * show-config calls, since they all use mBannerView. The banner listener mostly logs events, but
 * it shows the container and reports each display, and hides both views on close. onDestroy
 * empties the container, drops the pending delayed load and destroys the banner.
 */
package com.talvalix.weather.fragment.wode;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.weather.LCAppcation;
import com.talvalix.weather.MainActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.ad.base.BaseActivity;
import com.talvalix.weather.ad.util.SDKUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class WoDeFragment extends BaseFragment {

    private static final String TAG = "WoDeFragment";
    LinearLayout line_ysgl, line_yjfk, line_dqbb;//隐私管理。 意见反馈。当前版本

    private FrameLayout mBannerViewContainer;
    private ATBannerView mBannerView;
    private Handler mBannerHandler;
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    private ATRewardVideoAd mRewardVideoAd;

    @Override
    protected int setLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {
        line_ysgl = fvbi(R.id.line_ysgl);
        line_yjfk = fvbi(R.id.line_yjfk);
        line_dqbb = fvbi(R.id.line_dqbb);
        mBannerViewContainer = fvbi(R.id.adview_container);

        // When this check is false the banner view and handler stay null; onDestroy tests
        // mBannerView for null before touching either, which keeps that case working.
        if (LCAppcation.getInstance().isShowAd(1)) {
            initBannerView();
            addBannerViewToContainer();
            mBannerView.setPlacementId(LCAppcation.bannerAdId);
            // The scenario id is the same literal used in getBannerATShowConfig, so changing one
            // means changing the other to keep them equal.
            ATBannerView.entryAdScenario(LCAppcation.bannerAdId, "banner_ad_show_1");
            mBannerView.setShowConfig(getBannerATShowConfig());
            mBannerHandler = new Handler();
            // The load is posted with a 1000 ms delay; keeping the handler in a field lets
            // onDestroy cancel it if the fragment goes away first.
            mBannerHandler.postDelayed(() -> loadBannerAd(), 1000);
        }
    }

    @Override
    protected void initClick() {
        line_ysgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(AgreementActivity.class);
            }
        });

        line_yjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(FeedBackActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerViewContainer != null) {
            mBannerViewContainer.removeAllViews();
        }
        if (mBannerView != null) {
            // Pending callbacks are removed before destroy so the delayed loadBannerAd cannot run
            // against a banner that has already been destroyed.
            mBannerHandler.removeCallbacksAndMessages(null);
            mBannerView.destroy();
        }
    }

    //广告初始化
    private void initBannerView() {
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        //设置广告收益回调
        mBannerView.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

        //设置广告状态回调
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isRefresh);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + adInfo.toString() + " networkConfirmInfo:" + networkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow:" + entity.toString());
                // The container is made visible again here because onBannerClose sets it to GONE;
                // each display is also passed to MainActivity.reportInfo.
                mBannerViewContainer.setVisibility(View.VISIBLE);
                MainActivity.reportInfo(entity);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                mBannerView.setVisibility(View.GONE);
                mBannerViewContainer.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });

        mBannerView.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());

    }

    //加载广告
    private void loadBannerAd() {

        // The ad SDK is initialised through SDKUtil right before loading, and the banner and its
        // container are made visible even before any ad arrives.
        SDKUtil.initSDK(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerViewContainer.setVisibility(View.VISIBLE);

        Map<String, Object> localMap = new HashMap<>();
        // The size hint is the full screen width in pixels by 90 dp converted to pixels, e.g. 1080
        // by 248 on a screen with density 2.75.
        localMap.put("key_width", getResources().getDisplayMetrics().widthPixels);

        localMap.put("key_height", dip2px(90));
        mBannerView.setLocalExtra(localMap);

        // 自渲染设置
        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(getActivity()));


        mBannerView.loadAd();
    }

    private void addBannerViewToContainer() {//把banner view 添加到自己的banner容器里
        if (mBannerViewContainer != null && mBannerView != null) {

            // The banner fills the container's width and copies the container's layout-params
            // height, so the container must already have layout params from the inflated layout,
            // or getLayoutParams() returns null and this throws.
            mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mBannerViewContainer.getLayoutParams().height));

        }
    }

    //广告展示
    private ATShowConfig getBannerATShowConfig() {//自定义展示选项

        // Uses the same scenario id entered in initView and sets a fixed custom-ext string for the
        // banner's shows.
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();

    }



    public int dip2px(float dpValue) {

        float density = this.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input: 90 dp at
        // density 2.75 gives 247.5 + 0.5 = 248.
        return (int) (dpValue * density + 0.5F);

    }
}

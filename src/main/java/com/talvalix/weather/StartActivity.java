/*
 * Runs the launch screen: it asks for consent once, fetches ad configuration for this device's
 * brand from a remote endpoint, then either preloads a splash ad and hands off to a separate
 * showing activity or goes straight to the main screen. Control runs setView, then getAdIdInfo,
 * then infaceGetSuccess; a success, a non-200 reply and a network error all reach
 * infaceGetSuccess, so startup continues whatever the server returns. Results are shared through
 * static fields on LCAppcation, which initSplashAd and showAd read later. A 3000 ms timer, not the
 * ad callbacks, decides when this activity leaves.
 */
package com.talvalix.weather;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.DeviceIdUtil;
import com.hfd.common.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.talvalix.weather.ad.util.SDKUtil;
import com.talvalix.weather.bean.AdIdInfo;
import com.talvalix.weather.bean.AdPageInfo;
import com.talvalix.weather.dialog.FristDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StartActivity  extends BaseActivity{
    private static final String TAG = "StartActivity";
    /**
     * Created only in initSplashAd, so it stays null when isShowAd(0) is false; loadAd, showAd and
     * onDestroy check for that.
     */
    private ATSplashAd  mSplashAd;

    @Override
    protected void setClick() {

    }
    @Override
    protected int setLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void setView() {
        // The stored consent flag defaults to false, so the dialog appears until infaceGetSuccess
        // first saves it as true.
        if(!(boolean) SPUtils.getParam("isAgree",false)){
            FristDialog fristDialog = new FristDialog(this);
            fristDialog.show();
            fristDialog.setOnDialogClickListener(new FristDialog.OnDialogClickListener() {
                @Override
                public void onSureClickListener() {
                    fristDialog.dismiss();
                    getAdIdInfo(1);
                }

                @Override
                public void onQuitClickListener() {
                    fristDialog.dismiss();
                    // Quitting closes the activity without fetching configuration or opening any
                    // other screen.
                    finish();
                }
            });
        }else{
            getAdIdInfo(1);
        }
    }
    @Override
    protected void setData() {

    }
    @Override
    protected void onDestroy() {
        // Listeners are cleared before super.onDestroy so ad callbacks no longer reach this
        // destroyed activity.
        if (null != mSplashAd) {
            mSplashAd.setAdListener(null);
            mSplashAd.setAdDownloadListener(null);
            mSplashAd.setAdSourceStatusListener(null);
            mSplashAd.setAdMultipleLoadedListener(null);
        }
        super.onDestroy();
    }

    private void initSplashAd(String placementId){
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int splash_w;
        int splash_h;
        // The ad area keeps the full short side and 85% of the long side, e.g. portrait 1080x2400
        // gives 1080x2040 and landscape 2400x1080 gives 2040x1080.
        if(ori == Configuration.ORIENTATION_LANDSCAPE){
            splash_w = (int) (dm.widthPixels * 0.85);
            splash_h = dm.heightPixels;
        }else{
            splash_w = dm.widthPixels;
            splash_h = (int) (dm.heightPixels * 0.85);
        }
        // Uses the placement id received from the remote configuration, with a 5000 ms timeout and
        // a listener that only logs.
        mSplashAd = new ATSplashAd(this, placementId, new ATSplashExListenerImpl(), 5000);

        // The computed size is passed to the ad request through these extras.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", splash_w);
        localExtra.put("key_height", splash_h);
        mSplashAd.setLocalExtra(localExtra);
        mSplashAd.setAdSourceStatusListener(new com.talvalix.weather.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
        mSplashAd.setAdRevenueListener(new com.talvalix.weather.ad.base.BaseActivity.AdRevenueListenerImpl());
    }
    private void loadAd(){
        if (null != mSplashAd) {
            // The custom native renderer is attached just before loading, so it applies to this
            // load.
            mSplashAd.setNativeAdCustomRender(new com.talvalix.weather.ad.base.BaseActivity.NativeAdCustomRender(this));
            mSplashAd.loadAd();
        }
    }
    private void showAd() {
        if (mSplashAd == null) {
            return;
        }

        // The scenario is entered with the same id that initSplashAd used, before readiness is
        // checked.
        ATSplashAd.entryAdScenario(LCAppcation.splashAdId, "splash_ad_show_1");
        // A ready ad is shown by another activity, which receives the placement id; otherwise the
        // user goes to MainActivity, so navigation happens either way once an ad object exists.
        if (mSplashAd.isAdReady()) {
            Intent intent = new Intent(this, SplashAdShowActivity.class);
            intent.putExtra("placementId", LCAppcation.splashAdId);
            startActivity(intent);
        }else{
            startActivity(new Intent(this,MainActivity.class));
        }

    }
    /**
     * Every callback only logs; navigation is driven by the timer in infaceGetSuccess, so a load
     * failure or timeout changes nothing here.
     */
    private class ATSplashExListenerImpl implements ATSplashExListener{

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback---------：" + entity.toString() + " isSuccess = " + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm--------- entity = " + entity.toString());

        }

        @Override
        public void onAdLoaded(boolean isTimeout) {
            Log.i(TAG, "onAdLoaded---------" + "isTimeout:" + isTimeout);
        }

        @Override
        public void onAdLoadTimeout() {
            Log.i(TAG, "onAdLoadTimeout---------");
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.i(TAG, "onNoAdError---------:"+adError.getFullErrorInfo());
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            Log.i(TAG, "onAdShow---------:" + entity.toString());
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            Log.i(TAG, "onAdClick---------:" + entity.toString());

        }

        @Override
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
            Log.i(TAG, "onAdDismiss---------:" + entity.toString());
        }
    }
    /**
     * Diagnostic only: logs readiness and each valid cached ad, and is called right after loadAd.
     */
    private void isAdReady(){
        if (mSplashAd.checkAdStatus().isReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
        } else {
            Log.i(TAG, "SplashAd isn't ready to show.");
        }


        List<ATAdInfo> validAds = mSplashAd.checkValidAdCaches();
        // A null cache list is reported as size 0 and skipped in the loop.
        int validCount = validAds != null ? validAds.size() : 0;
        Log.i(TAG, "Valid Cahce size:" + validCount);
        if (validAds != null) {
            for (ATAdInfo adInfo : validAds) {
                Log.i(TAG, "\nCahce detail:" + adInfo.toString());
            }
        }
    }

    private void getAdIdInfo(int type){
        // The OAID arrives through a callback, so LCAppcation.oaid holds whatever value has been
        // delivered when reportUserInfo later reads it.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                LCAppcation.oaid = s;
            }
        });
        LCAppcation.brand = DeviceIdUtil.getBrand();
        HashMap<String,String> map = new HashMap<>();
        map.put("name",LCAppcation.brand);
        map.put("appName","墨默天气");
        // GET request with the brand and app name as parameters; the response is deserialized into
        // AdIdInfo.
        HttpBuiler.getInfo("http://203.0.113.10:90/momotianqi/system/advertisement/nameAndAppName",map).build()
                .execute(new GenericsCallback<AdIdInfo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure still continues startup, leaving the LCAppcation ad
                        // fields unchanged.
                        infaceGetSuccess(type);
                    }

                    @Override
                    public void onResponse(AdIdInfo response, int id) {
                        if(response.getCode()==200){
                            if(response.getData()!=null){
                                for(int i=0;i<response.getData().size();i++){
                                    // Each entry whose lowercased name contains the brand is
                                    // applied, and the loop does not stop, so a later match
                                    // overwrites an earlier one.
                                    if(response.getData().get(i).getName().toLowerCase().contains(LCAppcation.brand)){
                                        // The page field is a JSON string; if parsing yields null,
                                        // that entry is skipped.
                                        AdPageInfo adPageInfo = JsonUtil.fromJson(response.getData().get(i).getPage(),AdPageInfo.class);
                                        if(adPageInfo!=null){
                                            LCAppcation.adOpen = adPageInfo.isGlobal_enabled();
                                            LCAppcation.appId = adPageInfo.getAppId();
                                            LCAppcation.appKey = adPageInfo.getAppKey();
                                            LCAppcation.splashAdId = adPageInfo.getPlacementIds().getSplash();
                                            LCAppcation.bannerAdId = adPageInfo.getPlacementIds().getBanner();
                                            LCAppcation.interstitialAdId = adPageInfo.getPlacementIds().getInterstitial();
                                            LCAppcation.rewardVideoAdId = adPageInfo.getPlacementIds().getRewardVideo();
                                            LCAppcation.splashOpen = adPageInfo.getPer_ad_enabled().isSplash();
                                            LCAppcation.bannerOpen = adPageInfo.getPer_ad_enabled().isBanner();
                                            LCAppcation.interstitialOpen = adPageInfo.getPer_ad_enabled().isInterstitial();
                                            LCAppcation.rewardVideoOpen = adPageInfo.getPer_ad_enabled().isRewardVideo();
                                        }
                                    }
                                }
                            }
                            infaceGetSuccess(type);
                        }else{
                            // A non-200 code skips the configuration but continues startup, like
                            // the error path.
                            infaceGetSuccess(type);
                        }
                    }
                });
    }
    private void infaceGetSuccess(int type){
        // The ad SDK is initialized before any splash ad object is created below.
        SDKUtil.initSDK(getApplicationContext());
        // Type 0 opens MainActivity at once without splash ads; getAdIdInfo is called with 1 here,
        // which takes the splash path.
        if(type==0){
            SPUtils.setParam("isAgree",true);
            toClass(MainActivity.class);
            finish();
        }else{
            SPUtils.setParam("isAgree",true);
            // Loading starts now, so the ad has the 3000 ms delay below to become ready before
            // showAd checks it.
            if(LCAppcation.getInstance().isShowAd(0)){
                initSplashAd(LCAppcation.splashAdId);
                loadAd();
                isAdReady();
            }
            // After 3 seconds this screen hands off to the ad or the main screen, then finishes;
            // isShowAd(0) is asked again at that point.
            new Handler().postDelayed(() -> {
                if(LCAppcation.getInstance().isShowAd(0)){
                    showAd();
                }else{
                    toClass(MainActivity.class);
                }
                finish();
            },3000);

        }
        // Runs in both branches, after navigation is scheduled or started.
        reportUserInfo();
    }

    /**
     * Sends the app name, brand, OAID and an app id to the user-info endpoint; static so it needs
     * no activity instance.
     */
    public static void reportUserInfo(){
        HashMap<String,String> mapInfo = new HashMap<>();
        mapInfo.put("appName","墨默天气");
        mapInfo.put("platform",LCAppcation.brand);
        mapInfo.put("oaId",LCAppcation.oaid);
        mapInfo.put("weishiAppId","YOUR_WEISHI_APP_ID");
        HttpBuiler.postInfo("http://203.0.113.10:90/weash-api/appUser/saveAppUserInfo",mapInfo)
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    // Both outcomes are ignored, so a failed report does not affect startup.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(PublicData response, int id) {

                    }
                });
    }
}

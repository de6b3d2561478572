/*
 * A weather screen that shows a multi-day forecast for the place named by the "title" intent
 * extra, plus an almanac panel with the lunar date and the day's favourable and unfavourable
 * activities. setView binds the views and a horizontal forecast strip, and setData fills the
 * almanac for today and posts the forecast request. A successful response selects the first day,
 * and tapping any day moves the single selection there, with setSelectData refilling the detail
 * panel from that day. When the app enables ads for this screen, setData also sets up an
 * interstitial and an auto-load placement and tries to show an ad after a short delay; onDestroy
 * unregisters both.
 */
package com.talvalix.weather.fragment.home;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.ToastUtil;
import com.talvalix.weather.LCAppcation;
import com.talvalix.weather.MainActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.ad.util.SDKUtil;
import com.talvalix.weather.bean.Weather7DayList;
import com.talvalix.weather.fragment.Adapter.Weather7day2Adapter;
import com.talvalix.weather.utils.TimeUtil;
import com.talvalix.weather.view.SunriseSunset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * setData reads the title that setView stores, so setView must have run before setData is called.
 */
public class WeatherSDayActivity extends BaseActivity {
    private static final String TAG = WeatherSDayActivity.class.getSimpleName();
    TextView tv_back;
    TextView tv_title;
    RecyclerView rv;
    Weather7day2Adapter weather7day2Adapter;

    SunriseSunset sunriseSunset;
    TextView tv_alarml,tv_uv_index,tv_vis,tv_shidu,tv_wind;
    /**
     * The place name from the "title" extra; it stays null when the intent carries no extras and
     * is then passed unchanged as the forecast query.
     */
    String title;

    TextView tv_time,tv_yi,tv_ji;
    @Override
    protected void setView() {
        tv_back=findViewById(R.id.tv_back);
        tv_title=findViewById(R.id.tv_title);
        rv=findViewById(R.id.rv);
        sunriseSunset=fvbi(R.id.sunriseSunset);
        tv_alarml=fvbi(R.id.tv_alarml);
        tv_uv_index=fvbi(R.id.tv_uv_index);
        tv_vis=fvbi(R.id.tv_vis);
        tv_shidu=fvbi(R.id.tv_shidu);
        tv_wind=fvbi(R.id.tv_wind);
        tv_time=fvbi(R.id.tv_time);
        tv_yi=fvbi(R.id.tv_yi);
        tv_ji=fvbi(R.id.tv_ji);

        // Both the intent and its extras are checked because getExtras returns null when nothing
        // was put into the intent.
        if (getIntent()!=null){
            if (getIntent().getExtras()!=null){
                title= getIntent().getExtras().getString("title");
                tv_title.setText(title);
            }
        }
        // Days scroll left to right in one horizontal row.
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter starts with an empty list, so getData is non-null before any response
        // arrives and item clicks index into a real list.
        weather7day2Adapter=new Weather7day2Adapter(new ArrayList<>());
        rv.setAdapter(weather7day2Adapter);
    }

    @Override
    protected void setData() {
        // Ad setup runs only when the application reports ads enabled for key 2; otherwise
        // mInterstitialAd stays null and the delayed show never runs.
        if (LCAppcation.getInstance().isShowAd(2)){
            initInterstitialAd();
            initAutoLoad();//如果你要使用广告自动加载，这里可以初始化
            isAdReady();//检查是否有广告可以展示，可选
            // The lambda runs on the main thread 1500 ms later; it registers the ad scenario
            // first, then tests readiness on mInterstitialAd, and if that passes, shows through
            // the auto-load API.
            new Handler().postDelayed(() -> {
                //请先调用entryAdScenario之后再做isAdReady判断，避免出现isAdReady为false的情况
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId,"interstitial_ad_show_1");
                if(mInterstitialAd.isAdReady()){
                    showAd();
                }
            }, 1500);
        }


        // Today's year, month and day come back from TimeUtil as strings; parseInt throws
        // NumberFormatException if one is not numeric. These values fill the almanac until a
        // forecast response replaces them with the first forecast day.
        int year = Integer.parseInt(TimeUtil.getYear());
        int month = Integer.parseInt(TimeUtil.getMonth());
        int day = Integer.parseInt(TimeUtil.getDay());
        String yi = TimeUtil.getYi(year, month, day);
        tv_yi.setText(yi);
        String ji = TimeUtil.getJi(year, month, day);
        tv_ji.setText(ji);
        tv_time.setText(TimeUtil.getLunarYearTime(year, month, day));






        // The request is asynchronous, so the listener below is attached before any data exists.
        sevenDayWeatherInfo(title);
        weather7day2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every flag first so exactly one day is marked selected;
                // notifyDataSetChanged then redraws all items, not just the old and new positions.
                for (int i = 0; i <weather7day2Adapter.getData().size() ; i++) {
                    weather7day2Adapter.getData().get(i).setSelect(false);
                }
                weather7day2Adapter.getData().get(position).setSelect(true);
                weather7day2Adapter.notifyDataSetChanged();

                // Refills the detail panel and almanac from the tapped day.
                setSelectData(weather7day2Adapter.getData().get(position));


            }
        });

    }

    @Override
    protected void setClick() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sday;
    }








    /**
     * Created only in initInterstitialAd, so it is null whenever ads are disabled; onDestroy
     * checks for that.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Placement ids registered for auto-loading; each value put is true and only the keys are
     * read, in onDestroy.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every placement added in initAutoLoad is unregistered so the auto-load system stops
        // loading for it after this screen closes.
        for (Map.Entry<String, Boolean> autoLoadPlacementId : mAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(autoLoadPlacementId.getKey());
        }
        //如果你设置了SourceStatusListener和AdListener，在SDK会持有listener的引用，如果你的Activity(或fragment)没有释放SDK的对象，这时候如果listener内有Activity的引用则会内存泄露，我们建议在调用load方法前通过设置为空，来释放SDK内部持有的Activity，或者在onDestroy时调用。
        if(mInterstitialAd != null) {
            // Clearing the listeners drops the SDK's references to these anonymous classes, which
            // hold this Activity.
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }

    private void initInterstitialAd() {
        // Every callback below only logs; revenue and ad-source status go to shared listener
        // classes.
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        //设置ATAdRevenueListener
        mInterstitialAd.setAdRevenueListener(new com.talvalix.weather.ad.base.BaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:" + "\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:" + "\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:" + "\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.i(TAG, "onInterstitialAdClose:" + "\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

                Log.i(TAG, "onInterstitialAdVideoStart:" + "\n" + entity.toString());

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                Log.i(TAG, "onInterstitialAdVideoEnd:" + "\n" + entity.toString());

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

                Log.i(TAG, "onInterstitialAdVideoError:" + "\n" + adError.getFullErrorInfo());

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess){
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }
        });

        mInterstitialAd.setAdSourceStatusListener(new com.talvalix.weather.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());

    }

    /**
     * 自动加载示例
     */
    private void initAutoLoad() {
        // The auto-load listener is installed before the placement is added, and the id is
        // recorded in the map so onDestroy can remove it.
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        final String placementId = LCAppcation.interstitialAdId;
        mAutoLoadPlacementIdMap.put(placementId, true);
        ATInterstitialAutoAd.addPlacementId(placementId);
    }

    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    /**
     * Passed to ATInterstitialAutoAd.show; the show callback is the one place here that forwards
     * ad info to MainActivity.reportInfo.
     */
    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            MainActivity.reportInfo( entity);

        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {

            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());

        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());

        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {

            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());

        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess){
            Log.i(TAG, "onDeeplinkCallback:" + "\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }
    };

    /**
     * The scenario id is the same string setData passes to entryAdScenario before showing.
     */
    private ATShowConfig getATShowConfig() {
        final ATShowConfig.Builder builder = new ATShowConfig.Builder();
        //设置广告场景id
        builder.scenarioId("interstitial_ad_show_1");
        //设置个性化推荐信息--自渲染信息汇报时使用
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    //请求Ad
    private void loadAd() {
        // The SDK is initialised before the null check, so it runs even when no interstitial
        // instance exists; the extras map is sent empty.
        SDKUtil.initSDK(this);
        if (mInterstitialAd == null) {
            return;
        }
        Map<String, Object> localExtra = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new com.talvalix.weather.ad.base.BaseActivity.NativeAdCustomRender(this));


        mInterstitialAd.setLocalExtra(localExtra);
        mInterstitialAd.load();
    }


    private void isAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void showAd() {
        // Shows through the auto-load API using the scenario config, the event listener above and
        // a fresh revenue listener.
        ATInterstitialAutoAd.show(WeatherSDayActivity.this, LCAppcation.interstitialAdId, getATShowConfig(), autoEventListener, new com.talvalix.weather.ad.base.BaseActivity.AdRevenueListenerImpl());
    }

    private void sevenDayWeatherInfo(String query) {
        // The request body is the JSON object with one key, "query", holding the place name.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("query", query);
        // The progress dialog is dismissed on both the error and the response path.
        showDialog();
        HttpBuiler.postString("http://203.0.113.10:90/momotianqi/api/weather/sevenDay")
                .content(JsonUtil.toJson(params))
                .build()
                .execute(new GenericsCallback<Weather7DayList>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast( e.getMessage());
                    }

                    @Override
                    public void onResponse(Weather7DayList msg, int id) {
                        dissmiss();
                        // Only code 200 updates the list; any other code shows the server's
                        // message and leaves the current list as it was.
                        if (msg.getCode() == 200) {
                            if (msg.getData()!=null&&msg.getData().size()>0){
                                // On a non-empty result, day 0 is marked selected and fills the
                                // panel before setNewData, so the first item draws highlighted and
                                // the panel matches it.
                                weather7day2Adapter.getData().clear();
                                msg.getData().get(0).setSelect(true);
                                setSelectData(msg.getData().get(0));
                                weather7day2Adapter.setNewData(msg.getData());
                                weather7day2Adapter.notifyDataSetChanged();
                            }else {
                                // An empty or null data list clears the adapter and shows the
                                // empty layout instead of the strip.
                                weather7day2Adapter.setNewData(null);
                                weather7day2Adapter.setEmptyView(R.layout.empty_view);
                            }
                        } else {
                            ToastUtil.showShortToast(msg.getMsg());
                        }
                    }
                });
    }

    private void setSelectData(Weather7DayList.Data data){
        String date = data.getDate();
        // The date string is split by TimeUtil; entries 0, 1 and 2 are used as year, month and
        // day, so the list must hold at least three values.
        List<Integer> ymdhDay = TimeUtil.getYMDHDay(date);




        int year = ymdhDay.get(0);
        int month = ymdhDay.get(1);
        int day = ymdhDay.get(2);
        String yi = TimeUtil.getYi(year, month, day);
        tv_yi.setText(yi);
        String ji = TimeUtil.getJi(year, month, day);
        tv_ji.setText(ji);
        tv_time.setText(TimeUtil.getLunarYearTime(year, month, day));

        tv_alarml.setText(data.getTips());
        tv_uv_index.setText(data.getUv_index());
        // Units are appended to the raw values, e.g. vis 10 gives "10（公里）" (kilometres) and
        // humidity 65 gives "65%".
        tv_vis.setText(data.getVis()+"（公里）");
        tv_shidu.setText(data.getHumidity()+"%");
        tv_wind.setText(data.getWind());

        // The arc view receives sunrise, sunset and the current HH:MM time, then animates.
        sunriseSunset.setTime(data.getSunrise(),data.getSunset(), TimeUtil.getCurrentHHMMTime());
        sunriseSunset.startAnimation();

    }
}

/*
 * Drives a weather home screen: it fetches today's conditions and a seven-day forecast and shows
 * them in the views, and it lets the user save a screenshot, pick or shoot a custom background, or
 * query by device location. Both forecasts are sent as a JSON body with a single "query" key,
 * first holding the default city name and later a "latitude,longitude" string from the location
 * listener. The today response rewrites the shared city and weather fields, which the background
 * chooser and the more-days screen read later. Each protected action is gated by EasyPermissions:
 * it runs at once when its permissions are held, otherwise it requests them and
 * onPermissionsGranted runs it under the matching request code. A background picked from the
 * gallery or camera is stored under the "myTianQiBg" preference and wins over the weather-based
 * background until the user resets it.
 */
package com.talvalix.weather.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseFragment;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.FileUtils;
import com.hfd.common.util.ImageLoaderManager;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.talvalix.weather.R;
import com.talvalix.weather.bean.Weather7DayList;
import com.talvalix.weather.bean.WeatherDay;
import com.talvalix.weather.dialog.DownloadDialog;
import com.talvalix.weather.dialog.PermissionDialog;
import com.talvalix.weather.fragment.Adapter.Weather7dayAdapter;
import com.talvalix.weather.utils.OnMultiClickListener;
import com.talvalix.weather.utils.TimeUtil;
import com.talvalix.weather.view.SunriseSunset;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives EasyPermissions grant and deny callbacks, which are routed here through
 * onRequestPermissionsResult.
 */
public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    SunriseSunset sunriseSunset;
    RecyclerView rv;
    Weather7dayAdapter weather7dayAdapter;
    ImageView iv_gif_bg, iv_save, iv_set_bg;
    TextView tv_default_bg, tv_s_more, tv_location, tv_temp, tv_temp_type, tv_temp_humidity, tv_temp_wind,
            tv_temp_quality, tv_alarml, tv_pcpn, tv_uv_index, tv_yi, tv_ji, tv_lunar_time, tv_vis, tv_shidu, tv_wind, tv_time;
    RelativeLayout root;
    QMUIRoundLinearLayout qm_pcpn;
    /**
     * Held in a field only so that onDestroy can unregister the listener; it stays null until a
     * location request has actually been made.
     */
    LocationManager locationManager;
    // 存储权限
    private final int RC_WRITE_PERM = 100;
    /**
     * Request code and permission set for saving a screenshot of the root layout.
     */
    private static final String[] PERMS_WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // 相机拍照
    private static final int RC_CAMERA_PERM = 123;
    //相机拍照所需要的权限
    private static final String[] PERMS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    //定位
    private final int RC_LOCATION_PERM = 166;
    /**
     * getLoccation proceeds when either of these two is granted, so coarse location alone is
     * enough.
     */
    private static final String[] PERMS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * weather stays null until the first successful today response, and city starts as Beijing,
     * which is used for the first two queries and later replaced by the area name the server
     * returns.
     */
    String weather, city = "北京";

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;

    }

    @Override
    protected void initView() {
        // Binds each view by id; these must all be set before initClick and initData run, because
        // both use the fields directly.
        sunriseSunset = fvbi(R.id.sunriseSunset);
        rv = fvbi(R.id.rv);
        iv_gif_bg = fvbi(R.id.iv_gif_bg);
        iv_save = fvbi(R.id.iv_save);
        iv_set_bg = fvbi(R.id.iv_set_bg);
        tv_default_bg = fvbi(R.id.tv_default_bg);
        tv_s_more = fvbi(R.id.tv_s_more);
        tv_location = fvbi(R.id.tv_location);
        root = fvbi(R.id.root);
        tv_temp = fvbi(R.id.tv_temp);
        tv_temp_type = fvbi(R.id.tv_temp_type);
        tv_temp_humidity = fvbi(R.id.tv_temp_humidity);
        tv_temp_wind = fvbi(R.id.tv_temp_wind);
        tv_temp_quality = fvbi(R.id.tv_temp_quality);
        tv_alarml = fvbi(R.id.tv_alarml);
        tv_pcpn = fvbi(R.id.tv_pcpn);
        qm_pcpn = fvbi(R.id.qm_pcpn);
        tv_uv_index = fvbi(R.id.tv_uv_index);
        tv_vis = fvbi(R.id.tv_vis);
        tv_shidu = fvbi(R.id.tv_shidu);
        tv_wind = fvbi(R.id.tv_wind);
        tv_time = fvbi(R.id.tv_time);
        tv_yi = fvbi(R.id.tv_yi);
        tv_ji = fvbi(R.id.tv_ji);
        tv_lunar_time = fvbi(R.id.tv_lunar_time);
    }

    @Override
    protected void initClick() {
        // OnMultiClickListener is used here, as on the two background buttons below, while the
        // more-days and location buttons use a plain View.OnClickListener.
        iv_save.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                DownloadDialog dialog = new DownloadDialog(getContext());
                dialog.show();
                dialog.setOnDialogClickListener(new DownloadDialog.OnDialogClickListener() {
                    @Override
                    public void onClickListener() {
                        // The confirm button either saves the screenshot at once or starts the
                        // permission request; the dialog is closed in both cases.
                        getPermissions();
                        dialog.dismiss();
                    }
                });

            }
        });

        iv_set_bg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getCameraPermissions();
            }
        });

        tv_default_bg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Clearing the saved path first makes setGifBg fall through to the weather-based
                // image, or to the generic background if no weather has arrived yet.
                SPUtils.clearKey("myTianQiBg");
                setGifBg(weather);
            }
        });

        tv_s_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the area name from the latest today response, or the default city if none
                // has arrived yet.
                bundle.putString("title", city);
                toClass(WeatherSDayActivity.class, bundle);
            }
        });
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocationPermissions();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts with an empty list in a horizontal row; sevenDayWeatherInfo fills it when its
        // response arrives.
        weather7dayAdapter = new Weather7dayAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(weather7dayAdapter);
        // Both requests are asynchronous, so the views fill in only after each response returns.
        todayWeatherInfo(city);
        sevenDayWeatherInfo(city);
        // weather is still null at this point, so this shows the saved custom background if there
        // is one, otherwise the generic background; the today response calls setGifBg again with
        // the real condition.
        setGifBg(weather);

        // Today's date is parsed into integers so that the almanac rows, the lunar date and the
        // zodiac time are computed from the same year, month and day.
        int year = Integer.parseInt(TimeUtil.getYear());
        int month = Integer.parseInt(TimeUtil.getMonth());
        int day = Integer.parseInt(TimeUtil.getDay());
        tv_yi.setText(TimeUtil.getYi(year, month, day));
        tv_ji.setText(TimeUtil.getJi(year, month, day));
        tv_time.setText(TimeUtil.getLunarYearTime(year, month, day));//农历 十二生肖 干支时间
        tv_lunar_time.setText("农历" + TimeUtil.getLunarMD(year, month, day));
    }

    //获取存储权限
    private void getPermissions() {
        // When the permission is missing, the explanation dialog and the system request are
        // started together, and the screenshot is taken later in onPermissionsGranted under
        // RC_WRITE_PERM.
        if (!EasyPermissions.hasPermissions(getContext(), PERMS_WRITE)) {
            new PermissionDialog(getActivity(), "权限说明:允许应用写入存储权限，主要用于保存下载的图片。写入存储权限，不会用于其他目的。拒绝将无法使用下载功能")
                    .show();

            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们需要使用写入存储权限",
                    RC_WRITE_PERM, PERMS_WRITE);
        } else {
            FileUtils.captureScreenshot(getActivity(), root);
        }
    }

    //获取相机权限
    private void getCameraPermissions() {
        // Needs every permission in PERMS_CAMERA; otherwise the picker is opened later from
        // onPermissionsGranted under RC_CAMERA_PERM.
        if (!EasyPermissions.hasPermissions(getContext(), PERMS_CAMERA)) {
            new PermissionDialog(getActivity(), "权限说明:允许应用相机拍照、读写存储权限，主要用于相册选择图片或者拍照设置天气背景。相机拍照、读写存储权限，" +
                    "不会用于其他目的。拒绝将无法使用设置天气背景功能")
                    .show();
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们需要使用写入存储权限",
                    RC_CAMERA_PERM, PERMS_CAMERA);
        } else {

            // Opens a picker for exactly one image, with a camera option whose capture file is
            // shared through the given FileProvider authority; request code 34 must match the
            // check in onActivityResult.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(false, "com.talvalix.weather.fileprovider"))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .showPreview(false)
                    .forResult(34);

        }
    }

    //获取定位权限
    private void getLocationPermissions() {
        // With permission already held, location updates start at once; otherwise getLoccation
        // runs from onPermissionsGranted under RC_LOCATION_PERM.
        if (!EasyPermissions.hasPermissions(getContext(), PERMS_LOCATION)) {
            new PermissionDialog(getActivity(), "权限说明:需要您允许位置信息访问，以实时获取您周边的精准天气变化信息。您的位置信息，仅用于天气服务，" +
                    "不会用于其他目的。拒绝将无法使用天气功能")
                    .show();

            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "我们需要使用定位功能",
                    RC_LOCATION_PERM, PERMS_LOCATION);
        } else {
            getLoccation();

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls back into onPermissionsGranted
        // or onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Repeats the action of each getter's granted branch, chosen by the request code that the
     * getter used.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_WRITE_PERM) {
            FileUtils.captureScreenshot(getActivity(), root);
        } else if (requestCode == RC_CAMERA_PERM) {
            // Same picker setup as in getCameraPermissions, so a change to one should be mirrored
            // in the other.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(false, "com.talvalix.weather.fileprovider"))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .showPreview(false)
                    .forResult(34);
        } else if (requestCode == RC_LOCATION_PERM) {
            getLoccation();

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial is only logged, so the action the user tapped simply does not happen.
        Log.i("onPermissions = ", "onPermissionsDenied = " + requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the picker launched with code 34 is handled; a cancel or any
        // other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 34) {
            List<String> results = Matisse.obtainPathResult(data);
            if (results != null) {
                // Only one image can be selected, so the first path is the chosen one.
                String path = results.get(0);
                ImageLoaderManager.loadMyImage(getActivity(), path, iv_gif_bg);
                // Saving the path makes this image win in every later setGifBg call until the
                // reset button clears the key.
                SPUtils.setParam("myTianQiBg", path);
            }
        }
    }


    /**
     * Each position fix reruns both forecasts, with the coordinates joined as "latitude,longitude"
     * in the query, for example 39.9 and 116.4 become "39.9,116.4".
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            todayWeatherInfo(latitude + "," + longitude);
            sevenDayWeatherInfo(latitude + "," + longitude);
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {

        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            // Shown when the network location provider is switched off, since no updates arrive
            // while it is disabled.
            ToastUtil.showShortToast("请打开你的定位服务开关");
        }
    };

    private void getLoccation() {
        // Returns silently only when both fine and coarse location are denied; holding either one
        // is enough to continue.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //设置定位条件
        // 设置定位提供者
        String provider = LocationManager.NETWORK_PROVIDER;
        // 设置更新频率
        long minTime = 1000; // 1秒
        // Updates come at most once per second and only after the device has moved 10 km, so after
        // the first fix the forecasts are refreshed rarely.
        float minDistance = 10000; // 10000米
        locationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so that it stops calling the forecast methods after the
        // fragment is gone; the null check covers the case where location was never requested.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    // 今天天气
    private void todayWeatherInfo(String s) {
        Map<String, String> params = new HashMap<>();
        // Sends either a place name or a "latitude,longitude" string under the same key.
        params.put("query", s);
        showDialog();
        HttpBuiler
                .postString("http://203.0.113.10:90/momotianqi/api/weather/today")
                .content(JsonUtil.toJson(params))
                .build()
                .execute(new GenericsCallback<WeatherDay>(new JsonGenericsSerializator()) {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 dissmiss();
                                 ToastUtil.showShortToast(e.getMessage());
                             }

                             @Override
                             public void onResponse(WeatherDay response, int id) {
                                 dissmiss();
                                 // The code field inside the body decides success; any other value
                                 // shows the server's message and leaves the views unchanged.
                                 if (response.getCode() == 200) {
                                     tv_location.setText(response.getData().getArea());
                                     // Stores the server's area name so that the more-days screen
                                     // opens with the resolved place rather than the coordinates
                                     // that were queried.
                                     city = response.getData().getArea();
                                     // Drops the last character of the reading, so a
                                     // five-character value shows its first four; an empty value
                                     // would make substring throw.
                                     tv_temp.setText(response.getData().getReal().substring(0, response.getData().getReal().length() - 1));
                                     tv_temp_type.setText(response.getData().getWeather());
                                     weather = response.getData().getWeather();
                                     // Stores the condition text before redrawing, so a later
                                     // reset of the custom background can reuse it.
                                     setGifBg(weather);
                                     tv_temp_quality.setText(response.getData().getAqi() + " " + response.getData().getQuality());
                                     tv_temp_humidity.setText("湿度 " + response.getData().getHumidity() + "%");
                                     tv_temp_wind.setText("" + response.getData().getWind() + response.getData().getWindsc());
                                     tv_alarml.setText(response.getData().getTips());
                                     tv_uv_index.setText(response.getData().getPcpn() + "（毫米）");
                                     tv_vis.setText(response.getData().getVis() + "（公里）");
                                     tv_shidu.setText(response.getData().getHumidity() + "%");
                                     tv_wind.setText(response.getData().getWind());

                                     //天文日出日落时间
                                     sunriseSunset.setTime(response.getData().getSunrise(), response.getData().getSunset(), TimeUtil.getCurrentHHMMTime());
                                     sunriseSunset.startAnimation();
                                 } else {
                                     ToastUtil.showShortToast(response.getMsg());
                                 }
                             }

                         }

                );
    }

    // 七天天气
    private void sevenDayWeatherInfo(String s) {
        Map<String, String> params = new HashMap<>();
        params.put("query", s);
        showDialog();
        HttpBuiler
                .postString("http://203.0.113.10:90/momotianqi/api/weather/sevenDay")
                .content(JsonUtil.toJson(params))
                .build()
                .execute(new GenericsCallback<Weather7DayList>(new JsonGenericsSerializator()) {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 dissmiss();
                                 ToastUtil.showShortToast(e.getMessage());
                             }

                             @Override
                             public void onResponse(Weather7DayList response, int id) {
                                 dissmiss();
                                 if (response.getCode() == 200) {
                                     // Replaces the list only when there is at least one day; a
                                     // null or empty list clears the adapter and shows the empty
                                     // layout instead.
                                     if (response.getData() != null && response.getData().size() > 0) {
                                         weather7dayAdapter.getData().clear();
                                         weather7dayAdapter.setNewData(response.getData());
                                         weather7dayAdapter.notifyDataSetChanged();
                                     } else {
                                         weather7dayAdapter.setNewData(null);
                                         weather7dayAdapter.setEmptyView(R.layout.empty_view);
                                     }
                                 } else {
                                     ToastUtil.showShortToast(response.getMsg());
                                 }
                             }

                         }

                );
    }


    /**
     * 设置gif 天气背景
     */
    private void setGifBg(String s) {
        // A saved custom image path always takes priority over the weather condition.
        String param = SPUtils.getParam("myTianQiBg", "").toString();
        if (param != null && !param.isEmpty()) {
            ImageLoaderManager.loadMyImage(getActivity(), param, iv_gif_bg);
        } else {
            if (s != null && !s.isEmpty()) {
                // Sunny must match exactly, while the other conditions match as substrings,
                // checked in this order: rain, overcast, cloudy, snow. So "阴转雨" (overcast to rain)
                // shows the rain animation because rain is tested first, and "多云转晴" (cloudy to
                // sunny) shows the cloudy animation.
                if (s.equals("晴")) {
                    ImageLoaderManager.loadLocalGif(getActivity(), R.mipmap.gif_qingtian, iv_gif_bg);
                } else if (s.contains("雨")) {
                    ImageLoaderManager.loadLocalGif(getActivity(), R.mipmap.gif_xiayu, iv_gif_bg);

                } else if (s.contains("阴")) {
                    // Overcast loads the default image through loadMyImage, not loadLocalGif as
                    // the other conditions do.
                    ImageLoaderManager.loadMyImage(getActivity(), R.mipmap.gif_default, iv_gif_bg);
                } else if (s.contains("多云")) {
                    ImageLoaderManager.loadLocalGif(getActivity(), R.mipmap.gif_duoyun, iv_gif_bg);
                } else if (s.contains("雪")) {
                    ImageLoaderManager.loadLocalGif(getActivity(), R.mipmap.gif_xiaxue, iv_gif_bg);
                } else {
                    // Any condition not matched above, and a null or empty condition, falls back
                    // to the generic background image.
                    ImageLoaderManager.loadMyImage(getActivity(), R.mipmap.img_sday_bg, iv_gif_bg);
                }
            } else {
                ImageLoaderManager.loadMyImage(getActivity(), R.mipmap.img_sday_bg, iv_gif_bg);
            }
        }

    }
}

/*
 * Shows the Chinese almanac readings for one date and lets the user move between dates, with an
 * optional banner ad. initView binds the views, seeds the stored year, month and day from TimeUtil
 * and, when the app allows ads, builds the banner and schedules its load; initData fills the
 * twelve-column hour grid and the readings for today. A date change from the picker or the back
 * and forward arrows refreshes the hour adapter and calls setLuanrData, which posts a main-thread
 * task that stores the date, fills the labels and rebuilds huangLiBeans in index order 0 to 10.
 * Tapping a section opens HuangliModernActivity with that list and, for most sections, a type
 * number equal to the section's index; onDestroy removes the banner and cancels its pending load.
 */
package com.talvalix.weather.fragment.huangli;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.hfd.common.base.BaseFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.weather.LCAppcation;
import com.talvalix.weather.MainActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.ad.base.BaseActivity;
import com.talvalix.weather.ad.util.SDKUtil;
import com.talvalix.weather.bean.HuangLiBean;
import com.talvalix.weather.dialog.DatePickDialog;
import com.talvalix.weather.fragment.Adapter.ShiChengJxAdapter;
import com.talvalix.weather.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuangLiFragment extends BaseFragment {
    /**
     * The date currently shown: initView seeds it from TimeUtil, setLuanrData's posted task
     * overwrites it with each new date, and the arrow handlers step from it rather than from
     * today.
     */
    int mday;
    int mmonth;
    int myear;
    QMUIRoundButton qm_all;
    QMUIRoundButton qm_j;
    QMUIRoundButton qm_y;
    RecyclerView rv_shicheng_jx;
    ShiChengJxAdapter shiChengJxAdapter;
    TextView tv_bzpj;
    TextView tv_chong_sha;
    TextView tv_daoli_time;
    TextView tv_date;
    TextView tv_esbxx;
    TextView tv_jcses;
    TextView tv_ji;
    TextView tv_jisheng;
    TextView tv_jz;
    TextView tv_lunar;
    TextView tv_lunar_time;
    TextView tv_taisheng;
    TextView tv_wuxing;
    TextView tv_xiongsheng;
    TextView tv_yi;
    TextView tv_zhisheng;
    TextView tv_zj;
    /**
     * One HuangLiBean per almanac section, appended by setDD in index order 0 to 10 and rebuilt on
     * every setLuanrData call; every detail click passes this list to HuangliModernActivity.
     */
    ArrayList<HuangLiBean> huangLiBeans = new ArrayList<>();
    QMUIRoundButton qmButton;
    private static final String TAG = HuangLiFragment.class.getSimpleName();
    ImageView iv_zb;
    ImageView iv_yb;
    LinearLayout line_2_jcses;
    LinearLayout line_3_esbxx;
    LinearLayout line_4_wx;
    LinearLayout line_5_zs;
    LinearLayout line_6_cs;
    LinearLayout line_7_jsyq;
    LinearLayout line_8_jrts;
    LinearLayout line_9_xsyj;
    LinearLayout line_10_pzbj;
    /**
     * Net count of arrow steps: each back tap subtracts one, each forward tap adds one, and a date
     * chosen in the picker resets it to 0.
     */
    int disCurrentTime =0;

    private ATBannerView mBannerView;
    private Handler mBannerHandler;
    private FrameLayout mBannerViewContainer;
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();

    private ATRewardVideoAd mRewardVideoAd;

    @Override
    protected void initView() {
        tv_date = fvbi(R.id.tv_date);
        qmButton = fvbi(R.id.qmButton);
        rv_shicheng_jx = fvbi(R.id.rv_shicheng_jx);
        iv_zb = fvbi(R.id.iv_zb);
        iv_yb = fvbi(R.id.iv_yb);
        //时间内容
        tv_lunar = fvbi(R.id.tv_lunar);
        tv_lunar_time = fvbi(R.id.tv_lunar_time);
        //宜忌
        tv_yi = fvbi(R.id.tv_yi);
        tv_ji = fvbi(R.id.tv_ji);
        tv_jz = fvbi(R.id.tv_jz);
        tv_zj = fvbi(R.id.tv_zj);
        qm_y = fvbi(R.id.qm_y);
        qm_j = fvbi(R.id.qm_j);

        tv_daoli_time = fvbi(R.id.tv_daoli_time);//时间
        tv_jcses = fvbi(R.id.tv_jcses);//建除十二神
        tv_esbxx = fvbi(R.id.tv_esbxx);//二十八宿
        tv_chong_sha = fvbi(R.id.tv_chong_sha);//冲煞
        tv_wuxing = fvbi(R.id.tv_wuxing);//五行
        tv_zhisheng = fvbi(R.id.tv_zhisheng);//值神
        tv_jisheng = fvbi(R.id.tv_jisheng);//吉神
        tv_xiongsheng = fvbi(R.id.tv_xiongsheng);//凶神宜忌
        tv_taisheng = fvbi(R.id.tv_taisheng);//胎神
        tv_bzpj = fvbi(R.id.tv_bzpj);//彭祖百忌
        qm_all = fvbi(R.id.qm_all);//一个页面显示全部
        line_2_jcses = fvbi(R.id.line_2_jcses);//建除十二神
        line_3_esbxx = fvbi(R.id.line_3_esbxx);//二十八星宿
        line_4_wx = fvbi(R.id.line_4_wx);//五行
        line_5_zs = fvbi(R.id.line_5_zs);//值神
        line_6_cs = fvbi(R.id.line_6_cs);//冲煞
        line_7_jsyq = fvbi(R.id.line_7_jsyq);//吉神宜趋
        line_8_jrts = fvbi(R.id.line_8_jrts);//今日胎神
        line_9_xsyj = fvbi(R.id.line_9_xsyj);//凶神宜忌
        line_10_pzbj = fvbi(R.id.line_10_pzbj);//彭祖百忌
        //横幅广告
        mBannerViewContainer = fvbi(R.id.adview_container);


        // The TimeUtil values arrive as strings, so they are parsed to int; a padded value such as
        // "03" would parse to 3, so the label shows no leading zero.
        myear = Integer.parseInt(TimeUtil.getYear());
        mmonth = Integer.parseInt(TimeUtil.getMonth());
        mday = Integer.parseInt(TimeUtil.getDay());
        tv_date.setText(myear + "年" + mmonth + "月" + mday + "日");

        // Banner set-up only runs when the app's ad check passes; otherwise mBannerView and
        // mBannerHandler stay null, which the null check in onDestroy relies on. initBannerView
        // must come before addBannerViewToContainer, because the add step skips silently when the
        // banner view is still null.
        if (LCAppcation.getInstance().isShowAd(1)){
            //初始化横幅广告
            initBannerView();
            //添加横幅广告
            addBannerViewToContainer();
            //设置广告
            mBannerView.setPlacementId(LCAppcation.bannerAdId);
            // This scenario id is the same string getBannerATShowConfig puts in the show config,
            // so the entry record and the show record refer to one scenario.
            ATBannerView.entryAdScenario(LCAppcation.bannerAdId, "banner_ad_show_1");
            mBannerView.setShowConfig(getBannerATShowConfig());

            // The load is delayed 1000 ms after the view is built. The no-argument Handler posts
            // to the looper of the thread running initView. onDestroy drops it if it has not run.
            mBannerHandler = new Handler();
            mBannerHandler.postDelayed(this::loadBannerAd,1000);
        }

    }

    @Override
    protected void initClick() {
        //日历
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before its listener is set; it stays open until one of the
                // two callbacks below dismisses it.
                DatePickDialog mDal = new DatePickDialog(getActivity(), 0);
                mDal.show();
                mDal.setOnDialogClickListener(new DatePickDialog.OnDialogClickListener() {
                    @Override
                    public void onSureClickListener(GregorianLunarCalendarView.CalendarData calendarData, boolean isLunar) {
                        int myears;
                        int mmonths;
                        int mdays;
                        // In lunar mode the date is read from the Calendar the picker returns,
                        // whose MONTH field counts from 0, so adding 1 turns January's 0 into 1;
                        // in the other mode the picked year, month and day fields are used as they
                        // are.
                        if (isLunar) {
                            //阴历
                            myears = calendarData.getCalendar().get(Calendar.YEAR);
                            mmonths = calendarData.getCalendar().get(Calendar.MONTH)+1;
                            mdays = calendarData.getCalendar().get(Calendar.DAY_OF_MONTH);
                        } else {
                            myears = calendarData.pickedYear;
                            mmonths = calendarData.pickedMonthSway;
                            mdays = calendarData.pickedDay;
                        }
                        tv_date.setText(myears + "年" + mmonths + "月" + mdays + "日");
                        //时辰吉凶
                        shiChengJxAdapter.setData(TimeUtil.getShiCheng(myears, mmonths, mdays));
                        shiChengJxAdapter.notifyDataSetChanged();
                        // Besides refreshing the labels, this makes the picked date the new base
                        // that the back and forward arrows step from.
                        setLuanrData(myears, mmonths, mdays);
                        // A new pick starts the arrow step count over from zero.
                        disCurrentTime =0;
                        mDal.dismiss();
                    }

                    @Override
                    public void onCancelClickListener() {
                        mDal.dismiss();
                    }
                });
            }
        });

        //全部展示
        qm_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The all-sections button sends the list without a "type" key, unlike every other
                // click target here.
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });

        tv_daoli_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type 0 is the index setLuanrData gives the 黄帝纪年 entry, whose content is the same
                // text this label shows.
                bundle.putInt("type", 0);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });

        qm_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both the 宜 and 忌 buttons send type 1, the index of the single combined 宜忌 entry.
                bundle.putInt("type", 1);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        qm_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });

        line_2_jcses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Each section row sends a type from 2 to 10, equal to the index setDD gives that
                // section's bean, e.g. this 建除十二神 row and its bean both use 2.
                bundle.putInt("type", 2);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_3_esbxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_4_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_5_zs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_6_cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_7_jsyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_8_jrts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 8);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_9_xsyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 9);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });
        line_10_pzbj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 10);
                bundle.putParcelableArrayList("huangLiBeans", huangLiBeans);
                toClass(HuangliModernActivity.class,bundle);
            }
        });


        iv_zb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //减少一天
                disCurrentTime--;
                // The offset of -1 is applied to the stored date, not to today; since
                // setLuanrData's posted task stores the result, each tap steps from the date the
                // previous tap produced.
                List<Integer> date = TimeUtil.getDisCurrentTime(-1,
                        myear, mmonth, mday);
                // The returned list is read as year at position 0, month at 1 and day at 2, both
                // for the label and for the two refresh calls below.
                tv_date.setText(date.get(0) + "年" + date.get(1) + "月" + date.get(2) + "日");

                shiChengJxAdapter.setData(TimeUtil.getShiCheng(date.get(0), date.get(1), date.get(2)));
                shiChengJxAdapter.notifyDataSetChanged();

                setLuanrData(date.get(0), date.get(1), date.get(2));
            }
        });


        iv_yb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //增加一天
                disCurrentTime++;
                // Same flow as the back arrow, with an offset of +1 from the stored date.
                List<Integer> date = TimeUtil.getDisCurrentTime(1,
                        myear, mmonth, mday);
                tv_date.setText(date.get(0) + "年" + date.get(1) + "月" + date.get(2) + "日");

                shiChengJxAdapter.setData(TimeUtil.getShiCheng(date.get(0), date.get(1), date.get(2)));
                shiChengJxAdapter.notifyDataSetChanged();

                setLuanrData(date.get(0), date.get(1), date.get(2));
            }
        });
    }

    @Override
    protected void initData() {
        // Twelve spans per row, so with single-span items one grid row holds twelve hour entries.
        rv_shicheng_jx.setLayoutManager(new GridLayoutManager(getActivity(), 12));
        // The adapter is created only here; the date-change handlers call setData on it, so they
        // depend on initData having run before any of them fires.
        shiChengJxAdapter = new ShiChengJxAdapter(getActivity(), TimeUtil.getShiCheng(TimeUtil.getIntYear(), TimeUtil.getIntMonth(), TimeUtil.getIntDay()));
        rv_shicheng_jx.setAdapter(shiChengJxAdapter);

        setLuanrData(TimeUtil.getIntYear(), TimeUtil.getIntMonth(), TimeUtil.getIntDay());

    }


    private void setLuanrData(int myear, int mmonth, int mday) {
        // The list is cleared at once but refilled only when the posted task runs, so between the
        // two it holds no entries; a bundle built in that gap would carry an empty list.
        huangLiBeans.clear();
        // Posting to the main looper runs the label updates on the main thread whatever thread
        // calls this, and defers them until the current message, such as the click being handled,
        // has finished.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The stored date changes only inside this task, so the arrow handlers read the
                // new base only after it has run.
                HuangLiFragment.this.myear = myear;
                HuangLiFragment.this.mmonth = mmonth;
                HuangLiFragment.this.mday = mday;
                tv_lunar.setText(TimeUtil.getLunarMD(myear, mmonth, mday));
                tv_jz.setText(TimeUtil.getNumWeek(myear, mmonth, mday));
                tv_zj.setText(TimeUtil.getLunarWeek(myear, mmonth, mday));
                tv_lunar_time.setText(TimeUtil.getLunarHLTime(myear, mmonth, mday));
                String daoYMD = TimeUtil.getDaoYMD(myear, mmonth, mday);
                tv_daoli_time.setText(daoYMD);
                // Each section is written to its label and also recorded through setDD with a
                // fixed index, a title, the content shown and a fixed explanatory text; the
                // indexes run 0 to 10 in call order.
                setDD(0, "黄帝纪年", daoYMD, "       黄帝纪年是以黄帝即位创制历法的年份为元年的纪年体系，以公元前2697年（甲子年）为起始，换算公式为公元年份加2697年。该体系基于干支纪年，并被汉代《汉书》列为先秦六历之一。");

                String yiText = TimeUtil.getYi(myear, mmonth, mday);
                String yi = "宜：" + yiText;
                // The label shows the bare 宜 text, while the bean built below gets one string with
                // a "宜：" line and a "忌：" line joined by a newline.
                tv_yi.setText(yiText);


                String jiText = TimeUtil.getJi(myear, mmonth, mday);
                String yiji = yi + "\n忌：" + jiText;
                tv_ji.setText(jiText);
                setDD(1, "宜忌", yiji, "       宜和忌是中国传统黄历（又称老黄历）中的核心术语，用于指导日常活动的吉凶选择。'宜'表示某日适合进行特定事项，如婚嫁、动土等；'忌'则标明当日应避免的行为，如安葬、开市等。两者共同构成古人趋吉避凶的生活指南。");

                String jcses = TimeUtil.getJcses(myear, mmonth, mday);

                tv_jcses.setText(jcses);
                setDD(2, "建除十二神", jcses, "       建除十二神是中国古代民间流传的择日体系，其历史可追溯至秦汉时期，至今仍应用于传统历法择吉活动中。该方法通过将十二神（建、除、满、平、定、执、破、危、成、收、开、闭）分为吉、次吉、平、凶四类，并与月令、日支相配推算吉凶，形成每十二日循环一次的周期。清代《星历考原》与《协纪辨方书》等古籍系统记载了各神值日对应的宜忌规则，如“建”日宜泥饰房屋、出行等，“破”日多为凶日。");

                String esbxx = TimeUtil.getEsbxx(myear, mmonth, mday);
                tv_esbxx.setText(esbxx);
                setDD(3, "二十八星宿", esbxx, "       二十八星宿，是中国古代天文学家为观测日、月、五星运行而划分的二十八个星区，由东方青龙、南方朱雀、西方白虎、北方玄武各七宿组成。\n       上古时代中国古人在靠近黄道面的一带仰望星空，将黄道附近的星象划分成若干个区域，称之为二十八宿，又将这二十八宿按方位分为东、南、西、北四宫，每宫七宿，分别将各宫所属七宿连缀想象为一种动物，以为是“天之四灵，以正四方”。\n       古人先后选择了黄道赤道附近的二十八个星宿作为坐标。因为它们环列在日、月、五星的四方，很像日、月、五星栖宿的场所，所以称作二十八宿。二十八星宿是用来说明太阳、月亮、五星运行所到的位置。");

                String wuxing = TimeUtil.getWuxing(myear, mmonth, mday);
                tv_wuxing.setText(wuxing);
                setDD(4, "五行", wuxing, "       五行，也叫五行学说，是认识世界的基本方式，五行的意义包含借着阴阳演变过程的五种基本动态：金（代表从革）、木（代表曲直）、水（代表润下）、火（代表炎上）、土（代表稼啬聪息）。中国哲学家用五行理论来说明世界万物的形成及其相互关系。");

                String zhisheng = TimeUtil.getZhisheng(myear, mmonth, mday);
                tv_zhisheng.setText(zhisheng);
                setDD(5, "值神", zhisheng, "       十二值神是古代黄历中用来判断吉凶的神煞，包括青龙、白虎、明堂、天刑、朱雀、金匮、天德、玉堂、天牢、玄武、司命、勾陈。");


                String chongSha = TimeUtil.getChongSha(myear, mmonth, mday);
                tv_chong_sha.setText(chongSha);
                setDD(6, "冲煞", chongSha, "       在黄历的律法里，五行相生相克的观念，犹如自然界的协调，有一定的规律，当两者发生冲、煞的情况时，基于趋吉避凶的心态，人们往往也会听从古法的建议，明哲保身。");


                String jiShengYQ = TimeUtil.getJiShengYQ(myear, mmonth, mday);
                // The bean is recorded before the text is shortened, so the detail screen gets the
                // full string.
                setDD(7, "吉神宜趋", jiShengYQ, "       “吉神宜趋”的字面意思为“宜亲近吉祥的神明”。在黄历中，每日都有不同的神明轮值（即“值神”），当值吉神可带来好运，因此需通过特定行为与之呼应，例如祭祀、祈福或调整行动方位。例如，若黄历标注“吉神宜趋：天德”，表明天德星当值，人们可顺应其方位（如东方）进行重要活动以增强吉利。");

                // Text longer than 9 characters keeps its first 9 and gains "...", so a
                // 12-character value shows as 9 characters plus the dots; a null value is passed
                // to setText unchanged.
                if (jiShengYQ != null && jiShengYQ.length()> 9 ) {
                    jiShengYQ = jiShengYQ.substring(0, 9) + "...";
                }
                tv_jisheng.setText(jiShengYQ);


                String taiSheng = TimeUtil.getTaiSheng(myear, mmonth, mday);
                tv_taisheng.setText(taiSheng);
                setDD(8, "今日胎神", taiSheng, "       今日胎神是指在中国传统民俗文化中，针对孕妇和胎儿的一种宜忌神煞，主要用于预测和规避一些可能的凶险或不吉的事情，以确保母婴平安健康。具体来讲，胎神与宝宝的健康成长有很大的关联。它是风水大师通过观察天时地利人和等因素推算出来的，认为胎神在特定的时间会有不同的位置和影响力范围。因此，在特定的日期，胎神会对孕妇的日常生活和胎儿的健康产生影响。这一天胎神所处的位置，被认为对孕妇的日常生活有着一定的宜忌。孕妇们会按照胎神的宜忌来安排自己的日常生活，以求母婴平安。");

                String xiongShengYQ = TimeUtil.getXiongShengYQ(myear, mmonth, mday);
                // Recorded before the shortening below, in the same way as the 吉神宜趋 entry.
                setDD(9, "凶神宜忌", xiongShengYQ, "       凶神宜忌是指某些特定日期或时刻中，被认为不吉利或不利的神灵或因素，需要进行相应的忌讳或避免的事项。");


                // The bean above keeps the full text; the label gets the shortened copy.
                if (xiongShengYQ != null && xiongShengYQ.length()> 9 ) {
                    xiongShengYQ = xiongShengYQ.substring(0, 9) + "...";
                }
                tv_xiongsheng.setText(xiongShengYQ);

                String pengZhuPaiJi = TimeUtil.getPengZhuPaiJi(myear, mmonth, mday);
                tv_bzpj.setText(pengZhuPaiJi);
                // Index 10 is the last entry, so a complete list holds 11 beans.
                setDD(10, "彭祖百忌", pengZhuPaiJi, "       彭祖百忌指的是在天干地支记日中的某日或当日里的某时不要做某事否则会发生某事。彭祖，道家先驱，是中国远古道家的重要人物，他以善养生而长寿。");
            }
        });


    }


    /**
     * Appends one bean; its position in the list follows call order, and the index passed in is
     * stored in the bean alongside it.
     */
    private void setDD(int index, String name, String content, String zhushi) {
        HuangLiBean huangLiBean = new HuangLiBean(index, name, content, zhushi);
        huangLiBeans.add(huangLiBean);

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_huangli;
    }

    @Override
    public void onDestroy() {
        // The container is emptied first, then, only if a banner was built, its pending delayed
        // load is cancelled and the banner view is destroyed.
        super.onDestroy();
        if (mBannerViewContainer != null) {
            mBannerViewContainer.removeAllViews();
        }
        if (mBannerView != null) {
            // mBannerHandler is assigned in the same ad branch of initView as mBannerView, so it
            // is not null whenever this line is reached.
            mBannerHandler.removeCallbacksAndMessages(null);
            mBannerView.destroy();
        }
    }


    private void initBannerView() {
        // The banner is built with the host activity as its context, and all of its listeners are
        // attached here before initView sets the placement and schedules the load.
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());

        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean status) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString()+"--status:"+status);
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
                // Only a shown ad makes the container visible and reports the ad info through
                // MainActivity.reportInfo; load and refresh callbacks just log.
                Log.i(TAG, "onBannerShow:" + entity.toString());
                mBannerViewContainer.setVisibility(View.VISIBLE);
                //onboarding回传信息
                MainActivity.reportInfo(entity);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing hides both the banner and its container; only another loadBannerAd call
                // sets them visible again.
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

    private void loadBannerAd() {
        // The SDK is initialised here, just before the first load request, rather than when the
        // banner view is built.
        SDKUtil.initSDK(getActivity());

        mBannerView.setVisibility(View.VISIBLE);
        mBannerViewContainer.setVisibility(View.VISIBLE);
        Map<String, Object> localMap = new HashMap<String, Object>();

        //px
        localMap.put("key_width", getResources().getDisplayMetrics().widthPixels);
        //px
        localMap.put("key_height", dip2px(90));

        mBannerView.setLocalExtra(localMap);

        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(getActivity()));
        // Loading starts only after the local extras and the native render are set, so the request
        // carries both.
        mBannerView.loadAd();
    }

    private void addBannerViewToContainer() {
        if (mBannerViewContainer != null && mBannerView != null) {
            // The banner fills the container's width and takes its height from the container's
            // layout params, whether that is a pixel size or a MATCH_PARENT or WRAP_CONTENT
            // constant.
            mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBannerViewContainer.getLayoutParams().height));
        }
    }

    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Uses the same scenario string as the entryAdScenario call in initView.
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }


    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 instead of the truncated 27.
        return (int) (dpValue * scale + 0.5f);
    }
}

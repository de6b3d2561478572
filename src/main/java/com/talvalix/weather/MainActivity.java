package com.talvalix.weather;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.base.BaseActivity;
import com.talvalix.weather.fragment.home.HomeFragment;
import com.talvalix.weather.fragment.huangli.HuangLiFragment;
import com.talvalix.weather.fragment.wode.WoDeFragment;

/**
 * Main screen: weather, almanac and mine behind the bottom tabs. Each screen is added once into
 * id_viewpager (found again by its tag), then shown or hidden.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private static final String[] TAGS = {"weather", "huangli", "wode"};
    private static final int[] ICONS = {R.mipmap.tab_tianqi, R.mipmap.tab_huangli, R.mipmap.tab_wode};
    private static final int[] ICONS_U = {R.mipmap.tab_tianqi_u, R.mipmap.tab_huangli_u, R.mipmap.tab_wode_u};

    private LinearLayout[] tabs;
    private ImageView[] images;
    private TextView[] texts;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        tabs = new LinearLayout[]{fvbi(R.id.tab_navigation_bottom_rili), fvbi(R.id.tab_navigation_bottom_huangli), fvbi(R.id.tab_navigation_bottom_wode)};
        images = new ImageView[]{fvbi(R.id.img_rili), fvbi(R.id.img_huangli), fvbi(R.id.img_wode)};
        texts = new TextView[]{fvbi(R.id.tv_rili), fvbi(R.id.tv_huangli), fvbi(R.id.tv_wode)};
    }

    @Override
    protected void setData() {
        showTab(0);
    }

    @Override
    protected void setClick() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new HuangLiFragment();
            case 2:
                return new WoDeFragment();
            default:
                return new HomeFragment();
        }
    }

    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (f == null) {
                    ft.add(R.id.id_viewpager, newFragment(i), TAGS[i]);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
            texts[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.tab_select : R.color.text_gray));
            images[i].setImageResource(i == index ? ICONS[i] : ICONS_U[i]);
        }
        // now, so that the next tap finds the added screen by its tag
        ft.commitNow();
    }

    // Called by the ad listeners when an ad shows.
    public static void reportInfo(ATAdInfo adInfo) {
        Log.i(TAG, "reportInfo: network=" + adInfo.getNetworkName() + " placementId=" + adInfo.getPlacementId()
                + " revenue=" + adInfo.getPublisherRevenue());
    }
}

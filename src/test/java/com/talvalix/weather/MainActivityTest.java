package com.talvalix.weather;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hfd.common.util.SPUtils;
import com.talvalix.weather.fragment.home.HomeFragment;
import com.talvalix.weather.fragment.huangli.HuangLiFragment;
import com.talvalix.weather.fragment.wode.WoDeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestBase {
    private static final int[] TABS = {R.id.tab_navigation_bottom_rili, R.id.tab_navigation_bottom_huangli, R.id.tab_navigation_bottom_wode};
    private static final int[] TEXTS = {R.id.tv_rili, R.id.tv_huangli, R.id.tv_wode};
    private static final Class<?>[] SCREENS = {HomeFragment.class, HuangLiFragment.class, WoDeFragment.class};

    /** The main screen as a second start (consent given) opens it. */
    public static MainActivity startMain() {
        SPUtils.setParam("isAgree", true);
        return Robolectric.buildActivity(MainActivity.class, StartActivityTest.awaitMain(StartActivityTest.launch()))
                .setup().get();
    }

    private static boolean shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    // Guards job 3: each bottom tab shows its screen only and highlights its label.
    @Test
    public void tabsSwitchScreens() {
        MainActivity main = startMain();
        int select = ContextCompat.getColor(main, R.color.tab_select);
        int gray = ContextCompat.getColor(main, R.color.text_gray);
        for (int tab : new int[]{0, 1, 2, 0, 1}) {
            main.findViewById(TABS[tab]).performClick();
            for (int i = 0; i < 3; i++) {
                assertEquals("screen " + i + " on tab " + tab, i == tab, shown(main, SCREENS[i]));
                assertEquals(i == tab ? select : gray, ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
            }
        }
    }

    // Leaving the main screen within the banners' one-second delay drops the almanac's and mine's loads.
    @Test
    public void leavingDropsDelayedBannerLoads() {
        LCAppcation.adOpen = LCAppcation.bannerOpen = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(TABS[1]).performClick();
        main.get().findViewById(TABS[2]).performClick();
        LCAppcation.adOpen = LCAppcation.bannerOpen = false;
        main.pause().stop().destroy();
        // a load that still ran would throw here: its screen has no context any more
        waitFor(1000);
    }
}

package com.talvalix.weather.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.weather.AppTestBase;
import com.talvalix.weather.LCAppcation;
import com.talvalix.weather.MainActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.utils.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

public class WeatherSDayActivityTest extends AppTestBase {

    // A view of the panel that holds the view `near`: the cards have a tv_wind and a tv_time too.
    private static String near(Activity a, int near, int id) {
        return text((View) a.findViewById(near).getParent().getParent(), id);
    }

    // The selected card has w_bg_3, the others w_bg_3_u; the details and almanac are those of that day.
    private static void assertSelected(Activity a, RecyclerView rv, int selected, String tips, String vis, String shidu, String wind) {
        for (int i = 0; i < 3; i++) {
            View line = rv.getLayoutManager().findViewByPosition(i).findViewById(R.id.line);
            assertEquals(i == selected ? R.drawable.w_bg_3 : R.drawable.w_bg_3_u,
                    shadowOf(line.getBackground()).getCreatedFromResId());
        }
        View s = a.getWindow().getDecorView();
        assertEquals(tips, text(s, R.id.tv_alarml));
        assertEquals(vis, text(s, R.id.tv_vis));
        assertEquals(shidu, text(s, R.id.tv_shidu));
        assertEquals(wind, near(a, R.id.tv_shidu, R.id.tv_wind));
        LocalDate d = LocalDate.now().plusDays(selected);
        int y = d.getYear(), m = d.getMonthValue(), day = d.getDayOfMonth();
        assertEquals(TimeUtil.getLunarYearTime(y, m, day), near(a, R.id.tv_yi, R.id.tv_time));
        assertEquals(TimeUtil.getYi(y, m, day), text(s, R.id.tv_yi));
        assertEquals(TimeUtil.getJi(y, m, day), text(s, R.id.tv_ji));
    }

    // Job 9: 更多天气 opens the week of the city; the first day is selected, a tapped day moves the selection and details.
    @Test
    public void moreDays() {
        LCAppcation.adOpen = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !text(main.getWindow().getDecorView(), R.id.tv_temp).equals("--"));
        main.findViewById(R.id.tv_s_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity week = Robolectric.buildActivity(WeatherSDayActivity.class, next).setup().get();
        assertEquals("北京", text(week.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = week.findViewById(R.id.rv);
        await(() -> rv.getChildCount() > 2);
        assertSelected(week, rv, 0, "天气干燥，注意补水", "25（公里）", "28%", "北风");

        rv.getLayoutManager().findViewByPosition(2).performClick();
        waitFor(100);
        assertSelected(week, rv, 2, "空气轻度污染，减少户外活动", "8（公里）", "52%", "南风");
    }
}

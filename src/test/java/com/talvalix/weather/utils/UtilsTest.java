/*
 * Unit checks of TimeUtil, Utils, OnMultiClickListener and LvYouAdapter under Robolectric. The
 * date helpers are checked at year ends and around 29 February, and the air-quality text at both
 * sides of each band edge. The click guard is checked by setting its shared static last-click time
 * by reflection. A travel-list row is bound from JSON to see how the name and content are shown.
 */
package com.talvalix.weather.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hfd.common.net.JsonUtil;
import com.talvalix.weather.AppTestBase;
import com.talvalix.weather.R;
import com.talvalix.weather.bean.LvYouBean;
import com.talvalix.weather.fragment.Adapter.LvYouAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

public class UtilsTest extends AppTestBase {

    // Job 13: day steps across a year end, Feb 29 of a leap year, and the date string forms
    @Test
    public void timeUtilConversions() {
        // Results are year, month, day lists. A one-day step must roll across a year end and land
        // on 29 February in 2024 from either side.
        assertEquals(Arrays.asList(2025, 1, 1), TimeUtil.getDisCurrentTime(1, 2024, 12, 31));
        assertEquals(Arrays.asList(2024, 12, 31), TimeUtil.getDisCurrentTime(-1, 2025, 1, 1));
        assertEquals(Arrays.asList(2024, 2, 29), TimeUtil.getDisCurrentTime(1, 2024, 2, 28));
        assertEquals(Arrays.asList(2024, 2, 29), TimeUtil.getDisCurrentTime(-1, 2024, 3, 1));
        assertEquals("3/5", TimeUtil.getMDDay("2024-03-05"));
        assertEquals("3月5日", TimeUtil.getMDHDay("2024-03-05"));
        assertEquals(Arrays.asList(2024, 3, 5), TimeUtil.getYMDHDay("2024-03-05"));
        // The lunar month holding the given Gregorian day, named and followed by 大 or 小.
        assertEquals("冬月大", TimeUtil.getLunarM(2026, 12, 16));
        assertEquals("正月小", TimeUtil.getLunarM(2024, 2, 10));
    }

    // Job 13: air quality bands, each upper edge and the value after it
    @Test
    public void qualityBands() {
        // Pairs of value and expected text; each expected text starts with a space. Each band's
        // upper edge is followed by the value one above it, so 100 gives 良 and 101 gives 轻度污染.
        String[] edges = {"50", " 优", "51", " 良", "100", " 良", "101", " 轻度污染", "150", " 轻度污染",
                "151", " 中度污染", "200", " 中度污染", "201", " 重度污染", "300", " 重度污染", "301", " 严重污染"};
        for (int i = 0; i < edges.length; i += 2) {
            // The input value is the failure message, so a failure names the edge that broke.
            assertEquals(edges[i], edges[i + 1], Utils.getQuality(edges[i]));
        }
    }

    // Job 13: two clicks within a second give one call, a click after the window another
    @Test
    public void multiClickGuard() throws Exception {
        // setLong(null, …) works only because lastClickTime is static and shared by all listeners.
        // Resetting it to 0 stops a click from another test from blocking the first click here.
        Field last = OnMultiClickListener.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        int[] calls = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                calls[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, calls[0]);
        // Moves the last click a full second back, so the next click falls outside the guard
        // window and counts.
        last.setLong(null, System.currentTimeMillis() - 1000);
        view.performClick();
        assertEquals(2, calls[0]);
    }

    // Job 13: a travel row shows the name as plain text and the content parsed from HTML
    @Test
    public void lvYouRows() {
        // The name carries HTML tags; the content carries a tag, an entity and a line break.
        LvYouBean.Rows row = JsonUtil.fromJson("{\"name\":\"<i>西湖</i>\",\"content\":\"<b>x</b> &amp; y<br>z\"}",
                LvYouBean.Rows.class);
        LvYouAdapter adapter = new LvYouAdapter(Collections.singletonList(row));
        // View type 0 with a plain FrameLayout parent is enough to inflate one row.
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        View item = holder.itemView;
        // The name is shown raw, tags included. The content is parsed: <b> is dropped, &amp;
        // becomes & and <br> becomes a newline, giving "x & y\nz".
        assertEquals("<i>西湖</i>", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("x & y\nz", ((TextView) item.findViewById(R.id.tv_text)).getText().toString());
    }
}

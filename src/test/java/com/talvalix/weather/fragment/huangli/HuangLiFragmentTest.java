/*
 * Drives the almanac tab of MainActivity under Robolectric and checks every shown field against
 * TimeUtil for the same day. The checks run after opening, after arrow taps and after picking
 * dates in the bottom-sheet date dialog in both calendar modes. A second test builds a
 * DatePickDialog directly and checks that a future day is refused while today reaches the
 * listener. A third checks that a section row starts HuangliModernActivity with the section index
 * and all sections, scrolled to that section. Each test must call openHuangli first, because it
 * sets the main field that later steps read.
 */
package com.talvalix.weather.fragment.huangli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.talvalix.weather.AppTestBase;
import com.talvalix.weather.MainActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.dialog.DatePickDialog;
import com.talvalix.weather.utils.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class HuangLiFragmentTest extends AppTestBase {
    /**
     * Null until openHuangli runs. The later tests read it to build the dialog and to fetch the
     * intent the tab started.
     */
    private MainActivity main;

    private View openHuangli() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_navigation_bottom_huangli).performClick();
        // The pause lets the tab click's fragment switch settle. Without it the lookup by the tag
        // huangli can miss and getView would be called on null.
        waitFor(100);
        return main.getSupportFragmentManager().findFragmentByTag("huangli").getView();
    }

    // the day's fields and its twelve hours
    private static void assertDay(View page, LocalDate day) {
        int y = day.getYear(), m = day.getMonthValue(), d = day.getDayOfMonth();
        // Waits before reading so the page's update after an arrow tap or a dialog confirm has
        // been applied.
        waitFor(100);
        // No zero padding, so 29 February 2020 must read 2020年2月29日.
        assertEquals(y + "年" + m + "月" + d + "日", text(page, R.id.tv_date));
        assertEquals(TimeUtil.getLunarMD(y, m, d), text(page, R.id.tv_lunar));
        assertEquals(TimeUtil.getYi(y, m, d), text(page, R.id.tv_yi));
        assertEquals(TimeUtil.getJi(y, m, d), text(page, R.id.tv_ji));
        assertEquals(TimeUtil.getChongSha(y, m, d), text(page, R.id.tv_chong_sha));
        assertEquals(TimeUtil.getWuxing(y, m, d), text(page, R.id.tv_wuxing));
        RecyclerView hours = page.findViewById(R.id.rv_shicheng_jx);
        assertEquals(12, hours.getAdapter().getItemCount());
        // The expected text is each of the twelve TimeUtil shi-cheng entries in order, each
        // followed by a newline.
        assertEquals(String.join("\n", TimeUtil.getShiCheng(y, m, d)) + "\n", texts(hours));
    }

    // the date dialog now showing
    private static Dialog sheet() {
        // Keeps the last BottomSheetDialog that is still showing. An earlier sheet already closed
        // by a confirm is skipped, and the result is null when none is open.
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            last = d instanceof BottomSheetDialog && d.isShowing() ? d : last;
        }
        return last;
    }

    private static void pick(Dialog sheet, int y, int m, int d) {
        // Year, then month, then day. A year or month change can refit the month list and day
        // range, so the day has to be set last.
        GregorianLunarCalendarView picker = sheet.findViewById(R.id.date_picker);
        picker.getNumberPickerYear().setValue(y);
        picker.getNumberPickerMonth().setValue(m);
        picker.getNumberPickerDay().setValue(d);
        sheet.findViewById(R.id.btn_confirm).performClick();
    }

    // Job 10: today's almanac, the day arrows, and the date dialog in 公历 and 农历
    @Test
    public void almanacDayArrowsAndDateDialog() {
        View page = openHuangli();
        LocalDate today = LocalDate.now();
        assertDay(page, today);
        // The asserts fix the directions: iv_yb moves one day forward and iv_zb one day back, so
        // the sequence is +1, +2, then back to +1.
        page.findViewById(R.id.iv_yb).performClick();
        assertDay(page, today.plusDays(1));
        page.findViewById(R.id.iv_yb).performClick();
        assertDay(page, today.plusDays(2));
        page.findViewById(R.id.iv_zb).performClick();
        assertDay(page, today.plusDays(1));

        page.findViewById(R.id.tv_date).performClick();
        Dialog sheet = sheet();
        // A leap day. Confirming must also close the sheet, which the next line checks.
        pick(sheet, 2020, 2, 29);
        assertFalse(sheet.isShowing());
        assertDay(page, LocalDate.of(2020, 2, 29));

        // 农历 2023 has 闰二月, so month position 4 is 三月
        page.findViewById(R.id.tv_date).performClick();
        sheet = sheet();
        ((ViewGroup) sheet.findViewById(R.id.indicatorView)).getChildAt(1).performClick();
        pick(sheet, 2023, 4, 15);
        // Converts 农历 2023-03-15 to the Gregorian day the page should then show.
        Solar solar = Lunar.fromYmd(2023, 3, 15).getSolar();
        assertDay(page, LocalDate.of(solar.getYear(), solar.getMonth(), solar.getDay()));
        assertEquals("三月十五", text(page, R.id.tv_lunar));
    }

    // Job 10: with flag 1 the dialog refuses a day after today and takes today
    @Test
    public void dateDialogRefusesFutureDay() {
        openHuangli();
        // A one-element array lets the anonymous listener count calls while the local stays
        // effectively final.
        int[] calls = {0};
        // Flag 1 is the mode that refuses days after today. sheet() finds this dialog next, so
        // building it must also show it.
        new DatePickDialog(main, 1).setOnDialogClickListener(new DatePickDialog.OnDialogClickListener() {
            @Override
            public void onSureClickListener(GregorianLunarCalendarView.CalendarData date, boolean isLunar) {
                calls[0]++;
            }

            @Override
            public void onCancelClickListener() {
            }
        });
        LocalDate day = LocalDate.now().plusDays(1);
        // Tomorrow must give the toast and must not reach the listener.
        pick(sheet(), day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        assertEquals("不能选择今天之后的日期", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls[0]);
        day = LocalDate.now();
        // The same sheet stays open after the refusal, and today is passed to the listener exactly
        // once.
        pick(sheet(), day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        assertEquals(1, calls[0]);
    }

    // Job 11: a section row opens the detail page with all 11 sections, scrolled to that section
    @Test
    public void sectionOpensDetailAtIt() {
        // The fifth section row, 五行, is index 4. The intent must carry that index as type and all
        // 11 sections as huangLiBeans.
        openHuangli().findViewById(R.id.line_4_wx).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("type", -1));
        assertEquals(11, intent.getParcelableArrayListExtra("huangLiBeans").size());
        HuangliModernActivity detail = Robolectric.buildActivity(HuangliModernActivity.class, intent).setup().get();
        waitFor(100);
        RecyclerView rv = detail.findViewById(R.id.rv);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("五行", text(detail.getWindow().getDecorView(), R.id.tv_title));
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        // A first visible position of 4 shows the list opened scrolled to the tapped section, not
        // at the top.
        assertEquals(4, lm.findFirstVisibleItemPosition());
        assertTrue(texts(lm.findViewByPosition(4)).startsWith("五行\n"));
    }
}

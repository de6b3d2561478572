// Stand-in for GregorianLunarCalendarView: a small Gregorian/lunar date picker written for this app.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/**
 * Year, month and day pickers side by side, in Gregorian or lunar mode. Lunar dates come from
 * lunar-java. In lunar mode the month picker's value is the position in the lunar year (1 to 12,
 * or 13 in a year with a leap month).
 */
public class GregorianLunarCalendarView extends LinearLayout {
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    private static final String MONTH_NAMES = "正二三四五六七八九十冬腊";
    private static final String DIGITS = "一二三四五六七八九";

    private final NumberPickerView yearPicker;
    private final NumberPickerView monthPicker;
    private final NumberPickerView dayPicker;
    private boolean lunar;
    private boolean filling;
    private List<LunarMonth> lunarMonths;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        // A new year or month keeps the month and day as far as they exist there.
        NumberPickerView.OnValueChangeListener follow = (picker, oldVal, newVal) -> {
            if (!filling) {
                int month = lunar ? lunarMonths.get(monthPicker.getValue() - 1).getMonth() : monthPicker.getValue();
                show(yearPicker.getValue(), month, dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(follow);
        monthPicker.setOnValueChangedListener(follow);
    }

    private NumberPickerView addPicker(Context context) {
        NumberPickerView picker = new NumberPickerView(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    // Shows today in Gregorian mode.
    public void init() {
        Calendar today = Calendar.getInstance();
        lunar = false;
        show(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void toLunarMode() {
        if (lunar) {
            return;
        }
        Lunar day = Solar.fromCalendar(getCalendarData().getCalendar()).getLunar();
        lunar = true;
        show(day.getYear(), day.getMonth(), day.getDay());
    }

    public void toGregorianMode() {
        if (!lunar) {
            return;
        }
        Calendar day = getCalendarData().getCalendar();
        lunar = false;
        show(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    public NumberPickerView getNumberPickerYear() {
        return yearPicker;
    }

    public NumberPickerView getNumberPickerMonth() {
        return monthPicker;
    }

    public NumberPickerView getNumberPickerDay() {
        return dayPicker;
    }

    public CalendarData getCalendarData() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        if (!lunar) {
            return new CalendarData(year, month, day, new GregorianCalendar(year, month - 1, day));
        }
        int lunarMonth = lunarMonths.get(month - 1).getMonth();
        Solar solar = Lunar.fromYmd(year, lunarMonth, day).getSolar();
        return new CalendarData(year, Math.abs(lunarMonth), day,
                new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay()));
    }

    /**
     * Fills the pickers for a date of the current mode; in lunar mode a leap month is negative.
     * Dates outside the year range move to its first or last day, a missing leap month becomes
     * the plain month and the day is cut to the month's length.
     */
    private void show(int year, int month, int day) {
        if (year < MIN_YEAR) {
            year = MIN_YEAR;
            month = 1;
            day = 1;
        } else if (year > MAX_YEAR) {
            year = MAX_YEAR;
            month = 12;
            day = 31;
        }
        String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(MIN_YEAR + i);
        }
        String[] months;
        int monthValue;
        int dayCount;
        if (lunar) {
            lunarMonths = LunarYear.fromYear(year).getMonthsInYear();
            months = new String[lunarMonths.size()];
            monthValue = 0;
            for (int i = 0; i < months.length; i++) {
                int m = lunarMonths.get(i).getMonth();
                months[i] = (m < 0 ? "闰" : "") + MONTH_NAMES.charAt(Math.abs(m) - 1) + "月";
                if (m == month || (monthValue == 0 && m == Math.abs(month))) {
                    monthValue = i + 1;
                }
            }
            dayCount = lunarMonths.get(monthValue - 1).getDayCount();
        } else {
            months = new String[12];
            for (int i = 0; i < 12; i++) {
                months[i] = (i + 1) + "月";
            }
            monthValue = month;
            dayCount = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        String[] days = new String[dayCount];
        for (int d = 1; d <= dayCount; d++) {
            days[d - 1] = lunar ? lunarDayName(d) : d + "日";
        }
        filling = true;
        fill(yearPicker, years, MIN_YEAR, year);
        fill(monthPicker, months, 1, monthValue);
        fill(dayPicker, days, 1, Math.min(day, dayCount));
        filling = false;
    }

    private static void fill(NumberPickerView picker, String[] values, int min, int value) {
        picker.setDisplayedValues(values);
        picker.setMinValue(min);
        picker.setMaxValue(min + values.length - 1);
        picker.setValue(value);
    }

    // 初一 .. 初十, 十一 .. 二十, 廿一 .. 三十
    private static String lunarDayName(int d) {
        if (d % 10 == 0) {
            return d == 10 ? "初十" : (d == 20 ? "二十" : "三十");
        }
        return "初十廿".charAt(d / 10) + "" + DIGITS.charAt(d % 10 - 1);
    }

    public static class CalendarData {
        // In lunar mode: the lunar year, month number (a leap month has its plain number) and day.
        public int pickedYear;
        public int pickedMonthSway;
        public int pickedDay;
        private final Calendar calendar;

        public CalendarData(int pickedYear, int pickedMonthSway, int pickedDay, Calendar calendar) {
            this.pickedYear = pickedYear;
            this.pickedMonthSway = pickedMonthSway;
            this.pickedDay = pickedDay;
            this.calendar = calendar;
        }

        // The picked day's Gregorian date.
        public Calendar getCalendar() {
            return calendar;
        }
    }
}

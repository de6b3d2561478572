/*
 * Formats and parses Gregorian dates with SimpleDateFormat, and builds Chinese-calendar display
 * strings from the lunar calendar library's Solar, Lunar, Foto and Tao objects. Most almanac
 * methods turn year, month and day into a Lunar with Solar.fromYmd and read one or a few of its
 * fields. isFoDayZhai, isDaoDayZhai and isFotoFestival write into public static fields and return
 * them, so every caller shares one result that the next call overwrites. The time2* methods only
 * forward to the matching get*, format or parse method.
 */
package com.talvalix.weather.utils;

import com.nlf.calendar.Foto;
import com.nlf.calendar.FotoFestival;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.nlf.calendar.Tao;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtil {
    /**
     * Holds the last result of isFotoFestival; that method resets it to "" before filling it.
     */
    public static String fotoFestival;
    /**
     * Reused by the method of the same name: it is cleared on each call, and callers get this very
     * list back.
     */
    public static List<String> isFoDayZhai = new ArrayList<>();
    public static List<String> isDaoDayZhai = new ArrayList<>();

    public TimeUtil() {
    }

    /**
     * time is epoch milliseconds, and the result is in the device's default time zone. A new
     * SimpleDateFormat is built on every call.
     */
    public static String formatTime(long time, String format) {
        return (new SimpleDateFormat(format, Locale.getDefault())).format(new Date(time));
    }

    public static String formatTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime(String format) {
        return formatTime(System.currentTimeMillis(), format);
    }

    public static String getCurrentTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentHHMMTime() {
        return getCurrentTime("HH:mm");
    }

    public static String getYear() {
        return (new SimpleDateFormat("yyyy", Locale.getDefault())).format(new Date());
    }

    /**
     * Parses the four-digit string from getYear, so 2024 comes back as the int 2024.
     */
    public static int getIntYear() {
        return Integer.parseInt(getYear());
    }

    public static int getIntMonth() {
        return Integer.parseInt(getMonth());
    }

    /**
     * Pattern "M" gives no leading zero ("3"), while getDay's "dd" gives two digits ("05").
     * Integer.parseInt accepts both forms.
     */
    public static String getMonth() {
        return (new SimpleDateFormat("M", Locale.getDefault())).format(new Date());
    }

    public static int getIntDay() {
        return Integer.parseInt(getDay());
    }

    public static String getDay() {
        return (new SimpleDateFormat("dd", Locale.getDefault())).format(new Date());
    }

    /**
     * "EEEE" yields the full weekday name in the default locale, so the text depends on the device
     * language.
     */
    public static String getWeek() {
        return (new SimpleDateFormat("EEEE", Locale.getDefault())).format(new Date());
    }

    /**
     * Despite its name, this formats the current time with any pattern passed in; the no-argument
     * form uses "HH", which gives 00 to 23.
     */
    public static String getHour(String format) {
        return (new SimpleDateFormat(format, Locale.getDefault())).format(new Date());
    }

    public static String getHour() {
        return getHour("HH");
    }

    /**
     * Returns epoch milliseconds in the default time zone. A ParseException is printed and returns
     * 0L, so callers see 0 as a failed parse.
     */
    public static long string2Date(String time, String format) {
        try {
            Date date = (new SimpleDateFormat(format, Locale.getDefault())).parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static String time2Format(long time, String format) {
        return formatTime(time, format);
    }

    public static String time2Current(String format) {
        return getCurrentTime(format);
    }

    public static String time2Year() {
        return getYear();
    }

    public static String time2Month() {
        return getMonth();
    }

    public static String time2Day() {
        return getDay();
    }

    public static String time2Week() {
        return getWeek();
    }

    public static String time2Hour(String format) {
        return getHour(format);
    }

    /**
     * Forwards to string2Date, so it has the same 0L result on a parse failure.
     */
    public static long time2Data(String time, String format) {
        return string2Date(time, format);
    }

    /**
     * Returns [year, month, day] for year-month-day moved by days, which may be negative; for
     * example days=1, year=2024, month=12, day=31 gives [2025, 1, 1].
     */
    public static List<Integer> getDisCurrentTime(int days, int year, int month, int day) {
        DateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
        DateFormat monthFormat = new SimpleDateFormat("MM", Locale.CHINA);
        DateFormat dayFormat = new SimpleDateFormat("dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence month - 1; the current time of day is kept.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Adding to DAY_OF_YEAR carries across month and year ends; with days=-1 on 2024-03-01 the
        // result is [2024, 2, 29].
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Date dt = calendar.getTime();
        List<Integer> list = new ArrayList<>();
        // The "MM" and "dd" patterns give zero-padded text such as "01", which parseInt turns into
        // 1.
        list.add(Integer.parseInt(yearFormat.format(dt)));
        list.add(Integer.parseInt(monthFormat.format(dt)));
        list.add(Integer.parseInt(dayFormat.format(dt)));
        return list;
    }

    /**
     * Expects "year-month-day" text, for example "2024-03-05" gives "3/5". Fewer than three parts
     * throws ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static String getMDDay(String date) {
        String[] parts = date.split("-", 3);
        // the year part is only checked to be a number
        Integer.parseInt(parts[0]);
        int mon = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        return mon + "/" + day;
    }

    /**
     * Same parsing as getMDDay, but the output uses Chinese suffixes: "2024-03-05" gives "3月5日".
     */
    public static String getMDHDay(String date) {
        String[] parts = date.split("-", 3);
        // the year part is only checked to be a number
        Integer.parseInt(parts[0]);
        int mon = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        return mon + "月" + day + "日";
    }

    /**
     * Splits "2024-03-05" into [2024, 3, 5]. The split limit of 3 leaves any later dashes inside
     * the day part, which then fails to parse.
     */
    public static List<Integer> getYMDHDay(String date) {
        List<Integer> intdate = new ArrayList<>();
        String[] parts = date.split("-", 3);
        intdate.add(Integer.parseInt(parts[0]));
        intdate.add(Integer.parseInt(parts[1]));
        intdate.add(Integer.parseInt(parts[2]));
        return intdate;
    }

    /**
     * Builds the Taoist-calendar year, month and day in Chinese from the lunar date of the given
     * solar date.
     */
    public static String getDaoYMD(int year, int month, int day) {
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        Tao tao = Tao.fromLunar(lunar);
        return "黄帝纪元年" + tao.getYearInChinese() + "年" + tao.getMonthInChinese() + "月" + tao.getDayInChinese();
    }

    /**
     * Returns the lunar month and day names in Chinese for a solar year, month and day.
     */
    public static String getLunarMD(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * Looks up the lunar month by the lunar year and month, not the solar ones, to count its days.
     */
    public static String getLunarM(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // A lunar month of 30 days is "大", one of 29 days "小".
        String m = LunarMonth.fromYm(lunar.getYear(), lunar.getMonth()).getDayCount() == 30 ? "大" : "小";
        return lunar.getMonthInChinese() + "月" + m;
    }

    /**
     * The weekday comes from the Lunar object and is given the "星期" prefix.
     */
    public static String getLunarWeek(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return "星期" + lunar.getWeekInChinese();
    }

    /**
     * SolarWeek is built with start 0, so the index depends on which day the library treats as the
     * first of the week.
     */
    public static String getNumWeek(int year, int month, int day) {
        SolarWeek solarWeek = SolarWeek.fromYmd(year, month, day, 0);
        return "第" + solarWeek.getIndexInYear() + "周";
    }

    /**
     * Appends "座" to the library's zodiac sign name for the solar date.
     */
    public static String getXingZuo(int year, int month, int day) {
        Solar solar = Solar.fromYmd(year, month, day);
        return solar.getXingZuo() + "座";
    }

    /**
     * Joins the year, month and day stem-branch names with the year animal in brackets;
     * getLunarHLTime below uses the same fields in a different layout.
     */
    public static String getLunarTime(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getYearInGanZhi() + "[" + lunar.getYearShengXiao() + "]年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日";
    }

    public static String getLunarHLTime(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日[属" + lunar.getYearShengXiao() + "]";
    }

    public static String getLunarYearTime(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // Puts the lunar month and day on the first line and the stem-branch year on a second
        // line.
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + "\n" + lunar.getYearInGanZhi() + "年";
    }

    /**
     * Each item is followed by one space, so the result keeps a trailing space, and an empty list
     * gives "". getJi, getJiShengYQ and getXiongShengYQ join their lists the same way.
     */
    public static String getYi(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        StringBuilder yi = new StringBuilder();

        for (String y : lunar.getDayYi()) {
            yi.append(y + " ");
        }

        return yi.toString();
    }

    public static String getJi(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        StringBuilder ji = new StringBuilder();

        for (String j : lunar.getDayJi()) {
            ji.append(j + " ");
        }

        return ji.toString();
    }

    /**
     * Appends "日" to the lunar day's ZhiXing value.
     */
    public static String getJcses(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getZhiXing() + "日";
    }

    /**
     * Concatenates three lunar fields with no separator, then the "星宿" suffix.
     */
    public static String getEsbxx(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "星宿";
    }

    /**
     * Formats the day's clash animal and sha direction as "冲" plus animal and " 煞" plus direction.
     */
    public static String getChongSha(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return "冲" + lunar.getDayChongShengXiao() + " 煞" + lunar.getDaySha();
    }

    public static String getWuxing(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getDayNaYin();
    }

    public static String getZhisheng(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getDayTianShen();
    }

    /**
     * Pairs the stem-branch of each of the first 12 entries from getTimes with the luck at the
     * same index from getShiChengXj. This relies on both lists running in the same time order from
     * midnight.
     */
    public static List<String> getShiCheng(int year, int month, int day) {
        List<String> sc = new ArrayList<>();
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        List<LunarTime> times = lunar.getTimes();
        List<String> xj = getShiChengXj(year, month, day);

        for(int i = 0; i < 12; ++i) {
            sc.add(times.get(i).getGanZhi() + xj.get(i));
        }

        return sc;
    }

    /**
     * Samples one instant per two-hour block at hh:01:01 for hh = 0, 2, ..., 22, so each of the 12
     * samples falls in a different block. The list index therefore matches the block order used by
     * getShiCheng.
     */
    public static List<String> getShiChengXj(int year, int month, int day) {
        List<Integer> hours = new ArrayList<>();
        hours.add(0);
        hours.add(2);
        hours.add(4);
        hours.add(6);
        hours.add(8);
        hours.add(10);
        hours.add(12);
        hours.add(14);
        hours.add(16);
        hours.add(18);
        hours.add(20);
        hours.add(22);
        List<String> xj = new ArrayList<>();

        for(int i = 0; i < hours.size(); ++i) {
            Solar solar = Solar.fromYmdHms(year, month, day, hours.get(i), 1, 1);
            Lunar lunar = solar.getLunar();
            String luck = lunar.getTimeTianShenLuck();
            xj.add(luck);
        }

        return xj;
    }

    /**
     * Uses the device's current date and time, not a date argument, to pick the current two-hour
     * period.
     */
    public static String getCurShiChengGZ() {
        Lunar lunar = Lunar.fromDate(new Date());
        LunarTime time = lunar.getTime();
        return time.getGanZhi();
    }

    public static String getJiShengYQ(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        List<String> jiShenList = lunar.getDayJiShen();
        StringBuilder jix = new StringBuilder();

        for (String s : jiShenList) {
            jix.append(s + " ");
        }

        return jix.toString();
    }

    public static String getXiongShengYQ(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        List<String> xiongShaList = lunar.getDayXiongSha();
        StringBuilder xiongsha = new StringBuilder();

        for (String s : xiongShaList) {
            xiongsha.append(s + " ");
        }

        return xiongsha.toString();
    }

    /**
     * Returns the library's day position text unchanged.
     */
    public static String getTaiSheng(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getDayPositionTai();
    }

    /**
     * Joins the two PengZu phrases with two spaces.
     */
    public static String getPengZhuPaiJi(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getPengZuGan() + "  " + lunar.getPengZuZhi();
    }

    /**
     * Clears the shared list, then adds up to four labels in the order checked, so a day matching
     * none returns an empty list.
     */
    public static List<String> isFoDayZhai(int year, int month, int day) {
        isFoDayZhai.clear();
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        Foto foto = Foto.fromLunar(lunar);
        if (foto.isDayZhaiTen()) {
            isFoDayZhai.add("十斋日");
        }

        if (foto.isDayZhaiSix()) {
            isFoDayZhai.add("六斋日");
        }

        if (foto.isDayZhaiShuoWang()) {
            isFoDayZhai.add("朔望斋");
        }

        if (foto.isDayZhaiGuanYin()) {
            isFoDayZhai.add("观音斋");
        }

        return isFoDayZhai;
    }

    /**
     * Resets the shared string, then appends each festival name followed by "\n". A date with no
     * festival gives "", and one with festivals keeps a trailing newline.
     */
    public static String isFotoFestival(int year, int month, int day) {
        fotoFestival = "";
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        Foto foto = Foto.fromLunar(lunar);
        List<FotoFestival> fotoFestivals = foto.getFestivals();

        for (FotoFestival f : fotoFestivals) {
            fotoFestival = fotoFestival + f.getName() + "\n";
        }

        return fotoFestival;
    }

    /**
     * Clears the shared list, then adds up to eight Taoist day labels in a fixed order; no match
     * leaves it empty.
     */
    public static List<String> isDaoDayZhai(int year, int month, int day) {
        isDaoDayZhai.clear();
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        Tao tao = Tao.fromLunar(lunar);
        if (tao.isDaySanHui()) {
            isDaoDayZhai.add("三会日");
        }

        if (tao.isDaySanYuan()) {
            isDaoDayZhai.add("三元日");
        }

        if (tao.isDayBaJie()) {
            isDaoDayZhai.add("八节日");
        }

        if (tao.isDayWuLa()) {
            isDaoDayZhai.add("五腊日");
        }

        if (tao.isDayBaHui()) {
            isDaoDayZhai.add("八会日");
        }

        if (tao.isDayTianShe()) {
            isDaoDayZhai.add("天赦日");
        }

        if (tao.isDayMingWu()) {
            isDaoDayZhai.add("明戊日");
        }

        if (tao.isDayAnWu()) {
            isDaoDayZhai.add("暗戊日");
        }

        return isDaoDayZhai;
    }
}

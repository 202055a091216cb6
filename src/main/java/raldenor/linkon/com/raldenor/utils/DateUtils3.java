package raldenor.linkon.com.raldenor.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：字符串与时间戳/日期的转换，图表的日期标签与时间戳。
 * Several names below are kept as the callers spell them (one operation often has several
 * names, and a, b, f are called by these one-letter names).
 */
public class DateUtils3 {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** 图表横轴的天数 */
    private static final int CHART_DAYS = 7;
    /** 趋势图默认起始日期：今天之前的天数 */
    private static final int PAST_DAYS = 30;
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String LABEL = "MM-dd";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---------------------------------------------------------------- string -> millis

    /**
     * 按 pattern 解析为毫秒；只解析与 pattern 对应的前缀（"2018-05-06 08:30:00" 按 "yyyy-MM-dd"
     * 得到当天零点）；空串或无法解析时返回 0
     */
    public static long parse(String date, String pattern) {
        Date d = parseDate(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    public static long parseTime(String date, String pattern) {
        return parse(date, pattern);
    }

    public static long parseTimestamp(String date, String pattern) {
        return parse(date, pattern);
    }

    public static long toTimeMillis(String date, String pattern) {
        return parse(date, pattern);
    }

    public static long stringToMillis(String date, String pattern) {
        return parse(date, pattern);
    }

    public static long parseToMillis(String date, String pattern) {
        return parse(date, pattern);
    }

    public static long toMillis(String date, String pattern) {
        return parse(date, pattern);
    }

    public static long a(String date, String pattern) {
        return parse(date, pattern);
    }

    // ---------------------------------------------------------------- string -> Date

    /**
     * 按 pattern 解析为 Date；空串或无法解析时返回 null
     */
    public static Date parseDate(String date, String pattern) {
        if (TextUtils.isEmpty(date) || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date b(String date, String pattern) {
        return parseDate(date, pattern);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"（只有日期时按 "yyyy-MM-dd"）
     */
    public static Date parse(String dateTime) {
        Date d = parseDate(dateTime, DATE_TIME);
        return d != null ? d : parseDate(dateTime, DATE);
    }

    public static Date toDate(String dateTime) {
        return parse(dateTime);
    }

    // ---------------------------------------------------------------- Date/millis -> string

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String a(Date date, String pattern) {
        return format(date, pattern);
    }

    // ---------------------------------------------------------------- now

    public static String formatCurrentTime(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String getDateString(String pattern) {
        return formatCurrentTime(pattern);
    }

    public static String getToday(String pattern) {
        return formatCurrentTime(pattern);
    }

    /**
     * 今天（结束日期）
     */
    public static String b(String pattern) {
        return getToday(pattern);
    }

    public static String getYesterdayDate(String pattern) {
        return format(System.currentTimeMillis() - DAY, pattern);
    }

    /**
     * 趋势图默认的起始日期：30天前
     */
    public static String getPastDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -PAST_DAYS);
        return format(calendar.getTime(), pattern);
    }

    /**
     * 起始日期，同 getPastDate
     */
    public static String f(String pattern) {
        return getPastDate(pattern);
    }

    /**
     * 当前时间按 pattern 截断后的 Date（"yyyy-MM-dd" 得到今天零点）
     */
    public static Date getCurrentDate(String pattern) {
        return parseDate(formatCurrentTime(pattern), pattern);
    }

    public static Date getDate(String pattern) {
        return getCurrentDate(pattern);
    }

    public static long getMillis(Date date) {
        return date == null ? 0 : date.getTime();
    }

    public static long getTimeMillis(Date date) {
        return getMillis(date);
    }

    /**
     * 现在与 date（"yyyy-MM-dd"）相差多少个 unit；现在晚于 date 时为正
     */
    public static long getDiffFromNow(String date, int unitMillis) {
        return (System.currentTimeMillis() - parse(date, DATE)) / unitMillis;
    }

    /**
     * time 的日期部分（前10位，yyyy-MM-dd）是否为今天
     */
    public static boolean isToday(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        Date d = parseDate(time, DATE);
        return d != null && format(d, DATE).equals(getToday(DATE));
    }

    /**
     * "yyyy-MM-dd" -> 周一…周日
     */
    public static String toWeekDay(String date) {
        Date d = parseDate(date, DATE);
        if (d == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // ---------------------------------------------------------------- chart axes

    /**
     * 图表横轴标签（MM-dd）：time 之后的7天（time+1天 … time+7天）。
     * The weekly charts pass the week's start minus one day, so the labels are the week's days
     * and match getTimestamps(start).
     */
    public static List<String> getDateLabels(long time) {
        return labels(days(startOfDay(time) + DAY));
    }

    /**
     * 截至今天的7天的零点时间戳（与 getAxisLabels(now) 对应）
     */
    public static List<Long> getTimestamps() {
        return daysEndingAt(startOfDay(System.currentTimeMillis()));
    }

    /**
     * 从 start（yyyy-MM-dd，含）起7天的零点时间戳
     */
    public static List<Long> getTimestamps(String start) {
        return days(parse(start, DATE));
    }

    /**
     * 图表横轴标签（MM-dd）：截至 time 当天的7天，按日期先后
     */
    public static List<String> getAxisLabels(long time) {
        return labels(daysEndingAt(startOfDay(time)));
    }

    /**
     * 截至今天的7天的零点时间戳（与 getAxisLabels(now) 对应）
     */
    public static List<Long> getAxisTimestamps() {
        return getTimestamps();
    }

    private static List<Long> daysEndingAt(long lastDay) {
        return days(lastDay - (CHART_DAYS - 1) * DAY);
    }

    /** first 起7天（每天同一时刻）的时间戳 */
    private static List<Long> days(long first) {
        List<Long> list = new ArrayList<>();
        for (int i = 0; i < CHART_DAYS; i++) {
            list.add(first + i * DAY);
        }
        return list;
    }

    private static List<String> labels(List<Long> days) {
        List<String> labels = new ArrayList<>();
        for (long day : days) {
            labels.add(format(day, LABEL));
        }
        return labels;
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

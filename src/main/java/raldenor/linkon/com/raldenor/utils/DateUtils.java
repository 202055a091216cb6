/*
 * Converts between date strings, Date objects and epoch milliseconds, and builds the seven-day
 * axes the charts use. Most conversions create a fresh SimpleDateFormat per call, while the older
 * helpers share the static dateFormat and timeFormat. The parse and format families each funnel
 * into one method, parseDate and format(Date, String), behind many thin aliases. Failures come
 * back as 0, null, an empty string or a message text, except in isInTimeRange and extractTime,
 * which throw. Chart axes snap a time to local midnight with startOfDay and step a day at a time
 * through days and labels, so labels and timestamps from matching calls line up.
 */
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
 * 日期工具：查询接口的日期参数，时分的推算，字符串与时间戳/日期的转换，图表的日期标签与时间戳。
 */
public class DateUtils {

    /**
     * 接口使用的日期格式 yyyy-MM-dd
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String format(Date date, SimpleDateFormat format) {
        // Locking on the format object serializes callers that share one instance, such as
        // dateFormat; calls made directly on that instance elsewhere bypass the lock.
        synchronized (format) {
            return format.format(date);
        }
    }

    public static String formatNow(SimpleDateFormat format) {
        return format(new Date(), format);
    }

    public static String TIME_PATTERN = "HH:mm";

    /**
     * One SimpleDateFormat is shared by currentTime and the half-hour helpers. SimpleDateFormat is
     * not thread-safe.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN);

    /**
     * 获取当前星期
     */
    public static String currentWeekday() {
        // The Sunday name 星期天 is the spelling weekdayToIndex accepts, so this result maps back to
        // an index from 0 to 6.
        String currentWeekday = "";
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) {
            currentWeekday = "星期天";
        } else if (weekday == 2) {
            currentWeekday = "星期一";
        } else if (weekday == 3) {
            currentWeekday = "星期二";
        } else if (weekday == 4) {
            currentWeekday = "星期三";
        } else if (weekday == 5) {
            currentWeekday = "星期四";
        } else if (weekday == 6) {
            currentWeekday = "星期五";
        } else if (weekday == 7) {
            currentWeekday = "星期六";
        } else {
            currentWeekday = "获取当前日期失败";
        }
        return currentWeekday;
    }
    
    /**
     * n天前的日期
     */
    public static String dateBeforeDays(int day) {

        // The month has no leading zero and the day has one, so month 3, day 5 formats as "-3-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
        Calendar c = Calendar.getInstance();
        //过去n天
        c.add(Calendar.DAY_OF_MONTH, -day);
        Date d = c.getTime();
        String day1 = format.format(d);
        System.out.println(d.getMonth() + 1);
        return day1;
    }

    /**
     * 往前推30分钟
     */
    public static String subtractHalfHour(String time) {
        String subtractHalfHour = "";
        try {
            // Parsing only HH:mm yields that clock time on 1 January 1970 in the default time
            // zone, and only the clock part is formatted back. The shared timeFormat is used here
            // without the lock in format().
            Date date = timeFormat.parse(time);
            // 1000 * 60 * 30 = 1,800,000 ms. Only HH:mm is formatted, so the result wraps past
            // midnight: "00:10" gives "23:40".
            long sub = date.getTime() - 1000 * 60 * 30;
            subtractHalfHour = timeFormat.format(sub); //日期转换成字符串
        } catch (ParseException ex) {
            // A parse failure returns this message text instead of throwing.
            subtractHalfHour = "往前推迟时间出错";
            ex.printStackTrace();
        }

        return subtractHalfHour;
    }

    /**
     * 往后推30分钟
     */
    public static String addHalfHour(String time) {
        String addHalfHour = "";
        try {
            Date date = timeFormat.parse(time);
            // This wraps the same way: "23:50" gives "00:20".
            long sub = date.getTime() + 1000 * 60 * 30;
            addHalfHour = timeFormat.format(sub); //日期转换成字符串
        } catch (ParseException ex) {
            addHalfHour = "往后推迟时间出错";
            ex.printStackTrace();
        }

        return addHalfHour;
    }

    /**
     * 判断当前时间是否在[startTime, endTime)区间，左右相邻区间不重叠
     */
    public static boolean isInTimeRange(String timeRange, String currentTime) {
        // Expects "HH:mm.HH:mm" split on a literal dot, for example "08:00.12:00". With no dot,
        // times[1] throws ArrayIndexOutOfBoundsException, which is not caught.
        String regex = "\\.";
        String[] times = timeRange.split(regex);
        boolean result = false;

        // A fresh format per call, unlike the half-hour helpers, so this method shares no
        // formatter state.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            Date date = format.parse(currentTime);
            long current = date.getTime();
            Date date1 = format.parse(times[0]);
            Date date2 = format.parse(times[1]);

            long start = date1.getTime();
            if (times[1].equals("00:00")) {
                times[1] = "24:00";
            }
            long end = date2.getTime();

            // An end before the start means the range crosses midnight. "22:00.06:00" includes
            // 23:00 and 05:00, and "08:00.00:00" is true from 08:00 on. Ends are exclusive, so
            // equal ends give an empty range.
            if (end < start) {
                result = current >= start || current < end;
            } else {
                result = current >= start && current < end;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // A bad currentTime or a bad bound in timeRange ends here, rethrown as an unchecked
            // IllegalArgumentException naming the range.
            throw new IllegalArgumentException("Illegal Argument arg:" + timeRange);
        }

        return result;
    }

    /**
     * 获取当前时间
     */
    public static String currentTime() {
        Date nowTime = new Date();
        // Produces HH:mm, the form that isInTimeRange, addHalfHour and subtractHalfHour parse.
        return timeFormat.format(nowTime);
    }

    /**
     * 将星期转换成对应的索引，周日为6
     */
    public static int weekdayToIndex(String weekday) {
        // Null or unknown names map to 0, the same index as 星期一.
        int index;
        if ("星期一".equals(weekday)) {
            index = 0;
        } else if ("星期二".equals(weekday)) {
            index = 1;
        } else if ("星期三".equals(weekday)) {
            index = 2;
        } else if ("星期四".equals(weekday)) {
            index = 3;
        } else if ("星期五".equals(weekday)) {
            index = 4;
        } else if ("星期六".equals(weekday)) {
            index = 5;
        } else if ("星期天".equals(weekday)) {
            index = 6;
        } else {
            index = 0;
        }
        return index;
    }

    /**
     * 取出时分
     */
    public static String extractTime(String datetime) {
        // Assumes "yyyy-MM-dd HH:mm:ss". It starts at index 11 and drops the trailing ":ss" to
        // leave "HH:mm". Shorter strings throw StringIndexOutOfBoundsException.
        return datetime.substring(11, datetime.length() - 3);
    }

    // Several names below are kept as the callers spell them: one operation often has several
    // names.
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** 图表横轴的天数 */
    private static final int CHART_DAYS = 7;
    /** 趋势图默认起始日期：今天之前的天数 */
    private static final int PAST_DAYS = 30;
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String LABEL = "MM-dd";
    /**
     * Indexed by DAY_OF_WEEK - 1, so Sunday (1) comes first.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---------------------------------------------------------------- string -> millis

    /**
     * 按 pattern 解析为毫秒；只解析与 pattern 对应的前缀（"2018-05-06 08:30:00" 按 "yyyy-MM-dd"
     * 得到当天零点）；空串或无法解析时返回 0
     */
    public static long parse(String date, String pattern) {
        Date d = parseDate(date, pattern);
        // 0 stands for failure, which callers cannot tell apart from the epoch itself.
        return d == null ? 0 : d.getTime();
    }

    public static long parseTime(String date, String pattern) {
        // This alias and those below delegate to parse(String, String) with no change in
        // behaviour.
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

    // ---------------------------------------------------------------- string -> Date

    /**
     * 按 pattern 解析为 Date；空串或无法解析时返回 null
     */
    public static Date parseDate(String date, String pattern) {
        if (TextUtils.isEmpty(date) || pattern == null) {
            return null;
        }
        try {
            // A new SimpleDateFormat per call shares no formatter state between calls; it is
            // lenient, so "2018-13-01" rolls over to 2019-01-01 instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"（只有日期时按 "yyyy-MM-dd"）
     */
    public static Date parse(String dateTime) {
        Date d = parseDate(dateTime, DATE_TIME);
        // A date-only string such as "2018-05-06" fails the date-time pattern and is retried as a
        // date, giving local midnight.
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

    public static String getYesterdayDate(String pattern) {
        // Subtracts a fixed 24 hours from now rather than one calendar day.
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
     * 当前时间按 pattern 截断后的 Date（"yyyy-MM-dd" 得到今天零点）
     */
    public static Date getCurrentDate(String pattern) {
        // Formatting and then parsing drops every field the pattern lacks: "yyyy-MM" gives
        // midnight on the first of this month.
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
        // Integer division truncates: with one day as the unit, today's date gives 0 and
        // yesterday's gives 1. An unparsable date parses to 0, so the result counts from the
        // epoch; a unitMillis of 0 throws ArithmeticException.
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
        // Compares formatted date strings; "2018-05-06 08:30:00" counts as today on 6 May because
        // parseDate reads only the date prefix.
        return d != null && format(d, DATE).equals(getToday(DATE));
    }

    /**
     * "yyyy-MM-dd" -> 周一…周日
     */
    public static String toWeekDay(String date) {
        Date d = parseDate(date, DATE);
        if (d == null) {
            // An unparsable date is returned unchanged instead of a weekday name.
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
        // Example: any time on 2018-05-06 snaps to midnight, one day later is 05-07, and the
        // labels run from 05-07 to 05-13.
        return labels(days(startOfDay(time) + DAY));
    }

    /**
     * 截至今天的7天的零点时间戳（与 getAxisLabels(now) 对应）
     */
    public static List<Long> getTimestamps() {
        // Runs from six days before today to today, each at local midnight.
        return daysEndingAt(startOfDay(System.currentTimeMillis()));
    }

    /**
     * 从 start（yyyy-MM-dd，含）起7天的零点时间戳
     */
    public static List<Long> getTimestamps(String start) {
        // An unparsable start parses to 0, so the seven timestamps then start at the epoch.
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
        // The first day is six days before lastDay, so lastDay is the seventh entry: ending on
        // 2018-05-06 starts on 2018-04-30.
        return days(lastDay - (CHART_DAYS - 1) * DAY);
    }

    /** first 起7天（每天同一时刻）的时间戳 */
    private static List<Long> days(long first) {
        List<Long> list = new ArrayList<>();
        for (int i = 0; i < CHART_DAYS; i++) {
            // Steps are fixed 24-hour spans, so every entry keeps first's time of day rather than
            // following calendar days.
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
        // Uses the default time zone, so the result is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

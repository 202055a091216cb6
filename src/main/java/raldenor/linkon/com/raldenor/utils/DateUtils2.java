package raldenor.linkon.com.raldenor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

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
            throw new IllegalArgumentException("Illegal Argument arg:" + timeRange);
        }

        return result;
    }

    /**
     * 获取当前时间
     */
    public static String currentTime() {
        Date nowTime = new Date();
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
}

package raldenor.linkon.com.raldenor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化（查询接口的日期参数）
 */
public class DateUtils {

    /**
     * 接口使用的日期格式 yyyy-MM-dd
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String format(Date date, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(date);
        }
    }

    public static String formatNow(SimpleDateFormat format) {
        return format(new Date(), format);
    }
}

/*
 * Turns a timestamp string into a short Chinese relative age, falling back to the date or the
 * unchanged text.
 */
package cn.lorvaria.spendboneassist.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class StringUtils {
    /** "yyyy-MM-dd HH:mm:ss" as time ago, for up to three days; other text comes back as it is. */
    public static String friendly_time(String sdate) {
        long time;
        try {
            // A null sdate throws NullPointerException and is caught, so null comes back as null.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(sdate).getTime();
        } catch (ParseException | NullPointerException e) {
            return sdate;
        }
        // The division floors, so 150 minutes gives 2小时前 and two days plus one hour gives 2天前. A
        // time in the future gives a negative count and so 刚刚.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 4 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // From four days on, only the first ten characters come back, which is the yyyy-MM-dd
        // part.
        return sdate.substring(0, 10);
    }
}

/*
 * Converts between epoch milliseconds, Calendar values and date-time text. Most String methods
 * read timestamps shaped like yyyy-MM-ddTHH:mm:ss.SSSZ, turn the trailing Z into " UTC" for the
 * pattern's zone field, parse to a Date and reformat it in the device's default time zone. On a
 * parse failure they print the stack trace and return "", or 0 for getMillisecond and null for
 * parseUtcTime. The long-based methods format epoch millis directly, while getTimeByUnit and the
 * millisecondTo methods split a duration into day, hour, minute and second parts by division and
 * remainder. Each call builds a fresh SimpleDateFormat, except getLocalTimeFromUTC, which reuses
 * the static format field and resets its zone.
 */
package com.velbetix.lib.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    private static final String TAG = DateUtils.class.getSimpleName();

    /**
     * Used only by getLocalTimeFromUTC, which changes its time zone on every call, so its zone
     * depends on the last call.
     */
    private static DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final String format_one = "MM-dd HH:mm:ss";

    /**
     * Only the date part survives, with a two-digit year, after conversion to the device zone. A
     * timestamp late in the UTC day can therefore show the next day on a device east of UTC.
     */
    public static String formatDate(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat("yy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }


    public static String formatDateAndTime(String str) {
        return formatDateAndTime(str, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Only ParseException is caught, so an invalid output pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException to the caller.
     */
    public static String formatDateAndTime(String str, String format) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat(format, Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static String formatDateYearFour(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static String formatDayMinSec(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * SimpleDateFormat formats the boxed long as epoch milliseconds in the device's default zone.
     */
    public static String formatLong(long time, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(time);
    }

    public static String formatMonDayMinSec(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static String formatMonDayMinSec2(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static String formatMonthDayHourMinSec(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Time part only: a timestamp whose time is 08:30:00.000Z shows as 16:30:00 on a device at
     * UTC+8.
     */
    public static String formatTime(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String temp = "";
        try {
            Date date = format1.parse(str);
            temp = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * UTC
     *
     * @param date
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatToIsoDateStr(long date) {
        // Milliseconds are written as the literal 000 and Z is a literal too. Setting GMT makes
        // the output UTC whatever the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(new Date(date));
    }

    /**
     * UTC+8
     *
     * @param date
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatToIsoDateStr2(long date) {
        // The date is taken in GMT+8 and a fixed T16:00:00Z is appended. For an instant on day D
        // in GMT+8, the result names D 16:00 UTC, which is 00:00 of D+1 in GMT+8.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String timePart = "T16:00:00Z";
        String datePart = sdf.format(new Date(date));
        return datePart + timePart;
    }

    public static String formatYmdHms(long datetime) {
        // Zero and negative times give "" rather than a date near the epoch.
        if (datetime <= 0) {
            return "";
        }
        return formatYmdHms(datetime, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatYmdHms(long datetime, String format) {
        if (datetime <= 0) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(datetime));
    }

    /**
     * Status 0 to 5 picks one two-digit field: year, month, day, hour, minute or second. Status 3
     * at 09:05 gives "09", and any other status gives "".
     */
    public static String formateDateStatus(int status, long time) {
        if (status == 0) {
            return new SimpleDateFormat("yy").format(time);
        } else if (status == 1) {
            return new SimpleDateFormat("MM").format(time);
        } else if (status == 2) {
            return new SimpleDateFormat("dd").format(time);
        } else if (status == 3) {
            return new SimpleDateFormat("HH").format(time);
        } else if (status == 4) {
            return new SimpleDateFormat("mm").format(time);
        } else if (status == 5) {
            return new SimpleDateFormat("ss").format(time);
        } else {
            return "";
        }


    }

    /**
     * 获取当前日期时间
     *
     * @return 年月日 时分秒
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Returns the current epoch milliseconds as decimal text, not a formatted date.
     */
    public static String getCurrentDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        Date date = new Date();
        sdf.format(date);
        return date.getTime() + "";
    }

    /**
     * 获取具体日期时间
     *
     * @param time
     * @return 月-日 时:分
     */
    public static String getDayHourAndMinute(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(time);
    }

    public static String getDayHourMinuteSecond(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        return sdf.format(time);
    }

    public static String getHourAndMinute(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(time);
    }

    /**
     * 获取当地时间从UTC
     *
     * @param UTCTime
     * @return
     */
    public static String getLocalTimeFromUTC(String UTCTime) {
        // Input must match the shared "yyyy-MM-dd HH:mm" pattern. For example, 12:00 read as UTC
        // comes out as 04:00, eight hours behind.
        Date utcDate;
        String formatDate = null;
        try {
            // Input is parsed in UTC, then the formatter switches to GMT-8 for output. On
            // failure the method returns null.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            utcDate = format.parse(UTCTime);
            format.setTimeZone(TimeZone.getTimeZone("GMT-8"));
            formatDate = format.format(utcDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    /**
     * 根据UTC标准获取毫秒数
     *
     * @param str
     * @return
     */
    public static long getMillisecond(String str) {
        // Empty input and a parse failure both give 0, so callers cannot tell them apart.
        if (TextUtils.isEmpty(str)) return 0;
        // 因为UTC后面可以跟函数但是没有空格会出错，所以这里加空格给修改掉
        str = str.replace("Z", " UTC");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        long temp = 0;
        try {
            Date date = format.parse(str);
            temp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static String getMyDate(long milliseconds, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(milliseconds);
    }

    public static long getRecent1MonthEndDay() {
        Calendar cal = Calendar.getInstance();
        // Adding 0 days leaves today's date, so the result is local midnight at the start of
        // today.
        cal.add(Calendar.DATE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long getRecent1MonthStartDay() {
        Calendar cal = Calendar.getInstance();
        // Local midnight at the start of the day 30 days before today, whatever the time of the
        // call.
        cal.add(Calendar.DATE, -30);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static String getStandardDate(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(milliseconds);
    }

    /**
     * The argument goes to new Date as milliseconds. The offset prints in the device zone as a
     * number such as +0800.
     */
    public static String getTimeAt(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        try {
            return format.format(new Date(seconds));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 取的每日时分秒 milliseconds 毫秒数
     *
     * @param date
     * @param timeUnit
     * @return
     */
    public static long getTimeByUnit(long date, TimeUnit timeUnit) {
        // Each unit gives one part of a split duration. 90061000 ms (86400000 + 3600000 + 60000 +
        // 1000) yields 1 for DAYS, HOURS, MINUTES and SECONDS. Any other TimeUnit throws
        // IllegalArgumentException.
        switch (timeUnit) {
            case DAYS:
                return (date / (1000 * 60 * 60 * 24));
            case HOURS:
                return (date % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            case MINUTES:
                return (date % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
            case SECONDS:
                return (date % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000);
            default:
                throw new IllegalArgumentException("不支持的TimeUnit=" + timeUnit);
        }
    }

    public static String getUTCTimeStr() {
        // 1、取得本地时间：
        Calendar cal = Calendar.getInstance(java.util.Locale.CHINA);
        // 2、取得时间偏移量：
        final int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        // 3、取得夏令时差：
        final int dstOffset = cal.get(Calendar.DST_OFFSET);
        // 4、从本地时间里扣除这些差量，即可以取得UTC时间：
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));

        //年(固定4位数)
        int iYear = cal.get(Calendar.YEAR);
        //月 系统的月份范围是0～11，显示月份时通常要加1
        int iMonth = cal.get(Calendar.MONTH) + 1;
        //日
        int iDay = cal.get(Calendar.DATE);
        //24小时制
        //时
        int iHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        //分
        int iMinute = cal.get(Calendar.MINUTE);
        //秒
        int iSecond = cal.get(Calendar.SECOND);
        // Fields are not zero-padded, so 9:05:03 renders as "9:5:3" before the ".000Z" suffix.
        return new StringBuffer()
                .append(iYear)
                .append("-")
                .append(iMonth)
                .append("-")
                .append(iDay)
                .append("T")
                .append(iHourOfDay)
                .append(":")
                .append(iMinute)
                .append(":")
                .append(iSecond)
                .append(".")
                .append("000Z")
                .toString();
    }

    public static String getUTCTimeStr(Calendar cal) {
        StringBuffer buffer = new StringBuffer();
        // 从给定时间里扣除时区偏移和夏令时差，得到UTC时间
        cal.add(Calendar.MILLISECOND, -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));

        int iYear = cal.get(Calendar.YEAR);
        //月 系统的月份范围是0～11，显示月份时通常要加1
        int iMonth = cal.get(Calendar.MONTH) + 1;
        int iDay = cal.get(Calendar.DATE);
        int iHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        int iMinute = cal.get(Calendar.MINUTE);
        int iSecond = cal.get(Calendar.SECOND);
        buffer.append(iYear);
        buffer.append("-");
        buffer.append(iMonth);
        buffer.append("-");
        buffer.append(iDay);
        buffer.append("T");
        buffer.append(iHourOfDay);
        buffer.append(":");
        buffer.append(iMinute);
        buffer.append(":");
        buffer.append(iSecond);
        buffer.append(".000+0000");
        try {
            URLEncoder.encode(buffer.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    public static String getUTCTimeStr2(Calendar cal) {
        // TimeZone.getTimeZone falls back to GMT for an unrecognised ID, so output is in GMT
        // either way. Z then prints +0000 and all fields are zero-padded. The passed Calendar is
        // only read.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        return sdf.format(cal.getTimeInMillis());
    }

    public static long millisecondToDay(Long firstTime) {
        // The Long argument is unboxed, so null throws NullPointerException. Results match the
        // DAYS, HOURS, MINUTES and SECONDS cases of getTimeByUnit.
        return firstTime / (1000 * 60 * 60 * 24);
    }

    public static long millisecondToHour(Long firstTime) {
        return firstTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
    }

    public static long millisecondToMinute(Long firstTime) {
        return firstTime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
    }

    public static long millisecondToSecond(Long firstTime) {
        return firstTime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;
    }

    /**
     * 将UTC时间字符串解析为Date
     *
     * @param utc
     * @return Date
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseUtcTime(@NonNull String utc) {
        // Empty input and a parse failure both give null, so callers should check the result.
        if (TextUtils.isEmpty(utc)) {
            return null;
        }
        utc = utc.replace("Z", " UTC");
        Date date = null;
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
            date = format1.parse(utc);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static long toLong(String dateTime, String format) {
        // An empty dateTime or format, or a parse failure, gives 0. Otherwise the text is read in
        // the device's default zone.
        if (TextUtils.isEmpty(dateTime)) return 0;
        if (TextUtils.isEmpty(format)) return 0;
        try {
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            Date date = dateFormat.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}

/*
 * Static helpers that turn epoch timestamps and date strings into relative "ago" labels,
 * countdowns, short durations and formatted dates. Timestamps come in seconds or milliseconds,
 * depending on the method. Strings are either UTC instants with 'T' and 'Z', or local "yyyy-MM-dd
 * HH:mm:ss" text. Most string methods first reject empty text and values starting with "1970" or
 * "0001". They then send 'T' strings through utc2Local, parse the local text and subtract it from
 * the current clock. Labels come from string resources read through AveDexApplication.instance, so
 * that must be set before these calls. Calendar-aware year/month/day splits go through
 * calculateDateDifference, and each call builds its own formatters, so no formatter is shared
 * between calls.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import compat.InstantConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AveDateUtils {


    /**
     * 判断时间戳是否为毫秒（13位及以上）
     */
    public static boolean isMilliSecond(long time) {
        // Counts the characters of the decimal form, so 1700000000 (10 digits) gives false and
        // 1700000000000 (13 digits) gives true; for a negative value the minus sign also counts
        // toward the length.
        return String.valueOf(time).length() >= 13;
    }

    /**
     * 是否在1分钟以内
     */
    public static boolean isInMin(long time) {
        // Takes a millisecond timestamp and uses the absolute gap, so a time up to 59,999 ms in
        // the future also counts as within the minute.
        return Math.abs(System.currentTimeMillis() - time) < 60 * 1000;
    }
    /**
     * 是否在1天以内
     */
    public static boolean isInDay(long time) {
        // 24 * 3600 * 1000 = 86,400,000 still fits in an int, so the product needs no long suffix;
        // the gap is absolute, so future times within a day also return true.
        return Math.abs(System.currentTimeMillis() - time) < 24 * 3600 * 1000;
    }


    /**
     * Both values are epoch milliseconds; the result is positive while startTime lies ahead of
     * now, e.g. a start 5,000 ms ahead returns 5000, and negative once it has passed.
     */
    public static long getIntervalTime(long startTime) {
        return startTime - Calendar.getInstance().getTimeInMillis();
    }

    /**
     * originTime is in milliseconds and timeSecond in seconds. The window start is now minus
     * timeSecond * 1000, so with timeSecond = 60 any originTime in the last minute returns true.
     * There is no upper bound, so any future originTime also returns true.
     */
    public static boolean isInTime(long originTime, long timeSecond) {
        long startTime = System.currentTimeMillis() - (timeSecond * 1000);
        return startTime < originTime;
    }


    /**
     * Returns true only for non-empty text that does not begin with "1970" or "0001"; the same two
     * prefixes are rejected inline by several methods below before they parse.
     */
    public static boolean checkTime(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            if (!timeStr.startsWith("1970") && !timeStr.startsWith("0001")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A digits-only string is read as epoch milliseconds, and any other text goes to
     * Instant.parse, which throws for non-ISO input, including an empty string. The absolute gap
     * in milliseconds is compared with diff, so diff = 60000 means one minute either side of now.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean isWithinSeconds(String timestamp,long diff) {
        long timestampMillis;
        if (timestamp.matches("\\d+")) {
            timestampMillis = Long.parseLong(timestamp);
        }else {
            timestampMillis = InstantConverter.toEpochMillis(Instant.parse(timestamp));
        }
        long currentTimeMillis = InstantConverter.toEpochMillis(Instant.now());
        long differenceMillis = Math.abs(currentTimeMillis - timestampMillis);

        return differenceMillis < diff;
    }
    
    /**
     * Takes seconds and scales them to milliseconds; the hour is read in the default time zone and
     * ranges 0 to 23.
     */
    public static int formatByHour(long timestamp) {
        Date date = new Date();
        date.setTime(timestamp * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 根据时间戳（秒）计算与当前时间的时间差，差值以内显示相对时间，否则显示日期
     * @param timestamp  时间戳 秒
     * @param diffValue  时间差,毫秒数
     */
    public static String transferTimeAgo(long timestamp,long diffValue) {
        long currentTime = System.currentTimeMillis(); // 获取当前时间的毫秒数
        // timestamp is in seconds, so it is scaled by 1000 before comparing with diffValue, which
        // is in milliseconds. Inside the window, in either direction, the text comes from
        // showTimeAgoTimestamp. Outside it, the date is formatted as "MM-dd HH:mm"; e.g. diffValue
        // 86,400,000 with a time two hours back gives an hours-ago label.
        if (Math.abs(currentTime - timestamp * 1000)<diffValue){
            return showTimeAgoTimestamp(timestamp * 1000);
        }
        return AveDateUtils.formatBySecond(timestamp,"MM-dd HH:mm");
    }

    /**
     * Returns now minus the parsed time in milliseconds: positive for past times, negative for
     * future ones. Empty or placeholder input returns 0. A 'T' string that utc2Local cannot read
     * becomes "", the parse then throws, and the result also stays 0.
     */
    public static long getTimeInterval(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        if (dateStr.startsWith("1970") || dateStr.startsWith("0001")) {
            return 0;
        }
        String tokenStr;
        if (dateStr.contains("T")) {
            tokenStr = utc2Local(dateStr);
        } else {
            tokenStr = dateStr;
        }

        // Stays 0 whenever parsing fails, so a failed parse and an exact match with the current
        // millisecond look the same to callers.
        long timeMillis = 0;
        try {
            // 定义日期格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 解析字符串日期
            Date originalDate = sdf.parse(tokenStr);
            // 获取时间戳（毫秒）
            long originalTimeMillis = originalDate.getTime();

            // 获取当前时间
            Date currentDate = new Date();
            // 获取当前时间的时间戳（毫秒）
            long currentTimeMillis = currentDate.getTime();
            // 计算差异的毫秒数
            timeMillis =  currentTimeMillis - originalTimeMillis;
        } catch (ParseException e) {

        }
        return timeMillis;
    }

    public static boolean isTimeLessThan1D(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (content.startsWith("1970") || content.startsWith("0001")) {
            return false;
        }
        try {
            // 解析时间字符串
            Instant token1;
            // Below API 26 both instants stay null and the day count is never computed, so
            // daysBetween remains 0 and the method returns true for any non-empty, non-placeholder
            // text.
            Instant now;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                now =  Instant.now();
                token1 = Instant.parse(content);
            }else {
                now = null;
                token1 = null;
            }
            // 计算两个时间之间的天数差
            long daysBetween = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // DAYS.between counts whole 24-hour periods, so 23h59m ago gives 0 (true), exactly
                // 24h ago gives 1 (false), and a future instant gives a negative count (true).
                // Non-ISO text makes Instant.parse throw, and the catch below then returns false.
                daysBetween = ChronoUnit.DAYS.between(token1, now);
            }
            return daysBetween <= 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Measures firstTime minus secondTime, so firstTime is expected to be the later one. Each
     * value may be a UTC 'T' string or local "yyyy-MM-dd HH:mm:ss" text. Returns "--" for empty or
     * placeholder input and for any parse failure.
     */
    public static String showRugTimePassed(String firstTime, String secondTime) {
        if (!(checkTime(firstTime) && checkTime(secondTime))) {
            return "--";
        }
        try {
            if (firstTime.contains("T")) {
                firstTime = utc2Local(firstTime);
            }
            if (secondTime.contains("T")) {
                secondTime = utc2Local(secondTime);
            }
            String format = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date1 = sdf.parse(firstTime);
            Date date2 = sdf.parse(secondTime);
            long diffInMillis = date1.getTime() - date2.getTime();
            String result = "";
            String message;
            // The minute band adds the leftover seconds and the hour band adds the leftover
            // minutes. For example, 125,000 ms gives 2 min and 5 s, and 3,725,000 ms gives 1 hour
            // and 2 min. A negative difference also lands in this first branch.
            if (diffInMillis < 60 * 1000) {
                long s = diffInMillis / 1000;
                if (s==0) {
                    message = AveDexApplication.instance.getString(R.string.just_ago_text);
                }else {
                    message = String.format(AveDexApplication.instance.getString(R.string.second_ago_text),s);
                }
            } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
                long min = diffInMillis / (60 * 1000);
                long s = diffInMillis % (60 * 1000) / 1000;
                message = String.format(AveDexApplication.instance.getString(R.string.min_ago_text),min) + " " +String.format(AveDexApplication.instance.getString(R.string.second_ago_text),s);
            } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
                long hour = diffInMillis / (60 * 60 * 1000);
                long minutes = diffInMillis % (60 * 60 * 1000) / (60 * 1000);
                message = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text),hour) + " " +String.format(AveDexApplication.instance.getString(R.string.min_ago_text),minutes);
            } else {
                // 计算时间差
                // 使用Calendar处理日期和时间
                Calendar firstCalendar = Calendar.getInstance();
                firstCalendar.setTime(date1);

                Calendar secondCalendar = Calendar.getInstance();
                secondCalendar.setTime(date2);

                // 计算时间差，得到的值依然是相对于各自日期的
                int[] diff = calculateDateDifference(secondCalendar, firstCalendar);
                // secondTime is passed as the start and firstTime as the end. The borrow inside
                // calculateDateDifference may move firstCalendar back a month, which is harmless
                // because it is not read again.
                int years = diff[0];
                int months = diff[1];
                int days = diff[2];
                // Only the largest non-zero unit is shown, so 1 year 3 months gives the one-year
                // label, and months are used only when years are 0.
                if (years > 0) {
                    if (years==1){
                        message = AveDexApplication.instance.getString(R.string.one_year_ago_text);
                    }else {
                        message = String.format(AveDexApplication.instance.getString(R.string.signal_year_ago_text),years);
                    }
                } else if (months > 0) {
                    if (months==1){
                        message = AveDexApplication.instance.getString(R.string.one_month_ago_text);
                    }else {
                        message = String.format(AveDexApplication.instance.getString(R.string.signal_mouth_ago_text),months);
                    }
                } else {
                    if (days==1){
                        message = AveDexApplication.instance.getString(R.string.one_day_ago_text);
                    }else {
                        message = String.format(AveDexApplication.instance.getString(R.string.signal_day_ago_text),days);
                    }
                }
            }
            result = message;
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only when both inputs passed checkTime but conversion or parsing threw.
        return "--";

    }

    /**
     * 获取当前year月份列表
     */
    public static String[] getYearMonthArray() {
        // Calendar.MONTH is zero-based, so the +1 gives the count of months so far this year; with
        // MONTH = 2 the array holds the first three names.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1; // 获取当前月份，0-11代表1-12月
        String[] monthArray = new String[currentMonth];

        for (int i = 0; i < currentMonth; i++) {
            monthArray[i] = monthNames[i];
        }

        return monthArray;
    }

    /**
     * Twelve month labels in calendar order, index 0 for the first month; getYearMonthArray copies
     * a prefix of it.
     */
    public static final String[] monthNames = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * ZonedDateTime.parse accepts only ISO text with an offset or zone, and anything else throws
     * DateTimeParseException uncaught. The instant is moved to the system zone before formatting.
     * Below API 26 the result is "--".
     */
    public static String parseTime(String originTime) {
        if (TextUtils.isEmpty(originTime)) return "--";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            ZonedDateTime zonedDateTime = ZonedDateTime.parse(originTime).withZoneSameInstant(ZoneId.systemDefault());
            return zonedDateTime.toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }else {
            return "--";
        }
    }

    /**
     * Parses with the caller's pattern in the default time zone and returns epoch seconds. Any
     * failure, including a null string or a bad pattern, returns 0.
     */
    public static long date2TimeStamp(String time, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(time).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Scales seconds to milliseconds and formats in the default locale and time zone.
     */
    public static String formatBySecond(long timeSecond, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date();
        date.setTime(timeSecond * 1000);
        return sdf.format(date);
    }

    /**
     * Same as formatBySecond but the input is already in milliseconds, so no scaling happens.
     */
    public static String formatByMilliSecond(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date();
        date.setTime(time);
        return sdf.format(date);
    }

    /**
     * A zero timestamp yields an empty string instead of the epoch. A null or empty format falls
     * back to "yyyy-MM-dd HH:mm:ss", and the input is in seconds.
     */
    public static String secondsToDate(long timeSecond, String format) {
        if (timeSecond == 0) {
            return "";
        }
        String pattern = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        Date date = new Date(timeSecond * 1000);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * With isUtc the formatter is forced to UTC; otherwise it formats in the default zone. The
     * zero and empty-format rules match the two-argument overload.
     */
    public static String secondsToDate(long timeSecond, String format, boolean isUtc) {
        if (timeSecond == 0) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        Date date = new Date(timeSecond * 1000);
        SimpleDateFormat sdf;
        if (isUtc) {
            sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            sdf = new SimpleDateFormat(format, Locale.getDefault());
        }
        return sdf.format(date);
    }

    /**
     * startTime is in seconds; the result is the seconds left until it, negative once it has
     * passed.
     */
    public static long calculateCountdownTime(long startTime) {
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        return startTime - currentTime;
    }

    /**
     * Fills days, hours, minutes and seconds as zero-padded strings, and a past start leaves all
     * four at "00". For example, timeDiff 90,061 gives 1 day (86,400), then 3,661 s left, which is
     * 1 h, 1 m, 1 s. The day field grows past two digits when needed.
     */
    public static String[] calculateCountdown(long startTime) {
        String[] data = new String[4];
        data[0] = "00";
        data[1] = "00";
        data[2] = "00";
        data[3] = "00";
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        long timeDiff = startTime - currentTime;
        if (timeDiff < 0) {
            return data;
        }
        long days = timeDiff / 60 / 60 / 24;
        long hours = timeDiff / 60 / 60 % 24;
        long minutes = (timeDiff / 60) % 60;
        long seconds = timeDiff % 60;
        data[0] = String.format("%02d", days);
        data[1] = String.format("%02d", hours);
        data[2] = String.format("%02d", minutes);
        data[3] = String.format("%02d", seconds);
        return data;
    }

    /**
     * Like calculateCountdown but with no day field, so hours are not wrapped at 24: timeDiff
     * 90,061 gives "25", "01", "01".
     */
    public static String[] calculateCountdown2(long startTime) {
        String[] data = new String[3];
        data[0] = "00";
        data[1] = "00";
        data[2] = "00";
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        long timeDiff = startTime - currentTime;
        if (timeDiff < 0) {
            return data;
        }

        long hours = timeDiff / 60 / 60;
        long minutes = (timeDiff / 60) % 60;
        long seconds = timeDiff % 60;
        data[0] = String.format("%02d", hours);
        data[1] = String.format("%02d", minutes);
        data[2] = String.format("%02d", seconds);
        return data;
    }


    /**
     * Subtracts year, month and day fields separately, then borrows. For example, start day 15 and
     * end day 10 two months later give days -5, which borrows a month. If the month before the end
     * has 28 days, the result is 1 month 23 days. A negative month count borrows 12 from the
     * years. endDate is changed by the borrow, so callers must not reuse it afterwards.
     */
    public static int[] calculateDateDifference(Calendar startDate, Calendar endDate) {
        int years = endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR);
        int months = endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
        int days = endDate.get(Calendar.DAY_OF_MONTH) - startDate.get(Calendar.DAY_OF_MONTH);

        // 当日期天数为负数时，需要从月份减去一个月，并加上上一个月的总天数
        if (days < 0) {
            months--;
            // Moving endDate back one month is what makes getActualMaximum return the length of
            // the month before the end date, which is the month being borrowed from.
            endDate.add(Calendar.MONTH, -1); // 移动到上个月
            days += endDate.getActualMaximum(Calendar.DAY_OF_MONTH); // 加上这个月份的天数
        }

        // 当月份为负数时，需要从年份减去一年，并加上12个月
        if (months < 0) {
            years--;
            months += 12;
        }

        return new int[]{years, months, days};
    }


    public static String showTime(long time) {
        // Ten or fewer digits are read as seconds and scaled, so both 1700000000 and 1700000000000
        // end up as the same millisecond value.
        if (String.valueOf(time).length() <= 10) {
            time *= 1000;
        }

        // The gap is absolute, so a future time also gets an "ago"-style label.
        long diffInMillis = System.currentTimeMillis() - time;
        diffInMillis = Math.abs(diffInMillis);
        String message;
        if (diffInMillis < 60 * 1000) {
            long s = diffInMillis / 1000;
            if (s == 0) {
                message = AveDexApplication.instance.getString(R.string.just_ago_text);
            } else {
                message = String.format(AveDexApplication.instance.getString(R.string.second_ago_text), s);
            }
        } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.min_ago_text), min);
        } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hour);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 7 * 24 * 60 * 60 * 1000) {
            long days = diffInMillis / (24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.day_ago_text), days);
        } else {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date createdAt = new Date(time);
            message = sdf.format(createdAt).toString();
        }
        return message;
    }

    /**
     * Takes milliseconds and does not take the absolute gap. A future time gives a negative
     * difference that falls into the first branch, and gaps between -999 and 999 ms both round to
     * the just-now label.
     */
    public static String getTimeElapsedString(long createdAt) {
        String message;
        // 计算时间差
        Date now = new Date();
        long diffInMillis = now.getTime() - createdAt;
        if (diffInMillis < 60 * 1000) {
            long s = diffInMillis / 1000;
            if (s == 0) {
                message = AveDexApplication.instance.getString(R.string.just_ago_text);
            } else {
                message = String.format(AveDexApplication.instance.getString(R.string.second_ago_text), s);
            }

        } else if (diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.min_ago_text), min);
        } else if (diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hour);
        } else {
            // Reads the clock a second time rather than reusing now, so the day count can differ
            // from diffInMillis by the few milliseconds between the two reads.
            long days = (System.currentTimeMillis() - createdAt) / (24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.day_ago_text), days);
        }
        return message;
    }

    /**
     * 将秒级时间戳字符串转换为本地时间格式
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String convertTimestampToLocalTime(String timestampStr, String template) {
        // 将字符串转换为长整型时间戳
        long timestamp = Long.parseLong(timestampStr);
        // Long.parseLong throws NumberFormatException for empty or non-numeric text; the parsed
        // value is taken as seconds.
        return convertTimestampToLocalTime(timestamp, template);
    }


    /**
     * 将时间戳转换为本地时间格式
     *
     * @param timestamp 时间戳（以秒为单位）
     * @return 本地时间格式的日期字符串
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String convertTimestampToLocalTime(long timestamp, String template) {
        // 将时间戳转换为 Instant 对象
        Instant instant = Instant.ofEpochSecond(timestamp);
        // The instant is shown in the system default zone; an invalid template makes
        // DateTimeFormatter.ofPattern throw IllegalArgumentException.
        LocalDateTime dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(template);
        return dateTime.format(formatter);
    }

    /**
     * Chooses the pattern with milliseconds only when the text contains '.'. It parses the text as
     * UTC and re-formats it as local "yyyy-MM-dd HH:mm:ss", which is the exact pattern the callers
     * in this class parse next. The literal 'Z' means an instant written with a numeric offset
     * does not parse. Any parse failure returns "".
     */
    public static String utc2Local(String utcTime) {
        String utcTimePatten;
        if (utcTime.contains(".")) {
            utcTimePatten = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        } else {
            utcTimePatten = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat(utcTimePatten);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date gpsUTCDate = null;
        SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format;
        try {
            gpsUTCDate = utcFormat.parse(utcTime);
        } catch (ParseException e) {
            // Whatever is assigned here, the null check below decides the returned text.
            format = "";
        }
        if (gpsUTCDate != null) {
            // Setting the default zone explicitly makes the output the device's local wall time
            // for the parsed UTC instant.
            localFormat.setTimeZone(TimeZone.getDefault());
            format = localFormat.format(gpsUTCDate.getTime());
        } else {
            format = "";
        }
        return format;
    }

    /**
     * Same parsing as utc2Local, but the output "MM/dd HH:mm:ss" drops the year. The result is
     * meant for display only, since the parsing methods here expect the full "yyyy-MM-dd HH:mm:ss"
     * form.
     */
    public static String utc2Local2(String utcTime) {
        String utcTimePatten;
        if (utcTime.contains(".")) {
            utcTimePatten = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        } else {
            utcTimePatten = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat(utcTimePatten);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date gpsUTCDate = null;
        SimpleDateFormat localFormat = new SimpleDateFormat("MM/dd HH:mm:ss");
        String format;
        try {
            gpsUTCDate = utcFormat.parse(utcTime);
        } catch (ParseException e) {
            format = "";
        }
        if (gpsUTCDate != null) {
            localFormat.setTimeZone(TimeZone.getDefault());
            format = localFormat.format(gpsUTCDate.getTime());
        } else {
            format = "";
        }
        return format;
    }
    /**
     * Parses a UTC 'Z' string and returns epoch milliseconds, with no local conversion; a parse
     * failure returns 0.
     */
    public static long utc2Timestamp(String utcTime) {
        String utcTimePatten;
        if (utcTime.contains(".")) {
            utcTimePatten = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        } else {
            utcTimePatten = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat(utcTimePatten);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long utcTimestamp = 0;
        try {
            Date date = utcFormat.parse(utcTime);
            utcTimestamp = date.getTime();
        } catch (ParseException e) {
        }
        return utcTimestamp;
    }

    /**
     * Shows seconds, minutes or hours below a day. From a day on, it shows the largest calendar
     * unit, so a gap of one month and some days gives the one-month label. Future times give a
     * negative difference and land in the seconds branch. Returns "--" for empty or placeholder
     * input and for parse failures.
     */
    public static String showTimeAgo(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "--";
        }
        if (dateStr.startsWith("1970") || dateStr.startsWith("0001")) {
            return "--";
        }
        String tokenStr;
        if (dateStr.contains("T")) {
            tokenStr = utc2Local(dateStr);
        } else {
            tokenStr = dateStr;
        }
        String timeAgo = "--";
        try {
            // 定义日期格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 解析字符串日期
            Date originalDate = sdf.parse(tokenStr);
            // 获取时间戳（毫秒）
            long originalTimeMillis = originalDate.getTime();

            // 获取当前时间
            Date currentDate = new Date();
            // 获取当前时间的时间戳（毫秒）
            long currentTimeMillis = currentDate.getTime();
            // 计算差异的毫秒数
            long timeDiffInMillis = currentTimeMillis - originalTimeMillis;

            // 60,000, 3,600,000 and 86,400,000 are one minute, one hour and one day in
            // milliseconds; for example, 150,000 ms gives 2 minutes.
            if (timeDiffInMillis < 60000) {
                // 不到一分钟
                long seconds = timeDiffInMillis / 1000;
                if (seconds == 0) {
                    timeAgo = AveDexApplication.instance.getString(R.string.just_ago_text);
                } else {
                    timeAgo = String.format(AveDexApplication.instance.getString(R.string.second_ago_text), seconds);
                }
            } else if (timeDiffInMillis >= 60000 && timeDiffInMillis < 3600000) {
                // 一到五十九分钟
                long minutes = timeDiffInMillis / 60000;
                timeAgo = String.format(AveDexApplication.instance.getString(R.string.min_ago_text), minutes);
            } else if (timeDiffInMillis >= 3600000 && timeDiffInMillis < 86400000) {
                // 一小时到二十三小时
                long hours = timeDiffInMillis / 3600000;
                timeAgo = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hours);
            } else {
                // 大于一天
                // 计算时间差
                // 使用Calendar处理日期和时间
                Calendar startCalendar = Calendar.getInstance();
                // The original time is the start and now is the end; endCalendar may be moved back
                // a month by the borrow, but it is not used afterwards.
                startCalendar.setTimeInMillis(originalTimeMillis);

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(currentTimeMillis);

                // 计算时间差，得到的值依然是相对于各自日期的
                int[] diff = calculateDateDifference(startCalendar, endCalendar);
                int years = diff[0];
                int months = diff[1];
                int days = diff[2];
                if (years > 0) {
                    if (years == 1) {
                        timeAgo = AveDexApplication.instance.getString(R.string.one_year_ago_text);
                    } else {
                        timeAgo = String.format(AveDexApplication.instance.getString(R.string.years_ago_text), years);
                    }

                } else if (months > 0) {
                    if (months == 1) {
                        timeAgo = AveDexApplication.instance.getString(R.string.one_month_ago_text);
                    } else {
                        timeAgo = String.format(AveDexApplication.instance.getString(R.string.months_ago_text), months);
                    }
                } else {
                    if (days == 1) {
                        timeAgo = AveDexApplication.instance.getString(R.string.one_day_ago_text);
                    } else {
                        timeAgo = String.format(AveDexApplication.instance.getString(R.string.day_ago_text), days);
                    }
                }
            }

        } catch (ParseException e) {

        }
        // Still "--" when parsing threw, since timeAgo is only replaced inside the try block.
        return timeAgo;
    }

    /**
     * Takes milliseconds and, unlike showTimeAgo(String), uses the signal_* labels for the
     * seconds, minutes and hours bands. There is no absolute value, so future times fall into the
     * seconds branch.
     */
    public static String showTimeAgo(long timestamp) {
        Date createdAt = new Date(timestamp);
        // 计算时间差
        long diffInMillis = new Date().getTime() - createdAt.getTime();
        String message;
        if (diffInMillis < 60 * 1000) {
            long s = diffInMillis / 1000;
            if (s == 0) {
                message = AveDexApplication.instance.getString(R.string.just_ago_text);
            } else {
                message = String.format(AveDexApplication.instance.getString(R.string.signal_second_ago_text), s);
            }
        } else if (diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_min_ago_text), min);
        } else if (diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_hour_ago_text), hour);
        } else {
            // 使用Calendar处理日期和时间
            Calendar nowCalendar = Calendar.getInstance();
            Calendar createdCalendar = Calendar.getInstance();
            createdCalendar.setTimeInMillis(timestamp);
            // The creation time is the start and the current time the end; nowCalendar may be
            // moved back a month by the borrow.
            int[] diff = calculateDateDifference(createdCalendar, nowCalendar);
            int years = diff[0];
            int months = diff[1];
            int days = diff[2];
            if (years > 0) {
                if (years == 1) {
                    message = AveDexApplication.instance.getString(R.string.one_year_ago_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.signal_year_ago_text), years);
                }
            } else if (months > 0) {
                if (months == 1) {
                    message = AveDexApplication.instance.getString(R.string.one_month_ago_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.signal_mouth_ago_text), months);
                }
            } else {
                if (days == 1) {
                    message = AveDexApplication.instance.getString(R.string.one_day_ago_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.signal_day_ago_text), days);
                }
            }
        }
        return message;
    }

    /**
     * Takes a millisecond interval, and the bounds are strictly greater-than, so exactly 60,000 ms
     * gives "60" seconds and exactly 86,400,000 gives 24 hours. For example, 90,000 ms exceeds one
     * minute and shows 1 minute.
     */
    public static String formatInterval(long timeInterval) {
        long timeInSeconds = timeInterval / 1000; // 转换为秒
        if (timeInterval > 24 * 60 * 60 * 1000) { // 超过一天
            long days = timeInSeconds / (24 * 60 * 60);
            return String.format(AveDexApplication.instance.getString(R.string.day_ago_text), days);
        } else if (timeInterval > 60 * 60 * 1000) { // 超过一小时
            long hours = timeInSeconds / (60 * 60);
            return String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hours);
        } else if (timeInterval > 60 * 1000) { // 超过一分钟
            long minutes = timeInSeconds / 60;
            return String.format(AveDexApplication.instance.getString(R.string.min_ago_text), minutes);
        } else {
            return String.format(AveDexApplication.instance.getString(R.string.second_ago_text), timeInSeconds);
        }
    }

    /**
     * 将秒数格式化为 s/m/h/d 的简短时长
     */
    public static String formatDuration(long seconds) {
        // Each unit is truncated, so 3,599 gives "59m", 86,399 gives "23h" and 90,000 gives "1d".
        // A negative input stays in the seconds branch, e.g. "-5s".
        if (seconds < 60) {
            return seconds + "s";
        }
        if (seconds < 3600) {
            return seconds / 60 + "m";
        }
        if (seconds < 86400) {
            return seconds / 3600 + "h";
        }
        return seconds / 86400 + "d";
    }

    /**
     * Formats milliseconds as a UTC 'T'...'Z' string without milliseconds. That is the no-dot form
     * utc2Local accepts, so the two round-trip to the second.
     */
    public static String formatDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Same parsing and bands as showTimeAgo(String), except that a gap of a day or more is always
     * shown as a plain day count; e.g. a gap of about 100 days gives a 100-days label rather than
     * months.
     */
    public static String showTimeAgoLess(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "--";
        }
        if (dateStr.startsWith("1970") || dateStr.startsWith("0001")) {
            return "--";
        }
        String tokenStr;
        if (dateStr.contains("T")) {
            tokenStr = utc2Local(dateStr);
        } else {
            tokenStr = dateStr;
        }
        String timeAgo = "--";
        try {
            // 定义日期格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 解析字符串日期
            Date originalDate = sdf.parse(tokenStr);
            // 获取时间戳（毫秒）
            long originalTimeMillis = originalDate.getTime();

            // 获取当前时间
            Date currentDate = new Date();
            // 获取当前时间的时间戳（毫秒）
            long currentTimeMillis = currentDate.getTime();
            // 计算差异的毫秒数
            long timeDiffInMillis = currentTimeMillis - originalTimeMillis;

            if (timeDiffInMillis < 60000) {
                // 不到一分钟
                long seconds = timeDiffInMillis / 1000;
                if (seconds == 0) {
                    timeAgo = AveDexApplication.instance.getString(R.string.just_ago_text);
                } else {
                    timeAgo = String.format(AveDexApplication.instance.getString(R.string.second_ago_text), seconds);
                }
            } else if (timeDiffInMillis >= 60000 && timeDiffInMillis < 3600000) {
                // 一到五十九分钟
                long minutes = timeDiffInMillis / 60000;
                timeAgo = String.format(AveDexApplication.instance.getString(R.string.min_ago_text), minutes);
            } else if (timeDiffInMillis >= 3600000 && timeDiffInMillis < 86400000) {
                // 一小时到二十三小时
                long hours = timeDiffInMillis / 3600000;
                timeAgo = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hours);
            } else {
                // 大于一天
                long days = timeDiffInMillis / 86400000;
                timeAgo = String.format(AveDexApplication.instance.getString(R.string.day_ago_text), days);
            }

        } catch (ParseException e) {

        }
        return timeAgo;
    }

    /**
     * Only 'T' strings are parsed as dates. Any other text is handed to Long.parseLong and then
     * showTime, so it must be a numeric timestamp in seconds or milliseconds, and a plain local
     * date string throws NumberFormatException.
     */
    public static String showTimeAgoV2(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "--";
        }
        if (dateStr.startsWith("1970") || dateStr.startsWith("0001")) {
            return "--";
        }
        String timeAgo = "--";
        if (dateStr.contains("T")) {
            String tokenStr = utc2Local(dateStr);
            try {
                // 定义日期格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // 解析字符串日期
                Date originalDate = sdf.parse(tokenStr);
                // 获取时间戳（毫秒）
                long originalTimeMillis = originalDate.getTime();

                // 获取当前时间
                Date currentDate = new Date();
                // 获取当前时间的时间戳（毫秒）
                long currentTimeMillis = currentDate.getTime();
                // 计算差异的毫秒数
                long timeDiffInMillis = currentTimeMillis - originalTimeMillis;

                if (timeDiffInMillis < 60000) {
                    // 不到一分钟
                    long seconds = timeDiffInMillis / 1000;
                    if (seconds == 0) {
                        timeAgo = AveDexApplication.instance.getString(R.string.just_ago_text);
                    } else {
                        timeAgo = String.format(AveDexApplication.instance.getString(R.string.second_ago_text), seconds);
                    }
                } else if (timeDiffInMillis >= 60000 && timeDiffInMillis < 3600000) {
                    // 一到五十九分钟
                    long minutes = timeDiffInMillis / 60000;
                    timeAgo = String.format(AveDexApplication.instance.getString(R.string.min_ago_text), minutes);
                } else if (timeDiffInMillis >= 3600000 && timeDiffInMillis < 86400000) {
                    // 一小时到二十三小时
                    long hours = timeDiffInMillis / 3600000;
                    timeAgo = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hours);
                } else {
                    // 大于一天
                    // 计算时间差
                    long days = 0;
                    // The day count comes from Instant.parse on the original UTC text rather than
                    // the converted local value. Below API 26 it stays 0, so the label reads zero
                    // days. Only ParseException is caught, so an Instant.parse failure propagates.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Instant now = null;
                        Instant createdAt = null;
                        now = Instant.now();
                        createdAt = Instant.parse(dateStr);
                        days = ChronoUnit.DAYS.between(createdAt, now);
                    }
                    timeAgo = String.format(AveDexApplication.instance.getString(R.string.day_ago_text), days);
                }

            } catch (ParseException e) {

            }
        } else {
            timeAgo = showTime(Long.parseLong(dateStr));
        }

        return timeAgo;
    }

    /**
     * Takes epoch seconds and pairs units: under a minute shows seconds, under an hour minutes and
     * seconds, under a day hours and minutes, under 30 days days and hours. For example, 3,725 s
     * gives 1h2m and 90,061 s gives 1d1h. From 30 days on, only days are shown, whatever the month
     * count. A future time gives a negative duration and lands in the seconds branch.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String formatTimeDifference(Context context, long timeStampSeconds) {
        Instant now = Instant.now();
        Instant timeStamp = Instant.ofEpochSecond(timeStampSeconds);

        Duration duration = Duration.between(timeStamp, now);
        long totalSeconds = duration.getSeconds();

        // 计算秒、分钟和小时
        if (totalSeconds < 60) {
            return totalSeconds + context.getString(R.string.time_s);
        }
        long totalMinutes = totalSeconds / 60;
        if (totalMinutes < 60) {
            long seconds = totalSeconds % 60;
            return totalMinutes + context.getString(R.string.time_m) + seconds + context.getString(R.string.time_s);
        }

        long totalHours = totalSeconds / 3600;
        if (totalHours < 24) {
            long minutes = (totalSeconds % 3600) / 60;
            return totalHours + context.getString(R.string.time_h) + minutes + context.getString(R.string.time_m);
        }

        long days = totalSeconds / (24 * 3600);
        if (days < 30) {
            long hours = (totalSeconds % (24 * 3600)) / 3600;
            return days + context.getString(R.string.time_d) + hours + context.getString(R.string.time_h);
        }

        long months = days / 30;
        if (months < 12) {
            return days + context.getString(R.string.time_d);
        }

        return days + context.getString(R.string.time_d);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String formatTimeDifference(Context context, String timeDate) {
        // The local "yyyy-MM-dd HH:mm:ss" text is read as UTC wall time via ZoneOffset.UTC before
        // taking epoch seconds; other formats throw DateTimeParseException.
        LocalDateTime targetDateTime = LocalDateTime.parse(timeDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // 获取给定时间的 EpochSecond
        long targetEpochSecond = targetDateTime.toEpochSecond(ZoneOffset.UTC);
        return formatTimeDifference(context, targetEpochSecond);
    }

    /**
     * Uses Calendar instead of java.time, so it needs no API 26 guard. It shows only the largest
     * unit, e.g. 3,725 s gives an hours count of 1. From 30 days on, it shows days only.
     */
    public static String formatTimeDifference2(Context context, long timeStamp) {

        long currentTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        long totalSeconds = currentTimestamp - timeStamp;
        // 计算秒、分钟和小时
        if (totalSeconds < 60) {
            return totalSeconds + context.getString(R.string.time_s);
        }
        long totalMinutes = totalSeconds / 60;
        if (totalMinutes < 60) {

            return totalMinutes + context.getString(R.string.time_m);
        }

        long totalHours = totalSeconds / 3600;
        if (totalHours < 24) {

            return totalHours + context.getString(R.string.time_h);
        }

        long days = totalSeconds / (24 * 3600);
        if (days < 30) {

            return days + context.getString(R.string.time_d);
        }

        long months = days / 30;
        if (months < 12) {

            return days + context.getString(R.string.time_d);
        }

        return days + context.getString(R.string.time_d);
    }

    /**
     * timestamp is in seconds and utcTime is a UTC 'Z' string; the absolute gap between them picks
     * the label. A zero timestamp, empty text, a failed parse and a zero gap all end in the year
     * label, because a gap of 0 matches none of the bounded branches.
     */
    public static String showDiffTimeByUTC(long timestamp, String utcTime) {
        if (timestamp == 0 || TextUtils.isEmpty(utcTime)) {
            return AveDexApplication.instance.getString(R.string.expire_year_text);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diffInMillis;
        try {
            diffInMillis = Math.abs(timestamp * 1000 - sdf.parse(utc2Local(utcTime)).getTime());
        } catch (Exception e) {
            e.printStackTrace();
            diffInMillis = 0;
        }

        String message;
        if (diffInMillis < 60 * 1000 && diffInMillis > 0) {
            long s = diffInMillis / 1000;
            message = String.format(AveDexApplication.instance.getString(R.string.expire_second_text), s);
        } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.expire_min_text), min);
        } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.expire_hour_text), hour);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 30L * 24 * 60 * 60 * 1000) {
            long days = diffInMillis / (24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.expire_day_text), days);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 365L * 24 * 60 * 60 * 1000) {
            long month = diffInMillis / (30L * 24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.expire_mouth_text), month);
        } else {
            message = AveDexApplication.instance.getString(R.string.expire_year_text);
        }
        return message;
    }

    /**
     * 一天以内显示时间，否则显示日期
     */
    public static String showNotificationTime(long time) {
        // Takes milliseconds. Within a day either side of now, it shows the locale's short time
        // format; otherwise the locale's short date format, both in the default zone.
        long diffInMillis = Math.abs(System.currentTimeMillis() - time);
        Date date = new Date(time);
        if (diffInMillis < 24 * 60 * 60 * 1000) {
            return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
        }
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    public static String showTimeAgoByUTC(String utcTime) {
        AveDexApplication.instance.getString(R.string.just_ago_text);
        long diffInMillis = 0;
        try {
            // An unreadable UTC string makes utc2Local return "", the parse then throws, and the
            // catch returns "--".
            String localDateStr = utc2Local(utcTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date createdAt = sdf.parse(localDateStr);
            diffInMillis = System.currentTimeMillis() - createdAt.getTime();
            diffInMillis = Math.abs(diffInMillis);

        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }

        String message = "";
        // Below one second the just-now label is used. The remaining bands use the absolute gap,
        // 30-day months, and a year label formatted with the count 1.
        if (diffInMillis < 1000) {
            message = AveDexApplication.instance.getString(R.string.just_ago_text);
        } else if (diffInMillis < 60 * 1000 && diffInMillis > 0) {
            long s = diffInMillis / 1000;
            message = String.format(AveDexApplication.instance.getString(R.string.signal_second_ago_text), s);
        } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_min_ago_text), min);
        } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_hour_ago_text), hour);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 30L * 24 * 60 * 60 * 1000) {
            long days = diffInMillis / (24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_day_ago_text), days);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 365L * 24 * 60 * 60 * 1000) {
            long month = diffInMillis / (30L * 24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_mouth_ago_text), month);
        } else {
            message = String.format(AveDexApplication.instance.getString(R.string.signal_year_ago_text), 1);
        }
        return message;
    }

    public static String showTimeAgoByRug(String utcTime) {
        AveDexApplication.instance.getString(R.string.just_ago_text);
        long diffInMillis = 0;
        try {
            // Shares the parsing and bands of showTimeAgoByUTC, except that the minute band also
            // shows leftover seconds and the hour band leftover minutes. For example, 3,725,000 ms
            // gives 1 hour plus a "2 minutes ago" label.
            String localDateStr = utc2Local(utcTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date createdAt = sdf.parse(localDateStr);
            diffInMillis = System.currentTimeMillis() - createdAt.getTime();
            diffInMillis = Math.abs(diffInMillis);

        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }

        String message = "";
        if (diffInMillis < 1000) {
            message = AveDexApplication.instance.getString(R.string.just_ago_text);
        } else if (diffInMillis < 60 * 1000 && diffInMillis > 0) {
            long s = diffInMillis / 1000;
            message = String.format(AveDexApplication.instance.getString(R.string.signal_second_ago_text), s);
        } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            // Remainder after whole minutes, in seconds; e.g. 125,000 ms gives min 2 and sc 5.
            long sc = (diffInMillis % (60 * 1000)) / 1000;
            message = String.format(AveDexApplication.instance.getString(R.string.signal_min_text), min)
                    +String.format(AveDexApplication.instance.getString(R.string.signal_second_ago_text), sc);
        } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            long min = (diffInMillis % (60 * 60 * 1000)) / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_hour_text), hour)
                    +String.format(AveDexApplication.instance.getString(R.string.signal_min_ago_text), min) ;
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 30L * 24 * 60 * 60 * 1000) {
            long days = diffInMillis / (24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_day_ago_text), days);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 365L * 24 * 60 * 60 * 1000) {
            long month = diffInMillis / (30L * 24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_mouth_ago_text), month);
        } else {
            message = String.format(AveDexApplication.instance.getString(R.string.signal_year_ago_text), 1);
        }
        return message;
    }

    public static String showTimeAgoTimestamp(long timestamp) {
        AveDexApplication.instance.getString(R.string.just_ago_text);
        // timestamp is in milliseconds. It gets the same absolute-gap bands as showTimeAgoByUTC,
        // and transferTimeAgo calls it after scaling seconds.
        long createdAt = timestamp;
        // 计算时间差
        long diffInMillis = System.currentTimeMillis() - createdAt;
        diffInMillis = Math.abs(diffInMillis);
        String message = "";
        if (diffInMillis < 1000) {
            message = AveDexApplication.instance.getString(R.string.just_ago_text);
        } else if (diffInMillis < 60 * 1000 && diffInMillis > 0) {
            long s = diffInMillis / 1000;
            message = String.format(AveDexApplication.instance.getString(R.string.signal_second_ago_text), s);
        } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_min_ago_text), min);
        } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_hour_ago_text), hour);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 30L * 24 * 60 * 60 * 1000) {
            long days = diffInMillis / (24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_day_ago_text), days);
        } else if (diffInMillis >= 24 * 60 * 60 * 1000 && diffInMillis < 365L * 24 * 60 * 60 * 1000) {
            long month = diffInMillis / (30L * 24 * 60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.signal_mouth_ago_text), month);
        } else {
            message = String.format(AveDexApplication.instance.getString(R.string.signal_year_ago_text), 1);
        }
        return message;
    }

    public static String showTimeAgoByLong(long timestamp) {
        long createdAt = timestamp;
        // 计算时间差
        Date now = new Date();
        // Takes milliseconds without an absolute value, so future times fall into the seconds
        // branch. From a day on, it uses calendar differences with the years_ago and months_ago
        // labels.
        long diffInMillis = now.getTime() - createdAt;
        String message;
        if (diffInMillis < 60 * 1000) {
            long s = diffInMillis / 1000;
            if (s == 0) {
                message = AveDexApplication.instance.getString(R.string.just_ago_text);
            } else {
                message = String.format(AveDexApplication.instance.getString(R.string.second_ago_text), s);
            }
        } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.min_ago_text), min);
        } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hour);
        } else {
            // 计算时间差
            // 使用Calendar处理日期和时间
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(createdAt);

            Calendar endCalendar = Calendar.getInstance();
            // The end calendar reads the clock again rather than reusing now, and the borrow in
            // calculateDateDifference may move it back a month.
            endCalendar.setTimeInMillis(System.currentTimeMillis());

            // 计算时间差，得到的值依然是相对于各自日期的
            int[] diff = calculateDateDifference(startCalendar, endCalendar);
            int years = diff[0];
            int months = diff[1];
            int days = diff[2];
            if (years > 0) {
                if (years == 1) {
                    message = AveDexApplication.instance.getString(R.string.one_year_ago_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.years_ago_text), years);
                }

            } else if (months > 0) {
                if (months == 1) {
                    message = AveDexApplication.instance.getString(R.string.one_month_ago_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.months_ago_text), months);
                }
            } else {
                if (days == 1) {
                    message = AveDexApplication.instance.getString(R.string.one_day_ago_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.day_ago_text), days);
                }

            }
        }
        return message;
    }

    public static String showTimeAgeByLong(long timestamp) {
        long createdAt = timestamp;
        // 计算时间差
        Date now = new Date();
        // Same bands and calendar split as showTimeAgoByLong, but from a day on it picks the age_*
        // labels, which express the span as an age instead of an "ago" phrase.
        long diffInMillis = now.getTime() - createdAt;
        String message;
        if (diffInMillis < 60 * 1000) {
            long s = diffInMillis / 1000;
            if (s == 0) {
                message = AveDexApplication.instance.getString(R.string.just_ago_text);
            } else {
                message = String.format(AveDexApplication.instance.getString(R.string.second_ago_text), s);
            }
        } else if (diffInMillis >= 60 * 1000 && diffInMillis < 60 * 60 * 1000) {
            long min = diffInMillis / (60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.min_ago_text), min);
        } else if (diffInMillis >= 60 * 60 * 1000 && diffInMillis < 24 * 60 * 60 * 1000) {
            long hour = diffInMillis / (60 * 60 * 1000);
            message = String.format(AveDexApplication.instance.getString(R.string.hour_ago_text), hour);
        } else {
            // 使用Calendar处理日期和时间
            Calendar nowCalendar = Calendar.getInstance();
            Calendar createdCalendar = Calendar.getInstance();
            createdCalendar.setTimeInMillis(createdAt);
            // 计算时间差，得到的值依然是相对于各自日期的
            int[] diff = calculateDateDifference(createdCalendar, nowCalendar);
            int years = diff[0];
            int months = diff[1];
            int days = diff[2];
            if (years > 0) {
                if (years == 1) {
                    message = AveDexApplication.instance.getString(R.string.age_one_year_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.age_years_text), years);
                }

            } else if (months > 0) {
                if (months == 1) {
                    message = AveDexApplication.instance.getString(R.string.age_one_month_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.age_months_text), months);
                }
            } else {
                if (days == 1) {
                    message = AveDexApplication.instance.getString(R.string.age_one_day_text);
                } else {
                    message = String.format(AveDexApplication.instance.getString(R.string.age_day_text), days);
                }
            }
        }
        return message;
    }
}

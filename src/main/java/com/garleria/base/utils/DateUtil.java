/*
 * Static helpers that format and parse dates with SimpleDateFormat, read fields of the current
 * date, and turn second or millisecond counts into clock-style text. They also turn past
 * timestamps into relative Chinese labels. Most methods take a DatePattern, whose getValue
 * supplies the pattern, and format with Locale.CHINA. A few methods hard-code "yyyy-MM-dd
 * HH:mm:ss" with the default locale. Every call builds its own formatter, so no SimpleDateFormat
 * is shared between calls. getStrDate(long) feeds its formatted text to getStrDate(String), while
 * getGapMinutes and getGapSecond go through formatData, which treats its input as seconds.
 */
package com.garleria.base.utils;

import com.garleria.base.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期相关的工具类
 */

public class DateUtil {

    /**
     * 一分钟的秒数
     */
    private static final int MINUTE_SECOND = 60;
    /**
     * 一小时的秒数
     */
    private static final int HOUR_SECOND = 3600;

    /**
     * 一小时的毫秒数
     */
    public static final int HOUR_MS = 3600000;

    /**
     * The private constructor keeps the class from being instantiated; every member is used
     * statically.
     */
    private DateUtil() {

    }

    /**
     * 一、先介绍一下日期格式字符串中常用的字符
     * 年 y 月 M 日 d 小时 H 分钟 m 秒 s
     * 如yyyy-MM-dd HH:mm:ss表示 年月日 时分秒
     * 可根据需要自行截取合适的字符串长度，如yyyy-MM或yyyy-MM-dd
     * 注意字符都是区分大小写的
     * 二、在对日期进行格式化是，我们常会用到SimpleDateFormat类，下面介绍一下SimpleDateFormat的格式化用法：
     * eg:
     * //字符串到日期
     * SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
     * Date d = sdf.parse(datestring);
     * <p>
     * //日期到字符串
     * SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
     * String datestring = sdf.format(d); 这里的d为java.util.Date
     *
     * @return 现在的日期
     */
    public static String getNowDate(DatePattern pattern) {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 字符串转日期格式0
     **/
    public static Date stringToDate(String dateof, DatePattern pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
        Date date = null;
        try {
            // DateFormat.parse reads from the start of the text and may ignore trailing
            // characters. On failure it throws, and this method prints the stack trace and returns
            // null.
            date = sdf.parse(dateof);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String longTostring(long time, DatePattern pattern) {
        String strTime = null;
        // time is milliseconds since the epoch, interpreted in the default time zone.
        Date date = new Date(time);// 这里的“time”代表long类型的时间就是使用new Date().getTime();获取
        SimpleDateFormat sdf = new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
        strTime = sdf.format(date);
        return strTime;
    }

    /**
     * 日期转字符串0
     */
    public static String dateToString(Date date, DatePattern pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 返回日期是星期几
     */
    public static String getWeekOfDate(Date date) {
        // The array starts with Sunday so that it lines up with Calendar's DAY_OF_WEEK numbering
        // after subtracting 1.
        String[] weekDaysName = {Utils.getContext().getString(R.string.text_sunday), Utils.getContext().getString(R.string.text_monday), Utils.getContext().getString(R.string.text_tuesday), Utils.getContext().getString(R.string.text_wednesday), Utils.getContext().getString(R.string.text_thursday), Utils.getContext().getString(R.string.text_friday), Utils.getContext().getString(R.string.text_saturday)};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index is 0 to 6. The guard only
        // keeps the index from going negative.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weekDaysName[index];
    }

    /**
     * 返回日期是星期几的index
     */
    public static int getIndexWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        // This remaps the week to start on Monday: Sunday (1) becomes 7, Monday (2) becomes 1, and
        // Saturday (7) becomes 6.
        if (index == 1) {
            return 7;
        } else {
            return index - 1;
        }
    }

    /**
     * 将字符串转为日期
     */
    public static Date strToDate(String user_time) {

        Date d = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The ParsePosition overload returns null instead of throwing when the text does not
        // match. It uses the default locale.
        d = formatter.parse(user_time, new ParsePosition(0));
        return d;
    }

    /**
     * 将日期格式化为时:分
     **/
    public static String getTimem(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(date);
        return time;
    }

    /**
     * 获取此月
     */
    public static int getNowMonth() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获取日期几号
     */
    public static int getNowDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * 获取年份
     */
    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getNowTime() {
        Calendar calendar = Calendar.getInstance();
        // Only the minute is zero-padded. For example, 9:05 gives "9:05" and 14:30 gives "14:30".
        String min = String.valueOf(calendar.get(Calendar.MINUTE)).length() == 1 ? ("0" + calendar.get(Calendar.MINUTE)) : calendar.get(Calendar.MINUTE) + "";
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + min;
    }

    /**
     * 获取本月天数
     */
    public static int getNowDaysOfMonth() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        return daysOfMonth(year, month);
    }

    public static int daysOfMonth(int year, int month) {
        int days;
        // month is 1-based, and any value outside 1 to 12 yields -1.
        switch (month) {
            case 1:
                //1, 3, 5, 7, 8, 10, 12 为大月
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                //2月闰年有29天
                if (((year % 4) == 0) && ((year % 100) != 0) || (year % 400) == 0) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                //4, 6, 9, 11月为小月
                days = 30;
                break;
            default:
                days = -1;
        }
        return days;
    }

    /**
     * 根据秒数获取时:分:秒的格式
     *
     * @param time
     * @return
     */
    public static String getTimeStrBySecond(long time) {
        if (time <= 0) {
            return "0:00:00";
        }

        // Example: 3725 s gives second 5, minute 62 % 60 = 2 and hour 1, which formats as "
        // 1:02:05". %2d pads the hour with a space rather than a zero, and hours of 100 or more
        // widen the field.
        long second = time % MINUTE_SECOND;
        long minute = (time / MINUTE_SECOND) % 60;
        long hour = (time / HOUR_SECOND);
        return String.format("%2d:%02d:%02d", hour, minute, second);
    }

    public static String getTimeStrBySecond2(long time) {
        if (time <= 0) {
            return "00:00";
        }

        // Hours are dropped because the minute wraps at 60. For example, 3725 s gives "02:05".
        long second = time % MINUTE_SECOND;
        long minute = (time / MINUTE_SECOND) % 60;
        return String.format("%02d:%02d", minute, second);
    }

    public static String getTimeStrBySecond3(long time) {
        if (time <= 0) {
            return "0分0秒";
        }

        // Positive input is zero-padded, for example 65 s gives "01分05秒", but zero or negative
        // input returns the unpadded "0分0秒". Hours are dropped.
        long second = time % MINUTE_SECOND;
        long minute = (time / MINUTE_SECOND) % 60;
        return String.format("%02d分%02d秒", minute, second);
    }

    public static String getTimeContentBySecond(long time) {
        if (time <= 0) {
            return "";
        }

        // Seconds are truncated, so anything under 60 seconds shows minute 0. Each number comes
        // before its unit string.
        long minute = (time / MINUTE_SECOND) % 60;
        // Hours do not wrap. For example, 3725 s gives "1", the hour unit, "2" and the minute
        // unit, while 1800 s has hour 0 and gives "30" plus the minute unit.
        long hour = (time / HOUR_SECOND);
        if (hour == 0) {
            return minute + Utils.getContext().getString(R.string.unit_minute);
        } else {
            return hour + Utils.getContext().getString(R.string.unit_hour) + minute + Utils.getContext().getString(R.string.unit_minute);
        }
    }


    /**
     * 返回对应描述 如:刚刚、一分钟前、一天前、三天前
     */
    public static String getStrDate(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String strDate = formatter.format(new Date(longDate));
        // Going through text lets both overloads share one path. The milliseconds below one second
        // are lost in the round trip.
        return getStrDate(strDate);
    }


    /**
     * 将时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String getLongDate(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String strDate = formatter.format(new Date(longDate));
        return strDate;
    }

    /**
     * Labels a "yyyy-MM-dd HH:mm:ss" string relative to now. If the text does not parse, it prints
     * the stack trace and returns the empty string.
     */
    public static String getStrDate(String formatdate) {

        String time = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date thendate;
            thendate = formatter.parse(formatdate);
            //现在时间
            long currentTime = System.currentTimeMillis();
            //今天零点
            long zeroTime = (currentTime + (TimeZone.getDefault()).getRawOffset()) / (1000 * 60 * 60 * 24) * 1000 * 60 * 60 * 24 - (TimeZone.getDefault()).getRawOffset();

            // zeroTime is today's local midnight: shift by the zone's raw offset, floor to whole
            // days, then shift back. Raw offset excludes daylight saving. A negative difference
            // means the time is after midnight today. Times later than now also land here and
            // become "刚刚".
            if (zeroTime - thendate.getTime() < 0) {
                if (currentTime - thendate.getTime() < 60 * 1000) {
                    time = "刚刚";
                } else if (currentTime - thendate.getTime() >= 60 * 1000
                        && currentTime - thendate.getTime() < 60 * 60 * 1000) {
                    // The loop finds i equal to the whole minutes elapsed. For example, 150,000 ms
                    // matches i = 2 and gives "2分钟前".
                    for (int i = 1; i < 60; i++) {
                        if (currentTime - thendate.getTime() >= (i * 60 * 1000)
                                && currentTime - thendate.getTime() < (i + 1) * 60 * 1000) {
                            time += (i + "分钟前");
                            break;
                        }
                    }
                } else {
                    // Since the time is after today's midnight, the gap is under 24 hours, so i
                    // falls in 1 to 23. For example, 2.5 hours gives "2小时前".
                    for (int i = 1; i < 24; i++) {
                        if (currentTime - thendate.getTime() >= (i * 60 * 60 * 1000)
                                && currentTime - thendate.getTime() < (i + 1) * 60 * 60 * 1000) {
                            time += (i + "小时前");
                            break;
                        }
                    }
                }
            } else {
                // Each branch counts whole days before today's midnight. Within the 24 hours
                // before midnight gives "昨天", and the ranges continue one day at a time up to
                // "一周前" for 7 to 8 days. The largest bound, 8 days in ms, still fits in an int.
                if (zeroTime - thendate.getTime() > 0
                        && zeroTime - thendate.getTime() < 1000 * 60 * 60 * 24) {
                    time = "昨天";
                } else if (zeroTime - thendate.getTime() >= 1000 * 60 * 60 * 24
                        && zeroTime - thendate.getTime() < 1000 * 60 * 60 * 24 * 2) {
                    time = "前天";
                } else if (zeroTime - thendate.getTime() >= (1000 * 60 * 60 * 24 * 2)
                        && zeroTime - thendate.getTime() < (1000 * 60 * 60 * 24 * 3)) {
                    time = "两天前";
                } else if (zeroTime - thendate.getTime() >= (1000 * 60 * 60 * 24 * 3)
                        && zeroTime - thendate.getTime() < (1000 * 60 * 60 * 24 * 4)) {
                    time = "三天前";
                } else if (zeroTime - thendate.getTime() >= (1000 * 60 * 60 * 24 * 4)
                        && zeroTime - thendate.getTime() < (1000 * 60 * 60 * 24 * 5)) {
                    time = "四天前";
                } else if (zeroTime - thendate.getTime() >= (1000 * 60 * 60 * 24 * 5)
                        && zeroTime - thendate.getTime() < (1000 * 60 * 60 * 24 * 6)) {
                    time = "五天前";
                } else if (zeroTime - thendate.getTime() >= (1000 * 60 * 60 * 24 * 6)
                        && zeroTime - thendate.getTime() < (1000 * 60 * 60 * 24 * 7)) {
                    time = "六天前";
                } else if (zeroTime - thendate.getTime() >= (1000 * 60 * 60 * 24 * 7)
                        && zeroTime - thendate.getTime() < (1000 * 60 * 60 * 24 * 8)) {
                    time = "一周前";
                } else {
                    // Older dates show the input text up to its last colon, so a yyyy-MM-dd
                    // HH:mm:ss string loses its ":ss" part.
                    time = formatdate.substring(0, formatdate.lastIndexOf(":"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getDateStr(Date time, DatePattern pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
        return format.format(time);
    }


    public static long dateToStamp(String s, DatePattern pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern.getValue(), Locale.CHINA);
        long ts = 0;
        try {
            // A parse failure is caught silently and leaves ts at 0, so 0 is returned.
            Date date = sdf.parse(s);
            if (null != s) {
                ts = date.getTime();
            }
        } catch (ParseException e) {
        }
        return ts;
    }


    /**
     * 计算两个时间差，返回的是的时长
     *
     * @param totalMs
     * @return
     */
    public static String getDifferenceValue(long totalMs) {
        // Rounds to the nearest whole second first. For example, 59,500 ms becomes 60,000, which
        // gives "01:00". Minutes do not wrap into hours, so 3,725,000 ms gives "62:05".
        totalMs = Math.round(totalMs / 1000d) * 1000;
        String mm;
        String ss;
        long min = totalMs / 60000;
        long ms = totalMs % 60000;
        // ms is already a multiple of 1000 here, so this rounding is exact.
        long second = Math.round((float) ms / 1000);
        mm = min < 10 ? "0" + min + ":" : min + ":";
        ss = second < 10 ? mm + "0" + second : mm + second;
        return ss;
    }


    //计算相差分钟
    public static int getGapMinutes(long endTime, long startTime) {
        // Both inputs are in seconds, because formatData multiplies by 1000. A parse failure, such
        // as on the empty string formatData returns for 0, is swallowed and leaves any value not
        // yet set at 0.
        String startTimeStr = formatData("yyyy-MM-dd HH:mm:ss", startTime);
        String endsTimeStr = formatData("yyyy-MM-dd HH:mm:ss", endTime);
        long ms = 0;
        long me = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            ms = df.parse(startTimeStr).getTime();
            me = df.parse(endsTimeStr).getTime();
        } catch (Exception e) {
        }
        long nm = 1000 * 60;//一分钟的毫秒数
        long diff = me - ms;
        //计算差多少分钟
        int min = (int) (diff / nm);
        return min;
    }

    //计算相差秒数
    public static int getGapSecond(long endTime, long startTime) {
        String startTimeStr = formatData("yyyy-MM-dd HH:mm:ss", startTime);
        String endsTimeStr = formatData("yyyy-MM-dd HH:mm:ss", endTime);
        long ms = 0;
        long me = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            ms = df.parse(startTimeStr).getTime();
            me = df.parse(endsTimeStr).getTime();
        } catch (Exception e) {
        }
        long second = 1000;//1秒
        long diff = me - ms;
        //计算差多少秒
        return (int) (diff / second);
    }

    public static String formatData(String dataFormat, long timeStamp) {
        // Zero is treated as "no time" and yields the empty string rather than the epoch.
        if (timeStamp == 0) {
            return "";
        }
        // Converts seconds to milliseconds, then formats with the default locale and time zone.
        timeStamp = timeStamp * 1000;
        String result;
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp));
        return result;
    }


    /**
     * 判断是否是今天
     *
     * @param timesTamp 时间戳, 单位: 毫秒
     * @return true: 是今天; false: 不是今天
     */
    public static boolean isToday(Long timesTamp) {
        Calendar today = Calendar.getInstance();

        Calendar comparedTime = Calendar.getInstance();
        // timesTamp is unboxed here, so null throws NullPointerException.
        comparedTime.setTimeInMillis(timesTamp);

        // "Today" means the same year and day-of-year in the default time zone.
        if (comparedTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            int diff = today.get(Calendar.DAY_OF_YEAR) - comparedTime.get(Calendar.DAY_OF_YEAR);
            if (diff == 0) {
                return true;
            }
        }

        return false;

    }

    public static String getTimeForMill(long time) {
        StringBuilder format = new StringBuilder();
        // Example: 3,725,000 ms gives sec 3725 and hour 1, leaving sec 125. That gives min 2 and
        // sec 5, which formats as "01:02:05". Hours do not wrap at 24. The remainder steps are
        // skipped when the value is zero, because sec is already below the unit then.
        long sec = time / 1000;
        long hour = sec / 3600;
        if (hour != 0) {
            format.append(getTime(hour) + ":");
            sec %= 3600;
        } else {
            format.append("00:");
        }
        long min = sec / 60;
        if (min != 0) {
            format.append(getTime(min) + ":");
            sec %= 60;
        } else {
            format.append("00:");
        }
        format.append(getTime(sec));

        return format.toString();
    }

    private static String getTime(long m) {
        // Pads to two digits only; 10 and above are left as they are, so 100 hours stays "100".
        if (m >= 10)
            return String.valueOf(m);
        return "0" + m;
    }

    /**
     * Each constant overrides getValue to return a SimpleDateFormat pattern that the methods above
     * pass to the formatter.
     */
    public enum DatePattern {
        /**
         * 完整的时间 例：yyyy.MM.dd HH:mm:ss
         */
        ALL_TIME {
            @Override
            public String getValue() {
                return "yyyy.MM.dd HH:mm:ss";
            }
        },
        /**
         * 只有年和月
         */
        ONLY_MONTH {
            @Override
            public String getValue() {
                return "yyyy.MM";
            }
        },
        /**
         * 只有年月日
         */
        ONLY_DAY {
            @Override
            public String getValue() {
                return "yyyy.MM.dd";
            }
        },
        ONLY_DAY_ {
            @Override
            public String getValue() {
                return "yyyy-MM-dd";
            }
        },
        ONLY_DAY_2 {
            @Override
            public String getValue() {
                return "yyyy/MM/dd";
            }
        },
        ONLY_DAY_TIME {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH:mm:ss";
            }
        },
        /**
         * 只有年月日时
         */
        ONLY_HOUR {
            @Override
            public String getValue() {
                return "yyyy.MM.dd HH";
            }
        },
        /**
         * 只有年月日时分
         */
        ONLY_MINUTE {
            @Override
            public String getValue() {
                return "yyyy.MM.dd HH:mm";
            }
        },
        ONLY_MINUTE_ {
            @Override
            public String getValue() {
                return "yyyy-MM-dd HH:mm";
            }
        },

        ONLY_MONTH_DAY {
            @Override
            public String getValue() {
                return "MM月dd日";
            }
        },

        ONLY_MONTH_SEC {
            @Override
            public String getValue() {
                return "MM.dd HH:mm";
            }
        },

        ONLY_MONTH_SEC_CN {
            @Override
            public String getValue() {
                // This pattern is assembled from string resources on every call, so it needs
                // Utils.getContext() to be available.
                return "MM" + Utils.getContext().getString(R.string.unit_month) + "dd" + Utils.getContext().getString(R.string.unit_day) + " HH:mm";
            }
        },

        /**
         * 只有时分秒
         */
        ONLY_TIME {
            @Override
            public String getValue() {
                return "HH:mm:ss";
            }
        },
        ONLY_HOUR_MINUTE {
            @Override
            public String getValue() {
                return "HH:mm";
            }
        };

        public abstract String getValue();
    }
}

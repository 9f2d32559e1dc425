/*
 * Formats a count of seconds with Chinese day, hour and minute units, leaving out any that are
 * zero and always ending with seconds. A negative input returns an empty string.
 */
package com.zaldavo.auction.utils;

public class TimeUtils {

    public static String secondToString(int time) {
        if (time < 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int day = time / (60 * 60 * 24);
        if (day != 0) {
            sb.append(day);
            sb.append("天");
            time = time - day * 60 * 60 * 24;
        }
        int hour = time / (60 * 60);
        if (hour != 0) {
            sb.append(hour);
            sb.append("小时");
            time = time - hour * 60 * 60;
        }
        int min = time / (60);
        if (min != 0) {
            sb.append(min);
            sb.append("分");
            time = time - min * 60;

        }

        // time is never negative here, so seconds are always appended. For example, 3661 gives
        // "1小时1分1秒" and 60 gives "1分0秒".
        if (time >= 0) {
            sb.append(time);
            sb.append("秒");
        }
        return sb.toString();

    }
}

/*
 * Formats a millisecond offset from GMT as text such as "GMT+08:00", and applies that to the
 * device's default zone.
 */
package com.vallelia.library.utils;

import java.util.TimeZone;

public class TimeZoneUtil {

    public static String getGmtOffsetString() {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset excludes daylight saving, so the result stays at the standard offset in
        // summer.
        return formatGmtOffset(true, true, tz.getRawOffset());
    }

    public static String formatGmtOffset(boolean includeGmt, boolean includeMinuteSeparator, int offset) {
        // Division truncates leftover seconds; -12600000 ms is -210 minutes, printed as "-03:30".
        int offsetMinutes = offset / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }

        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendPadded(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendPadded(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros to count digits; values already that long are appended unchanged.
     */
    private static void appendPadded(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); ++i) {
            builder.append('0');
        }
        builder.append(string);
    }
}

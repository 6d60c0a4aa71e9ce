/*
 * Converts a degrees-and-minutes coordinate string ending in a direction letter into signed
 * decimal degrees.
 */
package com.vallelia.ble.gps;

/************************************************************
 *
 * GPS数据工具类
 *
 ************************************************************/
public class GpsDataUtils {

    public static double getCoordinate(String coordinate, String cardinal) {
        double defCoordinate = 0;
        // Exact zero strings return 0 before any parsing. A null coordinate throws here.
        if (coordinate.equalsIgnoreCase("0.0E") || coordinate.equalsIgnoreCase("0.0N")) {
            return defCoordinate;
        }
        int dotIndex = coordinate.indexOf(".");
        // The two digits before the dot are whole minutes. Everything before them is degrees.
        int start = dotIndex - 2;
        // With no dot, start is -3; with the dot at index 1 or 2, start is at most 0. All of these
        // return 0.
        if (start > 0) {
            // For "12030.50E", the dot is at index 5, so start is 3. That gives 120 + 30.50/60 =
            // 120.508333. A non-numeric part throws NumberFormatException.
            defCoordinate = Integer.parseInt(coordinate.substring(0, start)) + Double.parseDouble(coordinate.substring(start, coordinate.length() - 1)) / 60;
            // The result is negated when the last letter differs from cardinal, ignoring case.
            if (!coordinate.substring(coordinate.length() - 1).equalsIgnoreCase(cardinal)) {
                defCoordinate = -defCoordinate;
            }
        }
        return defCoordinate;
    }

}

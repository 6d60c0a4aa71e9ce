package com.solmeza.multi.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ArrayUtils {

    public static boolean contains(int values[], int element) {

        boolean result = false;

        for (int tmp : values) {
            if (tmp == element) {
                result = true;
                break;
            }

        }

        return result;
    }

    public static boolean contains(byte values[], byte element) {

        boolean result = false;

        for (byte tmp : values) {
            if (tmp == element) {
                result = true;
                break;
            }

        }

        return result;
    }

    public static boolean containsForNum(CopyOnWriteArrayList<String> values) {
        boolean result = false;
        for (String s : values) {
            if (s.contains("Rego")) {
                result = true;
                break;
            }
        }
        return result;
    }

}

/*
 * Guards arguments by throwing IllegalArgumentException when the given object is null.
 */
package com.vallelia.library.utils;

public class DataVaildUtil {


    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("参数不能为null");
        }
    }
}

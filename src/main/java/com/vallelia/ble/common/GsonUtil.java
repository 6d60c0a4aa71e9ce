package com.vallelia.ble.common;

/**
 * json转换, 由 com.vallelia.library.utils.GsonUtil 完成
 */
public class GsonUtil {

    public static String toJson(Object object) {
        return com.vallelia.library.utils.GsonUtil.toJson2(object);
    }

    public static <T> T analysisJsonToObject(String json, Class<T> cls) {
        try {
            return com.vallelia.library.utils.GsonUtil.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}

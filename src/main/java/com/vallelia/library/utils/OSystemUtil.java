/*
 * Classifies the device ROM as an integer code by reading properties from build.prop in the system
 * root directory and, for one case, the build display id.
 */
package com.vallelia.library.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class OSystemUtil {
    public static int getRomType() {
        int romType = 0; // 0 其他  1 华为  2 小米  3 魅族  4 乐视
        try {
            Properties prop = new Properties();
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            // Checks run in order and the first match wins, using the codes in the comment above;
            // an unreadable build.prop leaves 0.
            if (prop.getProperty("ro.miui.ui.version.code", null) != null || prop.getProperty("ro.miui.ui.version.name", null) != null || prop.getProperty("ro.miui.internal.storage", null) != null) {
                romType = 2;
            } else if (prop.getProperty("ro.build.hw_emui_api_level", null) != null || prop.getProperty("ro.build.version.emui", null) != null || prop.getProperty("ro.confg.hw_systemversion", null) != null) {
                romType = 1;
            } else if (getDisplayVersion().toLowerCase().contains("flyme")) {
                romType = 3;
            } else if (prop.getProperty("ro.product.letv_name",null) != null || prop.getProperty("ro.letv.release.version",null) != null || prop.getProperty("ro.product.letv_model",null) != null)  {
                romType = 4;
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return romType;
    }

    public static String getDisplayVersion()
    {
        return getSystemProperty("ro.build.display.id", "");
    }

    private static String getSystemProperty(String name, String defValue)
    {
        try
        {
            // Reaches android.os.SystemProperties.get by reflection; any failure, such as the
            // class or method being absent, returns defValue.
            Class clz = Class.forName("android.os.SystemProperties");
            Method mtd = clz.getMethod("get", String.class, String.class);
            return (String) mtd.invoke(clz, name, defValue);
        }
        catch (Exception e) {}
        return defValue;
    }
}

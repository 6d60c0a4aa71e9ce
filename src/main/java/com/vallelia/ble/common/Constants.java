package com.vallelia.ble.common;

import java.io.File;

/**
 * SDK常量
 */
public class Constants {

    private static final String ROOT_DIR_NAME = "veryfitsdk";

    /**
     * SDK文件(日志、固件日志)的根目录, 以/结尾
     */
    public static String getRootPath() {
        File dir = null;
        if (CommonUtils.getAppContext() != null) {
            dir = CommonUtils.getAppContext().getExternalFilesDir(null);
            if (dir == null) {
                dir = CommonUtils.getAppContext().getFilesDir();
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        return dir.getAbsolutePath() + File.separator + ROOT_DIR_NAME + File.separator;
    }
}

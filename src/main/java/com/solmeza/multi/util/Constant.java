package com.solmeza.multi.util;

import android.os.Environment;

/*
 *保存一些常量信息
 */
public class Constant {
    public static final String APP_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/solmeza2.2";
    //log路径
    public static final String LOG_PATH = APP_ROOT_PATH + "/log";
}

package com.garmevio.odmframework.device.networkdevice;

/**
 * 服务器地址: the app's server and its H5 pages. Set by the app's setting "velrerel.server" (a system property;
 * default the local server on this machine, http://127.0.0.1:9999/).
 */
public class AngleFitHttpConstant {

    public static String API = System.getProperty("velrerel.server", "http://127.0.0.1:9999/");

    /** H5 页面 (articles, activity, report...): ATICAL_URL_BASE + "prd/velrerel/<page>.html" */
    public static String ATICAL_URL_BASE = API;

    /** 和风天气 HeWeather v5 */
    public static String WEATHER_URL = API + "v5/weather";
}

package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 天气信息
 */
public class WeatherInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public int temp;
    public int max_temp;
    public int min_temp;
    public int humidity;
    public int uv_intensity;
    public int aqi;
    public WeatherFutureInfo[] future;

    public static class WeatherFutureInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public int type;
        public int max_temp;
        public int min_temp;

        @Override
        public String toString() {
            return "WeatherFutureInfo{type=" + type + ", max_temp=" + max_temp + ", min_temp=" + min_temp + "}";
        }
    }

    @Override
    public String toString() {
        return "WeatherInfo{" + "type=" + type + ", " + "temp=" + temp + ", " + "max_temp=" + max_temp + ", " + "min_temp=" + min_temp + ", " + "humidity=" + humidity + ", " + "uv_intensity=" + uv_intensity + ", " + "aqi=" + aqi + ", " + "future=" + java.util.Arrays.toString(future) + "}";
    }
}

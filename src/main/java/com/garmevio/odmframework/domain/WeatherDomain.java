package com.garmevio.odmframework.domain;

import java.util.List;

/**
 * 和风天气 v5 接口（weather?city=经度,纬度）返回的json
 */
public class WeatherDomain {

    public List<HeWeather5> HeWeather5;

    public static class HeWeather5 {
        public String status;
        public Now now;
        public Aqi aqi;
        public List<FuturWeather> daily_forecast;
    }

    public static class Now {
        /** 温度 */
        public String tmp;
        /** 湿度 */
        public String hum;
    }

    public static class Aqi {
        public City city;
    }

    public static class City {
        public String pm25;

        public String getPm25() {
            return pm25;
        }
    }

    public static class FuturWeather {
        public Cond cond;
        public Tmp tmp;
    }

    public static class Cond {
        /** 夜间天气代码 */
        public String code_n;
    }

    public static class Tmp {
        public String max;
        public String min;
    }
}

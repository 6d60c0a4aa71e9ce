/*
 * Fetches current weather and a short forecast over HTTP for a stored location, turns the JSON
 * reply into a WeatherInfo, and either returns it or pushes it to a BLE device. getWeather hands
 * the parsed result to a caller's callback. sendWeather checks the device weather switch, then
 * goes through realSendWeather and the shared getWeatherCallBack, which writes to the device.
 * getWeatherIndex is shared across that chain and counts failed attempts to limit retries. parse
 * reads the first entry of the reply, mapping each numeric condition code to a text label and then
 * to a device type constant.
 */
package com.garmevio.odmframework.presenter;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bledevice.BaseNewADDevice;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.WeatherDomain;
import com.google.gson.Gson;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.config.Constants;

import java.util.List;

public class WeatherPresenterCard extends LywPresenterCard {


    /**
     * 要发送天气的设备
     */
    private BaseNewADDevice baseADDevice = new BaseNewADDevice();


    /**
     * 是否需要发送天气
     */
    public  boolean getWeatherState(){
        // Only the value 1 counts as on; any other stored value leaves weather sending off.
        return VelreRelDao.getInstance().getDeviceConfig().getWeatherOnOff() == 1;
    }


    /**
     * 发送天气
     */
    public void sendWeather() {
        if(getWeatherState()) {
            // The counter is reset before each new send so an earlier run's failures do not use up
            // this run's retries.
            getWeatherIndex = 0;
            realSendWeather();
        }
    }


    /**
     * 得到发送天气的次数
     */
    private int getWeatherIndex;


    /**
     * 获取天气数据
     */
    public void getWeather(final BaseCallback<WeatherInfo> callback){
        // An empty string is the default when no location has been saved; the request is still
        // sent with an empty city value.
        String point = (String) SPUtils.get("LOCATION_POINT_KEY","");
        DebugLog.d(" debug_log  point************* " +point);
        String params = "&city=";
        String url = AngleFitHttpConstant.WEATHER_URL + "?key=YOUR_HEWEATHER_KEY"+params + point;
        // The reply is delivered as a raw string and parsed here with Gson rather than by the SDK.
        AngleFitSdk.getInstance().getRequestMethodNoParse(url, new AngleFitCallback<String>() {
            @Override
            public void success(String var) {
                try {
                    Gson parse = new Gson();
                    WeatherDomain domain = parse.fromJson(var, WeatherDomain.class);
                    WeatherInfo info = parse(domain);
                    // A null info, for example from a non-ok status or an empty list, falls
                    // through to the generic error below, just as a parse exception does.
                    if (info != null && callback != null){
                        callback.success(info);
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (callback != null){
                    callback.error(new AGException(-1,"发送错误了..."));
                }

            }

            @Override
            public void error(AGException exception) {
                // Network errors are passed on unchanged; unlike the device path there is no retry
                // here.
                if (callback != null){
                    callback.error(exception);
                }
            }
        });
    }




    /**
     * 获取天气后发送到设备，请求或解析失败时最多尝试三次
     */
    private AngleFitCallback getWeatherCallBack = new AngleFitCallback<String>() {
        // On success with a usable WeatherInfo the data goes to the device and the result is
        // reported through the shared device callback field.
        @Override
        public void success(String var) {
            try {
                Gson parse = new Gson();
                WeatherDomain domain = parse.fromJson(var, WeatherDomain.class);
                DebugLog.d(domain.toString());
                WeatherInfo info = parse(domain);
                if (info != null) {
                    baseADDevice.setWeather(info,callback);
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
                // Retries happen only when parsing throws or the request fails; a reply that
                // parses to a null info ends the chain without retry.
                getWeatherIndex ++;
                if (getWeatherIndex < 3){
                    realSendWeather();
                }
            }

        }

        @Override
        public void error(AGException exception) {
            exception.printStackTrace();
            // Trace: the first failure sets the count to 1 and retries, the second sets 2 and
            // retries, the third sets 3 and stops, so at most three requests are made per
            // sendWeather call.
            getWeatherIndex ++;
            if (getWeatherIndex < 3){
                realSendWeather();
            }
        }
    };


    private void realSendWeather() {
        String point = (String) SPUtils.get("LOCATION_POINT_KEY","");
        String params = "&city=";
        String url = AngleFitHttpConstant.WEATHER_URL + "?key=YOUR_HEWEATHER_KEY"+params + point;

        // Every attempt, first or retry, reuses the same callback object, which is how the counter
        // carries across attempts.
        AngleFitSdk.getInstance().getRequestMethodNoParse(url, getWeatherCallBack);


    }


    /**
     * 发送天气到设备的结果回调
     */
    private BaseCallback callback = new BaseCallback() {
        @Override
        public void success(Object var) {
            DebugLog.d("发送天气数据成功");
        }

        @Override
        public void error(AGException exception) {
            exception.printStackTrace();
            DebugLog.d("发送天气数据失败");
        }
    };

    /**
     * Returns null for a null domain, a null or empty list, or a status other than "ok"; otherwise
     * fills current values and up to two future days.
     */
    public WeatherInfo parse(WeatherDomain domain) {
        WeatherInfo info = new WeatherInfo();
        if (domain == null) return null;
        List<WeatherDomain.HeWeather5> hw = domain.HeWeather5;
        if (hw == null) return null;
        if (hw.isEmpty()) return null;
        WeatherDomain.HeWeather5 weather = hw.get(0);
        if (!"ok".equals(weather.status)) {
            DebugLog.d("获取天气数据失败:" +weather.toString());
            return null;
        }
        // Holds forecast days two and three; slots with no matching forecast entry stay null.
        WeatherInfo.WeatherFutureInfo array[] = new WeatherInfo.WeatherFutureInfo[3];

        // These parses throw on non-numeric text or a missing section; that exception reaches the
        // callers' catch blocks.
        info.temp = Integer.parseInt(weather.now.tmp);
        info.humidity = Integer.parseInt(weather.now.hum);
        // The air quality figure is taken from the city PM2.5 value, so a missing air quality
        // section also throws here.
        info.aqi = Integer.valueOf(weather.aqi.city.getPm25());
        DebugLog.d(" debug_log   PM2.5 :" + info.aqi);
        info.future = array;
        List<WeatherDomain.FuturWeather> forecast = weather.daily_forecast;
        // With no forecast the result still carries current temperature, humidity and air quality,
        // but type and the daily max and min stay unset.
        if (forecast == null || forecast.isEmpty()) return info;
        int size = forecast.size();
        // Only the first three forecast days are read; extra entries are ignored.
        for (int i = 0; i < size && i < 3; ++i) {
            WeatherDomain.FuturWeather forecastItem = forecast.get(i);
            // The first forecast day fills the top-level type and today's max and min temperatures
            // instead of a future slot.
            if (i == 0) {
                info.type = weatherType(codeToweather(Integer.parseInt(forecastItem.cond.code_n)));
                info.max_temp = Integer.parseInt(forecastItem.tmp.max);
                info.min_temp = Integer.parseInt(forecastItem.tmp.min);
            } else {
                WeatherInfo.WeatherFutureInfo futureItem = new WeatherInfo.WeatherFutureInfo();
                futureItem.type = weatherType(codeToweather(Integer.parseInt(forecastItem.cond.code_n)));
                futureItem.max_temp = Integer.parseInt(forecastItem.tmp.max);
                futureItem.min_temp = Integer.parseInt(forecastItem.tmp.min);
                // Index shifts by one because day zero is not stored in the array: i equal to 1
                // goes to slot 0 and i equal to 2 to slot 1.
                array[i - 1] = futureItem;
            }
        }
        return info;
    }

    /**
     * Maps numeric condition codes to label strings by range, for example 102 falls in 101 to 103
     * and gives "多云"; codes outside every range give "未知".
     */
    private static String codeToweather(int code) {
        if (code == 100)
            return "晴";
        if (code > 100 && code <= 103)
            return "多云";
        if (code == 104)
            return "阴";
        if (code >= 200 && code <= 204)
            return "清风";
        if (code >= 205 && code <= 207)
            return "大风";
        if (code >= 208 && code <= 213)
            return "台风";

        if (code >= 300 && code <= 304)
            return "阵雨";
        if (code >= 305 && code <= 309)
            return "雨";
        if (code >= 310 && code <= 312)
            return "暴雨";

        if (code >= 400 && code <= 403)
            return "雪";
        if (code >= 404 && code <= 407)
            return "雨夹雪";

        if (code >= 507 && code <= 508)
            return "沙尘暴";
        if (code >= 500 && code <= 504)
            return "雾霾";
        if (code == 900)
            return "热";
        if (code == 901)
            return "冷";
        // Codes between the listed ranges, such as 105 or 505, also land here.
        return "未知";
    }

    private int weatherType(String weather) {
        DebugLog.d("weather:" + weather);
        // Starts as unknown so any label not matched below, including "未知", keeps that value.
        int type = Constants.WEATHER_TYPE_UNKNOWN;
        if (weather.equals("晴")) {
            type = Constants.WEATHER_TYPE_CLEAR;
        } else if (weather.equals("多云")) {
            type = Constants.WEATHER_TYPE_CLOUDY;
        } else if (weather.equals("阴")) {
            type = Constants.WEATHER_TYPE_OVERCASTSKY;
        } else if (weather.equals("雨")) {
            type = Constants.WEATHER_TYPE_RAIN;
        } else if (weather.equals("暴雨")) {
            type = Constants.WEATHER_TYPE_RAINSTORM;
        } else if (weather.equals("雷阵雨")) {
            type = Constants.WEATHER_TYPE_SHOWER;
        } else if (weather.equals("雪")) {
            type = Constants.WEATHER_TYPE_SNOW;
        } else if (weather.equals("雨夹雪")) {
            type = Constants.WEATHER_TYPE_SLEET;
        } else if (weather.equals("台风")) {
            type = Constants.WEATHER_TYPE_TYPHOON;
        } else if (weather.equals("沙尘暴")) {
            type = Constants.WEATHER_TYPE_SANDSTORMS;
        } else if (weather.equals("清风")) {
            type = Constants.WEATHER_TYPE_BREEZE;
        } else if (weather.equals("大风")) {
            type = Constants.WEATHER_TYPE_GALE;
        } else if (weather.equals("雾霾")) {
            type = Constants.WEATHER_TYPE_HAZE;
        } else if (weather.equals("冷")) {
            type = Constants.WEATHER_TYPE_COLD;
        } else if (weather.equals("热")) {
            type = Constants.WEATHER_TYPE_HOT;
        } else if (weather.equals("阵雨")) {
            type = Constants.WEATHER_TYPE_ZHENYU;
        } else if (weather.equals("多云转晴")) {
            type = Constants.WEATHER_TYPE_YUN;
        }
        DebugLog.d("weatherType:" + type);
        return type;
    }

}

/*
 * Converts raw numbers into display strings and rounded floats: meters to kilometers, seconds or
 * minutes to clock text, decimal pace to minutes and seconds, and m/s to km/h. Fixed decimals come
 * from DecimalFormat patterns, and roundToDigits and formatToDigits are the shared helpers behind
 * the kilometer methods.
 */
package cn.velrerel.ido.util;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;

import com.vallelia.library.utils.NumUtil;

import java.text.DecimalFormat;

/**
 * 该类是对各种 数据转换的类
 */
public class ChangeDataUtil {




    /**
     * For example, 125 gives "02:05"; minutes have no upper limit, so 6000 seconds gives "100:00".
     */
    public static String formatMinutesSeconds(int secondsTotal ) {
        int minutes=secondsTotal/60;
        int seconds=secondsTotal%60;
        String minutesStr=(minutes>=10?minutes+"":"0"+minutes)+":";
        String secondsStr=seconds>=10?seconds+"":"0"+seconds;
        return minutesStr+secondsStr;
    }

    /**
     * Rounds through roundToDigits, so 1234 with 1 gives "1.2"; a bits value other than 1 or 2
     * keeps the full float, for example "1.234".
     */
    public static String formatKilometersDigits(int meterTotal,int bits) {
        return roundToDigits(meterTotal * 1.0F / 1000.0F, bits)+"";
    }
    public static String formatKilometers(int meterTotal) {

        return formatToDigits(meterTotal * 1.0F / 1000.0F,2);//格式

    }

    /**
     * 四舍五入然后保留到两位小数
     */
    public static  float roundKilometers(float i) {
        // Takes meters, not kilometers: 1234.0 gives 1.23.
        return roundToDigits(1.0F * i / 1000.0F,2);
    }
    public static  float toKilometers(int i) {
        return roundToDigits(1.0F * i / 1000.0F,2);
    }

    /**
     *
     * @param minutes 分钟
     * @param seconds 秒
     *  例：1分1秒
     */
    public static String formatMinutesAndSeconds(int minutes,int seconds){
        // The unit labels come from string resources read through the application singleton's
        // context.
        return    minutes+VelreRel.getInstance().getApplicationContext().getString(R.string.min_code)+seconds+VelreRel.getInstance().getApplicationContext().getString(R.string.sec_code);
    }

    /**
     * @param pace 分钟数 例：6.75实际上是6分45秒，也就是"6'45""
     */
    public static String formatPace(float pace) {
        // Splits the decimal text of the float, so 6.5 gives "6" and "5", then 0.5 times 60 is 30
        // and the result is 6'30"; seconds are not zero-padded.
        String[] arr=String.valueOf(pace).split("\\.");
        int minutes=(int)pace;
        int seconds=0;
        if (arr.length>=2){
            seconds=(int)(NumUtil.parseFloat("0."+arr[1])*60.0F);
        }

     return    minutes+"'"+seconds+"\"";
    }

    public static String formatPaceString(String s) {
        return formatSpeedKmh(NumUtil.parseFloat(s));
    }

    /**
     * 将速度m/s转换成km/h
     */
    public static String formatSpeedKmh(float l){
        // Dividing by 1000 and then by about 1/3600 multiplies by 3.6, so 5 m/s gives "18.00".
        return new DecimalFormat("0.00").format(l / 1000.0F / 0.00027777778F);
    }

    /**
     * 分钟变时分秒
     * @param minute
     */
    public static String  formatDurationMinutes(float minute) {
        StringBuffer sb = new StringBuffer();
        // Below 60 the minutes are truncated and not padded, so 45.7 gives "00:45:00"; 75 gives 1
        // hour and 15 minutes, "01:15:00".
        if (minute < 60) {
            sb.append("00:");
            sb.append(String.valueOf((int)minute));
            sb.append(":00");
        } else {
            int mm= (int)(minute / 60.0F);
            int ss= (int)(minute % 60.0F);
            String min = mm<10 ? "0"+mm : mm+"";
            sb.append(min+":");
            String second = ss<10?"0":"";
            sb.append(second+String.valueOf(ss));
            sb.append(":00");
        }
        return sb.toString();
    }
    /**
     * 秒变时分秒
     * @param second
     */
    public static String  formatHourMinuteSecond(long second) {
        StringBuffer sb = new StringBuffer();


        // For example, 3725 gives 1 hour with 125 seconds left, then 2 minutes and 5 seconds,
        // "01:02:05".
        int h=(int ) (second/3600);
        int s=(int) (second%3600);

        if(h>0 && h<10){
            sb.append("0"+h+":");
        }else if(h>=10){
            sb.append(h+":");
        }else{
            sb.append("00:");
        }

        if (s==0){
            sb.append("00:00");
        }else{
            int m = (int)(s/60);
            s = (int)(s%60);

            if(m>0 && m<10){
                sb.append("0"+m+":");
            }else if(m>=10){
                sb.append(m+":");
            }else{
                sb.append("00:");
            }

            if(s==0){

                sb.append("00");
            }else{

                if(s>0&&s<10){
                    sb.append("0"+s);
                }else{
                    sb.append(s);
                }
            }

        }
        return sb.toString();
    }


    /**
     * 进行四舍五入
     * @param num
     * @param digits 保留几位小数
     */
    public static float roundToDigits(float num,int digits){
        // DecimalFormat rounds half-even by default, and a digits value other than 1 or 2 returns
        // num unchanged.
        float roundToOneDecimal=num;
        if (digits==1){
            roundToOneDecimal=  NumUtil.parseFloat(new DecimalFormat("0.0").format(num));
        }
        else if (digits==2){
            roundToOneDecimal=  NumUtil.parseFloat(new DecimalFormat("0.00").format(num));
        }
      return roundToOneDecimal;
    }
    public static String formatToDigits(float num,int digits){

        return digits==1 ? new DecimalFormat("0.0").format(num) :( digits==2 ? new DecimalFormat("0.00").format(num)  : num+"");
    }

    /**
     * @param number
     * @param unit 1 保留一位小数，2 保留两位小数
     */
    public static String convertUnitString(String number, int unit) {
        // A unit other than 1 or 2 returns number exactly as given.
        String result=number;
        if (unit==1){
            result=String.valueOf(NumUtil.roundToOneDecimal(NumUtil.parseFloat(number)));
        }else if (unit==2){
            result=String.valueOf(NumUtil.roundToTwoDecimals(NumUtil.parseFloat(number)));
        }
        return result;
    }
}

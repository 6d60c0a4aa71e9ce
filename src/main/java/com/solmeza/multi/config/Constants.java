/*
 * Collects the integer codes the app uses for settings, sleep and message types, and sport and
 * weather categories. getMonth returns a Calendar set to the first day of a month offset from now.
 * Many groups are plain public static ints rather than finals, so any code can change them at run
 * time and every reader sees the change.
 */
package com.solmeza.multi.config;

import java.util.Calendar;

public class Constants {
    /**
     * Off and on use different values, each fitting in one unsigned byte; compare against these
     * names rather than the raw numbers.
     */
    public static final int SLEEP_MONITOER_OFF = 0x55;
    public static final int SLEEP_MONITOER_ON = 0xAA;
    /**
     * Valid is 0 and invalid is 1, so a zero flag means valid.
     */
    public static int SPORT_FLAG_VALID = 0x00;
    public static int SPORT_FLAG_INVALID = 0x01;
    public static final int USER_ID = 1; // 鉴权
    public static final int LANGUAGE_ZH = 1; // cn
    public static final int LANGUAGE_EN = 2; // US
    public static final int MALE = 0; // 男
    public static final int FEMALE = 1; // 女
    /**
     * The number opening each trailing comment from here to UNIT_STRIDE_CMXX counts 1 to 8 and is
     * not the constant's value; BRITISH is 2 though its comment begins with 1.
     */
    public static final int BRITISH = 2; // 1 路程单位英制
    public static final int METRIC = 1; // 2 路程单位公制
    public static int TEMP_C = 1; // 3 体温单位摄氏度
    public static int TEMP_F = 2; // 4 体温单位华氏度
    public static final int TIME_MODE_24 = 1; // 5 24小时制
    public static final int TIME_MODE_12 = 2; // 6 12小时制(AM PM)
    public static final int UNIT_STRIDE_CM = 1; // 7 步幅单位cm
    public static final int UNIT_STRIDE_CMXX = 2; // 8 步幅单位,值*10 cm
    public static final int DB_VERSION = 1;
     /**
      * The four lose modes rise from 0 for none to 3 for far, in the same order as the names NO,
      * NEAR, MID, FAR.
      */
     public static final int LOSE_MODE_NO_ANTI = 0x00;
    public static final int LOSE_MODE_NEAR_ANTI = 0x01;
    public static final int LOSE_MODE_MID_ANTI = 0x02;
    public static final int LOSE_MODE_FAR_ANTI = 0x03;
  //用户状态
    public static final int SLEEP_AWAKE = 0x01;
    /**
     * Sleep states start at 1, so 0 matches none of these three values.
     */
    public static final int SLEEP_LIGHR = 0x02;
    public static final int SLEEP_DEEP = 0x03;


    /**
     * Message codes run from 0x01 to 0x0d, then continue from 0x10 to 0x16 under the MES_ prefix,
     * leaving 0x0e and 0x0f without a constant here.
     */
    public static final int MSG_TYPE_MSG = 0x01;// sms;
    public static final int MSG_TYPE_EMAIL = 0x02;// email;
    public static final int MSG_TYPE_WX = 0x03;// weixin;
    public static final int MSG_TYPE_QQ = 0x04;// Qq;
    public static final int MSG_TYPE_WEIBO = 0x05;// weibo;
    public static final int MSG_TYPE_FACEBOOK = 0x06;// facebook;
    public static final int MSG_TYPE_TWITTER = 0x07;// Twitter;
    public static final int MSG_TYPE_WHATSAPP = 0x08;// whatsApp;
    public static final int MSG_TYPE_MESSENGER = 0x09;// MESSENGER;
    public static final int MSG_TYPE_INSTAGRAM = 0x0a;// instagram;
    public static final int MSG_TYPE_LINKEDIN = 0x0b;// LinkedIn;
    public static final int MSG_TYPE_CALENDAR = 0x0c;// Calendar;
    public static final int MSG_TYPE_SKEY = 0x0d;// skey;
    public static final int MES_TYPE_VK = 0x10;// vk;
    public static final int MES_TYPE_LINE = 0x11;// line;
    public static final int MES_TYPE_VIBER = 0x12;
    public static final int MES_TYPE_KAKAO_TALK = 0x13;
    public static final int MES_TYPE_GMAIL = 0x14;
    public static final int MES_TYPE_OUTLOOK = 0x15;
    public static final int MES_TYPE_SNAPCHAT = 0x16;

       /*
    运动数据类型

                         0空类型
                         1步行（默认走路）
                         2跑步
                         3骑车
                         4户外运动
                         5泳池游泳
                         6登山
                         7羽毛球
                         8其他
                         9健身
                         10动感单车
                         11椭圆机
                         12跑步机
                         0x0d仰卧起坐
                         0x0e俯卧撑
                         0x0f哑铃(健身房)
                         0x10举重(健身房)
                         0x11有氧操
                         0x12瑜伽
                         0x13跳绳
                         0x14乒乓球
                         0x15篮球
                         0x16足球
                         0x17排球
                         0x18网球
                         0x19高尔夫
                         0x1a棒球
                         0x1b滑雪
                         0x1c滑轮
                         0x1d踢踏舞

*/
    public static int SPORT_TYPE_NULL = 0;
    /**
     * Sport codes run without gaps from 0 to 29, one for each entry in the list above.
     */
    public static int SPORT_TYPE_WALK = 1;
    public static int SPORT_TYPE_RUN = 2;
    public static int SPORT_TYPE_CYCLING = 3;
    public static int SPORT_TYPE_ONFOOT = 4;
    public static int SPORT_TYPE_SWIM = 5;
    public static int SPORT_TYPE_CLIMB = 6;
    public static int SPORT_TYPE_BADMINTON = 7;
    public static int SPORT_TYPE_OTHER = 8;
    public static int SPORT_TYPE_FITNESS = 9;
    public static int SPORT_TYPE_DYNAMIC = 10;
    public static int SPORT_TYPE_ELLIPOSID = 11;
    public static int SPORT_TYPE_TREADMILL = 12;

    /**
     * From here the block comment gives its values in hex, so SIT_UP at 13 is the 0x0d entry and
     * DANCING at 29 is 0x1d.
     */
    public static int SPORT_TYPE_SIT_UP = 13;
    public static int SPORT_TYPE_PUSHUP = 14;
    public static int SPORT_TYPE_DUMBBELLS = 15;
    public static int SPORT_TYPE_LIFTING = 16;
    public static int SPORT_TYPE_AEROBICS = 17;
    public static int SPORT_TYPE_YOGA = 18;
    public static int SPORT_TYPE_ROPE = 19;

    public static int SPORT_TYPE_PINGPONG = 20;
    public static int SPORT_TYPE_BASKETBALL = 21;
    public static int SPORT_TYPE_SOCKER = 22;

    public static int SPORT_TYPE_VOLLEYBALL = 23;
    public static int SPORT_TYPE_TENNISBALL = 24;
    public static int SPORT_TYPE_GOLF = 25;
    public static int SPORT_TYPE_BASEBALL = 26;
    public static int SPORT_TYPE_SKI =27;
    public static int SPORT_TYPE_ROLLER = 28;
    public static int SPORT_TYPE_DANCING= 29;



/*    天气类型

                        0 空类型
                        1 晴
                        2 多云
                        3 阴
                        4 雨
                        5 暴雨
                        6 阵雨
                        7 雪

                        8 雨夹雪

                        9 台风
                        10 尘暴
                        11 晴夜

                        12 多云夜
                        13 炎热
                        14 寒冷
                        15 微风
                        16 大风
                        17 霾
                        18 振雨
                        19 云

    FF 无效数据
*/


    public static int WEATHER_TYPE_UNKNOWN =0; //未知天气
    /**
     * Weather codes run from 0 to 19 in the order of the list above; that list's FF for invalid
     * data has no constant here.
     */
    public static int WEATHER_TYPE_CLEAR =1;//晴天
    public static int WEATHER_TYPE_CLOUDY =2;//多云
    public static int WEATHER_TYPE_OVERCASTSKY =3;//阴天
    public static int WEATHER_TYPE_RAIN =4;//雨天，小雨
    public static int WEATHER_TYPE_RAINSTORM =5;//暴雨
    public static int WEATHER_TYPE_SHOWER =6;//阵雨
    public static int WEATHER_TYPE_SNOW =7;//雪天
    public static int WEATHER_TYPE_SLEET =8;//雨夹雪
    public static int WEATHER_TYPE_TYPHOON =9;//台风
    public static int WEATHER_TYPE_SANDSTORMS=10;//沙尘暴
    public static int WEATHER_TYPE_CLEAR_NIGHT =11;//夜晚晴天
    public static int WEATHER_TYPE_CLOUDY_NIGHT =12;//多云的夜晚
    public static int WEATHER_TYPE_HOT =13;//天气炎热
    public static int WEATHER_TYPE_COLD=14;//天气寒冷
    public static int WEATHER_TYPE_BREEZE=15;//微风
    public static int WEATHER_TYPE_GALE=16;//大风天气
    public static int WEATHER_TYPE_HAZE=17;//雾霾
    /**
     * ZHENYU at 18 and YUN at 19 are separate codes from SHOWER at 6 and CLOUDY at 2, even though
     * their trailing comments repeat those meanings.
     */
    public static int WEATHER_TYPE_ZHENYU=18;//阵雨
    public static int WEATHER_TYPE_YUN=19;// 多云

    /**
     * Adds before to the current month, with a negative value going back, then sets the day to 1;
     * the hour, minute, second and millisecond stay those of the moment of the call.
     */
    public static Calendar getMonth(int before) {
        Calendar cd = Calendar.getInstance();
        cd.add(Calendar.MONTH, before);
        // Because the day is set after the add, starting on day 31 with before = 1 first clamps to
        // the last day of the next month, then still lands on day 1 of that month.
        cd.set(Calendar.DATE, 1);
        return cd;
    }

}

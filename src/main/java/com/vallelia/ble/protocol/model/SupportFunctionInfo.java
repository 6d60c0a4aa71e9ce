/*
 * Holds a device's feature table as a flat set of public fields, almost all primitive boolean
 * flags, plus two int fields (alarmCount and sport_show_num) and one boxed Boolean
 * (noShowHRInterval). It has no constructor, setters, validation or other logic, so callers write
 * and read the fields directly. A new instance starts with every field at the Java default (false
 * or 0), except noShowHRInterval, which starts at Boolean.FALSE. Comment headings group the fields
 * into alarm, notification, sport-type, language and extended sets, but declaration order has no
 * effect on behaviour. The object is Serializable, and toString renders each instance field as
 * name=value.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * @description: 功能表
 */
public class SupportFunctionInfo implements Serializable {
  /**
   * Fixed at 1, so Java serialization keeps accepting older streams after fields are added or
   * removed. Fields missing from the stream come back with their defaults: false, 0, or null for
   * noShowHRInterval, because field initializers do not run on deserialization. Stream fields that
   * are no longer declared are dropped. Renaming a field therefore loses its value when reading
   * older data.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Declared first but printed by toString after hidPhoto. toString keeps its own hand-written
   * order, so a new field must also be appended there by hand; placement in this list does not
   * matter.
   */
  public boolean WatchDial;

  public boolean stepCalculation;//是否支持计步
  public boolean sleepMonitor;//是否支持睡眠记录
  public boolean singleSport;//是否支持单次运动记录
  public boolean realtimeData;//是否支持实时数据
  public boolean deviceUpdate;//是否支持在线升级
  public boolean heartRate;//*手环心率总开关
  public boolean ancs;//是否开启ancs
  public boolean timeLine;//时间线
  // alarm
  public int alarmCount;
  /**
   * These eight flags follow the int alarmCount. alarmCount has no bound check here: it defaults
   * to 0, holds any value assigned, and is not tied to how many of these flags are true.
   */
  public boolean alarmWakeUp;
  public boolean alarmSleep;
  public boolean alarmSport;
  public boolean alarmMedicine;
  public boolean alarmDating;
  public boolean alarmParty;
  public boolean alarmMetting;
  public boolean alarmCustom;
  // end alarm
  public boolean bleControlTakePhoto; // 蓝牙控制拍照
  public boolean bleControlMusic; // 蓝牙控制音乐
  public boolean BindAuth; // 是否开启绑定验证

  /*
  * Support fast sync
  * False: Not support fast sync, default
  * True: support
  * */
  public boolean fastSync;

  /* Extend all function config */
  public boolean exFuncTable;

  /**
   * Independent of BindAuth above; nothing in the class keeps the two binding flags consistent
   * with each other.
   */
  public boolean BindCodeAuth;//是否开启码绑定验证
  /**
   * calling, callingContact and callingNum are separate booleans; nothing here makes the two
   * number flags depend on calling being true.
   */
  public boolean calling;//是否开启来电,true:打开 false:关闭
  public boolean callingContact;//是否显示来电号码，true:显示 false：不显示
  public boolean callingNum;//是否开启去电号码，true:显示 false:不显示
  public boolean noticeMessage;//是否开启短信通知，true:显示 false:不显示
  public boolean noticeEmail;//是否开启邮件通知，true:显示 false:不显示
  public boolean noticeQQ;//是否开启QQ通知，true:显示 false:不显示
  public boolean noticeWeixin;//是否开启微信通知，true:显示 false:不显示
  public boolean noticeSinaWeibo;//是否开启微博通知，true:显示 false:不显示
  public boolean noticeFacebook;//是否开启Facebook通知，true:显示 false:不显示
  public boolean noticeTwitter;//是否开启Twitter通知，true:显示 false:不
  public boolean notice_chatwork;//是否开启chatwork通知，true:显示 false:不
  public boolean notice_slack;//是否开启slack通知，true:显示 false:不
  public boolean whatsapp;//是否开启whatsapp通知，true:显示 false:不
  public boolean messengre;//是否开启messengre通知，true:显示 false:不
  public boolean instagram;//是否开启instagram通知，true:显示 false:不
  public boolean linked_in;//是否开启linked_in通知，true:显示 false:不
  public boolean calendar;//是否开启calendar通知，true:显示 false:不
  public boolean skype;//是否开启skype通知，true:显示 false:不
  public boolean alarmClock;//是否开启alarmClock通知，true:显示 false:不
  public boolean VKontakte;//是否开启VKontakte通知，true:显示 false:不
  public boolean Line;//是否开启Line通知，true:显示 false:不
  public boolean Viber;//是否开启Viber通知，true:显示 false:不
  public boolean KakaoTalk;//是否开启KakaoTalk通知，true:显示 false:不
  public boolean Gmail;//是否开启Gmail通知，true:显示 false:不
  public boolean Outlook;//是否开启Outlook通知，true:显示 false:不
  public boolean Snapchat;//是否开启Snapchat通知，true:显示 false:不
  public boolean sedentariness;
  public boolean antilost;
  public boolean onetouchCalling;
  public boolean findPhone;
  public boolean findDevice;
  public boolean defaultConfig;
  public boolean upHandGestrue;
  public boolean weather;
  public boolean staticHR;
  public boolean doNotDisturb;
  public boolean displayMode;
  public boolean heartRateMonitor;
  public boolean bilateralAntiLost;
  /**
   * Independent of the per-app notice flags above; setting it does not change any of them.
   */
  public boolean allAppNotice; //是否开启All application push
  public boolean flipScreen; //是否开启翻转
  /**
   * The only boxed field. It starts as Boolean.FALSE on construction but can be assigned null, and
   * it is null after deserializing data that lacks it. Unboxing it in a condition then throws
   * NullPointerException, and toString prints it as null.
   */
  public Boolean noShowHRInterval = false; //是否隐藏心率间隔
  /**
   * tipInfoContact, tipInfoNum and tipInfoContent parallel callingContact and callingNum above,
   * but they are separate fields and neither group updates the other.
   */
  public boolean tipInfoContact;
  public boolean tipInfoNum;
  public boolean tipInfoContent;  //是否显示内容

  /**
   * Sport-type flags are split into groups type0 to type3 holding eight, eight, eight and five
   * entries. The digit is only part of each name; nothing in the class computes with it or counts
   * the groups.
   */
  public boolean sport_type0_walk;
  public boolean sport_type0_run;
  public boolean sport_type0_by_bike;
  public boolean sport_type0_on_foot;
  public boolean sport_type0_swim;
  public boolean sport_type0_mountain_climbing;
  public boolean sport_type0_badminton;
  public boolean sport_type0_other;

  public boolean sport_type1_fitness    ;// 健身
  public boolean sport_type1_spinning    ;// 动感单车
  public boolean sport_type1_ellipsoid   ;// 椭圆机
  public boolean sport_type1_treadmill  ;// 跑步机
  public boolean sport_type1_sit_up     ;// 仰卧起坐
  public boolean sport_type1_push_up     ;// 俯卧撑
  public boolean sport_type1_dumbbell    ;// 哑铃
  public boolean sport_type1_weightlifting  ;// 举重

  public boolean sport_type2_bodybuilding_exercise; //健美运动
  public boolean sport_type2_yoga;            //  瑜伽
  public boolean sport_type2_rope_skipping;      //  跳绳
  public boolean sport_type2_table_tennis;      //  乒乓球
  public boolean sport_type2_basketball;      //  篮球
  public boolean sport_type2_footballl;//  足球
  public boolean sport_type2_volleyball;// 排球
  public boolean sport_type2_tennis;//  网球

  public boolean sport_type3_golf;  // 高尔夫
  public boolean sport_type3_baseball; // 棒球
  public boolean sport_type3_skiing; // 滑雪
  public boolean sport_type3_roller_skating; // 轮滑
  public boolean sport_type3_dance; // 舞蹈

  public boolean logIn;
  public boolean hidPhoto;

  public boolean shortcut;  //手机端快捷功能

  public boolean unitSet;
  public boolean BloodPressure;

  public boolean wechatSport;

  // fine sleep period time control
  public boolean fineTImeControl;

  /**
   * The second int field in the class; it defaults to 0 and, like alarmCount, has no range check
   * here.
   */
  public int sport_show_num;

  // language
  public boolean lang_ch;
  /**
   * Each language flag, including the extended ones below, is independent, so any number of them
   * may be true together; nothing in the class picks a single current language.
   */
  public boolean lang_eng;
  public boolean lang_french;
  public boolean lang_german;
  public boolean lang_italian;
  public boolean lang_spanish;
  public boolean lang_japanese;
  public boolean lang_czech;

  // extended languages
  public boolean ex_lang_romanian;
  public boolean ex_lang_lithuanian;
  public boolean ex_lang_dutch;
  public boolean ex_lang_slovenian;
  public boolean ex_lang_hungarian;
  public boolean ex_lang_polish;
  public boolean ex_lang_russian;
  public boolean ex_lang_ukrainian;
  public boolean ex_lang1_slovak;
  public boolean ex_lang1_danish;
  public boolean ex_lang2_croatian;

  public boolean ex_id107_l_dial;

  public boolean ex_gps;

  public boolean ex_screen_brightness;
  public boolean ex_sleep_period;
  /**
   * Kept separate from ex_notice_250byte below; both may be true at once and nothing in the class
   * ranks one over the other.
   */
  public boolean ex_noitice_128byte; //通知 128字节

  public boolean ex_notice_250byte;//是否支持250字节通知

  public boolean ex_weight_scale;
  /**
   * The ex_main3_ flags continue below with ex_main3_get_do_not_disturb, which is a different
   * field from the doNotDisturb flag declared earlier.
   */
  public boolean ex_main3_menstruation;
  public boolean ex_main3_calorie_goal;
  public boolean ex_main3_distance_goal;
  public boolean ex_main3_spo2_data;
  public boolean ex_main3_pressure;

  public boolean versionInfo; // 设备版本信息

  // 设备支持免打扰(get)
  public boolean ex_main3_get_do_not_disturb;

  // 运动显示的优先级排序
  public boolean sport_mode_sort;

  /**
   * Replaces Object.toString, so the output lists field values instead of the class name and hash
   * code.
   */
  @Override
  public String toString() {
    // Concatenates each instance field as name=value in the fixed order written here, which
    // differs from declaration order. Booleans print as true or false, ints in decimal, and a null
    // noShowHRInterval as null. The labels are literal strings, so renaming a field keeps the old
    // label until it is edited here too. For example, a fresh instance prints
    // stepCalculation=false, alarmCount=0 and noShowHRInterval=false.
    return "SupportFunctionInfo{" +
        "stepCalculation=" + stepCalculation +
        ", sleepMonitor=" + sleepMonitor +
        ", singleSport=" + singleSport +
        ", realtimeData=" + realtimeData +
        ", deviceUpdate=" + deviceUpdate +
        ", heartRate=" + heartRate +
        ", ancs=" + ancs +
        ", timeLine=" + timeLine +
        ", alarmCount=" + alarmCount +
        ", alarmWakeUp=" + alarmWakeUp +
        ", alarmSleep=" + alarmSleep +
        ", alarmSport=" + alarmSport +
        ", alarmMedicine=" + alarmMedicine +
        ", alarmDating=" + alarmDating +
        ", alarmParty=" + alarmParty +
        ", alarmMetting=" + alarmMetting +
        ", alarmCustom=" + alarmCustom +
        ", bleControlTakePhoto=" + bleControlTakePhoto +
        ", bleControlMusic=" + bleControlMusic +
        ", BindAuth=" + BindAuth +
        ", fastSync=" + fastSync +
        ", exFuncTable=" + exFuncTable +
        ", BindCodeAuth=" + BindCodeAuth +
        ", calling=" + calling +
        ", callingContact=" + callingContact +
        ", callingNum=" + callingNum +
        ", noticeMessage=" + noticeMessage +
        ", noticeEmail=" + noticeEmail +
        ", noticeQQ=" + noticeQQ +
        ", noticeWeixin=" + noticeWeixin +
        ", noticeSinaWeibo=" + noticeSinaWeibo +
        ", noticeFacebook=" + noticeFacebook +
        ", noticeTwitter=" + noticeTwitter +
        ", notice_chatwork=" + notice_chatwork +
        ", notice_slack=" + notice_slack +
        ", whatsapp=" + whatsapp +
        ", messengre=" + messengre +
        ", instagram=" + instagram +
        ", linked_in=" + linked_in +
        ", calendar=" + calendar +
        ", skype=" + skype +
        ", alarmClock=" + alarmClock +
        ", VKontakte=" + VKontakte +
        ", Line=" + Line +
        ", Viber=" + Viber +
        ", KakaoTalk=" + KakaoTalk +
        ", Gmail=" + Gmail +
        ", Outlook=" + Outlook +
        ", Snapchat=" + Snapchat +
        ", sedentariness=" + sedentariness +
        ", antilost=" + antilost +
        ", onetouchCalling=" + onetouchCalling +
        ", findPhone=" + findPhone +
        ", findDevice=" + findDevice +
        ", defaultConfig=" + defaultConfig +
        ", upHandGestrue=" + upHandGestrue +
        ", weather=" + weather +
        ", staticHR=" + staticHR +
        ", doNotDisturb=" + doNotDisturb +
        ", displayMode=" + displayMode +
        ", heartRateMonitor=" + heartRateMonitor +
        ", bilateralAntiLost=" + bilateralAntiLost +
        ", allAppNotice=" + allAppNotice +
        ", flipScreen=" + flipScreen +
        ", noShowHRInterval=" + noShowHRInterval +
        ", tipInfoContact=" + tipInfoContact +
        ", tipInfoNum=" + tipInfoNum +
        ", tipInfoContent=" + tipInfoContent +
        ", sport_type0_walk=" + sport_type0_walk +
        ", sport_type0_run=" + sport_type0_run +
        ", sport_type0_by_bike=" + sport_type0_by_bike +
        ", sport_type0_on_foot=" + sport_type0_on_foot +
        ", sport_type0_swim=" + sport_type0_swim +
        ", sport_type0_mountain_climbing=" + sport_type0_mountain_climbing +
        ", sport_type0_badminton=" + sport_type0_badminton +
        ", sport_type0_other=" + sport_type0_other +
        ", sport_type1_fitness=" + sport_type1_fitness +
        ", sport_type1_spinning=" + sport_type1_spinning +
        ", sport_type1_ellipsoid=" + sport_type1_ellipsoid +
        ", sport_type1_treadmill=" + sport_type1_treadmill +
        ", sport_type1_sit_up=" + sport_type1_sit_up +
        ", sport_type1_push_up=" + sport_type1_push_up +
        ", sport_type1_dumbbell=" + sport_type1_dumbbell +
        ", sport_type1_weightlifting=" + sport_type1_weightlifting +
        ", sport_type2_bodybuilding_exercise=" + sport_type2_bodybuilding_exercise +
        ", sport_type2_yoga=" + sport_type2_yoga +
        ", sport_type2_rope_skipping=" + sport_type2_rope_skipping +
        ", sport_type2_table_tennis=" + sport_type2_table_tennis +
        ", sport_type2_basketball=" + sport_type2_basketball +
        ", sport_type2_footballl=" + sport_type2_footballl +
        ", sport_type2_volleyball=" + sport_type2_volleyball +
        ", sport_type2_tennis=" + sport_type2_tennis +
        ", sport_type3_golf=" + sport_type3_golf +
        ", sport_type3_baseball=" + sport_type3_baseball +
        ", sport_type3_skiing=" + sport_type3_skiing +
        ", sport_type3_roller_skating=" + sport_type3_roller_skating +
        ", sport_type3_dance=" + sport_type3_dance +
        ", logIn=" + logIn +
        ", hidPhoto=" + hidPhoto +
        ", WatchDial=" + WatchDial +
        ", shortcut=" + shortcut +
        ", unitSet=" + unitSet +
        ", BloodPressure=" + BloodPressure +
        ", wechatSport=" + wechatSport +
        ", fineTImeControl=" + fineTImeControl +
        ", sport_show_num=" + sport_show_num +
        ", lang_ch=" + lang_ch +
        ", lang_eng=" + lang_eng +
        ", lang_french=" + lang_french +
        ", lang_german=" + lang_german +
        ", lang_italian=" + lang_italian +
        ", lang_spanish=" + lang_spanish +
        ", lang_japanese=" + lang_japanese +
        ", lang_czech=" + lang_czech +
        ", ex_lang_romanian=" + ex_lang_romanian +
        ", ex_lang_lithuanian=" + ex_lang_lithuanian +
        ", ex_lang_dutch=" + ex_lang_dutch +
        ", ex_lang_slovenian=" + ex_lang_slovenian +
        ", ex_lang_hungarian=" + ex_lang_hungarian +
        ", ex_lang_polish=" + ex_lang_polish +
        ", ex_lang_russian=" + ex_lang_russian +
        ", ex_lang_ukrainian=" + ex_lang_ukrainian +
        ", ex_lang1_slovak=" + ex_lang1_slovak +
        ", ex_lang1_danish=" + ex_lang1_danish +
        ", ex_lang2_croatian=" + ex_lang2_croatian +
        ", ex_id107_l_dial=" + ex_id107_l_dial +
        ", ex_gps=" + ex_gps +
        ", ex_screen_brightness=" + ex_screen_brightness +
        ", ex_sleep_period=" + ex_sleep_period +
        ", ex_noitice_128byte=" + ex_noitice_128byte +
        ", ex_notice_250byte=" + ex_notice_250byte +
        ", ex_weight_scale=" + ex_weight_scale +
        ", ex_main3_menstruation=" + ex_main3_menstruation +
        ", ex_main3_calorie_goal=" + ex_main3_calorie_goal +
        ", ex_main3_distance_goal=" + ex_main3_distance_goal +
        ", ex_main3_spo2_data=" + ex_main3_spo2_data +
        ", ex_main3_pressure=" + ex_main3_pressure +
        ", versionInfo=" + versionInfo +
        ", ex_main3_get_do_not_disturb=" + ex_main3_get_do_not_disturb +
        ", sport_mode_sort=" + sport_mode_sort +
        '}';
  }
}

package com.garmevio.odmframework.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备配置的服务器格式（deviceConfig/update 的 items 字段），由 DomainChangeUtil 与 DeviceConfigDomain 互转。
 * 开关类值为 1/0；json 中带 "isNewFormat"，RecoverDataPresenterCard 据此区分新老格式。
 */
public class DeviceConfigCommonItemBean {

    private boolean isNewFormat = true;

    private int displayMode;
    private int findPhoneOnOff;
    private int antilostMode;
    private int musicOnoff;
    private int weatherOnOff;
    private int watchDial;
    private int sosOnOff;

    private NotDisturbSubBean notDisturb = new NotDisturbSubBean();
    private HeartRateInterSubBean heartRateInter = new HeartRateInterSubBean();
    private HeartRateModeSubBean heartRateMode = new HeartRateModeSubBean();
    private LongSitSubBean longSit = new LongSitSubBean();
    private UpHandGestrueSubBean upHandGestrue = new UpHandGestrueSubBean();
    private SportSettingSubBean sportSetting = new SportSettingSubBean();
    private UnitSubBean unit = new UnitSubBean();
    private NoticeOnOffSubBean noticeOnOff = new NoticeOnOffSubBean();
    private SportTypeShowSubBean sportTypeShow = new SportTypeShowSubBean();
    private List<AlarmSubBean> alarms = new ArrayList<>();

    public void setBaseConfig(int displayMode, int findPhoneOnOff, int antilostMode, int musicOnoff, int weatherOnOff, int watchDial) {
        this.displayMode = displayMode;
        this.findPhoneOnOff = findPhoneOnOff;
        this.antilostMode = antilostMode;
        this.musicOnoff = musicOnoff;
        this.weatherOnOff = weatherOnOff;
        this.watchDial = watchDial;
    }

    public boolean isNewFormat() {
        return isNewFormat;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getFindPhoneOnOff() {
        return findPhoneOnOff;
    }

    public int getAntilostMode() {
        return antilostMode;
    }

    public int getMusicOnoff() {
        return musicOnoff;
    }

    public int getWeatherOnOff() {
        return weatherOnOff;
    }

    public int getWatchDial() {
        return watchDial;
    }

    public int getSosOnOff() {
        return sosOnOff;
    }

    public void setSosOnOff(int sosOnOff) {
        this.sosOnOff = sosOnOff;
    }

    public NotDisturbSubBean getNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(NotDisturbSubBean notDisturb) {
        this.notDisturb = notDisturb;
    }

    public HeartRateInterSubBean getHeartRateInter() {
        return heartRateInter;
    }

    public void setHeartRateInter(HeartRateInterSubBean heartRateInter) {
        this.heartRateInter = heartRateInter;
    }

    public HeartRateModeSubBean getHeartRateMode() {
        return heartRateMode;
    }

    public void setHeartRateMode(HeartRateModeSubBean heartRateMode) {
        this.heartRateMode = heartRateMode;
    }

    public LongSitSubBean getLongSit() {
        return longSit;
    }

    public void setLongSit(LongSitSubBean longSit) {
        this.longSit = longSit;
    }

    public UpHandGestrueSubBean getUpHandGestrue() {
        return upHandGestrue;
    }

    public void setUpHandGestrue(UpHandGestrueSubBean upHandGestrue) {
        this.upHandGestrue = upHandGestrue;
    }

    public SportSettingSubBean getSportSetting() {
        return sportSetting;
    }

    public void setSportSetting(SportSettingSubBean sportSetting) {
        this.sportSetting = sportSetting;
    }

    public UnitSubBean getUnit() {
        return unit;
    }

    public void setUnit(UnitSubBean unit) {
        this.unit = unit;
    }

    public NoticeOnOffSubBean getNoticeOnOff() {
        return noticeOnOff;
    }

    public void setNoticeOnOff(NoticeOnOffSubBean noticeOnOff) {
        this.noticeOnOff = noticeOnOff;
    }

    public SportTypeShowSubBean getSportTypeShow() {
        return sportTypeShow;
    }

    public void setSportTypeShow(SportTypeShowSubBean sportTypeShow) {
        this.sportTypeShow = sportTypeShow;
    }

    public List<AlarmSubBean> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmSubBean> alarms) {
        this.alarms = alarms;
    }

    /** 勿扰：注意 setData 的参数顺序为 开关、开始时、结束时、开始分、结束分 */
    public static class NotDisturbSubBean {
        private int onOff;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;

        public void setData(int onOff, int startHour, int endHour, int startMinute, int endMinute) {
            this.onOff = onOff;
            this.startHour = startHour;
            this.endHour = endHour;
            this.startMinute = startMinute;
            this.endMinute = endMinute;
        }

        public int getOnOff() {
            return onOff;
        }

        public int getStartHour() {
            return startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }
    }

    /** 心率区间 */
    public static class HeartRateInterSubBean {
        private int burnFatThreshold;
        private int aerobicThreshold;
        private int limintThreshold;
        private int userMaxHR;

        public void setData(int burnFatThreshold, int aerobicThreshold, int limintThreshold, int userMaxHR) {
            this.burnFatThreshold = burnFatThreshold;
            this.aerobicThreshold = aerobicThreshold;
            this.limintThreshold = limintThreshold;
            this.userMaxHR = userMaxHR;
        }

        public int getBurnFatThreshold() {
            return burnFatThreshold;
        }

        public int getAerobicThreshold() {
            return aerobicThreshold;
        }

        public int getLimintThreshold() {
            return limintThreshold;
        }

        public int getUserMaxHR() {
            return userMaxHR;
        }
    }

    /** 心率监测模式，mode 1 为自动 */
    public static class HeartRateModeSubBean {
        private int mode;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;
        private int hasTimeRange;

        public void setData(int mode, int startHour, int startMinute, int endHour, int endMinute, int hasTimeRange) {
            this.mode = mode;
            this.startHour = startHour;
            this.startMinute = startMinute;
            this.endHour = endHour;
            this.endMinute = endMinute;
            this.hasTimeRange = hasTimeRange;
        }

        public int getMode() {
            return mode;
        }

        public int getStartHour() {
            return startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public int getHasTimeRange() {
            return hasTimeRange;
        }
    }

    /** 久坐提醒，weeks 如 "1-0-1-1-1-1-0" */
    public static class LongSitSubBean {
        private int onOff;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;
        private int interval;
        private String weeks;

        public void setData(int onOff, int startHour, int startMinute, int endHour, int endMinute, int interval, String weeks) {
            this.onOff = onOff;
            this.startHour = startHour;
            this.startMinute = startMinute;
            this.endHour = endHour;
            this.endMinute = endMinute;
            this.interval = interval;
            this.weeks = weeks;
        }

        public int getOnOff() {
            return onOff;
        }

        public int getStartHour() {
            return startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public int getInterval() {
            return interval;
        }

        public String getWeeks() {
            return weeks;
        }
    }

    /** 抬腕亮屏 */
    public static class UpHandGestrueSubBean {
        private int onOff;
        private int showSecond;
        private int hasTimeRange;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;

        public void setData(int onOff, int showSecond, int hasTimeRange, int startHour, int startMinute, int endHour, int endMinute) {
            this.onOff = onOff;
            this.showSecond = showSecond;
            this.hasTimeRange = hasTimeRange;
            this.startHour = startHour;
            this.startMinute = startMinute;
            this.endHour = endHour;
            this.endMinute = endMinute;
        }

        public int getOnOff() {
            return onOff;
        }

        public int getShowSecond() {
            return showSecond;
        }

        public int getHasTimeRange() {
            return hasTimeRange;
        }

        public int getStartHour() {
            return startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }
    }

    /** 运动语音设置 */
    public static class SportSettingSubBean {
        private int onOff;
        private int volume;
        private int type;
        private int mode;

        public void setData(int onOff, int volume, int type, int mode) {
            this.onOff = onOff;
            this.volume = volume;
            this.type = type;
            this.mode = mode;
        }

        public int getOnOff() {
            return onOff;
        }

        public int getVolume() {
            return volume;
        }

        public int getType() {
            return type;
        }

        public int getMode() {
            return mode;
        }
    }

    /** 单位 */
    public static class UnitSubBean {
        private int weight;
        private int dist;
        private int temp;
        private int stride;
        private int language;
        private int timeMode;
        private int strideRun;

        public void setUnits(int weight, int dist, int temp, int stride, int language, int timeMode) {
            this.weight = weight;
            this.dist = dist;
            this.temp = temp;
            this.stride = stride;
            this.language = language;
            this.timeMode = timeMode;
        }

        public void setStrideRun(int strideRun) {
            this.strideRun = strideRun;
        }

        public int getWeight() {
            return weight;
        }

        public int getDist() {
            return dist;
        }

        public int getTemp() {
            return temp;
        }

        public int getStride() {
            return stride;
        }

        public int getLanguage() {
            return language;
        }

        public int getTimeMode() {
            return timeMode;
        }

        public int getStrideRun() {
            return strideRun;
        }
    }

    /** 消息提醒开关 */
    public static class NoticeOnOffSubBean {
        private int onOff;
        private int callOnOff;
        private int msgOnOff;
        private int emailOnOff;
        private int wxOnOff;
        private int qqOnOff;
        private int weiboOnOff;
        private int facebookOnOff;
        private int twitterOnOff;
        private int whatsappOnOff;
        private int messengerOnOff;
        private int instagramOnOff;
        private int linkedinOnOff;
        private int calendarOnOff;
        private int pokemanOnOff;
        private int vKontakteOnOff;
        private int lineOnOff;
        private int viberOnOff;
        private int kakaoTalkOnOff;
        private int skypeOnOff;
        private int gmailOnOff;
        private int outLookOnOff;
        private int snapchatOnOff;

        public void setOnOff(int onOff) {
            this.onOff = onOff;
        }

        public void setChatNotices(int callOnOff, int msgOnOff, int emailOnOff, int wxOnOff, int qqOnOff, int weiboOnOff) {
            this.callOnOff = callOnOff;
            this.msgOnOff = msgOnOff;
            this.emailOnOff = emailOnOff;
            this.wxOnOff = wxOnOff;
            this.qqOnOff = qqOnOff;
            this.weiboOnOff = weiboOnOff;
        }

        public void setSocialNotices(int facebookOnOff, int twitterOnOff, int whatsappOnOff, int messengerOnOff, int instagramOnOff, int linkedinOnOff, int calendarOnOff) {
            this.facebookOnOff = facebookOnOff;
            this.twitterOnOff = twitterOnOff;
            this.whatsappOnOff = whatsappOnOff;
            this.messengerOnOff = messengerOnOff;
            this.instagramOnOff = instagramOnOff;
            this.linkedinOnOff = linkedinOnOff;
            this.calendarOnOff = calendarOnOff;
        }

        public void setOtherNotices(int pokemanOnOff, int vKontakteOnOff, int lineOnOff, int viberOnOff, int kakaoTalkOnOff, int skypeOnOff, int gmailOnOff, int outLookOnOff, int snapchatOnOff) {
            this.pokemanOnOff = pokemanOnOff;
            this.vKontakteOnOff = vKontakteOnOff;
            this.lineOnOff = lineOnOff;
            this.viberOnOff = viberOnOff;
            this.kakaoTalkOnOff = kakaoTalkOnOff;
            this.skypeOnOff = skypeOnOff;
            this.gmailOnOff = gmailOnOff;
            this.outLookOnOff = outLookOnOff;
            this.snapchatOnOff = snapchatOnOff;
        }

        public int getOnOff() {
            return onOff;
        }

        public int getCallOnOff() {
            return callOnOff;
        }

        public int getMsgOnOff() {
            return msgOnOff;
        }

        public int getEmailOnOff() {
            return emailOnOff;
        }

        public int getWxOnOff() {
            return wxOnOff;
        }

        public int getQqOnOff() {
            return qqOnOff;
        }

        public int getWeiboOnOff() {
            return weiboOnOff;
        }

        public int getFacebookOnOff() {
            return facebookOnOff;
        }

        public int getTwitterOnOff() {
            return twitterOnOff;
        }

        public int getWhatsappOnOff() {
            return whatsappOnOff;
        }

        public int getMessengerOnOff() {
            return messengerOnOff;
        }

        public int getInstagramOnOff() {
            return instagramOnOff;
        }

        public int getLinkedinOnOff() {
            return linkedinOnOff;
        }

        public int getCalendarOnOff() {
            return calendarOnOff;
        }

        public int getPokemanOnOff() {
            return pokemanOnOff;
        }

        public int getVKontakteOnOff() {
            return vKontakteOnOff;
        }

        public int getLineOnOff() {
            return lineOnOff;
        }

        public int getViberOnOff() {
            return viberOnOff;
        }

        public int getKakaoTalkOnOff() {
            return kakaoTalkOnOff;
        }

        public int getSkypeOnOff() {
            return skypeOnOff;
        }

        public int getGmailOnOff() {
            return gmailOnOff;
        }

        public int getOutLookOnOff() {
            return outLookOnOff;
        }

        public int getSnapchatOnOff() {
            return snapchatOnOff;
        }
    }

    /** 手环上显示的运动类型 */
    public static class SportTypeShowSubBean {
        private int run;
        private int byBike;
        private int walk;
        private int fitness;
        private int treadmill;
        private int mountainClimbing;
        private int onFoot;
        private int spinning;
        private int football;
        private int basketball;
        private int tennis;
        private int badminton;
        private int dance;
        private int yoga;

        public void setData(int run, int byBike, int walk, int fitness, int treadmill, int mountainClimbing, int onFoot, int spinning, int football, int basketball, int tennis, int badminton, int dance, int yoga) {
            this.run = run;
            this.byBike = byBike;
            this.walk = walk;
            this.fitness = fitness;
            this.treadmill = treadmill;
            this.mountainClimbing = mountainClimbing;
            this.onFoot = onFoot;
            this.spinning = spinning;
            this.football = football;
            this.basketball = basketball;
            this.tennis = tennis;
            this.badminton = badminton;
            this.dance = dance;
            this.yoga = yoga;
        }

        public int getRun() {
            return run;
        }

        public int getByBike() {
            return byBike;
        }

        public int getWalk() {
            return walk;
        }

        public int getFitness() {
            return fitness;
        }

        public int getTreadmill() {
            return treadmill;
        }

        public int getMountainClimbing() {
            return mountainClimbing;
        }

        public int getOnFoot() {
            return onFoot;
        }

        public int getSpinning() {
            return spinning;
        }

        public int getFootball() {
            return football;
        }

        public int getBasketball() {
            return basketball;
        }

        public int getTennis() {
            return tennis;
        }

        public int getBadminton() {
            return badminton;
        }

        public int getDance() {
            return dance;
        }

        public int getYoga() {
            return yoga;
        }
    }

    /** 闹钟，date 为 "y-m-d"，weekRepeat 如 "1-0-1-1-1-1-0" */
    public class AlarmSubBean {
        private int onOff;
        private int alarmId;
        private int syn;
        private int alarmType;
        private int alarmHour;
        private int alarmMinute;
        private String date;
        private String weekRepeat;

        public void setStatus(int onOff, int alarmId, int syn) {
            this.onOff = onOff;
            this.alarmId = alarmId;
            this.syn = syn;
        }

        public void setSchedule(int alarmType, int alarmHour, int alarmMinute, String date, String weekRepeat) {
            this.alarmType = alarmType;
            this.alarmHour = alarmHour;
            this.alarmMinute = alarmMinute;
            this.date = date;
            this.weekRepeat = weekRepeat;
        }

        public int getOnOff() {
            return onOff;
        }

        public int getAlarmId() {
            return alarmId;
        }

        public int getSyn() {
            return syn;
        }

        public int getAlarmType() {
            return alarmType;
        }

        public int getAlarmHour() {
            return alarmHour;
        }

        public int getAlarmMinute() {
            return alarmMinute;
        }

        public String getDate() {
            return date;
        }

        public String getWeekRepeat() {
            return weekRepeat;
        }
    }
}

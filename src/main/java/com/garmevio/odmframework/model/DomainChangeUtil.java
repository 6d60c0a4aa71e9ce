/*
 * Converts a device's stored configuration between two shapes: DeviceConfigDomain, where each
 * setting group is a JSON string column, and DeviceConfigCommonItemBean, where each group is a
 * sub-bean of int flags and plain values. toCommonItemBean parses each JSON string into its
 * protocol object and copies the fields into the matching sub-bean. toDeviceConfigDomain builds
 * each protocol object from a sub-bean and serializes it with GsonUtil. Booleans travel as 1/0
 * ints on the bean side, and weekday arrays as hyphen-joined strings such as 1-0-1-1-0-0-0. Both
 * methods are static and share no state; a field added in one direction has to be added in the
 * other to survive a round trip.
 */
package com.garmevio.odmframework.model;

import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.NoticeDomain;
import com.garmevio.odmframework.domain.SportTypeDomain;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NumUtil;
import com.solmeza.multi.jsonprotocol.HeartRateMode;
import com.solmeza.multi.nativedatabase.AntilostInfos;
import com.solmeza.multi.nativedatabase.DoNotDisturb;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static conversion methods and no state, so it is used without creating an instance.
 */
public class DomainChangeUtil {


    /**
     * 将数据库对应的对象转换为字典对象，
     * 其中的Json数据解析成相应的映射对象
     */
    public static DeviceConfigCommonItemBean toCommonItemBean(final DeviceConfigDomain domain) {
        // Every group is handled the same way: parse the domain column with parseObjectSafely,
        // fetch the sub-bean the new bean already holds, fill it only when parsing produced an
        // object, and set it back. A column that yields no object therefore leaves that sub-bean
        // as the bean's getter supplied it, and the rest of the conversion still runs.
        DeviceConfigCommonItemBean uploadDataBean = new DeviceConfigCommonItemBean();


        // When no anti-lost object is parsed, mode 1 is passed to setBaseConfig in its place.
        AntilostInfos antilostInfos = GsonUtil.parseObjectSafely(domain.getAntilostInfo(), AntilostInfos.class);


        uploadDataBean.setBaseConfig(domain.getDisplayMode(), domain.getFindPhoneOnOff()
                , antilostInfos == null ? 1 : antilostInfos.getMode(), domain.getMusicOnoff(),
                domain.getWeatherOnOff(), domain.getWatchDial());
        uploadDataBean.setSosOnOff(domain.getSosOnOff());


        DoNotDisturb doNotDisturb = GsonUtil.parseObjectSafely(domain.getDoNotDisturb(), DoNotDisturb.class);
        DeviceConfigCommonItemBean.NotDisturbSubBean notDisturbSubBean = uploadDataBean.getNotDisturb();
        if (doNotDisturb != null) {
            // Argument order here is on/off, start hour, end hour, start minute, end minute. The
            // heart-rate-mode call below uses start hour, start minute, end hour, end minute, so
            // swapping the two patterns would silently exchange hours and minutes.
            notDisturbSubBean.setData(doNotDisturb.getOnOFf() ? 1 : 0,
                    doNotDisturb.startHour, doNotDisturb.getEndHour(),
                    doNotDisturb.getStartMinute(), doNotDisturb.getEndMinute());
        }

        uploadDataBean.setNotDisturb(notDisturbSubBean);


        HeartRateInterval heartRateInterval = GsonUtil.parseObjectSafely(domain.getHeartRateInterval(), HeartRateInterval.class);
        DeviceConfigCommonItemBean.HeartRateInterSubBean heartRateInterSubBean = uploadDataBean.getHeartRateInter();

        if (heartRateInterval != null) {
            // Thresholds are passed positionally as burn-fat, aerobic, limit and user maximum;
            // toDeviceConfigDomain reads them back by getter name, so the setData order must match
            // the sub-bean's parameter order.
            heartRateInterSubBean.setData(heartRateInterval.burnFatThreshold, heartRateInterval.aerobicThreshold, heartRateInterval.limintThreshold, heartRateInterval.userMaxHR);
        }
        uploadDataBean.setHeartRateInter(heartRateInterSubBean);


        HeartRateMode heartRateMode = GsonUtil.parseObjectSafely(domain.getHeartRateMode(), HeartRateMode.class);
        DeviceConfigCommonItemBean.HeartRateModeSubBean heartRateModeSubBean = uploadDataBean.getHeartRateMode();
        if (heartRateMode != null) {
            // Only AUTO_MODE becomes 1; every other mode value becomes 0. toDeviceConfigDomain
            // maps 1 back to AUTO_MODE and anything else to CLOSE_MODE.
            heartRateModeSubBean.setData(heartRateMode.mode == HeartRateMode.AUTO_MODE ? 1 : 0,
                    heartRateMode.startHour, heartRateMode.startMinute, heartRateMode.endHour,
                    heartRateMode.endMinute, heartRateMode.hasTimeRange);

        }

        uploadDataBean.setHeartRateMode(heartRateModeSubBean);


        LongSit longSit = GsonUtil.parseObjectSafely(domain.getLongSit(), LongSit.class);
        DeviceConfigCommonItemBean.LongSitSubBean longSitHourDataBean = uploadDataBean.getLongSit();
        if (longSit != null) {
            // Each weekday flag is written as 1 or 0 followed by a hyphen, and then the trailing
            // hyphen is cut off: flags true, false, true give 1-0-1- and then 1-0-1.
            StringBuilder stringBuilder = new StringBuilder();
            for (boolean weeks : longSit.getWeeks()) {
                stringBuilder.append(weeks ? "1" : "0");
                stringBuilder.append("-");
            }
            String week = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            longSitHourDataBean.setData(longSit.isOnOff() ? 1 : 0,
                    longSit.getStartHour(),
                    longSit.getStartMinute(),
                    longSit.getEndHour(),
                    longSit.getEndMinute(),
                    longSit.getInterval(),
                    week);
        }
        uploadDataBean.setLongSit(longSitHourDataBean);


        UpHandGesture upHandGesture = GsonUtil.parseObjectSafely(domain.getUpHandGestrue(), UpHandGesture.class);

        DeviceConfigCommonItemBean.UpHandGestrueSubBean upHandGestrueSubBean = uploadDataBean.getUpHandGestrue();
        if (upHandGesture != null) {
            // onOff is compared with the value 0xAA: only that value maps to 1 and anything else
            // maps to 0. The reverse method writes 0xAA for 1 and 0x55 otherwise.
            upHandGestrueSubBean.setData(upHandGesture.onOff == 0xAA ? 1 : 0, upHandGesture
                            .showSecond,
                    upHandGesture.hasTimeRange, upHandGesture.startHour,
                    upHandGesture.startMinute, upHandGesture.endHour, upHandGesture.endMinute);

        }
        uploadDataBean.setUpHandGestrue(upHandGestrueSubBean);

        SportVoiceSeting sportVoiceSeting = GsonUtil.parseObjectSafely(domain.getSportSetting(), SportVoiceSeting.class);

        DeviceConfigCommonItemBean.SportSettingSubBean sportSettingSubBean = uploadDataBean.getSportSetting();

        if (sportVoiceSeting != null) {
            // The enabled flag becomes 1/0, while volume, type and mode are copied unchanged; the
            // reverse method maps them back field for field.
            sportSettingSubBean.setData(sportVoiceSeting.isEnabled() ? 1 : 0,
                    sportVoiceSeting.getVolume(), sportVoiceSeting.getType(),
                    sportVoiceSeting.getMode());
        }
        uploadDataBean.setSportSetting(sportSettingSubBean);


        Units units = GsonUtil.parseObjectSafely(domain.getUnits(), Units.class);
        DeviceConfigCommonItemBean.UnitSubBean unitSubBean = uploadDataBean.getUnit();
        if (units != null) {
            // A units language of 0 falls back to the domain's own language column.
            // toDeviceConfigDomain writes language to that column and not into the units JSON.
            unitSubBean.setUnits(units.weight, units.dist, units.temp, units.stride,
                    units.language != 0 ? units.language : domain.getLanguage(), units.timeMode);
            unitSubBean.setStrideRun(units.strideRun);
        }
        uploadDataBean.setUnit(unitSubBean);


        NoticeDomain noticeDomain = GsonUtil.parseObjectSafely(domain.getNoticeOnOff(), NoticeDomain.class);
        DeviceConfigCommonItemBean.NoticeOnOffSubBean noticeOnOffSubBean = uploadDataBean.getNoticeOnOff();
        if (noticeDomain != null) {
            // The master notice switch and every app flag become 1/0 ints, passed in three
            // positional groups whose order must match the parameter lists of the sub-bean
            // setters.
            noticeOnOffSubBean.setOnOff(noticeDomain.isOnOff() ? 1 : 0);
            noticeOnOffSubBean.setChatNotices(noticeDomain.isCallonOff() ? 1 : 0,
                    noticeDomain.isMsgonOff() ? 1 : 0,
                    noticeDomain.isEmailonOff() ? 1 : 0,
                    noticeDomain.isWxonOff() ? 1 : 0,
                    noticeDomain.isQQonOff() ? 1 : 0,
                    noticeDomain.isWeiboonOff() ? 1 : 0);
            noticeOnOffSubBean.setSocialNotices(
                    noticeDomain.isFacebookonOff() ? 1 : 0,
                    noticeDomain.isTwitteronOff() ? 1 : 0,
                    noticeDomain.isWhatsapponOff() ? 1 : 0,
                    noticeDomain.isMessengeronOff() ? 1 : 0,
                    noticeDomain.isInstagramonOff() ? 1 : 0,
                    noticeDomain.isLinkedinonOff() ? 1 : 0,
                    noticeDomain.isCalendaronOff() ? 1 : 0
            );
            // The first slot of the other-notices group is passed as a constant 0 rather than read
            // from the domain; the remaining eight flags follow in the order shown.
            noticeOnOffSubBean.setOtherNotices(
                    0,
                    noticeDomain.isvKontakteOnOff() ? 1 : 0,
                    noticeDomain.isLineOnOff() ? 1 : 0,
                    noticeDomain.isViberOnOff() ? 1 : 0,
                    noticeDomain.isKakaoTalkOnOff() ? 1 : 0,
                    noticeDomain.isSkype() ? 1 : 0,
                    noticeDomain.isGmailOnOff() ? 1 : 0,
                    noticeDomain.isOutLookOnOff() ? 1 : 0,
                    noticeDomain.isSnapchatOnOff() ? 1 : 0);


        }
        uploadDataBean.setNoticeOnOff(noticeOnOffSubBean);


        // Alarms are stored as a JSON array. A null or empty result still leaves the bean with an
        // empty alarm list, and null elements are skipped.
        List<VelreRelAlarm> clocks = GsonUtil.parseList(domain.getAlarm(), VelreRelAlarm.class);
        List<DeviceConfigCommonItemBean.AlarmSubBean> alarms = new ArrayList<>();
        //闹钟
        if (clocks != null && clocks.size() != 0) {
            for (VelreRelAlarm clock : clocks) {
                if (clock != null) {
                    // AlarmSubBean is a non-static inner class, so each instance has to be created
                    // through the outer bean instance.
                    DeviceConfigCommonItemBean.AlarmSubBean alarm = uploadDataBean.new AlarmSubBean();
                    alarm.setStatus(clock.getOn_off() ? 1 : 0, clock.getAlarmId(), clock.isSyn() ? 1 : 0);

                    // Date parts are joined with hyphens without zero-padding, so month 3 and day
                    // 5 end in -3-5. toDeviceConfigDomain splits the string on the same hyphen.
                    String date = clock.getYear() + "-" + clock.getMonth() + "-" + clock.getDay();

                    StringBuilder stringBuilder = new StringBuilder();
                    for (boolean weeks : clock.getWeekRepeat()) {
                        stringBuilder.append(weeks ? "1" : "0");
                        stringBuilder.append("-");
                    }
                    // Weekday flags use the same hyphen encoding as the long-sit group, with the
                    // trailing hyphen removed.
                    String week = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    alarm.setSchedule(clock.getAlarmType(), clock.getAlarmHour(), clock.getAlarmMinute(),
                            date, week);

                    alarms.add(alarm);
                }
            }
        }
        uploadDataBean.setAlarms(alarms);


        SportTypeDomain sportTypeDomain = GsonUtil.parseObjectSafely(domain.getSportModeSelectBool(), SportTypeDomain.class);
        DeviceConfigCommonItemBean.SportTypeShowSubBean sportTypeShowSubBean = uploadDataBean.getSportTypeShow();
        if (sportTypeDomain != null) {
            // Fourteen sport flags are passed positionally as 1/0, and this order must match the
            // sub-bean's setData parameters and the getters read in toDeviceConfigDomain.
            sportTypeShowSubBean.setData(
                    sportTypeDomain.isRun() ? 1 : 0,
                    sportTypeDomain.isBy_bike() ? 1 : 0,
                    sportTypeDomain.isWalk() ? 1 : 0,
                    sportTypeDomain.isFitness() ? 1 : 0,
                    sportTypeDomain.isTreadmill() ? 1 : 0,
                    sportTypeDomain.isMountain_climbing() ? 1 : 0,
                    sportTypeDomain.isOn_foot() ? 1 : 0,
                    sportTypeDomain.isSpinning() ? 1 : 0,
                    sportTypeDomain.isFootballl() ? 1 : 0,
                    sportTypeDomain.isBasketball() ? 1 : 0,
                    sportTypeDomain.isTennis() ? 1 : 0,
                    sportTypeDomain.isBadminton() ? 1 : 0,
                    sportTypeDomain.isDance() ? 1 : 0,
                    sportTypeDomain.isYoga() ? 1 : 0
            );
        }
        uploadDataBean.setSportTypeShow(sportTypeShowSubBean);



        return uploadDataBean;
    }




    /**
     * 将字典对象，根据user_id和updateTime
     * 转换成数据库对应操作的对象，
     * 其中的映射对象转换成Json数据
     */
    public static DeviceConfigDomain toDeviceConfigDomain(final DeviceConfigCommonItemBean commonItemBean
            , final String user_id,
                                                   final String updateTime) {



        // A null bean yields the factory default configuration; in that case this method does not
        // apply the given user id or update time.
        if (commonItemBean == null) {
            return DeviceConfigDomainFactory.getDefaultDeviceConfig();
        }

        // Scalar settings are copied directly. Each JSON group below is written only when its
        // sub-bean is non-null, so a missing group leaves that column unset on the new domain.
        DeviceConfigDomain domain = new DeviceConfigDomain();
        domain.setUpdateTime(updateTime);
        domain.setUserId(user_id);

        domain.setDisplayMode(commonItemBean.getDisplayMode());

        domain.setSosOnOff(commonItemBean.getSosOnOff());
        domain.setFindPhoneOnOff(commonItemBean.getFindPhoneOnOff());
        domain.setWatchDial(commonItemBean.getWatchDial());
        domain.setMusicOnoff(commonItemBean.getMusicOnoff());
        domain.setWeatherOnOff(commonItemBean.getWeatherOnOff());

        // Anti-lost info is always written, built solely from the bean's anti-lost mode.
        domain.setAntilostInfo(GsonUtil.toJsonWithoutHtmlEscape(new AntilostInfos(commonItemBean.getAntilostMode())));

        if(commonItemBean.getNotDisturb() != null) {
            DoNotDisturb doNotDisturb = new DoNotDisturb();
            // Only 1 means on; any other stored int becomes off.
            doNotDisturb.setOnOFf(commonItemBean.getNotDisturb().getOnOff() == 1);
            doNotDisturb.setStartHour(commonItemBean.getNotDisturb().getStartHour());
            doNotDisturb.setStartMinute(commonItemBean.getNotDisturb().getStartMinute());
            doNotDisturb.setEndHour(commonItemBean.getNotDisturb().getEndHour());
            doNotDisturb.setEndMinute(commonItemBean.getNotDisturb().getEndMinute());
            domain.setDoNotDisturb(GsonUtil.toJsonWithoutHtmlEscape(doNotDisturb));
        }



        if(commonItemBean.getHeartRateInter() != null) {
            HeartRateInterval heartRateInterval = new HeartRateInterval();
            heartRateInterval.burnFatThreshold = commonItemBean.getHeartRateInter().getBurnFatThreshold();
            heartRateInterval.aerobicThreshold = commonItemBean.getHeartRateInter().getAerobicThreshold();
            heartRateInterval.limintThreshold = commonItemBean.getHeartRateInter().getLimintThreshold();
            heartRateInterval.userMaxHR = commonItemBean.getHeartRateInter().getUserMaxHR();
            domain.setHeartRateInterval(GsonUtil.toJsonWithoutHtmlEscape(heartRateInterval));
        }



        if(commonItemBean.getHeartRateMode() != null) {
            HeartRateMode heartRateMode = new HeartRateMode();
            // 1 becomes AUTO_MODE and any other value CLOSE_MODE, mirroring the 1/0 mapping in
            // toCommonItemBean.
            heartRateMode.mode = commonItemBean.getHeartRateMode().getMode() == 1 ? HeartRateMode.AUTO_MODE : HeartRateMode.CLOSE_MODE;
            heartRateMode.startHour = commonItemBean.getHeartRateMode().getStartHour();
            heartRateMode.endHour = commonItemBean.getHeartRateMode().getEndHour();
            heartRateMode.startMinute = commonItemBean.getHeartRateMode().getStartMinute();
            heartRateMode.endMinute = commonItemBean.getHeartRateMode().getEndMinute();
            heartRateMode.hasTimeRange = commonItemBean.getHeartRateMode().getHasTimeRange();
            domain.setHeartRateMode(GsonUtil.toJsonWithoutHtmlEscape(heartRateMode));
        }




        if(commonItemBean.getLongSit() != null) {
            LongSit longSit = new LongSit();
            longSit.setOnOff(commonItemBean.getLongSit().getOnOff() == 1);
            longSit.setStartHour(commonItemBean.getLongSit().getStartHour());
            longSit.setEndHour(commonItemBean.getLongSit().getEndHour());
            longSit.setStartMinute(commonItemBean.getLongSit().getStartMinute());
            longSit.setEndMinute(commonItemBean.getLongSit().getEndMinute());
            longSit.setInterval(commonItemBean.getLongSit().getInterval());

            // The hyphen string is split into tokens, and any token other than exactly 1 becomes
            // false. For example, 1-0-1 gives true, false, true, and the remaining four entries
            // stay false as Java initializes the array.
            String s = commonItemBean.getLongSit().getWeeks();
            String[] weekStr = s.split("-");
            boolean[] weeks = new boolean[7];
            for (int i = 0; i < weekStr.length; i++) {
                if (weekStr[i].equals("1")) {
                    weeks[i] = true;
                } else {
                    weeks[i] = false;
                }
            }
            longSit.setWeeks(weeks);
            domain.setLongSit(GsonUtil.toJsonWithoutHtmlEscape(longSit));
        }


        if(commonItemBean.getUpHandGestrue() != null) {
            UpHandGesture upHandGesture = new UpHandGesture();
            // 1 is written as 0xAA and any other value as 0x55, which toCommonItemBean reads back
            // as 1 and 0.
            upHandGesture.onOff = commonItemBean.getUpHandGestrue().getOnOff() == 1 ? 0xAA : 0x55;
            upHandGesture.showSecond = commonItemBean.getUpHandGestrue().getShowSecond();
            upHandGesture.hasTimeRange = commonItemBean.getUpHandGestrue().getHasTimeRange();
            upHandGesture.startHour = commonItemBean.getUpHandGestrue().getStartHour();
            upHandGesture.startMinute = commonItemBean.getUpHandGestrue().getStartMinute();
            upHandGesture.endHour = commonItemBean.getUpHandGestrue().getEndHour();
            upHandGesture.endMinute = commonItemBean.getUpHandGestrue().getEndMinute();
            domain.setUpHandGestrue(GsonUtil.toJsonWithoutHtmlEscape(upHandGesture));
        }



        if(commonItemBean.getSportSetting() != null) {
            SportVoiceSeting sportVoiceSeting = new SportVoiceSeting();
            sportVoiceSeting.setEnabled(commonItemBean.getSportSetting().getOnOff() == 1);
            sportVoiceSeting.setVolume(commonItemBean.getSportSetting().getVolume());
            sportVoiceSeting.setType(commonItemBean.getSportSetting().getType());
            sportVoiceSeting.setMode(commonItemBean.getSportSetting().getMode());
            domain.setSportSetting(GsonUtil.toJsonWithoutHtmlEscape(sportVoiceSeting));
        }




        if(commonItemBean.getUnit() != null) {
            Units units = new Units();
            units.weight = commonItemBean.getUnit().getWeight();
            units.dist = commonItemBean.getUnit().getDist();
            units.temp = commonItemBean.getUnit().getTemp();
            units.stride = commonItemBean.getUnit().getStride();
            // Language goes onto the domain's own field rather than into units; that field is what
            // toCommonItemBean falls back to when the units language is 0.
            domain.setLanguage(commonItemBean.getUnit().getLanguage());
            units.timeMode = commonItemBean.getUnit().getTimeMode();
            units.strideRun = commonItemBean.getUnit().getStrideRun();
            domain.setUnits(GsonUtil.toJsonWithoutHtmlEscape(units));
        }



        if(commonItemBean.getNoticeOnOff() != null) {
            DeviceConfigCommonItemBean.NoticeOnOffSubBean noticeOnOffSubBean = commonItemBean.getNoticeOnOff();

            NoticeDomain noticeDomain = new NoticeDomain();

            // Each notice flag is on only when its int is exactly 1, mirroring the 1/0 encoding
            // toCommonItemBean produces.
            noticeDomain.setOnOff(noticeOnOffSubBean.getOnOff() == 1);

            noticeDomain.setCallonOff(noticeOnOffSubBean.getCallOnOff() == 1);
            noticeDomain.setMsgonOff(noticeOnOffSubBean.getMsgOnOff() == 1);
            noticeDomain.setEmailonOff(noticeOnOffSubBean.getEmailOnOff() == 1);
            noticeDomain.setWxonOff(noticeOnOffSubBean.getWxOnOff() == 1);
            noticeDomain.setQQonOff(noticeOnOffSubBean.getQqOnOff() == 1);
            noticeDomain.setWeiboonOff(noticeOnOffSubBean.getWeiboOnOff() == 1);


            noticeDomain.setFacebookonOff(noticeOnOffSubBean.getFacebookOnOff() == 1);
            noticeDomain.setTwitteronOff(noticeOnOffSubBean.getTwitterOnOff() == 1);
            noticeDomain.setWhatsapponOff(noticeOnOffSubBean.getWhatsappOnOff() == 1);
            noticeDomain.setMessengeronOff(noticeOnOffSubBean.getMessengerOnOff() == 1);
            noticeDomain.setInstagramonOff(noticeOnOffSubBean.getInstagramOnOff() == 1);

            noticeDomain.setLinkedinonOff(noticeOnOffSubBean.getLinkedinOnOff() == 1);
            noticeDomain.setCalendaronOff(noticeOnOffSubBean.getCalendarOnOff() == 1);
            noticeDomain.setPokemanonOff(noticeOnOffSubBean.getPokemanOnOff() == 1);

            noticeDomain.setvKontakteOnOff(noticeOnOffSubBean.getVKontakteOnOff() == 1);
            noticeDomain.setLineOnOff(noticeOnOffSubBean.getLineOnOff() == 1);
            noticeDomain.setViberOnOff(noticeOnOffSubBean.getViberOnOff() == 1);
            noticeDomain.setKakaoTalkOnOff(noticeOnOffSubBean.getKakaoTalkOnOff() == 1);
            noticeDomain.setSkype(noticeOnOffSubBean.getSkypeOnOff() == 1);
            noticeDomain.setGmailOnOff(noticeOnOffSubBean.getGmailOnOff() == 1);
            noticeDomain.setOutLookOnOff(noticeOnOffSubBean.getOutLookOnOff() == 1);
            noticeDomain.setSnapchatOnOff(noticeOnOffSubBean.getSnapchatOnOff() == 1);


            domain.setNoticeOnOff(GsonUtil.toJsonWithoutHtmlEscape(noticeDomain));


        }

        // A null or empty alarm list leaves the alarm column untouched, while a non-empty list
        // whose entries are all null writes null.
        if (commonItemBean.getAlarms() != null && commonItemBean.getAlarms().size() != 0) {
            List<DeviceConfigCommonItemBean.AlarmSubBean> alarms = commonItemBean.getAlarms();
            List<VelreRelAlarm> clocks = new ArrayList<>();
            //闹钟
            for (DeviceConfigCommonItemBean.AlarmSubBean alarm : alarms) {
                if (alarm != null) {
                    VelreRelAlarm clock = new VelreRelAlarm();

                    // On/off and sync flags are true only for exactly 1; type, hour and minute are
                    // copied unchanged.
                    clock.setOn_off(alarm.getOnOff() == 1);
                    clock.setAlarmId(alarm.getAlarmId());

                    clock.setSyn(alarm.getSyn() == 1);
                    clock.setAlarmType(alarm.getAlarmType());
                    clock.setAlarmHour(alarm.getAlarmHour());
                    clock.setAlarmMinute(alarm.getAlarmMinute());



                    if (alarm.getDate() != null) {
                        String dateTime = alarm.getDate();

                        String[] dateStr = dateTime.split("-");
                        // At least three hyphen-separated parts are required; otherwise year,
                        // month and day keep whatever the new clock was constructed with. Each
                        // part goes through parseIntOrZero.
                        if (dateStr != null && dateStr.length >= 3) {
                            clock.setYear(NumUtil.parseIntOrZero(dateStr[0]));
                            clock.setMonth(NumUtil.parseIntOrZero(dateStr[1]));
                            clock.setDay(NumUtil.parseIntOrZero(dateStr[2]));
                        }
                    }




                    String s = alarm.getWeekRepeat();
                    // Uses the same week decoding as the long-sit group: exactly 1 is true, and
                    // positions beyond the given tokens stay false.
                    String[] weekStr = s.split("-");
                    boolean[] weeks = new boolean[7];
                    for (int i = 0; i < weekStr.length; i++) {
                        if (weekStr[i].equals("1")) {
                            weeks[i] = true;
                        } else {
                            weeks[i] = false;
                        }
                    }
                    clock.setWeekRepeat(weeks);

                    clocks.add(clock);
                }
            }



            domain.setAlarm(clocks.size() == 0 ? null : GsonUtil.toJsonWithoutHtmlEscape(clocks));
        }


        if(commonItemBean.getSportTypeShow() != null) {
            DeviceConfigCommonItemBean.SportTypeShowSubBean sportTypeShowSubBean = commonItemBean.getSportTypeShow();

            SportTypeDomain sportTypeDomain = new SportTypeDomain();
            // Each sport flag is true only when its int is exactly 1, producing the fourteen
            // booleans toCommonItemBean later turns back into 1/0.
            sportTypeDomain.setRun(sportTypeShowSubBean.getRun() == 1);
            sportTypeDomain.setBy_bike(sportTypeShowSubBean.getByBike() == 1);
            sportTypeDomain.setWalk(sportTypeShowSubBean.getWalk() == 1);
            sportTypeDomain.setFitness(sportTypeShowSubBean.getFitness() == 1);
            sportTypeDomain.setTreadmill(sportTypeShowSubBean.getTreadmill() == 1);
            sportTypeDomain.setMountain_climbing(sportTypeShowSubBean.getMountainClimbing() == 1);
            sportTypeDomain.setOn_foot(sportTypeShowSubBean.getOnFoot() == 1);
            sportTypeDomain.setSpinning(sportTypeShowSubBean.getSpinning() == 1);
            sportTypeDomain.setFootballl(sportTypeShowSubBean.getFootball() == 1);
            sportTypeDomain.setBasketball(sportTypeShowSubBean.getBasketball() == 1);
            sportTypeDomain.setTennis(sportTypeShowSubBean.getTennis() == 1);
            sportTypeDomain.setBadminton(sportTypeShowSubBean.getBadminton() == 1);
            sportTypeDomain.setDance(sportTypeShowSubBean.getDance() == 1);
            sportTypeDomain.setYoga(sportTypeShowSubBean.getYoga() == 1);



            domain.setSportModeSelectBool(GsonUtil.toJsonWithoutHtmlEscape(sportTypeDomain));
        }



        return domain;
    }



}

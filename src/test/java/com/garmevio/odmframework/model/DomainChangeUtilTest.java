package com.garmevio.odmframework.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.NoticeDomain;
import com.garmevio.odmframework.domain.SportTypeDomain;
import com.google.gson.Gson;
import com.solmeza.multi.jsonprotocol.HeartRateMode;
import com.solmeza.multi.nativedatabase.AntilostInfos;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The band settings kept in DeviceConfigDomain (JSON of the band's models) go to the server as
 * DeviceConfigCommonItemBean and come back after a login on another phone (RecoverDataPresenterCard).
 */
public class DomainChangeUtilTest {

    private final Gson gson = new Gson();

    private DeviceConfigDomain bandSettings(boolean handRaiseOn) {
        DeviceConfigDomain domain = new DeviceConfigDomain();
        domain.setUserId("u1");
        domain.setDisplayMode(2);
        domain.setFindPhoneOnOff(1);
        domain.setMusicOnoff(1);
        domain.setWeatherOnOff(0);
        domain.setWatchDial(3);
        domain.setSosOnOff(1);
        domain.setAntilostInfo(gson.toJson(new AntilostInfos(2)));
        domain.setDoNotDisturb(gson.toJson(new DoNotDisturb(0, true, 22, 30, 7, 15)));
        HeartRateInterval interval = new HeartRateInterval();
        interval.burnFatThreshold = 110;
        interval.aerobicThreshold = 140;
        interval.limintThreshold = 170;
        interval.userMaxHR = 190;
        domain.setHeartRateInterval(gson.toJson(interval));
        HeartRateMode mode = new HeartRateMode();
        mode.mode = HeartRateMode.AUTO_MODE;
        mode.startHour = 6;
        mode.startMinute = 10;
        mode.endHour = 21;
        mode.endMinute = 50;
        domain.setHeartRateMode(gson.toJson(mode));
        LongSit longSit = new LongSit();
        longSit.setOnOff(true);
        longSit.setStartHour(9);
        longSit.setStartMinute(5);
        longSit.setEndHour(18);
        longSit.setEndMinute(45);
        longSit.setInterval(60);
        longSit.setWeeks(new boolean[]{true, true, false, true, true, false, false});
        domain.setLongSit(gson.toJson(longSit));
        UpHandGesture hand = new UpHandGesture();
        hand.onOff = handRaiseOn ? 0xAA : 0x55;
        hand.showSecond = 5;
        hand.hasTimeRange = 1;
        hand.startHour = 8;
        hand.startMinute = 20;
        hand.endHour = 22;
        hand.endMinute = 40;
        domain.setUpHandGestrue(gson.toJson(hand));
        SportVoiceSeting voice = new SportVoiceSeting();
        voice.setEnabled(true);
        voice.setVolume(7);
        voice.setType(1);
        voice.setMode(2);
        domain.setSportSetting(gson.toJson(voice));
        Units units = new Units();
        units.weight = 2;
        units.dist = 2;
        units.temp = 1;
        units.stride = 72;
        units.language = 3;
        units.timeMode = 1;
        units.strideRun = 95;
        domain.setUnits(gson.toJson(units));
        NoticeDomain notice = new NoticeDomain();
        notice.setOnOff(true);
        notice.setCallonOff(true);
        notice.setWxonOff(true);
        notice.setvKontakteOnOff(true);
        notice.setSkype(true);
        domain.setNoticeOnOff(gson.toJson(notice));
        VelreRelAlarm alarm = new VelreRelAlarm();
        alarm.setAlarmId(1);
        alarm.setAlarmType(3);
        alarm.setAlarmHour(6);
        alarm.setAlarmMinute(45);
        alarm.setOn_off(true);
        alarm.setSyn(true);
        alarm.setYear(2026);
        alarm.setMonth(12);
        alarm.setDay(24);
        alarm.setWeekRepeat(new boolean[]{false, false, true, false, false, false, true});
        domain.setAlarm(gson.toJson(Collections.singletonList(alarm)));
        SportTypeDomain sports = new SportTypeDomain();
        sports.setRun(true);
        sports.setYoga(true);
        sports.setFootballl(true);
        domain.setSportModeSelectBool(gson.toJson(sports));
        return domain;
    }

    /** what the server keeps: the items text, parsed back as RecoverDataPresenterCard does */
    private DeviceConfigDomain throughServer(DeviceConfigDomain local) {
        String items = gson.toJson(DomainChangeUtil.toCommonItemBean(local));
        // RecoverDataPresenterCard takes the new format only when this key is in the reply
        assertTrue(items.contains("isNewFormat"));
        DeviceConfigCommonItemBean back = gson.fromJson(items, DeviceConfigCommonItemBean.class);
        return DomainChangeUtil.toDeviceConfigDomain(back, "u1", "2026-12-10 08:00:00");
    }

    @Test
    public void bandSettingsSurviveTheServerFormat() {
        DeviceConfigDomain restored = throughServer(bandSettings(true));

        assertEquals("u1", restored.getUserId());
        assertEquals("2026-12-10 08:00:00", restored.getUpdateTime());
        assertEquals(2, restored.getDisplayMode());
        assertEquals(1, restored.getFindPhoneOnOff());
        assertEquals(1, restored.getMusicOnoff());
        assertEquals(0, restored.getWeatherOnOff());
        assertEquals(3, restored.getWatchDial());
        assertEquals(1, restored.getSosOnOff());
        assertEquals(2, gson.fromJson(restored.getAntilostInfo(), AntilostInfos.class).mode);

        // do-not-disturb: setData takes (onOff, startHour, endHour, startMinute, endMinute)
        DoNotDisturb dnd = gson.fromJson(restored.getDoNotDisturb(), DoNotDisturb.class);
        assertTrue(dnd.getOnOFf());
        assertEquals(22, dnd.getStartHour());
        assertEquals(30, dnd.getStartMinute());
        assertEquals(7, dnd.getEndHour());
        assertEquals(15, dnd.getEndMinute());

        HeartRateInterval interval = gson.fromJson(restored.getHeartRateInterval(), HeartRateInterval.class);
        assertEquals(110, interval.burnFatThreshold);
        assertEquals(140, interval.aerobicThreshold);
        assertEquals(170, interval.limintThreshold);
        assertEquals(190, interval.userMaxHR);

        HeartRateMode mode = gson.fromJson(restored.getHeartRateMode(), HeartRateMode.class);
        assertEquals(HeartRateMode.AUTO_MODE, mode.mode);
        assertEquals(6, mode.startHour);
        assertEquals(10, mode.startMinute);
        assertEquals(21, mode.endHour);
        assertEquals(50, mode.endMinute);

        LongSit longSit = gson.fromJson(restored.getLongSit(), LongSit.class);
        assertTrue(longSit.isOnOff());
        assertEquals(9, longSit.getStartHour());
        assertEquals(5, longSit.getStartMinute());
        assertEquals(18, longSit.getEndHour());
        assertEquals(45, longSit.getEndMinute());
        assertEquals(60, longSit.getInterval());
        assertArrayEquals(new boolean[]{true, true, false, true, true, false, false}, longSit.getWeeks());

        SportVoiceSeting voice = gson.fromJson(restored.getSportSetting(), SportVoiceSeting.class);
        assertTrue(voice.isEnabled());
        assertEquals(7, voice.getVolume());
        assertEquals(1, voice.getType());
        assertEquals(2, voice.getMode());

        Units units = gson.fromJson(restored.getUnits(), Units.class);
        assertEquals(2, units.weight);
        assertEquals(2, units.dist);
        assertEquals(72, units.stride);
        assertEquals(1, units.timeMode);
        assertEquals(95, units.strideRun);
        assertEquals(3, restored.getLanguage());

        NoticeDomain notice = gson.fromJson(restored.getNoticeOnOff(), NoticeDomain.class);
        assertTrue(notice.isOnOff());
        assertTrue(notice.isCallonOff());
        assertTrue(notice.isWxonOff());
        assertTrue(notice.isvKontakteOnOff());
        assertTrue(notice.isSkype());
        assertFalse(notice.isMsgonOff());
        assertFalse(notice.isGmailOnOff());

        List<VelreRelAlarm> alarms = com.vallelia.library.utils.GsonUtil.parseList(restored.getAlarm(), VelreRelAlarm.class);
        assertEquals(1, alarms.size());
        VelreRelAlarm alarm = alarms.get(0);
        assertEquals(1, alarm.getAlarmId());
        assertEquals(3, alarm.getAlarmType());
        assertEquals(6, alarm.getAlarmHour());
        assertEquals(45, alarm.getAlarmMinute());
        assertTrue(alarm.getOn_off());
        assertTrue(alarm.isSyn());
        assertEquals(2026, alarm.getYear());
        assertEquals(12, alarm.getMonth());
        assertEquals(24, alarm.getDay());
        assertArrayEquals(new boolean[]{false, false, true, false, false, false, true}, alarm.getWeekRepeat());

        SportTypeDomain sports = gson.fromJson(restored.getSportModeSelectBool(), SportTypeDomain.class);
        assertTrue(sports.run);
        assertTrue(sports.yoga);
        assertTrue(sports.footballl);
        assertFalse(sports.walk);
        assertFalse(sports.dance);
    }

    @Test
    public void wristRaiseKeepsTheBandsOnOffCodesAndItsStartMinute() {
        // the band and the settings screen read 0xAA as on and 0x55 as off
        UpHandGesture on = gson.fromJson(throughServer(bandSettings(true)).getUpHandGestrue(), UpHandGesture.class);
        assertEquals(0xAA, on.onOff);
        assertEquals(5, on.showSecond);
        assertEquals(1, on.hasTimeRange);
        assertEquals(8, on.startHour);
        assertEquals(20, on.startMinute);
        assertEquals(22, on.endHour);
        assertEquals(40, on.endMinute);

        UpHandGesture off = gson.fromJson(throughServer(bandSettings(false)).getUpHandGestrue(), UpHandGesture.class);
        assertEquals(0x55, off.onOff);
    }
}

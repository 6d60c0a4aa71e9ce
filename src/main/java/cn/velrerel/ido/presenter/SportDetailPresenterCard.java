/*
 * Keeps the working record of one workout: a lazily built SportDetailEntity wrapping a
 * SportHistoryDetailDomain, a string-keyed map of extras, and a one-second Timer that counts
 * elapsed seconds. startRecording stamps the start time and the sport type from the extras and
 * starts the count, and setPaused freezes it. Each counted second is written to the domain's total
 * time and posted through EventBusUtils. getDurationText formats the same counter for display, and
 * reset drops the record and stops the timer.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.TimeEvents;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 运动详情公共部分Presenter
 */
public class SportDetailPresenterCard implements PresenterCard {
    private Map<String, Object> extras;
    private Timer timer;
    private SportDetailEntity detailEntity;
    private SportHistoryDetailDomain historyDomain;
    private boolean started, //判断是否开始运动
            paused;//判断是否暂停运动

    /**
     * startMillis holds the wall-clock start; elapsedSeconds is not reset by startRecording, so it
     * continues across calls unless reset ran while a timer existed.
     */
    private long startMillis, elapsedSeconds;

    private TimeEvents timeEvent = new TimeEvents(4103);
    public static boolean sRecording = false;

    @Override
    public ODMCard init(Object... objects) {
        // Returns null; this card builds no ODMCard.
        return null;
    }

    /**
     * 重置数据
     */
    public void reset() {
        // elapsedSeconds is zeroed only when a timer exists, and started is left unchanged;
        // clearing historyDomain also makes any task still scheduled skip its ticks.
        detailEntity = null;
        historyDomain = null;
        if (timer != null) {
            timer.cancel();
            elapsedSeconds = 0;
        }
        if (extras != null) {
            extras.clear();
        }
        paused = false;
        DebugLog.info("SportDetailPresenterCard =" + elapsedSeconds);
    }

    /**
     * 获取临时数据
     */
    public Object getExtra(String key) {
        // Returns null for an empty key or before the first set call.
        return StringUtil.isNotEmpty(key) && extras != null ? extras.get(key) : null;
    }

    @Override
    public void set(String key, Object value) {
        // The map is created even when the entry is then rejected; empty keys and null values are
        // dropped, so removeExtra is the way to clear a key.
        if (extras == null) {
            extras = new HashMap<>();
        }
        if (StringUtil.isNotEmpty(key) && value != null) {
            extras.put(key, value);
        }
    }

    /**
     * @param key 移除key值
     */
    public void removeExtra(String key) {
        if (extras != null && StringUtil.isNotEmpty(key)) {
            extras.remove(key);
        }
    }

    // 开始运动
    public void startRecording() {
        started = true;
        set("SPORT_START", started);
        // An existing entity is kept, so a second call continues the record already collected.
        if (detailEntity == null) {
            detailEntity = new SportDetailEntity();
            historyDomain = new SportHistoryDetailDomain();
            detailEntity.setDetailDomain(historyDomain);
        }
        detailEntity.setDetailDomain(historyDomain);
        startMillis = System.currentTimeMillis();
        historyDomain.setStartTime(formatClock(startMillis));

        // SPORT_TYPE must hold a SportType because it is cast without a check.
        if (getExtra("SPORT_TYPE") != null) {
            SportType sportType = (SportType) getExtra("SPORT_TYPE");
            historyDomain.setCalendarType(sportType.getType());
        }

        // The task runs at once, so the count reads 1 immediately and then rises by one per
        // second; while paused or after reset, a tick neither counts nor posts.
        timer = new Timer();
        paused = false;

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (paused || historyDomain == null) return;
                elapsedSeconds++;
                if (historyDomain != null) {
                    historyDomain.setTotalTime("" + elapsedSeconds);
                }
                EventBusUtils.post(timeEvent.setCountime(elapsedSeconds));
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * 是否记录轨迹(存入临时数据 TRACKING_ENABLED)
     */
    public void setTrackingEnabled(boolean trackingEnabled) {
        set("TRACKING_ENABLED", trackingEnabled);
    }

    // 暂停或继续
    public void setPaused(boolean paused) {
        this.paused = paused;
    }


    /**
     * 展示用的计时
     */
    public long getElapsedSeconds() {
        return elapsedSeconds;
    }

    /**
     * 将毫秒值格式化为时:分
     */
    public String formatClock(long millis) {
        // Uses the default locale and time zone; HH is the 24-hour clock, so an afternoon start
        // prints as 13:05 rather than 01:05.
        SimpleDateFormat simpleDate = new SimpleDateFormat("HH:mm");
        return simpleDate.format(new Date(millis));
    }


    /**
     * 展示用的计时字符串
     */
    public String getDurationText() {
        StringBuffer strBuf = new StringBuffer();
        // Builds HH:MM:SS with two-digit fields, and hours above 99 print in full; 3725 s gives 1
        // hour and 125 s left, then 2 min and 5 s, so 01:02:05, and 0 s gives 00:00:00.
        int hours = (int) (elapsedSeconds / 3600L), //小时数
                remain = (int) (elapsedSeconds % 3600L);//剩余秒数
        if (hours > 0 && hours < 10) {
            strBuf.append("0" + hours + ":");
        } else if (hours >= 10) {
            strBuf.append(hours + ":");
        } else {
            strBuf.append("00:");
        }
        // A whole number of hours skips the minute and second arithmetic.
        if (remain == 0) {
            strBuf.append("00:00");
        } else {
            int mins = remain / 60,
                    minRe = remain % 60;
            DebugLog.info("mins = " + mins + " minRe = " + minRe);
            if (mins > 0 && mins < 10) {
                strBuf.append("0" + mins + ":");
            } else if (mins >= 10) {
                strBuf.append(mins + ":");
            } else {
                strBuf.append("00:");
            }
            DebugLog.info("time = " + strBuf.toString());
            if (minRe == 0) {
                strBuf.append("00");
            } else {
                if (minRe > 0 && minRe < 10) {
                    strBuf.append("0" + minRe);
                } else strBuf.append(minRe);
            }
        }
        return strBuf.toString();
    }

    /**
     * 最终保存的详情
     */
    public SportDetailEntity getDetailEntity() {
        // Creates the pair lazily so callers never get null.
        if (detailEntity == null) {
            detailEntity = new SportDetailEntity();
            historyDomain = new SportHistoryDetailDomain();
            detailEntity.setDetailDomain(historyDomain);
        }
        return detailEntity;
    }

    /**
     * 设置定位信息和速度
     */
    public void setRoute(List<LatlngAndSpeedEntity> route) {
        // Ignored when no entity exists yet.
        if (detailEntity != null) detailEntity.setPositionSpeed(route);
    }

    double latitude = 22.67586;
    double longitude = 113.97072399999999;
}

/*
 * Drives a sport session in progress by delegating to the shared SportDetailPresenterCard. That
 * card holds the live SportDetailEntity, the elapsed time and a keyed extras store. Status, type
 * and the started flag are kept there under "SPORT_STATUS", "SPORT_TYPE" and "SPORT_START", so
 * anything reading the same card sees the same session. saveSport stamps finish data onto the
 * entity, uploads it through the sport history presenter and reports back to ISportMoveView.
 * shouldSave and getTargetResult judge the finished record.
 */
package cn.velrerel.ido.ui.sport.mvp;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.base.CommonCardPresenter;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.presenter.CalendarPresenter;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.StringUtil;

import java.util.List;

public class SportMovePresenter extends CommonCardPresenter<ISportMoveView> {

    /**
     * 清除当前运动缓存的数据
     */
    public void clearSport() {
        getSportDetailPresenterCard().reset();
    }

    /**
     * 倒计时结束，开始计时
     */
    @Override
    public void startSport() {
        // Recording starts on the card first; only then is the app-wide state set to 112.
        getSportDetailPresenterCard().startRecording();
        VelreRel.getInstance().setState(112);
    }

    /**
     * 停止计时，清掉开始标志
     */
    public void stopSport() {
        // Pausing and then removing "SPORT_START" makes hasStartedSport return false afterwards. A
        // later setPaused(false) resumes the card but does not restore that flag.
        getSportDetailPresenterCard().setPaused(true);
        getSportDetailPresenterCard().removeExtra("SPORT_START");
    }

    public void setPaused(boolean paused) {
        getSportDetailPresenterCard().setPaused(paused);
    }

    /**
     * 当前运动的数据（详情、结束时间格式化、释放）
     */
    public SportDetailPresenterCard getDataManager() {
        return getSportDetailPresenterCard();
    }

    /**
     * 获取实时运动详情
     */
    public SportDetailEntity getSportDetail() {
        return getSportDetailPresenterCard().getDetailEntity();
    }

    /**
     * 保存运动记录
     */
    public void saveSport() {
        // Before upload, the live entity receives an end time formatted by the card from the
        // current clock, today's date and the current user id.
        SportDetailEntity entity = getSportDetailPresenterCard().getDetailEntity();
        entity.getDetailDomain().setEndTime(getSportDetailPresenterCard().formatClock(System.currentTimeMillis()));
        entity.getDetailDomain().setDate(DateUtil.getCurrentDate());
        entity.getDetailDomain().setUserId(BusImpl.getInstance().getCurrentUserId());

        // The entity is re-read from the card, and the callbacks below also re-read it, so each of
        // them reports the card's current entity rather than this local.
        entity = getSportDetailPresenterCard().getDetailEntity();
        if (entity != null) {
            getSportHistoryPresenter().uploadSportDetail(entity, new BaseCallback() {
                @Override
                public void success(Object result) {
                    // The upload result is cast to String, so the callback must deliver the new
                    // record id as a String.
                    onSportSaved((String) result);
                }

                public void onSportSaved(String result) {
                    // The returned id is stored on the entity before the whole entity is shown, so
                    // the view receives it with its result id set.
                    getSportDetailPresenterCard().getDetailEntity().setDataResultId(result);
                    if (isViewAttached()) {
                        getView2().showSportDetail(getSportDetailPresenterCard().getDetailEntity());
                    }
                }

                @Override
                public void error(AGException e) {
                    // On failure the view gets both the error and the entity that was not saved.
                    if (isViewAttached()) {
                        getView2().showSaveError(e, getSportDetailPresenterCard().getDetailEntity());
                    }
                }
            });
        }
    }

    /**
     * 设置当前是否可以记录运动轨迹
     */
    public void setTrackingEnabled(boolean trackingEnable) {
        getSportDetailPresenterCard().setTrackingEnabled(trackingEnable);
    }

    public int getSportStatus() {
        // Returns -1 when no status has been stored. Otherwise the extra is unboxed to int, so it
        // must hold an Integer, as setSportStatus stores.
        return getSportDetailPresenterCard().getExtra("SPORT_STATUS") == null ? -1 :
                (int) getSportDetailPresenterCard().getExtra("SPORT_STATUS");
    }

    public void setSportStatus(int sportStatus) {
        getSportDetailPresenterCard().set("SPORT_STATUS", sportStatus);
    }

    public SportType getSportType() {
        // Falls back to SportType.RUN when no type extra is present.
        return getSportDetailPresenterCard().getExtra("SPORT_TYPE") != null ?
                (SportType) getSportDetailPresenterCard().getExtra("SPORT_TYPE") : SportType.RUN;
    }

    public boolean hasStartedSport() {
        return getSportDetailPresenterCard().getExtra("SPORT_START") != null;
    }

    public long getElapsedTime() {
        return getSportDetailPresenterCard().getElapsedSeconds();
    }

    /**
     * Distance sports need at least 0.1 after dividing the distance value by 1000, plus 300
     * elapsed seconds; other sports need only the 300 seconds. Example: distance "150" at 310 s
     * gives 0.15 and 310, so true; distance "90" gives 0.09, so false.
     */
    public boolean shouldSave(SportType sportType) {
        boolean canSave = false;
        if (sportType.isDistance()) {
            // 距离达到0.1，时间超过5分钟，才保存
            if (NumUtil.parseFloat(getSportDetailPresenterCard().getDetailEntity().getDetailDomain().getDistance()) / 1000 >= 0.1f
                    && getSportDetailPresenterCard().getElapsedSeconds() >= 300) {
                canSave = true;
            }
        } else {
            if (getSportDetailPresenterCard().getElapsedSeconds() >= 300) {
                canSave = true;
                DebugLog.printInfo("sportMove--> 非轨迹运动，大于5分钟，可以保存");
            }
        }
        return canSave;
    }

    /**
     * 获取运动目标达成情况
     */
    public int getTargetResult() {
        // Returns 0 when the entity has a non-empty target and isGotTarget is 1, and returns 1
        // when isGotTarget is 0. Any other case is decided by today's calendar records.
        int isGotTarget = getSportDetailPresenterCard().getDetailEntity().isGotTarget();
        float goal;
        int unit;
        float record;
        DebugLog.info("targetResult = " + isGotTarget);
        if (StringUtil.isValidString(getSportDetailPresenterCard().getDetailEntity().getTarget()) && isGotTarget == 1) {
            return 0;
        } else if (isGotTarget == 0) {
            return 1;
        } else {
            // Gets today's records from the CalendarPresenter registered on the bus under its
            // class name. A record matches when its sport type string equals the entity's calendar
            // type converted to a string.
            List<CalendarRecordDomain> list = ((CalendarPresenter) BusImpl.getInstance().getPresenter(CalendarPresenter.class.getName())).getTodayRecords();
            String calendarType = String.valueOf(getSportDetailPresenterCard().getDetailEntity().getDetailDomain().getCalendarType());
            int status = -1;
            for (CalendarRecordDomain domain : list) {
                if (domain.getSportType().equals(calendarType)) {
                    // Records whose isFinished is non-zero are skipped, so only unfinished goals
                    // are compared.
                    if (domain.getIsFinished() != 0) {
                        continue;
                    }
                    goal = Float.valueOf(domain.getSportGoal());
                    unit = domain.getGoalUnit();
                    record = 0f;
                    // Unit 0 compares distance divided by 1000, unit 1 compares total time divided
                    // by 60, and unit 2 compares calories as stored. Any other unit leaves record
                    // at 0.
                    if (unit == 0) {
                        record = Float.valueOf(getSportDetailPresenterCard().getDetailEntity().getDetailDomain().getDistance()) / 1000;
                    } else if (unit == 1) {
                        record = Float.valueOf(getSportDetailPresenterCard().getDetailEntity().getDetailDomain().getTotalTime()) / 60;
                    } else if (unit == 2) {
                        record = Float.valueOf(getSportDetailPresenterCard().getDetailEntity().getDetailDomain().getCalorie());
                    }

                    // Status is -1 when nothing was recorded, 2 when the goal is reached and 3
                    // when it is not. Each matching record overwrites status, so the last match
                    // decides, and -1 is returned if nothing matches. Example: goal 5, unit 0 and
                    // distance "3200" give record 3.2, so the status is 3.
                    if (record == 0) {
                        status = -1;
                    } else if (record >= goal) {
                        status = 2;
                    } else {
                        status = 3;
                    }
                }
            }
            return status;
        }
    }
}

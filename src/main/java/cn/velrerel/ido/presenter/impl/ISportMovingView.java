/*
 * Callbacks a presenter uses during a workout: live BandDataEntity data, errors as AGException, a
 * status string, paused, locked and recording flags, and start, stop, pause and resume events.
 */
package cn.velrerel.ido.presenter.impl;

import cn.velrerel.ido.ui.sport.entity.BandDataEntity;

import com.garmevio.odmframework.device.bean.AGException;

public interface ISportMovingView {
    void showSportData(BandDataEntity bandDataEntity);

    void showSportError(AGException error);

    void showSportStatus(String sportStatus);

    void showSportPaused(boolean isLocked);

    void showSportLocked(boolean isLocked);

    void showSportRecording(boolean isRecording);

    void onSportStart();

    void onSportStop();

    void onSportPause();

    void onSportResume();
}

/*
 * Receives SportMovePresenter's save outcome: the saved detail, or the error together with the
 * entity.
 */
package cn.velrerel.ido.ui.sport.mvp;

import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;

import com.garmevio.odmframework.device.bean.AGException;

public interface ISportMoveView {
    void showSportDetail(SportDetailEntity entity);
    void showSaveError(AGException e, SportDetailEntity entity);
}

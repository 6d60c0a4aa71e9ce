/*
 * A view contract shared by both summary screens. TrackSummaryCommonPresenter subclasses push the
 * loaded detail, the share link, or either error here.
 */
package cn.velrerel.ido.ui.sport.mvp;

import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;

import com.garmevio.odmframework.device.bean.AGException;

/**
 * 描述：运动结束页的view接口
 */

public interface ITrackSummaryCommonView {
    void showDetail(SportDetailEntity result);

    void showDetailError(AGException e);

    void showShareLink(String link);

    void showShareError(AGException e);
}

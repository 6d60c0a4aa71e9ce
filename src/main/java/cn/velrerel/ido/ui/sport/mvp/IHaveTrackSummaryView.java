package cn.velrerel.ido.ui.sport.mvp;

/**
 * 描述：有轨迹的运动结束页的view
 */

public interface IHaveTrackSummaryView extends ITrackSummaryCommonView {

}

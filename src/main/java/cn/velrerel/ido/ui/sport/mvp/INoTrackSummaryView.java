package cn.velrerel.ido.ui.sport.mvp;

/**
 * 描述：无轨迹运动结束页的view
 */

public interface INoTrackSummaryView extends ITrackSummaryCommonView {

}

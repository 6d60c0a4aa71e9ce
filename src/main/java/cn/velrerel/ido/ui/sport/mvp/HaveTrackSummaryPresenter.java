/*
 * Presents the end-of-sport summary for activities that have a track. It builds a share URL from
 * the track share prefix and passes the inherited presenter's detail and share-link results to an
 * IHaveTrackSummaryView. Each hook checks isViewAttached before calling getView2, so results that
 * arrive after the view has detached are dropped.
 */
package cn.velrerel.ido.ui.sport.mvp;

import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.util.ShareUtils;

import com.garmevio.odmframework.device.bean.AGException;

/**
 * 运动结束页，有轨迹的Presenter
 */

public class HaveTrackSummaryPresenter extends TrackSummaryCommonPresenter<IHaveTrackSummaryView> {
    /**
     * 构建运动分享链接
     */
    public String buildShareUrl(String detailId, String keyId) {

        // Example: detailId "abc" and keyId "7" give trackShareUrlPrefix followed by "abc&num=7".
        return ShareUtils.trackShareUrlPrefix + detailId
                + "&num=" + keyId;
    }

    @Override
    protected void onShareLinkReady(String url) {
        if (isViewAttached()) {
            getView2().showShareLink(url);
        }
    }

    @Override
    protected void onShareFailed(AGException e) {
        if (isViewAttached()) {
            getView2().showShareError(e);
        }
    }

    @Override
    protected void onDetailFailed(AGException e) {
        if (isViewAttached()) {
            getView2().showDetailError(e);
        }
    }

    @Override
    protected void onDetailLoaded(SportDetailEntity result) {
        if (isViewAttached()) {
            getView2().showDetail(result);
        }
    }

}

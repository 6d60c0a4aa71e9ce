/*
 * A shared base for the sport summary presenters. It loads a sport detail and creates a share link
 * through the sport history presenter, then routes each outcome to four abstract hooks that
 * subclasses use to update their views. Both requests check connectivity first; when offline, the
 * failure hook is called at once with AGException(-10101) and no request is made. It also builds
 * share text from a SportHistoryDetailDomain and picks a share title from the share_title string
 * array.
 */
package cn.velrerel.ido.ui.sport.mvp;

import android.content.Context;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.CommonCardPresenter;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.util.ShareUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.StringUtil;

/**
 * 描述：户外运动结束页的Presenter基类
 */

public abstract class TrackSummaryCommonPresenter<V> extends CommonCardPresenter<V> {
    protected abstract void onDetailLoaded(SportDetailEntity result);

    protected abstract void onDetailFailed(AGException e);

    protected abstract void onShareLinkReady(String url);

    protected abstract void onShareFailed(AGException e);

    /**
     * 获取运动详情
     *
     * @param sportId 运动id
     */
    public void loadDetail(String sportId) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            onDetailFailed(new AGException(-10101));
            return;
        }

        // A success result is cast to SportDetailEntity before it reaches onDetailLoaded; errors
        // go to onDetailFailed unchanged.
        getSportHistoryPresenter().loadSportDetail(sportId, new BaseCallback() {
            @Override
            public void success(Object result) {
                handleDetail((SportDetailEntity) result);
            }

            public void handleDetail(SportDetailEntity result) {
                onDetailLoaded(result);
            }

            @Override
            public void error(AGException e) {
                onDetailFailed(e);
            }
        });
    }

    /**
     * 生成分享链接
     */
    public void shareTrack(String content) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            onShareFailed(new AGException(-10101));
            return;
        }

        // The link is requested for the current bus user id with the given content, and the
        // success result is cast to String.
        getSportHistoryPresenter().createShareLink(BusImpl.getInstance().getCurrentUserId(),
                content, new AngleFitCallback() {
                    @Override
                    public void success(Object result) {
                        handleShareLink((String) result);
                    }

                    public void handleShareLink(String link) {
                        onShareLinkReady(link);
                    }

                    @Override
                    public void error(AGException e) {
                        onShareFailed(e);
                    }
                });
    }

    /**
     * 构建运动分享文字，界面数据显示什么就传入什么
     *
     * @param context       context
     * @param shareInfo     运动结束页接收到的分享信息
     * @param sportTypeName 运动的类型名
     */
    public String buildShareText(Context context, SportHistoryDetailDomain shareInfo, String sportTypeName) {
        // Null input returns an empty string without calling ShareUtils.
        if (shareInfo == null) {
            return "";
        }

        int calendarType = shareInfo.getCalendarType();

        // Each field defaults to "0" when its source string is not valid.
        String distance = "0";
        if (StringUtil.isValidString(shareInfo.getDistance())) {
            // Divides by 1000 and formats to two decimals in the default locale; for example,
            // "1500" becomes "1.50".
            distance = String.format("%.2f", Float.valueOf(shareInfo.getDistance()) / 1000);
        }

        String step = "0";
        if (StringUtil.isValidString(shareInfo.getSteps())) {
            step = shareInfo.getSteps();
        }

        String duration = "0";
        if (StringUtil.isValidString(shareInfo.getTotalTime())) {
            // Integer division by 60 drops the remainder; for example, "125" becomes "2".
            duration = String.valueOf(NumUtil.parseIntOrZero(shareInfo.getTotalTime()) / 60);
        }

        String calorie = "0";
        if (StringUtil.isValidString(shareInfo.getCalorie())) {
            calorie = shareInfo.getCalorie();
        }

        String year;
        String month;
        String day;
        StringBuilder date = new StringBuilder();
        if (StringUtil.isValidString(shareInfo.getDate())) {
            // Values with at least three '-' parts use those parts as year, month and day.
            // Otherwise the first four characters become the year and the last four the month and
            // day, two characters each. Both paths rebuild the date as year-month-day.
            String[] splitInfoArray = shareInfo.getDate().split("-");
            if (splitInfoArray.length >= 3) {
                // 以-为小分割的情况，取出月份和日
                year = splitInfoArray[0];
                month = splitInfoArray[1];
                day = splitInfoArray[2];
            } else {
                // 没有-切割的情况取出月份和日
                String originDate = shareInfo.getDate();

                year = originDate.substring(0, 4);
                String mdd = originDate.substring(originDate.length() - 4, originDate.length());
                month = mdd.substring(0, 2);
                day = mdd.substring(2, mdd.length());
            }

            date.append(year);
            date.append("-");
            date.append(month);
            date.append("-");
            date.append(day);

        }

        // When the source date is not valid, an empty string is passed as the date.
        String shareText = ShareUtils.getShareText(context, date.toString().trim(), calendarType,
                distance, sportTypeName, step, duration, calorie);

        return shareText;
    }

    /**
     * 获取分享的标题
     *
     * @param calendarType 运动的类型
     */
    public String getShareTitle(Context context, int calendarType) {
        String titleString = "";
        // calendarType indexes share_title directly. The result is "" when context is null, when
        // calendarType is -1, or when calendarType is at or beyond the array length.
        if (context != null && calendarType != -1) {
            String[] titles = context.getResources().getStringArray(R.array.share_title);
            if (calendarType < titles.length) {
                titleString = titles[calendarType];
            }
        }

        return titleString;
    }

}

/*
 * Shows how long a workout spent in each heart-rate zone, as a five-bar histogram of zone minutes
 * and a score view fed with three of those zones. setData stores the detail domain, and loadData,
 * run on every onResume, converts the zone second-strings into whole minutes. setUserVisibleHint
 * passes the three-zone array to the score view and animates it only when some minutes are
 * non-zero. When all five zones are zero, a no-data layout replaces the histogram.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.view.SportHeartRateHistogram;
import cn.velrerel.ido.ui.sport.view.SportSumGreditScoreView;

import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;

/**
 * Describe:
 * <p>
 * 运动详情-心率区间数据
 */
public class HeartDataFragment extends BaseFragment {

    private SportHeartRateHistogram histogram;
    private SportSumGreditScoreView creditScoreView;
    private RelativeLayout haveDataLayout, noDataLayout;
    /**
     * Whole minutes per zone, filled by loadData and passed to the histogram in the order date,
     * fat, heart, limit, danger.
     */
    private int dateMinutes, fatMinutes, heartMinutes, limitMinutes, dangerMinutes;//各心率区间的分钟数

    private SportHistoryDetailDomain detailDomain;
    /**
     * Workout length in minutes, passed to the score view along with the zone values.
     */
    private float totalMinutes;

    /**
     * Minutes for the limit, fat and heart zones, in that order, for the score view; negatives are
     * clamped to zero.
     */
    private float[] minuteValues;

    @Override
    protected void initViews() {
        creditScoreView = (SportSumGreditScoreView) rootView.findViewById(R.id.v_credit);
        haveDataLayout = (RelativeLayout) rootView.findViewById(R.id.rl_have_data);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.rl_have_no_data);
        histogram = (SportHeartRateHistogram) rootView.findViewById(R.id.view_histogram);
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        // Rebuilt on each load; every entry is set in each branch below.
        minuteValues = new float[3];
        if (null != detailDomain) {
            String limitHr = detailDomain.getLimitExerTime();
            String fatHr = detailDomain.getFatExerTime();
            String heartHr = detailDomain.getHeartExerTime();
            String dataHr = detailDomain.getDateHeartRate();
            String dangerHr = detailDomain.getDangerHeartRate();
            String totalTime = detailDomain.getTotalTime();
            if (StringUtil.isNotEmpty(totalTime)) {
                // The domain strings are whole seconds. Integer division floors to minutes before
                // widening to float, so "3725" gives 62. A non-integer string makes parseInt
                // throw.
                totalMinutes = Integer.parseInt(totalTime) / 60;
            } else {
                totalMinutes = 0;
            }

            if (StringUtil.isNotEmpty(limitHr)) {
                minuteValues[0] = Integer.parseInt(limitHr) / 60;
                // Negative durations are clamped to zero, so "-120" gives -2 and then 0; the date
                // and danger zones below are not clamped.
                if (minuteValues[0] < 0) {
                    minuteValues[0] = 0;
                }
                limitMinutes = (int) minuteValues[0];
            } else {
                minuteValues[0] = 0;
            }

            if (StringUtil.isNotEmpty(fatHr)) {
                minuteValues[1] = Integer.parseInt(fatHr) / 60;
                if (minuteValues[1] < 0) {
                    minuteValues[1] = 0;
                }
                fatMinutes = (int) minuteValues[1];
            } else {
                minuteValues[1] = 0;
            }

            if (StringUtil.isNotEmpty(heartHr)) {
                minuteValues[2] = Integer.parseInt(heartHr) / 60;
                if (minuteValues[2] < 0) {
                    minuteValues[2] = 0;
                }
                heartMinutes = (int) minuteValues[2];
            } else {
                minuteValues[2] = 0;
            }

            if (StringUtil.isNotEmpty(dataHr)) {
                dateMinutes = Integer.parseInt(dataHr) / 60;
            }

            if (StringUtil.isNotEmpty(dangerHr)) {
                dangerMinutes = Integer.parseInt(dangerHr) / 60;
            }
        } else {
            minuteValues[0] = 0;
            minuteValues[1] = 0;
            minuteValues[2] = 0;

            totalMinutes = 0;
        }

        // The no-data choice is made from the five int fields, not from minuteValues.
        if (dateMinutes == 0 && fatMinutes == 0 && heartMinutes == 0 && limitMinutes == 0 && dangerMinutes == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            haveDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            haveDataLayout.setVisibility(View.VISIBLE);
            int[] datas = new int[5];
            datas[0] = dateMinutes;
            datas[1] = fatMinutes;
            datas[2] = heartMinutes;
            datas[3] = limitMinutes;
            datas[4] = dangerMinutes;
            histogram.setData(datas);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_data;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initViews, so the score view is checked first.
        if (null != creditScoreView) {
            if (isVisibleToUser) {
                // With all three score zones at zero, the values are set with the flag true and no
                // animation; otherwise they are set with false and the animation starts. Leaving
                // the page resets the view to zeros.
                if (minuteValues[0] == 0 && minuteValues[1] == 0 && minuteValues[2] == 0) {
                    creditScoreView.setValues(minuteValues, true, totalMinutes);
                } else {
                    creditScoreView.setValues(minuteValues, false, totalMinutes);
                    creditScoreView.startAnimation();
                }
            } else {
                float[] data = {0, 0, 0};
                creditScoreView.setValues(data, true, totalMinutes);
            }
        }
    }

    /**
     * Stores only the domain; the values appear on the next loadData, which onResume triggers.
     */
    public void setData(SportDetailEntity sportDetailEntity) {
        DebugLog.d("设置了页面数据");
        if (null != sportDetailEntity) {
            this.detailDomain = sportDetailEntity.getDetailDomain();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

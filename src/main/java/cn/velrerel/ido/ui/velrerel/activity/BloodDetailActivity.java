/*
 * Shows one user's blood pressure readings: a scrollable point chart, the systolic and diastolic
 * values of the selected reading, and a detail panel. loadBloodData asks the
 * BloodPressureDetailPresenterCard from getBus() for data. The callback only stores the result in
 * detailData and posts message 1008 on success or 1007 on failure. handleMessage2 then picks an
 * error, empty or content state. Scrolling the chart, or binding it, calls isLightColor, which
 * copies the chosen reading into the title and the two value labels.
 */
package cn.velrerel.ido.ui.velrerel.activity;

import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.BloodPressureDetailPresenterCard;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.BloodDetailView;
import cn.velrerel.ido.ui.velrerel.view.DetailEmptyView;
import cn.velrerel.ido.ui.velrerel.view.PointLineView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.velrerel.vo.BloodDetailItemVO;
import cn.velrerel.ido.ui.velrerel.vo.BloodDetailVO;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.NetWorkUtil;

import java.text.SimpleDateFormat;

public class BloodDetailActivity extends BaseActivity {
    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_detail;
    }

    private PointLineView pointLineView;
    private TextView systolicText;
    private TextView diastolicText;
    private TitleView titleView;
    private ScrollView contentScroll;
    private DetailEmptyView emptyView;
    private BloodDetailView detailView;
    /**
     * Written by the load callback and read by the handler and the chart listener; null until the
     * first successful load.
     */
    private BloodDetailVO detailData;
    /**
     * Built in initViews from localized month and day words, so isLightColor must not run before
     * initViews.
     */
    private SimpleDateFormat dateFormat;

    @Override
    protected void initListeners() {
        // The chart reports the index of the reading now under focus, and that index is used
        // directly as a position in detailData's list.
        pointLineView.setDateScrollingLinstener(new PointLineView.onDateScrolling() {
            @Override
            public void onPositionChanged(int position) {
                isLightColor(position);
            }
        });
        // The empty view starts in its loading state and doubles as a retry button, which goes
        // back to loading and reloads.
        emptyView.setLoadingLayout(true);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setLoadingLayout(true);
                loadBloodData();
            }
        });
    }

    @Override
    protected void initData() {
        loadBloodData();
    }

    /**
     * Each call asks the presenter card again, so a retry replaces detailData with the newest
     * result.
     */
    private void loadBloodData() {
        BloodPressureDetailPresenterCard service = (BloodPressureDetailPresenterCard) getBus().getPresenterCard(BloodPressureDetailPresenterCard.class.getName());
        service.loadBloodPressure(new BaseCallback() {
            @Override
            public void success(Object o) {
              handleBloodData((BloodDetailVO) o);
            }

            public void handleBloodData(BloodDetailVO o) {
                detailData = o;
                // No view is touched here; the view work waits for handleMessage2, which runs on
                // message 1008.
                sendDelayedMessage(1008, -1L);
            }

            @Override
            public void error(AGException exception) {
                sendDelayedMessage(1007, -1L);
            }
        });
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        initHandler();
        dateFormat = new SimpleDateFormat("M" + getResources().getString(R.string.month) + "d" + getResources().getString(R.string.day) + "HH:mm");
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
        titleView.setSpaceLineShow(true);
        pointLineView = (PointLineView) findViewById(R.id.blood_view);
        systolicText = (TextView) findViewById(R.id.tv_systolic);
        diastolicText = (TextView) findViewById(R.id.tv_diastolic);
        emptyView = (DetailEmptyView) findViewById(R.id.view_empty);
        contentScroll = (ScrollView) findViewById(R.id.content);
        detailView = (BloodDetailView) findViewById(R.id.blood_detail);
    }

    /**
     * Gives the chart the full list, then selects index 0 so the title and labels show the first
     * reading before any scroll.
     */
    private void bindChartData() {
        pointLineView.setDatas(detailData.getList());
        isLightColor(0);
    }

    /**
     * Returns early when there is no data, because the chart listener can fire before a load has
     * finished.
     */
    private void isLightColor(int pos) {
        if(detailData==null||detailData.getList()==null||detailData.getList().isEmpty()){
            return;
        }
        BloodDetailItemVO vo = detailData.getList().get(pos);
        // createTime must match yyyy-MM-dd HH:mm:ss, and it is reformatted as month, day and HH:mm
        // for the title.
        String time = dateFormat.format(DateUtil.parseDateWithPattern(vo.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        titleView.setTitle(time);
        systolicText.setText(""+vo.getSystolicPressure());
        diastolicText.setText(""+vo.getDiastolicPressure());
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what){
            case 1007:
              showErrorState();
                break;
            case 1008:
                // A success with a null or empty list counts as no data, not as an error.
                if (detailData == null||detailData.getList()==null||detailData.getList().isEmpty()) {
                    showEmptyState();
                }else{
                    showContent();
                }
                break;
        }
    }

    private void showEmptyState() {
        emptyView.showNoData();
    }

    private void showErrorState() {
        // With no network the user sees the no-wifi state; otherwise a failed load shows the
        // generic network error.
        if(!NetWorkUtil.isNetworkAvailable(this)){
            emptyView.showNoWifi();
            return;
        }
        emptyView.showNetError();
    }

    /**
     * Hides the empty view and shows the scroll view before binding, then fills the chart and the
     * detail panel from the same detailData.
     */
    private void showContent() {
      emptyView.setVisibility(View.GONE);
      contentScroll.setVisibility(View.VISIBLE);
      bindChartData();
      detailView.setData(detailData);
    }
}

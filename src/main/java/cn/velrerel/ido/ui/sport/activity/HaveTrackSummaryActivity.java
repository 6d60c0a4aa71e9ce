/*
 * Shows the summary of one sport session as four swipeable pages filled from a SportDetailEntity
 * passed in the intent under "data". When the intent marks the session as from history and carries
 * an itemId, the presenter also loads the full detail. That detail comes back through showDetail,
 * which merges it and posts a sticky EventBus event, or through showDetailError, which shows the
 * empty view. refreshViews asks the presenter for a share link; its answer sets the key and text
 * the title bar's share button uses. Outside history, a spoken end-of-session summary can play.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.view.DetailEmptyView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.adapter.SportSumPagerAdapter;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEvent;
import cn.velrerel.ido.ui.sport.fragment.ExerciseIntensityFragment;
import cn.velrerel.ido.ui.sport.fragment.HeartDataFragment;
import cn.velrerel.ido.ui.sport.fragment.KcalDataFragment;
import cn.velrerel.ido.ui.sport.fragment.SportTrackDataFragment;
import cn.velrerel.ido.ui.sport.helper.SportVoiceHelper;
import cn.velrerel.ido.ui.sport.mvp.HaveTrackSummaryPresenter;
import cn.velrerel.ido.ui.sport.mvp.IHaveTrackSummaryView;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.SportSumBottomPoint;
import cn.velrerel.ido.util.ChangeDataUtil;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.ShareUtils;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HaveTrackSummaryActivity extends BaseActivity implements View.OnClickListener, IHaveTrackSummaryView {

    private SportSumPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SportSumBottomPoint bottomPoint;
    private TitleView titleView;
    private DetailEmptyView emptyView;
    private List<Fragment> fragments;
    private SportTrackDataFragment trackDataFragment;
    private ExerciseIntensityFragment exerciseIntensityFragment;
    private HeartDataFragment heartDataFragment;
    private KcalDataFragment kcalDataFragment;

    private SportDetailEntity detailEntity;
    private SportDetailEvent detailEvent;
    private SportHistoryDetailDomain detailDomain;

    private Dialog shareDialog;
    /**
     * Share text and key read by the share button: the key starts as "0", is replaced by the id
     * from showShareLink, and falls back to "0" when the share request fails.
     */
    private String shareContent = "";
    private String shareKey = "0";

    private boolean voiceEnabled;
    private SportType sportType;
    private SportVoiceHelper voiceHelper;

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter goes through this method, so a subclass can override it to supply another
     * presenter.
     */
    protected HaveTrackSummaryPresenter newPresenter() {
        return new HaveTrackSummaryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_track_sum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        initHandler();
        setStatusBarColor(getResources().getColor(R.color.white));
        viewPager = (ViewPager) findViewById(R.id.sum_viewpager);
        bottomPoint = (SportSumBottomPoint) findViewById(R.id.sportSumBottomPoint);

        // refreshViews uses the fragments and views set up here, so this must run before initData.
        trackDataFragment = new SportTrackDataFragment();
        exerciseIntensityFragment = new ExerciseIntensityFragment();
        heartDataFragment = new HeartDataFragment();
        kcalDataFragment = new KcalDataFragment();

        // List order is page order in the pager: track, intensity, heart rate, calories.
        fragments = new ArrayList<>();
        fragments.add(trackDataFragment);
        fragments.add(exerciseIntensityFragment);
        fragments.add(heartDataFragment);
        fragments.add(kcalDataFragment);

        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.sport_detail));
        emptyView = (DetailEmptyView) findViewById(R.id.view_empty);
        emptyView.setEmptyTips(R.string.history_date_empty);
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
        titleView.setRightButton(R.mipmap.share_sport_sum, view -> {
            if (!NetWorkUtil.isNetworkAvailable(this)) {
                showMessage(getResources().getString(R.string.network_unavailable));
            } else {
                // With no entity the result id is empty; shareKey is "0" until showShareLink sets
                // it.
                String shareId = ((HaveTrackSummaryPresenter) presenter).buildShareUrl(detailEntity == null ? "" : detailEntity.getDataResultId(), shareKey);
                // When no detail domain is known, -1 is passed as the calendar type.
                String content = ((HaveTrackSummaryPresenter) presenter).getShareTitle(this, detailDomain != null ? detailDomain.getCalendarType() : -1);

                // The dialog is built on the first click only, with the share id, title and text
                // current at that moment; later clicks reshow the same dialog.
                if (shareDialog == null) {
                    shareDialog = DialogUtil.showShareDialog(this, shareId, ShareUtils.trackImageUrl, content, shareContent);
                }
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // A missing "fromHistory" extra defaults to 0, which takes the else branch.
            if (getIntent().getIntExtra("fromHistory", 0) == 1) {
                String itemId = getIntent().getStringExtra("itemId");
                detailEntity = (SportDetailEntity) bundle.get("data");
                // The passed entity is shown at once; the full detail, when an itemId is given,
                // arrives later in showDetail or showDetailError.
                refreshViews();
                if (StringUtil.isNotEmpty(itemId)) {
                    showLoading2();
                    ((HaveTrackSummaryPresenter) presenter).loadDetail(itemId);
                }
            } else {
                if (bundle != null) {
                    detailEntity = (SportDetailEntity) bundle.get("data");
                    refreshViews();
                }
            }
        }
    }

    /**
     * Hands the entity to every page, builds a new pager adapter over the same fragment list, and
     * shows the pager dots instead of the empty view. The pager and dots are set up even when
     * detailEntity is null.
     */
    private void refreshViews() {
        if (detailEntity != null) {
            trackDataFragment.setDetailEntity(detailEntity);
            exerciseIntensityFragment.setData(detailEntity);
            heartDataFragment.setData(detailEntity);
            kcalDataFragment.setData(detailEntity);
            detailDomain = detailEntity.getDetailDomain();
        }
        pagerAdapter = new SportSumPagerAdapter(getSupportFragmentManager(), fragments);
        bottomPoint.setCalendarViewPager(viewPager);
        // With four pages, a limit of 4 covers all three other pages, so every page stays alive
        // while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        emptyView.setVisibility(View.GONE);
        bottomPoint.setVisibility(View.VISIBLE);

        // The share request answers through showShareLink or showShareError.
        if (detailDomain != null) {
            ((HaveTrackSummaryPresenter) presenter).shareTrack(String.valueOf(detailDomain.getCalendarType()));

            // Voice playback is set up only outside history, so reopening a past session does not
            // speak.
            if (getIntent() != null && getIntent().getIntExtra("fromHistory", 0) != 1) {
                sportType = SportType.getTypeByKey(detailDomain.getCalendarType());
                initVoiceHelper();
            }
        }
    }

    private void initVoiceHelper() {
        // The switch counts as on when it was never saved.
        voiceEnabled = (Boolean) SPUtils.get("SPORT_VOICE_SWITCH", Boolean.valueOf(true));
        if ((sportType == SportType.RUN || sportType == SportType.RUNNINGMACHINE
                || sportType == SportType.WALKTHONS || sportType == SportType.CYCLING
                || sportType == SportType.CLIMBING || sportType == SportType.ONFOOT)
                && voiceEnabled) {
            voiceHelper = new SportVoiceHelper(this, sportType);
            // Empty distance gives "0"; otherwise the parsed number is cast to int, so a value
            // such as 5230.7 becomes 5230 before formatting.
            String distance = StringUtil.isNotEmpty(detailDomain.getDistance()) ? ChangeDataUtil.formatKilometers((int) NumUtil.parseNumber(detailDomain.getDistance())) : "0";
            // Empty total time gives "00:00:00"; otherwise the text must be a whole number of
            // seconds, since Integer.parseInt throws NumberFormatException on anything else.
            String time = StringUtil.isNotEmpty(detailDomain.getTotalTime()) ? DateUtil.formatSeconds(Integer.parseInt(detailDomain.getTotalTime())) : "00:00:00";
            voiceHelper.endVoice(distance,
                    time,
                    detailDomain.getRunningPaceAvg(),
                    detailDomain.getCalorie(),
                    ChangeDataUtil.formatPaceString(detailDomain.getSpeedAvg()),
                    detailDomain.getHeartRateAvg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (voiceHelper != null) {
            voiceHelper.release();
        }
    }

    @Override
    public void showDetailError(AGException e) {
        dismissLoading2();
        // Only this error code adds a network-unavailable message; every error shows the empty
        // view and hides the pager dots.
        if (e.getErrorCode() == -10101) {
            showMessageRes(R.string.network_unavailable);
        }
        emptyView.setVisibility(View.VISIBLE);
        bottomPoint.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(SportDetailEntity entity) {
        emptyView.setVisibility(View.GONE);
        bottomPoint.setVisibility(View.VISIBLE);
        // Fields are copied into the existing entity rather than replacing it, so detailEntity
        // must already be set, as initData does on the history path before loading.
        detailEntity.setAvgHrValues(entity.getAvgHrValues());
        detailEntity.setUpLoadItemsEntity(entity.getUpLoadItemsEntity());
        detailEntity.setDetailDomain(entity.getDetailDomain());
        // One event object is reused: code 4115 is set once and only its data is refreshed on each
        // call.
        if (detailEvent == null) {
            detailEvent = new SportDetailEvent();
            detailEvent.setCode(4115);
        }
        detailEvent.setData(detailEntity);
        // Posted sticky, so an EventBus subscriber that registers later still receives this latest
        // detail.
        postRunnable(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(detailEvent);
            }
        }, -1L);
        dismissLoading2();
    }

    @Override
    public void showShareLink(String id) {
        // The share text is rebuilt from the returned key and the current detail domain.
        shareKey = id;
        shareContent = ((HaveTrackSummaryPresenter) presenter).buildShareText(this, detailDomain, shareKey);
    }

    @Override
    public void showShareError(AGException e) {
        shareKey = "0";
        shareContent = ((HaveTrackSummaryPresenter) presenter).buildShareText(this, detailDomain, shareKey);
    }
}

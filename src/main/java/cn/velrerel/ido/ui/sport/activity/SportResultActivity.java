/*
 * Shows the end-of-workout result screen and lets the user view the report, end the workout, or go
 * back and keep going. initData reads the target outcome and the SportDetailEntity from the
 * Intent, fetches the shared detail and band presenters from BusImpl, and picks one of four
 * layouts in isLightColor. Saving goes through saveSportResult, which resets the detail presenter,
 * stops and releases the band sport, then stores the record via SportHistoryPresenter. Its
 * callback posts message 1019 or 1020, and handleMessage2 then opens a summary screen or shows a
 * failure toast. Continuing instead writes the session state back into the detail presenter and
 * reopens SportModelWithLineActivity.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SportBandPresenter;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.presenter.SportHistoryPresenter;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;

/**
 * 运动完成奖励结果页
 */

public class SportResultActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout         parentLayout;
    private ImageView            completeBg;
    private TextView             tipsText;
    private Button               checkReportButton;
    private Button               endSportButton;
    private Button               backContinueButton;
    /**
     * Workout record taken from the "data" extra; it is the object saved locally, stamped with the
     * result id and forwarded to the summary screen.
     */
    private SportDetailEntity    detailEntity;
    /**
     * Derived from the record's calendar type; handleMessage2 calls isDistance() on it to choose
     * which summary screen to open.
     */
    private SportType            sportType;
    /**
     * Shared presenter from BusImpl that holds session extras such as SPORT_START, SPORT_PAUSE,
     * SPORT_TYPE and SPORT_STATUS.
     */
    private SportDetailPresenterCard detailPresenter;
    private SportBandPresenter bandPresenter;

    /**
     * No presenter of its own; all session state lives in presenters fetched from BusImpl.
     */
    @Override protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_sport_result;
    }

    /**
     * Uses the buttons, so initViews must already have bound them.
     */
    @Override protected void initListeners() {
        checkReportButton.setOnClickListener(this);
        endSportButton.setOnClickListener(this);
        backContinueButton.setOnClickListener(this);
        DebugLog.info("detailPresenter1 = " + detailPresenter);
    }

    /**
     * The "target" extra defaults to 0 when absent, which selects the completed-target layout.
     * isLightColor writes to the views, so initViews must already have run.
     */
    @Override protected void initData() {
        // Set up first so the handler exists before any save result is posted.
        initHandler();
        int target = getIntent().getIntExtra("target", 0);
        // The record and sport type are read only when the extras hold a "data" entry; otherwise
        // both fields stay null.
        if (getIntent().getExtras() != null&& getIntent().getExtras().get("data") != null) {
            detailEntity = (SportDetailEntity)getIntent().getExtras().get("data");
            sportType = SportType.getTypeByKey(detailEntity.getDetailDomain().getCalendarType());
        }
        detailPresenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        isLightColor(target);

        bandPresenter = (SportBandPresenter) BusImpl.getInstance().getPresenter(SportBandPresenter.class.getName());
    }

    @Override protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        parentLayout = (LinearLayout)findViewById(R.id.ll_parent);
        completeBg = (ImageView)findViewById(R.id.iv_complete_bg);
        tipsText = (TextView)findViewById(R.id.tv_tips);
        checkReportButton = (Button)findViewById(R.id.bt_check_report);
        endSportButton = (Button)findViewById(R.id.bt_end_sport);
        backContinueButton = (Button)findViewById(R.id.bt_back_continue);

    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_check_report:
                // Saving resets the detail presenter first; the two extras are then dropped so the
                // session no longer reads as started or paused. The summary screen opens later,
                // from handleMessage2.
                saveSportResult();
                detailPresenter.removeExtra("SPORT_START");
                detailPresenter.removeExtra("SPORT_PAUSE");

                break;

            case R.id.bt_end_sport:

                // The loading indicator is dismissed in handleMessage2 on both the success and the
                // failure message.
                showLoading2();
                saveSportResult();

                // Clears the stored band-binding flag and the stored sport type value once the
                // save has been started.
                SPUtils.put(this, "isbinded_sport", false);
                SPUtils.put("USER_SPORT_TTYPE_VALUE", "");
                break;

            case R.id.bt_back_continue:
                Intent intent = new Intent(this, SportModelWithLineActivity.class);
                // Local variable shadowing the field, recomputed from the record's calendar type.
                SportType sportType = SportType.getTypeByKey(detailEntity.getDetailDomain().getCalendarType());
                detailPresenter.set("SPORT_TYPE", sportType);

                detailPresenter.removeExtra("SPORT_PAUSE");
                // Marks the session as running again: pause flag removed, start flag set and
                // status set to 1.
                detailPresenter.set("SPORT_START", true);
                detailPresenter.set("SPORT_STATUS", 1);
                // Target type 2 maps to 0, 4 to 1 and anything else to 2; setTargetInfo maps these
                // back, so 2 and 4 round-trip unchanged while any other type, for example 1, is
                // written back as 3.
                setTargetInfo(detailEntity.getTargetType() == 2 ? 0 : detailEntity.getTargetType() == 4 ? 1 : 2, detailEntity.getTargetValue() + "");//the detail holds 2 km, 4 min, 3 kcal
                overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);

                // Request code 10000; this screen finishes itself once the workout screen has been
                // started.
                startActivityForResult(intent, 10000);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Tears down the live session and persists the record: resets the detail presenter, stops then
     * releases the band sport, and saves detailEntity locally. The outcome comes back
     * asynchronously through the callback as message 1019 with the new result id, or 1020 with no
     * payload.
     */
    private void saveSportResult() {
        // Looked up again via getBus() instead of using the field; each presenter is null-checked
        // before use.
        SportBandPresenter bandPresenter = (SportBandPresenter) getBus().getPresenter(SportBandPresenter.class.getName());

        if (detailPresenter != null) detailPresenter.reset();
        if (bandPresenter != null) {
            bandPresenter.stopSport();
            bandPresenter.releaseSport();
        }

        SportHistoryPresenter historyModule = (SportHistoryPresenter) getBus().getPresenter(
                SportHistoryPresenter.class.getName());
        historyModule.saveSportDetailLocal(new BaseCallback<String>() {
            @Override public void success(String o) {
                onSuccessId(o);
            }

            public void onSuccessId(String resultID) {
                // The result id rides in the message object; handleMessage2 casts it back to
                // String.
                sendMessageWithObject(1019, resultID, -1L);
            }

            @Override public void error(AGException e) {
                sendDelayedMessage(1020, -1L);
            }
        }, detailEntity);
    }

    /**
     * Performs the UI side of the save outcome posted by saveSportResult.
     */
    @Override public void handleMessage2(Message msg) {
        switch (msg.what) {
            case 1019:
                DebugLog.info("detailPresenter5 = " + detailPresenter);
                dismissLoading2();
                Intent intent = null;
                // Distance sports go to the summary with a track, all others to the summary
                // without one.
                if (sportType.isDistance()) {
                    intent = new Intent(SportResultActivity.this, HaveTrackSummaryActivity.class);
                } else {
                    intent = new Intent(SportResultActivity.this, NoTrackSummaryActivity.class);
                }
                Bundle mBundle = new Bundle();
                // The saved id is stored on the record before the record is serialized into the
                // "data" extra for the summary screen.
                detailEntity.setDataResultId((String) msg.obj);
                mBundle.putSerializable("data", detailEntity);
                intent.putExtras(mBundle);
                startActivity(intent);
                finish();

                break;

            case 1020:
                dismissLoading2();
                ToastUtil.showToast(this, R.string.nickname_change_fail_remind);
                break;

            default:
                break;
        }
    }

    /**
     * Maps the outcome to the screen: 0 and 2 are successes showing only the report button, 1 and
     * 3 are failures showing the end and continue buttons. 0 and 1 use the target texts, 2 and 3
     * the task texts, and only 2 uses a background image instead of plain white. Any other value
     * leaves the layout as inflated.
     */
    private void isLightColor(int isLightColor) {
        switch (isLightColor) {
            case 0:
                parentLayout.setBackgroundColor(0xffffffff);
                completeBg.setImageResource(R.mipmap.bg_comlete_target);
                tipsText.setText(getResources().getString(R.string.congra_complete_target));
                checkReportButton.setVisibility(View.VISIBLE);
                endSportButton.setVisibility(View.GONE);
                backContinueButton.setVisibility(View.GONE);
                break;

            case 1:
                parentLayout.setBackgroundColor(0xffffffff);
                completeBg.setImageResource(R.mipmap.bg_no_complete_target);
                tipsText.setText(getResources().getString(R.string.no_complete_target));
                checkReportButton.setVisibility(View.GONE);
                endSportButton.setVisibility(View.VISIBLE);
                backContinueButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                parentLayout.setBackgroundResource(R.mipmap.bg_complete_task_big);
                completeBg.setImageResource(R.mipmap.bg_complete_task);
                tipsText.setText(getResources().getString(R.string.congra_complete_task));
                checkReportButton.setVisibility(View.VISIBLE);
                endSportButton.setVisibility(View.GONE);
                backContinueButton.setVisibility(View.GONE);
                break;
            case 3:
                parentLayout.setBackgroundColor(0xffffffff);
                completeBg.setImageResource(R.mipmap.bg_no_complete_target);
                tipsText.setText(getResources().getString(R.string.no_complete_task));
                checkReportButton.setVisibility(View.GONE);
                endSportButton.setVisibility(View.VISIBLE);
                backContinueButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Inverse of the mapping at the continue click: 0 becomes type 2, 1 becomes 4, anything else
     * 3. It writes into the detail presenter's own entity, fetched fresh from BusImpl, not into
     * this activity's detailEntity field.
     */
    private void setTargetInfo(int target, String targetDis) {
        int tempTarget;
        if (target == 0) {
            tempTarget = 2;

        } else if (target == 1) {
            tempTarget = 4;

        } else {
            tempTarget = 3;
        }
        SportDetailPresenterCard detailPresenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());

        SportDetailEntity detailEntity = detailPresenter.getDetailEntity();
        detailEntity.setTargetType(tempTarget);
        // parseInt throws NumberFormatException if targetDis is not a plain integer string; the
        // same text is also stored as the target string.
        detailEntity.setTargetValue(Integer.parseInt(targetDis));
        detailEntity.setTarget(targetDis);
    }
}

/*
 * Lets the user set daily goals for steps, sleep, weight, distance and calories with seek bars,
 * and saves them through SetTargetPrsenter. It implements ISetTargetView to receive the
 * presenter's results. Each seek bar maps its progress to a goal with a fixed offset and step, and
 * showGoalValues maps stored goals back to progress the same way. Tapping finish calls saveTarget.
 * showSaveSuccess and showSaveError both end in submitGoal, which saves the goals and records
 * whether the earlier save succeeded. showGoalSaved then uses that record to pick its message and
 * opens ChoseDeviceActivity.
 */
package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.login.activity.mvp.ISetTargetView;
import cn.velrerel.ido.ui.login.activity.mvp.SetTargetPrsenter;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.ui.view.TitleView;
import cn.velrerel.ido.ui.view.seekbar.IndicatorSeekBar;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.GoalDomain;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public class SetTargetActivity extends BaseActivity implements View.OnClickListener, ISetTargetView {
    @BindView(R.id.tv_step)
    NumTextView tvStep;
    @BindView(R.id.tv_step_per)
    TextView tvStepPer;
    @BindView(R.id.tv_sleep)
    NumTextView tvSleep;
    @BindView(R.id.tv_sleep_per)
    TextView tvSleepPer;
    @BindView(R.id.sk_step)
    IndicatorSeekBar skStep;
    @BindView(R.id.sk_sleep)
    IndicatorSeekBar skSleep;
    @BindView(R.id.tv_weight)
    NumTextView tvWeight;
    @BindView(R.id.tv_weight_per)
    TextView tvWeightPer;
    @BindView(R.id.sk_weight)
    IndicatorSeekBar skWeight;
    @BindView(R.id.view_title)
    TitleView titleView;
    @BindView(R.id.rl_distance_layout)
    RelativeLayout rl_dis_layout;
    @BindView(R.id.rl_cal_layout)
    RelativeLayout rl_cal_layout;
    @BindView(R.id.tv_cal)
    NumTextView tv_cal;
    @BindView(R.id.tv_cal_per)
    TextView tv_cal_per;
    @BindView(R.id.sk_cal)
    IndicatorSeekBar sk_cal;
    @BindView(R.id.tv_distance)
    NumTextView tv_distance;
    @BindView(R.id.tv_distance_per)
    TextView tv_distance_per;
    @BindView(R.id.sk_distance)
    IndicatorSeekBar sk_distance;
    private TextView finishButton;
    private int stepGoal;
    /**
     * Held as a double so that half steps survive; submitGoal multiplies it by 60 and truncates
     * the result to int.
     */
    private double sleepGoal;
    private int weightGoal;
    /**
     * submitGoal multiplies this by 1000 before saving, so 5 is sent as 5000.
     */
    private int distanceGoal;
    /**
     * Outcome recorded through submitGoal; showGoalSaved reads it to choose between its two
     * messages.
     */
    private boolean goalSucceeded;
    private int calorieGoal;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createSetTargetPresenter();
    }

    /**
     * A separate protected factory, so a subclass can supply a different presenter.
     */
    protected SetTargetPrsenter createSetTargetPresenter() {
        return new SetTargetPrsenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settarget;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.black));
        finishButton = (TextView) findViewById(R.id.finish);

        titleView.setCenterText(getResources().getString(R.string.set_target));
        titleView.setCenterTextColor(R.color.white);
        titleView.setLeftResource(R.mipmap.ic_back_white);
        titleView.setLeftImgVisiable(false);

        // With a device bound, the distance and calorie rows are shown only if the stored function
        // info reports support. Without a bound device, they keep their layout visibility.
        if (ProtocolUtils.getIsBind()) {
            SupportFunctionInfo supportFunctionInfo = ProtocolUtils.getInstance().getFunctionInfosByDb();
            rl_dis_layout.setVisibility(supportFunctionInfo.ex_main3_distance_goal ? View.VISIBLE : View.GONE);
            rl_cal_layout.setVisibility(supportFunctionInfo.ex_main3_calorie_goal ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        titleView.setLeftClickListener(view -> finish());

        skStep.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Progress 0 gives 3000 and each step adds 500, so progress 4 gives 5000.
                stepGoal = progress * 500 + 3000;
                DebugLog.printInfo("设置目标：" + stepGoal);
                tvStep.setText(stepGoal + "");
            }
        });
        skSleep.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Half steps from 4, so progress 6 gives 7.0.
                sleepGoal = 4 + progress * 0.5;
                tvSleep.setText(sleepGoal + "");
            }
        });
        skWeight.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // One per step from 20, so progress 50 gives 70.
                weightGoal = progress * 1 + 20;
                tvWeight.setText(weightGoal + "");
            }
        });
        sk_distance.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                distanceGoal = progress * 1 + 3;    //单位是千米
                tv_distance.setText(distanceGoal + "");
            }
        });
        sk_cal.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Hundreds from 100, so progress 3 gives 400.
                calorieGoal = progress * 100 + 100;
                tv_cal.setText(calorieGoal + "");
            }
        });

        finishButton.setOnClickListener(this);

    }

    private void submitGoal(boolean goalSucceeded) {
        ((SetTargetPrsenter) presenter).saveGoals(stepGoal, (int) (sleepGoal * 60), weightGoal, distanceGoal * 1000, calorieGoal);
        // Recorded after saveGoals is called; showGoalSaved reads it when it builds its message.
        this.goalSucceeded = goalSucceeded;
    }

    @Override
    protected void initData() {
        ((SetTargetPrsenter) presenter).showTargets();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                ((SetTargetPrsenter) presenter).saveTarget();
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void showGoalValues(int step, int sleep, float weight, int distance, int cal) {
        tvStep.setText(String.valueOf(step));
        tvSleep.setText(String.valueOf(sleep));
        tvWeight.setText(String.valueOf(weight));
        tv_distance.setText(String.valueOf(distance));
        tv_cal.setText(String.valueOf(cal));

        // Inverts the listener formulas with integer division. Step 5000 gives progress 4, and
        // 5200 also gives 4 because the remainder is dropped.
        skStep.setProgress((step - 3000) / 500);
        // Sleep 7 gives (7 - 4) / 0.5 = 6.
        skSleep.setProgress((int) ((sleep - 4) / 0.5));
        skWeight.setProgress((weight-20)/1);
        sk_distance.setProgress((distance-3)/1);
        sk_cal.setProgress((cal-100)/100);


        // Assigned after setProgress, so submitGoal sends these values unless the user moves a
        // bar. Weight 70.6 is stored as 70.
        stepGoal = step;
        sleepGoal = sleep;
        weightGoal = (int) weight;
        distanceGoal = distance;
        calorieGoal = cal;
    }


    /**
     * 设置范围
     */
    @Override
    public void showDefaultGoals(int step, int sleep, float weight, int distance, int calories) {
        // Each parameter becomes the maximum of the matching seek bar.
        skStep.setMax(step);
        skSleep.setMax(sleep);
        skWeight.setMax(weight);
        sk_distance.setMax(distance);
        sk_cal.setMax(calories);
    }

    @Override
    public void showGoal(GoalDomain goalDomain) {

    }

    @Override
    public void showGoalSaved() {
        // Opens ChoseDeviceActivity with ACTIVITY_IN_TYPE 0, then shows userinfo_goal_success or
        // goal_success_user_fail according to goalSucceeded.
        postRunnable(() -> {
            Intent intent = new Intent(this, ChoseDeviceActivity.class);
            intent.putExtra("ACTIVITY_IN_TYPE", 0);
            startActivity(intent);
            showMessage(goalSucceeded ? getString(R.string.userinfo_goal_success) : getString(R.string.goal_success_user_fail));
        }, -1L);




    }

    @Override
    public void showError(AGException e) {
        DebugLog.info("设置目标:" + e.toString());
        // Only the generic goal_set_failed message is shown; the exception detail goes to the log.
        showMessage(getString(R.string.goal_set_failed));
    }

    @Override
    public void showSaveSuccess() {
        // Before the goals are submitted, the stored device config receives the default heart-rate
        // interval as JSON, upload 0 and the current time, and is saved back.
        DeviceConfigDomain deviceConfigDomain = VelreRelDao.getInstance().getDeviceConfig();
        deviceConfigDomain.setHeartRateInterval(GsonUtil.toJsonWithoutHtmlEscape(DeviceConfigDomainFactory.getDefaultHearRateInterval()));
        deviceConfigDomain.setUpload(0);
        deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
        VelreRelDao.getInstance().saveDeviceConfig(deviceConfigDomain);
        // Passes true so that showGoalSaved reports full success.
        postRunnable(() -> submitGoal(true), -1L);
    }

    @Override
    public void showSaveError(AGException e) {
        showMessage(getString(R.string.info_set_error));
        // Goals are still submitted after this failure. goalSucceeded becomes false, so
        // showGoalSaved shows goal_success_user_fail.
        submitGoal(false);
    }
}

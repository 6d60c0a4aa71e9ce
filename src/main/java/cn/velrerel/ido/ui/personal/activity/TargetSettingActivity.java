/*
 * Lets the user set daily goals for steps, sleep, weight, distance and calories, with one seek bar
 * each and the chosen value shown in a text view beside it. The presenter supplies bar maximums
 * through showDefaultGoals and stored goals through showGoal, which converts stored units into
 * display units and sets both the texts and the bar positions. On finish, onClick parses the texts
 * back into stored units and hands them to saveGoals. showGoalSaved then closes the screen, and
 * showError reports a failure. onClick reads the texts, not the bars, so each listener must keep
 * its text in step with its bar.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.personal.mvp.ITargetSetView;
import cn.velrerel.ido.ui.personal.mvp.TargetSetPresenter;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.ui.view.TitleView;
import cn.velrerel.ido.ui.view.seekbar.IndicatorSeekBar;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.GoalDomain;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

/**
 * 目标设置
 */
public class TargetSettingActivity extends BaseActivity implements View.OnClickListener, ITargetSetView {

    private IndicatorSeekBar stepSeekBar;
    private IndicatorSeekBar sleepSeekBar;
    private IndicatorSeekBar weightSeekBar;
    private IndicatorSeekBar distanceSeekBar;
    private IndicatorSeekBar calSeekBar;
    private TextView finishButton;
    private TitleView titleView;

    private RelativeLayout distanceLayout;
    private RelativeLayout calLayout;
    private NumTextView stepView;
    private NumTextView sleepView;
    private NumTextView weightView;
    private NumTextView distanceView;
    private NumTextView calView;

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    protected TargetSetPresenter newPresenter() {
        return new TargetSetPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settarget;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.black));
        stepView = (NumTextView) findViewById(R.id.tv_step);
        sleepView = (NumTextView) findViewById(R.id.tv_sleep);
        weightView = (NumTextView) findViewById(R.id.tv_weight);
        distanceView = (NumTextView) findViewById(R.id.tv_distance);
        calView = (NumTextView) findViewById(R.id.tv_cal);
        stepSeekBar = (IndicatorSeekBar) findViewById(R.id.sk_step);
        sleepSeekBar = (IndicatorSeekBar) findViewById(R.id.sk_sleep);
        weightSeekBar = (IndicatorSeekBar) findViewById(R.id.sk_weight);
        distanceSeekBar = (IndicatorSeekBar) findViewById(R.id.sk_distance);
        calSeekBar = (IndicatorSeekBar) findViewById(R.id.sk_cal);
        finishButton = (TextView) findViewById(R.id.finish);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setCenterText(getResources().getString(R.string.set_target));
        titleView.setCenterTextColor(R.color.white);
        titleView.setLeftResource(R.mipmap.ic_back_white);
        distanceLayout = (RelativeLayout) findViewById(R.id.rl_distance_layout);
        calLayout = (RelativeLayout) findViewById(R.id.rl_cal_layout);
        // The distance and calorie rows are shown only when the stored function info flags them.
        // Hidden rows still keep their text views, and onClick still reads and saves those values.
        SupportFunctionInfo sis = ProtocolUtils.getInstance().getFunctionInfosByDb();
        distanceLayout.setVisibility(sis.ex_main3_distance_goal ? View.VISIBLE : View.GONE);
        calLayout.setVisibility(sis.ex_main3_calorie_goal ? View.VISIBLE : View.GONE);
        ((TargetSetPresenter) presenter).loadGoalValues();
    }

    @Override
    protected void initListeners() {
        finishButton.setOnClickListener(this);
        stepSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Each step of progress adds 500 steps to a floor of 3000, so progress 10 gives
                // 8000. showGoal applies the inverse formula, so the two must change together.
                stepView.setText("" + ((progress * 500) + 3000));
            }
        });
        sleepSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Each step adds half an hour to a floor of 4 hours and is shown as a decimal
                // string, such as 7.5 for progress 7 or 8.0 for progress 8. onClick parses it back
                // with Double.valueOf.
                sleepView.setText(4 + 0.5 * progress + "");
            }
        });
        weightSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // One kilogram per step, from a floor of 20.
                weightView.setText(20 + progress * 1 + "");
            }
        });
        distanceSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Whole kilometres from a floor of 3. onClick multiplies by 1000 before saving.
                distanceView.setText(3 + progress * 1 + "");
            }
        });
        calSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // 100 calories per step from a floor of 100, so progress 4 gives 500.
                calView.setText(100 + progress * 100 + "");
            }
        });
        titleView.setLeftClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // The loading indicator shown here is dismissed in showGoal or showError.
        showLoading2();
        ((TargetSetPresenter) presenter).loadGoals();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                int step = Integer.valueOf(stepView.getText().toString().trim());
                // Converts hours to minutes, so 7.5 becomes 450.
                int sleep = (int) (Double.valueOf(sleepView.getText().toString().trim()) * 60);
                float weight = NumUtil.parseFloat(ChangeDataUtil.convertUnitString(weightView.getText().toString().trim(), 1));
                // Converts kilometres to metres, so 5 becomes 5000.
                int distance = (Integer.valueOf(distanceView.getText().toString().trim())) * 1000;
                int calor = (Integer.valueOf(calView.getText().toString().trim()));
                DebugLog.d("saveData 步数：" + step + " 睡眠：" + sleep + " 体重：" + weight + " 距离：" + distance + " 卡路里：" + calor);
                ((TargetSetPresenter) presenter).saveGoals(step, sleep, weight, distance, calor);
                break;
        }
    }

    @Override
    public void showGoalValues(int currentStep, int currentSleep, float currentWeight, int currentDistance, int currentCal) {

    }

    @Override
    public void showDefaultGoals(int maxStep, int maxSleep, float maxWeight, int maxDistance, int maxCal) {
        // Sets each bar's maximum from the presenter's values. The value at a given progress still
        // comes from the listener formulas.
        stepSeekBar.setMax(maxStep);
        sleepSeekBar.setMax(maxSleep);
        weightSeekBar.setMax(maxWeight);
        distanceSeekBar.setMax(maxDistance);
        calSeekBar.setMax(maxCal);
    }

    @Override
    public void showGoal(GoalDomain goalDomain) {
        dismissLoading2();
        int step = goalDomain.getGoalStep();
        // Divides minutes as a float, so 450 becomes 7.5 hours rather than a truncated 7.
        double sleep = goalDomain.getGoalSleep() / 60F;
        float weight = goalDomain.getGoalWeigthFloat();
        // Integer division to whole kilometres, so 5600 metres shows as 5.
        int distance = goalDomain.getGoalDistance() / 1000;
        int cal = goalDomain.getGoalCalory();

        stepView.setText(String.valueOf(step));
        weightView.setText(String.valueOf(weight));
        sleepView.setText(String.valueOf(sleep));
        distanceView.setText(String.valueOf(distance));
        calView.setText(String.valueOf(cal));

        // Inverse of the listener formulas. Integer division truncates, so a stored 8200 steps
        // puts the bar at 10 while the text set above shows 8200.
        stepSeekBar.setProgress((step - 3000)/500);
        sleepSeekBar.setProgress((int) ((sleep - 4)/0.5));
        weightSeekBar.setProgress((weight - 20)/1);
        distanceSeekBar.setProgress((distance - 3)/1);
        calSeekBar.setProgress((cal - 100)/100);
    }

    @Override
    public void showGoalSaved() {
        // Closes the screen once the presenter reports that the save succeeded.
        showMessage(getResources().getString(R.string.syn_success));
        finish();
    }

    @Override
    public void showError(AGException e) {
        dismissLoading2();
        showMessage(getResources().getString(R.string.syn_failed));
    }

}

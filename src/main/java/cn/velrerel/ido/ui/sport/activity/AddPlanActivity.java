/*
 * Screen that offers plan types: tapping the everyday row opens CalendarSetActivity and the 30-day
 * row opens CalSetCyclePlanActivity. It adds itself to the shared ActivityManageUtil list in
 * initData. It takes itself out of that list both when the title bar's back button is pressed and
 * in onDestroy.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.calendar.activity.CalSetCyclePlanActivity;
import cn.velrerel.ido.ui.calendar.activity.CalendarSetActivity;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.util.ActivityManageUtil;

public class AddPlanActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.calendar_title)
    TitleView calendarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_enery_day)
    RelativeLayout rlEneryDay;
    @BindView(R.id.tv_title_town)
    TextView tvTitleTown;
    @BindView(R.id.rl_30days)
    RelativeLayout rl30days;
    @BindView(R.id.tv_title_add)
    TextView tvTitleAdd;
    @BindView(R.id.rl_add_plan)
    RelativeLayout rlAddPlan;

    /**
     * The screen has no presenter, so null is returned.
     */
    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_plan_view_activity;
    }

    @Override
    protected void initData() {
        ActivityManageUtil.getInstance().addActivity(this);
    }

    @Override
    protected void initViews() {
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white, so the status bar is painted white.
        setStatusBarColor(-1);
    }

    /**
     * Besides wiring the rows to this activity's onClick, this sets the title bar's text,
     * background and back action.
     */
    @Override
    protected void initListeners() {
        rlEneryDay.setOnClickListener(this);
        rl30days.setOnClickListener(this);
        rlAddPlan.setOnClickListener(this);
        calendarTitle.setTitle("加入计划");
        calendarTitle.setBackground(getResources().getDrawable(R.mipmap.titlebar_back));
        calendarTitle.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                ActivityManageUtil.getInstance().removeActivity(AddPlanActivity.this);
                AddPlanActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case opens its screen on top of this one without finishing it, so going back
        // returns here.
        Intent intent;
        switch (v.getId()) {
            // 每日计划
            case R.id.rl_enery_day:
                intent = new Intent(this, CalendarSetActivity.class);
                startActivity(intent);
                break;
            // 三十天计划
            case R.id.rl_30days:
                intent = new Intent(this, CalSetCyclePlanActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This covers exits that do not go through the title bar's back button, such as the system
        // back key.
        ActivityManageUtil.getInstance().removeActivity(this);
    }
}

/*
 * Shows a plan-free day for the date passed in the "date" extra, where the user can either mark
 * the day as a rest day or go to CalendarSetActivity to set a plan. A rest day is kept as a single
 * string under the "day_rest" preference key, so marking a new day replaces the old one. initData
 * restores the rest state when the passed date matches the stored one. The activity registers
 * itself with ActivityManageUtil in initViews and removes itself when the title's back action
 * finishes it.
 */
package cn.velrerel.ido.ui.calendar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.util.ActivityManageUtil;

import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.SPUtils;

public class CalendarNoPlanActivity extends BaseActivity {


    @BindView(R.id.tv_cal_no_title)
    protected TitleView tvTitle;
    @BindView(R.id.tv_no_plan_rest)
    protected TextView rest;
    @BindView(R.id.tv_no_plan_doit)
    protected TextView doit;
    @BindView(R.id.ll_cal_has_plan)
    protected LinearLayout LlNopLan;
    @BindView(R.id.tv_rest_day)
    protected TextView tvRestDay;
    /**
     * The date from the "date" extra, or an empty string if that extra is absent; it is stored as
     * the rest day and forwarded to CalendarSetActivity.
     */
    private String dateArg;

    @Override
    protected BaseMvpPresent createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_no_plan;
    }

    @Override
    protected void initListeners() {
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving overwrites any earlier rest day, and the view switches to the same rest
                // state that initData shows for a matching date.
                SPUtils.put("day_rest", dateArg);
                rest.setVisibility(View.INVISIBLE);
                doit.setVisibility(View.INVISIBLE);
                LlNopLan.setBackgroundResource(R.mipmap.iv_calendar_rest);
                tvRestDay.setText(getString(R.string.calendar_no_plan_day));
            }
        });
        doit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same date on under the "date" key.
                Intent intent = new Intent(CalendarNoPlanActivity.this, CalendarSetActivity.class);
                intent.putExtra("date", dateArg);
                startActivity(intent);
            }
        });
        tvTitle.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                // Removes the entry that initViews added before closing.
                ActivityManageUtil.getInstance().removeActivity(CalendarNoPlanActivity.this);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        dateArg = bundle.getString("date", "");
        // With no stored rest day this reads the string "null", so the view changes only when
        // dateArg equals a previously saved date.
        String restDay = (String) SPUtils.get("day_rest", "null");
        if (dateArg.equals(restDay)) {
            rest.setVisibility(View.INVISIBLE);
            doit.setVisibility(View.INVISIBLE);
            tvRestDay.setText(getString(R.string.calendar_no_plan_day));
            LlNopLan.setBackgroundResource(R.mipmap.iv_calendar_rest);
        }

    }

    @Override
    protected void initViews() {
        ActivityManageUtil.getInstance().addActivity(this);
        tvTitle.setTitle("计划详情");
        setStatusBarColor(Color.WHITE);
    }

}

/*
 * Lets the user pick a sport target kind (distance, duration or calories), type a number, and
 * confirm or cancel it. The three tabs all go through setTargetItem, which stores the kind in
 * targetType, clears the input, highlights one tab, sets the unit label and caps the input length.
 * Confirm checks the duration minimum and hides the keyboard. After 300 ms it reports a label, the
 * number and the kind to the listener. Cancel hides the keyboard and, after the same delay, asks
 * the listener to reset and returns the form to the distance tab.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.listener.OnTarSettingListener;
import cn.velrerel.ido.ui.view.NumEditText;

import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;

/**
 * Function: 设置运动目标类型View
 */

public class SettingTargetView extends LinearLayout implements View.OnClickListener {
    private TextView distanceTab;

    private TextView durationTab;

    private TextView calorieTab;

    private NumEditText targetInput;

    private ImageView sureButton;

    private TextView cancelButton;

    private TextView unitLabel;

    /**
     * May stay null. Confirm then validates but reports nothing, while cancel still clears the
     * form.
     */
    public OnTarSettingListener targetListener;

    /**
     * Written only by setTargetItem, and passed as the kind argument of onTargetSet.
     */
    private int targetType; // 0、距离 1、时间 2、卡路里

    private InputMethodManager inputMethodManager;

    public SettingTargetView(Context context) {
        super(context);
        initView(context);
    }

    public SettingTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettingTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Looks up and wires the child views, then selects the distance tab. The input manager is
     * taken from the application-wide instance, not from the context argument.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_setting_target, this);

        distanceTab = (TextView) findViewById(R.id.tv_distanc);
        durationTab = (TextView) findViewById(R.id.tv_duration);
        calorieTab = (TextView) findViewById(R.id.tv_cal);
        sureButton = (ImageView) findViewById(R.id.tv_sure);
        cancelButton=(TextView)findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        distanceTab.setOnClickListener(this);
        durationTab.setOnClickListener(this);
        calorieTab.setOnClickListener(this);

        targetInput=(NumEditText)findViewById(R.id.et_target);
        unitLabel =(TextView) findViewById(R.id.tv_less);
        // Must come after targetInput and unitLabel are found, because setTargetItem writes to
        // both of them.
        setTargetItem(0);

        inputMethodManager = (InputMethodManager) VelreRel.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    /**
     * While visible, the user's choice is kept unless it is distance and GPS is absent, which
     * moves it to duration. While not visible, the choice is reset to distance with GPS or
     * duration without. For example, visible with no GPS and calories selected stays on calories.
     * Each switch clears the typed number.
     */
    public void updateVisibility(boolean hasGps) {
        if (hasGps) {
            distanceTab.setVisibility(VISIBLE);
        } else {
            distanceTab.setVisibility(GONE);
        }

        if (getVisibility() == VISIBLE) {
            if (!hasGps && targetType == 0) {
                setTargetItem(1);
            }
        } else {
            if (hasGps) {
                setTargetItem(0);
            } else {
                setTargetItem(1);
            }
        }
    }

    /**
     * Turns focus on for both key and touch modes before asking for focus.
     */
    public void focusInput() {
        targetInput.setFocusable(true);
        targetInput.setFocusableInTouchMode(true);
        targetInput.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_distanc:
                setTargetItem(0);
                break;
            case R.id.tv_duration:
                setTargetItem(1);

                break;
            case R.id.tv_cal:
                setTargetItem(2);

                break;
            case R.id.tv_sure:

                // A duration under 5 minutes shows a toast and stops. Empty input skips this check
                // and is reported later as no target.
                if (targetType==1
                        && StringUtil.isNotEmpty(targetInput.getText().toString())) {
                    if (Integer.valueOf(targetInput.getText().toString()) <5) {  //目标时间不能小于5分钟
                        ToastUtil.showToast(getContext(), R.string.target_tips);
                        return;
                    }
                }

                if (targetListener!=null){
                    inputMethodManager.hideSoftInputFromWindow(targetInput.getWindowToken(), 0); //强制隐藏键盘

                    // The input is read when the runnable runs, 300 ms after the hide request, not
                    // at click time. For example, "10" on the duration tab gives the
                    // current_target text plus "10" plus the minutes unit, value 10 and kind 1.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (StringUtil.isNotEmpty(targetInput.getText().toString())) {
                                targetListener.onTargetSet(getResources().getString(R.string.current_target) + targetInput.getText().toString() + unitLabel.getText()
                                        , Integer.valueOf(targetInput.getText().toString()), targetType);
                            }else{
                                // Empty input reports the setting_target text with -1 for both the
                                // value and the kind.
                                targetListener.onTargetSet(getResources().getString(R.string.setting_target), -1, -1);
                            }
                        }
                    }, 300);

                }
                break;
            case R.id.bt_cancel:
                inputMethodManager.hideSoftInputFromWindow(targetInput.getWindowToken(), 0); //强制隐藏键盘

                // The listener is checked inside the runnable. Either way, the input is cleared
                // and the distance tab is selected again.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (targetListener!=null){
                            targetListener.onTargetReset();
                        }

                        targetInput.setText("");
                        setTargetItem(0);
                    }
                }, 300);
                break;
        }
    }

    /**
     * Distance and duration accept at most 3 characters (up to 999), calories 4 (up to 9999). A
     * position outside 0 to 2 still updates targetType and clears the text, but leaves the tabs,
     * unit and filter unchanged. The new filter array replaces any filters already set on the
     * input.
     */
    private void setTargetItem(int position){
        targetType =position;
        targetInput.setText("");
        if (position == 0){
            distanceTab.setSelected(true);
            durationTab.setSelected(false);
            calorieTab.setSelected(false);
            unitLabel.setText(getResources().getString(R.string.km));
            targetInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        }else if (position == 1){
            durationTab.setSelected(true);
            distanceTab.setSelected(false);
            calorieTab.setSelected(false);
            unitLabel.setText(getResources().getString(R.string.min));
            targetInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }else if (position == 2){
            calorieTab.setSelected(true);
            distanceTab.setSelected(false);
            durationTab.setSelected(false);
            unitLabel.setText(getResources().getString(R.string.cal_str));
            targetInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }


    }

    public void setTargetListener(OnTarSettingListener targetListener) {
        this.targetListener = targetListener;
    }
}

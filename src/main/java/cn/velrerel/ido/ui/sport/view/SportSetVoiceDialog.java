/*
 * Dialog for voice announcements during sport: an on/off switch, a row for the voice gender, and a
 * row for how often to announce, by distance or by minutes. initView binds the widgets and must
 * run before initData, which reads the saved choices from SPUtils into those widgets. Each choice
 * is saved as soon as it is made; the confirm button only passes the frequency row's text to the
 * callback and closes the dialog. The gender row opens an inline panel that replaces the main list
 * until tv_consure is pressed.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.ItemExerciseSetView;
import cn.velrerel.ido.ui.view.SwitchButton;
import cn.velrerel.ido.ui.view.wheel.alarm.WheelAlarmView;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.vallelia.library.utils.SPUtils;

/**
 * Description: 设置运动语音播报弹窗
 */

public class SportSetVoiceDialog extends BlurDialog implements View.OnClickListener {
    private SwitchButton voiceSwitch;
    private ItemExerciseSetView voiceTypeItem;
    private ItemExerciseSetView rateDistanceItem;
    private WheelAlarmView distanceWheel;
    private String[] distanceOptions;
    private String[] timeOptions;
    private UserPresenterCard presenter;
    private UserInfoDomain currentUser;
    /**
     * Announcement mode: 1 means minutes and any other value means distance. It is -1 when nothing
     * has been saved.
     */
    private int voiceType;
    /**
     * Index into timeOptions or distanceOptions, depending on voiceType.
     */
    private int voiceTypeValue;
    private OnItemSportVoiceClickListener clickListener;
    /**
     * Voice gender: 0 is male and 1 is female.
     */
    private int gender;
    private RelativeLayout sportTimeLayout, fireCalLayout;
    private TextView dialogTitle;
    private LinearLayout chooseLayout;
    private TextView unitText;

    private TextView confirmText;
    private RelativeLayout distanceLayout;
    private RelativeLayout manLayout, womanLayout;
    private TextView consureText;
    private ImageView manImage, womanImage;

    private boolean enabled;
    private boolean initialized = false;

    /**
     * enabled is only passed on to the distance/time picker, and clickListener may be null.
     */
    public SportSetVoiceDialog(@NonNull Context context, boolean enabled, int themeResId, OnItemSportVoiceClickListener clickListener) {
        super(context, themeResId);
        this.clickListener = clickListener;
        this.enabled = enabled;
    }

    @Override
    protected void initData() {
        timeOptions = getContext().getResources().getStringArray(R.array.sport_time_chose);
        distanceOptions = getContext().getResources().getStringArray(R.array.sport_distance_chose);
        presenter = (UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName());
        currentUser = presenter.getCurrentUser(getContext());
        //设置性别
        gender = (int) SPUtils.get("SPORT_VOICE_SEX", -1);
        // A saved gender takes priority. Without one, the voice defaults to the opposite of the
        // user's gender, so a user with gender 0 gets voice gender 1 and the female label.
        if (gender != -1) {
            voiceTypeItem.setValueText(gender == 0 ? getContext().getResources().getString(R.string.voice_male) : getContext().getResources().getString(R.string.voice_famale));
        } else {
            gender = currentUser.getGender() == 0 ? 1 : 0;
            voiceTypeItem.setValueText(currentUser.getGender() == 0 ? getContext().getResources().getString(R.string.voice_famale) : getContext().getResources().getString(R.string.voice_male));
        }

        //设置语音播报类型（0为公里，1为分钟播报）
        voiceType = (int) SPUtils.get("SPORT_VOICE_TYPE", -1);
        // Mode 1 reads a time index with default 0. Mode 0 and the unset -1 read a distance index
        // with default 1. A saved index outside the matching array throws
        // ArrayIndexOutOfBoundsException.
        if (voiceType == 1) {
            voiceTypeValue = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 0);
            rateDistanceItem.setValueText(timeOptions[voiceTypeValue] + getContext().getResources().getString(R.string.dialog_min));
        } else {
            voiceTypeValue = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 1);
            rateDistanceItem.setValueText(distanceOptions[voiceTypeValue] + getContext().getResources().getString(R.string.km));
        }

        // The switch defaults to on and is written back in both branches, so the key exists after
        // the first opening.
        boolean switchBol = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);
        if (switchBol) {
            voiceTypeItem.setEnable(true);
            voiceSwitch.setChecked(true);
            rateDistanceItem.setEnable(true);

            SPUtils.put("SPORT_VOICE_SWITCH", true);
            voiceTypeItem.setEnable(true);
            rateDistanceItem.setEnable(true);
        } else {
            voiceTypeItem.setEnable(false);
            voiceSwitch.setChecked(false);
            rateDistanceItem.setEnable(false);

            SPUtils.put("SPORT_VOICE_SWITCH", false);
            voiceTypeItem.setEnable(false);
            rateDistanceItem.setEnable(false);
        }

        voiceSwitch.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        voiceTypeItem.setOnClickListener(this);
        rateDistanceItem.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        chooseLayout = (LinearLayout) findViewById(R.id.ll_chose_layout);
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        sportTimeLayout = (RelativeLayout) findViewById(R.id.ll_sport_tiem);
        fireCalLayout = (RelativeLayout) findViewById(R.id.ll_fire_cal);
        confirmText = (TextView) findViewById(R.id.tv_comfire);
        unitText = (TextView) findViewById(R.id.tv_unit);
        distanceWheel = (WheelAlarmView) findViewById(R.id.distance_chose);
        distanceLayout = (RelativeLayout) findViewById(R.id.rl_distance_chose);

        voiceSwitch = (SwitchButton) findViewById(R.id.switch_voice);
        voiceTypeItem = (ItemExerciseSetView) findViewById(R.id.voice_type);
        rateDistanceItem = (ItemExerciseSetView) findViewById(R.id.voice_set_rate_distance);

        manLayout = (RelativeLayout) findViewById(R.id.rl_select_man);
        womanLayout = (RelativeLayout) findViewById(R.id.rl_select_woman);
        manImage = (ImageView) findViewById(R.id.iv_select_man);
        womanImage = (ImageView) findViewById(R.id.iv_select_woman);

        consureText = (TextView) findViewById(R.id.tv_consure);
        // The confirm button is visible by default and hidden only while the gender panel is open.
        confirmText.setVisibility(View.VISIBLE);
        // Toggling the switch enables or disables both rows and saves the new state at once,
        // without waiting for confirm.
        voiceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            voiceTypeItem.setEnable(isChecked);
            rateDistanceItem.setEnable(isChecked);

            SPUtils.put("SPORT_VOICE_SWITCH", isChecked);

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_type:
                //这里进入选择语音播报的性别
                showGenderPicker();
                break;
            case R.id.voice_set_rate_distance:
                confirmText.setVisibility(View.VISIBLE);
                // A negative voiceType is passed as 0, so an unset mode opens the picker on
                // distance. The picker reports index 0 for distance or 1 for minutes, plus the
                // chosen item. The row then shows, for example, distanceOptions[item] followed by
                // the km string, and both numbers are saved at once.
                DialogUtil.showSportDistanceTimeDialog(getContext(), enabled, voiceType >= 0 ? voiceType : 0, voiceTypeValue, new DialogUtil.OnWeightSelectListener() {
                    @Override
                    public void onSelected(int index, int item) {
                        String timeUn = getContext().getResources().getString(R.string.km);
                        String distanceUn = getContext().getResources().getString(R.string.dialog_min);
                        rateDistanceItem.setValueText(index == 0 ? distanceOptions[item] + timeUn : timeOptions[item] + distanceUn);
                        voiceType = index;
                        voiceTypeValue = item;

                        SPUtils.put("SPORT_VOICE_TYPE", index);
                        SPUtils.put("SPORT_VOICE_TYPE_VALUE", item);
                    }
                });
                break;
            // Only the frequency row's current text is passed on; the switch, gender and frequency
            // are already saved.
            case R.id.tv_comfire:
                if (clickListener != null) {
                    clickListener.onItemClick(rateDistanceItem.getValueText());
                }
                dismiss();
                break;
        }
    }

    /**
     * 显示语音播报性别选择
     */
    private void showGenderPicker() {
        // Hides the main list and confirm button and shows the gender panel held in
        // rl_distance_chose. The filled shape marks the current gender.
        chooseLayout.setVisibility(View.GONE);
        distanceLayout.setVisibility(View.VISIBLE);
        confirmText.setVisibility(View.GONE);
        if (gender != -1) {
            if (gender == 0) {
                manImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_soloid_shape));
                womanImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_hape));
            } else {
                manImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_hape));
                womanImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_soloid_shape));
            }
        } else {
            // Same fallback as initData when no gender is saved: the opposite of the user's gender
            // is assumed and highlighted.
            gender = currentUser.getGender() == 0 ? 1 : 0;
            if (currentUser.getGender() == 0) {
                womanImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_soloid_shape));
                manImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_hape));
            } else {
                manImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_soloid_shape));
                womanImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_hape));
            }
        }
        // These listeners are set again each time the panel opens, replacing the previous ones.
        // Taps only change gender and the icons; nothing is saved yet.
        manLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 0;
                manImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_soloid_shape));
                womanImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_hape));
            }
        });
        womanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                womanImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_soloid_shape));
                manImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dialog_cycle_seletter_hape));
            }
        });
        // Pressing tv_consure closes the panel, restores the main list and confirm button, puts
        // the chosen label on the row and saves the gender.
        consureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distanceLayout.setVisibility(View.GONE);
                confirmText.setVisibility(View.VISIBLE);
                chooseLayout.setVisibility(View.VISIBLE);
                voiceTypeItem.setValueText(gender == 0 ? getContext().getResources().getString(R.string.voice_male) : getContext().getResources().getString(R.string.voice_famale));
                SPUtils.put("SPORT_VOICE_SEX", gender);
            }
        });
    }

    /**
     * Receives the frequency row's text, for example a distance option followed by the km string.
     */
    public interface OnItemSportVoiceClickListener {
        void onItemClick(String voiceSet);
    }
}

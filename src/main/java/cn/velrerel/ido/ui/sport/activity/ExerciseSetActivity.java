/*
 * Lets the user adjust workout settings: the voice prompt switch, the prompt voice gender, how
 * often prompts are spoken (by distance or by time), and the profile weight and height. It also
 * shows a row of up to four icons for the chosen sport types. Voice choices are kept in SPUtils
 * preferences under the SPORT_VOICE_* keys and read back in initData. Weight and height edits are
 * saved to the local database and start UploadServerDataService, and the final userInfo goes to
 * the user presenter in onDestroy. Sport icons are reloaded in every onResume and drawn in
 * handleMessage.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.view.ItemExerciseSetView;
import cn.velrerel.ido.ui.view.SwitchButton;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.domain.WeightDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.garmevio.odmframework.service.UploadServerDataService;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.List;

/**
 * 运动设置
 */

public class ExerciseSetActivity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;
    private TextView sportChangeView;
    private ImageView firstImage, secondImage,thirdImage,fourthImage;
    private ItemExerciseSetView voiceTypeView,voiceDistanceView, voiceTimeView, weightView, heightView;
    private SwitchButton voiceSwitch;
    /**
     * voiceSex is 0 for the male prompt voice and 1 for the female one, matching the labels set in
     * initData and in the sex dialog callback. voiceType is 0 for prompts by distance, 1 for
     * prompts by time, and -1 when nothing is saved.
     */
    private int voiceSex,voiceType;
    private String[] timeOptions, distanceOptions;
    /**
     * Index into distanceOptions or timeOptions, depending on voiceType.
     */
    private int voiceValue;
    private SportPresenter sportPresenter;
    private UserPresenterCard userPresenter;
    private UserInfoDomain userInfo;
    /**
     * Tapping this text sets editing, which unlocks the weight and height rows.
     */
    private TextView editValueView;
    private boolean editing = false;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_set;
    }

    @Override
    protected void initListeners() {
        sportChangeView.setOnClickListener(this);
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // SPUtils must be initialised before the get calls below read saved settings.
        SPUtils.init(this);
        initHandler();
        sportPresenter = (SportPresenter) getBus().getPresenter(SportPresenter.class.getName());
        timeOptions = getResources().getStringArray(R.array.time_chose);
        distanceOptions = getResources().getStringArray(R.array.distance_chose);
        userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName());
        // userInfo supplies the gender fallback and the weight and height shown below. It is also
        // the object edited later and handed back in onDestroy.
        userInfo = userPresenter.getCurrentUser(this);

        // -1 means no voice gender was ever saved.
        voiceSex = (Integer) SPUtils.get("SPORT_VOICE_SEX", -1);
        if (voiceSex != -1) {
            voiceTypeView.setValueText(voiceSex == 0 ? getResources().getString(R.string.voice_male) :
                    getResources().getString(R.string.voice_famale));
        } else {
            // With nothing saved, the prompt voice is the opposite of the user's gender. Gender 0
            // gives voiceSex 1 and the female label, and any other gender gives voiceSex 0 and the
            // male label. This default is not written to preferences.
            voiceSex = userInfo.getGender() == 0 ? 1 : 0;
            voiceTypeView.setValueText(userInfo.getGender() == 0 ? getResources().getString(R.string.voice_famale) :
                    getResources().getString(R.string.voice_male));
        }
        // The switch defaults to on, and its state enables or disables the three voice rows.
        voiceSwitch.setChecked((Boolean) SPUtils.get("SPORT_VOICE_SWITCH", true));
        voiceTypeView.setEnable(voiceSwitch.isChecked());
        voiceDistanceView.setEnable(voiceSwitch.isChecked());
        voiceTimeView.setEnable(voiceSwitch.isChecked());
        // Only a saved type of 1 selects the time list; -1 and 0 both use the distance list. The
        // default index differs per list, 0 for time and 1 for distance, so with nothing saved the
        // row shows distanceOptions[1].
        voiceType = (Integer) SPUtils.get("SPORT_VOICE_TYPE", -1);
        if (voiceType == 1) {
            voiceValue = (Integer) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 0);
            voiceDistanceView.setValueText(timeOptions[voiceValue] + getResources().getString(R.string.broadcast));
        } else {
            voiceValue = (Integer) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 1);
            voiceDistanceView.setValueText(distanceOptions[voiceValue] + getResources().getString(R.string.broadcast));
        }
        weightView.setValueText(userInfo.getWeight() + getResources().getString(R.string.kg));
        // Height is cast to int for display, so 170.6 shows as 170 plus the cm suffix, while
        // weight keeps its decimal.
        heightView.setValueText((int) userInfo.getHeight() + getResources().getString(R.string.cm));

    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.calendar_title);
        titleView.setTitle(getResources().getString(R.string.set));
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
        sportChangeView = (TextView) findViewById(R.id.tv_sport_change);
        firstImage = (ImageView) findViewById(R.id.iv_selected_first);
        secondImage = (ImageView) findViewById(R.id.iv_selected_sec);
        thirdImage = (ImageView) findViewById(R.id.iv_selected_thr);
        fourthImage = (ImageView) findViewById(R.id.iv_selected_four);
        voiceTypeView = (ItemExerciseSetView) findViewById(R.id.voice_type);
        voiceDistanceView = (ItemExerciseSetView) findViewById(R.id.voice_set_rate_distance);
        voiceTimeView = (ItemExerciseSetView) findViewById(R.id.voice_set_rate_time);
        voiceTypeView.setOnClickListener(this);
        voiceDistanceView.setOnClickListener(this);
        voiceTimeView.setOnClickListener(this);
        voiceSwitch = (SwitchButton) findViewById(R.id.switch_voice);
        // Toggling the switch enables or disables the three voice rows and saves the new state at
        // once.
        voiceSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
                voiceTypeView.setEnable(checked);
                voiceDistanceView.setEnable(checked);
                voiceTimeView.setEnable(checked);
                SPUtils.put("SPORT_VOICE_SWITCH", checked);
            }
        });
        weightView = (ItemExerciseSetView) findViewById(R.id.view_weight_setting);
        heightView = (ItemExerciseSetView) findViewById(R.id.view_hight_setting);
        weightView.setOnClickListener(this);
        heightView.setOnClickListener(this);
        // Weight and height start locked. Their click handlers also check editing, which only the
        // edit text sets.
        weightView.setEnable(false);
        heightView.setEnable(false);

        editValueView = (TextView) findViewById(R.id.tv_edit_value);
        editValueView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int whole;
        String weightStr, heightStr;
        switch (v.getId()) {
            case R.id.tv_sport_change:
                startActivity(new Intent(this, SportsTypeSetActivity.class));
                break;
            case R.id.voice_type:
                // A disabled row ignores taps, which is the case while the voice switch is off.
                if (voiceTypeView.isEnable()) {
                    // The dialog starts at the current voiceSex. The callback updates the label
                    // and the saved preference.
                    DialogUtil.showSexDialog(this, voiceSex, new DialogUtil.OnWheelSelectorListener() {
                        @Override
                        public void onSelected(Object object) {
                            voiceTypeView.setValueText((Integer) object == 0 ? getResources().getString(R.string.voice_male) :
                                    getResources().getString(R.string.voice_famale));
                            SPUtils.put("SPORT_VOICE_SEX", (Integer) object);
                        }
                    });
                }
                break;
            case R.id.voice_set_rate_distance:
                if (voiceDistanceView.isEnable()) {
                    // A voiceType of -1 (nothing saved) is passed as 0, the distance mode.
                    int i = voiceType >= 0 ? voiceType : 0;
                    DialogUtil.showSportDistanceTimeDialog(this, true, i, voiceValue, new DialogUtil.OnWeightSelectListener() {
                        @Override
                        public void onSelected(int value0, int value1) {
                            String loc = getResources().getString(R.string.broadcast);
                            // The dialog returns the mode in value0 (0 for distance, otherwise
                            // time) and the list index in value1. Both are kept in fields and
                            // preferences, so the next dialog and the next visit start from them.
                            voiceDistanceView.setValueText(value0 == 0 ? distanceOptions[value1] + loc :
                                    timeOptions[value1] + loc);
                            voiceType = value0;
                            voiceValue = value1;
                            SPUtils.put("SPORT_VOICE_TYPE", value0);
                            SPUtils.put("SPORT_VOICE_TYPE_VALUE", value1);
                        }
                    });
                }
                break;
            case R.id.voice_set_rate_time:
                if (voiceTimeView.isEnable()) {

                }
                break;
            case R.id.tv_edit_value:
                editing = true;
                weightView.setEnable(true);
                heightView.setEnable(true);
                break;
            case R.id.view_hight_setting:
                //弹出选择身高dialog
                if (editing) {
                    // Recovers the current height from the row text by removing the cm suffix and
                    // keeping the part before any decimal point. For example, 170.0 plus the
                    // suffix gives 170, and empty text leaves 0.
                    heightStr = heightView.getValueText().replace(getResources().getString(R.string.cm), "");
                    whole = 0;
                    if (StringUtil.isNotEmpty(heightStr)) {
                        heightStr = heightStr.split("\\.")[0];
                        whole = Integer.valueOf(heightStr);
                    }
                    DialogUtil.showHeightDialog(this, whole, new DialogUtil.OnWheelSelectorListener() {
                        @Override
                        public void onSelected(Object object) {
                            // The callback reads the current user again, sets the height, saves
                            // the user locally and starts UploadServerDataService.
                            userInfo = userPresenter.getCurrentUser(null);
                            // object is turned into text and parsed as a float, so a pick of 175
                            // is stored as 175.0.
                            userInfo.setHeight(Float.valueOf(String.valueOf(object)));
                            heightView.setValueText(object + getResources().getString(R.string.cm));
                            VelreRelDao.getInstance().saveUserInfo(userInfo);
                            startService(new Intent(ExerciseSetActivity.this, UploadServerDataService.class));
                        }
                    });
                }
                break;
            case R.id.view_weight_setting:
                //弹出选择体重dialog
                if (editing) {
                    // These values of 5 and 0 are the wheel's starting point when the row text is
                    // empty.
                    int decimal = 0;
                    whole = 5;
                    // After the kg suffix is removed, the text is split on the decimal point. For
                    // example, 65.5 gives whole 65 and decimal 5, and text without a point keeps
                    // decimal 0.
                    weightStr = weightView.getValueText().replace(getResources().getString(R.string.kg), "");
                    if (StringUtil.isNotEmpty(weightStr)) {
                        String[] values = weightStr.split("\\.");
                        whole = Integer.valueOf(values[0]);
                        if (values.length >= 2) {
                            decimal = Integer.valueOf(values[1]);
                        }
                    }
                    DialogUtil.showWeightDialog(this, whole, decimal, new DialogUtil.OnWeightSelectListener() {
                        @Override
                        public void onSelected(int value0, int value1) {//最后保存体重到数据库
                            WeightDomain weightDomain = new WeightDomain();
                            // Rebuilds the weight as value0 + value1/10, so 65 and 5 give 65.5.
                            // The weight is saved as a new weight record and also on the user
                            // profile before the upload service starts.
                            float weight = value0 + (float) value1 / 10;
                            weightDomain.setWeight(weight);
                            weightView.setValueText(weight + getResources().getString(R.string.kg));
                            userInfo.setWeight(weight);
                            VelreRelDao.getInstance().saveWeight(weightDomain);
                            VelreRelDao.getInstance().saveUserInfo(userInfo);
                            startService(new Intent(ExerciseSetActivity.this, UploadServerDataService.class));
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the userInfo, with any edits, to the user presenter when the screen closes. This
        // is in addition to the saves made in each dialog callback.
        userPresenter.updateUserInfo(VelreRel.getInstance(), userInfo);
    }

    /**
     * Hides all four slots so that, after a reload with a shorter list, the unused slots stay
     * hidden.
     */
    private void hideSportIcons() {
        firstImage.setVisibility(View.INVISIBLE);
        secondImage.setVisibility(View.INVISIBLE);
        thirdImage.setVisibility(View.INVISIBLE);
        fourthImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1018: // sport type list loaded
                hideSportIcons();
                List<SportItemEntity> sportItems = (List<SportItemEntity>) message.obj;
                // Fills the slots in list order. The break at index 3 ends the loop, so a list of
                // six shows its first four items, and a list of two shows only the first two
                // slots.
                for (int i=0;i<sportItems.size();i++){
                    SportItemEntity sportItemEntity=sportItems.get(i);
                    if(i==0){
                        firstImage.setImageResource(sportItemEntity.getType().getDrawHistory());
                        firstImage.setVisibility(View.VISIBLE);
                    }else if(i==1) {
                        secondImage.setImageResource(sportItemEntity.getType().getDrawHistory());
                        secondImage.setVisibility(View.VISIBLE);
                    }else if(i==2){
                        thirdImage.setImageResource(sportItemEntity.getType().getDrawHistory());
                        thirdImage.setVisibility(View.VISIBLE);
                    }else if(i==3){
                        fourthImage.setImageResource(sportItemEntity.getType().getDrawHistory());
                        fourthImage.setVisibility(View.VISIBLE);
                        break;
                    }
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the icons after SportsTypeSetActivity saves a new
        // selection. The list goes to handleMessage under code 1018, and a load error leaves the
        // current icons as they are.
        sportPresenter.loadSportItems(new BaseCallback<List<SportItemEntity>>() {
            @Override
            public void success(List<SportItemEntity> sportItems) {
                sendMessageWithObject(1018,
                        sportItems,-1L);
            }

            @Override
            public void error(AGException t) {

            }
        });
    }
}

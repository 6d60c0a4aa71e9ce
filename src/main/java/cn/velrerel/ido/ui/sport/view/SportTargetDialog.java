/*
 * A blurred dialog for choosing one sport target: a distance, a time or a calorie count picked
 * from a wheel. The constructor fills three string lists of choices. initView finds the views,
 * gets the SportPresenter and loads sport types, and that callback enables or disables the
 * distance row. initData wires the clicks and shows any stored target. Tapping a row hides
 * chooseLayout, shows itemListLayout with the wheel, preselects the stored value when it is of
 * that kind and records pickerMode. Confirm reads the wheel position from the matching list,
 * writes it into its row, resets the other rows to their bare units, reports to the listener and
 * shows chooseLayout again.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.view.ItemExerciseSetView;
import cn.velrerel.ido.ui.view.wheel.alarm.WheelAlarmView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SportTargetDialog extends BlurDialog implements View.OnClickListener {

    private TextView titleView;
    private LinearLayout chooseLayout;
    private ItemExerciseSetView consumeCalItem;
    private ItemExerciseSetView timeItem;
    private ItemExerciseSetView distanceTypeItem;
    private TextView confirmView;
    private TextView unitView;
    private FrameLayout wheelContainer;
    private WheelAlarmView wheelView;
    private TextView sureView;
    private LinearLayout itemListLayout;
    /**
     * The wheel choices are plain numbers without units; a wheel position is an index into one of
     * these lists.
     */
    List<String> distanceValues = new ArrayList<String>();
    List<String> timeValues = new ArrayList<String>();
    List<String> caloriesValues = new ArrayList<String>();
    /**
     * 0 is distance, 1 is time and 2 is calories, the same codes as the stored target type. The
     * show methods set it and confirm reads it.
     */
    private int pickerMode = 0;
    private int selectedIndex = 0;
    private int unusedIndex = 0;
    private SportPresenter presenter;
    private OnItemSportTargetClickListener targetListener;
    /**
     * The sport type that decides whether the distance row is usable.
     */
    private SportType selectedType;
    /**
     * Holds the last selected type found; if a later list has no selected entry, selectedType
     * keeps this earlier value.
     */
    private SportType pendingType;

    public SportTargetDialog(@NonNull Context context, int themeResId, OnItemSportTargetClickListener targetListener) {
        super(context, themeResId);
        this.targetListener = targetListener;
        // Filled here so all three lists exist before any picker opens.
        fillValueLists();
    }

    /**
     * Distance runs from 1 to 100. Time runs from 5 to 1440 in steps of 5, 288 entries, where
     * index 287 gives 287*5+5 = 1440. Calories run from 100 to 10000 in steps of 100. The i == 0
     * branches give the same strings as the formulas.
     */
    private void fillValueLists() {
        for(int i = 1; i<=100 ; i++){
            distanceValues.add("" + i);
        }

        for(int i = 0; i < 24 * 12; i++){
            if(i == 0){
                timeValues.add("5");
            }else{
                timeValues.add("" + (i*5 + 5));
            }
        }

        for(int i = 0; i <100 ; i++){
            if( i == 0){
                caloriesValues.add("100");
            }else{
                caloriesValues.add("" + (i*100 + 100));
            }
        }

    }

    /**
     * Uses views found in initView, so it needs initView to have run first.
     */
    @Override
    protected void initData() {

        consumeCalItem.setOnClickListener(this);
        timeItem.setOnClickListener(this);
        distanceTypeItem.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        // The stored type defaults to 0 (distance) when missing, and the value defaults to an
        // empty string.
        int dtype = (int) SPUtils.get("USER_SPORT_TARFET_TYPE", 0);
        String ttype = (String) SPUtils.get("USER_SPORT_TTYPE_VALUE", "");

        // Type 1 means time and any other type calories; -1 or an invalid stored value leaves all
        // rows unchanged.
        if (dtype != -1 && StringUtil.isValidString(ttype)) {
            if (dtype == 0) {
                distanceTypeItem.setValueText(ttype + getContext().getResources().getString(R.string.km));
            } else if(dtype == 1) {
                timeItem.setValueText(ttype + getContext().getResources().getString(R.string.min));
            } else {
                consumeCalItem.setValueText(ttype + getContext().getResources().getString(R.string.cal_str));
            }
        }

    }

    /**
     * The result arrives through a callback; on error nothing happens and the rows keep their
     * current enabled state.
     */
    private void loadSportTypes() {
        presenter.loadSportItems(new BaseCallback() {
            @Override
            public void success(Object o) {
                applySportTypes((List<SportItemEntity>) o);
            }

            @Override
            public void error(AGException e) {

            }

            public void applySportTypes(List<SportItemEntity> list) {
                if (list != null) {
                    // If several entries are selected, the last one wins.
                    for (int i = 0; i < list.size() ;i++) {
                        if (list.get(i).isSelected()) {
                            pendingType = list.get(i).getType();
                        }
                    }
                }
                // When no entry is selected, this leaves selectedType as it was, or null on a
                // first load.
                selectedType = pendingType;

                if(selectedType != null) {

                    // The distance row is enabled and clickable only for distance sports and
                    // RUNNINGMACHINE; the time and calorie rows are always enabled.
                    if(selectedType.isDistance() || selectedType == SportType.RUNNINGMACHINE){
                        consumeCalItem.setEnable(true);
                        timeItem.setEnable(true);
                        distanceTypeItem.setEnable(true);
                        distanceTypeItem.setClickable(true);
                    }else{
                        consumeCalItem.setEnable(true);
                        timeItem.setEnable(true);
                        distanceTypeItem.setEnable(false);
                        distanceTypeItem.setClickable(false);

                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        chooseLayout = (LinearLayout) findViewById(R.id.ll_chose_layout);
        titleView = (TextView) findViewById(R.id.dialog_title);
        consumeCalItem = (ItemExerciseSetView) findViewById(R.id.ie_consume_cal);
        timeItem = (ItemExerciseSetView) findViewById(R.id.ie_sport_time);
        distanceTypeItem = (ItemExerciseSetView) findViewById(R.id.ie_distance_type);
        confirmView = (TextView) findViewById(R.id.tv_comfire);
        unitView = (TextView) findViewById(R.id.tv_unit);
        sureView = (TextView) findViewById(R.id.tv_sure);
        wheelView = (WheelAlarmView) findViewById(R.id.distance_chose);
        wheelContainer = (FrameLayout) findViewById(R.id.rl_distance_chose);
        itemListLayout = (LinearLayout) findViewById(R.id.ll_item_view);

        // The presenter is looked up by class name before loadSportTypes, which calls into it.
        presenter = (SportPresenter) BusImpl.getInstance().getPresenter(SportPresenter.class.getName());

        loadSportTypes();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comfire:
                // The position indexes the list for the current pickerMode; in time mode, position
                // 5 gives "30".
                selectedIndex = wheelView.getSelectedPosition();
                String itemName = "";
                if(pickerMode == 0){
                    itemName = distanceValues.get(selectedIndex);
                    distanceTypeItem.setValueText(itemName + this.getContext().getResources().getString(R.string.km));
                    timeItem.setValueText(this.getContext().getResources().getString(R.string.min));
                    consumeCalItem.setValueText(this.getContext().getResources().getString(R.string.cal_str));
                }else if(pickerMode == 1){
                    itemName = timeValues.get(selectedIndex);
                    distanceTypeItem.setValueText(this.getContext().getResources().getString(R.string.km));
                    timeItem.setValueText(itemName + this.getContext().getResources().getString(R.string.min));
                    consumeCalItem.setValueText(this.getContext().getResources().getString(R.string.cal_str));
                }else{
                    itemName = caloriesValues.get(selectedIndex);
                    distanceTypeItem.setValueText(this.getContext().getResources().getString(R.string.km));
                    timeItem.setValueText(this.getContext().getResources().getString(R.string.min));
                    consumeCalItem.setValueText(itemName + this.getContext().getResources().getString(R.string.cal_str));
                }

                // The value goes out without its unit, together with the mode code.
                targetListener.onSportTargetSelected(pickerMode, itemName);

                // Switches back from the wheel to the row list.
                itemListLayout.setVisibility(View.GONE);
                chooseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ie_distance_type:
                showDistancePicker();
                break;
            case R.id.ie_sport_time:
                showTimePicker();
                break;
            case R.id.ie_consume_cal:
                showCaloriesPicker();
                break;
            // Closes the dialog without reporting anything.
            case R.id.tv_sure:
                dismiss();
                break;
            default:
                break;

        }

    }



    /**
     * Preselects index 4, which is "500". If the stored type is 2 and the stored value exactly
     * equals an entry, that entry is chosen instead; the comparison is by string, so "500" matches
     * but "500.0" does not.
     */
    private void showCaloriesPicker() {

        chooseLayout.setVisibility(View.GONE);
        confirmView.setVisibility(View.VISIBLE);
        itemListLayout.setVisibility(View.VISIBLE);
        if (caloriesValues.size() == 0) {
            fillValueLists();
        }
        int dtype = (int) SPUtils.get("USER_SPORT_TARFET_TYPE", 0);
        String ttype = (String) SPUtils.get("USER_SPORT_TTYPE_VALUE", "");

        // This default applies whenever the stored type differs or no entry matches.
        int idx = 4;
        if (dtype == 2) {
            for (int i = 0; i < caloriesValues.size() ; i++) {
                if (caloriesValues.get(i).equals(ttype)) {
                    idx = i;
                    break;
                }
            }
        }

        wheelView.setItems(caloriesValues, idx);



        unitView.setText(this.getContext().getResources().getString(R.string.cal_str));
        titleView.setText(R.string.cast_cal);
        // Read straight after setItems, before any scrolling, so it equals the preselected index.
        selectedIndex = wheelView.getSelectedPosition();
        pickerMode = 2;

        this.distanceTypeItem.setValueText("" + selectedIndex);
    }

    private void showTimePicker() {
        chooseLayout.setVisibility(View.GONE);
        confirmView.setVisibility(View.VISIBLE);
        itemListLayout.setVisibility(View.VISIBLE);
        if (timeValues.size() == 0) {
            fillValueLists();
        }

        int dtype = (int) SPUtils.get("USER_SPORT_TARFET_TYPE", 0);
        String ttype = (String) SPUtils.get("USER_SPORT_TTYPE_VALUE", "");

        // Index 5 is "30" minutes; a stored time of type 1 that matches an entry overrides it.
        int idx = 5;
        if (dtype == 1) {
            for (int i = 0; i < timeValues.size() ; i++) {
                if (timeValues.get(i).equals(ttype)) {
                    idx = i;
                    break;
                }
            }
        }

        wheelView.setItems(timeValues, idx);


        unitView.setText(this.getContext().getResources().getString(R.string.min));
        titleView.setText(R.string.sport_time);
        selectedIndex = wheelView.getSelectedPosition();
        pickerMode = 1;

        this.distanceTypeItem.setValueText("" + wheelView.getSelectedItem());
    }

    private void showDistancePicker() {
        chooseLayout.setVisibility(View.GONE);
        confirmView.setVisibility(View.VISIBLE);
        itemListLayout.setVisibility(View.VISIBLE);
        if (distanceValues.size() == 0) {
            fillValueLists();
        }
        int dtype = (int) SPUtils.get("USER_SPORT_TARFET_TYPE", 0);
        String ttype = (String) SPUtils.get("USER_SPORT_TTYPE_VALUE", "");

        // Index 4 is "5" km; a stored distance of type 0 that matches an entry overrides it.
        int idx = 4;
        if (dtype == 0) {
            for (int i = 0; i < distanceValues.size() ; i++) {
                if (distanceValues.get(i).equals(ttype)) {
                    idx = i;
                    break;
                }
            }
        }

        wheelView.setItems(distanceValues, idx);

        unitView.setText(this.getContext().getResources().getString(R.string.km));
        titleView.setText(R.string.sport_distance);
        selectedIndex = wheelView.getSelectedPosition();
        pickerMode = 0;
        this.distanceTypeItem.setValueText("" + wheelView.getSelectedItem());
    }

    /**
     * type is the pickerMode code (0 distance, 1 time, 2 calories), and value is the chosen number
     * as a string.
     */
    public interface OnItemSportTargetClickListener {
        public void onSportTargetSelected(int type, String value);
    }

}

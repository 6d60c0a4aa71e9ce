/*
 * Lets the user pick a sport from a four-column grid, see two values with unit labels for it, set
 * or clear a target, and start a recording session. A grid click sets sportType first. setSport
 * then refreshes units, values and target visibility in that order, all keyed on that field.
 * Target choices and the chosen sport are written into the SportDetailEntity and
 * SportDetailPresenterCard shared through BusImpl, where the launched recording Activity can read
 * them. The host context must be an Activity, because it is cast to one for screen metrics,
 * permissions and launching.
 */
package cn.velrerel.ido.ui.sport.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.sport.activity.SportModelWithLineActivity;
import cn.velrerel.ido.ui.sport.adapter.SportTypeAdapter;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.helper.SportPermissionHelper;
import cn.velrerel.ido.ui.sport.listener.OnRecyclerViewItemClickListener;
import cn.velrerel.ido.ui.sport.listener.OnTarSettingListener;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.view.LoadingView;
import cn.velrerel.ido.util.PermissionUtils;

import com.garmevio.odmframework.BusImpl;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.ToastUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.solmeza.multi.ble.BleManager;

import java.util.ArrayList;
import java.util.List;

public class SportView extends LinearLayout implements View.OnClickListener {
    private SportTypeAdapter sportAdapter;
    private TextView settingButton;
    private SettingTargetView settingTargetView;
    private RecyclerView recyclerView;
    private TextView startButton;
    private TextView firstValueText;
    private TextView secondValueText;
    /**
     * Unit labels for the first and second value lines. Entries stay null until updateUnits
     * matches a sport type, and a type it does not list keeps the previous labels.
     */
    private String valueUnits[];
    private LoadingView loadingView;
    private LinearLayout dataLayout;

    /**
     * The same list instance is handed to the adapter, so setSportData refills it in place and
     * only needs notifyDataSetChanged.
     */
    private List<SportItemEntity> sportItems;
    /**
     * The current sport, read by updateUnits, updateSettingVisibility and the start checks, so it
     * must be set before setSport runs or start is clicked.
     */
    private SportType sportType;
    /**
     * Receives true when the target editor opens and false when a target is set or reset.
     */
    private OnTarSettingStatusListener statusListener;
    private SportPermissionHelper permissionHelper;

    public SportView(Context context) {
        super(context);
        initView(context);
    }

    public SportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sport, this);
        settingButton = (TextView) findViewById(R.id.bt_setting);
        settingTargetView = (SettingTargetView) findViewById(R.id.view_setting_target);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_sport);
        startButton = (TextView) findViewById(R.id.tv_start);
        startButton.setOnClickListener(this);

        // Four sport types per row.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        sportItems = new ArrayList<>();
        sportAdapter = new SportTypeAdapter(sportItems, context);
        recyclerView.setAdapter(sportAdapter);
        firstValueText = (TextView) findViewById(R.id.txt_first);
        secondValueText = (TextView) findViewById(R.id.txt_second);
        valueUnits = new String[2];

        setListeners();

        loadingView = (LoadingView) findViewById(R.id.view_loading);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);

        // This cast, like the later ones, throws ClassCastException unless the view is inflated
        // inside an Activity.
        permissionHelper = new SportPermissionHelper((Activity) getContext());
        ScreenUtils.init((Activity) getContext());
        // Scales with screen height against a 1280 px baseline, e.g. a 1920 px screen gives
        // 1920*160/1280 = 240 px.
        animationOffset = ScreenUtils.getScreenHeight() * 160 / 1280;
        pivotX = settingButton.getPivotX();
    }

    /**
     * 初始化所有监听器
     */
    private void setListeners() {
        settingButton.setOnClickListener(this);
        settingTargetView.setTargetListener(new OnTarSettingListener() {
            @Override
            public void onTargetSet(final String targetValue, final int targetNum, final int spinnerTag) {
                hideSettingTarget();
                settingButton.setText(targetValue);
                // Maps the editor's spinner index to the stored target type: 0 gives 2, 1 gives 4,
                // 2 gives 3, and any other index leaves 0.
                int targetType = 0;
                if (spinnerTag == 0) {
                    targetType = 2;
                } else if (spinnerTag == 1) {
                    targetType = 4;
                } else if (spinnerTag == 2) {
                    targetType = 3;
                }

                // The target goes into the detail entity held by the shared presenter card, so it
                // outlives this view and reaches any later reader of that card.
                SportDetailEntity sportEntity = ((SportDetailPresenterCard) BusImpl.getInstance().getCard(SportDetailPresenterCard.class.getName())).getDetailEntity();
                sportEntity.setTargetType(targetType);
                sportEntity.setTargetValue(targetNum);
                sportEntity.setTarget(targetValue);
                if (statusListener != null) {
                    statusListener.onStatusChanged(false);
                }

            }

            @Override
            public void onTargetReset() {
                hideSettingTarget();
                settingButton.setText(getResources().getString(R.string.setting_target));
                // Reset clears the same three target fields that onTargetSet fills, to zero or an
                // empty string.
                SportDetailEntity sportEntity = ((SportDetailPresenterCard) BusImpl.getInstance().getCard(SportDetailPresenterCard.class.getName())).getDetailEntity();
                sportEntity.setTargetType(0);
                sportEntity.setTargetValue(0);
                sportEntity.setTarget("");
                if (statusListener != null) {
                    statusListener.onStatusChanged(false);
                }

            }
        });
        sportAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DebugLog.debug("itemClick " + position);
                // sportType is set before setSport because units and target visibility are chosen
                // from this field, not from the item passed in.
                sportType = sportItems.get(position).getType();
                resetSettingText();
                // Remembered so a later setSportData keeps the same grid position selected.
                selectedIndex = position;
                setSport(sportItems.get(position));
            }
        });
    }

    /**
     * Shows the loader in place of the data area; setSportData swaps them back.
     */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        dataLayout.setVisibility(GONE);
    }

    public void setSportData(List<SportItemEntity> datas) {
        loadingView.setVisibility(GONE);
        dataLayout.setVisibility(VISIBLE);
        if (sportItems != null && !sportItems.isEmpty()) {
            for (SportItemEntity sportItemEntity1 : sportItems) {
                for (SportItemEntity sportItemEntity2 : datas) {
                    if (sportItemEntity1 != sportItemEntity2) {
                        resetSettingText();
                        setSport(sportItems.get(0));
                    }
                }
            }
        }
        sportItems.clear();
        sportItems.addAll(datas);
        // With an empty list only the grid is refreshed; sportType and the shown values keep their
        // previous state.
        if (sportItems.isEmpty()) {
            sportAdapter.notifyDataSetChanged();
            return;
        }
        // Clamps a stale index when the new list is shorter, e.g. selectedIndex 5 with 3 items
        // falls back to 0.
        if (selectedIndex >= sportItems.size()) {
            selectedIndex = 0;
        }
        sportType = sportItems.get(selectedIndex).getType();
        // Marks the restored item as selected before the adapter redraws.
        sportItems.get(selectedIndex).setSelected(true);
        setSport(sportItems.get(selectedIndex));
        sportAdapter.notifyDataSetChanged();
    }

    public void resetSettingText() {
        settingButton.setText(getResources().getString(R.string.setting_target));
    }

    public interface OnTarSettingStatusListener {
        void onStatusChanged(boolean isProcessing);
    }

    public void setOnTarSettingStatusListener(OnTarSettingStatusListener listener) {
        statusListener = listener;
    }

    /**
     * updateUnits must run before setValues, which reads valueUnits. Values are turned into text
     * by string concatenation.
     */
    public void setSport(SportItemEntity sportItem) {
        updateUnits();
        setValues("" + sportItem.getValue(), "" + sportItem.getCount());
        updateSettingVisibility();
    }

    /**
     * 设置展示值和单位
     */
    public void setValues(String first, String second) {
        firstValueText.setText(buildValueText(first, valueUnits[0]));
        secondValueText.setText(buildValueText(second, valueUnits[1]));
    }

    /**
     * Builds "value\nunit" with the value large and the unit, newline included, smaller and gray.
     * unit must be non-null because its length sets the span end.
     */
    private Spannable buildValueText(String text, String unit) {
        String value = text + "\n" + unit;
        Spannable spannable = new SpannableString(value);
        ScreenUtils.init((Activity) getContext());
        // Text sizes scale with screen height against 1280 px: on a 1920 px screen the value is 90
        // px and the unit 36 px.
        int textSize = ScreenUtils.getScreenHeight() * 60 / 1280;
        spannable.setSpan(new AbsoluteSizeSpan(textSize),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ScreenUtils.init((Activity) getContext());
        int unitSize = ScreenUtils.getScreenHeight() * 24 / 1280;
        // The span runs from the newline to the end: for "12" and "km" it covers indexes 2 to 5,
        // the whole "\nkm".
        spannable.setSpan(new AbsoluteSizeSpan(unitSize),
                text.length(), unit.length() + text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = getResources().getColor(R.color.color_999999);
        spannable.setSpan(new ForegroundColorSpan(color),
                text.length(), unit.length() + text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 根据运动类型修改显示的单位
     */
    private void updateUnits() {
        // Distance sports show distance; fitness, dance, yoga and the ball sports show time;
        // climbing shows height, spinning calories and walkathons steps. The second label is the
        // count in every branch.
        if (sportType == SportType.RUN || sportType == SportType.CYCLING || sportType == SportType.RUNNINGMACHINE || sportType == SportType.ONFOOT) {
            valueUnits[0] = getResources().getString(R.string.all_distance);
            valueUnits[1] = getResources().getString(R.string.all_count);
        } else if (sportType == SportType.FITNESS || sportType == SportType.DANCE || sportType == SportType.BADMINTON ||
                sportType == SportType.FOOTBALL || sportType == SportType.BASKETBALL
                || sportType == SportType.YOGA || sportType == SportType.TENNIS) {
            valueUnits[0] = getResources().getString(R.string.all_time);
            valueUnits[1] = getResources().getString(R.string.all_count);
        } else if (sportType == SportType.CLIMBING) {
            valueUnits[1] = getResources().getString(R.string.all_count);
            valueUnits[0] = getResources().getString(R.string.all_height);
        } else if (sportType == SportType.SPINNING) {
            valueUnits[1] = getResources().getString(R.string.all_count);
            valueUnits[0] = getResources().getString(R.string.all_calori);
        } else if (sportType == SportType.WALKTHONS) {
            valueUnits[0] = getResources().getString(R.string.all_steps);
            valueUnits[1] = getResources().getString(R.string.all_count);
        }
    }

    /**
     * 根据运动类型更新设置目标的显示与否
     */
    private void updateSettingVisibility() {
        // The target editor is offered only for distance sports and the treadmill.
        boolean isVisibile = sportType.isDistance() || sportType == SportType.RUNNINGMACHINE;
        settingTargetView.updateVisibility(isVisibile);
    }

    //动画效果
    private float animationOffset;
    private float pivotX;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * These guards stop a click during a running slide from restarting the same animator.
     */
    private boolean isShowAnimating;
    private boolean isHideAnimating;
    /**
     * Grid position of the chosen sport, kept across setSportData calls.
     */
    private int selectedIndex;

    private void showSettingTarget() {
        if (!isShowAnimating) {
            isShowAnimating = true;
            // Built lazily once, so its start offset is fixed from the button pivot and
            // animationOffset at the first show.
            if (showAnimator == null) {
                // Slides the editor from below its resting place up to translationY 0 over 300 ms.
                showAnimator = ObjectAnimator.ofFloat(settingTargetView, "translationY", settingButton.getPivotX() + animationOffset, 0);
                showAnimator.setDuration(300);
                showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                showAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isShowAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
            showAnimator.start();
        }
    }

    private void hideSettingTarget() {
        if (!isHideAnimating) {
            isHideAnimating = true;
            if (hideAnimator == null) {
                // Reverse slide. The editor is hidden, and the button shown again, only once this
                // animation ends.
                hideAnimator = ObjectAnimator.ofFloat(settingTargetView, "translationY", 0, settingButton.getPivotX() + animationOffset);
                hideAnimator.setDuration(300);
                hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                hideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        settingButton.setVisibility(VISIBLE);
                        settingTargetView.setVisibility(GONE);
                        isHideAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
            hideAnimator.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_setting:
                // The editor must be visible before its slide starts. Input focus is given at
                // once, not after the animation.
                settingButton.setVisibility(GONE);
                settingTargetView.setVisibility(VISIBLE);
                showSettingTarget();
                settingTargetView.focusInput();
                if (statusListener != null) {
                    statusListener.onStatusChanged(true);
                }
                break;
            case R.id.tv_start:
                // Distance sports may start without a band. Every other sport needs BleManager to
                // report a connected device; otherwise a toast is shown.
                if (sportType.isDistance() || BleManager.getInstance().isDeviceConnected()) {
                    if (sportType.isDistance()) {// 只有距离类型的运动才需要判断地图权限
                        // GPS off shows dialog type 1. GPS on without location permission shows
                        // type 0 and stops. The session starts only when both are in place, e.g. a
                        // run with GPS off never reaches startSport.
                        if (!PermissionUtils.isGpsEnabled(getContext())) {
                            showPermissionDialog(1);
                        } else {
                            if (!permissionHelper.hasLocationPermission()) {
                                showPermissionDialog(0);
                                return;
                            }
                            startSport();
                        }
                    } else {
                        startSport();
                    }
                } else {
                    // 未连接手环，不能开始运动
                    ToastUtil.showToast(getContext(), R.string.connect_band_tips);
                }
                break;
        }
    }

    /**
     * 跳转到对应的记录界面
     */
    private void startSport() {
        // Launched for a result under request code 10000, so the host Activity's onActivityResult
        // receives it, with a bottom-enter transition.
        Intent intent = new Intent(getContext(), SportModelWithLineActivity.class);
        SportDetailPresenterCard sportItem = (SportDetailPresenterCard) BusImpl.getInstance().getCard(SportDetailPresenterCard.class.getName());
        // The chosen sport reaches the recording screen through the shared card, not the Intent,
        // and any stored SPORT_PAUSE extra is removed before launch.
        sportItem.set("SPORT_TYPE", sportType);
        sportItem.removeExtra("SPORT_PAUSE");
        ((Activity) getContext()).startActivityForResult(intent, 10000);
        ((Activity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
    }

    /**
     * Type 1 asks to turn on GPS and opens location settings. Any other type asks for location
     * data access and opens the app's settings page.
     */
    private void showPermissionDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(null);
        if (type == 1) {
            builder.setMessage(R.string.open_gps_with_map);
        } else {
            builder.setMessage(R.string.open_local_data);
        }
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SportPermissionHelper helper = new SportPermissionHelper((Activity) getContext());
                if (type == 1) {
                    getContext().startActivity(helper.getLocationSettingsIntent());
                } else {
                    getContext().startActivity(helper.getAppSettingsIntent());
                }
            }
        });
        // Cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }
}

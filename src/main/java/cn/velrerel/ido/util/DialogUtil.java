/*
 * Builds and shows the app's picker dialogs, a shared toast and loading spinner, and the photo
 * pick-and-crop flow, all as static helpers. Most pickers fill one or more WheelAlarmView wheels
 * with string lists, preselect an index derived from the caller's current value, and on the
 * confirm view map the wheel position back to a value before calling a listener and dismissing.
 * Several dialogs keep their live selection in static fields (unit type, choice indexes, birthday
 * parts, option lists), so those fields are shared by every dialog of the same kind and hold
 * whatever the most recent one set. The photo helpers run as a sequence: showPhotoSelectDialog
 * starts a pick, the caller routes activity results through onPhotoResult, which starts cropping
 * and finally saves the cropped bitmap.
 */
package cn.velrerel.ido.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.personal.activity.ImageFactoryActivity;
import cn.velrerel.ido.ui.view.wheel.alarm.WheelAlarmView;

import com.garmevio.odmframework.util.SportUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no instance state; every member is static. Dialogs that set their window width from the
 * display cast the given Context to Activity, so those need an Activity context or the cast
 * throws.
 */
public class DialogUtil {

    /**
     * Current wheel positions in the target dialog's kilometre and minute lists; reset to 4 and 6
     * on each showTargetDialog call, then moved to the caller's saved value when it is found.
     */
    private static int kilometerIndex, minuteIndex;
    /**
     * Option lists for the target dialog, built lazily on first use and reused by later calls:
     * minutes from 30 to 1440 in steps of 5 (283 entries) and kilometres 1 to 100.
     */
    private static List<String> minuteOptions, kilometerOptions;
    /**
     * Handler bound to the main looper; showToast posts through it when called from another
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One toast reused across calls, so a new message updates the same toast object instead of
     * creating another.
     */
    private static Toast toast;
    /**
     * Shared loading dialog; showLoading creates it on demand and dismissLoading sets it back to
     * null.
     */
    private static ProgressDialog progressDialog;

    /**
     * Shows text in a centered short toast; a null context returns without doing anything.
     * Creating and showing the toast always happens on the main thread: from any other thread the
     * work is posted to mainHandler, otherwise it runs inline.
     */
    public static void showToast(final Context context, final String text) {
        if (null == context) {
            return;
        }
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The first toast is created with the application context and centered; later
                    // calls only swap text and duration, so the gravity set here persists for
                    // every later message.
                    if (null == toast) {
                        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText(text);
                        toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
            });
        } else {
            // Same create-or-reuse logic as the posted branch, run directly because the caller is
            // already on the main thread.
            if (null == toast) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * Resolves the resource through the application context and delegates to the text overload; a
     * null context is rejected before the lookup so getString is never reached.
     */
    public static void showToast(Context context, int textResId) {
        if (null == context) {
            return;
        }
        showToast(context, context.getApplicationContext().getString(textResId));
    }

    /**
     * Two-wheel weight picker docked at the bottom at full display width. The first wheel lists
     * whole values 5 to 600 and the second a digit 0 to 9, so weight 70 and weight1 3 preselect
     * indexes 65 and 3.
     */
    public static void showWeightDialog(Context context, final int weight, final int weight1, final OnWeightSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_wheelalramview_weight);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        final WheelAlarmView wv_1 = (WheelAlarmView) dialog.findViewById(R.id.wv_1);
        final WheelAlarmView wv_2 = (WheelAlarmView) dialog.findViewById(R.id.wv_2);

        //初始化
        List<String> listData_weigh = new ArrayList<String>();
        List<String> listData_weigh1 = new ArrayList<String>();
        // 596 entries, where index = value - 5.
        for (int i = 5; i <= 600; i++) {
            listData_weigh.add("" + i);
        }
        //按照_weigh变化而变化weigh1
        if (weight == 600) {
            // At the top value 600 the second wheel offers only "0", so the largest pair the
            // dialog can report is 600 and 0.
            listData_weigh1.add("0");
        } else {
            for (int i = 0; i <= 9; i++) {
                listData_weigh1.add("" + i);
            }
        }


        wv_1.setData(listData_weigh, weight - 5);
        // weight1 is used directly as the index; when weight is 600 the list holds only index 0.
        wv_2.setData(listData_weigh1, weight1 + 0);
        // Rebuilds the second wheel whenever the first changes: selecting "600" collapses it to
        // "0", any other value restores the ten digits with the caller's original weight1
        // preselected, not the digit chosen before the change.
        wv_1.setOnItemSelectedListener(new WheelAlarmView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (item.equals(String.valueOf(600))) { //选第一个轮子的最后一个条目之后，第2个轮子只有一个条目“0”可选择
                    List<String> str2 = new ArrayList<String>();
                    str2.add("0");
                    wv_2.setData(str2, 0);
                } else {
                    List<String> str2 = new ArrayList<String>();
                    for (int i = 0; i <= 9; i++) {
                        str2.add("" + i);
                    }
                    wv_2.setData(str2, weight1 + 0);
                }
            }
        });
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    // Maps positions back to values: position 65 gives 70, and the second position
                    // is the digit itself.
                    int weigh = wv_1.getSelectedPosition() + 5;
                    int weigh1 = wv_2.getSelectedPosition() + 0;
                    listener.onSelected(weigh, weigh1);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same two-wheel weight logic as showWeightDialog, but centered with the dialog style and only
     * the confirm view wired; closing otherwise relies on the dialog being cancelable.
     */
    public static void showSelectWeightDialog(Context context, final int weight, final int weight1, final OnWeightSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_select_weight_view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        final WheelAlarmView wv_1 = (WheelAlarmView) dialog.findViewById(R.id.wv_1);
        final WheelAlarmView wv_2 = (WheelAlarmView) dialog.findViewById(R.id.wv_2);

        //初始化
        List<String> listData_weigh = new ArrayList<String>();
        List<String> listData_weigh1 = new ArrayList<String>();
        for (int i = 5; i <= 600; i++) {
            listData_weigh.add("" + i);
        }
        //按照_weigh变化而变化weigh1
        if (weight == 600) {
            listData_weigh1.add("0");
        } else {
            for (int i = 0; i <= 9; i++) {
                listData_weigh1.add("" + i);
            }
        }


        // Index is weight - 5, so weight 600 preselects the last entry, index 595.
        wv_1.setData(listData_weigh, weight - 5);
        wv_2.setData(listData_weigh1, weight1 + 0);
        wv_1.setOnItemSelectedListener(new WheelAlarmView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (item.equals(String.valueOf(600))) { //选第一个轮子的最后一个条目之后，第2个轮子只有一个条目“0”可选择
                    List<String> str2 = new ArrayList<String>();
                    str2.add("0");
                    wv_2.setData(str2, 0);
                } else {
                    List<String> str2 = new ArrayList<String>();
                    for (int i = 0; i <= 9; i++) {
                        str2.add("" + i);
                    }
                    wv_2.setData(str2, weight1 + 0);
                }
            }
        });
        dialog.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    // Position plus 5 restores the whole value; the second position equals the
                    // digit.
                    int weigh = wv_1.getSelectedPosition() + 5;
                    int weigh1 = wv_2.getSelectedPosition() + 0;
                    listener.onSelected(weigh, weigh1);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single-wheel height picker covering 30 to 271 (242 entries); a height of 170 preselects
     * index 140, and the listener receives position + 30 boxed as an Integer.
     */
    public static void showHeightDialog(Context context, final int height, final OnWheelSelectorListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_wheelalramview_height);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        final WheelAlarmView wv_height = (WheelAlarmView) dialog.findViewById(R.id.wv_height);
        List<String> listInt = new ArrayList<String>();
        for (int i = 30; i <= 271; i++) {
            listInt.add("" + i);
        }
        wv_height.setData(listInt, height - 30);

        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null)
                    listener.onSelected(wv_height.getSelectedPosition() + 30);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Two-entry picker built from the male and female string resources; index is the preselected
     * position and the listener receives the chosen position (0 or 1) as an Integer, not the
     * label.
     */
    public static void showSexDialog(Context context, final int index, final OnWheelSelectorListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_wheelview_sex);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        final WheelAlarmView wv_sex = (WheelAlarmView) dialog.findViewById(R.id.wv_1);
        List<String> list_sex = Arrays.asList(new String[]{context.getResources().getString(R.string.male),
                context.getResources().getString(R.string.female)});
        wv_sex.setData(list_sex, index);
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null)
                    listener.onSelected(wv_sex.getSelectedPosition());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Current positions in the sport distance and time lists for showSportDistanceTimeDialog,
     * reset to 1 and 0 on each call.
     */
    private static int distanceChoiceIndex, timeChoiceIndex;
    /**
     * Copied from the sport_distance_chose and sport_time_chose arrays on first use and kept
     * afterwards; later calls do not reread the resources.
     */
    private static List<String> sportDistanceChoices, sportTimeChoices;
    /**
     * Unit the open sport dialog shows: 0 for distance, 1 for time. Both sport dialogs and their
     * tab handlers write it, and the confirm handlers read it at click time.
     */
    private static int sportUnitType = 0; //设置选择的运动单位类型

    /**
     * Centered picker for a sport target in kilometres or minutes. type indexes the
     * calendar_sport_type names and is tested by SportUtil.isIndoor; unitType 0 opens on the
     * distance list and any other value on the minute list, and selValue is the previously saved
     * entry as text. The listener gets the unit type and the selected entry's text.
     */
    public static void showTargetDialog(Context context, int type, int unitType, String selValue, final onTargetSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_select_target_layout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);

        String[] sportNames = StringUtil.getResourceStringArray(context, R.array.calendar_sport_type);

        final WheelAlarmView wheel_alarm = (WheelAlarmView) dialog.findViewById(R.id.distance_chose);
        LinearLayout ll_distance = (LinearLayout) dialog.findViewById(R.id.ll_distance);
        LinearLayout ll_time = (LinearLayout) dialog.findViewById(R.id.ll_time);

        final ImageView iv_distance = (ImageView) dialog.findViewById(R.id.iv_distance);
        final ImageView iv_time = (ImageView) dialog.findViewById(R.id.iv_time);
        final TextView tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        final TextView tv_distance = (TextView) dialog.findViewById(R.id.tv_distance_text);
        final TextView tv_unit = (TextView) dialog.findViewById(R.id.tv_unit);
        wheel_alarm.setVisibility(View.VISIBLE);

        // 默认选中位置
        kilometerIndex = 4;
        minuteIndex = 6;
        if (minuteOptions == null) {
            minuteOptions = new ArrayList<>();
            for (int i = 30; i <= 1440; i = i + 5) {
                minuteOptions.add(i + "");
            }
        }
        if (kilometerOptions == null) {
            kilometerOptions = new ArrayList<>();
            for (int i = 1; i < 101; i++) {
                kilometerOptions.add(i + "");
            }
        }

        ll_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For indoor sport types the distance tab shows a toast naming the sport and
                // leaves the wheel, icons and sportUnitType as they were.
                if (SportUtil.isIndoor(type)) {
                    ToastUtil.showToast(context, String.format(context.getString(R.string.calendar_no_set_km), sportNames[type]));
                } else {
                    // Switching tabs reloads the wheel at kilometerIndex, which is the position
                    // found for selValue or the default, not the last position scrolled to.
                    wheel_alarm.setData(kilometerOptions, kilometerIndex);
                    tv_unit.setText(context.getResources().getString(R.string.km));
                    iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance));
                    iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime_gray));
                    tv_distance.setTextColor(context.getResources().getColor(R.color.color_333333));
                    tv_time.setTextColor(context.getResources().getColor(R.color.color_text_gray));
                    sportUnitType = 0;
                }
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Likewise reloads minutes at minuteIndex, so scrolling on one tab is lost after
                // visiting the other.
                wheel_alarm.setData(minuteOptions, minuteIndex);
                tv_unit.setText(context.getResources().getString(R.string.dialog_min));
                iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance_gray));
                iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime));
                tv_time.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv_distance.setTextColor(context.getResources().getColor(R.color.color_text_gray));
                sportUnitType = 1;
            }
        });
        // Looks up selValue by exact string match: "30" finds index 0 in the minute list, while
        // "32" matches nothing and the default stays.
        if (unitType == 0) { // 以前设置的距离单位
            for (int i = 0; i < kilometerOptions.size(); i++) {
                if (kilometerOptions.get(i).equals(selValue)) {
                    kilometerIndex = i;
                    break;
                }
            }
            wheel_alarm.setData(kilometerOptions, kilometerIndex);
            tv_unit.setText(context.getResources().getString(R.string.km));
            iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance));
            iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime_gray));
            tv_distance.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_text_gray));
            sportUnitType = 0;
        } else {  // 以前设置的时长单位
            for (int i = 0; i < minuteOptions.size(); i++) {
                if (minuteOptions.get(i).equals(selValue)) {
                    minuteIndex = i;
                    break;
                }
            }
            wheel_alarm.setData(minuteOptions, minuteIndex);
            tv_unit.setText(context.getResources().getString(R.string.dialog_min));
            iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance_gray));
            iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_distance.setTextColor(context.getResources().getColor(R.color.color_text_gray));
            sportUnitType = 1;
        }
        dialog.findViewById(R.id.tv_consure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    // Reads the unit at click time, so the last tab tapped decides which list the
                    // position indexes.
                    int unitType = sportUnitType;
                    int number = wheel_alarm.getSelectedPosition();
                    // The position is mapped through that unit's list and returned as text, e.g.
                    // minute position 6 gives "60".
                    listener.onSelected(unitType, unitType == 0 ? kilometerOptions.get(number) : minuteOptions.get(number));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Centered picker for an interval as distance or time, filled from string arrays. When
     * distanceEnabled is false the dialog opens on time whatever unitType says, and the distance
     * tab does not switch. The listener is an OnWeightSelectListener that receives the unit type
     * and the selected position, not the entry text.
     */
    public static void showSportDistanceTimeDialog(Context context, boolean distanceEnabled, int unitType, int number, final OnWeightSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_wheelviews_sendvoice);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);

        final WheelAlarmView wheel_alarm = (WheelAlarmView) dialog.findViewById(R.id.distance_chose);
        LinearLayout ll_distance = (LinearLayout) dialog.findViewById(R.id.ll_distance);
        LinearLayout ll_time = (LinearLayout) dialog.findViewById(R.id.ll_time);

        final ImageView iv_distance = (ImageView) dialog.findViewById(R.id.iv_distance);
        final ImageView iv_time = (ImageView) dialog.findViewById(R.id.iv_time);
        final TextView tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        final TextView tv_distance = (TextView) dialog.findViewById(R.id.tv_distance_text);
        final TextView tv_unit = (TextView) dialog.findViewById(R.id.tv_unit);
        wheel_alarm.setVisibility(View.VISIBLE);

        if (distanceEnabled) {
            ll_distance.setClickable(true);
        } else {
            ll_distance.setClickable(false);
            // Forcing unitType to 1 makes the setup below open on the time list.
            unitType = 1;
        }

        // 默认选中位置
        distanceChoiceIndex = 1;
        timeChoiceIndex = 0;

        String[] timeChoiceStrings = context.getResources().getStringArray(R.array.sport_time_chose);
        String[] distanceChoiceStrings = context.getResources().getStringArray(R.array.sport_distance_chose);

        if (sportTimeChoices == null) {
            sportTimeChoices = new ArrayList<>();
            for (int i = 0; i < timeChoiceStrings.length; i++) {
                sportTimeChoices.add(timeChoiceStrings[i]);
            }
        }
        if (sportDistanceChoices == null) {
            sportDistanceChoices = new ArrayList<>();
            for (int i = 0; i < distanceChoiceStrings.length; i++) {
                sportDistanceChoices.add(distanceChoiceStrings[i]);
            }
        }

        ll_distance.setOnClickListener(v -> {
            // This check keeps taps on the distance tab from switching units when distance is
            // disabled.
            if (distanceEnabled) {
                wheel_alarm.setData(sportDistanceChoices, distanceChoiceIndex);
                tv_unit.setText(context.getResources().getString(R.string.km));
                iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance));
                iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime_gray));
                tv_distance.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv_time.setTextColor(context.getResources().getColor(R.color.color_text_gray));
                sportUnitType = 0;
            }
        });

        ll_time.setOnClickListener(v -> {
            wheel_alarm.setData(sportTimeChoices, timeChoiceIndex);
            tv_unit.setText(context.getResources().getString(R.string.dialog_min));
            iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance_gray));
            iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_distance.setTextColor(context.getResources().getColor(R.color.color_text_gray));
            sportUnitType = 1;
        });

        if (unitType == 0) { // 以前设置的距离单位
            // The loop accepts number as the index only when 0 <= number < size; e.g. number 3
            // with five entries selects index 3, number 7 keeps the default 1.
            for (int i = 0; i < sportDistanceChoices.size(); i++) {
                if (i == number) {
                    distanceChoiceIndex = i;
                    break;
                }
            }
            wheel_alarm.setData(sportDistanceChoices, distanceChoiceIndex);
            tv_unit.setText(context.getResources().getString(R.string.km));
            iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance));
            iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime_gray));
            tv_distance.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_text_gray));
            sportUnitType = 0;
        } else {  // 以前设置的时长单位
            for (int i = 0; i < sportTimeChoices.size(); i++) {
                if (i == number) {
                    timeChoiceIndex = i;
                    break;
                }
            }
            wheel_alarm.setData(sportTimeChoices, timeChoiceIndex);
            tv_unit.setText(context.getResources().getString(R.string.dialog_min));
            iv_distance.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sport_distance_gray));
            iv_time.setImageDrawable(context.getResources().getDrawable(R.mipmap.dialog_sporttime));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_distance.setTextColor(context.getResources().getColor(R.color.color_text_gray));
            sportUnitType = 1;
        }

        dialog.findViewById(R.id.tv_consure).setOnClickListener(v -> {
            if (listener != null) {
                // Reports the raw position; mapping it back to a value is left to whoever receives
                // it.
                listener.onSelected(sportUnitType, wheel_alarm.getSelectedPosition());
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Bottom time picker. unitType 1 shows 24-hour wheels (hours 00 to 23, minutes) with the AM/PM
     * wheel hidden; unitType 2 shows the AM/PM wheel and 01 to 12 hour labels converted from the
     * stored 24-hour hour. Any other unitType leaves the wheels without data. The listener gets
     * the three selected texts in the order AM/PM, hour, minute, whatever its parameter names say.
     */
    public static void showNotDisturbDialog(Context context, int hour, int minute, int unitType, final OnNotDisturbSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_not_disturb);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        final WheelAlarmView wv_hour = (WheelAlarmView) dialog.findViewById(R.id.wv_dis_hour); // 小时
        final WheelAlarmView wv_minute = (WheelAlarmView) dialog.findViewById(R.id.wv_dis_min);  // 分钟
        final WheelAlarmView wv_AmPm = (WheelAlarmView) dialog.findViewById(R.id.wv_am_pm); // 上下午

        if (unitType == 1) { // 24小时体系
            wv_AmPm.setVisibility(View.GONE);
            // The hidden AM/PM wheel still gets data at index 0, so on confirm getSelectedItem
            // returns its first label.
            wv_AmPm.setData(getAmPmStrings(), 0);
            wv_hour.setData(getHourStrings(), hour);
            wv_minute.setData(getMinuteStrings(), minute);
        } else if (unitType == 2) { // 12小时体系
            wv_AmPm.setVisibility(View.VISIBLE);
            wv_minute.setData(getMinuteStrings(), minute);
            // 根据存储的值24小时的数据进行展示
            if (hour == 0) { // 00:00 translate 12:00am
                // Index into the 01..12 labels: hour 0 maps to index 11 ("12") in the morning.
                wv_AmPm.setData(getAmPmStrings(), 0);
                wv_hour.setData(getMonthNumbers(), 11);
            } else if (hour < 12) { // 01:00-11:00 translate am
                wv_AmPm.setData(getAmPmStrings(), 0);
                // Hours 1 to 11 keep their label at index hour - 1, e.g. 9 gives index 8 ("09") in
                // the morning.
                wv_hour.setData(getMonthNumbers(), (hour - 1));
            } else if (hour == 12) { // 12:00 translate 12:00 pm
                wv_AmPm.setData(getAmPmStrings(), 1);
                // Noon is index 11 ("12") with the afternoon label.
                wv_hour.setData(getMonthNumbers(), (hour - 1));
            } else if (hour > 12) { //13:00-23:00 translate (hour - 12)pm
                wv_AmPm.setData(getAmPmStrings(), 1);
                // Hours 13 to 23 subtract 13 for the index, e.g. 15 gives index 2 ("03") in the
                // afternoon.
                wv_hour.setData(getMonthNumbers(), (hour - 13));
            }
        }

        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    // Values are passed as the displayed strings; no conversion back to 24-hour
                    // time happens here.
                    listener.onSelected(wv_AmPm.getSelectedItem(), wv_hour.getSelectedItem(), wv_minute.getSelectedItem());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 生日
     */
    private static int birthYear, birthMonth, birthDay;

    /**
     * Bottom three-wheel birthday picker. birthday holds year, month 1-12 and day 1-31; years run
     * from 100 before the current year up to the current year, and the current year and month are
     * cut short at today so no future date can be chosen. The static birthYear, birthMonth and
     * birthDay fields track the selection as wheels change and are what the confirm view reports.
     */
    public static void showBirthdayDialog(Context context, int[] birthday, final OnBirthdaySelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_wheelview_birthday);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        final WheelAlarmView wv_year = (WheelAlarmView) dialog.findViewById(R.id.wv_year);
        final WheelAlarmView wv_month = (WheelAlarmView) dialog.findViewById(R.id.wv_month);
        final WheelAlarmView wv_day = (WheelAlarmView) dialog.findViewById(R.id.wv_day);
        final int y = Calendar.getInstance().get(Calendar.YEAR);
        final int minYear = y - 100;
        // Seeds the tracked selection from the array, so confirming without scrolling returns the
        // given birthday.
        birthYear = birthday[0];
        birthMonth = birthday[1];
        birthDay = birthday[2];
        // Wheels are filled from the array here; the listeners that rebuild the month and day
        // lists are bound right after.
        initBirthdayWheels(context, birthday, wv_year, wv_month, wv_day, minYear, y);
        // 监听数据
        bindBirthdayListeners(wv_year, wv_month, wv_day, minYear, y);
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSelected(birthYear, birthMonth, birthDay);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Wires the cascade: changing the year rebuilds the month and day lists, changing the month
     * rebuilds the day list, and each handler clamps the tracked month or day to what the new list
     * holds before preselecting it.
     */
    private static void bindBirthdayListeners(final WheelAlarmView wv_year, final WheelAlarmView wv_month, final WheelAlarmView wv_day, final int minYear, final int y) {
        WheelAlarmView.OnItemSelectedListener listener_year = new WheelAlarmView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Year index back to a year: with minYear = y - 100, index 100 is the current year
                // and index 0 is minYear.
                birthYear = (minYear + selectedIndex);
                if (birthYear == Calendar.getInstance().get(Calendar.YEAR)) {
                    // In the current year a later month is pulled back to the current month, since
                    // the month list ends there.
                    birthMonth = birthMonth > Calendar.getInstance().get(Calendar.MONTH) + 1 ? (Calendar.getInstance().get(Calendar.MONTH) + 1) : birthMonth;
                }
                //初始化月份表
                List<String> listData_month = getMonthsOfYear(birthYear);
                wv_month.setData(listData_month, birthMonth - 1);
                // Clamps the day to the month's length, e.g. day 31 after moving to a 30-day month
                // becomes 30, index 29.
                birthDay = Math.min(birthDay, getMaxDayOfMonth(birthYear, birthMonth));
                //初始化日表
                List<String> listData_day = getDaysOfMonth(birthYear, birthMonth);
                wv_day.setData(listData_day, birthDay - 1);
            }
        };
        WheelAlarmView.OnItemSelectedListener listener_month = new WheelAlarmView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int selectedIndex, String item) {
                birthMonth = (selectedIndex + 1);
                if (birthYear == Calendar.getInstance().get(Calendar.YEAR) && birthMonth == (Calendar.getInstance().get(Calendar.MONTH) + 1)) {
                    // In the current month a day beyond today is replaced by today's day of the
                    // month.
                    birthDay = birthDay > getMaxDayOfMonth(birthYear, birthMonth) ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : birthDay;
                }
                birthDay = Math.min(birthDay, getMaxDayOfMonth(birthYear, birthMonth));
                List<String> listData_day = getDaysOfMonth(birthYear, birthMonth);
                wv_day.setData(listData_day, birthDay - 1);
            }
        };
        WheelAlarmView.OnItemSelectedListener listener_day = new WheelAlarmView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Day labels start at 01, so index 0 is day 1.
                birthDay = (selectedIndex + 1);
            }
        };
        wv_year.setOnItemSelectedListener(listener_year);
        wv_month.setOnItemSelectedListener(listener_month);
        wv_day.setOnItemSelectedListener(listener_day);
    }

    /**
     * Fills year, month and day wheels for the given birthday with three visible rows each; it
     * does not touch the static tracked fields. Year index is year - minYear and month index is
     * month - 1.
     */
    public static void initBirthdayWheels(Context context, int[] birthday, final WheelAlarmView wv_year, final WheelAlarmView wv_month, final WheelAlarmView wv_day, final int minYear, final int y) {
        //初始化年份表
        List<String> listData_year = new ArrayList<String>();
        for (int i = minYear; i <= y; i++) {
            listData_year.add(String.valueOf(i));
        }
        wv_year.setData(listData_year, birthday[0] - minYear);
        wv_year.setItemsVisible(3);
        //初始化月份表
        List<String> listData_month = getMonthsOfYear(birthday[0]);
        wv_month.setData(listData_month, birthday[1] - 1);
        wv_month.setItemsVisible(3);
        //初始化日表
        wv_day.setItemsVisible(3);
        List<String> listData_day = getDaysOfMonth(birthday[0], birthday[1]);
        // Day index is day - 1 unless day - 1 exceeds the month's length, in which case index 1
        // (label 02) is used; e.g. day 31 in a 28-day month gives 30 > 28 and falls back to index
        // 1.
        int index = birthday[2] - 1 <= getMaxDayOfMonth(birthday[0], birthday[1]) ? (birthday[2] - 1) : 1;
        wv_day.setData(listData_day, index);
    }

    /**
     * 判断是否闰年
     * 闰年两种方式
     * （1）普通年能被4整除且不能被100整除的为闰年。（如2004年就是闰年,1800年不是闰年）
     * （2）世纪年能被400整除的是闰年。（如2000年是闰年，1900年不是闰年）
     */
    private static boolean isLeapYear(int selectYear) {
        if ((selectYear % 4 == 0 && selectYear % 100 != 0) || selectYear % 400 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Two-digit day labels from 01 up to getMaxDayOfMonth, so the current month's list ends at
     * today.
     */
    private static List<String> getDaysOfMonth(int selectedYear, int selectedMonth) {
        List<String> listData_day = new ArrayList<String>();
        int maxCount = getMaxDayOfMonth(selectedYear, selectedMonth);
        for (int i = 1; i <= maxCount; i++) {
            listData_day.add(String.format("%02d", i));
        }
        return listData_day;
    }

    /**
     * Days offered for a month. For the current year and month this is today's day of month rather
     * than the calendar length, which keeps future days off the wheel. February uses the leap-year
     * rule, months 4, 6, 9 and 11 have 30, all others 31.
     */
    private static int getMaxDayOfMonth(int selectedYear, int selectedMonth) {
        if (selectedYear == Calendar.getInstance().get(Calendar.YEAR)
                && (selectedMonth == (Calendar.getInstance().get(Calendar.MONTH) + 1))) {
            return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else if (selectedMonth == 2) {
            return isLeapYear(selectedYear) ? 29 : 28;
        } else if (selectedMonth == 4 || selectedMonth == 6 || selectedMonth == 9 || selectedMonth == 11) {
            return 30;
        } else {
            return 31;
        }
    }

    private static List<String> getMonthsOfYear(int selectedYear) {
        List<String> listData_month = new ArrayList<String>();
        int maxCount = 12;
        // For the current year only months up to the current one are listed; e.g. in the fourth
        // month the list is 01 to 04.
        if (selectedYear == Calendar.getInstance().get(Calendar.YEAR)) {
            maxCount = Calendar.getInstance().get(Calendar.MONTH) + 1;
        }
        for (int i = 1; i <= maxCount; i++) {
            listData_month.add(String.format("%02d", i));
        }
        return listData_month;
    }


    /**
     * 心率区间 100-220
     */
    private static final int HEART_RATE_AREA_MIN_100 = 100;
    /**
     * Inclusive bounds of the heart-rate wheel: 121 entries, index = value - 100.
     */
    private static final int HEART_RATE_AREA_MAX_220 = 220;

    /**
     * Bottom heart-rate picker clamped to 100..220: curValue 250 becomes 220 (index 120), 80
     * becomes 100 (index 0). The wheel does not loop, and the listener gets position + 100 boxed
     * as an Integer.
     */
    public static void showIntervalDialog(Context context, int curValue, final OnWheelSelectorListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_interval);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width =
                ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        dialog.show();
        TextView btCancel = (TextView) dialog.findViewById(R.id.cancel_interval);
        TextView btConfirm = (TextView) dialog.findViewById(R.id.confirm_interval);
        final WheelAlarmView wheel = (WheelAlarmView) dialog.findViewById(R.id.wheel_interval);
        if (curValue > HEART_RATE_AREA_MAX_220) {
            curValue = HEART_RATE_AREA_MAX_220;
        }
        if (curValue < HEART_RATE_AREA_MIN_100) {
            curValue = HEART_RATE_AREA_MIN_100;
        }
        List<String> data = new ArrayList<>();
        for (int i = HEART_RATE_AREA_MIN_100; i <= HEART_RATE_AREA_MAX_220; i++) {
            data.add(i + "");
        }
        curValue -= HEART_RATE_AREA_MIN_100;
        wheel.setData(data, curValue);
        wheel.setIsLoop(false);
        btConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null)
                    listener.onSelected(wheel.getSelectedPosition() + HEART_RATE_AREA_MIN_100);
                dialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface OnRemoveImgListener {
    }

    /**
     * Camera output target inside ValueUtils.headDir, built once in the static block below from
     * the initial tempImageName; onPhotoResult crops from it and deletes it after saving the
     * avatar.
     */
    public static File tempImageFile;
    /**
     * onPhotoResult overwrites this with the picked image's last URI segment; tempImageFile is not
     * rebuilt from the new value.
     */
    public static String tempImageName = "/temp.png";
    /**
     * File name of the saved cropped avatar inside ValueUtils.headDir.
     */
    public static String avatarImageName = "/avatar.jpg";

    static {
        // Reads ValueUtils.headDir when the class loads; a later change to that value does not
        // move tempImageFile.
        tempImageFile = new File(ValueUtils.headDir + tempImageName);
    }

    /**
     * Bottom sheet with three actions: pick from the gallery, take a photo, or cancel. It first
     * creates ValueUtils.headDir when missing so later writes there have a folder. Results go to
     * the fragment when one is given, otherwise to the activity.
     */
    public static void showPhotoSelectDialog(final Activity activity, final Fragment fragment, final OnRemoveImgListener removeImgListener, final View.OnClickListener photoClick) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_take_photo);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = (int) (((Activity) activity).getWindowManager().getDefaultDisplay().getWidth() * 1.0f);
        File headfile = new File(ValueUtils.headDir);
        if (!headfile.exists()) {
            headfile.mkdirs();
        }

        // 相册选择图片
        dialog.findViewById(R.id.photo_select_photos).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Request code 2 marks the gallery case that onPhotoResult handles.
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (fragment != null)
                    fragment.startActivityForResult(intent1, 2);
                else
                    activity.startActivityForResult(intent1, 2);
                dialog.dismiss();
            }
        });

        // 拍照
        dialog.findViewById(R.id.photo_take_photos).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Taking the photo is left to the caller's click listener; onPhotoResult treats
                // request code 1 as a finished capture into tempImageFile.
                if (photoClick != null) {
                    photoClick.onClick(arg0);
                }
                dialog.dismiss();
            }
        });

        // 取消选项
        dialog.findViewById(R.id.photo_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Drives the photo flow from activity results and returns the cropped bitmap only for request
     * code 3 with extras, otherwise null. A resultCode of 0, the value of
     * Activity.RESULT_CANCELED, skips every branch. Code 1 crops the camera file and code 2 crops
     * the picked URI; both launch the crop screen through startImageCrop.
     */
    public static Bitmap onPhotoResult(int requestCode, int resultCode, Intent data, Activity activity, Fragment fragment) {
        Bitmap bitmap = null;
        FileOutputStream fos = null;
        if (resultCode != 0) {
            if (requestCode == 1) { // 拍照
                // Code 1 needs no result intent, since the photo is read from tempImageFile.
                Uri uri = Uri.fromFile(tempImageFile);
                startImageCrop(uri, activity, fragment);
            }
            if (data != null) {
                if (requestCode == 2) // 相册选择图片
                {
                    // Keeps the text after the last '/' of the picked URI.
                    tempImageName = data.getData().toString().substring(data.getData().toString().lastIndexOf("/") + 1);
                    startImageCrop(data.getData(), activity, fragment);
                }
                if (requestCode == 3) { // 剪切结果
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The bitmap from the "data" extra is written as JPEG at quality 100 to
                        // avatar.jpg, overwriting any earlier file; the stream is flushed and
                        // closed only when compress reports success.
                        bitmap = (Bitmap) extras.getParcelable("data");
                        File file = new File(ValueUtils.headDir + avatarImageName);
                        try {
                            file.createNewFile();
                            fos = new FileOutputStream(file);
                            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                fos.flush();
                                fos.close();
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The temp camera file is removed only once the avatar file exists.
                        if (file.exists() && tempImageFile.exists()) {
                            tempImageFile.delete();
                        }
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Opens ImageFactoryActivity on the given URI with request code 4, started from the fragment
     * when present so the fragment receives the result.
     */
    public static void startImageCrop(Uri localUri, Activity activity, Fragment fragment) {
        if (fragment != null) {
            Intent it = new Intent(fragment.getActivity(), ImageFactoryActivity.class);
            it.setData(localUri);
            fragment.startActivityForResult(it, 4);
        } else {
            Intent it = new Intent(activity, ImageFactoryActivity.class);
            it.setData(localUri);
            activity.startActivityForResult(it, 4);
        }
    }

    /**
     * Shows the shared progress dialog with msg, or the loading string when msg is null or empty;
     * it cannot be cancelled by an outside touch. The dialog is created with the first caller's
     * context and reused until dismissLoading, so a later call with another context still shows
     * the earlier dialog.
     */
    public static void showLoading(Context context, String msg) {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(context);
        }
        msg = TextUtils.isEmpty(msg) ? context.getString(R.string.loading) : msg;
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Dismisses and drops the shared dialog so the next showLoading builds a new one with its own
     * context; with nothing shown it does nothing.
     */
    public static void dismissLoading() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Single-value result; the height, sex and heart-rate dialogs pass a boxed Integer.
     */
    public interface OnWheelSelectorListener {
        void onSelected(Object item);
    }

    /**
     * Two ints: the weight dialogs pass whole value and digit, showSportDistanceTimeDialog passes
     * unit type and position.
     */
    public interface OnWeightSelectListener {
        void onSelected(int weight, int weight1);
    }

    /**
     * type is 0 for kilometres and 1 for minutes; number is the selected entry's text.
     */
    public interface onTargetSelectListener { // type == wheel sport distance or time
        void onSelected(int type, String number);
    }

    /**
     * showNotDisturbDialog passes the AM/PM label, hour text and minute text in this order.
     */
    public interface OnNotDisturbSelectListener {
        void onSelected(String unit, String startTime, String endTime);
    }

    /**
     * Month and day are 1-based.
     */
    public interface OnBirthdaySelectListener {
        void onSelected(int year, int month, int day);
    }

    // 提示框对外接口
    public static Dialog showRemindDialog(final Context context, String remindMsg, String buttonMsg, final OnConfirmOrCancelListener listener) {
        // Centered message dialog at 80% of display width that back and outside touches cannot
        // close; only the confirm button or the close image close it, each calling the matching
        // listener method first. The dialog is returned so the caller can also close it.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_scan_remind);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
        TextView message = ((TextView) dialog.findViewById(R.id.tv_remind));
        message.setText(remindMsg);
        Button confirm = (Button) dialog.findViewById(R.id.bt_confirm);
        confirm.setText(buttonMsg);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Centered help layout at 90% of display width, cancelable, already shown when returned.
     */
    public static Dialog showSportTrackHelpDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_sport_track_help);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showSportTrackHelpDialog with the intensity help layout.
     */
    public static Dialog showSportIntensityHelpDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_sport_intensity_help);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
        dialog.show();
        return dialog;
    }

    /**
     * Bottom share sheet with three targets. Each dismisses the sheet, then hands url, title,
     * message and thumb to the matching ShareUtils method and reports error, success or cancel as
     * a toast through VelreRel.getInstance() rather than the activity.
     */
    public static Dialog showShareDialog(Activity activity, String url, String title, String shareMessage, String thumb) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_share);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().width = activity.getWindowManager().getDefaultDisplay().getWidth();
        RadioButton share_to_wechat_friends = (RadioButton) dialog.findViewById(R.id.share_to_wechat_friend);
        RadioButton share_to_wechat = (RadioButton) dialog.findViewById(R.id.share_to_wehat);
        RadioButton share_to_qq = (RadioButton) dialog.findViewById(R.id.share_to_qq);
        DebugLog.d("shareData--->url:" + url);
        share_to_wechat_friends.setOnClickListener(new View.OnClickListener() {// 朋友圈
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShareUtils.shareToMoments(url, title, shareMessage, thumb, new ShareUtils.OnShareListener() {
                    @Override
                    public void onError2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_fail);
                    }

                    @Override
                    public void onComplete2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_success);
                    }

                    @Override
                    public void onCancel2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_cancel);
                    }
                });
            }
        });
        share_to_wechat.setOnClickListener(new View.OnClickListener() {// 微信好友
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShareUtils.shareToWeChat(url, title, shareMessage, thumb, new ShareUtils.OnShareListener() {
                    @Override
                    public void onError2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_fail);
                    }

                    @Override
                    public void onComplete2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_success);
                    }

                    @Override
                    public void onCancel2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_cancel);
                    }
                });
            }
        });
        share_to_qq.setOnClickListener(new View.OnClickListener() {// QQ好友
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShareUtils.shareToQQ(url, title, shareMessage, thumb, new ShareUtils.OnShareListener() {
                    @Override
                    public void onError2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_fail);
                    }

                    @Override
                    public void onComplete2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_success);
                    }

                    @Override
                    public void onCancel2(int type) {
                        ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_cancel);
                    }
                });
            }
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * dialog 点击确认或取消接口
     */
    public interface OnConfirmOrCancelListener {
        /**
         * Called just before the remind dialog closes from its confirm button.
         */
        void onConfirm();

        /**
         * Called just before the remind dialog closes from its close image.
         */
        void onCancel();
    }

    /**
     * Labels 01 to 12; the 12-hour time picker uses them as hour labels, so index 11 is "12".
     */
    public static ArrayList<String> getMonthNumbers() {
        ArrayList<String> months = new ArrayList<String>();
        for (int i = 1; i < 13; i++) {
            months.add(String.format("%02d", i));
        }
        return months;
    }

    /**
     * Labels 00 to 23, where the index equals the hour.
     */
    public static ArrayList<String> getHourStrings() {
        ArrayList<String> strings = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            strings.add(String.format("%02d", i));
        }
        return strings;
    }

    /**
     * Labels 00 to 59, where the index equals the minute.
     */
    public static ArrayList<String> getMinuteStrings() {
        ArrayList<String> strings = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            strings.add(String.format("%02d", i));
        }
        return strings;
    }

    /**
     * Morning label at index 0 and afternoon label at index 1, matching the indexes
     * showNotDisturbDialog preselects.
     */
    public static ArrayList<String> getAmPmStrings() {
        ArrayList<String> strings = new ArrayList<String>();
        strings.add("上午");
        strings.add("下午");
        return strings;
    }

    public interface SocietyLoginListerer {
        void onLoginSuccess();

        void onLoginFailed();

        void onLoginCancel();
    }
}

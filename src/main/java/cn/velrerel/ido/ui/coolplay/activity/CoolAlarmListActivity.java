/*
 * Lists the device's alarms sorted by time of day and lets the user add, edit, toggle and delete
 * them locally before sending the whole list to the device. All changes live in the alarms list,
 * which is also handed to CoolAlarmAdapter. Toggling clears an alarm's sync flag, and deleting
 * sets the deleted flag. Leaving the screen with unsynced or deleted alarms opens a save dialog.
 * When Bluetooth is connected, that dialog passes the list to AlarmHomePresent.sortRecords, and
 * the presenter reports back through showLoading, dismissLoading or showSaveFailed. dismissLoading
 * marks every alarm synced and closes the screen.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.AlarmHomePresent;
import cn.velrerel.ido.presenter.impl.IAlarmHomeView;
import cn.velrerel.ido.ui.coolplay.adapter.CoolAlarmAdapter;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.util.AlarmUtil;

import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.util.TimeUtils;

import java.util.Collections;
import java.util.List;

/**
 * 闹钟列表
 */

public class CoolAlarmListActivity extends BaseActivity implements IAlarmHomeView {

    @BindView(R.id.tv_cool_alarm_title)
    protected TitleView tvTitle;
    @BindView(R.id.lv_alarm)
    protected ListView lvAlarm;
    @BindView(R.id.tv_add_alarm)
    TextView tvAddAlarm;
    private CoolAlarmAdapter adapter;
    private List<VelreRelAlarm> alarms;
    /**
     * Request codes that onActivityResult uses to tell an add result from an edit result.
     */
    private int addAlarmRequest = 1001;
    private int editAlarmRequest = 1002;
    private String[] weekNames;

    private CommonDialog dialog;
    /**
     * unsynced is set by onBackPressed when any alarm has a cleared sync flag, and deleted is set
     * by the delete dialog. Either one makes back open the save dialog instead of leaving.
     */
    private boolean unsynced = false;
    private boolean deleted = false;
    /**
     * Time mode from TimeUtils, passed to the adapter for showing alarm times.
     */
    private int timeMode;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createAlarmHomePresent();
    }

    protected AlarmHomePresent createAlarmHomePresent() {
        presenter = new AlarmHomePresent();
        return (AlarmHomePresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_home;
    }

    @Override
    protected void initListeners() {
        tvTitle.setBackListener(() -> onBackPressed());

        // A long press offers deletion only while the device is connected. Returning true consumes
        // the event, so no normal item click follows.
        lvAlarm.setOnItemLongClickListener((adapterView, view, i, l) -> {
            if (((AlarmHomePresent) presenter).checkBleConnected()) {
                showDeleteDialog(i);
            } else {
                showMessageRes(R.string.device_status_unconnect);
            }

            return true;
        });

        // The bounds check skips positions outside the list. The editor receives the index and the
        // alarm, and its result arrives under editAlarmRequest.
        lvAlarm.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i < alarms.size() && i >= 0) {
                Intent intent = new Intent(CoolAlarmListActivity.this, CoolAddAlarmActivity.class);
                intent.putExtra("position", i);
                intent.putExtra("Alarm", alarms.get(i));
                startActivityForResult(intent, editAlarmRequest);
            }
        });

        // The switch updates the on/off flag, recomputes the alarm's next date through the
        // presenter, and clears the sync flag so that leaving the screen asks to save.
        adapter.setOnCheckItemListener((onSwitch, position) -> {
            alarms.get(position).setOn_off(onSwitch);
            // The presenter returns year, month and day in that order; they are written into the
            // alarm as such.
            int[] ymd = ((AlarmHomePresent) presenter).calculateNextAlarmTime(CoolAlarmListActivity.this, alarms.get(position));
            alarms.get(position).setYear(ymd[0]);
            alarms.get(position).setMonth(ymd[1]);
            alarms.get(position).setDay(ymd[2]);
            alarms.get(position).setSyn(false);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        weekNames = AlarmUtil.getAlarmTypes(this);
        timeMode = TimeUtils.getTimeMode(this);
        DebugLog.d(" debug_log timeMode  " + timeMode);
        alarms = ((AlarmHomePresent) presenter).getVelrerelAlarms();

        // Debug logging only: prints each alarm's date and time, and whether the presenter
        // considers it expired.
        for (VelreRelAlarm alarm : alarms) {
            DebugLog.log("alarmdebug闹钟日期:" + alarm.getYear() + "-" + alarm.getMonth() + "-" + alarm.getDay());
            DebugLog.log("alarmdebug闹钟时间:" + alarm.getAlarmHour() + ":" + alarm.getAlarmMinute());
            DebugLog.log("alarmdebug" + (((AlarmHomePresent) presenter).isExpired(alarm.getYear()
                    , alarm.getMonth(), alarm.getDay(), alarm.getAlarmHour(), alarm.getAlarmMinute()) ? "过时" : "未过时"));
        }

        // Sorts by minutes since midnight, so 07:30 (7*60+30 = 450) comes before 22:05 (22*60+5 =
        // 1325). The date is ignored.
        Collections.sort(alarms, (a, b) -> (a.getAlarmHour() * 60 + a.getAlarmMinute()) - (b.getAlarmHour() * 60 + b.getAlarmMinute()));

        //查询当前所有闹钟展示
        adapter = new CoolAlarmAdapter(this, alarms, weekNames, timeMode);
        lvAlarm.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        tvTitle.setTitle(getResources().getString(R.string.all_alarm));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 is handled. The alarm comes back as a Serializable under "alarm".
        if (resultCode == 2) {
            VelreRelAlarm alarm = (VelreRelAlarm) data.getExtras().getSerializable("alarm");

            if (requestCode == addAlarmRequest) {
                if (alarm != null) {
                    // New alarms are appended to the end, so after an add the list is no longer in
                    // time order.
                    alarms.add(alarm);
                }
                adapter.notifyDataSetChanged();
                // Hides the add button when more than ten alarms exist; onViewClicked separately
                // refuses adds at ten or more.
                tvAddAlarm.setVisibility(alarms.size() > 10 ? View.GONE : View.VISIBLE);
            } else if (requestCode == editAlarmRequest) {
                if (alarm != null) {
                    // The edited index comes back under "pos". A value of -1 or an out-of-range
                    // value leaves the list unchanged.
                    int pos = data.getIntExtra("pos", -1);
                    if (pos > -1 && pos < alarms.size()) {
                        alarms.set(pos, alarm);
                    }
                }
                adapter.notifyDataSetChanged();
                tvAddAlarm.setVisibility(alarms.size() > 10 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void dismissLoading() {
        dismissLoading2();

        // Success path of the save: marks every alarm synced, shows a toast and closes the screen.
        for (int i = 0; i < alarms.size(); i++) {
            alarms.get(i).setSyn(true);
        }

        ToastUtil.showToast(this, getString(R.string.syn_device_success));
        finish();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void showSaveFailed() {
        // On failure the screen stays open with the local changes, so a later back press offers
        // the save again.
        dismissLoading2();
        ToastUtil.showToast(this, getString(R.string.syn_device_failed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the add-button click to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_add_alarm)
    public void onViewClicked() {
        // At ten or more alarms, adding is refused with a toast.
        if (alarms.size() >= 10) {
            ToastUtil.showToast(this, getString(R.string.add_alarm_limt));
            return;
        }

        Intent intent = new Intent(this, CoolAddAlarmActivity.class);
        // Passes addOrEdit = 3 for a new alarm, whereas edits pass "position" and "Alarm" instead.
        intent.putExtra("addOrEdit", 3);
        startActivityForResult(intent, addAlarmRequest);
    }

    @Override
    public void onBackPressed() {
        // Any alarm with a cleared sync flag sets unsynced. Only the save dialog's cancel resets
        // it.
        for (int i = 0; i < alarms.size(); i++) {
            if (!alarms.get(i).isSyn()) {
                unsynced = true;
            }
        }

        // Nothing changed, so leave normally.
        if (!unsynced && !deleted) {
            super.onBackPressed();
            return;
        }

        showSaveDialog();
    }


    private void showDeleteDialog(int i) {
        dialog = new CommonDialog(this);
        dialog.setMessage(getResources().getString(R.string.sure_delete_alarm));
        dialog.setYesButton(getString(R.string.confirm), new CommonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Removes the alarm found at the long-pressed index, then sets deleted so that
                // back asks to save.
                alarms.remove(alarms.get(i));
                adapter.notifyDataSetChanged();
                deleted = true;
                dialog.dismiss();
            }
        });

        dialog.setNoButton(getString(R.string.cancel_delete), new CommonDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showSaveDialog() {
        CommonDialog dialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        dialog.setMessage(getString(R.string.alarm_modify_save));
        // Save shows a loading message, then sends the list only if Bluetooth is connected.
        // Without a connection it dismisses the loading and shows an error, and the screen stays
        // open.
        dialog.setYesButton(getString(R.string.save), () -> {
            showLoadingWithMessage(getString(R.string.sysning));

            if (((AlarmHomePresent) presenter).checkBleConnected()) {
                ((AlarmHomePresent) presenter).sortRecords(alarms);
            } else {
                dismissLoading2();
                showMessage(getString(R.string.disconnect_sysn_fail));
            }
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        // Cancel closes the screen without sending, discarding the local changes.
        dialog.setNoButton(getString(R.string.cancel), () -> {
            unsynced = false;
            dialog.dismiss();
            finish();
        });

        dialog.show();
    }
}

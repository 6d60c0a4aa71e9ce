/*
 * Manages up to three SOS contacts, the user's real name and two switches. One switch's state is
 * sent to the device through SosPresent; the other, for location, is stored under SOS_ON_OFF with
 * SPUtils. The presenter returns contacts through showSosPersons, which fills persons and three
 * fixed rows. Row taps, the add button and the name label open other activities with a state extra
 * and a request code, and onActivityResult reloads or relabels when the matching result returns.
 * checkGpsPermission and onRequestPermissionsResult can request permission, show a settings dialog
 * and rewrite the stored flag.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SosPresent;
import cn.velrerel.ido.presenter.impl.ISosView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.helper.SportPermissionHelper;
import cn.velrerel.ido.ui.view.SwitchButton;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.PermissionUtils;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.CoolSosPersonBean;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * SOS 求救联系人
 */
public class CoolSosActivtiy extends BaseActivity implements ISosView {

    /**
     * Request code for the location permission. onRequestPermissionsResult tells it apart from
     * permissionRequestCode and from any other code.
     */
    private final int gpsRequestCode = 1008; // 定位权限标识
    @BindView(R.id.tv_cool_sos)
    protected TitleView titleView;
    @BindView(R.id.tv_userId)
    protected TextView tvUserId;
    @BindView(R.id.rl_sos_one)
    protected RelativeLayout rlSosOne;
    @BindView(R.id.tv_sos_call_name1)
    protected TextView tvSosName1;
    @BindView(R.id.tv_sos_call_phone1)
    protected TextView tvSosPhone1;
    @BindView(R.id.tv_add_call)
    protected TextView tvAddCall;
    @BindView(R.id.sb_call_onoff)
    protected SwitchButton sbCallOnoff;
    @BindView(R.id.ll_list_person)
    protected LinearLayout llListPerson;
    @BindView(R.id.rl_sos_two)
    protected RelativeLayout rlSosTwo;
    @BindView(R.id.tv_sos_call_name2)
    protected TextView tvSosName2;
    @BindView(R.id.tv_sos_call_phone2)
    protected TextView tvSosPhone2;
    @BindView(R.id.sb_call_addreeonoff)
    protected SwitchButton sbCallAddress;
    @BindView(R.id.tv_person)
    protected TextView tvPersonCount;
    @BindView(R.id.rl_sos_three)
    protected RelativeLayout rlSosThree;
    @BindView(R.id.tv_sos_call_name3)
    protected TextView tvSosName3;
    @BindView(R.id.tv_sos_call_phone3)
    protected TextView tvSosPhone3;
    private Intent intent;
    /**
     * Copy of the last list given to showSosPersons, empty until then. The row listeners read
     * indices 0 to 2, and the add and sync handlers check its size.
     */
    private ArrayList<CoolSosPersonBean> persons;
    private SportPermissionHelper permissionHelper;
    /**
     * Built once by whichever of checkGpsPermission or onRequestPermissionsResult needs it first,
     * then only reshown. The onCancel of that first builder is the one that stays in effect.
     */
    private Dialog gpsDialog;

    /**
     * Request code for the contact permission. It shares the value 2 with the edit request, but
     * that one arrives in onActivityResult instead, so the two don't clash.
     */
    int permissionRequestCode = 2;

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresent();
    }

    protected SosPresent newPresent() {
        // Stores the presenter in the base field; every cast to SosPresent in this class depends
        // on it.
        presenter = new SosPresent(this, this);
        return (SosPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_sos;
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
        //同步数据
        titleView.setRightText(R.string.syn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while the list is empty. With contacts and a connected device,
                // the checked state of sbCallOnoff is sent.
                if (persons.size() == 0) {
                    ToastUtil.showToast(CoolSosActivtiy.this, getString(R.string.cool_sos_notice));
                } else {

                    if (((SosPresent) presenter).checkBleConnected()) {

                        ((SosPresent) presenter).getDeviceConfigPresenterCard().setSosOnoff(sbCallOnoff.isChecked(), new BaseCallback() {
                            @Override
                            public void success(Object o) {
                                // On success the message follows the switch: the open-success
                                // string when checked, cool_open_fail when not.
                                showMessageRes(sbCallOnoff.isChecked() ? R.string.cool_open_success
                                        : R.string.cool_open_fail);
                            }

                            @Override
                            public void error(AGException exception) {
                                // The error path shows a fixed text instead of a string resource.
                                ToastUtil.showToast(CoolSosActivtiy.this, "同步失败");
                            }
                        });
                    }

                }
            }
        });
        // 打开时检查定位权限
        sbCallAddress.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (isChecked) {
                    checkGpsPermission();
                }
                // The flag is stored with the new state at once. The permission and dialog paths
                // may later overwrite it with false.
                SPUtils.put("SOS_ON_OFF", isChecked);
            }
        });
        sbCallOnoff.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                sbCallOnoff.setChecked(isChecked);
            }
        });

        rlSosOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row index matches showSosPersons, which makes row N visible only when
                // persons holds at least N entries.
                editPerson(persons.get(0));
            }
        });
        rlSosTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPerson(persons.get(1));
            }
        });
        rlSosThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPerson(persons.get(2));
            }
        });

    }

    /**
     * Opens the contact form in state 2 with the contact's id, name and phone under request code
     * 2. onActivityResult reloads the list when result 2 comes back for it.
     */
    private void editPerson(CoolSosPersonBean bean) {

        intent = new Intent(this, CoolAddSosPersonActivity.class);
        intent.putExtra("state", 2);
        intent.putExtra("id", bean.getId());
        intent.putExtra("sosName", bean.getFirendName());
        intent.putExtra("phone", bean.getPhone());
        startActivityForResult(intent, 2);
    }

    @Override
    protected void initData() {
        // An empty real name shows the set-real-name prompt in its place.
        tvUserId.setText(TextUtils.isEmpty(((SosPresent) presenter).getRealName()) ?
                getString(R.string.cool_set_realname) : ((SosPresent) presenter).getRealName());

        ((SosPresent) presenter).loadSosPersons(((SosPresent) presenter).getUserInfo().getUserId());
        // The call switch comes from SOS_CALL_ON_OFF and defaults to off.
        sbCallOnoff.setChecked((Boolean) SPUtils.get("SOS_CALL_ON_OFF", false));
        // A stored location flag always wins. Without one, the switch defaults to on only if
        // location permission is already held.
        if (PermissionUtils.hasLocationPermission(this)) {
            sbCallAddress.setChecked((Boolean) SPUtils.get("SOS_ON_OFF", true));
        } else {
            sbCallAddress.setChecked((Boolean) SPUtils.get("SOS_ON_OFF", false));
        }

    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        // persons is created here, so initViews must run before any handler reads its size.
        persons = new ArrayList<>();
        titleView.setTitle(getString(R.string.cool_sos_call));
        permissionHelper = new SportPermissionHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * ButterKnife sends clicks on the ids in the annotation to this method. Only the two cases
     * below act; any other id does nothing.
     */
    @OnClick({2131755392, 2131755398, 2131755397, 2131755395})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_userId:
                // Opens the form in state 3 with the current real name; result 3 then relabels
                // tvUserId.
                intent = new Intent(this, CoolAddSosPersonActivity.class);
                intent.putExtra("state", 3);
                intent.putExtra("name", ((SosPresent) presenter).getRealName());
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_add_call:
                // Adding needs a real name, fewer than three contacts and the contact permission.
                // Without the permission it is requested, and onRequestPermissionsResult continues
                // the flow.
                if (TextUtils.isEmpty(((SosPresent) presenter).getRealName())) {
                    ToastUtil.showToast(this, getString(R.string.cool_please_realname));
                    return;
                }
                if (persons.size() >= 3) {
                    ToastUtil.showToast(this, getString(R.string.cool_no_gth_3));
                    return;
                }
                if (PermissionUtils.hasPermissions(this, new String[][]{PermissionUtils.getContactPermissions()})) {
                    openPersonPicker();
                } else {
                    PermissionUtils.requestPermissions(this, permissionRequestCode, new String[][]{PermissionUtils.getContactPermissions()});
                }
                break;
        }
    }

    private void openPersonPicker() {

        // Opens the contact picker in state 1 under request code 1, the same code openAddPerson
        // uses, so both lead to a list reload on result 1.
        Intent intent = new Intent(this, CoolSosPersonActivity.class);
        intent.putExtra("state", 1);
        startActivityForResult(intent, 1);
    }

    public void openAddPerson() {
        // Opens the contact form in state 1 without the picker. onRequestPermissionsResult uses
        // this when contact permission is refused.
        intent = new Intent(this, CoolAddSosPersonActivity.class);
        intent.putExtra("state", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A branch acts only when the request code and result code hold the same number: 1 for
        // adding, 2 for editing, 3 for the real name. Other pairs are ignored.
        if (resultCode == 1) {
            if (requestCode == 1) {       // 新增联系人
                DebugLog.d("onActivityResult 1");
                ((SosPresent) presenter).loadSosPersons(((SosPresent) presenter).getUserInfo().getUserId());
            }
        } else if (resultCode == 2) {
            if (requestCode == 2) {     // 修改联系人
                DebugLog.d("onActivityResult " + ((SosPresent) presenter).getUserInfo().toString());
                ((SosPresent) presenter).loadSosPersons(((SosPresent) presenter).getUserInfo().getUserId());
            }
        } else if (resultCode == 3) {
            if (requestCode == 3) {   // 刷新实名显示
                DebugLog.d("onActivityResult " + ((SosPresent) presenter).getUserInfo().toString());
                // The name is read back from the presenter, not from the returned intent.
                tvUserId.setText(((SosPresent) presenter).getRealName());
            }
        }
    }

    @Override
    public void showSosPersons(List<CoolSosPersonBean> coolSosPersonBeen) {

        // A null or empty list clears persons and hides the list. Otherwise persons is replaced
        // and rows two and three are hidden, then the branch for the size shows what is needed.
        // Example: two contacts show rows one and two and keep the add button; three also hide the
        // add button, matching the limit in onClick. A longer list matches no branch, so only the
        // count, the list and the add button change.
        if (coolSosPersonBeen != null && coolSosPersonBeen.size() > 0) {
            String textValue = String.format(getString(R.string.cool_sos_person_count), coolSosPersonBeen.size());
            tvPersonCount.setText(textValue);
            //先将就数据清空
            persons.clear();
            persons.addAll(coolSosPersonBeen);
            llListPerson.setVisibility(View.VISIBLE);
            rlSosTwo.setVisibility(View.GONE);
            rlSosThree.setVisibility(View.GONE);
            tvAddCall.setVisibility(View.VISIBLE);
            if (persons.size() == 1) {
                rlSosOne.setVisibility(View.VISIBLE);
                tvSosName1.setText(persons.get(0).getFirendName());
                tvSosPhone1.setText(persons.get(0).getPhone());
            } else if (persons.size() == 2) {
                rlSosOne.setVisibility(View.VISIBLE);
                tvSosName1.setText(persons.get(0).getFirendName());
                tvSosPhone1.setText(persons.get(0).getPhone());
                rlSosTwo.setVisibility(View.VISIBLE);
                tvSosName2.setText(persons.get(1).getFirendName());
                tvSosPhone2.setText(persons.get(1).getPhone());
            } else if (persons.size() == 3) {
                tvAddCall.setVisibility(View.GONE);
                rlSosOne.setVisibility(View.VISIBLE);
                tvSosName1.setText(persons.get(0).getFirendName());
                tvSosPhone1.setText(persons.get(0).getPhone());
                rlSosTwo.setVisibility(View.VISIBLE);
                tvSosName2.setText(persons.get(1).getFirendName());
                tvSosPhone2.setText(persons.get(1).getPhone());
                rlSosThree.setVisibility(View.VISIBLE);
                tvSosName3.setText(persons.get(2).getFirendName());
                tvSosPhone3.setText(persons.get(2).getPhone());
            }

        } else {
            persons.clear();
            if (llListPerson != null)
                llListPerson.setVisibility(View.GONE);
        }

    }

    /**
     * 验证是否有定位权限
     */
    public void checkGpsPermission() {
        // Without location support only a message is shown. With permission, the switch needs the
        // location service on, or else the settings dialog is shown. Without permission, the
        // request goes out with gpsRequestCode.
        if (PermissionUtils.isLocationSupported()) {
            if (PermissionUtils.hasLocationPermission(this)) {
                //有权限，没有开启定位服务
                if (!PermissionUtils.isLocationServiceEnabled((Context) this)) {
                    if (null == gpsDialog) {
                        gpsDialog = DialogUtil.showRemindDialog(this,
                                getResources().getString(R.string.cool_sos_gps_perssmion),
                                getResources().getString(R.string.set),
                                new DialogUtil.OnConfirmOrCancelListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirm opens the location settings.
                                        PermissionUtils.openLocationSettings(CoolSosActivtiy.this);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancel stores false for SOS_ON_OFF but leaves the switch
                                        // as it is.
                                        SPUtils.put("SOS_ON_OFF", false);
                                        showMessage(getResources().getString(R.string.cool_sos_loc_perssmion));
                                    }
                                });
                    } else if (!gpsDialog.isShowing()) {
                        gpsDialog.show();
                    }
                } else {
                    //有权限，开启了定位服务
                    showMessage(getResources().getString(R.string.cool_sos_has_gps_perssmion));
                }
            } else {
                //没有权限，申请权限。
                PermissionUtils.requestLocationPermission(this, gpsRequestCode);
            }
        } else {
            showMessage(getResources().getString(R.string.cool_sos_gps_perssmion));
        }
    }

    /**
     * 权限申请处理结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 允许结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == gpsRequestCode) {
            // With the grant, the stored flag follows whether the location service is on. If it is
            // off, the flag is false and the settings dialog is offered.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.d("用户同意，定位权限申请成功");
                if (PermissionUtils.isLocationServiceEnabled((Context) this)) {
                    SPUtils.put("SOS_ON_OFF", true);
                } else {
                    SPUtils.put("SOS_ON_OFF", false);
                    if (null == gpsDialog) {
                        gpsDialog = DialogUtil.showRemindDialog(this,
                                getResources().getString(R.string.cool_sos_gps_perssmion),
                                getResources().getString(R.string.set),
                                new DialogUtil.OnConfirmOrCancelListener() {
                                    @Override
                                    public void onConfirm() {
                                        PermissionUtils.openLocationSettings(CoolSosActivtiy.this);
                                    }

                                    @Override
                                    public void onCancel() {

                                        // The flag is already false here, so cancel only shows a
                                        // message.
                                        showMessage(getResources().getString(R.string.sacn_fail_gps_str));
                                    }
                                });
                    } else if (!gpsDialog.isShowing()) {
                        gpsDialog.show();
                    }
                }

            } else {
                // A refusal stores false and also unchecks the location switch.
                SPUtils.put("SOS_ON_OFF", false);
                sbCallAddress.setChecked(false);
                DebugLog.d("用户不同意，定位权限申请失败");
                showMessage(getResources().getString(R.string.cool_sos_gps_perssmion));
            }
        } else if (requestCode == permissionRequestCode) {
            // If all contact permissions are granted the picker opens; any refusal falls back to
            // openAddPerson.
            if (PermissionUtils.isAllGranted(grantResults)) {
                openPersonPicker();
            } else {
                openAddPerson();
            }

        } else {
            // Any other request code is handled like a location refusal, but the switch is not
            // unchecked.
            SPUtils.put("SOS_ON_OFF", false);
            DebugLog.d("用户不同意，定位权限申请失败");
            showMessage(getResources().getString(R.string.cool_sos_gps_perssmion));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

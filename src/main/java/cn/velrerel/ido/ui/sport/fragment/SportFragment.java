/*
 * Sport tab fragment that wires a title bar, a sport list view and a distance view to a presenter
 * and to the device connection state. initViews finds the views, starts loading data, sets the
 * device status, passes the list's hide flag to the title bar, and requests location and call
 * permissions when either is missing. Presenter callbacks post their results as messages instead
 * of touching views, and handleMessage then fills the sport list or updates and caches the
 * per-user distance. onResume repeats the status check and the reload each time the fragment comes
 * back.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.helper.DeviceHelper;
import cn.velrerel.ido.ui.sport.helper.SportPermissionHelper;
import cn.velrerel.ido.ui.sport.listener.OnPermissionResultListener;
import cn.velrerel.ido.ui.sport.view.SportActivityView;
import cn.velrerel.ido.ui.sport.view.SportTitleView;
import cn.velrerel.ido.ui.sport.view.SportView;
import cn.velrerel.ido.util.BluetoothUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.List;

/**
 * 运动页
 */

public class SportFragment extends BaseFragment {

    private View rootView;//子View
    private RelativeLayout rootLayout;//最外层布局
    private SportActivityView activityView;
    private SportView sportView;//运动项目View
    private DeviceHelper deviceHelper;
    private SportTitleView titleView;
    private SportPresenter presenter;
    private SportPermissionHelper permissionHelper;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle save) {
        // rootView is kept because initViews and the later view lookups search inside it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initViews() {
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.root);
        sportView = (SportView) rootView.findViewById(R.id.view_sport);
        initBaseView();
        initPresenter();
        titleView = (SportTitleView) rootView.findViewById(R.id.view_sport_title);
        initDeviceStatus();
        sportView.setOnTarSettingStatusListener(new SportView.OnTarSettingStatusListener() {
            @Override
            public void onStatusChanged(boolean isHide) {
                titleView.setIsHide(isHide);
            }
        });

        permissionHelper=new SportPermissionHelper(getActivity());
        // Requests run only when either permission is missing, and the listener calls
        // onPermissionGranted once the helper reports a result.
        if(!permissionHelper.hasLocationPermission()||!permissionHelper.hasCallPhonePermission()){
            permissionHelper.setPermissionResultListener(new OnPermissionResultListener() {
                @Override
                public void onPermissionResult() {
                    onPermissionGranted();
                }
            });
            permissionHelper.requestAllPermissions();
            permissionHelper.requestCallPhonePermission();
        }

        activityView = (SportActivityView) rootView.findViewById(R.id.view_target);
        // Shows the distance cached under the user id plus USER_SPORT_DATA_DISTANCE until the
        // presenter replies. A missing or empty value shows 0, and a non-numeric one makes
        // parseDouble throw.
        String s = (String) SPUtils.get(BusImpl.getInstance().getUserId() + "USER_SPORT_DATA_DISTANCE", "");
        if (StringUtil.isNotEmpty(s)) {
            activityView.setCurrentDistance(Double.parseDouble(s));
        } else {
            activityView.setCurrentDistance(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport;
    }

    private void onPermissionGranted() {
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only codes 10056 and 10058 are handled here, going to the helper and then
        // onPermissionGranted; every other code goes to the superclass.
        if (requestCode == 10056 || requestCode == 10058) {
            permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
            onPermissionGranted();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // titleView is null until initViews runs, and setUserVisibleHint can be called before
        // that, so the null check covers the early call.
        if (isVisibleToUser && titleView != null) {
            // Status is 2 when no device is bound, 0 when one is bound with Bluetooth on and
            // connected, and 1 when bound otherwise. initDeviceStatus and onDisconnected use the
            // same mapping.
            if (!ProtocolUtils.getIsBind()) {
                titleView.setDeviceStatus(2);
            } else {
                if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
                    titleView.setDeviceStatus(0);
                } else {
                    titleView.setDeviceStatus(1);
                }
            }
        }
    }


    private void initDeviceStatus() {
        /**
         * 初始化设备连接的状态
         */
        if (!ProtocolUtils.getIsBind()) {
            titleView.setDeviceStatus(2);
        } else {
            if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
                titleView.setDeviceStatus(0);
            } else {
                titleView.setDeviceStatus(1);
            }
        }
        // onConnected sets 0 directly, while onDisconnected re-runs the full check, since the
        // bound and connected state decides between 1, 2 and 0.
        deviceHelper = new DeviceHelper(new DeviceHelper.OnDeviceStatusChangeListener() {
            @Override
            public void onConnected() {
                titleView.setDeviceStatus(0);
            }

            @Override
            public void onDisconnected() {
                if (!ProtocolUtils.getIsBind()) {
                    titleView.setDeviceStatus(2);
                } else {
                    if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
                        titleView.setDeviceStatus(0);
                    } else {
                        titleView.setDeviceStatus(1);
                    }
                }
            }
        });
    }

    private void initPresenter() {
        // Loading stays shown on sportView until the list arrives as message 1011 and
        // handleMessage passes it to setSportData.
        sportView.showLoading();
        // The presenter is fetched from BusImpl by class name and cast, so the registered instance
        // must be a SportPresenter.
        presenter = (SportPresenter) BusImpl.getInstance().getPresenter("cn.velrerel.ido.presenter.SportPresenter");
        presenter.loadSportItems(new BaseCallback() {
            @Override
            public void success(Object o) {
                handleSportItems((List<SportItemEntity>) o);
            }

            public void handleSportItems(List<SportItemEntity> items) {
                DebugLog.log("sport item " + items.size());
                // The list is sent as message 1011 only when handlerUtil exists; if it is null,
                // the result is dropped.
                if (handlerUtil != null) {
                    Message msg = Message.obtain();
                    msg.what = 1011;
                    msg.obj = items;
                    handlerUtil.sendMessage(msg);
                }
            }

            @Override
            public void error(AGException e) {

            }
        });
        presenter.requestUserSportCount(new BaseCallback() {
            @Override
            public void success(Object o) {
                handleDistance((String) o);
            }

            public void handleDistance(String data) {
                DebugLog.log("distance total " + data);
                //UI线程处理
                Message msg = Message.obtain();
                // The raw distance string travels as message 1013 and is parsed only in
                // handleMessage.
                msg.what = 1013;
                msg.obj = data;
                handlerUtil.sendMessage(msg);
            }

            @Override
            public void error(AGException e) {

            }
        });

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1011:
                showSportData((List<SportItemEntity>) msg.obj);
                break;
            case 1013:
                // Null or empty strings are ignored, so the distance already shown and cached
                // stays. A valid one is shown and saved under the same per-user key that initViews
                // reads.
                if (msg.obj != null && StringUtil.isNotEmpty((String) msg.obj)) {
                    activityView.setCurrentDistance(Double.parseDouble((String) msg.obj));
                    SPUtils.put(getContext(), BusImpl.getInstance().getUserId() + "USER_SPORT_DATA_DISTANCE", (String) msg.obj);
                }
                break;
        }
    }

    private void showSportData(List<SportItemEntity> data) {
        sportView.setSportData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-runs the device status check and reloads both the sport items and the
        // distance, so returning to the tab refreshes them.
        onPermissionGranted();
        initDeviceStatus();
        initPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.log("resultCode" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls clearListener on the helper made in initDeviceStatus. This relies on deviceHelper
        // being non-null, which holds once initViews has run.
        deviceHelper.clearListener();
    }


}

/*
 * Drives BLE device search and forwards firmware-update events to the view. The constructor looks
 * up the bind card and registers a scan callback, so found devices and scan completion reach the
 * view from then on. Scans start through startScanWithOptions, checkCachedFirmware stops an active
 * scan, and recordFirmwareStep removes the scan callback. The download and error events inherited
 * from UpdateDfuPersenter are forwarded when a view is attached.
 */
package cn.velrerel.ido.presenter;

import android.text.TextUtils;

import cn.velrerel.ido.presenter.impl.ISearchDeviceView;
import cn.velrerel.ido.ui.activity.mvp.UpdateDfuPersenter;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.presenter.DeviceBindPresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.entity.BleDevice;

public class SearchDevicePresenter extends UpdateDfuPersenter<ISearchDeviceView> {

    private DeviceBindPresenterCard bindPresenter2;

    public SearchDevicePresenter() {
        bindPresenter2 = (DeviceBindPresenterCard) BusImpl.getInstance()
                .getPresenter(DeviceBindPresenterCard.class.getName());

        // Registers the scan callback right away, before any view is attached; the callback checks
        // attachment on each event.
        showRedPoint();
    }

    private void showRedPoint() {
        // Replaces any scan callback already set on the shared bind card.
        bindPresenter2.setScanCallback(new DeviceBindPresenterCard.IScanCallBack() {
            @Override
            public void onFind(BleDevice device) {
                if (isViewAttached()) {
                    getView2().showFoundDevice(device);
                }
            }

            @Override
            public void onFinish() {
                // Fires on every scan finish, whether or not any device was found.
                if (isViewAttached()) {
                    getView2().showNoDeviceFound();
                }
            }
        });
    }

    public void startScan(String deviceNamePrefix) {
        // Defaults to isIdo true, showing the start state, and bodyStatisticDevice false.
        startScanWithOptions(deviceNamePrefix, true, true,false);
    }

    public void startScanWithOptions(String deviceNamePrefix, boolean isIdo, boolean setting,boolean bodyStatisticDevice) {

        // An empty prefix or a missing bind card stops without scanning. getView2() is called here
        // without an attachment check.
        if (TextUtils.isEmpty(deviceNamePrefix)) {
            getView2().showSearchStop();
            DebugLog.printInfo(" debug_log 扫描deviceName参数为空");
        } else if (bindPresenter2 == null) {
            getView2().showSearchStop();
            DebugLog.printInfo(" debug_log deviceBindPresenterCard为空");
        } else {
            // setting only controls whether the view is told the search started; the scan runs
            // either way.
            if (setting) {
                getView2().showSearchStart();
            }
            bindPresenter2.startScan(deviceNamePrefix, isIdo,bodyStatisticDevice);
        }
    }

    public void checkCachedFirmware() {
        if (bindPresenter2 != null) {
            // Only stops the scan; the callback stays registered, so later scans still report to
            // the view.
            bindPresenter2.stopScan();
        }
    }

    public void recordFirmwareStep() {
        if (bindPresenter2 != null) {
            // Removes the scan callback, so later scan results no longer reach this presenter.
            bindPresenter2.removeScanCallback();
        }
    }

    @Override
    public void onDownloadedFile(DownloadFileInfo fileInfo) {
        if (isViewAttached()) {
            getView2().onDownloadedFile(fileInfo);
        }
    }

    @Override
    public void onUpdateError(AGException exception) {
        if (isViewAttached()) {
            getView2().onUpdateError(exception);
        }
    }
}

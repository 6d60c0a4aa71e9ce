/*
 * Device search view callbacks for search start, search stop, each BleDevice found and an empty
 * result, plus those of IUpdateDfuView.
 */
package cn.velrerel.ido.presenter.impl;

import cn.velrerel.ido.ui.activity.mvp.IUpdateDfuView;

import com.solmeza.multi.entity.BleDevice;

public interface ISearchDeviceView extends IUpdateDfuView {

    void showFoundDevice(BleDevice device);

    void showSearchStart();

    void showSearchStop();

    void showNoDeviceFound();
}

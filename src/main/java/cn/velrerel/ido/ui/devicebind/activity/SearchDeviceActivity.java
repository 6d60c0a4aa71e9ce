package cn.velrerel.ido.ui.devicebind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.SearchDevicePresenter;
import cn.velrerel.ido.presenter.impl.ISearchDeviceView;
import cn.velrerel.ido.ui.coolplay.activity.CoolDfuUpdateActivity;
import cn.velrerel.ido.ui.devicebind.adapter.SearchDeviceAdapter;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索手环：扫描所选型号，列出搜到的手环，点击后去绑定；处于升级模式的手环去下载固件并升级
 */
public class SearchDeviceActivity extends BindBaseActivity implements ISearchDeviceView {

    private static final int REQUEST_BIND = 1000;

    private TitleView titleView;
    private ListView deviceListView;
    private TextView searchStateText;
    private TextView researchButton;
    private SearchDeviceAdapter adapter;
    private List<BleDevice> devices = new ArrayList<>();
    private String title = "";
    private BleDevice dfuDevice;

    @Override
    protected SearchDevicePresenter createPresenter() {
        return new SearchDevicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_device;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.view_title);
        deviceListView = (ListView) findViewById(R.id.lv_device);
        searchStateText = (TextView) findViewById(R.id.tv_search_state);
        researchButton = (TextView) findViewById(R.id.tv_research);
        adapter = new SearchDeviceAdapter(this, devices);
        deviceListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        titleView.setTitle(title);
        startSearch();
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
        researchButton.setOnClickListener(v -> startSearch());
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDeviceClicked(devices.get(position));
            }
        });
    }

    private void startSearch() {
        devices.clear();
        adapter.notifyDataSetChanged();
        researchButton.setVisibility(View.GONE);
        ((SearchDevicePresenter) presenter).startScan(title);
    }

    private void onDeviceClicked(BleDevice device) {
        ((SearchDevicePresenter) presenter).checkCachedFirmware();
        if (device.mIsInDfuMode) {
            //升级模式的手环：下载固件后升级
            DebugLog.printInfo(" debug_log 手环处于升级模式：" + device.mDeviceName);
            dfuDevice = device;
            showLoading2();
            ((SearchDevicePresenter) presenter).startDfuUpdate(String.valueOf(device.mDeviceId), device.mDeviceAddress, device.mDeviceName);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bleDevice", device);
        bundle.putString("DEVICE_NAME", device.mDeviceName);
        launchActivity(StartBindActivity.class, REQUEST_BIND, bundle);
    }

    @Override
    public void showFoundDevice(BleDevice device) {
        runOnUiThread(() -> {
            for (BleDevice d : devices) {
                if (d.mDeviceAddress.equals(device.mDeviceAddress)) {
                    return;
                }
            }
            devices.add(device);
            adapter.notifyDataSetChanged();
            searchStateText.setText(getString(R.string.search_device_found));
        });
    }

    @Override
    public void showSearchStart() {
        runOnUiThread(() -> searchStateText.setText(getString(R.string.search_device_searching)));
    }

    @Override
    public void showSearchStop() {
        runOnUiThread(() -> researchButton.setVisibility(View.VISIBLE));
    }

    @Override
    public void showNoDeviceFound() {
        runOnUiThread(() -> {
            researchButton.setVisibility(View.VISIBLE);
            searchStateText.setText(getString(devices.isEmpty() ? R.string.search_device_none : R.string.search_device_found));
        });
    }

    @Override
    public void onUpdateError(AGException e) {
        runOnUiThread(() -> {
            dismissLoading2();
            showMessage(getString(R.string.firmware_download_failed));
        });
    }

    @Override
    public void onDownloadedFile(DownloadFileInfo downloadFileInfo) {
        runOnUiThread(() -> {
            dismissLoading2();
            Intent intent = new Intent(this, CoolDfuUpdateActivity.class);
            if (dfuDevice != null) {
                intent.putExtra("deviceInfos", new String[]{String.valueOf(dfuDevice.mDeviceId), dfuDevice.mDeviceAddress, dfuDevice.mDeviceName});
            }
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //绑定失败，重新搜索
        if (requestCode == REQUEST_BIND && resultCode == 1001) {
            startSearch();
        }
    }

    @Override
    protected void onPageFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        ((SearchDevicePresenter) presenter).checkCachedFirmware();
        ((SearchDevicePresenter) presenter).recordFirmwareStep();
        super.onDestroy();
    }
}

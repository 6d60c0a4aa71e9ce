/*
 * Drives the sport start screen. It shows a map centred on the current position with a marker, the
 * chosen sport type, the bound device's connection state, and the saved target and voice broadcast
 * settings, and it launches a sport session. Settings live in SPUtils preferences. The presenter
 * supplies the sport list, device info and connection events, and these reach the views through a
 * Handler whose callback is handleSportMessage. The location client is created once, on the first
 * initLocation call. Pressing start runs permission, GPS or device checks, then either opens
 * SportMoveActivity directly or waits for a battery check in showDeviceInfo.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.coolplay.activity.BraceletSetActivtiy;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.activity.SportMoveActivity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.helper.SportPermissionHelper;
import cn.velrerel.ido.ui.sport.listener.OnPermissionResultListener;
import cn.velrerel.ido.ui.sport.mvp.ISportOutDoorView;
import cn.velrerel.ido.ui.sport.mvp.SportOutDoorPresenter;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.BlurDialog;
import cn.velrerel.ido.ui.sport.view.SportSetVoiceDialog;
import cn.velrerel.ido.ui.sport.view.SportTargetDialog;
import cn.velrerel.ido.ui.sport.view.SportTypeDialog;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.util.BluetoothUtil;
import cn.velrerel.ido.util.PermissionUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.bean.AGException;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Besides the click listener and the view interface, the class is its own location listener and
 * the map's LocationSource. This lets one object receive every fix and hand it to the map.
 */
public class SportOutDoorFragment extends BaseFragment<ISportOutDoorView, SportOutDoorPresenter> implements View.OnClickListener, ISportOutDoorView, AMapLocationListener,
        LocationSource {

    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.ll_sport_type)
    LinearLayout llSportType;
    @BindView(R.id.ll_sport_device)
    LinearLayout llSportDevice;
    @BindView(R.id.ll_sport_targe)
    LinearLayout llSportTarge;
    @BindView(R.id.ll_sport_voice)
    LinearLayout llSportVoice;

    /**
     * Starts as RUN and is replaced when the sport list arrives or a type is picked. isDistance()
     * on it decides whether pressing start checks location and GPS or checks the device
     * connection.
     */
    private SportType sportType = SportType.RUN;
    /**
     * Value read from SPUtils "SPORT_VOICE_TYPE". 1 means broadcast by time; any other value,
     * including the default -1, is shown as broadcast by distance.
     */
    private int voiceType;
    /**
     * Index into timeOptions or distanceOptions, depending on voiceType. A stored index outside
     * the array's range would throw in updateVoiceText.
     */
    private int voiceValueIndex;
    /**
     * Filled in initViews. updateVoiceText indexes these arrays, so it must not run before
     * initViews.
     */
    private String[] timeOptions;
    private String[] distanceOptions;

    @BindView(R.id.tv_function_type)
    TextView tvFunctionType;
    @BindView(R.id.tv_sport_type)
    TextView tvSportType;
    @BindView(R.id.tv_sport_device)
    TextView tvSportDevice;
    @BindView(R.id.tv_sport_targe)
    TextView tvSportTarge;
    @BindView(R.id.tv_sport_voice)
    TextView tvSportVoice;
    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.map_sport)
    TextureMapView sportMap;

    @BindView(R.id.funtion_type)
    ImageView funtionType;

    /**
     * Holds only the sport type dialog; the target and voice dialogs are not kept.
     */
    private BlurDialog dialog;

    /**
     * Set by showSportList before its message is posted, so a later GET_SPORT_ENTITY can look up
     * the picked index in it.
     */
    private List<SportItemEntity> sportItems;

    private SportItemEntity selectedSportItem;

    /**
     * Recomputed on every tap of the voice row and passed to the voice dialog.
     */
    private boolean voiceEnabled;
    //message sent after a sport type was picked in the dialog
    private static final int GET_SPORT_ENTITY = 1;

    /**
     * Decoded once in bindListeners and reused as the icon of every location marker.
     */
    private BitmapDescriptor markerIcon;
    /**
     * One instance is reused for every fix; only its position is changed before it is added again.
     */
    private MarkerOptions markerOptions;
    /**
     * Stays null until initLocation runs. Its null check is what keeps map setup and location
     * client creation to a single run.
     */
    private AMap aMap;

    private SportPermissionHelper permissionHelper;

    /**
     * Created in initViews on the looper of the thread that calls it. Presenter callbacks post
     * here so that view updates happen in handleSportMessage.
     */
    private Handler handler;

    /**
     * GPS signal quality: 2 good, 1 weak, 0 unavailable
     */
    private int gpsAccuracyLevel;

    /**
     * index of the sport type picked in the type dialog
     */
    private int selectedSportIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_out_door;
    }

    @Override
    protected SportOutDoorPresenter createPresenter() {
        return new SportOutDoorPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, View view) {
        super.setupView(inflater, container, savedInstanceState, view);
        // TextureMapView needs onCreate with the saved state before its map is used. onResume,
        // onPause, onSaveInstanceState and onDestroy below forward the other lifecycle calls.
        sportMap.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Message handling goes to handleSportMessage through the Handler.Callback. The callback
        // returns false, so the Handler's own handleMessage also runs.
        handler = new Handler(this::handleSportMessage);
        timeOptions = getContext().getResources().getStringArray(R.array
                .sport_time_chose);
        distanceOptions = getContext().getResources().getStringArray(R.array.sport_distance_chose);
        title.setTitle(getString(R.string.sport));
    }

    @Override
    protected void bindListeners() {
        // Paired with unregisterConnectCallback in onDestroy. It feeds onDeviceConnected and
        // onDeviceDisconnected.
        presenter.registerConnectCallback();
        permissionHelper = new SportPermissionHelper(getActivity());
        // If either permission is missing, both requests are made and initLocation runs from the
        // result listener. When both are already granted, nothing is requested and refreshAll in
        // onResume starts location.
        if (!(permissionHelper.hasLocationPermission()) || !(permissionHelper.hasStoragePermission())) {
            permissionHelper.setPermissionResultListener(new OnPermissionResultListener() {
                @Override
                public void onPermissionResult() {
                    initLocation();
                }
            });
            permissionHelper.requestAllPermissions();
            permissionHelper.requestStoragePermission();
        }
        if (null == markerIcon) {
            markerIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dialog_location));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sportMap.onResume();
        // The start label shows the in-progress text only when a device is bound and the
        // "isbinded_sport" flag is also set.
        boolean isBind = ProtocolUtils.getIsBind();
        boolean isbinded = (boolean) SPUtils.get(getContext(), "isbinded_sport", false);
        if (isBind && isbinded) {
            tv_start.setText(getContext().getResources().getString(R.string.sport_process));
        } else if (isbinded) {
            SPUtils.put(getContext(), "isbinded_sport", true);
        }
        // The app-wide state is checked against 112 and 113. 112 pauses the sport through the
        // presenter and shows the in-progress text; 113 shows the start text; any other value
        // leaves the label as set above.
        int state = VelreRel.getInstance().getState();
        if (state == 112) {
            presenter.pauseSport();
            tv_start.setText(getContext().getResources().getString(R.string.sport_process));
        } else if (state == 113) {
            tv_start.setText(getContext().getResources().getString(R.string.sport_start));
        }
        // Runs on every resume. Only the first call of initLocation does work; the device status,
        // sport list and target are refreshed each time.
        refreshAll();
    }

    @Override
    protected void loadData() {
        // Each row and the start button share the single onClick below, which switches on the view
        // id.
        llSportVoice.setOnClickListener(this);
        llSportType.setOnClickListener(this);
        llSportTarge.setOnClickListener(this);
        llSportDevice.setOnClickListener(this);
        tv_start.setOnClickListener(this);
    }

    /**
     * updateTargetText runs last here and also writes the target into the presenter's sport detail
     * entity through saveTarget.
     */
    private void refreshAll() {
        initLocation();
        updateDeviceStatus();
        presenter.fetchSportList();
        updateTargetText();
    }

    /**
     * Shows the voice broadcast setting; only distance sports and the treadmill support it.
     */
    private void updateVoiceText() {
        // The switch defaults to on when nothing is stored, so an unset preference shows a
        // broadcast interval instead of "no setting".
        boolean sportvoice = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);
        if (sportType.isDistance() || SportType.RUNNINGMACHINE == sportType) {
            llSportVoice.setEnabled(true);
            tvSportVoice.setTextColor(getResources().getColor(R.color.color_363636));
            if (sportvoice) {
                // Example: voiceType 1 with a stored index of 0 shows dialog_every +
                // timeOptions[0] + dialog_min + broadcast. Any other type falls back to distance
                // with a default index of 1.
                voiceType = (int) SPUtils.get("SPORT_VOICE_TYPE", -1);

                if (voiceType == 1) {
                    //broadcast by time
                    voiceValueIndex = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 0);
                    String value = timeOptions[voiceValueIndex];
                    tvSportVoice.setText(getContext().getResources().getString(R.string.dialog_every) + value + getContext().getResources().getString(R.string.dialog_min) + getContext().getResources().getString(R.string.broadcast));
                } else {
                    voiceValueIndex = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 1);
                    String value = distanceOptions[voiceValueIndex];
                    tvSportVoice.setText(getContext().getResources().getString(R.string.dialog_every) + value + getContext().getResources().getString(R.string.km) + getContext().getResources().getString(R.string
                            .broadcast));
                }
            } else {
                tvSportVoice.setText(getContext().getResources().getString(R.string.no_setting));
            }

        } else {
            // Other sports grey out the row and disable clicks, whatever voice setting is stored.
            llSportVoice.setEnabled(false);
            tvSportVoice.setTextColor(getResources().getColor(R.color.color_999999));
            tvSportVoice.setText(getContext().getResources().getString(R.string.no_setting));
        }
    }

    /**
     * Shows the saved sport target and passes it to the sport detail.
     */
    public void updateTargetText() {
        // The target value is stored as a string; its unit comes from the target type, where 0 is
        // km, 1 is minutes and anything else is calories. Example: "5" with type 0 shows "5"
        // followed by the km string.
        String distance = (String) SPUtils.get("USER_SPORT_TTYPE_VALUE", "");
        int targetType = (int) SPUtils.get("USER_SPORT_TARFET_TYPE", 0);
        if (!StringUtil.isValidString(distance)) {
            tvSportTarge.setText(getContext().getResources().getString(R.string.no_setting));
            // With no valid value the target type is reset to 0 (distance).
            SPUtils.put(getContext(), "USER_SPORT_TARFET_TYPE", 0);
        } else {
            int typeString;
            if (targetType == 0) {
                typeString = R.string.km;
            } else if (targetType == 1) {
                typeString = R.string.min;
            } else {
                typeString = R.string.cal_str;
            }
            tvSportTarge.setText(distance + getString(typeString));
            SPUtils.put(getContext(), "USER_SPORT_TARFET_TYPE", targetType);
        }
        // A per-user copy is stored under a key that starts with the current user id. It is
        // written even when the value is empty.
        SPUtils.put(getContext(), BusImpl.getInstance().getCurrentUserId()
                + "USER_SPORT_DATA_DISTANCE", distance);
        // An empty or null value becomes "0", so saveTarget parses a zero target instead of
        // getting an empty string.
        if (distance == null || distance.equals("")) {
            distance = "0";
        }
        saveTarget(targetType, distance);
    }

    /**
     * Shows whether a device is bound and connected.
     */
    private void updateDeviceStatus() {
        // Unbound clears the "isbinded_sport" flag. When bound, the device counts as connected
        // only if Bluetooth is on and BleManager reports a connection.
        boolean isBind = ProtocolUtils.getIsBind();
        if (!isBind) {
            tvSportDevice.setText(getString(R.string.sport_device_status_unbind));
            SPUtils.put(getContext(), "isbinded_sport", false);
        } else {
            boolean isConnected = BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected();
            tvSportDevice.setText(getString(isConnected ? R.string.sport_device_status_connected : R.string.sport_device_status_unconnect));
        }
    }


    /**
     * Created in initLocation, then stopped, destroyed and set to null in onDestroy.
     */
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;

    /**
     * Sets up the map once and starts continuous location updates.
     */
    private void initLocation() {
        if (aMap == null) {
            // A failure in map setup is only printed; the location client below is still created
            // and started.
            try {
                aMap = sportMap.getMap();
                UiSettings mUiSettings = aMap.getUiSettings();
                // Setting this fragment as the location source makes the map call activate with
                // the listener that is stored in locationChangedListener.
                aMap.setLocationSource(this);
                mUiSettings.setZoomControlsEnabled(false);
                mUiSettings.setMyLocationButtonEnabled(false);
                aMap.setMyLocationEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The application context keeps the client from holding on to the fragment's activity
            // context.
            locationClient = new AMapLocationClient(getContext().getApplicationContext());
            locationClient.setLocationListener(this);
            locationOption = new AMapLocationClientOption();
            // High-accuracy continuous updates every 2000 ms, with address lookup on and mock
            // locations rejected.
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocation(false);
            locationOption.setWifiActiveScan(true);
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The two request codes are passed to the helper, and initLocation is then tried. Because
        // of the aMap check it does nothing if the map is already set up.
        if (requestCode == 10056 || requestCode == 10058) {
            permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
            initLocation();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // The SDK status maps to 1 → 2 (good), 0 → 1 (weak) and -1 → 0 (unavailable). Any
            // other status leaves the previous level, and a level of 0 makes start show the
            // weak-signal dialog.
            if (1 == aMapLocation.getGpsAccuracyStatus()) {
                gpsAccuracyLevel = 2;
            } else if (aMapLocation.getGpsAccuracyStatus() == 0) {
                gpsAccuracyLevel = 1;
            } else if (-1 == aMapLocation.getGpsAccuracyStatus()) {
                gpsAccuracyLevel = 0;
            }
            // Only fixes with error code 0 move the map; failed fixes still update
            // gpsAccuracyLevel above.
            if (aMapLocation.getErrorCode() == 0) {
                String address = aMapLocation.getAddress();
                double accuracy = aMapLocation.getAccuracy();
                aMapLocation.getCountry();
                aMapLocation.getProvince();
                aMapLocation.getCity();
                aMapLocation.getDistrict();
                aMapLocation.getStreet();
                aMapLocation.getStreetNum();
                aMapLocation.getCityCode();
                aMapLocation.getAdCode();
                aMapLocation.getLocationType();
                aMapLocation.getLatitude();
                aMapLocation.getLongitude();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);

                //redraw the map around the current position
                aMap.clear();
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.removecache();
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude())));
                if (markerOptions == null) {
                    markerOptions = new MarkerOptions();
                }
                markerOptions.position(new com.amap.api.maps.model.LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()));
                markerOptions.visible(true);
                markerOptions.icon(markerIcon);
                aMap.addMarker(markerOptions);
                if (locationChangedListener != null) {//AMap activates the source only with its location layer on (off here)
                    locationChangedListener.onLocationChanged(aMapLocation);
                }
            }

        }
    }

    /**
     * Set by activate; stays null unless the map activates this location source.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards updateDeviceStatus, which calls getString and needs the fragment
        // attached.
        if (isVisibleToUser && isAdded()) {
            updateDeviceStatus();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

        locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed and the location client is stopped, destroyed and set to null, so
        // no more fixes arrive.
        if (sportMap != null) sportMap.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (handler != null) {
            // Pending messages are dropped so that handleSportMessage does not touch views after
            // the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        presenter.unregisterConnectCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        sportMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sportMap.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sport_type:
                if (dialog != null) {
                    dialog = null;
                }
                // The chosen index is stored and GET_SPORT_ENTITY is posted, so the sport type is
                // resolved in handleSportMessage from sportItems.
                dialog = new SportTypeDialog(getContext(), R.layout.dialog_sport_type, integer -> {
                    selectedSportIndex = integer;
                    handler.sendEmptyMessage(GET_SPORT_ENTITY);
                });
                dialog.show();
                break;
            case R.id.ll_sport_targe:
                // The dialog's type uses the same codes as updateTargetText (0 km, 1 min, else
                // calories). The value is saved under the same keys that updateTargetText reads
                // back on the next resume.
                new SportTargetDialog(getContext(), R.layout.dialog_voice_set_view, (type, value) -> {
                    tvSportTarge.setText(value + getContext().getString(type == 0 ? R.string.km : type == 1 ? R.string.min : R.string.cal_str));
                    saveTarget(type, value);
                    SPUtils.put(getContext(), BusImpl.getInstance().getCurrentUserId() + "USER_SPORT_DATA_DISTANCE", value);
                    SPUtils.put(getContext(), "USER_SPORT_TARFET_TYPE", type);
                    SPUtils.put(getContext(), "USER_SPORT_TTYPE_VALUE", value);
                }).show();
                break;

            case R.id.ll_sport_device:
                //not bound: open device binding, otherwise open the device settings
                boolean sportOutDoorIsBinded = ProtocolUtils.getIsBind();
                // Unbound opens device selection with ACTIVITY_IN_TYPE 1 and clears the
                // "isbinded_sport" flag. Bound opens the device settings screen.
                if (!sportOutDoorIsBinded) {
                    Intent intent = new Intent(getContext(), ChoseDeviceActivity.class);
                    intent.putExtra("ACTIVITY_IN_TYPE", 1);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                    SPUtils.put(getContext(), "isbinded_sport", false);
                } else {
                    startActivity(new Intent(getActivity(), BraceletSetActivtiy.class));
                }
                break;
            case R.id.ll_sport_voice:
                if ((sportType.isDistance()) || (sportType == SportType.RUNNINGMACHINE)) {
                    voiceEnabled = true;
                } else {
                    voiceEnabled = false;
                }

                // In the callback a null value is shown as 0. The presenter then applies the voice
                // settings whether the switch is on or off.
                SportSetVoiceDialog voiceDialog = new SportSetVoiceDialog(getContext(), voiceEnabled, R.layout.dialog_voice_set, value -> {
                    boolean sportvoice = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);
                    if (sportvoice) {
                        tvSportVoice.setText(getContext().getString(R.string.dialog_every)
                                + (value == null ? 0 : value) + getContext().getString(R.string.broadcast));
                    } else {
                        tvSportVoice.setText(getContext().getResources().getString(R.string.no_setting));
                    }
                    presenter.applyVoiceSettings();
                });
                voiceDialog.show();
                break;
            case R.id.tv_start:
                // Distance sports are checked in this order: location service, then storage
                // permission, then GPS signal. The first failure shows its dialog and stops here;
                // other sports need a connected device that the presenter reports as ready.
                if (sportType.isDistance()) {
                    if (!PermissionUtils.isLocationEnabled(getContext())) {
                        showPermissionDialog(1);
                        return;
                    }
                    if (!permissionHelper.hasStoragePermission()) {
                        showPermissionDialog(0);
                        return;
                    }
                    if (gpsAccuracyLevel == 0) {
                        showPermissionDialog(2);
                        return;
                    }
                } else {
                    if (!BleManager.getInstance().isDeviceConnected()) {
                        ToastUtil.showToast(getContext(), R.string.connect_band_tips);
                        return;
                    } else if (!presenter.isSportReady(getContext())) {
                        ToastUtil.showToast(getContext(), getString(R.string.device_no_support_sport));
                        return;
                    }

                }
                startSport();
                break;
            default:
                break;
        }
    }

    /**
     * With no device connected, the move screen opens at once with request code 10000 and
     * "isbinded_sport" is set. With a device connected, the launch waits for fetchDeviceInfo and
     * the battery check in showDeviceInfo.
     */
    private void startSport() {
        if (!BleManager.getInstance().isDeviceConnected()) {
            Intent intent = new Intent(getContext(), SportMoveActivity.class);
            presenter.setSportType2(sportType);
            presenter.pauseSport();
            startActivityForResult(intent, 10000);
            getActivity().overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
            SPUtils.put(getContext(), "isbinded_sport", true);
        } else {
            //connected: the device battery is checked first
            presenter.fetchDeviceInfo();
        }
    }


    /**
     * @param type  target type: 0 distance, 1 time, otherwise calories
     * @param value target value
     */
    private void saveTarget(int type, String value) {
        // A value that does not parse gives 0, but the raw string is still stored as the target
        // text. The type is remapped 0 → 2, 1 → 4, anything else → 3. Example: type 1 with "30"
        // stores target type 4 and target value 30.
        int targetVl = NumUtil.parseIntOrZero(value);
        int tType;
        if (type == 0) {
            tType = 2;
        } else if (type == 1) {
            tType = 4;
        } else {
            tType = 3;
        }
        // Writes into the entity held by the presenter's detail card, so this only has an effect
        // while that card exists.
        SportDetailEntity sportDetailEntity = presenter.getSportDetailPresenterCard().getDetailEntity();
        sportDetailEntity.setTargetType(tType);
        sportDetailEntity.setTargetValue(targetVl);
        sportDetailEntity.setTarget(value);
    }


    /**
     * @param type 0 storage permission, 1 location service off, 2 weak GPS signal
     */
    private void showPermissionDialog(int type) {
        // Each dialog type picks both the message and what the confirm button does.
        CommonDialog gpsDialog = new CommonDialog(getContext(), CommonDialog.TYPE.TEXT);
        if (type == 1) {
            gpsDialog.setMessage(getString(R.string.open_gps_with_map));
        } else if (type == 0) {
            gpsDialog.setMessage(getString(R.string.open_local_data));
        } else if (type == 2) {
            gpsDialog.setMessage(getString(R.string.gps_signal_bad));
        }
        // Confirm opens location settings for type 1 and app settings for type 0. For type 2 it
        // starts the sport despite the weak GPS signal.
        gpsDialog.setYesButton(getString(R.string.sure), () -> {
            SportPermissionHelper helper = new SportPermissionHelper((Activity) getContext());
            if (type == 1) {
                getContext().startActivity(helper.getLocationSettingsIntent());
            } else if (type == 0) {
                getContext().startActivity(helper.getAppSettingsIntent());
            } else if (type == 2) {
                startSport();
            }
            gpsDialog.dismiss();
        });
        gpsDialog.setNoButton(getString(R.string.cancel), () -> gpsDialog.dismiss());
        gpsDialog.show();
    }

    public boolean handleSportMessage(Message msg) {
        switch (msg.what) {
            case GET_SPORT_ENTITY:
                // Uses the list last passed to showSportList and the index chosen in the type
                // dialog. A null type shows the run label.
                sportType = sportItems.get(selectedSportIndex).getType();
                tvSportType.setText(getString(sportType != null ? sportType.getStrRes() : R.string.run));
                if ((sportType.isDistance()) || (sportType == SportType.RUNNINGMACHINE)) {
                    llSportVoice.setEnabled(true);
                    tvSportVoice.setTextColor(getResources().getColor(R.color.color_363636));
                } else {
                    llSportVoice.setEnabled(false);
                    tvSportVoice.setTextColor(getResources().getColor(R.color.color_999999));
                    tvSportTarge.setText(getString(R.string.no_setting));
                }
                // Both rows are then redrawn from the stored preferences for the new sport type.
                updateVoiceText();
                updateTargetText();
                break;
            case 1013:
                // A non-empty string in the message is saved as the per-user target value, and the
                // sport list is fetched again.
                if (msg.obj != null && StringUtil.isValidString((String) msg.obj)) {
                    SPUtils.put(getContext(), BusImpl.getInstance().getCurrentUserId() + "USER_SPORT_DATA_DISTANCE", (String) msg.obj);
                    presenter.fetchSportList();
                }
                break;
            case 1011:
                List<SportItemEntity> newSportItems = (List<SportItemEntity>) msg.obj;
                int selectedPosition = 0;
                // Each item's sport type is set to its list index. The selected item's position is
                // used as an index back into the list; with no selected item, index 0 is used, and
                // with several, the last one wins.
                for (int i = 0; i < newSportItems.size(); i++) {
                    newSportItems.get(i).setSportType(i);

                    if (newSportItems.get(i).isSelected()) {
                        selectedSportItem = newSportItems.get(i);
                        selectedPosition = selectedSportItem.getPosition();
                        tvSportType.setText(getResources().getString(selectedSportItem.getTextRes()));
                    }
                }
                // Example: three items with the second one selected and position 1 set sportType
                // to the type of newSportItems.get(1).
                sportType = newSportItems.get(selectedPosition).getType();
                break;
            case 2:
                // Same selection logic as the 1011 branch. This is the message that showSportList
                // sends, and it also refreshes the voice row.
                List<SportItemEntity> sportItems = (List<SportItemEntity>) msg.obj;
                int selectedPositions = 0;
                for (int i = 0; i < sportItems.size(); i++) {
                    sportItems.get(i).setSportType(i);

                    if (sportItems.get(i).isSelected()) {
                        selectedSportItem = sportItems.get(i);
                        selectedPositions = selectedSportItem.getPosition();
                        tvSportType.setText(getResources().getString(selectedSportItem.getTextRes()));
                    }
                }
                sportType = sportItems.get(selectedPositions).getType();
                updateVoiceText();

                break;
            case 3:
                // Device callbacks can arrive while the fragment is detached, and getString would
                // then fail, so the update is skipped.
                if (!isAdded()) {
                    break;
                }
                tvSportDevice.setText(getString(R.string.sport_device_status_connected));
                break;
            case 4:
                if (!isAdded()) {
                    break;
                }
                // A disconnect re-runs the full status check instead of setting a fixed label.
                updateDeviceStatus();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void showSportList(List<SportItemEntity> sportList) {
        // The list is kept in the field before the message is posted, because GET_SPORT_ENTITY
        // reads the field and not the message.
        this.sportItems = sportList;
        try {
            Message msg = new Message();
            msg.obj = sportList;
            msg.what = 2;
            handler.sendMessage(msg);
        } catch (Exception e) {
            selectedSportIndex = 0;
            e.printStackTrace();
        }
    }

    @Override
    public void showSportListError(AGException exception) {

    }

    private int batteryEnergy;

    @Override
    public void showDeviceInfo(BasicInfo basicInfo) {
        // A battery level below 20 only shows a toast. Otherwise the move screen opens as in
        // startSport, but here the "isbinded_sport" flag is not written.
        batteryEnergy = basicInfo.energe;
        if (batteryEnergy < 20) {
            ToastUtil.showToast(getContext(), R.string.device_noten0ugh_battery);
        } else {
            Intent intent = new Intent(getContext(), SportMoveActivity.class);
            presenter.setSportType2(sportType);
            presenter.pauseSport();
            startActivityForResult(intent, 10000);
            getActivity().overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
        }
    }

    @Override
    public void showDeviceInfoError(AGException exception) {

    }

    @Override
    public void onDeviceConnected() {
        // Only posts when a device is bound. The null check covers a callback that comes before
        // initViews has created the handler.
        if (handler != null && ProtocolUtils.getIsBind()) {
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (handler != null) {
            handler.sendEmptyMessage(4);
        }
    }
}

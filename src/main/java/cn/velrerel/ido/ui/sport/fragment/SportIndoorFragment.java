/*
 * Drives the indoor sport setup screen: it shows and saves the chosen sport type, target, voice
 * broadcast interval and device status, and opens the sport session. Views are bound by
 * ButterKnife in onCreateView and cleared in onDestroyView. loadSportData fills the labels from
 * SPUtils preferences and asks the SportPresenter held by BusImpl for sport items and the user's
 * total distance. Presenter callbacks and sport type picks do not set the type label directly;
 * they post Message codes to messageHandler, which updates that label or saves the distance.
 * Clicks on the four setting rows open dialogs or device screens.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.ui.coolplay.activity.BraceletSetActivtiy;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.activity.SportModelWithLineActivity;
import cn.velrerel.ido.ui.sport.entity.SportFunctionEntity;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.listener.OnDialogEventListener;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.BlurDialog;
import cn.velrerel.ido.ui.sport.view.ConnectDialog;
import cn.velrerel.ido.ui.sport.view.SportSetVoiceDialog;
import cn.velrerel.ido.ui.sport.view.SportTargetDialog;
import cn.velrerel.ido.ui.sport.view.SportTypeDialog;
import cn.velrerel.ido.util.BluetoothUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;
import java.util.List;

public class SportIndoorFragment extends BaseFragment implements View.OnClickListener {

    // 运动类型数据集合
    private List<SportItemEntity> sportItems;
    // 目标数组
    private String[] distanceOptions;
    /**
     * Both option arrays come from resources in loadSportData, and the saved voice value is used
     * as an index into one of them, so that value must lie within the array's length.
     */
    private String[] timeOptions;
    // 语音播报类型
    private int voiceType;
    //语音播报参数值
    private int voiceValue;
    /**
     * 运动方式切换模式，true：距离模式，false：时间模式
     */
    private boolean distanceMode;
    //连接设备弹框
    private ConnectDialog connectDialog;
    //弹框辅助类
    private BlurDialog blurDialog;

    @BindView(R.id.recycler_sport)
    RecyclerView recyclerSport;
    @BindView(R.id.funtion_type)
    ImageView funtionType;
    @BindView(R.id.tv_function_type)
    TextView tvFunctionType;
    @BindView(R.id.tv_sport_type)
    TextView tvSportType;

    @BindView(R.id.ll_sport_type)
    LinearLayout llSportType;
    @BindView(R.id.tv_sport_targe)
    TextView tvSportTarge;
    @BindView(R.id.ll_sport_targe)
    LinearLayout llSportTarge;
    @BindView(R.id.tv_sport_device)
    TextView tvSportDevice;
    @BindView(R.id.ll_sport_device)
    LinearLayout llSportDevice;
    @BindView(R.id.tv_sport_voice)
    TextView tvSportVoice;
    @BindView(R.id.ll_sport_voice)
    LinearLayout llSportVoice;
    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Holds the ButterKnife binding so onDestroyView can release the view fields; it is null until
     * onCreateView has run.
     */
    Unbinder unbinder;
    private List<SportFunctionEntity> functionEntities = new ArrayList<>(4);
    /**
     * Index of the chosen sport; the type dialog writes it from a worker thread and message code 1
     * reads it on the handler's thread.
     */
    int sportTypeIndex = 0;
    boolean initialized = true;
    SportType sportType;

    /**
     * A Handler built without a Looper binds to the Looper of the thread that creates the
     * fragment, so messages posted from the worker threads below run there and may touch views.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Fallback after a failed type pick: the label is reset to run.
                case -1:
                    tvSportType.setText(getContext().getString(R.string.run));
                    break;
                case 1:
                    // Maps the index to a label: 0 run, 1 bike, up to 12 dance; any other value,
                    // for example 13, 20 or -3, falls through to yoga.
                    if (sportTypeIndex == 0) {
                        tvSportType.setText(getContext().getString(R.string.run));
                    } else if (sportTypeIndex == 1) {
                        tvSportType.setText(getContext().getString(R.string.bike));
                    } else if (sportTypeIndex == 2) {
                        tvSportType.setText(getContext().getString(R.string.walk));
                    } else if (sportTypeIndex == 3) {
                        tvSportType.setText(getContext().getString(R.string.fitness));
                    } else if (sportTypeIndex == 4) {
                        tvSportType.setText(getContext().getString(R.string.paobuji));
                    } else if (sportTypeIndex == 5) {
                        tvSportType.setText(getContext().getString(R.string.dengshan));
                    } else if (sportTypeIndex == 6) {
                        tvSportType.setText(getContext().getString(R.string.onfoot));
                    } else if (sportTypeIndex == 7) {
                        tvSportType.setText(getContext().getString(R.string.spinning));
                    } else if (sportTypeIndex == 8) {
                        tvSportType.setText(getContext().getString(R.string.football));
                    } else if (sportTypeIndex == 9) {
                        tvSportType.setText(getContext().getString(R.string.basketball));
                    } else if (sportTypeIndex == 10) {
                        tvSportType.setText(getContext().getString(R.string.tableTennis));
                    } else if (sportTypeIndex == 11) {
                        tvSportType.setText(getContext().getString(R.string.badminton));
                    } else if (sportTypeIndex == 12) {
                        tvSportType.setText(getContext().getString(R.string.dance));
                    } else {
                        tvSportType.setText(getContext().getString(R.string.yoga));
                    }
                    break;
                case 2:
                    // Renumbers every item so its sport type equals its list position, then shows
                    // the text of any item marked selected; if several are selected, the last one
                    // wins.
                    for (int i = 0; i < sportItems.size(); i++) {
                        sportItems.get(i).setSportType(i);
                        if (sportItems.get(i).isSelected()) {
                            SportItemEntity item = sportItems.get(i);
                            item.getPosition();
                            tvSportType.setText(item.getTextRes());
                        }
                    }
                    break;
                case 1013:
                    // 保存当前用户的总距离
                    if (msg.obj != null) {
                        // The total distance is saved only when the message carries a non-empty
                        // string.
                        if (StringUtil.isNotEmpty((String) msg.obj)) {
                            // The key is the user id followed by the literal, so each user gets a
                            // separate entry; for user id 42 the key is
                            // 42USER_SPORT_DATA_DISTANCE.
                            SPUtils.put(getContext(), BusImpl.getInstance().getUserId() + "USER_SPORT_DATA_DISTANCE", (String) msg.obj);
                        }
                    }
                    break;

            }
        }
    };

    @Override
    protected BaseMvpPresent createPresenter() {
        // No MVP presenter is attached here; this class gets its presenters from BusImpl instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_door;
    }

    @Override
    protected void initViews() {
        loadSportData();
    }

    @Override
    protected void loadData() {

        // Three device states: not bound, which also sets the isbinded_sport flag; bound with
        // Bluetooth on and a connected device; or bound but unreachable. loadSportData and
        // handleDeviceClick use the same checks.
        if (!ProtocolUtils.getIsBind()) {
            tvSportDevice.setText(getResources().getString(R.string.sport_device_status_unbind));
            SPUtils.put(getContext(), "isbinded_sport", true);
        } else if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
            tvSportDevice.setText(getResources().getString(R.string.sport_device_status_connected));
        } else {
            tvSportDevice.setText(getResources().getString(R.string.sport_device_status_unconnect));
        }
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Casts the context to Activity, so the fragment must be hosted by an Activity.
                // Because the host Activity starts the screen, result 10000 reaches the Activity's
                // onActivityResult and not this fragment's.
                Intent intent = new Intent(getContext(), SportModelWithLineActivity.class);
                SportDetailPresenterCard sportDetailPresenterCard = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
                // Removing SPORT_PAUSE from the shared card presenter makes the new session start
                // without a stored paused state.
                sportDetailPresenterCard.removeExtra("SPORT_PAUSE");
                ((Activity) getContext()).startActivityForResult(intent, 10000);
                ((Activity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
            }
        });
    }

    @Override
    protected void bindListeners() {
        llSportType.setOnClickListener(this);
        llSportTarge.setOnClickListener(this);
        llSportDevice.setOnClickListener(this);
        llSportVoice.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, so every @BindView field
        // is usable only between this call and unbind.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, so code that reaches them after this
        // point has no views to use.
        unbinder.unbind();
    }

    private void loadSportData() {
        timeOptions = getContext().getResources().getStringArray(R.array.sport_time_chose);
        distanceOptions = getContext().getResources().getStringArray(R.array.sport_distance_chose);
        if (!ProtocolUtils.getIsBind()) {
            tvSportDevice.setText(getResources().getString(R.string.sport_device_status_unbind));
            SPUtils.put(getContext(), "isbinded_sport", true);
        } else if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
            tvSportDevice.setText(getResources().getString(R.string.sport_device_status_connected));
        } else {
            tvSportDevice.setText(getResources().getString(R.string.sport_device_status_unconnect));
        }
        // The target value is stored as a string. A non-empty value is parsed as a double, so "5"
        // is shown as 5.0 followed by km, and a value that is not numeric throws
        // NumberFormatException.
        String distance = (String) SPUtils.get("USER_SPORT_TTYPE_VALUE", "");
        if (StringUtil.isNotEmpty(distance)) {
            tvSportTarge.setText(Double.parseDouble(distance) + getContext().getResources().getString(R.string.km));
            // Whatever target type was saved earlier, both branches reset the stored type to 0,
            // the km target.
            SPUtils.put(getContext(), "USER_SPORT_TARFET_TYPE", 0);
        } else {
            tvSportTarge.setText("未设置");
            SPUtils.put(getContext(), "USER_SPORT_TARFET_TYPE", 0);
        }
        SportPresenter presenter = (SportPresenter) BusImpl.getInstance().getPresenter(SportPresenter.class.getName());
        // First item request: on success it keeps the list in the shared field and asks the
        // handler, through code 2, to show the selected item. On error nothing changes.
        presenter.loadSportItems(new BaseCallback() {
            @Override
            public void success(Object obj) {
                applySportItems((List<SportItemEntity>) obj);
            }

            @Override
            public void error(AGException exception) {

            }

            public void applySportItems(List<SportItemEntity> sportItems) {
                SportIndoorFragment.this.sportItems = sportItems;
                // Posting from a separate thread still delivers to messageHandler's thread, where
                // code 2 is handled.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Message msg = new Message();
                            msg.what = 2;
                            messageHandler.sendMessage(msg);
                        } catch (Exception e) {
                            // If posting fails, the index is reset and code -1 shows run.
                            sportTypeIndex = 0;
                            Message msg = new Message();
                            msg.what = -1;
                            messageHandler.sendMessage(msg);
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        //本地运动语音配置
        voiceType = (int) SPUtils.get("SPORT_VOICE_TYPE", -1);
        String valueStr;
        // Voice type 1 means a time interval: the value indexes timeOptions with default 0 and is
        // shown in minutes. Any other type, including the default -1 when nothing is saved,
        // indexes distanceOptions with default 1 and is shown in km.
        if (voiceType == 1) {
            voiceValue = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 0);
            valueStr = timeOptions[voiceValue];
            tvSportVoice.setText(getContext().getResources().getString(R.string.dialog_every) + valueStr + getContext().getResources().getString(R.string.dialog_min) + getContext().getResources().getString(R.string.broadcast));
        } else {
            voiceValue = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 1);
            valueStr = distanceOptions[voiceValue];
            tvSportVoice.setText(getContext().getResources().getString(R.string.dialog_every) + valueStr + getContext().getResources().getString(R.string.km) + getContext().getResources().getString(R.string.broadcast));
        }

        // Second item request: it logs the count and posts code 1011 with the list attached as
        // obj.
        presenter.loadSportItems(new BaseCallback() {
            @Override
            public void success(Object obj) {
                handleSportItems((List<SportItemEntity>) obj);
            }

            @Override
            public void error(AGException exception) {

            }

            public void handleSportItems(List<SportItemEntity> sportItems) {
                DebugLog.log("sport item " + sportItems.size());
                if (messageHandler != null) {
                    Message message = Message.obtain();
                    message.what = 1011;
                    message.obj = sportItems;
                    messageHandler.sendMessage(message);
                }

            }
        });
        // Asks for the user's total distance as a string and forwards it as code 1013, which saves
        // a non-empty value per user.
        presenter.requestUserSportCount(new BaseCallback() {
            @Override
            public void success(Object obj) {
                handleDistanceTotal((String) obj);
            }

            @Override
            public void error(AGException exception) {

            }

            public void handleDistanceTotal(String message) {
                DebugLog.log("distance total " + message);
                Message message1 = Message.obtain();
                message1.what = 1013;
                message1.obj = message;
                messageHandler.sendMessage(message1);
            }
        });
        SportPresenter presenterNew = (SportPresenter) BusImpl.getInstance().getPresenter(SportPresenter.class.getName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sport_type:
                if (blurDialog != null) {
                    blurDialog = null;
                }
                // A new SportTypeDialog replaces the reference on every click. The picked Integer
                // is written to sportTypeIndex on a worker thread before code 1 is posted.
                blurDialog = new SportTypeDialog(getContext(), R.layout.dialog_sport_type, new SportTypeDialog.OnItemTypeClickListener() {
                    @Override
                    public void onItemTypeClick(Integer sportType) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sportTypeIndex = sportType;
                                    Message msg = new Message();
                                    msg.what = 1;
                                    messageHandler.sendMessage(msg);
                                } catch (Exception e) {
                                    // A null Integer fails when unboxed into the int field; this
                                    // path then resets the index to 0 and posts -1, so run is
                                    // shown.
                                    sportTypeIndex = 0;
                                    Message msg = new Message();
                                    msg.what = -1;
                                    messageHandler.sendMessage(msg);
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
                blurDialog.show();
                break;
            case R.id.ll_sport_targe:
                // Casts the context to BaseActivity. Position 0 shows km, 1 minutes, and any other
                // value calories; for example, position 1 with value 30 shows 30 followed by the
                // minute unit.
                BlurDialog dialog = new SportTargetDialog((BaseActivity) getContext(), R.layout.dialog_sport_target, new SportTargetDialog.OnItemSportTargetClickListener() {
                    @Override
                    public void onSportTargetSelected(int position, String value) {
                        if (position == 0) {
                            tvSportTarge.setText(value + getContext().getResources().getString(R.string.km));
                        } else if (position == 1) {
                            tvSportTarge.setText(value + getContext().getResources().getString(R.string.min));
                        } else {
                            tvSportTarge.setText(value + getContext().getResources().getString(R.string.cal_str));
                        }
                        // The value and the position are saved as a pair; loadSportData later
                        // reads the value back.
                        SPUtils.put(getContext(), "USER_SPORT_TTYPE_VALUE", value);
                        SPUtils.put(getContext(), "USER_SPORT_TARFET_TYPE", position);
                    }
                });
                dialog.show();
                dialog.show();
                break;
            case R.id.ll_sport_device:
                handleDeviceClick();
                break;
            case R.id.ll_sport_voice:

                // Distance mode is used when no sport type is set, when the type reports itself as
                // distance based, or for the running machine; every other type uses time mode.
                if (sportType == null || sportType.isDistance() || sportType == SportType.RUNNINGMACHINE) {
                    distanceMode = true;
                } else {
                    distanceMode = false;
                }
                new SportSetVoiceDialog((BaseActivity) getContext(), distanceMode, R.layout.dialog_voice_set, new SportSetVoiceDialog.OnItemSportVoiceClickListener() {
                    @Override
                    public void onItemClick(String value) {
                        // A null choice is shown as an interval of 0.
                        if (value == null) {
                            tvSportVoice.setText(getContext().getResources().getString(R.string.dialog_every) + "0" + getContext().getResources().getString(R.string.broadcast));
                        } else {
                            tvSportVoice.setText(getContext().getResources().getString(R.string.dialog_every) + value + getContext().getResources().getString(R.string.broadcast));
                        }

                    }
                }).show();
                break;
        }

    }


    /**
     * Sends the user to the screen that fits the device state: device selection when not bound,
     * bracelet settings when connected, or a connect prompt otherwise.
     */
    private void handleDeviceClick() {
        if (!ProtocolUtils.getIsBind()) {
            Intent intent = new Intent(getContext(), ChoseDeviceActivity.class);
            // ACTIVITY_IN_TYPE 1 tells the device chooser it was opened from this screen; the
            // confirm button of the connect dialog passes the same value.
            intent.putExtra("ACTIVITY_IN_TYPE", 1);
            getContext().startActivity(intent);
            ((Activity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
            SPUtils.put(getContext(), "isbinded_sport", true);
        } else if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
            startActivity(new Intent(getActivity(), BraceletSetActivtiy.class));
        } else {
            // The dialog and its listener are created once and reused on later clicks; each
            // confirm or cancel only dismisses it.
            if (connectDialog == null) {
                connectDialog = new ConnectDialog(getContext());
                connectDialog.setOnDialogEventListener(new OnDialogEventListener() {
                    @Override
                    public void onDialogConfirm() {
                        Intent intent = new Intent(getContext(), ChoseDeviceActivity.class);
                        intent.putExtra("ACTIVITY_IN_TYPE", 1);
                        getContext().startActivity(intent);
                        ((Activity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                        connectDialog.dismiss();
                        // Confirm opens the device chooser, dismisses the dialog and sets the same
                        // isbinded_sport flag as the unbound path.
                        SPUtils.put(getContext(), "isbinded_sport", true);
                    }

                    @Override
                    public void onDialogCancel() {
                        connectDialog.dismiss();
                    }
                });
            }
            connectDialog.show();
        }
    }
}

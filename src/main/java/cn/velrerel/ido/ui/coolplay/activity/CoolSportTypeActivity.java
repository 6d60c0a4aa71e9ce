/*
 * Lets the user choose which sport types the device shows and syncs that choice to it. initData
 * builds fourteen SportModelData entries from three parallel arrays, checks the ones enabled in
 * the SportTypeDomain stored for the device, and fills a three-column grid. Tapping an entry
 * toggles it, keeping the checked count between minCount and showCount, and onResume recounts the
 * checked entries. When BLE is connected, the title bar's right button copies each entry's checked
 * flag into the domain by position and sends it through DeviceConfigPresenterCard. The positions
 * used in initData, saveSportType and applySportType must stay aligned.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CoolSportTypePresenter;
import cn.velrerel.ido.presenter.impl.ISportType;
import cn.velrerel.ido.ui.coolplay.adapter.CoolSportAdapter;
import cn.velrerel.ido.ui.coolplay.vo.SportModelData;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.SportTypeDomain;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;

public class CoolSportTypeActivity extends BaseActivity implements View.OnClickListener, ISportType {

    private RecyclerView recyclerView; // 运动总列表
    private CoolSportAdapter sportAdapter;
    private int[] selectedIcons, unselectedIcons;
    private String[] sportNames;
    private Resources resources;
    /**
     * Upper limit of checked sports: 8, unless the device function info supplies sport_show_num.
     */
    private int showCount = 8;
    /**
     * At least this many sports must stay checked, so the last checked entry cannot be unchecked.
     */
    private int minCount = 1;
    /**
     * Number of checked models. onResume rebuilds it, and the tap handler keeps it in step.
     */
    private int selectedCount = 0;
    private TitleView titleView;
    private ArrayList<SportModelData> sportModels;
    private DeviceConfigPresenterCard deviceConfigPresenter;
    private SportTypeDomain sportTypeDomain;
    private DeviceDomain deviceDomain;

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    protected CoolSportTypePresenter newPresenter() {
        presenter = new CoolSportTypePresenter(this);
        return (CoolSportTypePresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_play_sport_type;
    }

    @Override
    protected void initListeners() {
        // i is the tapped position and img is the tapped item's image, which is switched directly
        // instead of redrawing the adapter. With showCount 8 and 8 entries checked, tapping an
        // unchecked entry shows the max message with 8 and changes nothing. With only 1 entry
        // checked, tapping it shows the min message.
        sportAdapter.setOnItemClickListener((i, img) -> {
            // 获取当前点击的对象
            SportModelData model = sportModels.get(i);
            // 判断当前模型是否选中，选中的和未选中的切换。
            if (model.isChecked()) {
                if (selectedCount > minCount) {
                    selectedCount--;
                    model.setChecked(false);
                    img.setImageResource(model.getUnselImageId());
                } else {
                    showMessageRes(R.string.coolplay_type_min);
                }
            } else {
                if (selectedCount < showCount) {
                    model.setChecked(true);
                    img.setImageResource(model.getSelImageId());
                    selectedCount++;
                } else {
                    showMessage(getResources().getString(R.string.coolplay_type_max1, showCount));
                }
            }
            // The model was changed in place, so this stores the same object back at i.
            sportModels.set(i, model);
        });
        titleView.setBackListener(() -> finish());
        // Sync goes ahead only when the presenter reports a BLE connection; otherwise a
        // not-connected message appears and nothing is saved.
        titleView.setRightButton(R.string.syn, view -> {
            if (((CoolSportTypePresenter) presenter).checkBleConnected()) {
                saveSportType();
            } else {
                showMessageRes(R.string.device_no_connect);
            }
        });
    }

    @Override
    protected void initData() {
        deviceDomain = VelreRelDao.getInstance().getDevice();
        sportModels = new ArrayList<>();
        // The config presenter is looked up on the bus by class name. The stored sport type is
        // keyed by the device's name; when it is null, every entry stays unchecked.
        deviceConfigPresenter = (DeviceConfigPresenterCard) BusImpl.getInstance().getPresenter(DeviceConfigPresenterCard.class.getName());
        sportTypeDomain = deviceConfigPresenter.getSportType(deviceDomain.getName());

        // This uses resources, which initViews assigns, so initViews has to run first. Position k
        // in the three arrays is one sport (0 is climbing, 13 is on foot), and saveSportType and
        // applySportType use the same positions.
        sportNames = new String[]{resources.getString(R.string.dengshan), resources.getString(R.string.badminton), resources.getString(R.string.spinning),
                resources.getString(R.string.paobuji), resources.getString(R.string.bike), resources.getString(R.string.basketball), resources.getString(R.string.football),
                resources.getString(R.string.tableTennis), resources.getString(R.string.dance), resources.getString(R.string.run), resources.getString(R.string.walk),
                resources.getString(R.string.fitness), resources.getString(R.string.yoga), resources.getString(R.string.onfoot)};
        selectedIcons = new int[]{R.mipmap.sport_climb_select, R.mipmap.sport_badminton_select, R.mipmap.sport_spinning_select,
                R.mipmap.sport_treadmills_select, R.mipmap.sport_bike_select, R.mipmap.sport_basktball_select, R.mipmap.sport_football_select,
                R.mipmap.sport_tenis_select, R.mipmap.sport_dance_select, R.mipmap.sport_run_select, R.mipmap.sport_walk_select,
                R.mipmap.sport_fitness_select, R.mipmap.sport_youga_select, R.mipmap.sport_walkoutside_select};
        unselectedIcons = new int[]{R.mipmap.sport_climb_unselect, R.mipmap.sport_badminton_unselect, R.mipmap.sport_spinning_unselect,
                R.mipmap.sport_treadmills_unselect, R.mipmap.sport_bike_unselect, R.mipmap.sport_basktball_unselect, R.mipmap.sport_football_unselect,
                R.mipmap.sport_tenis_unselect, R.mipmap.sport_dance_unselect, R.mipmap.sport_run_unselect, R.mipmap.sport_walk_unselect,
                R.mipmap.sport_fitness_unselect, R.mipmap.sport_youga_unselect, R.mipmap.sport_walkoutside_unselect};
        // The loop length follows sportNames, so each icon array needs at least that many entries
        // or indexing throws.
        for (int i = 0; i < sportNames.length; i++) {
            SportModelData model = new SportModelData(sportNames[i], selectedIcons[i], unselectedIcons[i], false);
            sportModels.add(model);
        }
        if (sportTypeDomain != null) {
            applySportType(sportTypeDomain);
        }
        // The adapter is created only after the models exist, and initListeners depends on it, so
        // initData must come before initListeners.
        sportAdapter = new CoolSportAdapter(this, sportModels);
        recyclerView.setAdapter(sportAdapter);
        // showCount is read after the stored selection is applied, so it limits later taps but not
        // the restored checks.
        SupportFunctionInfo supportFunctionInfo = ProtocolUtils.getInstance().getFunctionInfosByDb();
        if (supportFunctionInfo != null){
            showCount = supportFunctionInfo.sport_show_num;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 初始化选中个数
        selectedCount = 0;
        // Counts the checked models so the tap limits start from the real number; for example, 3
        // restored sports give selectedCount 3.
        for (int j = 0; j < sportModels.size(); j++) {
            SportModelData model = sportModels.get(j);
            if (model.isChecked()) {
                selectedCount++;
            }
        }
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        resources = getResources();
        findViewById(R.id.tv_syn).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(resources.getString(R.string.sport_type));
        recyclerView = (RecyclerView) findViewById(R.id.rv_sport);
        // With three columns, the fourteen sports fill five rows, and the last row holds two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.sport_type));
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Creates a domain when none was stored, then sets each listed flag from the model at the
     * matching position. The whole domain is sent, and the callback only reports success or
     * failure as a message.
     */
    public void saveSportType() {
        if (sportTypeDomain == null) {
            sportTypeDomain = new SportTypeDomain();
        }
        sportTypeDomain.mountain_climbing = sportModels.get(0).isChecked();
        sportTypeDomain.badminton = sportModels.get(1).isChecked();
        sportTypeDomain.spinning = sportModels.get(2).isChecked();
        sportTypeDomain.treadmill = sportModels.get(3).isChecked();
        sportTypeDomain.by_bike = sportModels.get(4).isChecked();
        sportTypeDomain.basketball = sportModels.get(5).isChecked();
        sportTypeDomain.footballl = sportModels.get(6).isChecked();
        sportTypeDomain.tennis = sportModels.get(7).isChecked();
        sportTypeDomain.dance = sportModels.get(8).isChecked();
        sportTypeDomain.run = sportModels.get(9).isChecked();
        sportTypeDomain.walk = sportModels.get(10).isChecked();
        sportTypeDomain.fitness = sportModels.get(11).isChecked();
        sportTypeDomain.yoga = sportModels.get(12).isChecked();
        sportTypeDomain.on_foot = sportModels.get(13).isChecked();

        // swim and table_tennis have no entry in the list, so they are always sent as false.
        sportTypeDomain.swim = false;
        sportTypeDomain.table_tennis = false;

        deviceConfigPresenter.setSportType(sportTypeDomain, new BaseCallback() {
            @Override
            public void success(Object o) {
                showMessageRes(R.string.set_success);
            }

            @Override
            public void error(AGException agException) {
                showMessageRes(R.string.set_fail);
            }
        });
    }

    /**
     * Only sets entries to checked. Entries start unchecked in initData, so a false field leaves
     * its entry unchecked. The mapping mirrors saveSportType.
     */
    private void applySportType(SportTypeDomain sportTypeDomain) {
        if (sportTypeDomain.mountain_climbing) {
            sportModels.get(0).setChecked(true);
        }
        if (sportTypeDomain.badminton) {
            sportModels.get(1).setChecked(true);
        }
        if (sportTypeDomain.spinning) {
            sportModels.get(2).setChecked(true);
        }
        if (sportTypeDomain.treadmill) {
            sportModels.get(3).setChecked(true);
        }
        if (sportTypeDomain.by_bike) {
            sportModels.get(4).setChecked(true);
        }
        if (sportTypeDomain.basketball) {
            sportModels.get(5).setChecked(true);
        }
        if (sportTypeDomain.footballl) {
            sportModels.get(6).setChecked(true);
        }
        if (sportTypeDomain.tennis) {
            sportModels.get(7).setChecked(true);
        }
        if (sportTypeDomain.dance) {
            sportModels.get(8).setChecked(true);
        }
        if (sportTypeDomain.run) {
            sportModels.get(9).setChecked(true);
        }
        if (sportTypeDomain.walk) {
            sportModels.get(10).setChecked(true);
        }
        if (sportTypeDomain.fitness) {
            sportModels.get(11).setChecked(true);
        }
        if (sportTypeDomain.yoga) {
            sportModels.get(12).setChecked(true);
        }
        if (sportTypeDomain.on_foot) {
            sportModels.get(13).setChecked(true);
        }
    }
}

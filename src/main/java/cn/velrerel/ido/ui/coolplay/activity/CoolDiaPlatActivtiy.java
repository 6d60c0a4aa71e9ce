/*
 * Lets the user pick a watch face from a three-column grid and send it to the band. initData reads
 * the face currently set on the band from DiaPlatPresent and converts it to a grid position. It
 * then builds CoolDiaplateAdapter with the name array and an image set chosen by device name. Item
 * taps move the selection, and the sync button sends the chosen face back. Presenter results
 * arrive through onPlatSynced and showPlatLoading and are shown as toasts.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.DiaPlatPresent;
import cn.velrerel.ido.presenter.impl.IDiaPlatView;
import cn.velrerel.ido.ui.coolplay.adapter.CoolDiaplateAdapter;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;

public class CoolDiaPlatActivtiy extends BaseActivity implements IDiaPlatView {

    @BindView(R.id.tv_cool_dia_set)
    protected TitleView tvTitle;

    @BindView(R.id.rv_plante)
    protected RecyclerView recyclerViewDiaPlate;

    private CoolDiaplateAdapter dialPlateAdapter;

    /**
     * Zero-based grid position of the chosen face; the band numbers its faces from 1.
     */
    private int selectedPosition = -1;

    private String[] dialPlateNames;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createDiaPlatPresenter();
    }

    protected DiaPlatPresent createDiaPlatPresenter() {
        presenter = new DiaPlatPresent(this, this);
        return (DiaPlatPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_dial_plate;
    }

    @Override
    protected void initListeners() {
        // Uses the adapter built in initData, so initData must have run first.
        dialPlateAdapter.setOnItemClickListener(new CoolDiaplateAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps the activity's copy of the selection and the adapter's highlight in step,
                // then redraws the grid.
                selectedPosition = position;
                dialPlateAdapter.setSelectedPosition(position);
                dialPlateAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Converts the band's 1-based face index to a grid position: index 2 gives position 1, the
        // second cell.
        selectedPosition = ((DiaPlatPresent) presenter).getWatchDialIndex2() - 1;
        DebugLog.printInfo(" debug_log  selectPosition " + selectedPosition);
        dialPlateNames = getResources().getStringArray(R.array.cool_dia_plate);
        recyclerViewDiaPlate.setLayoutManager(new GridLayoutManager(this, 3));
        dialPlateAdapter = new CoolDiaplateAdapter(this, dialPlateNames, getDialPlateImages(), selectedPosition);
        recyclerViewDiaPlate.setAdapter(dialPlateAdapter);

    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.BLACK);
        tvTitle.setTitle(getString(R.string.dialplate_title));
        TextView tvFirst = (TextView) findViewById(R.id.tv_space_rank);
        // When lightStatusBar is set, GONE removes the spacer's room; otherwise INVISIBLE hides it
        // but keeps its space.
        tvFirst.setVisibility(VelreRel.lightStatusBar ? View.GONE : View.INVISIBLE);
    }


    @Override
    public void onPlatSynced() {
        ToastUtil.showToast(this, getString(R.string.syn_success));
    }

    @Override
    public void showPlatLoading() {
        ToastUtil.showToast(this, getString(R.string.syn_failed));
    }

    /**
     * Returns the default three images unless the device name matches device_new_pom_pro or
     * device_pom_pro (five images), or one of the two dh115 plus hr names (four images).
     */
    public int[] getDialPlateImages() {
        int[] imgIds = {
                R.mipmap.iv_cool_diaplate_three,
                R.mipmap.iv_cool_diaplate_two,
                R.mipmap.iv_cool_diaplate_one
        };
        int[] pompro = {
                R.mipmap.iv_dh_pom_pro_diaplate_one, R.mipmap.iv_dh_pom_pro_diaplate_two,
                R.mipmap.iv_dh_pom_pro_diaplate_three, R.mipmap.iv_dh_pom_pro_diaplate_four,
                R.mipmap.iv_dh_pom_pro_diaplate_five
        };
        int[] dh115hr = {
                R.mipmap.iv_dh115plus_hr_diaplate_three,
                R.mipmap.iv_dh115plus_hr_diaplate_four,
                R.mipmap.iv_dh115plus_hr_diaplate_one,
                R.mipmap.iv_dh115plus_hr_diaplate_two
        };
        // 根据设备类型显示表盘
        String deviceName = VelreRelDao.getInstance().getDevice().getName();
        if (deviceName.equals(getString(R.string.device_new_pom_pro))|| deviceName.equals(getString(R.string.device_pom_pro))) {
            imgIds = pompro;
        } else if (deviceName.equals(getString(R.string.device_dh115_plus_hr))|| deviceName.equals(getString(R.string.device_dh115plus_hr))) {
            imgIds = dh115hr;
        }
        return imgIds;
    }

    @OnClick({R.id.iv_back, R.id.tv_sysn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sysn:
                // Sends only when the presenter reports the band connected. Position 1 is sent as
                // face 2, which undoes the minus one applied in initData.
                if (((DiaPlatPresent) presenter).checkBleConnected()) {
                    ((DiaPlatPresent) presenter).applyWatchDial(selectedPosition + 1);
                }
                break;
        }
    }
}

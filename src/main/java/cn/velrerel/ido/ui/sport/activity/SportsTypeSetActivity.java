/*
 * Shows every sport type in a three-column grid where the user ticks the ones to keep, then saves
 * the ticked set through SportPresenter. The list loaded in initData is appended to the same
 * ArrayList the adapter was built on, so the adapter sees the data without being replaced. Both
 * the title bar back control and the system back button run confirmSelection. The screen closes
 * only from handleMessage, after the save reports success or failure.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.adapter.SportTypeSetAdapter;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SportsTypeSetActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TitleView titleView;
    /**
     * Shared with SportTypeSetAdapter from initViews, so it must be changed in place rather than
     * reassigned for the grid to reflect it.
     */
    private List<SportItemEntity> sportItems;
    private SportPresenter sportPresenter;
    private SportTypeSetAdapter adapter;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sports_type_set;
    }

    @Override
    protected void initListeners() {
        titleView.setRightText(R.string.reset, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every tick, then ticks only items of the RUN, CYCLING, FITNESS and
                // RUNNINGMACHINE types. If each of those types is in the list, this meets the
                // minimum of four. Nothing is saved until the user goes back.
                for (SportItemEntity sportItem : sportItems) {
                    sportItem.setSelected(false);
                    if (sportItem.getType() == SportType.RUN ||
                            sportItem.getType() == SportType.CYCLING ||
                            sportItem.getType() == SportType.FITNESS ||
                            sportItem.getType() == SportType.RUNNINGMACHINE) {
                        sportItem.setSelected(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                confirmSelection();
            }
        });
    }

    @Override
    protected void initData() {
        initHandler();
        sportPresenter = (SportPresenter) BusImpl.getInstance().getPresenter(SportPresenter.class.getName());
        sportPresenter.loadSportItems(new BaseCallback<List<SportItemEntity>>() {
            @Override
            public void success(List<SportItemEntity> sportItemEntities) {
                // The loaded list is passed to handleMessage under code 1016 instead of touching
                // the adapter here. A load error leaves the grid empty.
                sendMessageWithObject(1016,
                        sportItemEntities, -1L);
            }

            @Override
            public void error(AGException t) {
            }
        });
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_sport_type);
        sportItems = new ArrayList<>();
        adapter = new SportTypeSetAdapter(recyclerView, sportItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(SportsTypeSetActivity.this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.set));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1016: // sport list loaded
                // Appends into the adapter's own list, then redraws the grid.
                sportItems.addAll((List<SportItemEntity>) msg.obj);
                adapter.notifyDataSetChanged();
                break;
            case 1021: // saving the selection failed
                ToastUtil.show(this, R.string.network_unavailable);
                dismissLoading2();
                // Even on failure the screen closes through super.onBackPressed, because this
                // class's own onBackPressed would start another save.
                super.onBackPressed();
                break;
            case 1017: // selection saved
                dismissLoading2();
                super.onBackPressed();
                break;
        }
    }

    /**
     * Overridden so that system back checks and saves the selection instead of closing right away.
     */
    @Override
    public void onBackPressed() {
        confirmSelection();
    }

    private void confirmSelection() {
        int selectCount = 0;
        for (SportItemEntity sportItem : sportItems) {
            if (sportItem.isSelected()) {
                selectCount++;
            }
        }
        // Fewer than four ticked items keeps the user on the screen with a limit tip. For example,
        // three ticks shows the tip, while four or more starts the save.
        if (selectCount < 4) {
            ToastUtil.show(this, R.string.setting_limit_tips);
        } else {
            // The loading indicator stays up until code 1017 or 1021 is handled, and both of those
            // paths dismiss it.
            showLoading2();
            sportPresenter.saveSportItems(sportItems, new BaseCallback<String>() {
                @Override
                public void success(String id) {
                    sendDelayedMessage(1017, -1L);
                }

                @Override
                public void error(AGException t) {
                    sendDelayedMessage(1021, -1L);
                }
            });
        }
    }
}

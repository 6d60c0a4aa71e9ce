/*
 * Lists past workouts under a header box of totals and opens a summary screen for a tapped entry.
 * initData wires the back button, attaches an adapter backed by historyEntities, sets up the
 * handler and starts loadHistory. loadHistory asks a presenter taken from BusImpl for the history.
 * Its callback turns the result into message 1013 on success or 1014 on failure. handleMessage2
 * then fills the list, updates the header and shows or hides the empty view, reading the
 * historyDomain that the callback stored.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SportHistoryPresenter;
import cn.velrerel.ido.ui.velrerel.view.DetailEmptyView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.adapter.SportHistoryAdapter;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.SportHistoryEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.DataCountView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.SportHistoryDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 运动历史界面
 */
public class SportHistoryActivity extends BaseActivity {

    /*顶部标题*/
    private TitleView titleView;
    /*历史记录数据*/
    private SportHistoryAdapter historyAdapter;
    /*历史列表*/
    private ListView historyList;
    /*历史记录集合*/
    private List<SportHistoryEntity> historyEntities;
    /**
     * Holds the totals from the result's total key, which the header box displays. It stays null
     * until a result carries them.
     */
    private SportHistoryDomain historyDomain;
    private DataCountView dataCountView;
    private static int page = 1;
    private SportHistoryPresenter historyPresenter;
    private DetailEmptyView emptyView;


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        titleView.setBackListener(() -> {
            finish();
        });
        // The adapter keeps this same list, so a later addAll followed by notifyDataSetChanged is
        // enough to refresh the rows.
        historyEntities = new ArrayList<>();
        historyAdapter = new SportHistoryAdapter(this, historyEntities, R.layout.item_sport_history);
        historyList.setAdapter(historyAdapter);
        /*初始化Handler*/
        initHandler();
        /*加载历史数据*/
        loadHistory();
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getString(R.string.history));
        historyList = (ListView) findViewById(R.id.list_history);
        /*顶部盒子*/
        dataCountView = new DataCountView(this);
        // The header occupies list position 0, so item positions must be reduced by the header
        // count before indexing historyEntities.
        historyList.addHeaderView(dataCountView);
        emptyView = (DetailEmptyView) findViewById(R.id.view_empty);
        emptyView.setEmptyTips(R.string.history_empty);
        /*历史列表项点击事件*/
        historyList.setOnItemClickListener((parent, view, position, rowId) -> {
            // A null result means the header or a position past the data was tapped, and nothing
            // opens.
            SportDetailEntity detailEntity = isLightColor(position);
            if (detailEntity != null) {
                SportHistoryEntity historyEntity = historyEntities.get(position - historyList.getHeaderViewsCount());
                String id = historyEntity.getId();
                Intent intent;
                // Types that measure distance open the track summary and every other type opens
                // the no-track one. Both receive the detail entity under data, fromHistory set to
                // 1, and the entry id.
                SportType type = SportType.getTypeByKey(historyEntity.getDetailDomain().getCalendarType());
                if (type.isDistance()) {
                    intent = new Intent(this, HaveTrackSummaryActivity.class);
                } else {
                    intent = new Intent(this, NoTrackSummaryActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", detailEntity);
                intent.putExtras(bundle);
                intent.putExtra("fromHistory", 1);
                intent.putExtra("itemId", id);
                startActivity(intent);
            }
        });
    }


    /**
     * 根据列表位置生成详情数据，头部或越界时返回null
     */
    private SportDetailEntity isLightColor(int position) {
        SportDetailEntity entity = null;
        // With the one header added in initViews, valid positions run from 1 to the entry count.
        // For 3 entries, position 2 maps to index 1, while position 0 or 4 gives null.
        if (position >= 1 && position < (historyList.getHeaderViewsCount() + historyEntities.size())) {/*头部盒子*/
            entity = new SportDetailEntity();
            SportHistoryEntity historyEntity = historyEntities.get(position - historyList.getHeaderViewsCount());
            entity.setDetailDomain(historyEntity.getDetailDomain());
            entity.setUpLoadItemsEntity(historyEntity.getItems());
            entity.setDataResultId(historyEntity.getId());
        }
        return entity;
    }

    /**
     * 加载历史数据
     */
    private void loadHistory() {
        showLoading2();
        // The presenter is fetched by class name and cast, which assumes that the entry under that
        // name is a SportHistoryPresenter.
        historyPresenter = (SportHistoryPresenter) BusImpl.getInstance().getPresenter(SportHistoryPresenter.class
                .getName());
        historyPresenter.loadSportHistory(new BaseCallback() {
            @Override
            public void success(Object result) {
                // The result is cast unchecked to a map expected to hold total and items keys.
                handleHistory((Map<String, Object>) result);
            }

            /**
             * 解析历史数据并发送消息
             */
            public void handleHistory(Map<String, Object> map) {
                Message message = Message.obtain();
                if (map.get("total") != null) {
                    historyDomain = (SportHistoryDomain) (map.get("total"));
                    // Either key sets what to 1013, and the items list travels in obj. If neither
                    // key is present, what stays 0 and handleMessage2 matches no case.
                    message.what = 1013;
                }
                if (map.get("items") != null) {
                    message.what = 1013;
                    message.obj = map.get("items");
                }
                sendMessage(message, -1);
            }

            @Override
            public void error(AGException error) {
                // A failure only sends 1014, so items already loaded stay in the list.
                sendDelayedMessage(1014, -1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_history;
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case 1013:/*加载历史记录成功*/
                dismissLoading2();
                if (msg.obj != null) {
                    // Items are appended rather than replacing the list, so entries from earlier
                    // successful loads remain.
                    historyEntities.addAll((List<SportHistoryEntity>) msg.obj);
                }
                historyAdapter.notifyDataSetChanged();
                dataCountView.setDatas(historyDomain);
                // The empty view shows only when no entries are held, after success and failure
                // alike.
                if (!historyEntities.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 1014:/*加载历史记录失败*/
                dismissLoading2();
                if (!historyEntities.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}

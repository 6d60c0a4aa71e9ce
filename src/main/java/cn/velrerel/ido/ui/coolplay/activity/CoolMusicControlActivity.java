/*
 * Lets the user switch device music control on or off and choose which player app it drives. The
 * on/off state is read from and written to the DeviceConfigPresenterCard looked up by name on
 * BusImpl. The chosen player's package name is kept in SPUtils under MUSIC_PACKAGE_NAME_KEY.
 * Toggling or picking a player sets the changed flag, and saveSettings, reached from the sync
 * button or from back, only talks to the device when that flag is set. initData uses the views
 * found in initViews, and initListeners uses the adapter built in initData, so that call order is
 * required.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.coolplay.adapter.MusciControlAdapter;
import cn.velrerel.ido.ui.coolplay.vo.MusicPlayData;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.ItemCommonToggleLayout;
import cn.velrerel.ido.util.MusicUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.vallelia.library.utils.SPUtils;

import java.util.List;

public class CoolMusicControlActivity extends BaseActivity implements View.OnClickListener {
    private ItemCommonToggleLayout controlToggle;
    private TextView selectPlayText;
    private TitleView titleView;
    private RecyclerView musicRecyclerView;

    /**
     * Set by any toggle or player pick and never reset; decides whether saveSettings sends
     * anything or just closes the screen.
     */
    private boolean changed;
    private MusicPlayData selectedMusic;
    private List<MusicPlayData> musicList;
    private DeviceConfigPresenterCard configPresenter;
    private MusciControlAdapter musicAdapter;

    @Override
    protected BaseMvpPresent createPresenter() {
        // This screen has no presenter of its own; device settings go through configPresenter
        // instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_control;
    }

    @Override
    protected void initListeners() {
        controlToggle.setOnToggleListener(new ItemCommonToggleLayout.OnToggleListener() {
            @Override
            public void onToggle(boolean isOpen, ItemCommonToggleLayout itemCommonToggleLayout) {
                // Hiding the header and list when control is off does not clear the selection, so
                // a later save still stores the last chosen player.
                selectPlayText.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                musicRecyclerView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                changed = true;
            }
        });
        musicAdapter.setOnItemClickListener(new MusciControlAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos indexes musicList directly, so the adapter must show items in the same order
                // as this list.
                selectedMusic = musicList.get(pos);
                selectPlayText.setText(getString(R.string.music_player) + " " + selectedMusic.getPlayName());
                changed = true;
                musicAdapter.setSelected(selectedMusic);
                musicAdapter.notifyDataSetChanged();
            }
        });
        titleView.setBackListener(() -> finish());
        titleView.setActionButton(R.string.syn, view -> {
            saveSettings();
        });
    }

    @Override
    protected void initData() {
        musicList = MusicUtil.getMusicPlayList();
        configPresenter = (DeviceConfigPresenterCard) BusImpl.getInstance()
                .getPresenter("com.garmevio.odmframework.presenter.DeviceConfigPresenterCard");

        String musicPack = (String) SPUtils.get("MUSIC_PACKAGE_NAME_KEY", "");
        if (musicList != null) {
            // When nothing has been stored, the default value sends the code here, and the first
            // player becomes the selection.
            if (TextUtils.isEmpty(musicPack)) {
                selectedMusic = musicList.size() > 0 ? musicList.get(0) : new MusicPlayData();
            } else {
                int musicSize = musicList.size();
                // The loop does not stop at a match, so if two entries share the stored package
                // the later one wins; with list [A, B] and B's package stored, index 1 is
                // selected.
                for (int i = 0; i < musicSize; i++) {
                    if (musicPack.equals(musicList.get(i).getPackageName())) {
                        selectedMusic = musicList.get(i);
                    }
                }
                // A stored package that is no longer in the list falls back to the first entry, or
                // to an empty MusicPlayData when the list is empty.
                if (selectedMusic == null) {
                    selectedMusic = musicList.size() > 0 ? musicList.get(0) : new MusicPlayData();
                }
            }
        }

        musicAdapter = new MusciControlAdapter(musicList, selectedMusic);
        if (musicPack != null) {
            selectPlayText.setText(getString(R.string.music_player) + " " + selectedMusic.getPlayName());
        }
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        musicRecyclerView.setAdapter(musicAdapter);
        // The toggle starts from the device config, and the visibility of the header and the list
        // is derived from it.
        controlToggle.setOpen(configPresenter.getMusicOnoff());
        selectPlayText.setVisibility(controlToggle.isOpen() ? View.VISIBLE : View.GONE);
        musicRecyclerView.setVisibility(controlToggle.isOpen() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.music_control));
        musicRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewMusic);
        controlToggle = (ItemCommonToggleLayout) findViewById(R.id.music_control);
        selectPlayText = (TextView) findViewById(R.id.select_play_tv);

        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.music_control));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void saveSettings() {
        if (changed) {
            showLoading2();
            // The device write is asynchronous; the loading indicator stays until a callback runs,
            // and only success stores the player and closes the screen.
            configPresenter.setMusicOnoff(controlToggle.isOpen(), new BaseCallback() {
                @Override
                public void success(Object o) {
                    // If nothing was selected, the first player is stored as the default; with an
                    // empty list nothing is written.
                    if (selectedMusic == null) {
                        if (!musicList.isEmpty()) {
                            selectedMusic = musicList.get(0);
                        }
                    }
                    if (selectedMusic != null) {
                        SPUtils.put("MUSIC_PACKAGE_NAME_KEY", selectedMusic.getPackageName());
                    }
                    dismissLoading2();
                    showMessageRes(R.string.set_success);
                    finish();
                }

                @Override
                public void error(AGException e) {
                    dismissLoading2();
                    showMessageRes(R.string.set_fail);
                }
            });

        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then any pending change is sent in the same way as
        // with the sync button.
        super.onBackPressed();
        saveSettings();
    }
}

/*
 * Runs the "cool play" tab: a paged, pull-to-refresh list of strategy articles, a device status
 * header, shortcut buttons that open web pages or activities, and a looping intro video while no
 * device is bound. The fragment asks CoolPlayPresent to load pages, check firmware and show red
 * points. The presenter answers through the ICoolView callbacks, such as showStrategies,
 * onCoolError or showStrategySwitch, which fill the shared strategyList and set the XListView's
 * empty, no-more and spinner states. pageIndex is shared by onRefresh, onLoadMore and their
 * delayed loads. Event bus registration in loadData and unregistration in onDestroy let
 * DfuRedEvent drive the firmware red dot.
 */
package cn.velrerel.ido.ui.coolplay.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.DfuRedEvent;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.presenter.CoolPlayPresent;
import cn.velrerel.ido.presenter.impl.ICoolView;
import cn.velrerel.ido.ui.activity.WebContentActivity;
import cn.velrerel.ido.ui.coolplay.activity.BraceletSetActivtiy;
import cn.velrerel.ido.ui.coolplay.activity.TweetActivity;
import cn.velrerel.ido.ui.coolplay.adapter.CoolplayListAdapter;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.personal.activity.CommonProblemActivity;
import cn.velrerel.ido.ui.view.XListView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.CoolPlayStrategyBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.presenter.DeviceBindPresenterCard;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoolFragment extends BaseFragment implements View.OnClickListener, ICoolView, XListView.IXListViewListener {
    @BindView(R.id.xlist_view)
    protected XListView mListView;
    @BindView(R.id.iv_cool_red)
    protected ImageView ivDfuRed;
    @BindView(R.id.iv_tweet_red)
    protected ImageView ivTweetRed;
    @BindView(R.id.tv_title_cool)
    protected TitleView tvTitle;
    @BindView(R.id.vv_video)
    protected VideoView videoView;
    @BindView(R.id.tv_cool_eq)
    protected TextView tvCoolEq;
    @BindView(R.id.rl_bind_hint)
    protected RelativeLayout rlBindHint;
    @BindView(R.id.rb_moblie_paly)
    protected RadioButton rbMobliePaly;
    @BindView(R.id.tv_on_off)
    protected TextView tvOnOff;
    @BindView(R.id.rb_my_equipment)
    protected RadioButton rbEquipment;
    @BindView(R.id.rb_remind)
    protected RadioButton rbRemind;
    @BindView(R.id.rb_community)
    protected RadioButton rbCommunity;
    @BindView(R.id.rb_help)
    protected RadioButton rbHelp;
    @BindView(R.id.tv_bind_wristband)
    protected TextView tvBindDevice;
    @BindView(R.id.tv_buy_wristband)
    protected TextView tvBuyWristband;
    @BindView(R.id.iv_cool_active)
    protected ImageView ivCoolActive;
    @BindView(R.id.ll_activte)
    protected LinearLayout llCoolActive;
    /**
     * Loaded strategy articles. The list is created in initViews and given to the adapter.
     * showStrategies and showFavoriteStrategies append to it, showPlayingStrategies replaces it,
     * and the item click listener indexes into it.
     */
    private List<CoolPlayStrategyBean> strategyList;
    private CoolplayListAdapter strategyAdapter;
    /**
     * Page passed to loadStrategy. onRefresh resets it to 0 and onLoadMore increments it. The
     * delayed lambdas read the field when they run, so two quick load-more calls both request the
     * later page.
     */
    private int pageIndex = 0;
    /**
     * The request type codes go to loadStrategy as the reason for a load: 1 refresh, 2 load more,
     * 3 empty-view retry while online, 4 empty-view retry while offline, 5 first load from
     * bindListeners.
     */
    private int requestTypeRefresh = 1;
    private int requestTypeLoadMore = 2;
    private int requestTypeEmpty = 3;
    private int requestTypeError = 4;
    private int requestTypeInit = 5;
    private DeviceConfigPresenterCard deviceConfigPresenter;
    /**
     * Reread from VelreRelDao on every onResume; null there means no stored device and gives the
     * unbound label.
     */
    private DeviceDomain device;

    @Override
    protected BaseMvpPresent createPresenter() {
        // Delegates to createCoolPlayPresent so a subclass can supply its own CoolPlayPresent.
        // Every cast of presenter in this class needs it to be one.
        return createCoolPlayPresent();
    }

    protected CoolPlayPresent createCoolPlayPresent() {
        return new CoolPlayPresent();
    }

    @Override
    protected void loadData() {


        mListView.setOnItemClickListener((parent, currentView, position, id) -> {

            // List positions include header rows, so position minus the header count is the index
            // into strategyList. Footer rows past the end and header rows are ignored. Example:
            // with one header, position 3 opens strategyList.get(2).
            if (position - mListView.getHeaderViewsCount() >= strategyList.size()) {
                return;
            }
            if (position < mListView.getHeaderViewsCount()) {
                return;
            }

            if (strategyList.size() > 1) {
                CoolPlayStrategyBean strategyBean = strategyList.get(position - mListView.getHeaderViewsCount());

                Intent intent = new Intent();
                // The article page URL is the base constant plus the article's id as the articleId
                // query parameter. It uses the same Strage_url and title extras as every
                // WebContentActivity launch here.
                intent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/articleDetail.html?articleId=" +
                        strategyBean.getId());
                intent.putExtra("title", getResources().getString(R.string.coolplay_strategy));
                intent.setClass(getActivity(), WebContentActivity.class);
                startActivity(intent);

            }
        });
        // Paired with unregister in onDestroy; without it dfuRedEventBus never receives
        // DfuRedEvent.
        EventBusUtils.register(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        DebugLog.d(" debug_log onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the intro video when the fragment leaves the foreground so it does not keep
        // playing unseen.
        stopVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // recordFirmwareStep is the gate used here, in onClick and in the video listener. When it
        // is false the fragment shows unbound text, bind tips, or keeps the intro video running.
        DebugLog.d(" debug_log coolFragment-------------onResume  " + ((CoolPlayPresent) presenter).recordFirmwareStep());
        device = VelreRelDao.getInstance().getDevice();
        ((CoolPlayPresent) presenter).checkCachedFirmware();
        if (((CoolPlayPresent) presenter).recordFirmwareStep()) {
            if (device != null) {
                String name = device.getName();
                if (!TextUtils.isEmpty(name)) {
                    // The two arrays are parallel: a device name equal to the English entry at
                    // index i is replaced by the entry at the same index in the other array. With
                    // no match the raw device name is kept.
                    String[] devicesZn = this.getResources().getStringArray(R.array.device_model_zn);
                    String[] devicesEn = this.getResources().getStringArray(R.array.device_model);

                    for (int i = 0; i < devicesEn.length; i++) {
                        if (device.getName().equals(devicesEn[i])) {
                            name = devicesZn[i];
                            break;
                        }
                    }
                    // After the array lookup, a few pay or NFC model names are mapped again to
                    // dedicated display strings. This applies only when the name equals one of
                    // these resource strings exactly.
                    if (name.equals(this.getString(R.string.device_DH132HR_Pay)) || name.equals(this.getString(R.string.device_DH132PAY_HR)) ||
                            name.equals(this.getString(R.string.device_DH132NFC_PAY)))
                        name = getString(R.string.cool_132_pay);
                    else if (name.equals(this.getString(R.string.device_DH130Color_PAY)))
                        name = getString(R.string.device_DH130Color_Pay_Chinese);
                    else if (name.equals(this.getString(R.string.device_dh115plus_hr))) {
                        name = getString(R.string.device_dh115_plus_hr_chinese);
                    }
                    tvCoolEq.setText(name);
                }
                ((CoolPlayPresent) presenter).checkDfuUpdate();
            } else {
                // With recordFirmwareStep true but no stored device, the header still shows the
                // unbound label while tvOnOff gets the heart-rate description.
                tvCoolEq.setText(getString(R.string.sport_device_status_unbind));
            }
            tvOnOff.setText(getString(R.string.cool_heart_des));

        } else {
            tvCoolEq.setText(getString(R.string.sport_device_status_unbind));
            tvOnOff.setText(getString(R.string.sport_device_status_unbind));
        }

    }

    @Override
    protected void bindListeners() {
        // Starts the first page load (page 0, init type) and asks the presenter for the red-point
        // state, after initHandler.
        initHandler();
        ((CoolPlayPresent) presenter).loadStrategy(pageIndex, requestTypeInit);
        ((CoolPlayPresent) presenter).showRedPoint();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coolplay;
    }

    @Override
    protected void initViews() {

        tvTitle.setTitle(getString(R.string.cool_play));
        deviceConfigPresenter = ((CoolPlayPresent) presenter).getDeviceConfigPresenterCard();

        // The list is created before the adapter, so the adapter and this fragment start out
        // sharing one list instance. Both pull gestures call back into onRefresh and onLoadMore
        // through this listener.
        strategyList = new ArrayList<>();
        strategyAdapter = new CoolplayListAdapter(getActivity(), strategyList);
        mListView.setAdapter(strategyAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
    }


    /**
     * Reached through the ButterKnife click bindings for the eight listed ids. The gated branches
     * (heart-rate page, device settings) check recordFirmwareStep first.
     */
    @Override
    @OnClick({R.id.rb_moblie_paly, R.id.rb_my_equipment,
            R.id.rb_remind, R.id.rb_help,
            R.id.rb_community, R.id.tv_bind_wristband,
            R.id.tv_buy_wristband, R.id.iv_cool_active})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rb_moblie_paly:

                // The heart-rate page needs both a bound device and a live BLE connection.
                // Otherwise the user gets the bind tip or the not-connected toast.
                if (!((CoolPlayPresent) presenter).recordFirmwareStep()) {
                    showBindTip();
                } else {
                    if (!BLEManager.isConnected()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.device_status_unconnect));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/heartRateOne.html");
                        intent.putExtra("title", getResources().getString(R.string.cool_heart_curve));
                        intent.setClass(getActivity(), WebContentActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.rb_my_equipment:
                if (!((CoolPlayPresent) presenter).recordFirmwareStep()) {
                    showBindTip();
                } else {
                    // Device settings open only after the bind presenter reports its config sync
                    // has ended; until then the user is asked to sync.
                    DeviceBindPresenterCard cardPresenter = (DeviceBindPresenterCard) BusImpl.getInstance().getPresenter(DeviceBindPresenterCard.class.getName());
                    if (cardPresenter.isBindSynsConfigEnd()) {
                        startActivity(new Intent(getActivity(), BraceletSetActivtiy.class));
                    } else {
                        ToastUtil.showToast(getActivity(), getString(R.string.scyn_to_device));
                    }
                }
                break;
            case R.id.rb_remind:
                startActivity(new Intent(getActivity(), TweetActivity.class));
                break;
            case R.id.rb_help:
                startActivity(new Intent(getActivity(), CommonProblemActivity.class));
                break;

            case R.id.rb_community:
                Intent intent = new Intent();
                intent.putExtra("Strage_url", "file:///android_asset/web/instruction.html");
                intent.putExtra("title", getResources().getString(R.string.useful_teach));
                intent.putExtra("rankFlag", true);
                intent.setClass(getActivity(), WebContentActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_bind_wristband:
                // The chooser is started from the host activity with request code 0, so its result
                // goes to the activity, not this fragment. ACTIVITY_IN_TYPE 1 and a bottom-enter
                // animation go with it.
                Intent bindChoseIntent = new Intent(getActivity(), ChoseDeviceActivity.class);
                bindChoseIntent.putExtra("ACTIVITY_IN_TYPE", 1);
                getActivity().startActivityForResult(bindChoseIntent, 0);
                getActivity().overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                break;
            case R.id.tv_buy_wristband:
                Intent buyIntent = new Intent();
                buyIntent.putExtra("Strage_url", "http://item.jd.com/7472524.html");
                buyIntent.putExtra("title", getResources().getString(R.string.coolplay_buy_wristband));
                buyIntent.setClass(getActivity(), WebContentActivity.class);
                startActivity(buyIntent);
                break;
            case R.id.iv_cool_active:
                // A stored activiteInDate of "1" opens the activity-end page. Any other value,
                // including the default "-1", first records activation through the presenter. It
                // then opens the content page or the no-bind page depending on
                // LocalDataManager.isBind, both with the current user id as the id parameter.
                if (((String) SPUtils.get("activiteInDate", "-1")).equals("1")) {
                    Intent endIntent = new Intent();
                    endIntent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/activityEnd.html");
                    endIntent.putExtra("title", getResources().getString(R.string.cool_ng_active));
                    endIntent.setClass(getActivity(), WebContentActivity.class);
                    startActivity(endIntent);

                } else {


                    ((CoolPlayPresent) presenter).activateUserEvent(BusImpl.getInstance().getCurrentUserId(),getString(R.string.cool_defult_name));
                    if (LocalDataManager.isBind()) {
                        Intent commonIntent = new Intent();
                        commonIntent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/activityContent.html" +
                                "?id=" + BusImpl.getInstance().getCurrentUserId());
                        commonIntent.putExtra("title", getResources().getString(R.string.cool_ng_active));
                        commonIntent.setClass(getActivity(), WebContentActivity.class);
                        startActivity(commonIntent);
                    } else {
                        Intent noBindIntent = new Intent();
                        noBindIntent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/noBindActivity.html" +
                                "?id=" + BusImpl.getInstance().getCurrentUserId());
                        noBindIntent.putExtra("title", getResources().getString(R.string.cool_ng_active));
                        noBindIntent.setClass(getActivity(), WebContentActivity.class);
                        startActivity(noBindIntent);
                    }

                }
            default:
                break;
        }

    }


    @Override
    public void onRefresh() {

        // Offline, refresh only shows a toast and stops the pull animation at once. Online, it
        // re-checks firmware only while the red dot is hidden, resets to page 0 and loads after
        // 1000 ms.
        if (!NetWorkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showToast(getActivity(), getString(R.string.network_unavailable));
            mListView.stopRefresh();
        } else {
            if (ivDfuRed.getVisibility() == View.INVISIBLE) {
                ((CoolPlayPresent) presenter).checkDfuUpdate();
            }
            pageIndex = 0;
            handlerUtil.postDelayed(() -> {
                ((CoolPlayPresent) presenter).loadStrategy(pageIndex, requestTypeRefresh);
            }, 1000);
        }
    }

    @Override
    public void onLoadMore() {
        // No network check here: the page is incremented first, and the load runs 1000 ms later
        // with whatever pageIndex holds then.
        pageIndex++;
        handlerUtil.postDelayed(() -> {
            ((CoolPlayPresent) presenter).loadStrategy(pageIndex, requestTypeLoadMore);
        }, 1000);
    }

    @Override
    public void showStrategySwitch(boolean isBind) {
        DebugLog.d(" debug_log   isBind " + isBind);
        // Bound hides the bind hint and stops the intro video. Unbound shows the hint and starts
        // the looping video.
        if (isBind){
            stopVideo();
            rlBindHint.setVisibility(View.GONE);
        }else {
            playIntroVideo();
            rlBindHint.setVisibility(View.VISIBLE);

        }
    }

    public void showBindTip() {
        ToastUtil.showToast(getActivity().getApplicationContext(),getString(R.string.bind_wrist));
    }

    @Override
    public void showCoolLoading() {
        // Finds the list again from rootView when the field is null, as it is after the bindings
        // are cleared.
        if(mListView == null) {
            mListView = (XListView) rootView.findViewById(R.id.xlist_view);
        }

        mListView.showLoadingView();
        if (!mListView.getEmpty()) {
            mListView.hideLoadingView();
        } else {
            mListView.showEmptyView();
        }


        mListView.hideLoadingView();
        // Tapping the empty view retries page 0. Offline it waits 500 ms and sends the error type.
        // Online it clears the list first so the reload does not append to stale rows, then sends
        // the empty type.
        mListView.setOnEmptyListner(() -> {
            mListView.setEmptyAnim(true);
            if (!NetWorkUtil.isNetworkAvailable(getContext())) {
                handlerUtil.postDelayed(() -> {
                    ((CoolPlayPresent) presenter).loadStrategy(0, requestTypeError);
                }, 500);
            } else {
                strategyList.clear();
                ((CoolPlayPresent) presenter).loadStrategy(0, requestTypeEmpty);
            }
        });
        // Ends both pull animations so neither keeps spinning while the loading or empty state is
        // shown.
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void showStrategies(List<CoolPlayStrategyBean> list) {
        mListView.hideEmptyView();
        mListView.hideNoMoreView();
        // Appends a page to the existing rows and stops only the load-more spinner. This is the
        // path for pages after the first.
        strategyList.addAll(list);
        strategyAdapter.setData(strategyList);
        mListView.stopLoadMore();

    }

    @Override
    public void showPlayingStrategies(List<CoolPlayStrategyBean> strategyList) {

        mListView.hideEmptyView();
        mListView.hideNoMoreView();
        // After this, strategyList is the passed-in list instance itself, so later appends from
        // showStrategies go into that list. It stops the refresh spinner.
        this.strategyList.clear();
        this.strategyList = strategyList;
        strategyAdapter.setData(strategyList);
        mListView.stopRefresh();
    }

    @Override
    public void onCoolError() {

        // The toast depends on the current network state: offline reports no network, online
        // reports no more data. Both paths then show the empty and no-more views and stop both
        // spinners.
        if (!NetWorkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showToast(getActivity().getApplicationContext(), getString(R.string.network_unavailable));
        } else {
            ToastUtil.showToast(getActivity().getApplicationContext(), getActivity().getString(R.string.cool_no_more_data));
        }
        mListView.showEmptyView();
        mListView.showNoMoreView();
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void showCoolCount(int position) {
        // Only codes 1 and 2, the same values as requestTypeRefresh and requestTypeLoadMore, show
        // the network error toast. Every code gets the empty and no-more views.
        if (position == 1 || position == 2) {
            ToastUtil.showToast(getActivity().getApplicationContext(), getActivity().getString(R.string.network_error));
        }
        mListView.showEmptyView();
        mListView.showNoMoreView();
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void showFavoriteStrategies(List<CoolPlayStrategyBean> list) {
        mListView.hideNoMoreView();
        mListView.hideEmptyView();
        // Appends like showStrategies but leaves both spinners running.
        strategyList.addAll(list);
        strategyAdapter.setData(strategyList);
    }

    @Override
    public void hideCoolLoading() {
        // Always reports no network and shows the empty and no-more views, without stopping
        // spinners.
        ToastUtil.showToast(getActivity(), getString(R.string.network_unavailable));
        mListView.showEmptyView();
        mListView.showNoMoreView();
    }

    public void playIntroVideo() {
        // raw resource id of the intro video
        String uri = "android.resource://" + getActivity().getPackageName() + "/2131230720";
        // Playback starts at once. When the video is prepared, a device found bound by then stops
        // it; otherwise the video is scaled to fit and started again.
        videoView.setVideoURI(Uri.parse(uri));
        videoView.start();
        videoView.setOnPreparedListener(player -> {
            if (((CoolPlayPresent) presenter).recordFirmwareStep()) {
                stopVideo();
            } else {
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                videoView.start();
            }
        });

        // Restarting on completion makes the video loop until stopVideo is called.
        videoView.setOnCompletionListener(player -> videoView.start());

    }

    public void stopVideo() {
        // videoView is null once the bindings are cleared, and stopPlayback runs only while
        // playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void showActivityInDate(Boolean inDate) {
        // Routes through showData, which casts its argument to Boolean. The value must be a
        // non-null Boolean.
        showData(inDate);
    }

    @Override
    public void showData(Object o) {
        boolean isShow=(Boolean)o;
        DebugLog.d(" debug_log  coolfragment-------isShow "+isShow);
        if (isShow){
            llCoolActive.setVisibility(View.VISIBLE);
        }else {
            llCoolActive.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dfuRedEventBus(DfuRedEvent event) {

        DebugLog.d(" debug_log  CoolFragment 的红点 "+event.getShowRed());
        // A hidden dot uses INVISIBLE rather than GONE, and onRefresh checks for exactly INVISIBLE
        // before re-checking firmware.
        ivDfuRed.setVisibility(event.getShowRed() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in loadData so the bus stops delivering events to this fragment
        // after destruction.
        EventBusUtils.unregister(this);
    }
}

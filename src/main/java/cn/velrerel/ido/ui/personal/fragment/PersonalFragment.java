/*
 * Shows the personal tab: the user's avatar and nickname, a horizontal list of goal types, and
 * entries that open the weekly report, sport history, messages, system settings, common problems,
 * feedback and personal information screens. initViews looks up the views, and every click source
 * shares onClick, which tells them apart by view id. Each onResume asks the PersonalPresenter to
 * load goal items, user info and goals, and the IPersonalView methods at the end display them.
 * While the fragment is registered with EventBus (from onViewCreated to onDestroy), a
 * TweetRedEvent toggles a red-dot icon on the feedback entry, and the same flag is forwarded when
 * the feedback screen opens.
 */
package cn.velrerel.ido.ui.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.event.TweetRedEvent;
import cn.velrerel.ido.ui.activity.WebContentActivity;
import cn.velrerel.ido.ui.coolplay.activity.TweetActivity;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.personal.activity.CommonProblemActivity;
import cn.velrerel.ido.ui.personal.activity.MessageActivity;
import cn.velrerel.ido.ui.personal.activity.PersonalInformationActivity;
import cn.velrerel.ido.ui.personal.activity.SysSettingActivity;
import cn.velrerel.ido.ui.personal.activity.TargetSettingActivity;
import cn.velrerel.ido.ui.personal.adapter.GoalTypeAdapter;
import cn.velrerel.ido.ui.personal.mvp.IPersonalView;
import cn.velrerel.ido.ui.personal.mvp.PersonalPresenter;
import cn.velrerel.ido.ui.sport.activity.SportHistoryActivity;
import cn.velrerel.ido.ui.view.ItemCommonLayout;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.domain.GoalDomain;
import com.bumptech.glide.Glide;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人页面
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener, IPersonalView {
    private RelativeLayout targetSetLayout;//目标设置
    private RelativeLayout personInfoLayout;//个人信息
    private RadioButton weeklyRadio;//周报
    private RadioButton dataRadio;//数据
    private RadioButton messageRadio;//信息
    private ItemCommonLayout sysSetItem;//系统设置
    private ItemCommonLayout problemItem;//常见问题
    private ItemCommonLayout feedbackItem;//意见反馈
    private CircleImageView headerImage;//头像
    private TextView usernameText;//昵称
    private RecyclerView targetRecyclerView;//目标列表

    private boolean replyRed;//从管理员那里是否接收到消息，有这个时显示红点

    /**
     * Created only by the first showGoalItems call and null until then; showGoal uses it without a
     * null check.
     */
    private GoalTypeAdapter goalTypeAdapter;
    /**
     * Starts empty and is replaced, not appended to, by each showGoalItems call.
     */
    private List<String> goalTypes = new ArrayList<>();

    /**
     * Factory for the presenter, which createPresenter delegates to, so a subclass can supply its
     * own instance; the casts in onResume require the result to be a PersonalPresenter.
     */
    protected PersonalPresenter newPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViews() {
        // Each cast must match the widget type of that id in fragment_personal, or it throws
        // ClassCastException.
        targetSetLayout = (RelativeLayout) rootView.findViewById(R.id.ll_targetset);
        personInfoLayout = (RelativeLayout) rootView.findViewById(R.id.ll_personinfo);
        weeklyRadio = (RadioButton) rootView.findViewById(R.id.rb_weekly);
        dataRadio = (RadioButton) rootView.findViewById(R.id.rb_data);
        messageRadio = (RadioButton) rootView.findViewById(R.id.rb_message);
        sysSetItem = (ItemCommonLayout) rootView.findViewById(R.id.icl_sysset);
        problemItem = (ItemCommonLayout) rootView.findViewById(R.id.icl_problem);
        feedbackItem = (ItemCommonLayout) rootView.findViewById(R.id.icl_feedback);
        headerImage = (CircleImageView) rootView.findViewById(R.id.iv_header);
        usernameText = (TextView) rootView.findViewById(R.id.tv_username);
        targetRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewTarget);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindListeners() {
        // The fragment itself is the listener for all eight sources; onClick picks the action by
        // view id.
        weeklyRadio.setOnClickListener(this);
        dataRadio.setOnClickListener(this);
        messageRadio.setOnClickListener(this);
        targetSetLayout.setOnClickListener(this);
        sysSetItem.setOnClickListener(this);
        problemItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        personInfoLayout.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册eventbus
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((PersonalPresenter) presenter).loadGoalItems();
        ((PersonalPresenter) presenter).loadUserInfo();
        ((PersonalPresenter) presenter).loadGoals();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_targetset:
                startActivity(new Intent(getActivity(), TargetSettingActivity.class));
                break;

            case R.id.rb_weekly:
                Intent weeklyIntent = new Intent(getActivity(), WebContentActivity.class);
                // The report URL ends with the current user id; for example, user id 42 gives
                // ATICAL_URL_BASE followed by prd/velrerel/report.html?id=42.
                weeklyIntent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/report.html?id=" + BusImpl.getInstance().getCurrentUserId());
                weeklyIntent.putExtra("title", getResources().getString(R.string.mine_weekly));
                startActivity(weeklyIntent);
                break;
            case R.id.rb_data:
                startActivity(new Intent(getActivity(), SportHistoryActivity.class));
                break;
            case R.id.rb_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.icl_sysset:
                startActivity(new Intent(getActivity(), SysSettingActivity.class));
                break;
            case R.id.icl_problem:
                startActivity(new Intent(getActivity(), CommonProblemActivity.class));
                break;
            case R.id.icl_feedback:
                Intent intent = new Intent(getActivity(), TweetActivity.class);
                // Forwards the current red-dot flag under the "reply" extra, so TweetActivity
                // learns whether an administrator reply is pending.
                intent.putExtra("reply", replyRed);
                startActivity(intent);
                break;
            case R.id.ll_personinfo:
                //个人信息
                startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 接收到从管理员那里收到消息，显示小红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tweetRedEvent(TweetRedEvent event) {
        DebugLog.debug(" debug_log  CoolFragment 的管理员回复红点 " + event.getShowRed());
        // Kept so that a later click on the feedback item can forward it as the reply extra.
        replyRed = event.getShowRed();
        // true swaps the arrow for the iv_dfu_hint icon, and false restores arrow_right.
        feedbackItem.setArrowDrawable(event.getShowRed() ? R.mipmap.iv_dfu_hint : R.mipmap.arrow_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑eventbus
        EventBusUtils.unregister(this);
    }

    @Override
    public void showUserInfo(String nickname, String headimage) {
        // If headimage cannot be loaded, Glide shows the personal_user image instead.
        Glide.with(getActivity())
                .load(headimage)
                .error(R.mipmap.personal_user)
                .into(headerImage);
        // Falls back to the default_setting_nick string whenever StringUtil.isValidString rejects
        // the nickname.
        usernameText.setText(!StringUtil.isValidString(nickname) ?
                getResources().getString(R.string.default_setting_nick) : nickname);
    }

    @Override
    public void showGoal(GoalDomain domain) {
        // A null domain leaves the list unchanged; otherwise the adapter refreshes its goal
        // values, which requires showGoalItems to have run first.
        if (domain != null) {
            goalTypeAdapter.refreshGoal();
        }
    }

    @Override
    public void showGoalItems(List<String> items) {
        this.goalTypes = items;
        // Only the first call builds the horizontal layout, the adapter and the item listener;
        // later calls only pass the new labels.
        if (goalTypeAdapter == null) {
            //recycleView
            targetRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            goalTypeAdapter = new GoalTypeAdapter(getActivity(), goalTypes);
            targetRecyclerView.setAdapter(goalTypeAdapter);

            goalTypeAdapter.setItemListener(new GoalTypeAdapter.ItemLister() {
                @Override
                public void onItemClick(int position) {
                    // position is ignored, so every goal item opens the same target settings
                    // screen.
                    startActivity(new Intent(getActivity(), TargetSettingActivity.class));
                }
            });
        }
        // Also runs on the first call, right after the adapter has been built with the same list.
        goalTypeAdapter.setLabels(this.goalTypes);
    }
}

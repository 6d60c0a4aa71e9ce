package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.coolplay.activity.TweetActivity;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.library.utils.DebugLog;

/**
 * 消息中心：反馈（吐个槽）的回复
 */
public class MessageActivity extends BaseActivity {

    private TitleView titleView;
    private View replyItem;
    private TextView emptyText;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.view_title);
        replyItem = findViewById(R.id.ll_message_reply);
        emptyText = (TextView) findViewById(R.id.tv_message_empty);
        titleView.setTitle(getString(R.string.message_center));
    }

    @Override
    protected void initData() {
        //查询反馈是否有新回复
        AngleFitSdk.getInstance().tweetReply(BusImpl.getInstance().getCurrentUserId(), "1", new AngleFitCallback<String>() {
            @Override
            public void success(String result) {
                showReply("1".equals(result));
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo(" debug_log  tweetReply:" + e.toString());
                showReply(false);
            }
        });
    }

    private void showReply(boolean hasReply) {
        runOnUiThread(() -> {
            replyItem.setVisibility(hasReply ? View.VISIBLE : View.GONE);
            emptyText.setVisibility(hasReply ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
        replyItem.setOnClickListener(v -> {
            Intent intent = new Intent(this, TweetActivity.class);
            intent.putExtra("reply", true);
            startActivity(intent);
            replyItem.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        });
    }
}

package cn.velrerel.ido.ui.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.ui.personal.mvp.FeedbackPresenterMvp;
import cn.velrerel.ido.ui.personal.mvp.IFeedbackView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.Constant;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.AppUtil;

import java.io.File;

/**
 * 日志上传与问题反馈（关于页连续点击logo后进入）：压缩日志目录并随反馈内容上传
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView {

    private TitleView titleView;
    private EditText contentEdit;
    private CheckBox bleLogCheck;

    @Override
    protected FeedbackPresenterMvp createPresenter() {
        return new FeedbackPresenterMvp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.view_title);
        contentEdit = (EditText) findViewById(R.id.et_feedback);
        bleLogCheck = (CheckBox) findViewById(R.id.cb_ble_log);
        titleView.setTitle(getString(R.string.feedback_log_title));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmit);
    }

    private void onSubmit(View v) {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage(getString(R.string.feedback_content_empty));
            return;
        }
        showLoading2();
        File zipFile = new File(Constant.rootDir, "/donghalog.zip");
        ((FeedbackPresenterMvp) presenter).submitFeedback(bleLogCheck.isChecked(), zipFile, AppUtil.getVersionName(this), content);
    }

    @Override
    public void showFeedbackSent() {
        dismissLoading2();
        showMessage(getString(R.string.feedback_success));
        finish();
    }

    @Override
    public void showError(AGException e) {
        dismissLoading2();
        showMessage(getString(R.string.feedback_fail));
    }
}

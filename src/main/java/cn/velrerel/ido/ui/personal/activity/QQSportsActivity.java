/*
 * Shows a plain screen with a white status bar and a title taken from the qq_sports string, and
 * the title bar's back control closes the activity.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.view.View;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class QQSportsActivity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qq_sports;
    }

    @Override
    protected void initListeners() {
        // titleView is assigned in initViews, so this must run after it or the call fails on null.
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.view_title);
        // The title comes from resources, so it follows the device language.
        titleView.setTitle(getResources().getString(R.string.qq_sports));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:          //点击了返回按钮
                finish();
                break;
        }
    }
}

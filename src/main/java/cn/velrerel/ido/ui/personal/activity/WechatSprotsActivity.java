/*
 * Shows a plain screen titled from the wechat_sports string, with a white status bar, and the
 * title bar's back control finishes the activity.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.view.View;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class WechatSprotsActivity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_sports;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.wechat_sports));
    }

    @Override
    protected void initListeners() {
        // Relies on titleView having been found in initViews beforehand. Only the title bar's back
        // control is wired here.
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
    public void onClick(View v) {
        v.getId();
    }
}

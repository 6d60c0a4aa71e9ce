/*
 * Hosts one detail screen whose kind (step, sleep, heart, blood pressure or weight) is chosen by
 * the ViewType passed in the intent. All loading and drawing is left to a DetailViewConbindHelper,
 * which receives this activity, its handler and the title bar. The helper reports progress by
 * posting message codes 1001 to 1010. handleMessage2 turns each code back into the matching helper
 * call, such as a default or a data view for each kind, hiding the dialog, or showing blood
 * pressure data.
 */
package cn.velrerel.ido.ui.velrerel.activity;

import android.os.Message;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.helper.DetailViewConbindHelper;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.util.ViewType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataDetailActivity extends BaseActivity {
    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_data;
    }

    private TitleView titleView;
    private DetailViewConbindHelper viewHelper;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.step_title);
        titleView.setBackground(R.color.color_white);
        titleView.setTitleColor(R.color.color_333333);
        titleView.setAlpha(1);
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
        titleView.setSpaceLineShow(false);
        // The title shows today's date as two-digit month and day, joined by the localized month
        // and day words.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM" + getResources().getString(R.string.month) + "dd" + getResources().getString(R.string.day));
        String result = dateFormat.format(new Date());
        titleView.setTitle(result);
        // initHandler must run before initViewHelper, because the helper is built with the handler
        // field.
        initHandler();
        initViewHelper();
    }

    private void initViewHelper() {
        // The intent must carry a ViewType under the VIEWTYPE key, and that value decides which
        // data the helper handles.
        ViewType type = (ViewType) getIntent().getSerializableExtra("VIEWTYPE");
        viewHelper = new DetailViewConbindHelper(this, type, handler, titleView);
    }

    @Override
    protected void onDestroy() {
        // Releases the helper before the base class tears down.
        viewHelper.release();
        super.onDestroy();
    }

    @Override
    public void handleMessage2(Message msg) {
        // The base handler runs first; codes not listed below are left to it alone.
        super.handleMessage2(msg);
        switch (msg.what) {
            case 1001:
                viewHelper.showStepDefault();
                break;
            case 1002:
                viewHelper.showStepData();
                break;
            case 1003:
                viewHelper.showSleepDefault();
                break;
            case 1004:
                viewHelper.showSleepData();
                break;
            case 1005:
                viewHelper.showHeartDefault();
                break;
            case 1006:
                viewHelper.showHeartData();
                break;
            case 1007:
                viewHelper.hideDialog();
                break;
            case 1008:
                viewHelper.showBloodPressureData();
                break;
            case 1009:
                viewHelper.showWeightDefault();
                break;
            case 1010:
                viewHelper.showWeightData();
                break;
        }
    }
}

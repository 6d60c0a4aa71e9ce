/*
 * Shows a static info screen from activity_understand_more with no presenter and no data loading;
 * tapping the back image closes it.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;

public class SumUnderstandMoreActivity extends BaseActivity implements View.OnClickListener {

    private Button    moreButton;
    private ImageView backImage;

    @Override protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_understand_more;
    }

    @Override protected void initListeners() {
        moreButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    @Override protected void initData() {

    }

    /**
     * Views are bound here, and initListeners then registers both of them as click targets for
     * onClick.
     */
    @Override protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        moreButton = (Button)findViewById(R.id.bt_more);
        backImage = (ImageView)findViewById(R.id.iv_back);
    }

    /**
     * Dispatches by view id; the back image finishes the activity.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

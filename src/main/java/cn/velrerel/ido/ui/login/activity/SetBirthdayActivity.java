package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;

/**
 * 完善资料：设置生日（性别之后，目标之前）
 */
public class SetBirthdayActivity extends BaseActivity implements View.OnClickListener {

    private TextView birthdayText;
    private UserPresenterCard userPresenter;
    private UserInfoDomain userInfo;
    private int[] birthday = new int[]{1990, 1, 1};

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setbirthday;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.black));
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
    }

    @Override
    protected void initData() {
        userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.UserPresenterCard");
        userInfo = userPresenter.getCurrentUser(this);
        if (userInfo != null && userInfo.getYear() > 0 && userInfo.getMonth() > 0 && userInfo.getDay() > 0) {
            birthday = new int[]{userInfo.getYear(), userInfo.getMonth(), userInfo.getDay()};
        }
        showBirthday();
    }

    @Override
    protected void initListeners() {
        birthdayText.setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
    }

    private void showBirthday() {
        birthdayText.setText(String.format("%d-%02d-%02d", birthday[0], birthday[1], birthday[2]));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_birthday:
                DialogUtil.showBirthdayDialog(this, birthday, (year, month, day) -> {
                    birthday = new int[]{year, month, day};
                    showBirthday();
                });
                break;
            case R.id.next:
                if (userInfo != null) {
                    userInfo.setYear(birthday[0]);
                    userInfo.setMonth(birthday[1]);
                    userInfo.setDay(birthday[2]);
                    userPresenter.updateUserInfo(this, userInfo);
                }
                startActivity(new Intent(this, SetTargetActivity.class));
                break;
            default:
                break;
        }
    }
}

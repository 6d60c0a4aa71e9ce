/*
 * Edits the nickname locally. The current display name from the user presenter fills the input.
 * Leaving the screen through the title back button or the system back key both go through
 * validateAndSave. A non-empty trimmed name returns to the caller under the username extra with
 * result code 102, while an empty one shows a message and closes without setting any result. The
 * clear icon only empties the input.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;

/**
 * Description:修改用户名（昵称）
 */
public class ChangeUsernameActivity extends BaseActivity implements View.OnClickListener {

    private EditText usernameInput;
    private ImageView clearButton;
    private UserPresenterCard userPresenter;
    private UserInfoDomain userInfo;
    private TitleView titleView;
    private final int resultCode = 102;
    private String username = "";


    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_username;
    }


    @Override
    protected void initListeners() {
        clearButton.setOnClickListener(this);
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                validateAndSave();
            }
        });
    }


    @Override
    protected void initData() {
        userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName());
        userInfo = userPresenter.getCurrentUser(null);
        if (userInfo != null) {
            String showName = userInfo.getShowName();
            usernameInput.setText(showName);
            if (!TextUtils.isEmpty(showName)) {
                // Places the cursor at the end of the name, capped at position 20; a 25-character
                // name puts it at 20.
                usernameInput.setSelection(showName.length() > 20
                        ? 20 : showName.length());
            }
        }
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));

        clearButton = (ImageView) findViewById(R.id.iv_delete);
        usernameInput = (EditText) findViewById(R.id.et_username);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.change_nickname));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_delete:   //清除输入
                usernameInput.setText("");
                break;
        }
    }

    private void validateAndSave() {

        // The name is trimmed, so a name made only of spaces counts as empty.
        username = usernameInput.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showMessage(getResources().getString(R.string.nickname_not_null));
            finish();
            return;
        }

        returnResult();
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("username", username);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key does not call super; it goes through the same validate-and-return path as the
     * title button.
     */
    @Override
    public void onBackPressed() { //点击系统返回键
        validateAndSave();
    }
}

/*
 * Lets the user add an SOS contact, edit an existing one, or edit a real name, with the mode taken
 * from the integer "state" extra read in initViews. initViews shows the matching form section and
 * fills it from the intent. The title bar's confirm button then reads the visible fields and hands
 * them to SosEditPresent, which answers through the ISosEditView callbacks. Each success callback
 * toasts, sets a different result code (1, 2 or 3) and finishes, so the calling screen can tell
 * them apart; failure callbacks only toast.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SosEditPresent;
import cn.velrerel.ido.presenter.impl.ISosEditView;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.vallelia.library.utils.ToastUtil;

/**
 * Sos联系人添加编辑页面
 */
public class CoolAddSosPersonActivity extends BaseActivity implements ISosEditView {

    @BindView(R.id.et_add_name)
    protected EditText etAddName;
    @BindView(R.id.et_add_phone)
    protected EditText etAddPhone;
    @BindView(R.id.et_real_name)
    protected EditText etRealName;

    @BindView(R.id.tv_cool_sos_add)
    protected TitleView titleView;
    @BindView(R.id.ll_add_sos)
    protected LinearLayout llAddSos;
    @BindView(R.id.ll_real_name)
    protected LinearLayout llRealName;

    /**
     * Mode from the "state" extra: 1 adds a contact, 2 edits one, 3 edits the real name. Any other
     * value, such as the -1 default for a missing extra, makes initViews show no form section, and
     * confirm then does nothing.
     */
    private int state;
    private String sosName;
    private String phone;
    /**
     * Id of the contact being edited, passed to submitEditedSosPerson only in mode 2; it is null
     * when the caller sent no "id" extra.
     */
    private String sosId;
    private String realName;


    @Override
    protected BaseMvpPresent createPresenter() {
        return createSosEditPresent();
    }

    /**
     * Stores the presenter in the inherited field as well as returning it, because the listeners
     * below cast that field back to SosEditPresent.
     */
    protected SosEditPresent createSosEditPresent() {
        presenter = new SosEditPresent(this, this);
        return (SosEditPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_add_sos;
    }

    @Override
    protected void initListeners() {
        // Confirm reads the fields that belong to the current mode and submits them as typed; this
        // class does no trimming or validation before handing them to the presenter.
        titleView.setRightButton(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存添加的联系人
                if (state == 1) {
                    String name = etAddName.getText().toString();
                    String phone1 = etAddPhone.getText().toString();
                    ((SosEditPresent) presenter).submitNewSosPerson(name, phone1);
                    //保存修改的联系人
                } else if (state == 2) {
                    String name = etAddName.getText().toString();
                    String phone1 = etAddPhone.getText().toString();
                    ((SosEditPresent) presenter).submitEditedSosPerson(name, phone1,sosId);
                    //保存修改的真实姓名
                } else if (state == 3) {
                    // Mode 3 reads only the real-name field and ignores the contact fields.
                    String name = etRealName.getText().toString();
                    ((SosEditPresent) presenter).submitRealName(name);
                }
            }
        });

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
        setStatusBarColor(Color.WHITE);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves state at -1 and the string fields at null.
            state = intent.getIntExtra("state", -1);
            realName = intent.getStringExtra("name");
            sosName = intent.getStringExtra("sosName");
            phone = intent.getStringExtra("phone");
            sosId = intent.getStringExtra("id");
        }

        switch (state) {
            case 1:
                llAddSos.setVisibility(View.VISIBLE);
                titleView.setTitle(getString(R.string.cool_add_sos_title));
                break;
            case 2:
                llAddSos.setVisibility(View.VISIBLE);
                titleView.setTitle(getString(R.string.cool_edit_sos_title));
                // Mode 2 fills both fields with the contact being edited, so the user changes
                // rather than retypes them.
                etAddName.setText(sosName);
                etAddPhone.setText(phone);
                break;
            case 3:
                // Only fill the field when a non-empty name was passed; otherwise it keeps
                // whatever the layout defines.
                if (!TextUtils.isEmpty(realName)) {
                    etRealName.setText(realName);
                }
                llRealName.setVisibility(View.VISIBLE);
                titleView.setTitle(getString(R.string.cool_edit_real_title));
                break;
        }

        // Moves each cursor to the end of its text so filled-in values can be extended directly.
        // This runs for all three fields, whatever the mode.
        etAddPhone.setSelection(etAddPhone.getText().length());
        etAddName.setSelection(etAddName.getText().length());
        etRealName.setSelection(etRealName.getText().length());
    }

    @Override
    public void onSosSaved() {
        // Success: toast, return result code 1 with an empty intent, and close the screen.
        ToastUtil.showToast(this,getString(R.string.cool_savepseron_success));
        setResult(1,new Intent());
        finish();
    }

    @Override
    public void showSosLoading() {
        // Shows the edit-success message, returns result code 2 and closes the screen.
        ToastUtil.showToast(this,getString(R.string.cool_editpseron_success));
        setResult(2, new Intent());
        finish();
    }

    @Override
    public void showSosName(String num) {
        // Failure callbacks only toast, adding the given value after a colon. The screen stays
        // open so the user can correct the input and confirm again.
        ToastUtil.showToast(this,getString(R.string.cool_savepseron_fail)+":"+num);
    }

    @Override
    public void showSosPhone(String phone) {
        ToastUtil.showToast(this,getString(R.string.cool_editpseron_fail)+":"+phone);
    }

    @Override
    public void showSosRelation(String relation) {
        // A non-empty value counts as success (result code 3, then finish). An empty or null value
        // only shows the failure toast.
        if (!TextUtils.isEmpty(relation)) {
            ToastUtil.showToast(this,getString(R.string.cool_savepseron_success));
            setResult(3, new Intent());
            finish();
        } else {
            ToastUtil.showToast(this,getString(R.string.cool_savepseron_fail));
        }

    }
}

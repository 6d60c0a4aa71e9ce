/*
 * Presenter for the add/edit emergency contact screen. It checks the typed name, phone and real
 * name, builds requests, sends them through AngleFitSdk and reports each outcome to the
 * ISosEditView. A failed check shows a toast and sends nothing.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ISosEditView;
import cn.velrerel.ido.ui.coolplay.activity.CoolAddSosPersonActivity;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.CoolSosPersonBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;

public class SosEditPresent extends BaseBusinessPresent<ISosEditView> {
    private ISosEditView view;
    private Context context;

    public SosEditPresent(CoolAddSosPersonActivity context, ISosEditView view) {
        super();
        this.context = context;
        this.view = view;
    }

    /**
     * On success the view's onSosSaved is called; on failure the server error message goes to
     * showSosName.
     */
    public void addSosPerson(final CoolSosPersonBean coolSosPersonBean) {
        AngleFitSdk.getInstance().addCoolSosPerson(coolSosPersonBean, new AngleFitCallback<String>() {

            @Override
            public void success(String o) {
                onAdded(o);
            }

            public void onAdded(String s) {
                DebugLog.printInfo("addCoolSosPerson " + coolSosPersonBean.toString());
                view.onSosSaved();
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo("addCoolSosPerson " + e.toString());
                view.showSosName(e.getMessage());
            }
        });
    }

    /**
     * Same shape as addSosPerson but uses the edit call, with the id set beforehand by
     * submitEditedSosPerson. On success showSosLoading is called; on failure showSosPhone gets the
     * error message.
     */
    public void editSosPerson(final CoolSosPersonBean coolSosPersonBean) {
        AngleFitSdk.getInstance().editCoolSosPerson(coolSosPersonBean, new AngleFitCallback<String>() {

            @Override
            public void success(String o) {
                onEdited(o);
            }

            public void onEdited(String s) {
                DebugLog.printInfo("addCoolSosPerson " + coolSosPersonBean.toString());
                view.showSosLoading();
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo("addCoolSosPerson " + e.toString());
                view.showSosPhone(e.getMessage());
            }
        });
    }

    /**
     * The new real name is stored through SPUtils under CURRENT_REAL_NAME only after the server
     * accepts it. The view then receives the server's string, or null on failure.
     */
    public void editRealName(String userId, final String realName) {
        AngleFitSdk.getInstance().editUserRealName(userId, realName, new AngleFitCallback<String>() {

            @Override
            public void success(String o) {
                onRealNameEdited(o);
            }

            public void onRealNameEdited(String s) {
                SPUtils.put("CURRENT_REAL_NAME", realName);
                view.showSosRelation(s);
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo("editUserRealName " + e.toString());
                view.showSosRelation(null);
            }
        });
    }

    /**
     * Name is checked before phone, and the toast reports only the first empty field. An empty
     * name with an empty phone shows just the name message. The request goes out only when both
     * fields are non-empty.
     */
    public void submitNewSosPerson(String name, String phone) {
        CoolSosPersonBean coolSosPersonBean = new CoolSosPersonBean();


        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(context, context.getString(R.string.cool_sosname_not_empty));
        } else {
            coolSosPersonBean.setFirendName(name);

            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(context, context.getString(R.string.cool_sosphone_not_empty));
            } else {
                coolSosPersonBean.setPhone(phone);

                coolSosPersonBean.setEditTime(DateUtil.getNowDateTime());
                coolSosPersonBean.setUserId(getUserInfo().getUserId());
                addSosPerson(coolSosPersonBean);
            }
        }

    }

    /**
     * Same checks in the same order as submitNewSosPerson. sosPersonId is set on the bean so the
     * edit call targets that existing entry.
     */
    public void submitEditedSosPerson(String name, String phone, String sosPersonId) {
        CoolSosPersonBean coolSosPersonBean = new CoolSosPersonBean();


        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(context, context.getString(R.string.cool_sosname_not_empty));
        } else {
            coolSosPersonBean.setFirendName(name);

            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(context, context.getString(R.string.cool_sosphone_not_empty));
            } else {
                coolSosPersonBean.setPhone(phone);

                coolSosPersonBean.setEditTime(DateUtil.getNowDateTime());
                coolSosPersonBean.setUserId(getUserInfo().getUserId());

                coolSosPersonBean.setId(sosPersonId);
                editSosPerson(coolSosPersonBean);
            }
        }


    }

    /**
     * An empty or null real name only shows a toast; otherwise it is sent with the current user's
     * id.
     */
    public void submitRealName(String realName) {
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast(context, context.getString(R.string.cool_realname_not_empty));
        } else {
            editRealName(getUserInfo().getUserId(), realName);
        }
    }
}

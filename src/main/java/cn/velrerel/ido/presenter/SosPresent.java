/*
 * Loads the emergency contacts linked to a user id from the server and hands the list to the
 * ISosView. On failure the view receives null, the same value it gets if the server returns no
 * list.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ISosView;
import cn.velrerel.ido.ui.coolplay.activity.CoolSosActivtiy;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.CoolSosPersonBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.library.utils.DebugLog;

import java.util.List;

public class SosPresent extends BaseBusinessPresent<CoolSosActivtiy> {
    private ISosView view;
    private Context context;

    public SosPresent(CoolSosActivtiy context, ISosView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The userId comes from the caller; this presenter does not read it from the base class.
     */
    public void loadSosPersons(String userId) {

        AngleFitSdk.getInstance().getLinkSosByUserId(userId, new AngleFitCallback<List<CoolSosPersonBean>>() {

            @Override
            public void success(List<CoolSosPersonBean> o) {
                onSosPersonsLoaded(o);
            }

            public void onSosPersonsLoaded(List<CoolSosPersonBean> coolSosPersonBeans) {
                // The null check guards only the log line; the view is still called when the list
                // is null.
                if (coolSosPersonBeans != null)
                    DebugLog.printInfo("getCoolSosPersonBean " + coolSosPersonBeans.toString());
                view.showSosPersons(coolSosPersonBeans);
            }

            @Override
            public void error(AGException e) {
                view.showSosPersons(null);
            }
        });
    }

}

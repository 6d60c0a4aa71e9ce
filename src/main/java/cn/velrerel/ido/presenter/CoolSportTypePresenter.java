/*
 * Holds the ISportType view passed to its constructor and adds no methods to those it inherits.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ISportType;
import cn.velrerel.ido.ui.coolplay.activity.CoolSportTypeActivity;

public class CoolSportTypePresenter extends BaseBusinessPresent<CoolSportTypeActivity> {
    private ISportType view;

    public CoolSportTypePresenter(ISportType view) {
        this.view = view;

    }
}

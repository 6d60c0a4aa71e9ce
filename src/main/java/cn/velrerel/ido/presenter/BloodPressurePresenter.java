/*
 * PresenterCard whose init always returns null and whose set ignores its key and value.
 */
package cn.velrerel.ido.presenter;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.presenter.PresenterCard;

public class BloodPressurePresenter  implements PresenterCard {
    @Override
    public ODMCard init(Object... objects) {
        return null;
    }

    @Override
    public void set(String key, Object value) {

    }

}

/*
 * Collects key/value pairs in a map that set creates on its first call, dropping any entry whose
 * key fails StringUtil.isValidString or whose value is null. init returns null without reading the
 * map.
 */
package cn.velrerel.ido.presenter;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.vallelia.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter implements PresenterCard {

    private Map<String, Object> params;

    @Override
    public ODMCard init(Object... cards) {
        return null;
    }

    @Override
    public void set(String key, Object object) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (!StringUtil.isValidString(key) || object == null)
            return;

        params.put(key, object);


    }

}

/*
 * On a successful load of sport items, sets the fragment's sportType to the type of the item at
 * the fragment's sportTypeIndex. Errors are ignored. The fragment field must be assigned before
 * success runs, because the constructor leaves it null.
 */
package cn.velrerel.ido.ui.sport.fragment;

import cn.velrerel.ido.ui.sport.entity.SportItemEntity;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;

import java.util.List;

class SportIndoorFragmentSportTypeCallback implements BaseCallback {
    SportIndoorFragment fragment;

    SportIndoorFragmentSportTypeCallback() {
    }

    @Override
    public void success(Object obj) {
        applySportType((List<SportItemEntity>) obj);
    }

    @Override
    public void error(AGException exception) {
    }

    public void applySportType(List<SportItemEntity> sportItems) {
        this.fragment.sportType = sportItems.get(this.fragment.sportTypeIndex).getType();
    }
}

/*
 * Copies selection and position from the edited items onto the stored rows that have the same
 * sport type, saves them, and reports an empty string. items must hold SportItemEntity objects, or
 * the cast fails.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.ui.sport.entity.SportItemEntity;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.domain.SportCountDomain;
import com.vallelia.library.utils.AsyncTaskUtil;

import java.util.List;

class SportPresenterSaveItemsTask implements AsyncTaskUtil.IAsyncTaskCallBack {
    List items;
    BaseCallback callback;

    @Override
    public Object runInBackground(String... string) {
        List<SportCountDomain> sportList = VelreRelDao.getInstance().getSportCounts();
        // With no stored rows the callback is never called.
        if (sportList == null || sportList.isEmpty()) {
            return null;
        }
        for (SportItemEntity item : (List<SportItemEntity>) items) {
            for (SportCountDomain domain : sportList) {
                // Every row that matches an item's type is updated, so duplicates all change
                // together.
                if (domain.getType() == item.getSportType()) {
                    domain.setSelected(item.isSelected());
                    domain.setPosition(item.getPosition());
                }
            }
        }
        VelreRelDao.getInstance().saveSportCounts(sportList);
        callback.success("");
        return null;
    }

    @Override
    public void onResult(Object o) {

    }
}

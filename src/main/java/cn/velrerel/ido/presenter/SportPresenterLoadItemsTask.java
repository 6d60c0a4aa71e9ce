/*
 * Builds sport items on a background task from the stored rows, sorts them by position and marks
 * the first one after sorting as selected. When nothing is stored it falls back to the presenter's
 * single RUN item. Both fields must be set before the task runs; presenter is used only on that
 * empty path.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.domain.SportCountDomain;
import com.vallelia.library.utils.AsyncTaskUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class SportPresenterLoadItemsTask implements AsyncTaskUtil.IAsyncTaskCallBack {
    BaseCallback callback;
    SportPresenter presenter;

    @Override
    public Object runInBackground(String... string) {
        List<SportCountDomain> sportList = VelreRelDao.getInstance().getSportCounts();
        List<SportItemEntity> items = new ArrayList<>();

        // Unlike SportPresenter.loadSportItems, this sets neither sportType nor the stored
        // selected flag.
        if (!sportList.isEmpty()) {
            for (SportCountDomain domain : sportList) {
                SportItemEntity item = new SportItemEntity();
                item.setType(SportType.getTypeByKey(domain.getType()));
                item.setTextRes(SportType.getTypeByKey(domain.getType()).getStrRes());
                item.setCount(domain.getCount());
                item.setValue(domain.getValue());
                item.setPosition(domain.getPosition());
                items.add(item);
            }
        }
        if (!items.isEmpty()) {
            Collections.sort(items, new Comparator<SportItemEntity>() {

                @Override
                public int compare(SportItemEntity o1, SportItemEntity o2) {
                    return compareByPosition(o1, o2);
                }


                public int compareByPosition(SportItemEntity item1, SportItemEntity item2) {
                    return item1.getPosition() - item2.getPosition();
                }
            });
            // Selection is forced onto the lowest position. For example, positions 3, 0, 5 sort to
            // 0, 3, 5, and the item at position 0 is selected.
            items.get(0).setSelected(true);
        } else {
            items.addAll(presenter.createDefaultSportItems());
        }
        // The result goes out from runInBackground; onResult is empty.
        callback.success(items);
        return null;
    }

    @Override
    public void onResult(Object o) {

    }
}

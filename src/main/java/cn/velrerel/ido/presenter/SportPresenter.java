/*
 * Manages the user's list of sport types: it loads stored sport rows from the local DAO on a
 * background task, turns them into display items sorted by position, and writes edited lists back.
 * When rows exist but none is selected, or nothing is stored at all, the full set of fourteen
 * types is built instead, with key 0 selected. Saving renumbers items in list order and stores
 * them, then a second background task re-reads the stored rows, copies selection and position onto
 * them by sport type, saves again and reports the first selected item's position. It also fetches
 * a server-side count, checks the stored device name against five known names, and keeps a
 * key-value map filled through set.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.entity.SportSettingTypeEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.SportCountDomain;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.alibaba.fastjson.JSONArray;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportPresenter implements PresenterCard {

    /**
     * Delegates to loadSportItems; the callback is invoked from runInBackground, not from
     * onResult.
     */
    public void requestSportItems(final BaseCallback<List<SportItemEntity>> callback) {
        loadSportItems(callback);
    }

    /**
     * Fetches only when the network is available; otherwise the callback is never called, so
     * callers must not wait on it.
     */
    public void requestUserSportCount(BaseCallback<String> callback) {
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            fetchUserSportCount(callback);
        }
    }

    private void fetchUserSportCount(final BaseCallback<String> callback) {
        // The SDK result is cast to String and passed to the callback unchanged; on error the
        // callback is not invoked.
        AngleFitSdk.getInstance().getUserSportCount(BusImpl.getInstance().getCurrentUserId(), new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleCount((String) o);
            }

            public void handleCount(String count) {
                callback.success(count);
            }

            @Override
            public void error(AGException e) {
            }
        });
    }

    /**
     * 从数据库加载运动选项。
     */
    public void loadSportItems(final BaseCallback<List<SportItemEntity>> callback) {
        new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
            @Override
            public void onResult(Object o) {

            }

            @Override
            public Object runInBackground(String... string) {
                // Each stored row becomes one item that carries its type key, display type, text
                // resource, count, value, position and selected flag.
                List<SportCountDomain> sportList = VelreRelDao.getInstance().getSportCounts();
                List<SportItemEntity> items = new ArrayList<>();
                List<SportItemEntity> checkedItems = new ArrayList<>();
                if (!sportList.isEmpty()) {
                    int pos = 0;
                    for (SportCountDomain domain : sportList) {
                        SportItemEntity item = new SportItemEntity();
                        item.setSportType(domain.getType());
                        item.setType(SportType.getTypeByKey(domain.getType()));
                        item.setTextRes(SportType.getTypeByKey(domain.getType()).getStrRes());
                        item.setCount(domain.getCount());
                        item.setValue(domain.getValue());
                        item.setPosition(domain.getPosition());
                        item.setSelected(domain.getSelected());
                        items.add(item);
                        // Selected rows are copied a second time into checkedItems, which is only
                        // used to tell whether any row is selected.
                        if (domain.getSelected()) {
                            SportItemEntity selElm = new SportItemEntity();
                            selElm.setSportType(domain.getType());
                            selElm.setType(SportType.getTypeByKey(domain.getType()));
                            selElm.setTextRes(SportType.getTypeByKey(domain.getType()).getStrRes());
                            selElm.setCount(domain.getCount());
                            selElm.setValue(domain.getValue());
                            selElm.setPosition(domain.getPosition());
                            selElm.setSelected(domain.getSelected());
                            checkedItems.add(selElm);
                        }
                        pos++;
                    }
                    // Rows exist but none is selected: the stored list is thrown away and replaced
                    // by all fourteen types with key 0 selected, so the screen always has a
                    // selection.
                    if (checkedItems.size() < 1) {
                        items = createAllSportItems();
                    }
                }

                if (!items.isEmpty()) {
                    // Ascending by position; positions are shorts, so their difference always fits
                    // in an int.
                    Collections.sort(items, new Comparator<SportItemEntity>() {

                        @Override
                        public int compare(SportItemEntity o1, SportItemEntity o2) {
                            return compareByPosition(o1, o2);
                        }


                        public int compareByPosition(SportItemEntity item1, SportItemEntity item2) {
                            return item1.getPosition() - item2.getPosition();
                        }
                    });
                } else {
                    // Reached only when nothing is stored, because the branch above never leaves
                    // items empty.
                    items.addAll(createAllSportItems());
                }
                // The result is delivered from runInBackground; onResult does nothing, and null is
                // returned.
                callback.success(items);
                return null;
            }
        }).execute("");
    }

    public void saveSportItems(final List<SportItemEntity> items, final BaseCallback<String> callback) {
        // A null or empty list returns without calling the callback.
        if (items == null || items.isEmpty()) {
            return;
        }
        List<SportSettingTypeEntity> settingTypeEntities = new ArrayList<>();
        // Each item's index in the list becomes its new position, overwriting the old one, so the
        // order the user arranged is what gets stored. For example, items ordered C, A, B get
        // positions 0, 1, 2.
        short position = 0;
        for (SportItemEntity item : items) {
            SportSettingTypeEntity setItem = new SportSettingTypeEntity();
            setItem.setSelected(item.isSelected());
            setItem.setPosition(position);
            setItem.setType(item.getSportType());
            item.setPosition(position);
            settingTypeEntities.add(setItem);
            position++;
        }
        // This settings list is only serialized for the debug log.
        DebugLog.info("json " + JSONArray.toJSONString(settingTypeEntities));

        List<SportCountDomain> sportList = new ArrayList<>();
        int pos = 0;
        for (SportItemEntity item : items) {
            SportCountDomain domain = new SportCountDomain();
            domain.setCount(item.getCount());
            domain.setPosition(item.getPosition());
            domain.setSelected(item.isSelected());
            // The stored type comes from item.getType().getType(), while the later matching uses
            // getSportType.
            domain.setType(item.getType().getType());
            domain.setUserId(BusImpl.getInstance().getCurrentUserId());
            domain.setValue(item.getValue());
            sportList.add(domain);
            pos++;
        }
        // Saved synchronously on the calling thread, before the background update starts.
        VelreRelDao.getInstance().saveSportCounts(sportList);
        updateSportSelection(items, callback);
    }

    private void updateSportSelection(final List items, final BaseCallback<String> callback) {
        new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
            @Override
            public void onResult(Object o) {

            }

            @Override
            public Object runInBackground(String... string) {
                List<SportCountDomain> sportList = VelreRelDao.getInstance().getSportCounts();
                // With no stored rows the task returns and the callback is never called.
                if (sportList == null || sportList.isEmpty()) {
                    return null;
                }
                // Every item is compared with every row, so all rows that share a sport type
                // receive the same selection and position.
                for (SportItemEntity item : (List<SportItemEntity>)items) {
                    for (SportCountDomain domain : sportList) {
                        if (domain.getType() == item.getSportType()) {
                            domain.setSelected(item.isSelected());
                            domain.setPosition(item.getPosition());
                        }
                    }
                }
                VelreRelDao.getInstance().saveSportCounts(sportList);

                // The callback fires at most once, with the position of the first selected item in
                // list order as a decimal string. For example, if the first selected item sits at
                // index 1 the result is "1". With no selected item it is not called.
                boolean notified = false;
                for (SportItemEntity item : (List<SportItemEntity>)items) {
                    if(item.isSelected() && !notified){
                        notified = true;
                        short sportType = item.getPosition();
                        callback.success(sportType + "");
                    }

                    for (SportCountDomain domain : sportList) {
                        if (domain.getType() == item.getSportType()) {
                            domain.setSelected(item.isSelected());
                            domain.setPosition(item.getPosition());
                        }
                    }
                }
                return null;
            }
        }).execute("");
    }


    /**
     * Single-item fallback holding RUN, selected; SportPresenterLoadItemsTask uses it when nothing
     * is stored.
     */
    final List<SportItemEntity> createDefaultSportItems() {
        List<SportItemEntity> items = new ArrayList<>();
        SportItemEntity run = new SportItemEntity();
        run.setType(SportType.RUN);
        run.setTextRes(SportType.RUN.getStrRes());
        run.setSelected(true);
        items.add(run);
        return items;
    }

    /**
     * Keys 0 to 13, each with a position equal to its key; only key 0 starts selected.
     */
    public List<SportItemEntity> createAllSportItems() {
        List<SportItemEntity> items = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            SportItemEntity item = new SportItemEntity();
            item.setSportType(i);
            item.setPosition((short) i);
            item.setType(SportType.getTypeByKey(i));
            item.setTextRes(SportType.getTypeByKey(i).getStrRes());
            if (i < 1) {
                item.setSelected(true);
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Returns false when no device is stored or it has no name; otherwise true unless the name
     * exactly equals one of the five string resources (case-sensitive).
     */
    public boolean isUnknownDevice(Context context) {
        DeviceDomain domain = VelreRelDao.getInstance().getDevice();
        if (domain == null) {
            return false;
        }
        String name = domain.getName();
        if (name == null) {
            return false;
        }
        if (name.equals(context.getString(R.string.device_pom)) ||
                name.equals(context.getString(R.string.device_id130hr)) ||
                name.equals(context.getString(R.string.device_dh115_hr)) ||
                name.equals(context.getString(R.string.device_dh115)) ||
                name.equals(context.getString(R.string.device_dh115_lite))) {
            return false;
        }
        return true;
    }

    @Override
    public ODMCard init(Object... obj) {
        return null;
    }

    /**
     * Created lazily on the first set call, so it stays null until then.
     */
    private Map<String, Object> sportItemCache;

    @Override
    public void set(String key, Object value) {
        if (sportItemCache == null) {
            sportItemCache = new HashMap<>();
        }
        // Entries whose key StringUtil rejects, or whose value is null, are ignored; a repeated
        // key replaces the earlier value.
        if (StringUtil.isValidString(key) && value != null) {
            sportItemCache.put(key, value);
        }
    }
}

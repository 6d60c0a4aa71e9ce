/*
 * Loads a user's weight history and hands it to a callback as a WeightDetailBean. With a network
 * connection it fetches the history remotely, writes each entry into the local DAO and returns the
 * remote bean. Without a connection, or when the remote call fails, it builds the bean from
 * locally stored weights on a background task. The local path also derives a BMI from the stored
 * user height.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.vo.WeightDetailVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.WeightDetailBean;
import com.garmevio.odmframework.device.bean.WeightItemBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.domain.WeightDomain;
import com.garmevio.odmframework.presenter.LywPresenterCard;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightDetailPresenterCard extends LywPresenterCard {

    private Map<String, List<WeightDetailVO>> weightCache = new HashMap<>();
    private String cacheKey = "cacheKey";

    /**
     * Picks the source only by network availability at call time; either branch completes by
     * calling callback.success or callback.error.
     */
    public void loadWeightDetail(int historyType, int dateType, int rowId, BaseCallback<WeightDetailBean> callback) {
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            loadRemoteWeightDetail(callback);
        } else {
            loadLocalWeightDetail(callback);
        }
    }

    private void loadLocalWeightDetail(final BaseCallback<WeightDetailBean> callback) {
        final List<WeightDomain> weights = VelreRelDao.getInstance().getWeights();
        // An empty local store reports error code -1 at once, on the calling thread, without
        // starting a background task.
        if (weights.isEmpty()) {
            callback.error(new AGException(-1, "暂无数据"));
        } else {
            new AsyncTaskUtil(new AsyncTaskUtil.IAsyncTaskCallBack() {
                @Override
                public Object runInBackground(String... checkCodes) {
                    WeightDetailBean weightDetailBean = new WeightDetailBean();
                    List<WeightItemBean> items = new ArrayList<>();
                    UserInfoDomain userInfo = VelreRelDao.getInstance()
                            .getUserInfo();
                    // Height is divided by 100, so a stored 170 gives 1.7; a missing user or a
                    // zero height falls back to 1.75.
                    float toHeight = 0;
                    if (userInfo != null) {
                        toHeight = userInfo.getHeight() / 100f;
                    }
                    if (toHeight == 0) {
                        toHeight = 1.75f;
                    }
                    for (WeightDomain weightDomain : weights) {
                        WeightDetailVO vo = new WeightDetailVO();
                        vo.setWeight(String.valueOf(weightDomain.getWeight()));
                        vo.setTime(String.valueOf(weightDomain.getDate()));
                        vo.setBmi(NumUtil.calculateBmi(weightDomain.getWeight(), toHeight));
                        WeightItemBean item = new WeightItemBean();
                        item.setWeight(weightDomain.getWeight());
                        item.setSource(weightDomain.getSource());
                        item.setCreateTime(DateUtil.formatDate(weightDomain.getDate(), "yyyy-MM-dd HH:mm:ss"));
                        items.add(item);
                        // The bean's BMI is overwritten on every pass, so it ends up holding the
                        // BMI of the last entry in the DAO's list order.
                        weightDetailBean.setBmi(NumUtil.toDouble(vo.getBmi()));
                    }
                    weightDetailBean.setList(items);
                    return weightDetailBean;
                }

                @Override
                public void onResult(Object o) {
                    // Receives the object returned by runInBackground, which is always a
                    // WeightDetailBean, so the cast holds.
                    callback.success((WeightDetailBean) o);
                }

            }).execute("");
        }
    }

    private void loadRemoteWeightDetail(final BaseCallback<WeightDetailBean> callback) {
        String userId = BusImpl.getInstance().getCurrentUserId();
        AngleFitSdk.getInstance().recoverWeights(userId, new AngleFitCallback() {
            @Override
            public void success(Object data) {
                // The SDK passes an untyped object, so the cast assumes recoverWeights delivers a
                // WeightDetailBean.
                WeightDetailBean bean = (WeightDetailBean) data;
                handleWeightDetail(bean);
            }

            public void handleWeightDetail(WeightDetailBean bean) {
                List<WeightItemBean> savedWeights = bean.getList();
                for (WeightItemBean savedWeight : savedWeights) {
                    WeightDomain domain = new WeightDomain();
                    domain.setWeight((float) savedWeight.getWeight());
                    domain.setSource(savedWeight.getSource());
                    // The remote createTime string is parsed back into the long date that the
                    // local path later formats.
                    domain.setDate(DateUtil.parseDateTimeLong(savedWeight.getCreateTime()));
                    domain.setUserId(BusImpl.getInstance().getCurrentUserId());
                    // Entries restored from the server are stored with upload set to 1 and tagged
                    // with the current user id.
                    domain.setUpload(1);
                    VelreRelDao.getInstance().saveWeight(domain);
                }
                // Success is reported only after every entry has been saved, and it passes the
                // remote bean itself, not a rebuilt local one.
                callback.success(bean);
            }

            @Override
            public void error(AGException e) {
                // A remote failure falls back to local data, so the caller still gets either local
                // weights or the local no-data error.
                loadLocalWeightDetail(callback);
            }
        });
    }
}

/*
 * Uploads sport history records not yet sent whenever the service receives a start command, which
 * it logs as a network connection. onStartCommand loads the records from VelreRelDao and passes
 * the whole batch to SportHistoryPresenter.uploadSportDetails. When the callback reports the
 * result "1", markUploaded sets isUpload to 1 on each record and saves it back. The isUploading
 * flag allows only one batch in flight and is cleared on every callback outcome.
 */
package cn.velrerel.ido.ui.sport.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.velrerel.ido.presenter.SportHistoryPresenter;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.DebugLog;

import java.util.List;

public class UpLoadSportResultService extends Service {

    /**
     * True while a batch is in flight. The success and error callbacks both reset it so that a
     * later start can upload again.
     */
    private boolean isUploading;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.info("UPLOADDATA ------------------NET CONNECTED------------------");
        // Every start command queries the DAO again, so records that were never flagged are picked
        // up on the next start.
        List<SportHistoryDetailDomain> sportHistoryDetailBeen = VelreRelDao.getInstance().getUnuploadedSportHistoryDetails();
        uploadSportResults(sportHistoryDetailBeen);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 上传尚未上传的运动记录
     */
    private void uploadSportResults(final List<SportHistoryDetailDomain> sportHistoryDetailBeen) {
        if (sportHistoryDetailBeen == null || sportHistoryDetailBeen.isEmpty()) {//没有未上传的运动数据
            DebugLog.info("uploadData--> NET CONNECTED---------have no data toUpload---------");
            return;
        }
        // A start that arrives while an upload is running has its list dropped, not queued.
        if (!isUploading) {
            isUploading = true;
            SportHistoryPresenter historyPresenter = (SportHistoryPresenter) BusImpl.getInstance().getPresenter(SportHistoryPresenter.class.getName());
            historyPresenter.uploadSportDetails(new BaseCallback() {

                @Override
                public void success(Object o) {
                    onUploadResult((String) o);
                }

                @Override
                public void error(AGException ex) {
                    isUploading = false;
                }

                public void onUploadResult(String result) {
                    DebugLog.info("uploadData-->" + result);
                    // Only the exact string "1" flags the batch; null or any other result leaves
                    // the records unflagged.
                    if ("1".equals(result)) {
                        markUploaded(sportHistoryDetailBeen);
                    }

                    isUploading = false;
                }

            },sportHistoryDetailBeen);
        }

    }


    private void markUploaded(List<SportHistoryDetailDomain> sportHistoryDetailBeen) {
        for (SportHistoryDetailDomain sportHistoryDetailBean : sportHistoryDetailBeen) {
            // Each record is flagged and saved one at a time, in list order.
            sportHistoryDetailBean.setIsUpload(1);
            VelreRelDao.getInstance().saveSportHistoryDetail(sportHistoryDetailBean);
        }
    }
}

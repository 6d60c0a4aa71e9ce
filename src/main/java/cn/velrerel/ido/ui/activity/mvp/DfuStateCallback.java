/*
 * Callback for uploading one stored DFU update-state record: on success it deletes that record
 * from the local store by its uuid and logs it; on failure it only logs, so the record stays
 * stored.
 */
package cn.velrerel.ido.ui.activity.mvp;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.DfuUpdateStatesDomain;
import com.vallelia.library.utils.DebugLog;

class DfuStateCallback implements AngleFitCallback {

    /**
     * Record being uploaded; it must be set before either callback runs, since both read its uuid.
     */
    DfuUpdateStatesDomain states;

    @Override
    public void success(Object result) {
        onStateUploaded((String) result);
    }

    @Override
    public void error(AGException error) {
        DebugLog.printInfo(" debug_log  updateDfuState error  uudi " + states.getUuid() + " e " + error.toString());
    }

    public void onStateUploaded(String s) {
        VelreRelDao.getInstance().deleteDfuUpdateStates(states.getUuid());
        DebugLog.printInfo(" debug_log  updateDfuState 上传成功  uudi " + states.getUuid() + " time " + states.getClientTime());
    }
}

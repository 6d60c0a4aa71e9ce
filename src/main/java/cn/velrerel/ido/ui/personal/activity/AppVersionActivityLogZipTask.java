/*
 * Background callback that zips LogUtil.rootPath into the activity's logFile, then calls the
 * activity's uploadLog from onResult. activity and its logFile must be set before runInBackground
 * runs; a zip exception is only printed.
 */
package cn.velrerel.ido.ui.personal.activity;

import cn.velrerel.ido.util.XZip;

import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;

class AppVersionActivityLogZipTask implements AsyncTaskUtil.IAsyncTaskCallBack {
    AppVersionActivity activity;

    @Override
    public Object runInBackground(String... params) {
        // 将部分文件打包成zip
        XZip xZip = new XZip();
        xZip.setZip(() -> {
        });
        DebugLog.d("获取日志开始......");
        try {

            if(activity.logFile.exists()){
                activity.logFile.deleteOnExit();
            }
            xZip.zipFolder
                    (LogUtil.rootPath,(activity.logFile.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.d("获取日志完成......");
        return null;
    }

    @Override
    public void onResult(Object result) {
        activity.uploadLog();
    }
}

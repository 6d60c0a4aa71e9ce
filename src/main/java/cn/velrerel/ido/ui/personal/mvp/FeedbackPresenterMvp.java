/*
 * Sends user feedback, optionally with a zipped log archive. submitFeedback checks the network
 * first. When logs are wanted, it copies the BLE SDK log folder under LogUtil.rootPath, zips that
 * folder on a background task, uploads the archive, deletes the copies and then posts the report;
 * otherwise it posts the report at once. The report carries user, device, phone and app details
 * along with the text and the log URL, and the view receives either showFeedbackSent or showError.
 * logUrl links these steps, so an uploaded archive is reused until a report succeeds.
 */
package cn.velrerel.ido.ui.personal.mvp;

import android.os.Build;
import android.os.Environment;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.util.FileUtils;
import cn.velrerel.ido.util.XZip;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.vo.ErrorLogReqBean;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.NetWorkUtil;

import java.io.File;

/**
 * 意见反馈
 */

public class FeedbackPresenterMvp extends BaseMvpPresent<IFeedbackView> {
    /**
     * URL of the last uploaded log archive. It is set only when the upload response contains
     * "http" and cleared once the report is accepted, so a retry after a failed report reuses it
     * instead of zipping again.
     */
    public  String logUrl;
    /**
     * Folder under LogUtil.rootPath that receives the copied BLE SDK logs before zipping; it is
     * deleted after the archive upload.
     */
    public  File logFile;

    /**
     * 提交反馈信息
     *
     * @param content 反馈内容
     */
    public void submitFeedback(boolean upLoadBle, File file, String appImei, String content) {
        // Without a network connection, nothing is sent and the view gets error code 1017.
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            // Logs are collected only when requested and no uploaded URL is cached; otherwise the
            // report goes out with logUrl, and a null logUrl is sent as an empty string.
            if(upLoadBle&&logUrl == null){
                // logFile is set to IDO_BLE_SDK under LogUtil.rootPath when it is unset or when
                // the passed archive file does not exist.
                if (logFile == null || !file.exists()) {
                    logFile = new File(LogUtil.rootPath, "/IDO_BLE_SDK");
                }
                // Copies the IDO_BLE_SDK folder from external storage into logFile, which places
                // it inside LogUtil.rootPath, the folder that the zip step archives.
                FileUtils.copyDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "IDO_BLE_SDK", logFile
                    .getAbsolutePath());
                zipAndUploadLogs(file,appImei,content);
            }else {
                uploadErrorLog(appImei,logUrl,content);
            }

        } else {
            if (isViewAttached()) getView2().showError(new AGException(1017));
        }
    }
    /**
     * 压缩并上传日志文件
     */
    private  void zipAndUploadLogs(File outLogFile,String appImei,String content) {
        // A null file makes the whole call do nothing, with no callback to the view.
        if (outLogFile != null) {
            AsyncTaskUtil task = new AsyncTaskUtil(new AsyncTaskUtil.IAsyncTaskCallBack() {
                @Override public Object runInBackground(String... params) {
                    XZip zip = new XZip();
                    zip.setZip(() -> {
                    });
                    DebugLog.debug("获取日志开始......");
                    try {
                        if (outLogFile.exists()) {
                            outLogFile.deleteOnExit();
                        }
                        // Archives all of LogUtil.rootPath; any exception is printed and
                        // swallowed, so onResult still uploads whatever file exists.
                        zip.zipFolder(LogUtil.rootPath, outLogFile.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DebugLog.debug("获取日志完成......");
                    return null;
                }

                @Override public void onResult(Object o) {
                    // The upload starts only after the background zip step has returned.
                    uploadLogFile(outLogFile,appImei,content);
                }
            });

            task.execute(new String[] { "" });
        }
    }

    /**
     * 上传日志文件
     */
    private void uploadLogFile(File file, String appImei,String content){
        AngleFitSdk.getInstance().upLoadLogFileToServer(file, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleUploadResult((String)o);
            }

            @Override
            public void error(AGException e) {
                DebugLog.debug("upLoadLog(fail):" + e.toString());
                if (isViewAttached()) {
                    getView2().showError(e);
                }
            }

            public void handleUploadResult(String url){
                // A response without "http" is not cached, but it is still passed on below as the
                // report's log URL.
                if (url != null) {
                    DebugLog.debug("upLoadLog(success):" + url);
                    if (url.contains("http")) {
                        logUrl=url;
                    }

                }

                try {
                    // Both the copied folder and the archive are removed whether or not a URL came
                    // back; delete failures are printed and ignored.
                    FileUtils.deleteDirectory(logFile.getAbsolutePath());
                    FileUtils.deleteFile(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                uploadErrorLog(appImei,url,content);
            }
        });

    }

    /**
     * 上传错误日志
     *  @param content 反馈内容
     */
    private void uploadErrorLog(String appImei, String url,String content){
        // A missing device sends its name and MAC as empty strings, a missing user record leaves
        // the phone unset, and a null content or url becomes an empty string.
        ErrorLogReqBean reqBean = new ErrorLogReqBean();
        reqBean.setUserId(BusImpl.getInstance().getCurrentUserId());
        UserInfoDomain userInfoDomain = VelreRelDao.getInstance().getUserInfo();
        if (userInfoDomain != null) {
            reqBean.setUserPhone(userInfoDomain.getMobile());
        }
        DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
        if(deviceDomain != null) {
            reqBean.setBraceletType(deviceDomain.getName()==null?"":deviceDomain.getName());
            reqBean.setMac(deviceDomain.getMacAddress()==null?"":deviceDomain.getMacAddress());
        }else {
            reqBean.setBraceletType("");
            reqBean.setMac("");
        }
        // appImei is stored in the app version field.
        reqBean.setAppVersion(appImei);

        // Joins brand, model and Android release in the form "BRAND MODEL (RELEASE)".
        reqBean.setPhoneType(Build.BRAND+" "+Build.MODEL+" ("+Build.VERSION.RELEASE+")");
        reqBean.setErrorMsg(content == null?"":content);
        reqBean.setErrorLogResourceUrl(url==null?"":url);
        reqBean.setCreateTime(DateUtil.getCurrentDateTime());
        // The JSON form is used only for the log line; uploadLogs receives the bean itself.
        String upLoadLogMsg = GsonUtil.toJsonWithoutHtmlEscape(reqBean);
        DebugLog.debug("upLoadLogMsg:"+(upLoadLogMsg==null?"null":upLoadLogMsg));
        AngleFitSdk.getInstance().uploadLogs(reqBean, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleUploadResult((String)o);
            }

            @Override
            public void error(AGException e) {
                DebugLog.debug("upLoadLogMsg(fail):" + e.toString());
                if (isViewAttached()) {
                    getView2().showError(e);
                }
            }

            public void handleUploadResult(String result){
                DebugLog.debug("upLoadLogMsg(success):" + result);
                // Clearing logUrl makes the next feedback with logs collect and upload a new
                // archive.
                logUrl = null;
                if (isViewAttached()) getView2().showFeedbackSent();
            }
        });
    }
}

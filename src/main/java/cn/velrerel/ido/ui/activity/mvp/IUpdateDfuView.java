/*
 * Callbacks from a firmware upgrade flow: an error, or the downloaded package's file information.
 */
package cn.velrerel.ido.ui.activity.mvp;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;

public interface IUpdateDfuView {
    void onUpdateError(AGException e);

    /**
     * 获取到升级包的文件路径
     */
    void onDownloadedFile(DownloadFileInfo downloadFileInfo);

}

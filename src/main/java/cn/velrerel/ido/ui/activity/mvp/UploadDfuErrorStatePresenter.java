/*
 * Generic presenter that adds no members to CommonCardPresenter.
 */
package cn.velrerel.ido.ui.activity.mvp;

import cn.velrerel.ido.base.CommonCardPresenter;

public class UploadDfuErrorStatePresenter<V> extends CommonCardPresenter<V> {
}

/*
 * Single callback that receives the list of SOS contacts to show.
 */
package cn.velrerel.ido.presenter.impl;

import com.garmevio.odmframework.device.bean.CoolSosPersonBean;

import java.util.List;

public interface ISosView {
    void showSosPersons(List<CoolSosPersonBean> persons);
}

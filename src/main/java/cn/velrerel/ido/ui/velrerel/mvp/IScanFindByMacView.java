/*
 * Empty view interface with no methods for implementers to supply.
 */
package cn.velrerel.ido.ui.velrerel.mvp;

public interface IScanFindByMacView {

}

/*
 * Empty marker interface; implementers take on no methods at all.
 */
package cn.velrerel.ido.ui.velrerel.helper;

public interface OnHelperCallBack {
}

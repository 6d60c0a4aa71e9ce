/*
 * Adds nothing to ICalSetView; implementers provide exactly its plan callbacks.
 */
package cn.velrerel.ido.presenter.impl;

public interface ICalSetPlan extends ICalSetView {

}

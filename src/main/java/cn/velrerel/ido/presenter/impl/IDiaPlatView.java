/*
 * Two view callbacks: showPlatLoading while loading and onPlatSynced when the sync ends.
 */
package cn.velrerel.ido.presenter.impl;

public interface IDiaPlatView {
    void showPlatLoading();
    void onPlatSynced();
}

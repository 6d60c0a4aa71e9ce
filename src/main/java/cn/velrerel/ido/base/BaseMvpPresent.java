/*
 * Holds the attached view only through a weak reference, so getView2 returns null after detachView
 * or once the view is collected, and callers must handle null.
 */
package cn.velrerel.ido.base;

import java.lang.ref.WeakReference;

public abstract class BaseMvpPresent<V> {

    protected WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    protected V getView2() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * page已加载，可以执行回调相关view的业务
     */
    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

}

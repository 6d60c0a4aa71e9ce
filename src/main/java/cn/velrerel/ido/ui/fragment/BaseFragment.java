/*
 * Serves as the base for MVP fragments: onCreateView inflates the layout from getLayoutId, binds
 * views with ButterKnife, builds the presenter and attaches this fragment to it, then calls
 * setupView. onViewCreated runs the empty hooks initViews, bindListeners and loadData in that
 * order. The loading dialog and handler are created lazily. onDestroy undoes all of this, and
 * onDetach clears the child fragment manager by reflection.
 */
package cn.velrerel.ido.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.view.LoadingDialog;
import cn.velrerel.ido.util.HandlerUtil;
import cn.velrerel.ido.util.OnHandlerCallBack;

import java.lang.reflect.Field;

/**
 * V is the view type the presenter expects; this fragment itself is passed as V, so subclasses
 * must implement it.
 */
public abstract class BaseFragment<V, P extends BaseMvpPresent<V>> extends Fragment implements OnHandlerCallBack {

    private LoadingDialog loadingDialog;

    protected P presenter;



    /**
     * LoadingDialog
     */
    protected void showLoading() {
        // The dialog is built on the first call and reused; getContext() is only non-null while
        // the fragment is attached.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    //获取布局ID
    protected abstract int getLayoutId();

    //创建P
    protected abstract P createPresenter();

    protected HandlerUtil handlerUtil;

    /**
     * init handler
     */
    public void initHandler() {
        // handlerUtil stays null until this method or initBaseView runs, and it is given this
        // fragment as its callback.
        if (handlerUtil == null) {
            handlerUtil = new HandlerUtil<>(BaseFragment.this);
        }
    }

    protected View rootView;
    protected Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(getLayoutId(), container, false);
        // Binding comes before createPresenter and setupView so injected views are ready there;
        // the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so a subclass that does not implement V is not caught here.
            presenter.attachView((V) this);
        }
        setupView(layoutInflater, container, savedInstanceState, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化View
        initViews();
        //注册监听
        bindListeners();
        //初始化数据
        loadData();
    }

    /**
     * 布局加载完成后调用
     */
    protected void setupView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, View rootView) {

    }

    /**
     * 初始化基础部分(Handler)
     */
    protected void initBaseView() {
        initHandler();
    }

    /**
     * init view
     */
    protected void initViews() {

    }

    /**
     * bind listener
     */
    protected void bindListeners() {

    }

    /**
     * load data
     */
    protected void loadData() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (handlerUtil != null) {
            // Pending work is dropped and the reference cleared, so a later initHandler builds a
            // new handler.
            handlerUtil.removeCallbacksAndMessages(null);
            handlerUtil = null;
        }
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //通过反射清空子FragmentManager
        try {
            // Sets the support Fragment's private mChildFragmentManager to null; if the field is
            // absent or cannot be set, the exception is ignored and detach proceeds.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }
}

/*
 * Fragment whose layout is spot_child_select_view and whose only wiring is binding recyclerItem
 * with ButterKnife. BaseFragment's onCreateView produces the view, the binding is made on that
 * view, and onDestroyView releases it through the stored Unbinder. After that, the fragment keeps
 * no reference to the destroyed view.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.fragment.BaseFragment;

public class SportChillFragment extends BaseFragment {
    @BindView(R.id.recycler_item)
    RecyclerView recyclerItem;
    Unbinder unbinder;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spot_child_select_view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

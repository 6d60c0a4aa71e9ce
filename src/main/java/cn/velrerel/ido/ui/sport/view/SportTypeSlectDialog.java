/*
 * A blurred dialog that shows sport types on two ViewPager pages, each a three-column grid. The
 * constructor fetches the SportPresenter from BusImpl and asks it to load the items.
 * SportTypeSlectDialogItemsCallback then fills displayItems, the two page lists and their
 * adapters, using the views found in initView. A tap goes to applySelection, which rebuilds the
 * full list with one item selected and saves it through the presenter. On success the returned
 * string is parsed into the value given to the listener; the dialog is dismissed on success and
 * failure.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.ui.sport.adapter.SportTypeRecycleviewAdapter;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SportTypeSlectDialog extends BlurDialog {
    protected RecyclerView firstRecycler;
    protected RecyclerView secondRecycler;
    protected View firstPageView;
    protected View secondPageView;
    ViewPager pager;
    SportTypeBottomPoint bottomPoint;
    /**
     * Replaced by the list the presenter delivers. applySelection then clears and refills it in
     * page order before saving.
     */
    List<SportItemEntity> displayItems;
    /**
     * Holds the first 9 loaded items; the second page list holds the rest.
     */
    List<SportItemEntity> firstPageItems = new ArrayList();
    List<SportItemEntity> secondPageItems = new ArrayList();
    SportTypeRecycleviewAdapter firstAdapter;
    SportTypeRecycleviewAdapter secondAdapter;
    List<View> pageViews = new ArrayList<View>();
    viewpageAdapter pageAdapter;
    private OnItemTypeClickListener itemClickListener;
    private SportPresenter presenter;

    protected SportTypeSlectDialog(Context context, int layout, OnItemTypeClickListener listener) {
        super(context, layout);
        itemClickListener = listener;
        presenter = (SportPresenter) BusImpl.getInstance().getPresenter(SportPresenter.class.getName());
        SportTypeSlectDialogItemsCallback closure = new SportTypeSlectDialogItemsCallback();
        closure.dialog = this;
        // The callback keeps a reference to this dialog and writes straight into its fields when
        // the items arrive.
        presenter.loadSportItems(closure);
    }

    @Override
    protected void initView() {
        pager = (ViewPager) findViewById(R.id.vp_sport_type);
        bottomPoint = (SportTypeBottomPoint) findViewById(R.id.view_bottom_point);
        firstPageView = LayoutInflater.from(getContext()).inflate(R.layout.item_sport_type_page, null);
        firstRecycler = (RecyclerView) firstPageView.findViewById(R.id.recycler_sport_type);
        secondPageView = LayoutInflater.from(getContext()).inflate(R.layout.item_sport_type_page, null);
        secondRecycler = (RecyclerView) secondPageView.findViewById(R.id.recycler_sport_type);
    }

    @Override
    protected void initData() {
    }

    /**
     * A pageType of 1 marks list as the first page; any other value is treated as the second page.
     * The result keeps the order first page then second, with only the tapped item selected. For
     * example, with 12 items and position 1 on the second page, items 0 to 9 and 11 are unselected
     * and item 10 is selected.
     */
    final void applySelection(List<SportItemEntity> list, int position, int pageType) {

        displayItems.clear();
        if (pageType == 1) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelected(true);
                } else {
                    list.get(i).setSelected(false);
                }
                displayItems.add(list.get(i));
            }
            for (int i = 0; i < secondPageItems.size(); i++) {
                secondPageItems.get(i).setSelected(false);
                displayItems.add(secondPageItems.get(i));
            }
        } else {
            for (int i = 0; i < firstPageItems.size(); i++) {
                firstPageItems.get(i).setSelected(false);
                displayItems.add(firstPageItems.get(i));
            }
            List<SportItemEntity> itemslist = new ArrayList<>();
            int i = 0;
            for (SportItemEntity item : list) {
                if (i == position) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
                displayItems.add(item);
                i++;
            }
        }

        // The whole rebuilt list is saved, not just the chosen item. The dialog is dismissed after
        // either outcome.
        presenter.saveSportItems(displayItems, new BaseCallback() {
            @Override
            public void success(Object o) {
                handleResult((String) o);
            }

            public void handleResult(String s) {
                if (itemClickListener != null) {
                    // The success value is cast to String and parsed as an integer before it
                    // reaches the listener.
                    itemClickListener.onItemTypeClick(Integer.parseInt(s));
                }
                dismiss();
            }

            @Override
            public void error(AGException e) {
                // On failure the listener is not called; the user only sees the set_fail toast.
                ToastUtil.showToast(getContext(), R.string.set_fail);
                dismiss();
            }
        });

    }

    public interface OnItemTypeClickListener {
        void onItemTypeClick(Integer value);
    }

    public interface onCanceListener {


    }

    /**
     * Each page's object key is its own View, so isViewFromObject is a plain identity check
     * against the stored views.
     */
    public class viewpageAdapter extends PagerAdapter {

        //定义一个集合泛型为View
        private List<View> views;

        //viewpageAdapter的构造方法，入参是View集合
        public viewpageAdapter(List<View> views) {
            this.views = views;
        }

        //获得views集合的数量
        @Override
        public int getCount() {
            return views.size();
        }

        //判断View是否与该对象关联
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        //初始化position位置的界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //添加到容器中并返回当前位置的view
            container.addView(views.get(position));
            //返回当前位置的View
            return views.get(position);
        }

        //删除当前位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //删除当前的container里面第position个
            container.removeView(views.get(position));
        }
    }
}

/*
 * Receives the sport items the presenter loads and builds the selection dialog's two pages from
 * them. The first 9 items go to the first grid and the rest to the second. Each grid gets an
 * adapter and a three-column layout, and both pages go into a ViewPager with an indicator. A tap
 * on either grid is routed to the dialog's applySelection along with that page's type. The dialog
 * field must be set before the presenter calls back. An error leaves the pager without an adapter.
 */
package cn.velrerel.ido.ui.sport.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.velrerel.ido.ui.sport.adapter.SportTypeRecycleviewAdapter;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;

import java.util.List;

//获取运动项后填充两页列表
class SportTypeSlectDialogItemsCallback implements BaseCallback {
    /**
     * Assigned by the dialog's constructor right after this object is created and before the load
     * request.
     */
    SportTypeSlectDialog dialog;

    @Override
    public void success(Object o) {
        // The success value is cast to a list of SportItemEntity unchecked.
        List<SportItemEntity> list = (List<SportItemEntity>) o;
        setupPages(list);
    }

    @Override
    public void error(AGException e) {

    }

    public void setupPages(List<SportItemEntity> list) {
        dialog.displayItems = list;
        // Each item's sport type is set to its index in the full list. For example, 14 items give
        // indices 0 to 8 on the first page and 9 to 13 on the second.
        for (int i = 0; i < dialog.displayItems.size(); i++) {
            dialog.displayItems.get(i).setSportType(i);
            if (i < 9) {
                dialog.displayItems.get(i).setSportType(i);
                dialog.firstPageItems.add(dialog.displayItems.get(i));
            } else {
                dialog.secondPageItems.add(dialog.displayItems.get(i));

            }
        }


        dialog.firstAdapter = new SportTypeRecycleviewAdapter(dialog.getContext(), dialog.firstPageItems);

        dialog.firstRecycler.setAdapter(dialog.firstAdapter);
        dialog.firstAdapter.notifyDataSetChanged();
        dialog.firstRecycler.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        dialog.firstRecycler.setItemAnimator(new DefaultItemAnimator());

        // The order in pageViews decides the page order in the pager: the first grid is page 0.
        dialog.pageViews.add(dialog.firstPageView);
        dialog.secondAdapter = new SportTypeRecycleviewAdapter(dialog.getContext(), dialog.secondPageItems);
        dialog.secondRecycler.setAdapter(dialog.secondAdapter);
        dialog.secondAdapter.notifyDataSetChanged();
        dialog.secondRecycler.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        dialog.secondRecycler.setItemAnimator(new DefaultItemAnimator());
        dialog.pageViews.add(dialog.secondPageView);

        //页卡集合数据适配器
        dialog.pageAdapter = dialog.new viewpageAdapter(dialog.pageViews);
        dialog.pager.setAdapter(dialog.pageAdapter);
        dialog.pageAdapter.notifyDataSetChanged();

        dialog.bottomPoint.setCalendarViewPager(dialog.pager);
        // With two pages, a limit of 1 keeps the page not on screen attached as well.
        dialog.pager.setOffscreenPageLimit(1);

        dialog.firstAdapter.setOnItemClickListener(new SportTypeRecycleviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position counts within the first page (0 to 8), and page type 1 tells
                // applySelection this is the first list.
                dialog.applySelection(dialog.firstPageItems, position, 1);
                dialog.firstPageItems.get(position)
                        .setSelected(true);
                int i = 0;
                for (SportItemEntity item : dialog.firstPageItems
                        ) {

                    if (i == position) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                    i++;
                }
            }
        });
        dialog.secondAdapter.setOnItemClickListener(new SportTypeRecycleviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position here counts within the second list, so position 0 is overall item 9.
                dialog.applySelection(dialog.secondPageItems, position, 2);
                dialog.secondPageItems.get(position)
                        .setSelected(true);
                int i = 0;
                for (SportItemEntity item : dialog.secondPageItems
                        ) {
                    if (i == position) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                    i++;
                }
            }
        });

    }
}

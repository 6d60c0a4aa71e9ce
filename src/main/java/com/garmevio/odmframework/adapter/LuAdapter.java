/*
 * Generic list adapter base that inflates one layout per row through ViewHolder, reusing the
 * holder tagged on recycled views. getView obtains the holder, then calls convert with the item
 * and convertPosition with the position, both empty hooks for subclasses to fill the row.
 */
package com.garmevio.odmframework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LuAdapter<T> extends BaseAdapter{

    private final int layoutId;

    protected Context context;

    private ViewHolder currentHolder;

    protected List<T> items;

    public LuAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void replaceItems(List<T> items){
        // Clears and refills the existing list rather than swapping references, so the list given
        // to the constructor must be mutable and is changed in place.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentHolder = createHolder(convertView,parent,position);
        convert(currentHolder,getItem(position));
        convertPosition(currentHolder,position);
        return currentHolder.getRootView();
    }

    protected ViewHolder createHolder(View view, ViewGroup parent,int p){
        return ViewHolder.obtain(context,view,parent,layoutId,p);
    }

    /**
     * 将条目数据绑定到holder，子类按需覆写
     */
    public void convert(ViewHolder holder, T item) {
    }

    public void convertPosition(ViewHolder holder, int p){

    }


}

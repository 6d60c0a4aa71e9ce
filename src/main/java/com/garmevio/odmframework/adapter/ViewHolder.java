/*
 * Per-row holder that inflates a layout once, tags the root view with itself, and caches child
 * lookups by id so repeated findView calls skip findViewById.
 */
package com.garmevio.odmframework.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {

    private View rootView;

    private final SparseArray<View> views;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<>();
        // Inflates without attaching to parent, as adapter rows need; the tag set next is what
        // obtain reads back for recycled views.
        this.rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.rootView.setTag(this);
    }


    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // Assumes the recycled view was built here; its tag is cast back to the holder,
            // ignoring layoutId.
            return (ViewHolder) convertView.getTag();
        }
    }

    public <T extends View> T findView(int otherLayoutId) {

        View view = this.views.get(otherLayoutId);

        if (view == null) {

            view = this.rootView.findViewById(otherLayoutId);

            this.views.put(otherLayoutId, view);

        }
        return (T) view;
    }

    public View getRootView() {
        return this.rootView;
    }

    public void setText2(int id,String str){
        TextView textView = findView(id);
        textView.setText(str);
    }
}

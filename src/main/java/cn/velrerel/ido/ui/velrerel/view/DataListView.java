/*
 * Inflates a list layout and fills its SListView with ten empty WorkOutListDataItemVO entries
 * through a DataListAdapter that uses item_work_out for each row. Neither the list nor the adapter
 * is exposed, so the ten rows are fixed once construction finishes.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.adapter.DataListAdapter;
import cn.velrerel.ido.ui.velrerel.vo.WorkOutListDataItemVO;
import cn.velrerel.ido.ui.view.SListView;

import java.util.ArrayList;
import java.util.List;

public class DataListView extends LinearLayout {
    private SListView listView;

    public DataListView(Context context) {
        super(context);
        initView(context);
    }

    public DataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor, so each view instance builds its own ten-item list and adapter.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_work_out_data, this);
        listView = (SListView)findViewById(R.id.list_data);

        List<WorkOutListDataItemVO> list = new ArrayList<>();
        // Ten default-constructed items, so ten rows appear regardless of any real data.
        for(int i=0;i<10;i++){
            list.add(new WorkOutListDataItemVO());
        }
        DataListAdapter adapter = new DataListAdapter(context,list,R.layout.item_work_out);
        listView.setAdapter(adapter);
    }
}

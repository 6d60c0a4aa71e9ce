/*
 * Specialises LuAdapter for WorkOutListDataItemVO rows, passing context, list and layout resource
 * id straight to its constructor.
 */
package cn.velrerel.ido.ui.velrerel.adapter;

import android.content.Context;

import cn.velrerel.ido.ui.velrerel.vo.WorkOutListDataItemVO;

import com.garmevio.odmframework.adapter.LuAdapter;

import java.util.List;

public class DataListAdapter extends LuAdapter<WorkOutListDataItemVO>
{
    public DataListAdapter(Context context, List<WorkOutListDataItemVO> list, int mLayoutId)
    {
        super(context, list, mLayoutId);
    }
}

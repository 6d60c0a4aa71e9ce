package cn.velrerel.ido.ui.adapter;

import android.content.Context;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.adapter.LuAdapter;
import com.garmevio.odmframework.adapter.ViewHolder;
import com.garmevio.odmframework.device.bean.QuestionBean;

import java.util.List;

/**
 * 常见问题列表：每行显示问题标题
 */
public class CommonProblemAdapter extends LuAdapter<QuestionBean> {

    public CommonProblemAdapter(Context context, List<QuestionBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, QuestionBean item) {
        holder.setText2(R.id.tv_question, item.question != null ? item.question : item.title);
    }
}

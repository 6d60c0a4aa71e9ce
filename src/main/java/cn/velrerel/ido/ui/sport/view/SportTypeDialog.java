package cn.velrerel.ido.ui.sport.view;

import android.content.Context;

/**
 * 选择运动类型：两页 3×3 的运动列表，保存选择并返回选中的位置
 */
public class SportTypeDialog extends SportTypeSlectDialog {

    public SportTypeDialog(Context context, int layout, OnItemTypeClickListener listener) {
        super(context, layout, listener);
    }
}

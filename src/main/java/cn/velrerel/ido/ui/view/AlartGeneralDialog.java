package cn.velrerel.ido.ui.view;

import android.content.Context;

/**
 * 只有文字和确定/取消按钮的提示框(CommonDialog 的文字样式)
 */
public class AlartGeneralDialog extends CommonDialog {

    public interface onYesOnclickListener extends CommonDialog.onYesOnclickListener {
    }

    public interface onNoOnclickListener extends CommonDialog.onNoOnclickListener {
    }

    public AlartGeneralDialog(Context context) {
        super(context, TYPE.TEXT);
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        setYesButton(text, listener);
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        setNoButton(text, listener);
    }
}

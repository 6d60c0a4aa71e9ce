/*
 * A dialog with confirm and cancel buttons, built on one of three layouts picked by TYPE: image
 * and text, text only, or version update with a title and a "don't remind again" check box. Each
 * constructor inflates the layout, looks up its views, writes any stored text and attaches click
 * handlers, in that order. The public setters then change text, visibility and callbacks
 * afterwards. Views that the chosen layout lacks stay null, so most setters check for null and do
 * nothing in that case.
 */
package cn.velrerel.ido.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

public class CommonDialog extends Dialog {
    private TextView yesButton;
    private TextView noButton;
    private String yesText;
    private String noText;
    /**
     * Starts false, so taps outside the dialog do not close it until setOutsideCancelable(true) is
     * called.
     */
    private boolean cancelable = false;
    private ImageView imageView;
    private TextView messageView;
    private String messageText;
    private TextView progressView;
    private int progress;
    private Context context;
    private LinearLayout bottomLayout;
    private TextView versionTitleView;
    private String versionTitle;
    /**
     * Defaults to IMG_TEXT, which the one-argument constructor relies on because findViews reads
     * this field to decide which optional views to look up.
     */
    private TYPE type = TYPE.IMG_TEXT;
    private CheckBox checkBox;


    /**
     * All three stay null until their setters run; the click handlers read them at click time, so
     * callbacks can be set after construction.
     */
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;
    private onCheckBoxIgnoreListener checkBoxListener;

    /**
     * 设置确定按钮的回调
     *
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * 否按钮的回调
     *
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * 不再提醒复选框的回调
     */
    public interface onCheckBoxIgnoreListener {
        void onCheckedChanged2(boolean isChecked);
    }

    /**
     * setContentView must run before findViews, because the lookups search the inflated layout,
     * and bindListeners must come after findViews, because it attaches handlers to the views found
     * there.
     */
    public CommonDialog(Context paramContext) {
        super(paramContext, R.style.dialog);
        this.context = paramContext;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_custom_common);
        setCanceledOnTouchOutside(this.cancelable);
        findViews();
        refreshViews();
        bindListeners();
    }

    public CommonDialog(Context paramContext, TYPE type) {
        super(paramContext, R.style.dialog);
        this.context = paramContext;
        getWindow().setGravity(Gravity.CENTER);
        // Assigned before findViews, which uses it to choose the optional views for the chosen
        // layout.
        this.type = type;
        if (this.type == TYPE.IMG_TEXT) {
            setContentView(R.layout.dialog_custom_common);
        } else if (this.type == TYPE.TEXT) {
            setContentView(R.layout.dialog_custom_text_common);
        } else if (this.type == TYPE.VERSION_UPDATA) {
            setContentView(R.layout.dialog_version_update);
        }
        setCanceledOnTouchOutside(this.cancelable);
        findViews();
        refreshViews();
        bindListeners();
    }

    /**
     * 设置是按钮的文字
     */
    public void setYesText(String text) {
        if (null != yesButton){
            yesButton.setText(text);
        }
    }

    /**
     * 得到显示的文字
     *
     * @return 显示的文字
     */
    public String getMessage() {
        // Reads the text shown in the view rather than the messageText field.
        return this.messageView.getText().toString();
    }

    /**
     * 设置确定按钮
     *
     * @param yesText  确定按钮的文字，如果为 NULL 按钮则不显示
     * @param listener 确定按钮的回调
     */
    public void setYesButton(String yesText, onYesOnclickListener listener) {
        // A null text hides the button instead of clearing it; the listener is stored either way,
        // so a hidden button keeps its callback if it is shown again with setNoVisible or a later
        // call.
        if (yesText != null) {
            this.yesText = yesText;
            yesButton.setText(this.yesText);
            yesButton.setVisibility(View.VISIBLE);
        } else {
            yesButton.setVisibility(View.GONE);
        }
        this.yesListener = listener;
    }

    /**
     * 设置否按钮
     *
     * @param noText   否按钮的文字，如果为 NULL 按钮则不显示
     * @param listener 否按钮的回调
     */
    public void setNoButton(String noText, onNoOnclickListener listener) {
        // Same rule as setYesButton: null hides the button, and the listener is stored in both
        // cases.
        if (noText != null) {
            this.noText = noText;
            noButton.setText(this.noText);
            noButton.setVisibility(View.VISIBLE);
        } else {
            noButton.setVisibility(View.GONE);
        }
        this.noListener = listener;
    }

    /**
     * 设置点击其余地方窗口是否关闭
     */
    public void setOutsideCancelable(boolean cancelable) {
        // Kept in the field and also applied to the dialog straight away.
        this.cancelable = cancelable;
        setCanceledOnTouchOutside(this.cancelable);
    }


    /**
     * 绑定按钮的监听
     */
    private void bindListeners() {
        // The handler looks up yesListener on each click, so replacing the listener later needs no
        // new binding.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != yesListener) {
                    yesListener.onYesClick();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != noListener) {
                    noListener.onNoClick();
                }
            }
        });
        // Only the VERSION_UPDATA layout has a check box; for the other types it was never looked
        // up and stays null.
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (null != checkBoxListener) {
                        checkBoxListener.onCheckedChanged2(isChecked);
                    }
                }
            });
        }
    }

    /**
     * 初始化控件的文字
     */
    private void refreshViews() {
        // Only non-null values are written, so any view whose field is still null keeps the text
        // from its layout.
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (yesText != null) {
            yesButton.setText(this.yesText);
        }
        if (noText != null) {
            noButton.setText(this.noText);
        }
    }

    /**
     * 查找控件
     */
    private void findViews() {
        yesButton = (TextView) findViewById(R.id.yes);
        noButton = (TextView) findViewById(R.id.no);
        // The image view is looked up only for IMG_TEXT, so setImage does nothing for the other
        // types.
        if (type == TYPE.IMG_TEXT) {
            imageView = (ImageView) findViewById(R.id.iv_imge);
        }
        messageView = (TextView) findViewById(R.id.message);
        progressView = (TextView) findViewById(R.id.progress_tv);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom_yesno);
        // The version title and check box are looked up only for the update layout; for other
        // types setVersionTitle, setCheckBoxVisible and isChecked fall back to no-ops or false.
        if (type == TYPE.VERSION_UPDATA) {
            versionTitleView = (TextView) findViewById(R.id.update_ver_title_tv);
            checkBox = (CheckBox) findViewById(R.id.check_igorne);
        }
    }

    /**
     * 设置确定按钮能否点击
     */
    public void setYesEnabled(boolean enable) {
        if (yesButton != null) {
            yesButton.setEnabled(enable);
        }
    }

    /**
     * 设置并显示图片
     */
    public void setImage(int imageResId) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageResId);
        }
    }

    /**
     * 设置版本更新显示版本
     */
    public void setVersionTitle(String versionTitle){
        // The title is stored even when there is no title view, but it is only shown when
        // versionTitleView exists.
        this.versionTitle = versionTitle;
        if (versionTitleView != null){
            versionTitleView.setText(this.versionTitle);
        }
    }


    /**
     * 设置显示的信息
     */
    public void setMessage(String showText) {
        // Stores the text and shows it at once; unlike most setters there is no null check on
        // messageView.
        this.messageText = showText;
        messageView.setText(messageText);
    }

    /**
     * 设置是否显示进度
     */
    public void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoVisible(boolean visible){
        if (noButton != null){
            noButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressView != null) {
            // For example, a progress of 45 is shown as "45%"; the value is not clamped, so 150
            // shows "150%".
            progressView.setText(this.progress + "%");
        }
    }

    /**
     * 根据样式的设置设置样式
     * @param style 0 是无背景按钮，其他为强调按钮
     */
    public void setYesButtonStyle(int style) {
        // A style of 0 removes the background and uses a color resource for the text; any other
        // value, including negatives, sets the selector background with white text.
        if (style == 0) {
            yesButton.setBackground(null);
            yesButton.setTextColor(context.getResources().getColor(R.color.color_fe4747));
        } else {
            yesButton.setBackground(context.getResources().getDrawable(R.drawable.bt_bg_slector_192));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * 设置不再提醒框是否显示
     */
    public void setCheckBoxVisible(boolean visible){
        if (checkBox != null){
            checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 不再提醒是否被选择
     */
    public boolean isChecked(){
        // Returns false when there is no check box, which is the case for every type except
        // VERSION_UPDATA.
        if (checkBox != null){
            return checkBox.isChecked();
        }
        return false;
    }

    public enum TYPE {
        TEXT, IMG_TEXT, VERSION_UPDATA
    }
}

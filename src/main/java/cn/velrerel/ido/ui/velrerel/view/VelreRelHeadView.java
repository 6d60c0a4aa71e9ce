/*
 * Header with a user avatar, three percentage figures and a display name. Construction sets each
 * percentage to the default zero with a smaller "%" via buildPercentText. It then builds the name
 * from default_nick plus the last four characters of the mobile number read from VelreRelDao.
 * Nothing else in this class updates these views.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class VelreRelHeadView extends LinearLayout {
    private CircleImageView userIcon;
    private TextView stepPercentText;
    private TextView sleepPercentText;
    private TextView exceptionPercentText;
    private TextView userNameText;

    private Resources resources;
    /**
     * Cached in initView before the buildPercentText calls, which need both.
     */
    private ScreenUtils screenUtils;

    public VelreRelHeadView(Context context) {
        super(context);
        initView(context);
    }

    public VelreRelHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VelreRelHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_velrerel_head, this);
        // Must be assigned before the buildPercentText calls below; the cast needs an Activity
        // context.
        screenUtils = ScreenUtils.getInstance((Activity)getContext());
        resources = getResources();
        userIcon = (CircleImageView)findViewById(R.id.iv_user_icon);
        stepPercentText = (TextView)findViewById(R.id.tv_step_per);
        sleepPercentText = (TextView)findViewById(R.id.tv_sleep_per);
        exceptionPercentText = (TextView)findViewById(R.id.tv_exce_per);
        userNameText = (TextView)findViewById(R.id.tv_user_name);
        stepPercentText.setText(buildPercentText(resources.getString(R.string.default_value_zero),"%"));
        sleepPercentText.setText(buildPercentText(resources.getString(R.string.default_value_zero),"%"));
        exceptionPercentText.setText(buildPercentText(resources.getString(R.string.default_value_zero),"%"));

        //获取用户名
        String mobile = VelreRelDao.getInstance().getUserInfo().getMobile();
        // Stays empty when StringUtil.isValidString rejects the mobile number, so the name is then
        // just default_nick.
        String returnValue = "";
        if(StringUtil.isValidString(mobile)) {
            // Keeps the last four characters: a number ending in 5678 yields default_nick followed
            // by 5678. The substring needs at least four characters.
            returnValue = mobile.substring(mobile.length() - 4);
        }
        userNameText.setText(resources.getString(R.string.default_nick)+returnValue);
    }

    /**
     * The number is drawn at 24sp and any suffix at 12sp. With "0" and "%", the text "0%" gets
     * 12sp on range 1 to 2 and 24sp on range 0 to 1. If extraString is rejected, only dataString
     * is shown, entirely at 24sp.
     */
    private Spannable buildPercentText(String dataString, String extraString) {
        Spannable span;
        if(StringUtil.isValidString(extraString)){
            span = new SpannableString(dataString + extraString);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(screenUtils.spToPx(resources, 12));
            span.setSpan(absoluteSizeSpan, dataString.length(), dataString.length() + extraString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            span = new SpannableString(dataString);
        }

        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(screenUtils.spToPx(resources, 24));
        span.setSpan(textSize, 0, dataString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }
}

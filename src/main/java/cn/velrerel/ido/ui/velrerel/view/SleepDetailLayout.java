package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.SleepDetailPresenterCard;
import cn.velrerel.ido.vo.SleepDitailVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.DateUtil;

import java.util.Calendar;

/**
 * 某一天的睡眠总时长
 */
public class SleepDetailLayout extends LinearLayout {

    private TextView dateText;
    private TextView valueText;

    public SleepDetailLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        dateText = new TextView(context);
        valueText = new TextView(context);
        valueText.setTextSize(28);
        addView(dateText);
        addView(valueText);
    }

    /**
     * 显示某天（yyyy-MM-dd）的数据
     */
    public void setData(String date) {
        dateText.setText(date);
        valueText.setText(getResources().getString(R.string.default_value));
        Calendar day = Calendar.getInstance();
        day.setTime(DateUtil.parseDateWithPattern(date, "yyyy-MM-dd"));
        SleepDetailPresenterCard card = (SleepDetailPresenterCard) BusImpl.getInstance().getPresenter(SleepDetailPresenterCard.class.getName());
        card.loadSleepDetail(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), new BaseCallback<SleepDitailVO>() {
            @Override
            public void success(SleepDitailVO detail) {
                if (detail != null && detail.getTotalSleepTime() != null) {
                    valueText.setText(detail.getTotalSleepTime() + getResources().getString(R.string.sleep_min));
                }
            }

            @Override
            public void error(AGException e) {
            }
        });
    }
}

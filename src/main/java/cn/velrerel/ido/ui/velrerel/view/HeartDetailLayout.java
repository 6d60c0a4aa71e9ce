package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.HeartRateDetailPresenterCard;
import cn.velrerel.ido.vo.HeartRateDetailVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.DateUtil;

import java.util.Calendar;

/**
 * 某一天的平均心率
 */
public class HeartDetailLayout extends LinearLayout {

    private TextView dateText;
    private TextView valueText;

    public HeartDetailLayout(Context context) {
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
        HeartRateDetailPresenterCard card = (HeartRateDetailPresenterCard) BusImpl.getInstance().getPresenter(HeartRateDetailPresenterCard.class.getName());
        card.loadHeartRateDetail(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), new BaseCallback<HeartRateDetailVO>() {
            @Override
            public void success(HeartRateDetailVO detail) {
                if (detail != null && detail.getAvgHeartRate() != null) {
                    valueText.setText(detail.getAvgHeartRate() + getResources().getString(R.string.heart_rate_per_min));
                }
            }

            @Override
            public void error(AGException e) {
            }
        });
    }
}

/*
 * A card layout that shows one body-data record (weight, BMI, metabolic rate and date) and lets
 * the user change their weight or open a weight detail screen. The constructor inflates the layout
 * and fetches the weight and user presenters from BusImpl. setBodyData fills the text views and
 * reloads the current user. Tapping the add icon opens a weight dialog seeded from that user. The
 * chosen value is written into the user object and, when a network is available, sent through the
 * user presenter, whose callback reports the result.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.WeightDetailPresenterCard;
import cn.velrerel.ido.ui.velrerel.activity.WeightDetailActivity;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.HandlerUtil;
import cn.velrerel.ido.util.ViewType;
import cn.velrerel.ido.vo.BodyDataVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;

import java.text.SimpleDateFormat;

public class VelreRelWeightCardView extends LinearLayout implements View.OnClickListener {
    private TextView dateView;
    private TextView weightView;
    private TextView bmiView;
    private TextView calView;
    private ImageView addView;
    private LinearLayout detailLayout;
    private TextView kgUnitView;
    private TextView calUnitView;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    protected HandlerUtil handlerUtil;

    /**
     * Creates the HandlerUtil on first use, bound to this view, and reuses it afterwards.
     */
    public void ensureHandler() {
        if (handlerUtil == null) {
            handlerUtil = new HandlerUtil(this);
        }
    }

    // A delay of -1 posts the runnable without delay
    protected void postToHandler(Runnable runnable, long delayMillis) {
        if (handlerUtil == null) {
            ensureHandler();
        }
        if (delayMillis == -1) {
            handlerUtil.post(runnable);
        } else {
            handlerUtil.postDelayed(runnable, delayMillis);
        }
    }
    private WeightDetailPresenterCard weightPresenter;
    private UserPresenterCard userPresenter;
    private UserInfoDomain userInfo;
    /**
     * On success, the toast and sync broadcast are posted through the handler with -1, so they run
     * as a posted task rather than inside the callback. On error, the toast is shown directly.
     */
    public BaseCallback userCallback = new BaseCallback() {
        @Override
        public void success(Object result) {
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(getContext(), getResources().getString(R.string.set_success));
                    // Passing true adds the status "success" extra to the broadcast.
                    sendSyncBroadcast(true);
                }
            }, -1);
        }

        @Override
        public void error(AGException e) {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.set_fail));
        }
    };

    public VelreRelWeightCardView(Context context) {
        this(context, null);
    }

    public VelreRelWeightCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelreRelWeightCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chain ends here, so each instance inflates its children and looks up
        // its presenters during construction.
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as the root attaches the layout's children directly to the
        // card, which is why the findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.layout_velrerel_weight, this);
        dateView = findViewById(R.id.tv_card_date);
        weightView = findViewById(R.id.tv_weight);
        bmiView = findViewById(R.id.tv_bmi);
        calView = findViewById(R.id.tv_cal);
        addView = findViewById(R.id.iv_add);
        detailLayout = findViewById(R.id.ll_body_detail);
        kgUnitView = findViewById(R.id.tv_unit_kg);
        calUnitView = findViewById(R.id.tv_unit_cal);
        // The add icon and the detail area share one listener, and onClick tells them apart by
        // view id.
        addView.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        initPresenters();
    }

    private void initPresenters() {
        // Presenters are looked up by their class name and cast to the expected type.
        weightPresenter = (WeightDetailPresenterCard) BusImpl.getInstance().getPresenter(WeightDetailPresenterCard.class.getName());
        userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName());
        userInfo = userPresenter.getCurrentUser(null);
    }

    /**
     * Each empty field shows "--". For weight and metabolic rate the matching unit label is also
     * set to GONE; BMI has no unit view to hide.
     */
    public void setBodyData(BodyDataVO bodyDataVO) {
        if (StringUtil.isNotEmpty(bodyDataVO.getWeight())) {
            weightView.setText(bodyDataVO.getWeight());
        } else {
            weightView.setText("--");
            kgUnitView.setVisibility(GONE);
        }
        if (StringUtil.isNotEmpty(bodyDataVO.getBmi())) {
            bmiView.setText(bodyDataVO.getBmi());
        } else {
            bmiView.setText("--");
        }
        if (StringUtil.isNotEmpty(bodyDataVO.getMetabolicRate())) {
            calView.setText(bodyDataVO.getMetabolicRate());
        } else {
            calView.setText("--");
            calUnitView.setVisibility(GONE);
        }
        if (StringUtil.isNotEmpty(bodyDataVO.getDate())) {
            // Only the text before the first space is shown, so a day followed by a time shows
            // just the day. A value with no space is shown whole.
            String[] times = bodyDataVO.getDate().split(" ");
            dateView.setText("" + times[0]);
        }
        // Reloads the user so that the weight dialog opened by the add icon starts from the latest
        // stored weight.
        userInfo = userPresenter.getCurrentUser(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // The dialog takes the weight split into a whole part and one decimal digit. For
                // example, 65.5 becomes 655, which gives 65 from the division and 5 from the
                // remainder.
                float weight = userInfo.getWeight();
                DialogUtil.showWeightDialog(getContext(),
                        (int) (weight * 10 / 10),
                        (int) (weight * 10 % 10),
                        (integerPart, decimalPart) -> {
                            // Rebuilds the weight from the dialog parts; 65 and 5 give (650 + 5) /
                            // 10 = 65.5.
                            float newWeight = (integerPart * 10 + decimalPart) / 10f;
                            if (userInfo != null) {
                                // The local user object is changed even when the network check
                                // below fails, so the new value is kept in memory for the next
                                // dialog.
                                userInfo.setWeight(newWeight);
                            }
                            // The server is only updated when a network is available
                            if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
                                ToastUtil.showToast(getContext(), getContext().getResources().getString(R.string.network_unavailable));
                            } else {
                                if (userInfo != null) {
                                    // The login platform is read from SPUtils under
                                    // "CURRENT_LOGIN_PLAT_FORM_KEY", with -1 when nothing is
                                    // stored.
                                    userPresenter.updateUserInfo(VelreRel.getInstance(), userInfo,
                                            (int) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1),
                                            userCallback);
                                }
                            }
                        });
                break;
            case R.id.ll_body_detail:
                // Opens the detail screen with the VIEWTYPE extra set to ViewType.WEIGHT.
                Intent intent = new Intent(getContext(), WeightDetailActivity.class);
                intent.putExtra("VIEWTYPE", ViewType.WEIGHT);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * The flag only decides whether the "status" extra is added; the action string is the same
     * either way.
     */
    private void sendSyncBroadcast(Boolean isDelete) {
        Intent intent = new Intent();
        intent.setAction("SYN_UPLOAD_SERVER_SUCCESS_ACTION");
        if (isDelete) {
            intent.putExtra("status", "success");
        }
        getContext().sendBroadcast(intent);
    }

}

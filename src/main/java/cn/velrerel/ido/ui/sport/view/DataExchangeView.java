/*
 * Sport data panel with one large value slot and four smaller items, each pairing a value view
 * with a label view. Tapping an item fades and swaps its value and label with the large slot, so
 * values move between views. The public setters therefore find their target by the label text it
 * currently sits beside, through findTextViewByLabel. setSportType chooses which items show and
 * relabels some, and setLockStatus and the animating flag decide whether taps are accepted.
 */
package cn.velrerel.ido.ui.sport.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.ScreenUtils;

public class DataExchangeView extends LinearLayout implements View.OnClickListener {

    private TextView bigText;

    private TextView bigItemText;

    private TextView itemFirstText;

    private TextView tagFirstText;

    private TextView itemSecText;

    private TextView tagSecText;

    private TextView itemThrText;

    private TextView tagThrText;

    private TextView itemFourText;

    private TextView tagFourText;

    private LinearLayout layoutItemFirst;

    private LinearLayout layoutItemSec;

    private LinearLayout layoutItemThr;

    private LinearLayout layoutItemFour;

    /**
     * True from the start of a fade-out until its end. The 400 ms fade-back is not tracked, so it
     * does not block taps.
     */
    private boolean animating;

    /**
     * Set through setLockStatus; while true, item taps are ignored.
     */
    private boolean locked;

    private SportType sportType;

    public DataExchangeView(Context context) {
        super(context);
        initView(context);
    }

    public DataExchangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_data_exchange, this);
        bigText = (TextView) findViewById(R.id.tv_data_big);
        bigItemText = (TextView) findViewById(R.id.tv_data_big_item);

        itemFirstText = (TextView) findViewById(R.id.tv_data_item_first);
        tagFirstText = (TextView) findViewById(R.id.tv_data_tag_first);

        itemSecText = (TextView) findViewById(R.id.tv_data_item_sec);
        tagSecText = (TextView) findViewById(R.id.tv_data_tag_sec);

        itemThrText = (TextView) findViewById(R.id.tv_data_item_thr);
        tagThrText = (TextView) findViewById(R.id.tv_data_tag_thr);

        itemFourText = (TextView) findViewById(R.id.tv_data_item_four);
        tagFourText = (TextView) findViewById(R.id.tv_data_tag_four);

        layoutItemFirst = (LinearLayout) findViewById(R.id.ll_item_first);
        layoutItemSec = (LinearLayout) findViewById(R.id.ll_item_sec);
        layoutItemThr = (LinearLayout) findViewById(R.id.ll_item_thr);
        layoutItemFour = (LinearLayout) findViewById(R.id.ll_item_four);

        layoutItemFirst.setOnClickListener(this);
        layoutItemSec.setOnClickListener(this);
        layoutItemThr.setOnClickListener(this);
        layoutItemFour.setOnClickListener(this);
    }

    public void setSportType(SportType sportType){
        this.sportType = sportType;
        // Distance sports and the running machine keep the large slot as laid out and only hide an
        // item; the else branch turns the large slot into a duration display.
        if (sportType.isDistance() || sportType == SportType.RUNNINGMACHINE){
            // 自行车隐藏第四项
            if (sportType == SportType.CYCLING || sportType == SportType.RUN){
                layoutItemFour.setVisibility(GONE);
            }else if (sportType == SportType.WALKTHONS || sportType == SportType.CLIMBING || sportType == SportType.ONFOOT){
                layoutItemFirst.setVisibility(GONE);
            }
            // The context is cast to Activity for ScreenUtils, so this view must be hosted in an
            // Activity or the cast throws. Size scales from a 720-wide reference: a 1080 px width
            // gives 1080 * 60 / 720 = 90, passed to setTextSize in its default sp unit.
            ScreenUtils.getInstance((Activity) getContext());
            bigText.setTextSize(ScreenUtils.getScreenWidth() * 60 / 720);
            // Cycling relabels item one as average speed, which is what lets setAvgSpeed and
            // getAvgSpeed find a target.
            if (sportType == SportType.CYCLING) {
                setCyclingLabels();
            }
        }else {
            // Non-distance sports start the large slot at 00:00:00 under the duration label, with
            // size 75 on a 1080 px width. Item one becomes average heart rate with the placeholder
            // -/-, and item four is hidden.
            bigText.setText("00:00:00");
            ScreenUtils.getInstance((Activity) getContext());
            bigText.setTextSize(ScreenUtils.getScreenWidth() * 50 / 720);
            bigItemText.setText(R.string.duration);
            itemFirstText.setText("-/-");
            tagFirstText.setText(R.string.heart_rate_avg);
            layoutItemFour.setVisibility(GONE);
        }
    }
    /**
     * Returns the value and label currently in the large slot, which after taps may be any item's
     * pair.
     */
    public String[] getBigLayoutData() {
        return new String[]{
                bigText.getText().toString(),
                bigItemText.getText().toString()
        };
    }

    @Override
    public void onClick(View v) {
        // Taps during a fade-out or while locked are dropped, so a new swap cannot start on text
        // that has not been replaced yet.
        if (animating || locked) {
            return;
        }
        switch (v.getId()){
            case R.id.ll_item_first:
                // Label and value are swapped together so every slot keeps a matching pair, which
                // the label-based lookups depend on.
                swapText(bigItemText, tagFirstText);
                swapText(bigText, itemFirstText);
                break;
            case R.id.ll_item_sec:
                swapText(bigItemText, tagSecText);
                swapText(bigText, itemSecText);
                break;
            case R.id.ll_item_thr:
                swapText(bigItemText, tagThrText);
                swapText(bigText, itemThrText);
                break;
            case R.id.ll_item_four:
                swapText(bigItemText, tagFourText);
                swapText(bigText, itemFourText);
                break;
            default:break;
        }
    }

    public void setLockStatus(boolean lock) {
        this.locked = lock;
    }

    private void swapText(TextView big, TextView item) {
        // Each animator captures the other view's text now, and text only changes when a fade-out
        // ends, so both sides receive the pre-swap values.
        createFadeAnimator(big, item.getText().toString(), 1, 0.35f).start();
        createFadeAnimator(item, big.getText().toString(), 1, 0.35f).start();
    }

    public void setDistace(String distace){
        // Writes only when a visible value view currently sits beside the km label; otherwise the
        // call has no effect.
        TextView kmTextView = findTextViewByLabel(getResources().getString(R.string.km));
        if (kmTextView != null &&  kmTextView.getVisibility() == View.VISIBLE){
            kmTextView.setText(distace);
        }
    }

    // 获取运动数据页面的距离数值
    public float getDistace(){
        // Assumes some label currently reads the km string; the value text is converted by
        // NumUtil.parseFloat.
        TextView kmTextView = findTextViewByLabel(getResources().getString(R.string.km));
        return NumUtil.parseFloat(kmTextView.getText().toString());
    }

    public void setTime(String time){
        TextView timeTextView = findTextViewByLabel(getResources().getString(R.string.duration));
        if (timeTextView != null && timeTextView.getVisibility() == View.VISIBLE){
            timeTextView.setText(time);
        }
    }

    public void setAvgPace(String pace){
        TextView paceTextView = findTextViewByLabel(getResources().getString(R.string.avg_runningpace));
        if (paceTextView != null &&  paceTextView.getVisibility() == View.VISIBLE){
            paceTextView.setText(pace);
        }
    }

    private void setCyclingLabels() {
        tagFirstText.setText(getResources().getString(R.string.avg_speed));
        itemFirstText.setText("0.0");
    }

    public void setAvgSpeed(String speed){
        // The average speed label exists only after setCyclingLabels has placed it, so for other
        // sports this setter normally finds nothing.
        TextView speedTextView = findTextViewByLabel(getResources().getString(R.string.avg_speed));
        if (speedTextView != null && speedTextView.getVisibility() == View.VISIBLE){
            speedTextView.setText(speed);
        }
    }

    public String getAvgSpeed(){
        TextView speedTextView = findTextViewByLabel(getResources().getString(R.string.avg_speed));
        if (speedTextView != null && speedTextView.getVisibility() == View.VISIBLE){
            return speedTextView.getText().toString();
        }
        // Falls back to 0.00 when no visible value view carries the average speed label.
        return "0.00";
    }

    public void setCalores(String calores){
        TextView caloresTextView = findTextViewByLabel(getResources().getString(R.string.cal_str));
        if (caloresTextView != null && caloresTextView.getVisibility() == View.VISIBLE){
            caloresTextView.setText(calores);
        }
    }

    public void setHeartRate(String heartRate){
        // The raw value is logged through DebugLog before it is placed.
        DebugLog.info(heartRate);
        TextView heartRate1 = findTextViewByLabel(getResources().getString(R.string.current_heart));
        if (heartRate1 != null && heartRate1.getVisibility() == View.VISIBLE){
            heartRate1.setText(heartRate);
        }
    }

    public void setHeartRateAvg(String heartRateAvg){
        TextView heartRateAvg1 = findTextViewByLabel(getResources().getString(R.string.heart_rate_avg));
        if (heartRateAvg1 != null && heartRateAvg1.getVisibility() == View.VISIBLE){
            heartRateAvg1.setText(heartRateAvg);
        }
    }

    public void setSteps(String steps){
        TextView stepsTextView = findTextViewByLabel(getResources().getString(R.string.step));
        if (stepsTextView != null && stepsTextView.getVisibility() == View.VISIBLE) {
            stepsTextView.setText(steps);
        }
    }

    // 返回标签文字与 label 相同的那一项对应的数值控件
    private TextView findTextViewByLabel(String label) {
        // Checks the large slot first, then items one to four, and returns the first match.
        // String.equals against a CharSequence is true only when the view's text is a String with
        // identical content. Returns null when nothing matches, which the setters and getAvgSpeed
        // check for.
        if (label.equals(bigItemText.getText())) return bigText;
        if (label.equals(tagFirstText.getText())) return itemFirstText;
        if (label.equals(tagSecText.getText())) return itemSecText;
        if (label.equals(tagThrText.getText())) return itemThrText;
        if (label.equals(tagFourText.getText())) return itemFourText;
        return null;
    }

    private ObjectAnimator createFadeAnimator(final TextView target, final String text,
                                              final float start, final float end){
        // Fades alpha from start to end over 300 ms. On end it sets the new text and plays the
        // reverse fade over 400 ms, so a swap shows as alpha 1 to 0.35, a text change, then 0.35
        // back to 1 in about 700 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", start, end);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the text change and the fade-back, so taps are accepted again
                // while the view is still fading in.
                animating = false;
                target.setText(text);
                ObjectAnimator reverse = ObjectAnimator.ofFloat(target, "alpha", end, start);
                reverse.setDuration(400);
                reverse.setInterpolator(new AccelerateDecelerateInterpolator());
                reverse.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }
}

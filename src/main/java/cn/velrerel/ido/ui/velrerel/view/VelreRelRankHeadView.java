/*
 * Header view for the health rank. It shows today's rank or a "no rank" message, sport, sleep and
 * body counts, and a score on a ColorArcProgressBar styled with an asset font. setRankData fills
 * everything from a RankDataVO, while setData shows a raw rank string and resets the arc to 0 out
 * of 100. Tapping any of the three rank texts opens the ranking web page for the current user, and
 * the about icon opens the explanation page; both pages open in WebContentActivity. After
 * attachment it logs its height once, one second later.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.activity.WebContentActivity;
import cn.velrerel.ido.ui.view.ColorArcProgressBar;
import cn.velrerel.ido.vo.RankDataVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ScreenUtils;

public class VelreRelRankHeadView extends RelativeLayout implements View.OnClickListener{

    private ColorArcProgressBar progressBar;

    private ImageView animImage;

    private TextView rankTipsText;

    private TextView rankText;

    private TextView rankDescText;

    private TextView sportNumText;

    private TextView sleepNumText;

    private TextView heartNumText;

    private ImageView aboutTipImage;

    private TextView spaceText;

    public VelreRelRankHeadView(Context context) {
        super(context);
        initView(context);
    }

    public VelreRelRankHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VelreRelRankHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the layout is inflated and the listeners are wired
     * whichever constructor Android uses.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_head_velrerel, this);
        progressBar = findViewById(R.id.progress);
        // The font file is read from assets on every construction. Typeface.createFromAsset throws
        // at runtime if the asset is missing.
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "DINOT-CONDMEDIUM.OTF");
        // Casting here requires the view to be created with an Activity context.
        ScreenUtils screenUtils = ScreenUtils.getInstance((Activity) context);
        // The dimension is truncated to an int before spToPx treats it as a size, so fractional
        // dimension values are dropped.
        progressBar.setTextSize(screenUtils.spToPx(context.getResources(), (int) context.getResources().getDimension(R.dimen.sw_dp_25)));
        progressBar.setCurValuePadding(screenUtils.spToPx(context.getResources(), (int) context.getResources().getDimension(R.dimen.sw_dp_15)));
        progressBar.setTextTypeFace(fontFace);
        progressBar.setHintSize(screenUtils.spToPx(context.getResources(), 8));
        animImage = findViewById(R.id.iv_anim);
        rankTipsText = findViewById(R.id.tv_rank_tips);
        rankText = findViewById(R.id.tv_rank);
        rankDescText = findViewById(R.id.tv_rank_desc);
        sportNumText = findViewById(R.id.tv_sport_num);
        sleepNumText = findViewById(R.id.tv_sleep_num);
        heartNumText = findViewById(R.id.tv_heart_num);
        aboutTipImage = findViewById(R.id.img_about_tip);
        spaceText = findViewById(R.id.id_tv_space);
        // GONE frees the space entirely when the static lightStatusBar flag is set; INVISIBLE
        // keeps its height reserved.
        spaceText.setVisibility(VelreRel.lightStatusBar ? View.GONE : View.INVISIBLE);
        rankTipsText.setOnClickListener(this);
        rankText.setOnClickListener(this);
        rankDescText.setOnClickListener(this);
        progressBar.setOnClickListener(this);
        aboutTipImage.setOnClickListener(this);
    }

    /**
     * Shows the given string as the rank without validating it, and leaves the three count texts
     * untouched.
     */
    public void setData(String value) {
        rankTipsText.setText(R.string.no_num);
        rankText.setText(value);
        rankText.setVisibility(VISIBLE);
        rankDescText.setVisibility(VISIBLE);
        progressBar.setMaxValues(100f);
        progressBar.setCurrentValues(0f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DebugLog.info("onAttachedToWindow " + getHeight());
        // Runs after a 1000 ms delay, when layout has usually finished, so the logged height can
        // differ from the one logged just above.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int viewHeight = getHeight();
                ScreenUtils.getInstance((Activity) getContext());
                DebugLog.info("onAttachedToWindow " + viewHeight + " screen height " + ScreenUtils.getScreenHeight());
            }
        }, 1000);
    }

    /**
     * Null input is ignored and leaves the previous values on screen.
     */
    public void setRankData(RankDataVO rankData) {
        if (rankData != null) {
            int rankValue = rankData.getToDayRank();
            // Only a positive rank counts. Zero or a negative value shows the have_no_rank text
            // and hides the rank number and its description.
            if (rankValue > 0) {
                rankTipsText.setText(R.string.no_num);
                rankText.setText(String.valueOf(rankValue));
                rankText.setVisibility(VISIBLE);
                rankDescText.setVisibility(VISIBLE);
            } else {
                rankTipsText.setText(R.string.have_no_rank);
                rankText.setVisibility(GONE);
                rankDescText.setVisibility(GONE);
            }

            sportNumText.setText(String.valueOf(rankData.getSport()));
            sleepNumText.setText(String.valueOf(rankData.getSleep()));
            // The heart count is filled from getBody.
            heartNumText.setText(String.valueOf(rankData.getBody()));
            progressBar.setMaxValues(rankData.getTotalScore());
            progressBar.setCurrentValues(rankData.getScore());
        }
    }

    @Override
    public void onClick(View v) {
        // Only three rank-text ids and the about icon have cases. The progress bar also has this
        // listener but matches no case, so its clicks do nothing.
        switch (v.getId()) {
            case R.id.tv_rank_tips:
            case R.id.tv_rank:
            case R.id.tv_rank_desc: {
                Intent intent = new Intent();
                // The user id from BusImpl is appended as the id query parameter, so the page
                // shows that user's ranking.
                intent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE+"prd/velrerel/rankingList.html?id="+BusImpl.getInstance().getCurrentUserId());
                intent.putExtra("title", getResources().getString(R.string.health_rank));
                // true here and false for the explanation page is the only flag separating the two
                // pages opened from this view.
                intent.putExtra("rankFlag", true);
                intent.setClass(getContext(), WebContentActivity.class);
                getContext().startActivity(intent);
            }
            break;
            case R.id.img_about_tip: {
                Intent intent = new Intent();
                intent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE+"prd/velrerel/rankExplain.html");
                intent.putExtra("title", getResources().getString(R.string.behavior_index));
                intent.putExtra("rankFlag", false);
                intent.setClass(getContext(), WebContentActivity.class);
                getContext().startActivity(intent);
            }
            break;
        }
    }
}

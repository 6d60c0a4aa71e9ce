package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.util.blurtutils.BaiduUtils;

/**
 * 主界面底部五个标签：状态、日历、运动、酷玩、我的
 */
public class HomePageBar extends LinearLayout {

    private static final int TAB_SPORT = 2;
    private static final int TAB_COOL = 3;
    private static final int TAB_MINE = 4;

    private static final int[] TAB_TEXTS = {R.string.tab_status, R.string.tab_calendar, R.string.tab_sport,
            R.string.tab_cool, R.string.tab_mine};
    private static final int[] TAB_ICONS = {R.mipmap.tab_status, R.mipmap.tab_calendar, R.mipmap.tab_sport,
            R.mipmap.tab_cool, R.mipmap.tab_mine};

    private final View[] tabs = new View[5];
    private final ImageView[] icons = new ImageView[5];
    private final TextView[] texts = new TextView[5];
    private final View[] redDots = new View[5];
    private ViewPager viewPager;
    private boolean sportModel;
    private int currentPosition;

    public HomePageBar(Context context) {
        this(context, null);
    }

    public HomePageBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 5; i++) {
            FrameLayout tab = new FrameLayout(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(context);
            icons[i].setImageResource(TAB_ICONS[i]);
            texts[i] = new TextView(context);
            texts[i].setText(TAB_TEXTS[i]);
            texts[i].setTextSize(11);
            content.addView(icons[i], new LayoutParams((int) (24 * density), (int) (24 * density)));
            content.addView(texts[i]);
            tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(getResources().getColor(R.color.color_fe4747));
            redDots[i] = new View(context);
            redDots[i].setBackground(dot);
            redDots[i].setVisibility(GONE);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density));
            dotParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            dotParams.leftMargin = (int) (14 * density);
            dotParams.topMargin = (int) (4 * density);
            tab.addView(redDots[i], dotParams);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index, false);
                    }
                }
            });
            tabs[i] = tab;
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    /**
     * 与主界面的 ViewPager 联动
     */
    public void setHomeViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 百度统计：结束上一页，开始当前页
                BaiduUtils.endPage(currentPosition);
                BaiduUtils.startPage(position);
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == position;
            tabs[i].setSelected(selected);
            texts[i].setTextColor(getResources().getColor(selected ? R.color.color_333333 : R.color.color_999999));
        }
    }

    /**
     * 运动中：运动标签显示“运动中”
     */
    public void setSportModel(boolean sportModel) {
        this.sportModel = sportModel;
        texts[TAB_SPORT].setText(sportModel ? R.string.tab_sporting : R.string.tab_sport);
    }

    /**
     * 运动标签图标状态：0 未运动，其他为运动中的状态
     */
    public void setSportViewStatus(int status) {
        icons[TAB_SPORT].setImageResource(status == 0 && !sportModel ? R.mipmap.tab_sport : R.mipmap.tab_sporting);
    }

    /**
     * 固件升级红点(酷玩标签)
     */
    public void setDfuRed(boolean red) {
        redDots[TAB_COOL].setVisibility(red ? VISIBLE : GONE);
    }

    /**
     * 管理员回复红点(我的标签)
     */
    public void setTweetRed(boolean red) {
        redDots[TAB_MINE].setVisibility(red ? VISIBLE : GONE);
    }
}

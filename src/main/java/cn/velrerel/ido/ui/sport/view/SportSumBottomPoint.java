/*
 * Row of four dots marking which page of a ViewPager is showing. The first dot is highlighted on
 * creation. Once setCalendarViewPager is given a pager, each page selection re-highlights the dot
 * at that position. Only positions 0 to 3 change the dots, so a fifth or later page leaves the
 * last highlight in place.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.adapter.SportSumPagerAdapter;

/**
 * Description: 运动总结 底部点view
 */

public class SportSumBottomPoint extends LinearLayout {
    private ViewPager pager;
    private SportSumPagerAdapter adapter;
    /**
     * Dots for pages 0 to 3, in that order.
     */
    private View pointOne,pointTwo,pointThree,pointFour;

    public SportSumBottomPoint(Context context) {
        super(context);
        initView(context);
    }

    public SportSumBottomPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SportSumBottomPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.point_bottom_sport_sum, this);
        pointOne = findViewById(R.id.point_one);
        pointTwo = findViewById(R.id.point_two);
        pointThree = findViewById(R.id.point_three);
        pointFour = findViewById(R.id.point_four);

        setSelected(0);
    }

    /**
     * A null pager is ignored. The adapter is kept only when it is a SportSumPagerAdapter;
     * otherwise the field keeps its old value, and the listener is still attached.
     */
    public void setCalendarViewPager(ViewPager pager) {
        if (pager != null) {
            this.pager = pager;
            if (pager.getAdapter() instanceof SportSumPagerAdapter) {
                this.adapter = (SportSumPagerAdapter) pager.getAdapter();
            }
            addPageListener();
        }
    }

    /**
     * setOnPageChangeListener holds a single listener, so this replaces any listener set the same
     * way on that pager. Only onPageSelected updates the dots; the scroll callbacks do nothing.
     */
    private void addPageListener() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives the dot at index oval_point_select and the other three oval_point_un_select; for
     * example, index 2 fills only pointThree. An index outside 0 to 3 matches no case and changes
     * nothing.
     */
    private void setSelected(int index) {
        switch (index) {
            case 0:
                pointOne.setBackgroundResource(R.drawable.oval_point_select);
                pointTwo.setBackgroundResource(R.drawable.oval_point_un_select);
                pointThree.setBackgroundResource(R.drawable.oval_point_un_select);
                pointFour.setBackgroundResource(R.drawable.oval_point_un_select);
                break;
            case 1:
                pointOne.setBackgroundResource(R.drawable.oval_point_un_select);
                pointTwo.setBackgroundResource(R.drawable.oval_point_select);
                pointThree.setBackgroundResource(R.drawable.oval_point_un_select);
                pointFour.setBackgroundResource(R.drawable.oval_point_un_select);
                break;
            case 2:
                pointOne.setBackgroundResource(R.drawable.oval_point_un_select);
                pointTwo.setBackgroundResource(R.drawable.oval_point_un_select);
                pointThree.setBackgroundResource(R.drawable.oval_point_select);
                pointFour.setBackgroundResource(R.drawable.oval_point_un_select);
                break;
            case 3:
                pointOne.setBackgroundResource(R.drawable.oval_point_un_select);
                pointTwo.setBackgroundResource(R.drawable.oval_point_un_select);
                pointThree.setBackgroundResource(R.drawable.oval_point_un_select);
                pointFour.setBackgroundResource(R.drawable.oval_point_select);
                break;
        }
    }
}

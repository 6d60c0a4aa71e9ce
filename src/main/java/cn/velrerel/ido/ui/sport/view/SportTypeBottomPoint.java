/*
 * Page dots under a ViewPager. The view inflates a layout of four dots, hides the last two, and
 * marks page 0 as current. Once setCalendarViewPager attaches a page-change listener, selecting
 * page 0 or 1 swaps which dot is highlighted. Any other page leaves the dots as they were.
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

public class SportTypeBottomPoint extends LinearLayout {

    private ViewPager viewPager;

    private SportSumPagerAdapter pagerAdapter;

    private View pointOne,pointTwo,pointThree,pointFour;

    public SportTypeBottomPoint(Context context) {
        super(context);
        initView(context);
    }

    public SportTypeBottomPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SportTypeBottomPoint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }



    private void initView(Context mContext) {
        // Inflating with this as the root puts the dot views inside this LinearLayout.
        LayoutInflater.from(mContext).inflate(R.layout.point_bottom_sport_sum,this);

        pointOne = this.findViewById(R.id.point_one);
        pointTwo = this.findViewById(R.id.point_two);
        pointThree = this.findViewById(R.id.point_three);
        pointFour = this.findViewById(R.id.point_four);

        // Only two dots stay visible, matching the two positions setSelected handles.
        pointThree.setVisibility(GONE);
        pointFour.setVisibility(GONE);

        setSelected(0);
    }


    /**
     * A null pager is ignored. The adapter is kept only when it is a SportSumPagerAdapter, but the
     * listener is attached either way.
     */
    public void setCalendarViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            this.viewPager = viewPager;
            if (viewPager.getAdapter() instanceof SportSumPagerAdapter) {
                pagerAdapter = (SportSumPagerAdapter) viewPager.getAdapter();
            }
            bindPageListener();
        }
    }



    private void bindPageListener() {
        // This setter replaces any listener set earlier on the pager through the same setter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Positions 0 and 1 swap the selected and unselected backgrounds of the first two dots; any
     * other position changes nothing.
     */
    private void setSelected(int position) {
        switch (position) {
            case 0:
                pointOne.setBackgroundResource(R.drawable.oval_point_select);
                pointTwo.setBackgroundResource(R.drawable.oval_point_un_select);
                break;
            case 1:
                pointOne.setBackgroundResource(R.drawable.oval_point_un_select);
                pointTwo.setBackgroundResource(R.drawable.oval_point_select);

                break;


            default:
                break;
        }
    }


}

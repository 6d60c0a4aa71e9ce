/*
 * Pages through a list of fragments, returning the one at each position and reporting zero pages
 * while the list is null.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 日历分页展示Adapter
 */

public class CalendarPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null? 0 : fragments.size();
    }

    protected CalendarPagerAdapter() {
        super(null);
    }
}

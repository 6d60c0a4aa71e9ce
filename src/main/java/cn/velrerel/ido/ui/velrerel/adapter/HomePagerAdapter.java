/*
 * Feeds a fixed list of fragments to a FragmentPagerAdapter, one page per entry; a null list
 * yields zero pages.
 */
package cn.velrerel.ido.ui.velrerel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter
{
    private List<Fragment> fragments;
    private int currentIndex;

    public void setCurrentIndex(int currentIndex)
    {
        this.currentIndex = currentIndex;
    }

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments)
    {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Called only when the manager holds no fragment for this position yet, so the list
        // entries are the instances shown.
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments == null ? 0 : fragments.size();
    }

}

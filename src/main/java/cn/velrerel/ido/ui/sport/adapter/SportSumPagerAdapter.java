/*
 * FragmentPagerAdapter over a fixed list of fragments for the statistics pager; getItem returns
 * the list entry at the position and a null list counts as zero pages.
 */
package cn.velrerel.ido.ui.sport.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 运动统计页面适配器
 */

public class SportSumPagerAdapter extends FragmentPagerAdapter {

  private FragmentManager fragmentManager;
  private List<Fragment>  fragments;

  public SportSumPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    fragmentManager = fm;
    this.fragments = fragments;
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    return fragments == null ? 0 : fragments.size();
  }

  /**
   * Returning POSITION_NONE makes the ViewPager treat every page as changed on
   * notifyDataSetChanged, so pages are rebuilt.
   */
  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }
}

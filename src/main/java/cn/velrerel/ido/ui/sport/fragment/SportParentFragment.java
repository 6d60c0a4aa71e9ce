/*
 * Hosts the sport pages in a ViewPager under a SportSelectTitle header and keeps the two in step.
 * Swiping a page updates the title's selected position, and tapping a title entry moves the pager.
 * The pages are child fragments supplied through HomePagerAdapter.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.adapter.HomePagerAdapter;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.listener.OnSelectedPositionListener;
import cn.velrerel.ido.ui.sport.view.SportSelectTitle;

import java.util.ArrayList;
import java.util.List;

public class SportParentFragment extends BaseFragment {
    private SportSelectTitle sportTitle;
    private ViewPager viewPager;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport_parent;
    }
    @Override
    protected void initViews() {
        super.initViews();
        viewPager=(ViewPager)rootView.findViewById(R.id.sport_viewpager);
        sportTitle=(SportSelectTitle)rootView.findViewById(R.id.title_sport);
        // Only SportOutDoorFragment is added, so the pager holds one page. ViewPager clamps any
        // selected position above 0 to that page.
        List<Fragment> fragment = new ArrayList<>();
        fragment.add(new SportOutDoorFragment());
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragment);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Only onPageSelected matters here. It forwards the page index to the title so the
        // highlighted entry follows swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sportTitle.setCurrentSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The title's listener moves the pager. That page change fires onPageSelected again, which
        // sets the title back to the same position.
        sportTitle.setSelectedPositionListener(new OnSelectedPositionListener() {
            @Override
            public void onPositionSelected(int selectedPosition) {
                viewPager.setCurrentItem(selectedPosition);
            }
        });
    }
}

/*
 * Shows a five-page onboarding pager with a row of indicator dots, and opens LoginActivity from a
 * button on the last page. initData inflates each layout, attaches the finish handler to the last
 * page, and builds the adapter and the dots. A page-change listener then moves the "current" mark
 * between dots. initViews asks for location permission when the platform needs runtime
 * permissions, and the result is only logged.
 */
package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.adapter.ViewPagerAdapter;
import cn.velrerel.ido.util.PermissionUtils;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ScreenUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {


    /**
     * Sets the page order; initDots reads one ImageView child of bottomLayout per entry, so that
     * layout needs at least this many dot children.
     */
    private static final int[] guideLayouts = new int[] {
            R.layout.guide_layout1,
            R.layout.guide_layout2,
            R.layout.guide_layout3,
            R.layout.guide_layout4,
            R.layout.guide_layout5,
    };

    private ViewPagerAdapter adapter;
    private ImageView[] dots;
    private ArrayList<View> views;
    private int currentIndex;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.dots)
    LinearLayout bottomLayout;
    ScreenUtils screenUtils;
    private final int locationRequestCode = 1008;

    @Override
    protected BaseMvpPresent createPresenter() {

        return null;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initListeners() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public int selectedPage;

            @Override
            public void onPageScrolled(int arg0, float arg1, int pixel) {


            }

            @Override
            public void onPageSelected(int index) {
                selectedPage = index;
                // Here isLightColor only updates the indicator dots.
                isLightColor(index);

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }

        });


    }

    @Override
    protected void initData() {
        screenUtils = ScreenUtils.getInstance(this);
        views = new ArrayList<View>();
        for (int i = 0; i < guideLayouts.length; i++) {
            final View view = LayoutInflater.from(this).inflate(guideLayouts[i], null);
            // Only the last page's finish view gets a click handler, so R.id.finish must exist in
            // that layout.
            if(i==guideLayouts.length-1){
                TextView finish = view.findViewById(R.id.finish);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到登录页
                        startActivity(new Intent(GuideActivity.this,LoginActivity.class));
                    }
                });
            }

            views.add(view);
        }


        adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // 初始化底部小点
        initDots();

    }

    @Override
    protected void initViews() {
        requestLocationPermission();
    }



    private void initDots() {
        //dots数量应该和导航图数量一致
        dots = new ImageView[views.size()];
        for (int i = 0; i < views.size(); i++) {
            dots[i] = (ImageView) bottomLayout.getChildAt(i);
            dots[i].setEnabled(true);
            dots[i].setTag(Integer.valueOf(i));

        }
        currentIndex = 0;
        dots[currentIndex].setEnabled(false);
    }


    private void isLightColor(int position) {
        // Ignores indexes outside 0 to views.size() - 1 and re-selection of the current page. For
        // example, moving from page 0 to page 2 disables dot 2, re-enables dot 0 and sets
        // currentIndex to 2.
        if (position < 0 || position > views.size() - 1 || currentIndex == position) {
            return;
        }
        //底部点个数应该和导航图数量一致
        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = position;


    }

    public void requestLocationPermission() {
        // Asks only when runtime permissions apply and location has not already been granted.
        if (PermissionUtils.needsRuntimePermission()) {
            if (!PermissionUtils.hasLocationPermission(this)){
                PermissionUtils.requestLocationPermission(this,locationRequestCode);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this request code are checked, and only the first grant result; an
        // empty result array or a denial does nothing here.
        if (requestCode == locationRequestCode && grantResults.length >0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.debug( " debug_log  -----用户同意，定位权限申请成功---");
            }
        }
    }

    public int initialPage = 0;

}

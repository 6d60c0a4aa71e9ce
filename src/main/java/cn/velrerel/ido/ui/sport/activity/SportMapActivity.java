/*
 * Hosts an AMap map and a content panel that opens and closes with a circular reveal anchored at
 * the map's bottom-right corner. Tapping the view with id test reveals the panel. The back key
 * closes a visible panel before it leaves the screen. The activity's lifecycle callbacks are
 * forwarded to the map view, which the map SDK needs in order to create, pause, resume, save and
 * release it.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;

import com.amap.api.maps.TextureMapView;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SportMapActivity extends BaseActivity {
    private TextureMapView mapView;
    private RelativeLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup can only find the map once the content view has been set during
        // super.onCreate. The map then receives the saved state so it can restore itself.
        mapView = (TextureMapView) findViewById(R.id.map_sport);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }


    private void revealMap() {
        // getRight and getBottom are in the map's parent coordinates, and they serve as the reveal
        // centre inside contentLayout.
        int cx = mapView.getRight();
        int cy = mapView.getBottom();

        // The radius grows from 0 to a fixed 1920 pixels over 500 ms, speeding up as it goes.
        SupportAnimator animator = ViewAnimationUtils.createCircularReveal(contentLayout, cx, cy, 0.0F, 1920);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(500);
        animator.start();

        // Visibility is set right after start, so the panel appears while the growing circle clips
        // it.
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void hideMap() {

        int cx = mapView.getRight();
        int cy = mapView.getBottom();

        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(contentLayout, cx, cy, 1920, 0.0F);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(500);
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                // The panel is set to GONE only at the end so that the shrinking circle stays
                // visible. After that, the next back press leaves the activity.
                contentLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        animator.start();

    }


    @Override
    public void onBackPressed(){
        // The null check covers a back press that arrives before initViews has found the panel.
        if (contentLayout != null && contentLayout.getVisibility() == View.VISIBLE) {
            hideMap();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_map;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.content);
        findViewById(R.id.test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revealMap();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }



}

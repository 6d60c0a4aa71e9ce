package com.solvenex;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.velrerel.ido.R;

import com.solvenex.base.OnAdListener;

class AdViewListener implements OnAdListener {
    final AdDemoActivity activity;

    AdViewListener(AdDemoActivity demoActivity) {
        activity = demoActivity;
    }

    @Override
    public void onAdClicked(int adType) {
        Toast.makeText(activity, "click", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded(View adView) {
        //将获取到的adView添加到容器
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.rl_ad_container);
        relativeLayout.addView(adView);
    }

    @Override
    public void onAdFailed(int adType) {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }
}

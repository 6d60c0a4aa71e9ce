package com.solvenex;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final AdDemoActivity activity;

    NoOpClickListener(AdDemoActivity demoActivity) {
        activity = demoActivity;
    }

    @Override
    public void onClick(View v) {
    }
}

package com.solvenex;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class EmptyCheckClickListener implements View.OnClickListener {
    final AdDemoActivity activity;
    final EditText editText;

    EmptyCheckClickListener(AdDemoActivity demoActivity, EditText editText) {
        activity = demoActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String str = editText.getText().toString();
        if (TextUtils.isEmpty(str)) {
            editText.getHint().toString();
        }
    }
}

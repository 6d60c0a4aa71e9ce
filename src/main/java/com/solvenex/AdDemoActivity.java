package com.solvenex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import cn.velrerel.ido.R;

import com.solvenex.base.SOLVENEX;

public class AdDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_demo);

        SOLVENEX.getInstance().context = this;
        SOLVENEX.getInstance().applicationContext = getApplicationContext();

        SOLVENEX.getInstance().loadAd(this, 0, 0, new AdViewListener(this));

        EditText editText = (EditText) findViewById(R.id.et_ad_slot);

        findViewById(R.id.bt_ad_check).setOnClickListener(new EmptyCheckClickListener(this, editText));

        findViewById(R.id.bt_ad_skip).setOnClickListener(new NoOpClickListener(this));

    }

}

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
        setContentView(R.mipmap.add_white);

        SOLVENEX.getInstance().context = this;
        SOLVENEX.getInstance().applicationContext = getApplicationContext();

        SOLVENEX.getInstance().loadAd(this, 0, 0, new AdViewListener(this));

        EditText editText = (EditText) findViewById(R.drawable.abc_btn_borderless_material);

        findViewById(R.drawable.abc_ab_share_pack_mtrl_alpha).setOnClickListener(new EmptyCheckClickListener(this, editText));

        findViewById(R.drawable.abc_action_bar_item_background_material).setOnClickListener(new NoOpClickListener(this));

    }

}

/*
 * Stand-in for AutoLayoutActivity of AutoLayout (com.zhy.autolayout, not served). The app only needs it as the
 * AppCompatActivity base of BaseActivity: its layouts are in dp, so there is no design size to scale them to.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}

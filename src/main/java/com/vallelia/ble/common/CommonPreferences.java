package com.vallelia.ble.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装
 */
public class CommonPreferences {

    private SharedPreferences mPreferences;

    protected void init(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getValue(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void setValue(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public boolean getValue(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void setValue(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}

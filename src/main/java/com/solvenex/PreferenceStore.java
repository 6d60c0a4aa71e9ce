package com.solvenex;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.solvenex.base.SdkApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * <br>说   明: 一个用于存储应用内使用的preference的类，使用单例模式</br>
 */
public class PreferenceStore {
    private static volatile PreferenceStore instance = null;
    private static SharedPreferences prefs;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                    initPrefs();
                }
            }
        }
        return instance;
    }

    private String serialize(Object obj) {
        String result = null;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            objectOutputStream.writeObject(obj);
            result = new String(Base64.encode(arrayOutputStream.toByteArray(), Base64.DEFAULT));
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void initPrefs() {
        prefs = PreferenceManager.getDefaultSharedPreferences(SdkApplication.getInstance().getAppContext());
    }

    private Object deserialize(String prefString) {
        byte[] data = Base64.decode(prefString.getBytes(), Base64.DEFAULT);
        Object result = null;
        ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(data);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(arrayInputStream);
            result = objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * return the int value with the key
     * @param key
     * @param val  可变1参数，设置默认值
     * @return
     */
    public int getInt(String key, int... val) {
        return prefs.getInt(key, val.length == 0 ? 0 : val[0]);
    }

    /**
     * return the String value with the key
     *
     * @param key
     * @param val  可变1参数，设置默认值
     * @return
     */
    public String getString(String key, String... val) {
        return prefs.getString(key, val.length == 0 ? null : val[0]);
    }

    /**
     * return the String set with the key
     *
     * @param key
     * @return
     */
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, new HashSet<String>());
    }

    public void putInt2(String key, int val) {
        prefs.edit().putInt(key, val).apply();
    }

    public void putLong2(String key, long val) {
        prefs.edit().putLong(key, val).apply();
    }

    /**
     * put the Object Value by a key
     *
     * @param key
     * @param obj
     */
    public void putObject(String key, Object obj) {
        String prefEntry = serialize(obj);
        putString2(key, prefEntry);
    }

    /**
     * put the String Value by a key
     *
     * @param key
     * @param val
     */
    public void putString2(String key, String val) {
        prefs.edit().putString(key, val).apply();
    }

    /**
     * put the String set by a key
     *
     * @param key
     */
    public void putStringSet2(String key, Set<String> stringSet) {
        prefs.edit().putStringSet(key, stringSet).commit();
    }

    /**
     * return the Object by a key
     *
     * @param key
     * @return
     */
    public Object getObject(String key) {
        String prefString = getString(key, (String) null);
        return prefString != null ? deserialize(prefString) : null;
    }
}

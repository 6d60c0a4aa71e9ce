/*
 * Lazily created singleton holding the card map and a shared key-value data map.
 * MainBoardImpl.loadConfig attaches the context and hands over the registered cards; getPresenter
 * and its aliases then resolve presenter cards by full class name, creating one reflectively when
 * none is registered.
 */
package com.garmevio.odmframework;

import android.content.Context;
import android.content.Intent;

import com.garmevio.odmframework.presenter.PresenterCard;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 描述：公用的总线工具类
 * 用于存放全局共用的资源
 * @see Bus
 */

public class BusImpl implements Bus {

    private static BusImpl instance;

    private Map<String,ODMCard> cards;

    private Map<String,Object> data;

    public Context getContext() {
        return context;
    }

    private Context context;

    private BusImpl() {
    }

    public static BusImpl getInstance() {
        if(instance == null) {
            instance = new BusImpl();
        }
        return instance;
    }

    /**
     * Retargets the caller's intent, so extras already set are kept; context stays null until
     * attachContext runs.
     */
    public void startServiceWithIntent(Intent intent, Class targetClass) {
        intent.setClass(context, targetClass);
        context.startService(intent);
    }

    public void startServiceByClass(Class targetClass){
        Intent intent = new Intent(context,targetClass);
        context.startService(intent);
    }


    @Override
    public ODMCard init(Object... args) {
        data = new HashMap<>();
        data.put("id", args[0]);
        data.put("verdor", args[1]);
        data.put("name",args[2]);
        data.put("version",args[3]);
        data.put("developer",args[4]);
        data.put("phone",args[5]);
        data.put("email",args[6]);
        return this;
    }

    @Override
    public void setCards(Map<String, ODMCard> cards) {
       // A null or empty map is ignored, leaving earlier cards in place; a non-empty map is kept
       // by reference.
       if(cards != null && !cards.isEmpty()){
           this.cards = cards;
       }
    }

    @Override
    public void set(String key, Object data) {

        if(this.data == null){
            this.data = new HashMap<>();
        }

        if(StringUtil.isValidString(key) && data != null){
            this.data.put(key,data);
        }
    }

    /**
     * 传入完整类路径
     */
    @Override
    public PresenterCard getPresenter(String canonicalName) {

        if(!StringUtil.isValidString(canonicalName) || cards == null || cards.isEmpty()){
            return null;
        }

        PresenterCard card = null;

        // Linear scan over the keys; a matching card that is not a PresenterCard throws
        // ClassCastException from the cast.
        Iterator<Map.Entry<String ,ODMCard>> iterator = cards.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String ,ODMCard> entry = iterator.next();
            if(StringUtil.isValidString(entry.getKey()) && entry.getKey().equals(canonicalName)){
                card = (PresenterCard) entry.getValue();
                break;
            }
        }

        if(card == null){
            // For unregistered names a fresh instance is built through the no-argument constructor
            // on every call and never registered; any failure is printed and null returned.
            try {
                card = (PresenterCard) Class.forName(canonicalName).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return card;
    }

    @Override
    public PresenterCard getPresenterCard(String className) {
        return getPresenter(className);
    }

    @Override
    public PresenterCard lookup(String className) {
        return getPresenter(className);
    }

    @Override
    public PresenterCard get(String className) {
        return getPresenter(className);
    }

    public PresenterCard getCard(String className) {
        return getPresenter(className);
    }

    public String getUserId() {
        return getCurrentUserId();
    }

    /**
     * 获取本地存储的用户id
     */
    @Override
    public String getCurrentUserId() {
        return (String) SPUtils.get("CURRENT_USER_ID_KEY","");
    }

    @Override
    public void attachContext(Context context) {
        // Keeps the application context, so an Activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    @Override
    public void logBug(String error) {
        DebugLog.debug("APP Bug log : date " + DateUtil.getCurrentDateTime() + " \t " + error);
    }
}

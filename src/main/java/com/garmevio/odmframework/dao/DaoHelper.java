/*
 * Base for DAO helpers: keeps the DaoSession passed in and a Gson instance for JSON columns, and
 * supplies the current user id.
 */
package com.garmevio.odmframework.dao;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.DaoSession;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

public class DaoHelper {
    protected Gson gson = new Gson();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    public DaoHelper(DaoSession daoSession) {
        session = daoSession;
    }

    protected DaoSession session;

    /**
     * Read from the BusImpl singleton on each call, so it reflects whichever user is current at
     * that moment.
     */
    protected String getUserId() {
        return BusImpl.getInstance().getCurrentUserId();
    }
}

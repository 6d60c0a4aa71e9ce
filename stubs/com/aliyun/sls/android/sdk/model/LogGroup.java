/*
 * Stand-in for LogGroup of the Aliyun log service SDK (com.aliyun.sls.android.sdk.model, not served): the group of
 * log records an upload sends, as JSON. The app only subclasses it (FailLogGroup) to send a saved JSON instead.
 */
package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogGroup {

    protected final List<Log> logs = new ArrayList<>();

    public String LogGroupToJsonString() {
        JSONArray array = new JSONArray();
        try {
            for (Log log : logs) {
                JSONObject item = new JSONObject();
                for (Map.Entry<String, Object> entry : log.GetContent().entrySet()) {
                    item.put(entry.getKey(), entry.getValue());
                }
                array.put(item);
            }
            return new JSONObject().put("__logs__", array).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}

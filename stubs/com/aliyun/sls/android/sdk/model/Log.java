/*
 * Stand-in for Log of the Aliyun log service SDK (com.aliyun.sls.android.sdk.model, not served; the app calls it by
 * its ProGuard name): one log record of key/value contents, as the BLE connect statistics build it.
 */
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {

    private final Map<String, Object> content = new LinkedHashMap<>();

    /** PutContent: adds a key/value content to the record. */
    public void a(String key, String value) {
        content.put(key, value);
    }

    /** The record's contents, in the order they were put (read by the upload). */
    public Map<String, Object> GetContent() {
        return content;
    }
}

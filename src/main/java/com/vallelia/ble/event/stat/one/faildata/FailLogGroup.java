/*
 * Wraps a stored raw string as a LogGroup whose JSON form is exactly that string, empty until
 * setSourceLog runs.
 */
package com.vallelia.ble.event.stat.one.faildata;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class FailLogGroup extends LogGroup {
    private String sourceLog = "";

    public void setSourceLog(String sourceLog) {
        this.sourceLog = sourceLog;
    }

    @Override
    public String LogGroupToJsonString() {
        return sourceLog;
    }
}

package com.vallelia.ble.event.stat.one;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 影响一次连接或升级的原因, 相同原因累计次数
 */
public class EventEffectCause {

    private final Map<String, Integer> mCauses = new LinkedHashMap<>();

    public synchronized void addCause(String cause) {
        Integer times = mCauses.get(cause);
        mCauses.put(cause, times == null ? 1 : times + 1);
    }

    public synchronized void clear() {
        mCauses.clear();
    }

    /**
     * @return 如 "原因1(2次),原因2(1次)"
     */
    public synchronized String getResult() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Integer> entry : mCauses.entrySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(entry.getKey()).append('(').append(entry.getValue()).append("次)");
        }
        return builder.toString();
    }
}

/*
 * Builds a feedback log entry with its type and extra text, then lets EventStatReporter add shared
 * fields before returning it.
 */
package com.vallelia.ble.event.stat;

import com.logsdk.android.client.core.model.LogEntry;

class FeedbackEvent {

    static LogEntry createFeedbackLog(String feedbackType, String feedbackExtra) {
        LogEntry log = new LogEntry();
        log.put("log_type", "feedback");
        log.put("feedback_type", feedbackType);
        log.put("feedback_extra", feedbackExtra);
        // Common fields are filled after the feedback keys are put.
        EventStatReporter.fillCommonFields(log);
        return log;
    }
}

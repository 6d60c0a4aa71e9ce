/*
 * Splits challenge items into completed and uncompleted lists; both start null, and each setter
 * stores the caller's list reference rather than a copy.
 */
package com.garmevio.odmframework.device.bean;

import java.util.List;

public class OverChallengeBean {


    private List<MyChallengeItemBean> completed;
    private List<MyChallengeItemBean> uncompleted;

    public List<MyChallengeItemBean> getCompleted() {
        return completed;
    }

    public void setCompleted(List<MyChallengeItemBean> completed) {
        this.completed = completed;
    }

    public List<MyChallengeItemBean> getUncompleted() {
        return uncompleted;
    }

    public void setUncompleted(List<MyChallengeItemBean> uncompleted) {
        this.uncompleted = uncompleted;
    }


}

/*
 * Holds a list of FAQ detail entries and a count stored as a string; the count is set on its own
 * and is not derived from the list.
 */
package cn.velrerel.ido.ui.coolplay.vo;

import java.util.List;

public class CommomProblemBean {
    private List<CommonProblemDetailBean> faqs;
    private String count;

    public List<CommonProblemDetailBean> getFaqs() {
        return faqs;
    }

    public void setFaqs(List<CommonProblemDetailBean> faqs) {
        this.faqs = faqs;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

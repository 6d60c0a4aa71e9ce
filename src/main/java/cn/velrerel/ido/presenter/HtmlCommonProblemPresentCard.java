/*
 * Turns the FAQ JSON text that FaqFetchTask downloads into a CommomProblemBean and passes it to a
 * listener. The listener is registered through set(), and handleResponse calls it on the thread
 * that delivered the response.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.ui.coolplay.vo.CommomProblemBean;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HtmlCommonProblemPresentCard implements PresenterCard {

    /**
     * Set only through set(); stays null until a value of type AnalysisListener is passed in.
     */
    private AnalysisListener listener;
    private List<String> problems = new ArrayList<>();

    /**
     * 解析 FAQ 接口返回的 JSON 并通知监听器
     */
    final void handleResponse(String respond) {
        try {
            Gson gson = new Gson();
            CommomProblemBean bean = gson.fromJson(respond, CommomProblemBean.class);
            // If no listener was set, the NullPointerException is caught below and only printed,
            // so nothing is delivered.
            listener.onProblemParsed(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ODMCard init(Object... args) {
        return null;
    }

    @Override
    public void set(String key, Object value) {
        // The key is ignored, and only an AnalysisListener value is stored; a later call replaces
        // the earlier listener.
        if (value instanceof AnalysisListener) {
            listener = (AnalysisListener) value;
        }
    }

    public interface AnalysisListener {
        void onProblemParsed(CommomProblemBean bean);
    }
}

/*
 * View for the main screen: update callbacks plus activation-check outcomes.
 */
package cn.velrerel.ido.ui.activity.mvp;

public interface IMainView extends IUpdateView{
    void onActivityChecked(String msg);

    void onActivityFailed(String s);
}

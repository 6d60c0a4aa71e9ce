/*
 * Base presenter for goal screens, built on CommonCardPresenter. loadGoals reads goals through the
 * sync card and falls back to the goal stored in VelreRelDao when the result is null or the call
 * fails. saveGoals sends new values to the server; the goal the server returns is then pushed to a
 * bound device, and the subclass is told through onGoalSaved or showError. Subclasses supply the
 * view hooks and use the public goal fields as the current values.
 */
package cn.velrerel.ido.ui.personal.mvp;

import cn.velrerel.ido.base.CommonCardPresenter;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.GoalBean;
import com.garmevio.odmframework.domain.GoalDomain;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public abstract class GoalCommonPresnter<V> extends CommonCardPresenter<V> {

    //==========================用于设置目标值的成员==============================
    public int stepGoal = 8000;
    public double sleepGoal = 8.0;
    public int weightGoal = 65;
    public int distanceGoal = 10;
    public int calorieGoal = 1000;
    //==========================用于设置目标值的成员==============================

    /**
     * @desc 读取目标值
     */
    public void loadGoals() {

        // A failed fetch and a null result lead to the same outcome: the view gets the goal stored
        // in VelreRelDao. The view is only updated while it is still attached.
        getSynDataPresenterCard().recoverGoals(new BaseCallback<GoalDomain>() {

            @Override
            public void success(GoalDomain oData) {
                handleGoal(oData);
            }

            public void handleGoal(GoalDomain oData) {
                if (isViewAttached())
                    showGoal(
                            oData == null ? VelreRelDao.getInstance().getGoal() : oData
                    );

            }


            @Override
            public void error(AGException e) {

                if (isViewAttached())
                    showGoal(VelreRelDao.getInstance().getGoal());

            }
        });

    }

    /**
     * Called from the fetch callback only after isViewAttached() returned true, so implementations
     * get a goal that is already resolved to its local fallback.
     */
    protected abstract void showGoal(GoalDomain oData);

    /**
     * @desc 保存目标到服务器
     */
    public void saveGoals(int stepNumber, int sleepTime, float weight, int distances, int calories) {

        // Copies the five arguments into a GoalBean as-is; sleepTime is a whole number here even
        // though the sleepGoal field is a double.
        GoalBean toSetValue = new GoalBean();
        toSetValue.setStepNumber(stepNumber);
        toSetValue.setSleepTime(sleepTime);
        toSetValue.setWeight(weight);
        toSetValue.setDistances(distances);
        toSetValue.setCalories(calories);

        getSynDataPresenterCard().setGoaltoServer(toSetValue, new BaseCallback<GoalDomain>() {

            @Override
            public void success(GoalDomain oData) {
                handleGoal(oData);
            }

            public void handleGoal(GoalDomain oData) {

                // Runs before the attachment check, so the goal still reaches the device after the
                // screen is gone; only the UI notice depends on the view.
                sendGoalToDevice(oData);

                if (isViewAttached())
                    onGoalSaved();
            }


            @Override
            public void error(AGException e) {

                if (isViewAttached())
                    showError(e);
            }
        });
    }

    protected abstract void showError(AGException e);

    protected abstract void onGoalSaved();

    /**
     * Only sends when ProtocolUtils reports a bound device. Both device callbacks are empty, so
     * the outcome of the device write is never reported to the view.
     */
    private void sendGoalToDevice(GoalDomain goalDomain) {
        if (ProtocolUtils.getIsBind()) {
            getDeviceConfigPresenterCard().setSendGoal(goalDomain, new BaseCallback() {
                @Override
                public void success(Object oData) {

                }

                @Override
                public void error(AGException e) {

                }
            });
        }
    }

}

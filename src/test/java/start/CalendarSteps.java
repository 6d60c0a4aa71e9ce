package start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.activity.MainActivity;
import cn.velrerel.ido.ui.calendar.fragment.CalendarHomeFragment;

import org.robolectric.RuntimeEnvironment;

/** Steps of the calendar, personal-information and app-core tests: the calendar tab of the main screen; a user's tap. */
public final class CalendarSteps {

    private CalendarSteps() {
    }

    /** The main screen (HomeSteps.start) on its calendar tab; returns the tab. */
    public static CalendarHomeFragment tab() throws Exception {
        MainActivity main = HomeSteps.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1, false);
        AppStart.idle(200);
        return SportSteps.fragment(main, CalendarHomeFragment.class);
    }

    /** A plan of the logged-in user put on the server (as the plan screens send it): goal type 0 metres, 1 seconds. */
    public static void plan(String date, int sportType, int goalType, int goalValue) throws Exception {
        final boolean[] done = {false};
        String json = "[{\"userId\":\"" + com.garmevio.odmframework.BusImpl.getInstance().getUserId() + "\",\"date\":\"" + date
                + "\",\"sportType\":" + sportType + ",\"goalType\":" + goalType + ",\"goalValue\":" + goalValue + "}]";
        com.garmevio.odmframework.device.networkdevice.AngleFitSdk.getInstance().addCalendarPlanList(json,
                new com.garmevio.odmframework.callback.AngleFitCallback<String>() {
                    public void success(String ids) { done[0] = true; }
                    public void error(com.garmevio.odmframework.device.bean.AGException e) { throw new AssertionError(e); }
                });
        HomeSteps.until(() -> done[0]);
    }

    /** A user's drag on the dialog's wheel (WheelAlarmView) by so many items (up: forward). */
    public static void spin(android.app.Dialog dialog, int id, int items) {
        android.view.View wheel = dialog.findViewById(id);
        float item = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 1000, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 1000 - items * item, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 1000 - items * item, 0));
    }

    /** On the dialog shown: the wheel turned by so many items, then its "set". */
    public static void choose(int wheel, int items) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        spin(dialog, wheel, items);
        dialog.findViewById(R.id.set).performClick();
    }

    /** A user's tap on the view: a moment after the last one (Butterknife lets one click through per frame). */
    public static void tap(Activity activity, int id) throws Exception {
        AppStart.idle(100);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
    }
}

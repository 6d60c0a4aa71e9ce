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

    /** A user's tap on the view: a moment after the last one (Butterknife lets one click through per frame). */
    public static void tap(Activity activity, int id) throws Exception {
        AppStart.idle(100);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
    }
}

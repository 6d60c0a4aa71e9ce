/*
 * Binds the views of a layout to a TestActivity and routes their clicks to it. The constructor
 * looks up each required view by id under the given root. It writes the list, message and exit
 * views into the activity's own fields and keeps every clickable view in a private field. It then
 * attaches a debouncing listener that forwards each click to the activity's single
 * onButterKnifeBtnClick handler. unbind reverses this exactly once: it clears the activity's
 * fields, detaches every listener and drops the view references, and throws if it is called again.
 */
package cn.velrerel.ido;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder, so the owner can hold this object and call unbind without knowing the bound
 * fields. The object is single-use, and the target reference is the only marker of whether the
 * bindings are live.
 */
public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind reads it to detect a repeated call,
   * so nothing else should reset it.
   */
  private TestActivity target;

  /**
   * Kept only so unbind can detach the listener from the exit view. The same view also sits in
   * target.exit, but unbind clears that field separately.
   */
  private View exitLogin;

  /**
   * This field and the View fields below each hold a clickable view that has no field on the
   * activity. They exist here only so unbind can remove their listeners. A new clickable id needs
   * both a field here and a matching pair of lines in unbind.
   */
  private View btnScan;

  private View btnBind;

  private View btnWeather;

  private View btnTime;

  private View btnSportGoal;

  private View btnSleepGoal;

  private View btnWuRao;

  private View btnLogin;

  private View btnUpdateUserInfo;

  private View btnSyn;

  private View btnUpdateDevice;

  private View btnHeartRate;

  private View btnHeartRateQ;

  private View btnLongSit;

  private View btnWeatherState;

  private View btnMusicState;

  private View btnDoNot;

  private View btnCopyDb;

  private View btnInsertTestData;

  private View btnGetVO;

  private View btnUnBind;

  private View synServer;

  private View getServer;

  private View upload;

  private View btnWeight;

  private View btnDeviceConfig;

  private View btnChangeMobile;

  private View btnSetAlarm;

  private View btnMainData;

  private View btnGetDeviceConfig;

  private View btnGetDevice;

  private View startConnect;

  private View initLongConnect;

  private View addSubDevice;

  private View request;

  /**
   * source is the root view searched for every id. Each lookup below throws IllegalStateException,
   * with its description string in the message, if the id is absent. A layout missing any of these
   * ids therefore fails here, not at the first click.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view. An id that resolves to a view of another class
    // fails at once, with a message naming field 'listView'.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // One lookup serves two bindings, which is why the description names both the field and the
    // method. The raw View is kept so the listener is attached to the same object that is cast
    // below.
    View view = Utils.findRequiredView(source, R.id.exit_login, "field 'exit' and method 'onButterKnifeBtnClick'");
    // The cast is checked against TextView. If the view under exit_login has another class, this
    // throws and construction stops before any later button gets a listener.
    target.exit = Utils.castView(view, R.id.exit_login, "field 'exit'", TextView.class);
    exitLogin = view;
    // The debouncing listener keeps one enabled flag shared by all such listeners. A click turns
    // the flag off and posts a re-enable to the view. Any click on any bound view that arrives
    // before that re-enable runs is dropped, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked View itself, so the activity's single handler receives
        // the view and can branch on its id. The ids are the ones passed to findRequiredView in
        // this constructor.
        target.onButterKnifeBtnClick(v);
      }
    });
    // Each following block repeats the same three steps for one id: look up the view, store it in
    // its field, and attach a forwarding listener. The description mentions only the method
    // because these views have no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnScan, "method 'onButterKnifeBtnClick'");
    btnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBind, "method 'onButterKnifeBtnClick'");
    btnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWeather, "method 'onButterKnifeBtnClick'");
    btnWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTime, "method 'onButterKnifeBtnClick'");
    btnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSportGoal, "method 'onButterKnifeBtnClick'");
    btnSportGoal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSleepGoal, "method 'onButterKnifeBtnClick'");
    btnSleepGoal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWuRao, "method 'onButterKnifeBtnClick'");
    btnWuRao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onButterKnifeBtnClick'");
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdateUserInfo, "method 'onButterKnifeBtnClick'");
    btnUpdateUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSyn, "method 'onButterKnifeBtnClick'");
    btnSyn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdateDevice, "method 'onButterKnifeBtnClick'");
    btnUpdateDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHeartRate, "method 'onButterKnifeBtnClick'");
    btnHeartRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHeartRateQ, "method 'onButterKnifeBtnClick'");
    btnHeartRateQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLongSit, "method 'onButterKnifeBtnClick'");
    btnLongSit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWeatherState, "method 'onButterKnifeBtnClick'");
    btnWeatherState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMusicState, "method 'onButterKnifeBtnClick'");
    btnMusicState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDoNot, "method 'onButterKnifeBtnClick'");
    btnDoNot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopyDb, "method 'onButterKnifeBtnClick'");
    btnCopyDb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInsertTestData, "method 'onButterKnifeBtnClick'");
    btnInsertTestData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetVO, "method 'onButterKnifeBtnClick'");
    btnGetVO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnBind, "method 'onButterKnifeBtnClick'");
    btnUnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.synServer, "method 'onButterKnifeBtnClick'");
    synServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getServer, "method 'onButterKnifeBtnClick'");
    getServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'onButterKnifeBtnClick'");
    upload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWeight, "method 'onButterKnifeBtnClick'");
    btnWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceConfig, "method 'onButterKnifeBtnClick'");
    btnDeviceConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeMobile, "method 'onButterKnifeBtnClick'");
    btnChangeMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetAlarm, "method 'onButterKnifeBtnClick'");
    btnSetAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMainData, "method 'onButterKnifeBtnClick'");
    btnMainData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // The layout id is spelled btngetDeviceConfig with a lowercase g, while the field is
    // btnGetDeviceConfig. A rename must keep this lookup pointing at the id that actually exists
    // in R.
    view = Utils.findRequiredView(source, R.id.btngetDeviceConfig, "method 'onButterKnifeBtnClick'");
    btnGetDeviceConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetDevice, "method 'onButterKnifeBtnClick'");
    btnGetDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startConnect, "method 'onButterKnifeBtnClick'");
    startConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.initLongConnect, "method 'onButterKnifeBtnClick'");
    initLongConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addSubDevice, "method 'onButterKnifeBtnClick'");
    addSubDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
    // Last binding. If it throws, the views looked up earlier already carry listeners, but no
    // binding object is returned, so unbind cannot be called for them.
    view = Utils.findRequiredView(source, R.id.request, "method 'onButterKnifeBtnClick'");
    request = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButterKnifeBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the remaining lines can
    // still reach the activity.
    TestActivity target = this.target;
    // A second call finds target null and throws here. This is the only guard against double
    // unbinding; without it, the view fields below would already be null and the
    // setOnClickListener calls would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup. If a later line throws, a retry reports "Bindings already
    // cleared." instead of running half the cleanup again.
    this.target = null;

    // Nulling the activity's fields means code that reads them after unbind sees null, not views
    // of a torn-down layout.
    target.listView = null;
    target.tvMsg = null;
    target.exit = null;

    // Each anonymous listener captured the activity, so removing it stops a view that outlives the
    // activity from keeping it reachable. Nulling the field afterwards stops this object from
    // holding the view.
    exitLogin.setOnClickListener(null);
    exitLogin = null;
    btnScan.setOnClickListener(null);
    btnScan = null;
    btnBind.setOnClickListener(null);
    btnBind = null;
    btnWeather.setOnClickListener(null);
    btnWeather = null;
    btnTime.setOnClickListener(null);
    btnTime = null;
    btnSportGoal.setOnClickListener(null);
    btnSportGoal = null;
    btnSleepGoal.setOnClickListener(null);
    btnSleepGoal = null;
    btnWuRao.setOnClickListener(null);
    btnWuRao = null;
    btnLogin.setOnClickListener(null);
    btnLogin = null;
    btnUpdateUserInfo.setOnClickListener(null);
    btnUpdateUserInfo = null;
    btnSyn.setOnClickListener(null);
    btnSyn = null;
    btnUpdateDevice.setOnClickListener(null);
    btnUpdateDevice = null;
    btnHeartRate.setOnClickListener(null);
    btnHeartRate = null;
    btnHeartRateQ.setOnClickListener(null);
    btnHeartRateQ = null;
    btnLongSit.setOnClickListener(null);
    btnLongSit = null;
    btnWeatherState.setOnClickListener(null);
    btnWeatherState = null;
    btnMusicState.setOnClickListener(null);
    btnMusicState = null;
    btnDoNot.setOnClickListener(null);
    btnDoNot = null;
    btnCopyDb.setOnClickListener(null);
    btnCopyDb = null;
    btnInsertTestData.setOnClickListener(null);
    btnInsertTestData = null;
    btnGetVO.setOnClickListener(null);
    btnGetVO = null;
    btnUnBind.setOnClickListener(null);
    btnUnBind = null;
    synServer.setOnClickListener(null);
    synServer = null;
    getServer.setOnClickListener(null);
    getServer = null;
    upload.setOnClickListener(null);
    upload = null;
    btnWeight.setOnClickListener(null);
    btnWeight = null;
    btnDeviceConfig.setOnClickListener(null);
    btnDeviceConfig = null;
    btnChangeMobile.setOnClickListener(null);
    btnChangeMobile = null;
    btnSetAlarm.setOnClickListener(null);
    btnSetAlarm = null;
    btnMainData.setOnClickListener(null);
    btnMainData = null;
    // Detaches the view found under the lowercase btngetDeviceConfig id, stored under the
    // capitalised field name.
    btnGetDeviceConfig.setOnClickListener(null);
    btnGetDeviceConfig = null;
    btnGetDevice.setOnClickListener(null);
    btnGetDevice = null;
    startConnect.setOnClickListener(null);
    startConnect = null;
    initLongConnect.setOnClickListener(null);
    initLongConnect = null;
    addSubDevice.setOnClickListener(null);
    addSubDevice = null;
    // The order of these pairs has no effect, since each field is touched once and independently.
    // Any field added to the constructor must get its pair here, or its listener stays attached.
    request.setOnClickListener(null);
    request = null;
  }
}

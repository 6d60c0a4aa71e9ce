/*
 * Finds twelve views in the given source view and writes each one straight into a field of the
 * target activity, among them the map view, the GPS title bar, the control panel and the countdown
 * text. unbind reverses this by nulling those fields and may be called only once. No listeners are
 * attached here, so unbinding only drops view references.
 */
package cn.velrerel.ido.ui.sport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.view.DataExchangeView;
import cn.velrerel.ido.ui.sport.view.GPSTitleView;
import cn.velrerel.ido.ui.sport.view.MapModelDataView;
import cn.velrerel.ido.ui.sport.view.SportControllView;
import cn.velrerel.ido.ui.view.NumTextView;

import com.amap.api.maps.TextureMapView;

public class SportModelWithLineActivity_ViewBinding implements Unbinder {
  private SportModelWithLineActivity target;

  @UiThread
  public SportModelWithLineActivity_ViewBinding(SportModelWithLineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class, and the quoted field name appears in that message. The target's fields
    // must be visible to this class, because they are assigned directly.
    target.gpsTitleView = Utils.findRequiredViewAsType(source, R.id.view_gps, "field 'gpsTitleView'", GPSTitleView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", NumTextView.class);
    target.controllView = Utils.findRequiredViewAsType(source, R.id.view_controll, "field 'controllView'", SportControllView.class);
    target.dataModelLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_model, "field 'dataModelLayout'", RelativeLayout.class);
    target.sportMap = Utils.findRequiredViewAsType(source, R.id.map_sport, "field 'sportMap'", TextureMapView.class);
    target.mapDataView = Utils.findRequiredViewAsType(source, R.id.view_map_data, "field 'mapDataView'", MapModelDataView.class);
    target.quitIv = Utils.findRequiredViewAsType(source, R.id.iv_quit_map, "field 'quitIv'", ImageView.class);
    target.ivLocationMap = Utils.findRequiredViewAsType(source, R.id.iv_location_map, "field 'ivLocationMap'", ImageView.class);
    target.rlMapModel = Utils.findRequiredViewAsType(source, R.id.rl_map_model, "field 'rlMapModel'", RelativeLayout.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.tv_countdowm, "field 'countDownTv'", NumTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.dataExchangeView = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'dataExchangeView'", DataExchangeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so that the fields can still be cleared after this.target is nulled. A
    // second call throws instead of clearing twice.
    SportModelWithLineActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // From here on the activity no longer references these views, so any use of them after unbind
    // finds null.
    target.gpsTitleView = null;
    target.timeTv = null;
    target.controllView = null;
    target.dataModelLayout = null;
    target.sportMap = null;
    target.mapDataView = null;
    target.quitIv = null;
    target.ivLocationMap = null;
    target.rlMapModel = null;
    target.countDownTv = null;
    target.root = null;
    target.dataExchangeView = null;
  }
}

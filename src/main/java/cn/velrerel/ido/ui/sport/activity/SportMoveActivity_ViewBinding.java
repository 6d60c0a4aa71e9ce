/*
 * Connects the activity's annotated view fields to views found in a source view, and clears those
 * fields again when unbind is called.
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

public class SportMoveActivity_ViewBinding implements Unbinder {
    private SportMoveActivity activity;

    @UiThread
    public SportMoveActivity_ViewBinding(SportMoveActivity activity, View source) {
        this.activity = activity;
        // The string passed with each lookup names the field in the error message for that view.
        activity.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        activity.gpsTitleView = Utils.findRequiredViewAsType(source, R.id.view_gps, "field 'gpsTitleView'", GPSTitleView.class);
        activity.countDownTv = Utils.findRequiredViewAsType(source, R.id.tv_countdowm, "field 'countDownTv'", NumTextView.class);
        activity.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", NumTextView.class);
        activity.dataModelLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_model, "field 'dataModelLayout'", RelativeLayout.class);
        activity.dataExchangeView = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'dataExchangeView'", DataExchangeView.class);
        activity.mapSportView = Utils.findRequiredViewAsType(source, R.id.map_sport, "field 'mapSportView'", TextureMapView.class);
        activity.ivLocationMap = Utils.findRequiredViewAsType(source, R.id.iv_location_map, "field 'ivLocationMap'", ImageView.class);
        activity.quitIv = Utils.findRequiredViewAsType(source, R.id.iv_quit_map, "field 'quitIv'", ImageView.class);
        activity.mapDataView = Utils.findRequiredViewAsType(source, R.id.view_map_data, "field 'mapDataView'", MapModelDataView.class);
        activity.controllView = Utils.findRequiredViewAsType(source, R.id.view_controll, "field 'controllView'", SportControllView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportMoveActivity activity = this.activity;
        // unbind works once only; a second call throws, because the activity reference has already
        // been cleared.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Setting every bound field to null stops the activity from holding these views after
        // unbind.
        activity.root = null;
        activity.gpsTitleView = null;
        activity.countDownTv = null;
        activity.timeTv = null;
        activity.dataModelLayout = null;
        activity.dataExchangeView = null;
        activity.mapSportView = null;
        activity.ivLocationMap = null;
        activity.quitIv = null;
        activity.mapDataView = null;
        activity.controllView = null;
    }
}

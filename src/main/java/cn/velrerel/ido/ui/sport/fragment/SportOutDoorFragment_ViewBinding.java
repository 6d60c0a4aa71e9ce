/*
 * Connects the views of SportOutDoorFragment's layout to the fragment's fields and later clears
 * them. The constructor looks up thirteen views by resource id in the given root view and assigns
 * each one, typed, to a fragment field. unbind sets the same thirteen fields back to null. The
 * object implements Butter Knife's Unbinder, so whoever creates it holds it and calls unbind once.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.amap.api.maps.TextureMapView;

/**
 * @decs: SportOutDoorFragment的ViewBinding
 */

public class SportOutDoorFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. After unbind it is null, and unbind relies on that
     * to detect a second call.
     */
    private SportOutDoorFragment target;

    /**
     * Every lookup below runs against source, so source must be the inflated root that contains
     * all thirteen ids.
     */
    @UiThread
    public SportOutDoorFragment_ViewBinding(SportOutDoorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the requested class. The quoted description names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.sportMap = Utils.findRequiredViewAsType(source, R.id.map_sport, "field 'sportMap'", TextureMapView.class);
        target.funtionType = Utils.findRequiredViewAsType(source, R.id.funtion_type, "field 'funtionType'", ImageView.class);
        target.tvFunctionType = Utils.findRequiredViewAsType(source, R.id.tv_function_type, "field 'tvFunctionType'", TextView.class);
        target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
        target.llSportType = Utils.findRequiredViewAsType(source, R.id.ll_sport_type, "field 'llSportType'", LinearLayout.class);
        target.tvSportTarge = Utils.findRequiredViewAsType(source, R.id.tv_sport_targe, "field 'tvSportTarge'", TextView.class);
        target.llSportTarge = Utils.findRequiredViewAsType(source, R.id.ll_sport_targe, "field 'llSportTarge'", LinearLayout.class);
        target.tvSportDevice = Utils.findRequiredViewAsType(source, R.id.tv_sport_device, "field 'tvSportDevice'", TextView.class);
        target.llSportDevice = Utils.findRequiredViewAsType(source, R.id.ll_sport_device, "field 'llSportDevice'", LinearLayout.class);
        target.tvSportVoice = Utils.findRequiredViewAsType(source, R.id.tv_sport_voice, "field 'tvSportVoice'", TextView.class);
        target.llSportVoice = Utils.findRequiredViewAsType(source, R.id.ll_sport_voice, "field 'llSportVoice'", LinearLayout.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    }

    /**
     * Must be called on the UI thread, like the constructor, because it touches the fragment's
     * view fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        SportOutDoorFragment target = this.target;
        // A repeated unbind fails loudly here instead of doing nothing, because the first call
        // already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.sportMap = null;
        target.funtionType = null;
        target.tvFunctionType = null;
        target.tvSportType = null;
        target.llSportType = null;
        target.tvSportTarge = null;
        target.llSportTarge = null;
        target.tvSportDevice = null;
        target.llSportDevice = null;
        target.tvSportVoice = null;
        target.llSportVoice = null;
        target.tv_start = null;
    }
}

/*
 * Connects CoolFragment's annotated view fields to views in the inflated layout and routes clicks
 * on eight of them to the fragment's onClick. The constructor looks up each view by id, casts it
 * to the field's type, keeps each clickable view in a private field and gives it a debouncing
 * click listener. unbind undoes this: it nulls the fragment's view fields, removes the click
 * listeners and drops its own references. A second unbind call is rejected.
 */
package cn.velrerel.ido.ui.coolplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.XListView;

public class CoolFragment_ViewBinding implements Unbinder {
    private CoolFragment target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are already null.
     */
    private View viewMobilePlay;
    private View viewEquipment;
    private View viewRemind;
    private View viewCommunity;
    private View viewHelp;
    private View viewBindWristband;
    private View viewBuyWristband;
    private View viewCoolActive;

    @UiThread
    public CoolFragment_ViewBinding(final CoolFragment target, View source) {
        this.target = target;

        View view;
        // Each quoted string names the field for the error raised when the id is missing or the
        // view has another type, so a layout change fails at bind time.
        target.ivDfuRed = Utils.findRequiredViewAsType(source, R.id.iv_cool_red, "field 'ivDfuRed'", ImageView.class);
        target.ivTweetRed = Utils.findRequiredViewAsType(source, R.id.iv_tweet_red, "field 'ivTweetRed'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_cool, "field 'tvTitle'", TitleView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'videoView'", VideoView.class);
        target.tvCoolEq = Utils.findRequiredViewAsType(source, R.id.tv_cool_eq, "field 'tvCoolEq'", TextView.class);
        target.rlBindHint = Utils.findRequiredViewAsType(source, R.id.rl_bind_hint, "field 'rlBindHint'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.xlist_view, "field 'mListView'", XListView.class);
        // Clickable views are looked up once and cast into the field, so the same View object
        // fills the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.rb_moblie_paly, "field 'rbMobliePaly' and method 'onClick'");
        target.rbMobliePaly = Utils.castView(view, R.id.rb_moblie_paly, "field 'rbMobliePaly'", RadioButton.class);
        viewMobilePlay = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to onClick, so
        // one tap does not start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvOnOff has no click handler and is bound by a plain typed lookup.
        target.tvOnOff = Utils.findRequiredViewAsType(source, R.id.tv_on_off, "field 'tvOnOff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_my_equipment, "field 'rbEquipment' and method 'onClick'");
        target.rbEquipment = Utils.castView(view, R.id.rb_my_equipment, "field 'rbEquipment'", RadioButton.class);
        viewEquipment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_remind, "field 'rbRemind' and method 'onClick'");
        target.rbRemind = Utils.castView(view, R.id.rb_remind, "field 'rbRemind'", RadioButton.class);
        viewRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_community, "field 'rbCommunity' and method 'onClick'");
        target.rbCommunity = Utils.castView(view, R.id.rb_community, "field 'rbCommunity'", RadioButton.class);
        viewCommunity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_help, "field 'rbHelp' and method 'onClick'");
        target.rbHelp = Utils.castView(view, R.id.rb_help, "field 'rbHelp'", RadioButton.class);
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_wristband, "field 'tvBindDevice' and method 'onClick'");
        target.tvBindDevice = Utils.castView(view, R.id.tv_bind_wristband, "field 'tvBindDevice'", TextView.class);
        viewBindWristband = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_wristband, "field 'tvBuyWristband' and method 'onClick'");
        target.tvBuyWristband = Utils.castView(view, R.id.tv_buy_wristband, "field 'tvBuyWristband'", TextView.class);
        viewBuyWristband = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cool_active, "field 'ivCoolActive' and method 'onClick'");
        target.ivCoolActive = Utils.castView(view, R.id.iv_cool_active, "field 'ivCoolActive'", ImageView.class);
        viewCoolActive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llCoolActive is looked up last; showData toggles its visibility.
        target.llCoolActive = Utils.findRequiredViewAsType(source, R.id.ll_activte, "field 'llCoolActive'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolFragment target = this.target;
        // target is cleared before any field is touched, so a second call finds null and throws
        // rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no views, and code that still runs, such as stopVideo or
        // showCoolLoading, finds these fields null.
        target.ivDfuRed = null;
        target.ivTweetRed = null;
        target.tvTitle = null;
        target.videoView = null;
        target.tvCoolEq = null;
        target.rlBindHint = null;
        target.mListView = null;
        target.rbMobliePaly = null;
        target.tvOnOff = null;
        target.rbEquipment = null;
        target.rbRemind = null;
        target.rbCommunity = null;
        target.rbHelp = null;
        target.tvBindDevice = null;
        target.tvBuyWristband = null;
        target.ivCoolActive = null;
        target.llCoolActive = null;

        // Removing each listener means a click arriving after unbind cannot reach the fragment's
        // onClick through the closures above.
        viewMobilePlay.setOnClickListener(null);
        viewMobilePlay = null;
        viewEquipment.setOnClickListener(null);
        viewEquipment = null;
        viewRemind.setOnClickListener(null);
        viewRemind = null;
        viewCommunity.setOnClickListener(null);
        viewCommunity = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewBindWristband.setOnClickListener(null);
        viewBindWristband = null;
        viewBuyWristband.setOnClickListener(null);
        viewBuyWristband = null;
        viewCoolActive.setOnClickListener(null);
        viewCoolActive = null;
    }
}

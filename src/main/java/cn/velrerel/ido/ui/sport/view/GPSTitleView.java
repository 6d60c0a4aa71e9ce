/*
 * Title bar with a GPS signal icon, a GPS label and a hide control. Callers push the signal state
 * in, and setGpsSignalByStatus converts a status code into the level that setGpsSignal turns into
 * an icon. A tap on the hide control is forwarded to the registered OnTarSettingListener as
 * onTargetSettingChanged.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.listener.OnTarSettingListener;

public class GPSTitleView extends LinearLayout implements View.OnClickListener {

    private ImageView signalIcon;

    private TextView gpsText;

    private TextView hideView;

    private OnTarSettingListener tarSettingListener;

    public GPSTitleView(Context context) {
        super(context);
        initView(context);
    }

    public GPSTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GPSTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.title_gps, this);
        hideView = (TextView) findViewById(R.id.tv_hide);
        hideView.setOnClickListener(this);
        signalIcon = (ImageView) findViewById(R.id.iv_signal);
        gpsText = (TextView) findViewById(R.id.tv_gps);
    }

    /**
     * Level 2 shows the full icon, 1 the partial icon and 0 the small icon. Any other value leaves
     * the current icon in place.
     */
    public void setGpsSignal(int level){
        if (level == 2){
            signalIcon.setImageResource(R.mipmap.ic_signal_full);
        }else if (level == 1){
            signalIcon.setImageResource(R.mipmap.ic_signal_part);
        }else if (level == 0){
            signalIcon.setImageResource(R.mipmap.ic_signal_small);
        }
    }

    /**
     * Maps status 1 to level 2, 0 to level 1 and -1 to level 0; for example, status -1 ends up
     * showing the small icon. Other codes change nothing.
     */
    public void setGpsSignalByStatus(int gpsStatus) {
        if (1 == gpsStatus) {
            setGpsSignal(2);
        } else if (0 == gpsStatus) {
            setGpsSignal(1);
        } else if (-1 == gpsStatus) {
            setGpsSignal(0);
        }
    }

    public void hideSignalViews(){
        // GONE rather than INVISIBLE, so the icon and label also give up their space in the title
        // bar.
        signalIcon.setVisibility(GONE);
        gpsText.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_hide:
                // Without a registered listener, the tap is ignored.
                if (null != tarSettingListener){
                    tarSettingListener.onTargetSettingChanged();
                }
                break;
            default:break;
        }
    }

    public void setOnHideSportModelListener(OnTarSettingListener 
                                                    tarSettingListener){
        this.tarSettingListener = tarSettingListener;
    }

}

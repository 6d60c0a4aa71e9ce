/*
 * Compound LinearLayout that inflates layout_blood_detail and shows ten blood-pressure counts,
 * five systolic and five diastolic ranges, as plain text. Each constructor chains to the
 * three-argument one, so initViews runs exactly once per instance. setData then copies each getter
 * of a BloodDetailVO into the TextView for the same range.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.vo.BloodDetailVO;

public class BloodDetailView extends LinearLayout {

    private TextView sNormalView;
    private TextView s90View;
    private TextView s90To119View;
    private TextView s120To140View;
    private TextView s140View;
    private TextView dNormalView;
    private TextView d90View;
    private TextView d80To90View;
    private TextView d60To79View;
    private TextView d60View;


    public BloodDetailView(Context context) {
        this(context, null);
    }

    public BloodDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }


    private void initViews(Context context){
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_blood_detail,this);

        // The ten lookups must all succeed; setData calls setText on each one without a null
        // check.
        sNormalView = (TextView) findViewById(R.id.tv_s_normal);
        s90View = (TextView) findViewById(R.id.tv_s_90);
        s90To119View = (TextView) findViewById(R.id.tv_s_90_119);
        s120To140View = (TextView) findViewById(R.id.tv_s_120_140);
        s140View = (TextView) findViewById(R.id.tv_s_140);
        dNormalView = (TextView) findViewById(R.id.tv_d_normal);
        d90View = (TextView) findViewById(R.id.tv_d_90);
        d80To90View = (TextView) findViewById(R.id.tv_d_80_90);
        d60To79View = (TextView) findViewById(R.id.tv_d_60_79);
        d60View = (TextView) findViewById(R.id.tv_d_60);

    }


    /**
     * Numbers become text by concatenation with an empty string, e.g. 12 shows as "12"; a null
     * bloodDetailVO throws NullPointerException.
     */
    public void setData(BloodDetailVO bloodDetailVO){
        sNormalView.setText(""+bloodDetailVO.getsNormal());
        s90View.setText(""+bloodDetailVO.getsL90());
        s90To119View.setText(""+bloodDetailVO.getsG90L119());
        s120To140View.setText(""+bloodDetailVO.getsG120L140());
        s140View.setText(""+bloodDetailVO.getsG140());
        dNormalView.setText(""+bloodDetailVO.getdNormal());
        // The diastolic views are filled from the lowest range to the highest; each getter goes to
        // the view whose id names the same range.
        d60View.setText(""+bloodDetailVO.getdL60());
        d60To79View.setText(""+bloodDetailVO.getdG60L79());
        d80To90View.setText(""+bloodDetailVO.getdG80L90());
        d90View.setText(""+bloodDetailVO.getdG90());
    }

}

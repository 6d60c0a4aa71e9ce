/*
 * A TextView that uses the DIN font asset and, unless the isBold attribute is false, fake bold
 * rendering.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.DebugLog;

public class NumTextView extends AppCompatTextView {
	
	private boolean bold = true;
	
	public NumTextView(Context context) {
		super(context);
		init(context,null);
	}
	
	public NumTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}
	
	public NumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context,attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		
		// Without attributes (the one-argument constructor), bold keeps its default of true.
		if(attrs!=null){
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumTextType);
			bold = typedArray.getBoolean(R.styleable.NumTextType_isBold, true);
			typedArray.recycle();
		}
		Typeface tfm = Typeface.createFromAsset(context.getAssets(), "DINOT-CONDMEDIUM.OTF");
		// Fake bold is applied on top of the typeface and does not depend on whether the font
		// itself is bold.
		if(bold){
			this.getPaint().setFakeBoldText(true);//设置是否为粗体文字
			DebugLog.info("text style isBold "+tfm.isBold());
		}
	
		this.setTypeface(tfm);
	}
}

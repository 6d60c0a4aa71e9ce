/*
 * A dialog with the dialog style and layout, holding two image buttons that call the yes and no
 * listeners. Touches outside the dialog do not cancel it. Neither click dismisses the dialog in
 * this code, so the listeners must handle that.
 */
package cn.velrerel.ido.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import cn.velrerel.ido.R;

public class PopActiveDialog extends Dialog {
	private ImageView ngImage,cancelImage;
	private boolean canceledOnTouchOutside = false;
	private Context context;
	public PopActiveDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		setContentView(R.layout.dialog_pop_active);
		setCanceledOnTouchOutside(canceledOnTouchOutside);
		findViews();

		// Requires findViews to have run first, since both images are used here.
		bindClickListeners();

	}

	private onYesOnclickListener yesListener;
	private onNoOnclickListener noListener;

	public void setNoListener(onNoOnclickListener listener) {
		noListener = listener;
	}

	public void setYesListener(onYesOnclickListener listener) {
		yesListener = listener;
	}

	private void bindClickListeners(){

		// The yes image calls yesListener and does nothing when no listener is set.
		ngImage.setOnClickListener(v -> {
				if (yesListener != null) {
					yesListener.onYesClick();
				}
		});

		cancelImage.setOnClickListener(v -> {
			if (noListener != null) {
				noListener.onNoClick();
			}
		});
	}

	/**
	 * Replaces the image shown on the yes button.
	 */
	public void setIconResource(int  resouceId){
		ngImage.setImageResource(resouceId);
	}

	private void findViews() {
		ngImage = findViewById(R.id.iv_cool_active_ng);
		cancelImage = findViewById(R.id.iv_cool_active_cancle);
	}

	public interface onNoOnclickListener {
		void onNoClick();
	}

	public interface onYesOnclickListener {
		void onYesClick();
	}

}

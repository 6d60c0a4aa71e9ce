/*
 * Blurs a bitmap for use as a view background. The source is drawn at one fifth size with bitmap
 * filtering, blurred by FastBlur, and set as the background, which stretches it back to the view's
 * size.
 */
package cn.velrerel.ido.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BlurUtil {

	/**
	 * bitmap按比例缩小后模糊，并设为视图背景
	 */
	public static void applyBlurToView(Context context,Bitmap srcBitmap,View decorView){
		int scaleRatio = 5;
		int radius = 5;//半径越大越模糊

		// The view must already be measured. For example, 1080 by 1920 gives a 216 by 384 bitmap,
		// and a side under 5 gives 0, which createBitmap rejects.
		int width = (int) (decorView.getMeasuredWidth() / (float) scaleRatio);
		int height = (int) (decorView.getMeasuredHeight() /(float)scaleRatio);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-decorView.getLeft()/(float)scaleRatio, -decorView.getTop()/(float)scaleRatio);
		canvas.scale(1/(float)scaleRatio, 1/(float)scaleRatio);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(srcBitmap, 0, 0, paint);
		bitmap = FastBlur.blur(bitmap, (int) radius, true);

		decorView.setBackground(new BitmapDrawable(context.getResources(),bitmap));
	}

}

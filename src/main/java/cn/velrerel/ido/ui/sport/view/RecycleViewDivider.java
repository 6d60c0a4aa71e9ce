package cn.velrerel.ido.ui.sport.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decoration that reserves dividerHeight below each item and paints a divider with
 * the Drawable and/or the Paint, whichever are non-null. Both are painted when both are set.
 * Orientation picks between horizontal lines under each child and vertical strips to its right,
 * drawn in onDraw beneath the item views.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint paint ;
    private Drawable divider;
    private int dividerHeight;
    private int orientation;
    private static final int[] attr = new int[]{ android.R.attr.listDivider};
/*    Canvas：绘制Item的分割线。
    Parent：它就是RecyclerView。
    State：表示RecyclerView当前的状态*/
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A VERTICAL orientation draws horizontal lines via drawHorizontal; any other value draws
        // vertical strips via drawVertical.
        if (this.orientation == RecyclerView.VERTICAL){
            //绘制水平分割线
            drawHorizontal(c, parent);
        }else {
            //绘制竖向的分割线
            drawVertical(c,parent);
        }
    }
/*    Outrect：理解为ItemMatrial区出所占的空间范围;
    View：理解为每一个Item;
    Parent：理解为RecyclerView;
    State：表示RecyclerView当前的状态。*/
    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置矩形偏移量，底部留出分割线的高度
        outRect.set(0,0,0,dividerHeight);
    }

    /*绘制竖向分割线*/
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int bottom;
        // Here top holds the divider's left x, left its right x, right its top y and bottom its
        // bottom y, matching the argument order of setBounds.
        int top = parent.getPaddingLeft();
        int left = parent.getMeasuredWidth()-parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The line starts below the child's bottom margin. For example, a child bottom of 200,
            // a margin of 0 and a dividerHeight of 2 give a strip from y 200 to 202 across the
            // padded width.
            int right = view.getBottom()+params.bottomMargin;
            bottom = right + dividerHeight;
            if (divider != null){
                divider.setBounds(top,right,left,bottom);
                divider.draw(canvas);
            }
            if (paint != null){
                canvas.drawRect(top,right,left,bottom,paint);
            }
        }
    }
    /*绘制水平分割线*/
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int right;
        // Each strip spans the parent's height inside its top and bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight()-parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //距离左侧距离
            int left = view.getRight()+params.rightMargin;
            right = left + dividerHeight;
            // The Drawable is drawn first and the Paint rectangle on top, so with both set the
            // Paint colour covers the Drawable.
            if (divider != null){
                divider.setBounds(left,top,right,bottom);
                divider.draw(canvas);
            }
            if (paint != null){
                canvas.drawRect(left,top,right,bottom,paint);
            }
        }
    }
}

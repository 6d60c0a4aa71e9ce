/*
 * Makes a ScrollView whose single child follows the finger at half speed when the scroll sits at
 * its top or bottom edge, then springs back on release. Each edge move shifts the child by
 * re-laying it out. The child's bounds are recorded on the first such move and restored on
 * ACTION_UP. Flings run at double speed.
 */
package cn.velrerel.ido.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {//要实现弹性滑动的ScrollView，它里面必须有且仅有一个子控件（可以是任何ViewGroup）

    /**
     * Empty means no drag offset is in place. It is filled only on the first edge drag and cleared
     * by restorePosition.
     */
    private Rect originalBounds = new Rect(); //对子View的原始位置的记录
    private View contentView;
    private float lastTouchY;
    private boolean isMoved = false; //判断手指是否是被移动了，而且，也可以通过它判断出手指抬起还是落下


    public BounceScrollView(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        //获取ScrollView要实现弹性滑动的子View
        if(getChildCount() > 0)
            contentView = getChildAt(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if(contentView != null){
            handleTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void handleTouchEvent(MotionEvent ev){
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                //获取每次手指在该View上发生滑动时事件点y的变化量dy
                float y = ev.getY();
                // Positive when the finger moves up. The child moves by dy/2, so a 40 px downward
                // drag lowers it 20 px.
                int dy = (int) (lastTouchY - y);
                //如果isMoved为false，lastTouchY还是上一次的旧值，所以
                //这里将dy的值改为0，不然会出现较大的位移；
                if (!isMoved){
                    dy = 0;
                }
                // Stored on every move so the next event measures only its own step.
                lastTouchY = y;
                //如果滑动到边界，则让子View跟着手指滑动
                if(isAtEdge()){
                    if(originalBounds.isEmpty()){
                        //记录该子View的原始位置
                        originalBounds.set(contentView.getLeft(),contentView.getTop(),contentView.getRight(),contentView.getBottom());
                    }
                    //重新摆放，实现跟着手指上下移动
                    contentView.layout(contentView.getLeft(),
                            contentView.getTop() - dy/2,
                            contentView.getRight(),
                            contentView.getBottom() - dy/2);
                }
                //移动之后，需要修改isMoved
                isMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起时触发，让View恢复到最先的位置
                if(hasOffset()){
                    // restorePosition clears the record, and that record is what hasOffset reports
                    // on.
                    restorePosition();
                    isMoved = false;  //手指抬起的时候，移动恢复到初始位置，isMoved变为false；
                }
                break;
        }
    }

    public void restorePosition(){
        // Plays a 200 ms slide between the dragged top and the recorded top while the child is
        // laid straight back at its recorded bounds.
        TranslateAnimation animation = new TranslateAnimation(0,0, contentView.getTop(), originalBounds.top);
        animation.setDuration(200);
        contentView.startAnimation(animation);
        contentView.layout(originalBounds.left,originalBounds.top,originalBounds.right,originalBounds.bottom);
        originalBounds.setEmpty();
    }

    public boolean hasOffset(){
        return !originalBounds.isEmpty();
    }

    /*
        * 判断ScrollView是否滑动到最底端或最顶端
        */
    public boolean isAtEdge() {
        // Largest scroll offset, e.g. a 1500 px child in a 1000 px view gives 500, so the edge is
        // scrollY 0 or exactly 500.
        int scrollHeight = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        if (scrollY == 0 || scrollY == scrollHeight) {
            return true;
        }
        return false;
    }

    //@param velocityY Initial velocity in the Y direction as measured in pixels per second
    //这个参数表示Y轴上pix/s的初始速率
    @Override
    public void fling(int velocityY) {
        // Doubles the initial fling speed, e.g. 1000 px/s becomes 2000.
        super.fling(velocityY * 2);
    }
}

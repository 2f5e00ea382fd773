/*
 * Drags one bound child up and down inside a vertical LinearLayout by rewriting its top margin,
 * and on release snaps it to one of three rest margins: 0 (open), closeMargin (closed) or upMargin
 * (pulled to top). Vertical drags past touch slop are intercepted and followed; on release the
 * drag direction and position pick the rest margin, and animateMargin animates there over 200 ms.
 * The animation's end reports open, close or drag-to-top to the listener, and a layout listener
 * turns the margin into an alpha value. The rest margins are static, so every instance shares the
 * last computed values.
 */
package com.zallalix.forum.activity.redpacket;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

/**
 * 可拖动的LinearLayout。
 * {@link #initialize(AttributeSet)}得到容器对象，再{@link #bindContent(View, int, int)} 绑定需要的View。
 */

public class MoveGroupView extends LinearLayout {


    /**
     * Static default, overwritten from screen height in initialize and bindContent.
     */
    public static int upMargin = -470;//上划到定点的值
    /**
     * Static default, overwritten in initialize with -50 dp converted to pixels.
     */
    public static int snapThreshold = -50;//垂直距离小于该值吸附到最底部


    /**
     * Returned from both touch methods: true means this view takes the gesture away from its
     * children.
     */
    public boolean isMoving = false;
    public Scroller scroller;
    /**
     * Vertical distance from touchDownY once past touch slop; reset to 0 on release.
     */
    public float scrollDelta = 0;
    public int pendingOffset = 0;
    public double damping = 0.5;
    public int offsetX = 0;
    public int offsetY = 0;
    public float touchDownY = 0;
    public float touchDownX = 0;
    /**
     * Updated only on release; while OPEN, downward drags are not intercepted.
     */
    public VIewState viewState = VIewState.CLOSE;
    /**
     * Direction of the last move past slop; only DOWN_OVER and UP select a snapping rule on
     * release.
     */
    public TouchStateMove touchState = TouchStateMove.NORMAL;
    public static int baseMargin=0;
    public static int closeMargin=-235;//关闭状态下的Margin
    public View contentView;//要移动的view
    /**
     * Margin at touch down; each move sets the margin to this plus scrollDelta.
     */
    public int startMargin = 0;
    public ViewStateListener viewStateListener;
    /**
     * 0 leaves touch handling to LinearLayout; 1 and 2 are set through bindContent and choose the
     * rest margins.
     */
    public int layoutMode=0;

    /**
     * This constructor skips initialize, so scroller and orientation stay unset and the static
     * margins keep their last values.
     */
    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public MoveGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    /**
     * 关闭
     *
     *
     */
    public void close(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        int topMargin = params.topMargin;

        // animateMargin takes the target first and the start second.
        ValueAnimator animator = animateMargin(closeMargin, topMargin);
        animator.start();
    }
    public void open(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        int topMargin = params.topMargin;
        ValueAnimator animator = animateMargin(0, topMargin);
        animator.start();
    }

    /**
     * 构造函数之后的初始化
     *
     * @param attrs
     */
    public final void initialize(AttributeSet attrs) {
        this.scroller = new Scroller(this.getContext(), new DecelerateInterpolator());
        setOrientation(LinearLayout.VERTICAL);
        // With a 2000 px screen, closeMargin is -600 and upMargin is int(600) * -2 = -1200.
        int parentHeight = DensityUtils.getScreenHeight(ActivityStackUtils.getCurrentActivity());
        closeMargin = -(int) (parentHeight * 0.3);
        baseMargin=DensityUtils.dpToPx(getContext(),0);
        upMargin = (int) (DensityUtils.getScreenHeight(ActivityStackUtils.getTopActivity()) * 0.3) * -2;
        snapThreshold = DensityUtils.dpToPx(getContext(),-50);

    }

    public boolean isExpanded()
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        int topMargin1 = params.topMargin;
        // Only an exact margin of 0 counts as expanded; any value mid-drag or mid-animation does
        // not.
        return topMargin1==0;
    }

    @NotNull
    public final ValueAnimator animateMargin(int topMargin,int oldTopMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt( oldTopMargin,topMargin);
        ObjectAnimator animator2=ObjectAnimator.ofFloat(contentView, "translationY", oldTopMargin, topMargin);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newTopMargin = (int) animation.getAnimatedValue();
                // The captured params object is reassigned to the view each frame so the new
                // margin triggers a layout pass.
                layoutParams.topMargin=newTopMargin;

                contentView.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The final margin is matched exactly against the three rest values; in layoutMode
                // 1 closeMargin is 0, so ending at 0 calls both open and close.
                int topMargin = ((LinearLayout.LayoutParams) contentView.getLayoutParams()).topMargin;
                if(topMargin==0){
                    LogUtils.d("动画结束 展开状态 =================");
                    if(viewStateListener!=null){
                        viewStateListener.open();
                    }
                }

                if(topMargin==closeMargin){
                    LogUtils.d("动画结束 最初状态 =================");
                    if(viewStateListener!=null){
                        viewStateListener.close();
                    }
                }
                if(topMargin==upMargin){
                    LogUtils.d("动画结束 上拉到顶部状态 =================");
                    if(viewStateListener!=null){
                        viewStateListener.onDragToTop();
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return animator;
    }



    public void reset() {
    }



    /**
     * 绑定子元素
     *
     * @param content
     */
    public void bindContent(final View content, int layoutMode,int marginTop) {
        // Must run before any touch or open/close call, since those read contentView's
        // LinearLayout params.
        this.layoutMode=layoutMode;
        contentView=content;
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.topMargin=marginTop;
        }
        // Closed at margin 0 and pulled up to 30% of screen height: -600 on a 2000 px screen.
        if(layoutMode==1){//上关闭,下拉展开
            closeMargin=0;
            baseMargin=0;
            upMargin = -(int) (DensityUtils.getScreenHeight(ActivityStackUtils.getCurrentActivity()) * 0.3);
        }
        // Same values initialize computes: closed at -30% and pulled to top at -60% of screen
        // height.
        if(layoutMode==2){//下关闭，上拉展开
            int parentHeight = DensityUtils.getScreenHeight(ActivityStackUtils.getCurrentActivity());
            closeMargin = -(int) (parentHeight * 0.3);
            baseMargin=DensityUtils.dpToPx(getContext(),0);
            upMargin = (int) (DensityUtils.getScreenHeight(ActivityStackUtils.getTopActivity()) * 0.3) * -2;

        }
        // Recomputes alpha each time the content is laid out, so margin changes from both dragging
        // and animation reach the listener.
        content.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                int topMargin1 = layoutParams.topMargin;
                // Alpha falls linearly from 1 at closeMargin to 0 at margin 0: with closeMargin
                // -600, a margin of -300 gives 1 - 300/600 = 0.5; at or below closeMargin it stays
                // 1.
                int clampedMargin = topMargin1 > 0 ? 0 : topMargin1;
                float alpon = 1;
                if (clampedMargin > closeMargin) {
                    alpon = (float) 1 - (float)(topMargin1-closeMargin)/Math.abs(closeMargin);
                }
                LogUtils.d("alphon =================" + alpon);
                if (viewStateListener != null) {
                    viewStateListener.onAlphaChanged(alpon);
                }
            }
        });


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Mode 0 keeps ordinary LinearLayout behavior.
        if(layoutMode==0){
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // onTouchEvent measures moves from this point, so it depends on the down event
                // having passed through here.
                touchDownY = ev.getY();
                touchDownX = ev.getX();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                int topMargin = params.topMargin;

                startMargin = topMargin;
                isMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float scrollYValue = ev.getY() - touchDownY;
                float HorizontalValue = ev.getX() - touchDownX;
                int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Intercepts once the drag passes touch slop, except a downward drag while OPEN,
                // which stays with the children.
                if (Math.abs(scrollYValue) > scaledTouchSlop) {
                    isMoving = true;
                    //向下滑动
                    if (scrollYValue > 0 && viewState == VIewState.OPEN) {
                        isMoving = false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isMoving = false;
                break;
            case MotionEvent.ACTION_UP:
                isMoving = false;
                break;
        }
        return isMoving;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(layoutMode==0){
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture so later move and up events arrive here.
                isMoving = true;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                int topMargin = params.topMargin;
                startMargin = topMargin;
                touchState=TouchStateMove.NORMAL;
                LogUtils.d("手指按下oldMargint" + startMargin);
                break;
            case MotionEvent.ACTION_MOVE:
                float scrollYValue = ev.getY() - touchDownY;
                int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(scrollYValue) > scaledTouchSlop) {
                    scrollDelta = scrollYValue;
                    isMoving = true;
                    //手指向下滑动
                    if (scrollYValue > 0) {
                        touchState= TouchStateMove.DOWN_OVER;
                        LogUtils.d("oldMargint" + startMargin);
                        LogUtils.d("向下滑动" + scrollDelta);
                        int o = (int) (startMargin + scrollDelta);
                        int oldTopMargin=o;
                        // 限制最小移动距离
                        if (oldTopMargin > 0) {
                            oldTopMargin = 0;
                        }
                        LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) contentView.getLayoutParams();
                        layoutParams.topMargin=oldTopMargin;
                        LogUtils.d("向下滑动" + oldTopMargin);
                        contentView.setLayoutParams(layoutParams);
                        float alpon=1;
                        if(oldTopMargin<=closeMargin){
                            alpon=1;
                        }else{
                            alpon = (float) 1 - (float)(oldTopMargin-closeMargin)/Math.abs(closeMargin);
                        }
                        LogUtils.d("alphon =================" + alpon);
                    } else {//上滑
                        LogUtils.d("向上滑动距离" + scrollDelta + "原始距离oldMargint" + startMargin);
                        touchState = TouchStateMove.UP;
                        // Upward: margin is start plus delta, floored at upMargin; start 0 with
                        // delta -1500 and upMargin -1200 gives -1200.
                        int o = (int) (startMargin + scrollDelta);
                        LogUtils.d("向上滑动后topMargin变成" + o);
                        int oldTopMargin = o;
                        // 限制最大移动距离
                        if (oldTopMargin < upMargin) {
                            oldTopMargin = upMargin;
                        }
                        LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) contentView.getLayoutParams();
                        layoutParams.topMargin=oldTopMargin;
                        contentView.setLayoutParams(layoutParams);
                        float alpon=0;
                        if(oldTopMargin>=baseMargin){
                            alpon=1;
                        }else if(oldTopMargin<=closeMargin) {
                            alpon=1;
                        }else{
                            alpon = (float) 1 - (float)(oldTopMargin-closeMargin)/Math.abs(closeMargin);
                        }

                        LogUtils.d("alphon =================" + alpon);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                LogUtils.d("ACTION_UP =======ACTION_CANCEL" + "oldMargint" + startMargin +"scrollYValue"+scrollDelta);
                // The release margin is clamped to the range upMargin to 0 before snapping.
                int newTopMargin = (int) (startMargin + scrollDelta);
                int oldTopMargin = (int) (startMargin+scrollDelta);
                // 限制最大移动距离
                if (oldTopMargin < upMargin) {
                    oldTopMargin = upMargin;
                }
                if (oldTopMargin > 0) {
                    oldTopMargin = 0;
                }
                // With closeMargin -600, upMargin -1200 and snapThreshold -150: an upward drag
                // ending above -150 returns to 0, one ending below -600 goes to the top, and one
                // in between closes.
                if (touchState == TouchStateMove.UP) {
                    if (oldTopMargin > snapThreshold) {
                        newTopMargin = 0;
                        viewState=VIewState.OPEN;
                    } else if (oldTopMargin < closeMargin) {
                        newTopMargin = upMargin;
                        viewState=VIewState.Up;
                    } else {
                        newTopMargin = closeMargin;
                        viewState = VIewState.CLOSE;
                    }
                }
                // The cut is upMargin - snapThreshold = -1050: ending below it stays at the top,
                // ending at -600 or below closes, and anything higher opens.
                if (touchState == TouchStateMove.DOWN_OVER) {
                    if (oldTopMargin < upMargin - snapThreshold) {
                        newTopMargin = upMargin;
                        viewState=VIewState.Up;
                    } else if (oldTopMargin <= closeMargin) {
                        newTopMargin = closeMargin;
                        viewState=VIewState.CLOSE;
                    } else {
                        newTopMargin = 0;
                        viewState = VIewState.OPEN;
                    }
                }
                LogUtils.d("newtopMargin" + newTopMargin+"oldtopMargin"+oldTopMargin);
                // The animation starts from the clamped release margin, not the raw finger
                // position.
                ValueAnimator animator = animateMargin(newTopMargin, oldTopMargin);
                animator.start();

                isMoving = false;
                // Cleared so the next gesture starts from zero; a release with no move past slop
                // animates from startMargin back to startMargin.
                scrollDelta=0;
                touchDownY=0;
                LogUtils.d("ACTION_UP =======ACTION_CANCEL 结束状态为stateView"+viewState.name());
                break;
        }
        return isMoving;
    }


    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    public enum TouchStateMove {
        DOWN_NO_OVER,
        DOWN_OVER,
        UP,
        NORMAL
    }


    public enum VIewState {
        CLOSE,//初始状态
        OPEN,//展开
        Up,//向上
    }

    /**
     * open, close and onDragToTop come from the animation's end; onAlphaChanged comes from the
     * content's layout listener.
     */
    public interface ViewStateListener {

        void onDragToTop();

        void onAlphaChanged(float alpon);

        void close();//关闭

        void open();//展开
    }


}

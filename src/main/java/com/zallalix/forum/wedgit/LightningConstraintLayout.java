/*
 * Paints a translucent white light streak that sweeps across a rounded rectangle covering the
 * layout. onSizeChanged builds a diagonal LinearGradient once. A ValueAnimator slides the gradient
 * by updating its local matrix, and onDraw paints it only while running is true. startScheduler
 * has an executor post MSG_TICK to a Handler, which restarts the animator. stopAnimation shuts the
 * executor down and posts MSG_STOP. setAutoRun must come before startScheduler, because the flag
 * is only read when scheduling.
 */
package com.zallalix.forum.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miterix.utilslibrary.DensityUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LightningConstraintLayout extends ConstraintLayout {

    public RectF rect;
    public Paint paint;
    public int shaderWidth = 0;
    public int shaderHeight = 0;
    /**
     * 亮条的x坐标移动距离
     */
    public float translateX = 0;
    /**
     * 亮条的y坐标移动距离
     */
    public float translateY = 0;
    public Shader shader;
    public Matrix matrix;
    /**
     * 是否启动动画
     */
    public boolean running = false;
    /**
     * Message codes handled by the handler: a tick restarts the sweep, and stop cancels it.
     */
    public static final int MSG_TICK = 1000;
    public static final int MSG_STOP = 1001;
    public ScheduledExecutorService executor;
    public boolean autoRun = false;

    /**
     * The Handler is bound to the looper of the thread that builds the view. Executor threads only
     * send messages, and all animator and running changes happen on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_TICK:
                    if (animator != null) {
                        // A sweep still in progress is ended first, so start always begins again
                        // from progress 0.
                        if (running) {
                            animator.end();
                        }
                        running = true;
                        animator.start();
                        invalidate();
                    }
                    break;

                case MSG_STOP:
                    if (running && animator != null) {
                        running = false;
                        animator.cancel();
                        invalidate();
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 亮条动画时长（毫秒）
     */
    public static final int ANIMATION_DURATION = 4000;
    public ValueAnimator animator;

    private void initPaint() {
        rect = new RectF();
        paint = new Paint();
        initAnimator();
    }

    public final void initAnimator() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 计算活动的动画移动的距离
                float progress = (float) animation.getAnimatedValue();
                // With a width of 300, progress 0 gives translateX -600, 0.5 gives 0 and 1 gives
                // 600, while translateY runs from 0 to the height. This carries the 60-pixel-wide
                // gradient from far off the left edge to past the right edge.
                translateX = 4 * shaderWidth * progress - 2 * shaderWidth;
                translateY = shaderHeight * progress;
                //移动渐变器
                if (matrix != null) {
                    matrix.setTranslate(translateX, translateY);
                }
                if (shader != null) {
                    shader.setLocalMatrix(matrix);
                }
                invalidate();//不可少，不然动画不会持续
            }
        });
    }


    public LightningConstraintLayout(Context context) {
        super(context);
        initPaint();
    }

    public LightningConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LightningConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }


    /**
     * In AT_MOST mode this takes the smaller of the limit and the desired size, so the result stays
     * within the parent's limit.
     */
    public final int measureDimension(int orgSize, int viewSize) {
        // The mode is read from the spec; all three MeasureSpec modes are handled, so result is
        // always set from size or viewSize.
        int size = MeasureSpec.getSize(orgSize);
        int mode = MeasureSpec.getMode(orgSize);
        int result = 0;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(size, viewSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = viewSize;
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built only once. If the width is still 0, shaderWidth stays 0 and the
        // next size change tries again.
        if (shaderWidth == 0) {
            shaderWidth = getWidth();
            shaderHeight = getHeight();
            if (shaderWidth > 0) {
                //渐变的x终点取1/5*shaderWidth，只对需要显示的内容非透明处理
                shader = new LinearGradient(0, 0, shaderWidth / 5, shaderHeight, new int[]{Color.argb(0, 255, 255, 255),
                        Color.argb(115, 255, 255, 255),
                        Color.argb(131, 255, 255, 255),
                        Color.argb(115, 255, 255, 255),
                        Color.argb(0, 255, 255, 255)},
                        new float[]{0.2f, 0.35f, 0.5f, 0.7f, 1f},
                        Shader.TileMode.CLAMP);
                paint.setShader(shader);
                //PorterDuff.Mode.LIGHTEN使渐变产生透明效果
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

                //移动渐变器
                matrix = new Matrix();
                // The start offset (-width, height) keeps the band out of view until the first
                // animator update moves it.
                matrix.setTranslate(shaderWidth * -1, shaderHeight);
                shader.setLocalMatrix(matrix);
                rect.set(0, 0, w, h);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired 200 by 48 dp applies under UNSPECIFIED and caps the size under AT_MOST.
        int desiredWidth = DensityUtils.dp2px(getContext(), 200);
        int desiredHeight = DensityUtils.dp2px(getContext(), 48);
        int width = measureDimension(widthMeasureSpec, desiredWidth);
        // Height is measured from the height spec, so its mode and size come from the height.
        int height = measureDimension(heightMeasureSpec, desiredHeight);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // getWidth still reports the last layout here, so this rect matches the new size only once
        // a layout pass has run.
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running && matrix != null) {
            // A 26 dp corner radius gives the streak area its pill shape.
            canvas.drawRoundRect(rect, DensityUtils.dp2px(getContext(), 26),
                    DensityUtils.dp2px(getContext(), 26), paint);
        }
    }


    public void startScheduler() {
        if (executor == null) {
            // The executor is created only once. After stopAnimation has shut it down, it is not
            // replaced, so later calls schedule nothing.
            executor = Executors.newScheduledThreadPool(4);
        }
        if (!executor.isShutdown()) {
            if (autoRun) {
                // With autoRun, a tick is sent at once and again 2.5 s after each run. Because a
                // sweep lasts 4000 ms, each tick ends the current sweep early and starts a new
                // one.
                executor.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(MSG_TICK);
                    }
                }, 0, 2500, TimeUnit.MILLISECONDS);
            } else {
                // Without autoRun, a single tick is sent immediately, giving one sweep.
                executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(MSG_TICK);
                    }
                }, 0, TimeUnit.SECONDS);
            }
        }
    }


    public void stopAnimation() {
        ExecutorService executor = this.executor;
        if (executor != null) {
            // Shutdown stops further periodic ticks, and MSG_STOP then cancels the animator on the
            // handler's thread.
            executor.shutdown();
        }
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window stops the executor and the sweep.
        stopAnimation();
    }
}

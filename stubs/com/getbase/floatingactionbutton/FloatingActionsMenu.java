/*
 * Expands and collapses by switching the other buttons' visibility, only rotating the "+", whereas
 * the getbase library also slides and fades the buttons. Button titles are not turned into labels
 * here. XML attributes are passed to the superclass but not read, so colours, spacing and
 * direction come only from the setters, while the library reads them from its fab_ attributes.
 */
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the edition of getbase's floating actions menu that the callers use (expand
 * direction and button spacing settable; com.getbase:floatingactionbutton is served without
 * them): a round "+" button that opens and closes a row or column of buttons, in the direction
 * given (0 up, 1 down, 2 left, 3 right), telling its listener.
 */
public class FloatingActionsMenu extends ViewGroup {
    public static final int EXPAND_UP = 0;
    public static final int EXPAND_DOWN = 1;
    public static final int EXPAND_LEFT = 2;
    public static final int EXPAND_RIGHT = 3;

    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final FloatingActionButton addButton;
    private int direction = EXPAND_UP;
    private int buttonSpacing;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonSpacing = Math.round(16 * context.getResources().getDisplayMetrics().density);
        addButton = new FloatingActionButton(context);
        addButton.setId(com.zallalix.forum.R.id.fab_expand_menu_button);
        addButton.setImageDrawable(new PlusDrawable());
        addButton.setOnClickListener(v -> toggle());
        addView(addButton);
    }

    public void setAddButtonColorNormal(int color) {
        addButton.setColorNormal(color);
    }

    public void setAddButtonColorPressed(int color) {
        addButton.setColorPressed(color);
    }

    public void setButtonSpacing(int spacing) {
        buttonSpacing = spacing;
        requestLayout();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    public void addButton(FloatingActionButton button) {
        button.setVisibility(expanded ? VISIBLE : INVISIBLE);
        addView(button);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    private void setExpanded(boolean expand) {
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != addButton) {
                child.setVisibility(expand ? VISIBLE : INVISIBLE);
            }
        }
        addButton.animate().rotation(expand ? 135f : 0f).setDuration(200).start();
        if (listener != null) {
            if (expand) {
                listener.onMenuExpanded();
            } else {
                listener.onMenuCollapsed();
            }
        }
    }

    private boolean horizontal() {
        return direction == EXPAND_LEFT || direction == EXPAND_RIGHT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int along = 0;
        int across = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            along += horizontal() ? child.getMeasuredWidth() : child.getMeasuredHeight();
            across = Math.max(across, horizontal() ? child.getMeasuredHeight() : child.getMeasuredWidth());
            count++;
        }
        along += Math.max(0, count - 1) * buttonSpacing;
        setMeasuredDimension(horizontal() ? along : across, horizontal() ? across : along);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // the "+" button sits at the end the menu opens away from; the others follow it in order
        int pos = direction == EXPAND_UP ? height : direction == EXPAND_LEFT ? width : 0;
        layoutAt(addButton, pos, width, height);
        pos = next(addButton, pos);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == addButton || child.getVisibility() == GONE) {
                continue;
            }
            layoutAt(child, pos, width, height);
            pos = next(child, pos);
        }
    }

    private int next(View child, int pos) {
        int size = horizontal() ? child.getMeasuredWidth() : child.getMeasuredHeight();
        boolean backwards = direction == EXPAND_UP || direction == EXPAND_LEFT;
        return backwards ? pos - size - buttonSpacing : pos + size + buttonSpacing;
    }

    private void layoutAt(View child, int pos, int width, int height) {
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        switch (direction) {
            case EXPAND_LEFT:
                child.layout(pos - w, (height - h) / 2, pos, (height + h) / 2);
                break;
            case EXPAND_RIGHT:
                child.layout(pos, (height - h) / 2, pos + w, (height + h) / 2);
                break;
            case EXPAND_DOWN:
                child.layout((width - w) / 2, pos, (width + w) / 2, pos + h);
                break;
            default:
                child.layout((width - w) / 2, pos - h, (width + w) / 2, pos);
                break;
        }
    }

    /** The white "+" on the menu button. */
    private static final class PlusDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlusDrawable() {
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float half = Math.min(bounds.width(), bounds.height()) / 2f;
            paint.setStrokeWidth(Math.max(2f, half / 6f));
            canvas.drawLine(bounds.centerX() - half, bounds.centerY(), bounds.centerX() + half, bounds.centerY(), paint);
            canvas.drawLine(bounds.centerX(), bounds.centerY() - half, bounds.centerX(), bounds.centerY() + half, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

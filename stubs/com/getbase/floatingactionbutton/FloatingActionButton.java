package com.getbase.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Stand-in for the edition of getbase's floating action button that the callers use (circle size
 * and icon fill settable; com.getbase:floatingactionbutton is served without them): a round
 * button in its normal colour, in its pressed colour while pressed, with an optional title.
 */
public class FloatingActionButton extends AppCompatImageButton {
    private int colorNormal = 0xFF1E88E5;
    private int colorPressed = 0xFF1565C0;
    private int circleSize;
    private boolean iconFill;
    private String title;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleSize = Math.round(56 * context.getResources().getDisplayMetrics().density);
        updateBackground();
        setIconFill(false);
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        background.addState(new int[0], circle(colorNormal));
        setBackground(background);
    }

    private static ShapeDrawable circle(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        updateBackground();
    }

    public int getColorNormal() {
        return colorNormal;
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        updateBackground();
    }

    public int getColorPressed() {
        return colorPressed;
    }

    /** Diameter in px. */
    public void setCircleSize(int size) {
        circleSize = size;
        requestLayout();
    }

    public int getCircleSize() {
        return circleSize;
    }

    /** Whether the icon fills the whole circle, or sits in its middle. */
    public void setIconFill(boolean fill) {
        iconFill = fill;
        setScaleType(fill ? ScaleType.FIT_XY : ScaleType.CENTER);
        int padding = fill ? 0 : circleSize / 4;
        setPadding(padding, padding, padding, padding);
    }

    public boolean isIconFill() {
        return iconFill;
    }

    public void setTitle(String title) {
        this.title = title;
        setContentDescription(title);
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(circleSize, circleSize);
    }
}

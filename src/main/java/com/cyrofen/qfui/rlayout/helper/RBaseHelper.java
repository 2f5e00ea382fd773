/*
 * Turns RLayout attributes, and later setter calls, into a GradientDrawable background with a
 * fill, an optional stroke and per-corner radii, and clips the view's outline to the same corners.
 * The constructor reads the attributes once and builds a background only when a fill colour, a
 * border colour or a positive radius was given. Each setter other than setTextColorNormal rebuilds
 * the drawable and the outline provider through update. All state therefore lives in the fields
 * and the radii array.
 */
package com.cyrofen.qfui.rlayout.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.zallalix.forum.R;

/**
 * Drawing state shared by the R* layouts: background colour, border and corner radii, drawn as a
 * rounded background; the view's outline is clipped to the same corners. Read from the RLayout
 * attributes and changed through the setters.
 */
public class RBaseHelper {

    private final View view;
    /**
     * Eight values, an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects.
     */
    private final float[] radii = new float[8];
    private int backgroundColor;
    private int borderColor;
    private int borderWidth;
    private boolean hasBackground;

    public RBaseHelper(Context context, View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RLayout);
        float radius = a.getDimension(R.styleable.RLayout_corner_radius, 0);
        // Without any of these three attributes, update is not called, so the view keeps whatever
        // background it already had.
        hasBackground = a.hasValue(R.styleable.RLayout_background_normal) || a.hasValue(R.styleable.RLayout_border_color_normal) || radius > 0;
        backgroundColor = a.getColor(R.styleable.RLayout_background_normal, 0);
        borderColor = a.getColor(R.styleable.RLayout_border_color_normal, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.RLayout_border_width_normal, 0);
        if (a.hasValue(R.styleable.RLayout_text_color_normal) && view instanceof TextView) {
            ((TextView) view).setTextColor(a.getColor(R.styleable.RLayout_text_color_normal, 0));
        }
        // Recycled before update runs, because update reads only the copied fields.
        a.recycle();
        java.util.Arrays.fill(radii, radius);
        if (hasBackground) {
            update();
        }
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        update();
    }

    public void setBorderColorNormal(int color) {
        borderColor = color;
        // A border colour with no width would draw nothing, so the width falls back to one dp in
        // whole pixels, at least 1; for example, density 2.75 gives 2 px.
        if (borderWidth == 0) {
            borderWidth = Math.max(1, (int) view.getResources().getDisplayMetrics().density);
        }
        update();
    }

    public void setTextColorNormal(int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void setCornerRadius(float radius) {
        java.util.Arrays.fill(radii, radius);
        update();
    }

    public void setRadius(float radius) {
        setCornerRadius(radius);
    }

    public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner gets the same x and y radius, so every corner stays a circular arc.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        update();
    }

    private void update() {
        hasBackground = true;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadii(radii);
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        // A fresh drawable replaces the previous one on every call, so changing one field keeps
        // the others as they were.
        view.setBackground(drawable);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Equal corners keep a round-rect outline, which every API level can clip to;
                // mixed corners take the background's own outline, drawn with the same radii.
                if (radii[0] == radii[2] && radii[2] == radii[4] && radii[4] == radii[6]) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radii[0]);
                } else {
                    ViewOutlineProvider.BACKGROUND.getOutline(v, outline);
                }
            }
        });
        // Clipping is turned on only when some corner radius is positive, so views with square
        // corners are not clipped.
        boolean rounded = false;
        for (float r : radii) {
            rounded |= r > 0;
        }
        view.setClipToOutline(rounded);
    }
}

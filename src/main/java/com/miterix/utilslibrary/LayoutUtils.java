/*
 * Builds a new GradientDrawable on each call and sets it as the view's background, replacing
 * whatever was there. The drawable gets a fill colour, a corner radius or per-corner radii, and
 * optionally a stroke.
 */
package com.miterix.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives views a solid, rounded (optionally outlined) background drawn in code.
 */
public class LayoutUtils {

    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius and stroke width are in pixels, so dp values need converting first.
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /**
     * radii: x and y of the top-left, top-right, bottom-right and bottom-left corners.
     */
    public static void setRoundBackground(View view, int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // GradientDrawable expects eight values here, two per corner.
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }

    public static void setCornerBackground(View view, int color, float... radii) {
        // The varargs are passed through unchanged, so callers can list the eight radii inline.
        setRoundBackground(view, color, radii);
    }

    public static void setStrokeBackground(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // The stroke is drawn along the same rounded outline as the fill.
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}

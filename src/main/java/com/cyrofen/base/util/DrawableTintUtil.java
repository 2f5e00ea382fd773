/*
 * Tints drawables through DrawableCompat: the resource-id method and the aliases all end in
 * tint(Drawable, int), which returns null for a null drawable.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colours drawables. The drawable is mutated first, so other users of the same resource keep
 * their colour.
 */
public class DrawableTintUtil {

    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        // Callers should use the returned drawable, since DrawableCompat.wrap may hand back a
        // wrapper instead of the object passed in.
        return wrapped;
    }

    public static Drawable tint(Context context, int resId, int color) {
        return tint(ContextCompat.getDrawable(context, resId), color);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        return tint(drawable, color);
    }

    public static Drawable getTintDrawable(Context context, int resId, int color) {
        return tint(context, resId, color);
    }
}

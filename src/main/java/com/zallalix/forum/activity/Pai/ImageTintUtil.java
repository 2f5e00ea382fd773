/*
 * Sets a tinted drawable on an ImageView, using either the skin's main color from ConfigHelper or
 * a color resource resolved through ContextCompat.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public final class ImageTintUtil {
    public static void setTintedDrawable(Context context, Drawable src, ImageView imageView) {
        Drawable mDrawable = DrawableTintUtil.tint(src, ConfigHelper.getColorMainInt(context));
        imageView.setImageDrawable(mDrawable);
    }

    public static void tintImage(Context context, final int colorId, Drawable icon, ImageView iconImg) {
        // colorId is a resource id, not a color value, so it is resolved to a color int before
        // tinting.
        int color = ContextCompat.getColor(context, colorId);
        iconImg.setImageDrawable(DrawableTintUtil.tintDrawable(icon, color));
    }
}

/*
 * Looks up a color resource id as a color int through ContextCompat, tints the given drawable with
 * that color via DrawableTintUtil, and sets the result on the ImageView.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.util.DrawableTintUtil;

public final class ImageTintUtil {
    public static void tintImage(Context context, final int colorId, Drawable icon, ImageView iconImg) {
        int color = ContextCompat.getColor(context, colorId);
        iconImg.setImageDrawable(DrawableTintUtil.tintDrawable(icon, color));
    }
}

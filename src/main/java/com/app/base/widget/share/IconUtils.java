package com.app.base.widget.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Icons of the title bar's entrances, named by the skin config (a mipmap or drawable of the app),
 * and the share entrance's link (app scheme, authority showsharedialog).
 */
public class IconUtils {

    /** The named icon tinted with the colour (#RRGGBB); an empty or bad colour leaves it as drawn. */
    public static Drawable createIcon(Context context, String name, String tintColor) {
        Drawable drawable = getDefaultIcon(context, name);
        if (drawable != null && !TextUtils.isEmpty(tintColor)) {
            try {
                int color = Color.parseColor(tintColor);
                drawable = DrawableCompat.wrap(drawable.mutate());
                DrawableCompat.setTint(drawable, color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return drawable;
    }

    public static boolean isShareDirect(String url) {
        return !TextUtils.isEmpty(url) && "showsharedialog".equals(Uri.parse(url).getAuthority());
    }

    /** The app's mipmap or drawable of this name, null when there is none. */
    public static Drawable getDefaultIcon(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}

package com.cyrofen.skinlibrary.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Copywriting;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

/**
 * Short reads of the skin config: the main colour, renamed words and the skinnable pictures.
 */
public class ConfigHelper {

    public static final String DEFAULT_COLOR_MAIN = "#507DAF";

    /**
     * The main colour as "#RRGGBB" text; the default when the config has none or it is not a colour.
     */
    public static String getColorMain(Context context) {
        String color = ConfigProvider.getInstance(context).getConfig().getBase_setting().getColor_main();
        if (TextUtils.isEmpty(color)) {
            return DEFAULT_COLOR_MAIN;
        }
        try {
            Color.parseColor(color);
            return color;
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR_MAIN;
        }
    }

    public static int getColorMainInt(Context context) {
        return Color.parseColor(getColorMain(context));
    }

    /**
     * Whether the login pages have a white bar (the main colour is white), so their status bar
     * needs dark icons.
     */
    public static boolean isLoginStatusWhite(Activity activity) {
        return getColorMainInt(activity) == Color.WHITE;
    }

    private static Copywriting copywriting(Context context) {
        return ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting();
    }

    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public static String getPaiName(Context context) {
        return orDefault(copywriting(context).getPai_name(), "本地圈");
    }

    public static String getAnonymous(Context context) {
        return orDefault(copywriting(context).getAnonymous(), "匿名");
    }

    public static String getTodayHotName(Context context) {
        return orDefault(copywriting(context).getToday_hot_name(), "今日热门");
    }

    public static Drawable getThemeBg(Context context) {
        return ResourcesHelper.getDrawableByResEntry(context, "drawable", "theme_bg");
    }

    /**
     * Picture of the "log in to see this" state; the empty-state picture when the skin has none.
     */
    public static Drawable getGoLoginDrawable(Context context) {
        Drawable drawable = ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_go_login");
        return drawable != null ? drawable : getEmptyDrawable(context);
    }

    public static Drawable getEmptyDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_empty");
    }

    public static Drawable getChatAtDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_at");
    }

    public static Drawable getChatCommentDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_comment");
    }

    public static Drawable getChatLikeDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_like");
    }

    public static Drawable getChatTodayHotDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_today_hot");
    }

    public static Drawable getChatWalletDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_wallet");
    }
}

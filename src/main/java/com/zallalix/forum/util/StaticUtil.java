package com.zallalix.forum.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Constants shared by screens: list kinds of the video pages and the placeholder colours shown
 * while an image loads.
 */
public class StaticUtil {

    /**
     * Seven light colours, one picked at random per image.
     */
    public static final Drawable[] placeholderDrawables = {
            new ColorDrawable(0xFFE8EEF4), new ColorDrawable(0xFFF4ECE6), new ColorDrawable(0xFFE9F2E7),
            new ColorDrawable(0xFFF3E8EF), new ColorDrawable(0xFFEDEBF5), new ColorDrawable(0xFFF5F1E3),
            new ColorDrawable(0xFFE5F1F1)};

    public static class ShortVideoListFragment {
        public enum LIST_TYPE {
            RECOMMEND, FOLLOW
        }
    }

    public static class ShortVideoFragment {
        /**
         * Shown as a tab of the home screen, or as a page of its own.
         */
        public enum TYPE {
            HOME_TAB, NEW_PAGE
        }
    }

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public enum TYPE {
            HOME_TAB, NEW_PAGE
        }
    }
}

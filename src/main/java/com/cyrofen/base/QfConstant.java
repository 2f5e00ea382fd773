package com.cyrofen.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * App-wide constants: the network log tag, the permission purposes shown before the album,
 * camera, microphone and location are asked for, and the placeholder colours of covers.
 */
public class QfConstant {

    /**
     * Above 1, the emoji pages show a type's whole list on one page.
     */
    public static int colorIndex;

    /**
     * Seven soft colours; a cover with no picture takes one at random.
     */
    public static Drawable[] colorDrawables = {
            new ColorDrawable(Color.parseColor("#FBE3E1")),
            new ColorDrawable(Color.parseColor("#FDEFD9")),
            new ColorDrawable(Color.parseColor("#FBF6D6")),
            new ColorDrawable(Color.parseColor("#E2F3E0")),
            new ColorDrawable(Color.parseColor("#DDF0F5")),
            new ColorDrawable(Color.parseColor("#E0E7F8")),
            new ColorDrawable(Color.parseColor("#EDE3F5"))
    };

    public static class HttpLogConfig {
        public static final String httpLogTag = "QfHttp";
    }

    /**
     * Why a permission is asked for, in the words shown to the user.
     */
    public static class PermissionTips {
        /** Album and storage. */
        public static class PermissionTipSetA {
            public static final String tipThree = "用于发布动态时选择或保存图片、视频";
            public static final String tipFour = "用于发帖时选择或保存图片、视频";
        }

        /** Location. */
        public static class PermissionTipSetB {
            public static final String LOCATION_TIP = "用于发帖时选择所在位置";
            public static final String tipOne = "用于发布动态时选择所在位置";
            public static final String tipTwo = "用于添加内容时选择所在位置";
        }

        /** Microphone. */
        public static class PermissionTipSetC {
            public static final String tipTwo = "用于发布动态时录制视频声音";
            public static final String tipThree = "用于发帖时录制视频声音";
        }

        /** Camera. */
        public static class PermissionTipSetD {
            public static final String tipFive = "用于发布动态时拍摄照片、视频";
            public static final String tipSix = "用于发帖时拍摄照片、视频";
        }
    }

    /**
     * The same purposes for replying to a post.
     */
    public static class Publish {
        public static class DialogTip {
            public static final String FORUM = "用于回复帖子时选择或保存图片、视频";
        }

        public static class Scene {
            public static final String FORUM = "用于回复帖子时拍摄照片、视频";
        }

        public static class Tag {
            public static final String FORUM = "用于回复帖子时录制视频声音";
        }

        public static class Location {
            public static final String FORUM = "用于回复帖子时选择所在位置";
        }
    }

    public static class MapPick {
        public static class Source {
            public static final String FORUM = "用于发帖时选择所在位置";
        }
    }
}

/*
 * Int constants 0 to 3 for cover styles: no image, one image, three images, video. With source
 * retention, lint checks @CoverStyle uses at compile time only.
 */
package com.zallalix.forum.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 封面样式的选择
 */
@IntDef({CoverStyle.NOIMAGE,CoverStyle.ONEIMAGE,CoverStyle.THREEIMAGE,
        CoverStyle.VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int NOIMAGE = 0 ;//无图
    int ONEIMAGE = 1 ;//单图
    int THREEIMAGE = 2;//三图
    int VIDEO = 3 ;//视频
}

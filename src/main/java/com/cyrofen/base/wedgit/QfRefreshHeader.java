package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic arrow and text header, its accent in the skin's
 * main colour.
 */
public class QfRefreshHeader extends ClassicsHeader {

    public QfRefreshHeader(Context context) {
        this(context, null);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAccentColor(com.cyrofen.skinlibrary.helper.ConfigHelper.getColorMainInt(context));
    }
}

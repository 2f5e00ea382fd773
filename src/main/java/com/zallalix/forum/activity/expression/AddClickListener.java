/*
 * Opens the photo picker when the add tile in the expression grid is tapped. The picker is limited
 * to one picture, shows a camera entry, and hands its result to PhotoResultListener.
 */
package com.zallalix.forum.activity.expression;

import android.view.View;

import com.cyrofen.base.business.photo.PictureSelector;

import app.view.debounce.NoDoubleClickListener;

public class AddClickListener extends NoDoubleClickListener {
    public final ExpressionAdapter adapter;

    public AddClickListener(ExpressionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 显示图片选择页
        PictureSelector.obtain()
                .setMode(0)
                .setShowCameraEntry(true)
                .setMaxNum(1)
                .select(new PhotoResultListener(this));
    }
}

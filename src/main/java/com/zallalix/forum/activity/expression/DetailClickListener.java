/*
 * Opens the full-size viewer for one expression when its tile is tapped outside manage mode,
 * passing the tile's URL and the adapter's context to SimileImageDetailActivity.
 */
package com.zallalix.forum.activity.expression;

import android.view.View;

import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;

import app.view.debounce.NoDoubleClickListener;

public class DetailClickListener extends NoDoubleClickListener {
    public final ExpressionAdapter adapter;
    public final EveryBigSmileExpression item;

    public DetailClickListener(ExpressionAdapter adapter, EveryBigSmileExpression item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 显示大图
        SimileImageDetailActivity.naveToActivity(adapter.getDetailContext(), item.getUrl());
    }
}

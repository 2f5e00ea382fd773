/*
 * Toggles one expression's selection in manage mode, swapping the check icon and keeping the
 * activity's selectedExpressions list in step before it refreshes the bottom bar.
 */
package com.zallalix.forum.activity.expression;

import android.view.View;
import android.widget.ImageView;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;

import app.view.debounce.NoDoubleClickListener;

public class SelectClickListener extends NoDoubleClickListener {
    public final ExpressionAdapter adapter;
    public final EveryBigSmileExpression expression;
    public final ImageView imageView;

    public SelectClickListener(ExpressionAdapter adapter, EveryBigSmileExpression item, ImageView selectButton) {
        this.adapter = adapter;
        this.expression = item;
        this.imageView = selectButton;
    }

    @Override
    public void onNoDoubleClick(View v) {
        expression.setSelected(!expression.isSelected());
        if (expression.isSelected()) {
            imageView.setImageResource(R.mipmap.picture_select_blue);
            // Appending keeps the tap order, which the move-to-front action uses as the new head
            // order. Deselecting removes the item again.
            adapter.sortActivity.selectedExpressions.add(expression);
        } else {
            imageView.setImageResource(R.mipmap.picture_unselect_grey);
            adapter.sortActivity.selectedExpressions.remove(expression);
        }

        adapter.sortActivity.updateBottomText();
    }
}

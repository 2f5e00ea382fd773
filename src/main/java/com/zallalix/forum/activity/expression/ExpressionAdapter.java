/*
 * Binds each expression in the sort screen's grid: an item whose path is "add" becomes the add
 * tile, and any other item loads its URL into the image view. What a tap on the image does depends
 * on the activity's manageMode flag. The activity therefore rebinds all rows with
 * notifyDataSetChanged after toggling the flag, so the listeners switch.
 */
package com.zallalix.forum.activity.expression;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class ExpressionAdapter extends BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> {
    public final ExpressionSortActivity sortActivity;

    public ExpressionAdapter(ExpressionSortActivity sortActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.sortActivity = sortActivity;
    }

    /**
     * getDetailContext and getDialogContext both return the adapter's mContext, which is used to
     * start the viewer and to build the progress dialog.
     */
    public Context getDetailContext() {
        return mContext;
    }

    public Context getDialogContext() {
        return mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, EveryBigSmileExpression item) {
        RelativeLayout addButton = helper.getView(R.id.iv_add);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageView selectButton = helper.getView(R.id.iv_select);

        // loadPage inserts this "add" item only for page 1, at the head of the list.
        if (item.getPath().equals("add")) {
            // 显示添加按钮
            addButton.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
            options.placeholderId = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            options.errorId = R.color.color_c3c3c3;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.loadUrlWith(imageView, item.getUrl(), options.build());
        }

        // In manage mode the check icon mirrors the entity's selected flag. A fresh listener is
        // attached at each bind, so it acts on the item this holder currently shows.
        if (sortActivity.manageMode) {
            selectButton.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new SelectClickListener(this, item, selectButton));

            if (item.isSelected()) {
                selectButton.setImageResource(R.mipmap.picture_select_blue);
            } else {
                selectButton.setImageResource(R.mipmap.picture_unselect_grey);
            }
        } else {
            selectButton.setVisibility(View.GONE);
            imageView.setOnClickListener(new DetailClickListener(this, item));
        }

        // Refreshing the bottom bar on every bind keeps the delete count in step after reloads.
        addButton.setOnClickListener(new AddClickListener(this));
        this.sortActivity.updateBottomText();
    }
}

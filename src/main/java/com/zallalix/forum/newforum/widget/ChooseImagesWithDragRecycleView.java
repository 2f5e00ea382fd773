/*
 * Grid of a post item's image attachments, four per row, with drag reordering through an
 * ItemTouchHelper. dealWithData sets up the adapter, spacing and touch helper on its first call.
 * On later calls it only hands the new attaches list to the adapter, then scrolls toward the last
 * cell.
 */
package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.adapter.AddImageAdapter;
import com.zallalix.forum.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.zallalix.forum.newforum.callback.ChooseImageTouchCallback;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(mContext, R.layout.layout_choose_drag_image, this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }


    /**
     * imageSpace takes effect only on the first call, because the spacing decoration is added only
     * while no adapter is set.
     */
    public void dealWithData(ForumItemEntity forumItemEntity, int imageSpace) {
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(mContext, forumItemEntity.attaches, forumItemEntity);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            AddImageGridSpaceItemDecoration itemDecoration = new AddImageGridSpaceItemDecoration(mContext, imageSpace);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(layoutManager);
            // The touch callback is built around the same adapter instance that the grid displays.
            ItemTouchHelper.Callback callback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }

        // Scrolls only when the adapter has at least two items, to the last index; for example, 5
        // items scroll to position 4, while 1 item causes no scroll.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }
    }

}

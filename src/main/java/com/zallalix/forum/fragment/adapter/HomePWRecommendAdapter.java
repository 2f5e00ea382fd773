/*
 * Binds a list of column entries to rows that each hold a name label and a delete icon, inside a
 * DragRecyclerView. The row at selectedPosition is tinted with the theme's main color. A long
 * press on any name sets editMode, rebinds every row and posts a ("LONG", "FINISH") pair on the
 * application bus. While editMode is on, rows whose is_top is 1 stay gray with no delete icon, the
 * other rows show a delete icon that reports their current position to DeleteClickListener, and
 * touching a name starts a drag. Outside edit mode, taps go to ItemClickListener unless they come
 * within one second of the previous tap.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.AutoResizeTextView;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.recyclerview_drag.DragRecyclerView;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.entity.StringPairReversed;

public class HomePWRecommendAdapter extends RecyclerView.Adapter {
    /**
     * After the constructor this is never null. When the caller passes a list, the adapter keeps
     * that same list, so addColumn and removeColumn also change the caller's list.
     */
    public List<ColumnEditEntity> columns = null;
    public DragRecyclerView recyclerView;
    public Context context;
    public boolean editMode = false;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called. That
     * setter does not notify, so the caller has to refresh the rows before a new selection becomes
     * visible.
     */
    public int selectedPosition;
    public ItemClickListener itemClickListener;
    public DeleteClickListener deleteListener;

    public HomePWRecommendAdapter(Context context, List<ColumnEditEntity> columns, DragRecyclerView recyclerView) {
        this.context = context;
        this.columns = new ArrayList<>();
        this.recyclerView = recyclerView;
        if (columns != null) {
            this.columns = columns;
        } else {
            this.columns = new ArrayList<>();
        }

    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    public void addColumn(ColumnEditEntity column) {
        if (columns == null) {
            columns = new ArrayList<>();
        }
        columns.add(column);
        // The column is appended, so its index is the new size minus one.
        notifyItemInserted(columns.size() - 1);
    }

    /**
     * One timestamp is shared by all rows, so a tap on one row within a second of a tap on another
     * row is ignored too. Starting at 0 makes the first tap's elapsed time large enough to pass.
     */
    public long lastClickTime = 0;

    // Clicks within one second of the previous one count as repeated.
    public boolean isRapidClick() {
        // The timestamp is updated even when a tap is rejected, so the window is measured from the
        // last tap, not the last accepted one. For example, taps at 5000, 5800 and 6600 ms: the
        // first passes, and the second and third are each 800 ms after the one before, so both are
        // rejected.
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        lastClickTime = currentClickTime;
        if (elapsedTime <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void removeColumn(int position) {
        // The position must be within the list or remove throws. The range change that follows
        // rebinds every remaining row, so the positions captured by their click listeners match
        // the shortened list.
        columns.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, columns.size());

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is swallowed, which can leave the row only partly bound.
        try {
            final ColumnViewHolder viewHolder = (ColumnViewHolder) holder;
            ColumnEditEntity columnEditEntity = columns.get(position);
            ViewGroup.LayoutParams lp = viewHolder.nameView.getLayoutParams();
            // The label height is 30dp scaled by the font scale, so larger system fonts get a
            // taller row. For example, 90px at density 3 with a scale of 1.2 gives 108px, before
            // any rounding in dp2px.
            lp.height = (int) (DensityUtils.dp2px(context, 30) * FontScaleUtils.getFontScale());
            viewHolder.nameView.setLayoutParams(lp);
            if (columnEditEntity.getIs_top() == 1) {
                if (selectedPosition == position) {
                    viewHolder.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
                } else {
                    viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                }
                viewHolder.nameView.setBackgroundResource(0);
                viewHolder.deleteView.setVisibility(View.GONE);
            }
            // This color replaces the one chosen just above for is_top rows. In edit mode, the
            // is_top branch below sets gray again.
            if (selectedPosition == position) {
                viewHolder.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
            } else {
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
            viewHolder.nameView.setText(columnEditEntity.getCol_name());
            viewHolder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    editMode = true;
                    notifyDataSetChanged();
                    // Other parts of the app learn that edit mode has started through this bus
                    // event.
                    MyApplication.getBus().post(new StringPairReversed("LONG", "FINISH"));
                    return true;
                }
            });

            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The rapid-tap check runs first, so taps made in edit mode still move the
                    // timestamp. itemClickListener must be set before any tap outside edit mode.
                    if (isRapidClick()) {
                        return;
                    }
                    if (!editMode) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            if (editMode) {
                // Every bind in edit mode calls startDrag on the DragRecyclerView with this
                // holder.
                recyclerView.startDrag(holder);
                if (columnEditEntity.getIs_top() == 1) {
                    viewHolder.deleteView.setVisibility(View.GONE);
                    viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                } else {
                    viewHolder.deleteView.setVisibility(View.VISIBLE);
                }
                viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            // The layout position is read at tap time, not the position captured
                            // at bind time, so the reported index stays correct after rows have
                            // been dragged or removed.
                            deleteListener.onDeleteClick(holder.getLayoutPosition());
                        }
                    }
                });

                // This listener stays on recycled views after edit mode ends, which is why it
                // checks isEditMode() again. It returns false so that click and long-click
                // handling still receive the event.
                viewHolder.nameView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (isEditMode()) {
                                recyclerView.startDrag(viewHolder);
                            }
                        }
                        return false;
                    }
                });
            } else {
                // Leaving edit mode hides the delete icon on every row. The label color for is_top
                // rows is reset to the normal unselected or selected color.
                viewHolder.deleteView.setVisibility(View.GONE);
                if (columnEditEntity.getIs_top() == 1) {
                    if (selectedPosition == position) {
                        viewHolder.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
                    } else {
                        viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_666666));
                    }
                    viewHolder.deleteView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_pw, parent, false));
    }

    public static class ColumnViewHolder extends RecyclerView.ViewHolder {
        public AutoResizeTextView nameView;
        public ImageView deleteView;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Only the flag changes; rows keep their current look until the caller notifies the adapter.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface DeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}

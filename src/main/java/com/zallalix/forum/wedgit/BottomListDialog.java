/*
 * Shows a list of strings in a Material bottom sheet, with an optional title and a cancel button,
 * and reports the tapped row's index to an ItemClickListener. The constructor inflates either the
 * fixed or the adjustable layout and resizes the sheet for the adjustable one. It then sets the
 * title and wires a RecyclerView whose inner adapter reads the dialog's items field directly.
 * Because the adapter shares that field, changing the list means replacing items and then
 * notifying the adapter, which updateItems does while also refreshing the title.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtils;

import java.util.List;

public class BottomListDialog extends BottomSheetDialog {

    /**
     * When no listener is set, taps on rows are ignored.
     */
    public ItemClickListener itemClickListener;
    public Context context;
    public List<String> items;
    public String title;
    public ListAdapter2 adapter;
    public RecyclerView recyclerView;
    public boolean fixed; // 是否高度固定

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Defaults to an empty title, which hides the title row, and to the fixed-height layout.
     */
    public BottomListDialog(@NonNull Context context, List<String> items) {
        this(context, items, "", true);
    }

    public BottomListDialog(@NonNull Context context, List<String> items, String title) {
        this(context, items, title, true);
    }

    public BottomListDialog(@NonNull Context context, List<String> items, String title, boolean fixed) {
        super(context);
        this.context = context;
        this.items = items;
        this.title = title;
        this.fixed = fixed;
        initView();
    }

    /**
     * setContentView must run before adjustSheetHeight and the findViewById calls, because they
     * look up views inside the installed content and the sheet container that BottomSheetDialog
     * wraps around it.
     */
    private void initView() {
        View contentView;
        if (fixed) {
            contentView = LayoutInflater.from(context).inflate(R.layout.bottom_list_fix_dialog, null, false);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.bottom_list_dialog, null, false);
        }
        setContentView(contentView);
        if (!fixed) {
            // Only the adjustable layout is resized, so that layout must contain rl_content.
            adjustSheetHeight(contentView);
        }
        updateTitle();
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        ItemDividerDecoration itemDecoration = new ItemDividerDecoration(context);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListAdapter2();
        recyclerView.setAdapter(adapter);
    }

    /**
     * The sheet height is 77% of the screen height. For example, with heightPixels 2000 the
     * product is 1540.0, which is cast to 1540 and set as the content height. The same int is
     * passed through DensityUtils.dp2px to set the peek height. With skipCollapsed set, a sheet
     * that has been expanded goes straight to hidden when dismissed by dragging.
     */
    public final void adjustSheetHeight(View contentView) {
        RelativeLayout rlSheetContent = contentView.findViewById(R.id.rl_content);
        // Without a window, the sheet keeps its default height and behavior.
        if (getWindow() != null) {
            ViewGroup bottomSheet = getWindow().getDecorView().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            int minHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.77F);
            ViewGroup.LayoutParams layoutParams = rlSheetContent.getLayoutParams();
            layoutParams.height = minHeight;
            rlSheetContent.setLayoutParams(layoutParams);
            behavior.setPeekHeight(DensityUtils.dp2px(context, minHeight));
            behavior.setSkipCollapsed(true);
        }
    }

    /**
     * Returns silently when the layout lacks the title or divider view, so layouts without a
     * header still work. A null or empty title hides both views, because TextUtils.isEmpty is true
     * for either.
     */
    public final void updateTitle() {
        TextView tvTitle = findViewById(R.id.tv_title);
        View divider = findViewById(R.id.divider_1);
        if (tvTitle == null || divider == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    /**
     * Passes an empty title, so replacing the list this way also hides the title row.
     */
    public void setItems(List<String> items) {
        updateItems(items, "");
    }

    /**
     * Order matters: the adapter reads the items field, so the field is replaced before
     * notifyDataSetChanged rebinds the rows.
     */
    public void updateItems(List<String> items, String title) {
        this.items = items;
        this.title = title;
        updateTitle();
        // The adapter is created in initView during construction, so this check only matters for
        // calls that run before that.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads the outer dialog's items on every call, so items must be non-null whenever the list is
     * laid out.
     */
    public class ListAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, final int position) {
            TextView tvItem = baseViewHolder.getView(R.id.tv_item);
            tvItem.setText(items.get(position));
            // The bound position is captured in the listener, so a tap reports the index into
            // items at bind time. notifyDataSetChanged rebinds rows after the list changes.
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Passing the parent with attachToRoot false applies the row's XML layout params while
            // leaving it to RecyclerView to attach the view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_list, viewGroup, false);
            return new BaseViewHolder(view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Draws a 1 px line under every row, in the gap that getItemOffsets reserves.
     */
    public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

        public Paint paint;
        public int dividerHeight;
        public int dividerColor = Color.parseColor("#E5E5E5");

        public ItemDividerDecoration(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(dividerColor);
            dividerHeight = 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves dividerHeight pixels below each child, so the line sits between rows
            // instead of over the next one.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); ++i) {
                View view = parent.getChildAt(i);
                recyclerView.getChildAdapterPosition(view);
                // For example, a child whose bottom is at 120 gets a rect from 120 to 121 across
                // the full width of the RecyclerView.
                int top = view.getBottom();
                int bottom = top + dividerHeight;
                c.drawRect(0, top, parent.getWidth(), bottom, paint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }
}

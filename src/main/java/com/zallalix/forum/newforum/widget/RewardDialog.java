/*
 * Builds a full-width dialog, pinned to the bottom of the screen, entirely in code: an optional
 * title, a vertical list of text rows and a confirm button. Two modes share the one row list.
 * setData shows reward steps: a tap marks only that step, passes it to the callback and closes.
 * initData shows ItemSelectEntity items: a tap selects only that item, rebuilds the rows to
 * recolor them and reports it, and the confirm button passes every selected item to the listener.
 * addRow makes each row and colors it by its selection flag.
 */
package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.RewardStepBean;
import com.zallalix.forum.newforum.entity.ItemSelectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with a list of choices. setData lists reward steps: tapping one marks it, hands it
 * to the listener and closes. initData lists other choices (a vote's type): tapping one selects
 * it alone, and the confirm button hands the selected ones to the DialogClickListener.
 */
public class RewardDialog extends android.app.Dialog {
    /**
     * Row text colors that addRow picks between: the first for a selected row, the second for the
     * rest.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#F93952");
    private static final int COLOR_NORMAL = Color.parseColor("#222222");

    private final TextView titleView;
    private final LinearLayout listView;
    private final Button confirmButton;
    private DialogClickListener listener;
    /**
     * The list last given to initData, held by reference, so row taps and the confirm button
     * change and read the caller's own entities.
     */
    private List<ItemSelectEntity> items = new ArrayList<>();

    public RewardDialog(Context context) {
        // A theme id of 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public RewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setVisibility(View.GONE);
        // Collects the items flagged at the moment of the tap, which may be none, and still passes
        // that list (possibly empty) before closing.
        confirmButton.setOnClickListener(v -> {
            List<ItemSelectEntity> selected = new ArrayList<>();
            for (ItemSelectEntity item : items) {
                if (item.isSelect()) {
                    selected.add(item);
                }
            }
            if (listener != null) {
                listener.onConfirmClick(selected);
            }
            dismiss();
        });
        root.addView(titleView);
        root.addView(listView);
        root.addView(confirmButton);
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setCenterTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void initData(List<ItemSelectEntity> data) {
        items = data;
        confirmButton.setVisibility(View.VISIBLE);
        listView.removeAllViews();
        for (ItemSelectEntity item : data) {
            TextView row = addRow(item.getContent(), item.isSelect());
            row.setOnClickListener(v -> {
                // Example: with three items, tapping the second sets it true and the other two
                // false; initData then redraws every row in its new color, and the dialog stays
                // open.
                for (ItemSelectEntity other : items) {
                    other.setSelect(other == item);
                }
                initData(items);
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    /**
     * The callback must not be null, because a tap calls it directly.
     */
    public void setData(List<RewardStepBean> steps, GetDataListener<RewardStepBean> callback) {
        confirmButton.setVisibility(View.GONE);
        listView.removeAllViews();
        for (RewardStepBean step : steps) {
            TextView row = addRow(step.title, step.isSelect);
            row.setOnClickListener(v -> {
                // Rows are not redrawn here because the dialog closes at once; the flags stay in
                // the step objects, so showing the same list again marks that choice.
                for (RewardStepBean other : steps) {
                    other.isSelect = other == step;
                }
                callback.getData(step);
                dismiss();
            });
        }
    }

    private TextView addRow(String text, boolean selected) {
        TextView row = new TextView(getContext());
        // Converts 14 dp to pixels; at density 3 this gives 42 px on every side.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setSelected(selected);
        row.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        listView.addView(row);
        return row;
    }

    public interface DialogClickListener {
        void onItemClick(ItemSelectEntity entity);

        void onConfirmClick(List<ItemSelectEntity> entities);
    }
}

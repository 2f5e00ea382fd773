package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu over a long-pressed chat message (quote, copy, save, recall, delete …): one dark row of
 * items above the message, lined up with its left edge (direction 1, a received message) or its
 * right edge (direction 2, a sent one). Tapping an item closes the menu and runs the item.
 */
public class ChatLongClickPopupWindow extends PopupWindow {

    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private int direction = LEFT;

    private ChatLongClickPopupWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public static ChatLongClickPopupWindow with(Context context) {
        return create(context);
    }

    public ChatLongClickPopupWindow setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public ChatLongClickPopupWindow setPosition(int position) {
        return setDirection(position);
    }

    public ChatLongClickPopupWindow addItem(Item item) {
        items.add(item);
        return this;
    }

    public void showAt(View anchor) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6333333);
        bg.setCornerRadius(6 * dp);
        row.setBackground(bg);
        for (final Item item : items) {
            TextView view = new TextView(context);
            view.setText(item.getText());
            view.setTextColor(Color.WHITE);
            view.setTextSize(14);
            view.setGravity(Gravity.CENTER);
            view.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
            final View.OnClickListener listener = item.getClickListener();
            view.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            row.addView(view);
        }
        setContentView(row);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = direction == RIGHT ? anchor.getWidth() - row.getMeasuredWidth() : 0;
        showAsDropDown(anchor, x, -(anchor.getHeight() + row.getMeasuredHeight()));
    }

    /**
     * One entry of the menu.
     */
    public interface Item {
        String getText();

        View.OnClickListener getClickListener();
    }
}

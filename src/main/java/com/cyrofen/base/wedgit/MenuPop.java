/*
 * Builder is an inner class, so show() uses the popup's context and calls the popup's own dismiss
 * and showAtLocation. Each MenuPop owns one builder. The setters only record values, and show()
 * builds the whole view tree, sets the window options, measures the content and places it above
 * the touch point. The item and dismiss listeners are kept on the builder and read when they fire.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A small horizontal menu popped at a touch point (copy / delete / report … on a long-pressed
 * reply). Built with {@code MenuPop.with(context).getBuilder()…show()}; a tap on an item calls the
 * item listener with the anchor view, the anchor's list position and the item's index, then closes.
 */
public class MenuPop extends PopupWindow {

    public interface OnPopuListItemClickListener {
        /**
         * anchorViewPosition is the value given to anchor(), passed through unchanged; position is
         * the tapped item's index in items.
         */
        void onPopuListItemClick(View anchorView, int anchorViewPosition, int position);
    }

    public interface PopDimiss {
        /**
         * Called whenever the popup closes, whether through an item tap or a tap outside.
         */
        void popOnDimiss();
    }

    private final Context context;
    private final Builder builder = new Builder();

    public MenuPop(Context context) {
        super(context);
        this.context = context;
    }

    public static MenuPop with(Context context) {
        return new MenuPop(context);
    }

    public Builder getBuilder() {
        return builder;
    }

    public class Builder {
        private View anchorView;
        /**
         * Stored only to hand back to the item listener.
         */
        private int anchorPosition;
        /**
         * rawX and rawY are screen coordinates of the touch; the offsets shift the menu as show()
         * computes it.
         */
        private int rawX, rawY, offsetX, offsetY;
        /**
         * This starts empty, so show() without items gives an empty row.
         */
        private String[] items = new String[0];
        /**
         * Icons match items by index; a shorter array, or a null or 0 entry, leaves that item
         * without an icon.
         */
        private Integer[] icons;
        private int iconSize;
        private boolean showArrow = true;
        private int backgroundColor;
        private int textSize = 14;
        private int padLeft, padTop, padRight, padBottom;
        private OnPopuListItemClickListener itemClickListener;
        private PopDimiss dismissListener;

        public Builder anchor(View anchorView, int anchorPosition) {
            this.anchorView = anchorView;
            this.anchorPosition = anchorPosition;
            return this;
        }

        public Builder rawLocation(int rawX, int rawY) {
            this.rawX = rawX;
            this.rawY = rawY;
            return this;
        }

        public Builder offset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder items(String[] items) {
            this.items = items;
            return this;
        }

        public Builder icons(Integer[] icons) {
            this.icons = icons;
            return this;
        }

        public Builder iconSize(int iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        /** 0 keeps the default dark background, so the white item texts stay readable. */
        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** In sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * These values are in pixels and go on each item.
         */
        public Builder padding(int left, int top, int right, int bottom) {
            padLeft = left;
            padTop = top;
            padRight = right;
            padBottom = bottom;
            return this;
        }

        public Builder itemClickListener(OnPopuListItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder dismissListener(PopDimiss dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public MenuPop show() {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout row = new LinearLayout(context);
            GradientDrawable bg = new GradientDrawable();
            // The background is a rounded rectangle with an 8dp corner, in the chosen colour or
            // the default one.
            bg.setColor(backgroundColor != 0 ? backgroundColor : 0xE6222222);
            bg.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
            row.setBackground(bg);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(textSize);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padLeft, padTop, padRight, padBottom);
                // The four checks make a missing, short or zero icons array safe, so the icon is
                // optional item by item.
                if (icons != null && i < icons.length && icons[i] != null && icons[i] != 0) {
                    Drawable icon = ContextCompat.getDrawable(context, icons[i]);
                    if (icon != null) {
                        // With no iconSize set, the intrinsic width is used for both sides, so the
                        // icon is drawn square.
                        int size = iconSize > 0 ? iconSize : icon.getIntrinsicWidth();
                        icon.setBounds(0, 0, size, size);
                        // The icon goes above the item text.
                        item.setCompoundDrawables(null, icon, null, null);
                    }
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the item listener runs, so the listener
                        // sees a closed menu.
                        dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onPopuListItemClick(anchorView, anchorPosition, index);
                        }
                    }
                });
                row.addView(item);
            }
            column.addView(row);
            if (showArrow) {
                TextView arrow = new TextView(context);
                arrow.setText("▼");
                // The arrow uses the background colour, so it reads as a pointer joined to the
                // menu's underside.
                arrow.setTextColor(backgroundColor != 0 ? backgroundColor : 0xE6222222);
                column.addView(arrow);
            }
            setContentView(column);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background together with outside touchable lets a tap outside close the popup; a
            // transparent background keeps the rounded row as the only visible shape.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOutsideTouchable(true);
            setFocusable(true);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (dismissListener != null) {
                        dismissListener.popOnDimiss();
                    }
                }
            });
            // The content is measured with no limits, so its natural size is known before it is
            // placed.
            column.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The menu stands above the touch point, centred on it, moved by the offset.
            int x = Math.max(0, rawX - column.getMeasuredWidth() / 2 + offsetX);
            // For rawX 500, width 300, offsetX 0, the left edge is 350. For rawY 800, height 120,
            // offsetY 20, the top is 660, so a positive offsetY lifts the menu. Both values are
            // clamped at 0 near the top or left edge, and the right edge is not clamped.
            int y = Math.max(0, rawY - column.getMeasuredHeight() - offsetY);
            View parent = anchorView != null ? anchorView.getRootView() : null;
            // Without an anchor view there is nothing to attach to, so nothing is shown, but the
            // popup is still returned.
            if (parent != null) {
                showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
            }
            return MenuPop.this;
        }
    }
}

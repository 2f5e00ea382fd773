/*
 * Builds a two-line list row entirely in code and fills it. The constructor creates a vertical
 * LinearLayout with a larger dark title TextView above a smaller grey description TextView. bind
 * sets both texts and collapses whichever one is empty. Adapters reach the two views through the
 * public fields, so they can append to or restyle them after bind.
 */
package com.quadalio.module.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a text module: a title line and a smaller line under it, built in code.
 */
public class ModuleRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView desc;

    public ModuleRowHolder(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout root = (LinearLayout) itemView;
        // Padding is 14 dp converted to pixels and truncated; at density 2.0 that is 28 px left
        // and right and 14 px top and bottom.
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title = new TextView(parent.getContext());
        title.setTextSize(16);
        title.setTextColor(0xFF222222);
        desc = new TextView(parent.getContext());
        desc.setTextSize(13);
        desc.setTextColor(0xFF999999);
        root.addView(title);
        root.addView(desc);
    }

    /**
     * Shows both lines, hiding a line that has no text.
     */
    public void bind(CharSequence titleText, CharSequence descText) {
        title.setText(titleText);
        // GONE rather than INVISIBLE, so an empty line takes no vertical space.
        title.setVisibility(titleText == null || titleText.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        desc.setText(descText);
        desc.setVisibility(descText == null || descText.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}

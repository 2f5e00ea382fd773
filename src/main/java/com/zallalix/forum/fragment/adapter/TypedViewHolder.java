/*
 * A RecyclerView.ViewHolder that looks up one of two text/view pairs, chosen by the type code
 * passed to its constructor. The pair that is not chosen stays null, so binding code must read
 * only the fields that match the type it created.
 */
package com.zallalix.forum.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;

public class TypedViewHolder extends RecyclerView.ViewHolder {
    public TextView firstText;
    public View firstView;

    public TextView secondText;
    public View secondView;

    /**
     * A code other than 0 or 1 leaves all four fields null.
     */
    public TypedViewHolder(View itemView, int feedResId) {
        super(itemView);
        // Type 0 binds the first text/view pair, type 1 the second one
        switch (feedResId) {
            case 0: {
                firstText = (TextView) itemView.findViewById(R.id.tv);
                firstView = itemView.findViewById(R.id.view);
                break;
            }
            case 1: {
                secondText = (TextView) itemView.findViewById(R.id.tv2);
                secondView = itemView.findViewById(R.id.view2);
                break;
            }
        }
    }
}

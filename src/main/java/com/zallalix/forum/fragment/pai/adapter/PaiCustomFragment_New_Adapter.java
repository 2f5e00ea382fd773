/*
 * Fills a RecyclerView with a fixed thirty rows of sample text. Each row is inflated from
 * item_pai_custom_fragment_new_adapter and shows its own position followed by "+Fragment", so
 * position 4 reads "4+Fragment".
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;

public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public PaiCustomFragment_New_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one holder type is ever made, which is why onBindViewHolder can cast every holder
        // to CustomItemViewHolder.
        return new PaiCustomFragment_New_Adapter.CustomItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_custom_fragment_new_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((CustomItemViewHolder) viewHolder).textView.setText(position + "+Fragment");
    }

    @Override
    public int getItemCount() {
        // The count is constant and tied to no data, so the rows are always positions 0 to 29.
        return 30;
    }

    public static class CustomItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public CustomItemViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so rebinding a recycled row only changes
            // its text.
            textView = itemView.findViewById(R.id.tv);
        }
    }
}

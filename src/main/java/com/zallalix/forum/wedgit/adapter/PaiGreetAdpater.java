/*
 * Shows greetings as centred 15 sp text rows, backed by a list the adapter shares with its
 * creator, and reports the tapped greeting's id to the listener passed with the data.
 */
package com.zallalix.forum.wedgit.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.entity.pai.PaiHiEntity;

import java.util.List;

/**
 * Greetings to choose from in the greet dialog: one row a greeting; a tap reports its id.
 */
public class PaiGreetAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PaiHiEntity.PaiHiData> data;
    private OnGreetClickListener onGreetClickListener;

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> data) {
        this.context = context;
        // The caller's list is kept, not copied, so the clear and refill in setData change that
        // list too.
        this.data = data;
    }

    /**
     * Shows these greetings in place of the old ones.
     */
    public void setData(OnGreetClickListener listener, List<PaiHiEntity.PaiHiData> greetings) {
        // The listener is replaced together with the data; passing null stops taps from being
        // reported.
        this.onGreetClickListener = listener;
        data.clear();
        if (greetings != null) {
            data.addAll(greetings);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        float dp = context.getResources().getDisplayMetrics().density;
        row.setGravity(Gravity.CENTER);
        row.setTextSize(15);
        // Rows are 48 dp tall, for example 144 px at density 3, and span the list's width.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getText());
        holder.itemView.setOnClickListener(v -> {
            if (onGreetClickListener != null) {
                // The position is read at click time to find the greeting, and only the greeting's
                // id reaches onGreetClick.
                onGreetClickListener.onGreetClick(data.get(holder.getAdapterPosition()).getId());
            }
        });
    }

    public interface OnGreetClickListener {
        void onGreetClick(int position);
    }
}

/*
 * Shows a list of TypesBean as chips built in code, each coloured by its own select flag. A tap
 * sets the tapped type's flag and clears all others, so exactly one is set afterwards. It then
 * redraws every row and passes the type id to the listener. Selection state lives in the beans of
 * the given list, not in the adapter.
 */
package com.zallalix.forum.newforum.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.List;

/**
 * Row of the forum's thread types to pick from: one chip a type, the chosen one in the main
 * colour. Picking a type unpicks the others and hands its id to the listener.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<TypesBean> types;
    private final GetDataListener<Integer> listener;

    public TypesBeanAdapter(List<TypesBean> types, GetDataListener<Integer> listener) {
        this.types = types;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, and select then rejects every position.
        return types == null ? 0 : types.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // Converts dp to pixels: at density 3 the 12dp side padding becomes 36px.
        float dp = parent.getResources().getDisplayMetrics().density;
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(13);
        chip.setPadding((int) (12 * dp), (int) (4 * dp), (int) (12 * dp), (int) (4 * dp));
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd((int) (8 * dp));
        chip.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypesBean type = types.get(position);
        TextView chip = (TextView) holder.itemView;
        int main = ConfigHelper.getColorMainInt(chip.getContext());
        chip.setText(type.getTypename());
        chip.setTextColor(type.isSelect() ? 0xFFFFFFFF : 0xFF666666);
        GradientDrawable bg = new GradientDrawable();
        // A radius of 100px fully rounds both ends of any chip up to 200px tall.
        bg.setCornerRadius(100);
        bg.setColor(type.isSelect() ? main : 0xFFF5F5F5);
        chip.setBackground(bg);
        // The position is read at tap time because rows may have moved since binding. A row being
        // removed gives -1, which select ignores.
        chip.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    void select(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setSelect(i == position);
        }
        // The whole list is redrawn because the previously selected row's position isn't tracked.
        notifyDataSetChanged();
        if (listener != null) {
            // Runs on every tap, including when the tapped chip was already selected.
            listener.getData(types.get(position).getTypeid());
        }
    }
}

/*
 * Shows each sort type's name in a row and reports a tap as the tapped view plus its adapter
 * position. A listener must therefore index into the same list it passed to the constructor.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.forum.SortTypeEntity;

import java.util.List;

/**
 * The classification types a board offers for a new post; a tap hands the type's position to the
 * listener, which opens the publish form with it.
 */
public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.TypeViewHolder> {

    public Context context;
    public List<SortTypeEntity> types;
    public OnItemClickListener2 onItemClickListener;

    public SelectTypeAdapter(Context context, List<SortTypeEntity> types) {
        this.context = context;
        this.types = types;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must not be null. It is held by reference, so a caller that changes it must
        // notify the adapter.
        return types.size();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final TypeViewHolder holder, int position) {
        String name = types.get(position).getName();
        // A null name becomes an empty label.
        holder.textView.setText(name == null ? "" : name);
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the listener gets the row's
                    // present place. It can be NO_POSITION (-1) while the row is being removed,
                    // and the listener has to skip that value.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View contentLayout;

        public TypeViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_content);
            contentLayout = view.findViewById(R.id.ll_select_content);
        }
    }
}

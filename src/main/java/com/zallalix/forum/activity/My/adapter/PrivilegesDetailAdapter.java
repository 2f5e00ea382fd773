/*
 * Lists a fixed set of privileges from two parallel resource arrays, one row per entry. Each row's
 * tap goes through the single listener the adapter holds.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.databinding.ItemRvVipRightsBinding;

/**
 * The privileges a dating membership brings, one icon and name each; a tap on any of them goes to
 * the listener (the privilege description pages).
 */
public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.ViewHolder> {
    /**
     * NAMES and ICONS are read at the same index, so they must stay in the same order. The row
     * count comes from NAMES, so ICONS needs at least as many entries.
     */
    private static final int[] NAMES = {R.string.vip_chat, R.string.vip_nolimit_meet, R.string.vip_sayhi, R.string.vip_upload_img};
    private static final int[] ICONS = {R.mipmap.icon_chat_meet, R.mipmap.ic_heart_meet, R.mipmap.icon_vip_meet, R.mipmap.icon_album_pai};
    private final Context context;
    private View.OnClickListener onClickListener;

    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRvVipRightsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.ivCheckJiaoyouInfo.setImageResource(ICONS[position]);
        holder.binding.tvCheckJiaoyouInfo.setText(NAMES[position]);
        // The listener is read when the row is tapped, not when it is bound, so setOnClickListener
        // still takes effect after the rows are shown. With no listener set, a tap does nothing.
        // The listener gets the row's root view, not its position.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemRvVipRightsBinding binding;

        ViewHolder(ItemRvVipRightsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

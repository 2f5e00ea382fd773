package com.quadalio.module.adapter.a_501;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;

/**
 * Stand-in for module 501, the ad network's native ad in a list: the ad SDK is not part of this
 * build, so the row is an empty container that no ad fills. The screens release the container
 * through {@link #getAdHolder()} as they would a loaded ad.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<Object, InfoFlowGdtAdapter.AdHolder> {
    private final Object entity;
    private AdHolder adHolder;

    public InfoFlowGdtAdapter(Context context, Object entity) {
        this.entity = entity;
    }

    public AdHolder getAdHolder() {
        return adHolder;
    }

    @Override
    public Object getModuleData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @NonNull
    @Override
    public AdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AdHolder(container);
    }

    @Override
    public void onQfBindViewHolder(@NonNull AdHolder holder, int position, int offsetTotal) {
        adHolder = holder;
    }

    public static class AdHolder extends RecyclerView.ViewHolder {
        private ViewGroup viewGroup;

        public AdHolder(ViewGroup itemView) {
            super(itemView);
            this.viewGroup = itemView;
        }

        public ViewGroup getViewGroup() {
            return viewGroup;
        }

        public void setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }
    }
}

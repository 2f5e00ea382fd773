/*
 * Supplies a single-row vlayout section that shows, in a padded TextView, the folder name of the
 * favorite held by the feed entity it was built with. The section always has one item of view type
 * 1020 laid out by a LinearLayoutHelper. The view is built in code in onCreateViewHolder, and its
 * text is set in onQfBindViewHolder.
 */
package com.cyrofen.base.wedgit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

/**
 * The header row above a collected item of a followed feed: it names the favorite folder the
 * item was collected into.
 */
public class CollectTopAdapter extends QfModuleAdapter<InfoFlowListEntity, CollectTopAdapter.CollectTopHolder> {
    private final Context context;
    /**
     * Kept for the adapter's life; getModuleData and getInfoFlowEntity both return this same
     * instance.
     */
    private final InfoFlowListEntity infoFlowEntity;

    public CollectTopAdapter(Context context, InfoFlowListEntity infoFlowEntity) {
        this.context = context;
        this.infoFlowEntity = infoFlowEntity;
    }

    public InfoFlowListEntity getInfoFlowEntity() {
        return infoFlowEntity;
    }

    @Override
    public InfoFlowListEntity getModuleData() {
        return infoFlowEntity;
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
        // One fixed type for the header row; RecyclerView pools holders by type, so another
        // section using 1020 could be handed this holder.
        return 1020;
    }

    @NonNull
    @Override
    public CollectTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // 12 dp horizontal padding and half of it, 6 dp, vertical.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        // RecyclerView's own LayoutParams so the row spans the full width and wraps its height.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CollectTopHolder(textView);
    }

    @Override
    public void onQfBindViewHolder(@NonNull CollectTopHolder holder, int position, int offsetTotal) {
        // getFavorite() is dereferenced directly, so the entity must carry a favorite before this
        // row is bound.
        holder.textView.setText("收藏于 " + infoFlowEntity.getFavorite().getFavorite_name());
    }

    public static class CollectTopHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        public CollectTopHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}

/*
 * Shows one ad row among comments, inflated from item_pai_comment_ad, with a picture, a title and
 * a close mark. The adapter holds both the page's list of module adapters and the delegate
 * adapter. That lets its close tap drop it from both lists and make the delegate re-show what is
 * left. The fields are public, so a subclass such as the top-of-comments ad reuses all of this and
 * changes only the view type.
 */
package com.quadalio.module.adapter.a_502;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

import java.util.List;

import imageloader.ImageLoader;

/**
 * An ad among the comments of a post or video (module type 502): its first picture, its name and
 * an "ad" mark; a tap opens its link, the close mark takes it out of the list it sits in.
 */
public class PaiCommentAdAdapter extends QfModuleAdapter<QfAdEntity, PaiCommentAdAdapter.AdViewHolder> {
    public Context context;
    public QfAdEntity adEntity;
    public BaseQfDelegateAdapter delegateAdapter;
    /**
     * This is the page's own list of module adapters; a close removes the ad here too, so that a
     * later rebuild from this list does not bring it back.
     */
    public List<QfModuleAdapter> adapters;

    public PaiCommentAdAdapter(Context context, QfAdEntity adEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.context = context;
        this.adEntity = adEntity;
        this.delegateAdapter = delegateAdapter;
        this.adapters = adapters;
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
        return 502;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_comment_ad, parent, false));
    }

    @Override
    public QfAdEntity getModuleData() {
        return adEntity;
    }

    @Override
    public void onQfBindViewHolder(@NonNull AdViewHolder holder, int position, int offsetTotal) {
        holder.titleText.setText(adEntity.getName());
        // Only the first attachment's URL is loaded. With no attachments the image is set to GONE,
        // so a recycled holder does not keep showing an earlier picture.
        if (adEntity.getAttach() != null && !adEntity.getAttach().isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrl(holder.image, adEntity.getAttach().get(0).getUrl());
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> UrlRouter.openLinkWithLogin(context, adEntity.getDirect(), false));
        holder.closeText.setOnClickListener(v -> {
            // Removal has to happen in both lists. setQfAdapters then gets the delegate's own list
            // instance, so it skips copying and only rebuilds the adapter chain.
            // notifyDataSetChanged redraws the list without the ad.
            adapters.remove(this);
            delegateAdapter.getAdapters().remove(this);
            delegateAdapter.setQfAdapters(delegateAdapter.getAdapters());
            delegateAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The holder looks up the three views once, so each bind only sets their content and
     * listeners.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleText;
        public TextView closeText;

        public AdViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_ad_image);
            titleText = itemView.findViewById(R.id.tv_ad_title);
            closeText = itemView.findViewById(R.id.tv_ad_close);
        }
    }
}

/*
 * Shows one info-flow entity as a single clickable article row in a module list laid out linearly.
 * The constructor stores the context and entity, and onCreateViewHolder inflates the row, whose
 * holder binds its views through ButterKnife. onQfBindViewHolder then fills in the title, tag,
 * description, time and an optional cover image from the entity, and routes taps to the entity's
 * link.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.qfui.rlayout.RImageView;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

public class PersonArticleItemAdapter extends QfModuleAdapter<InfoFlowListEntity, PersonArticleItemAdapter.ItemHolder> {
    public InfoFlowListEntity entity;
    public Context context;

    public PersonArticleItemAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getModuleData() {
        return entity;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_article, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 108;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ItemHolder holder, int position, int viewType) {
        // When a tag text exists, DigitsUtils builds the title from the tag and the title
        // together; otherwise the plain title is shown.
        if (!TextUtils.isEmpty(entity.getTitle_tag_text())) {
            holder.titleTv.setText(DigitsUtils.getTagTitle(context, entity.getTitle_tag_text(), entity.getTitle()));
        } else {
            holder.titleTv.setText(entity.getTitle());

        }
        holder.priceTv.setText(entity.getDesc_tag_text());
        holder.numTv.setText(entity.getDesc());
        holder.dateTv.setText(entity.getTime_text());
        // The try also covers a missing attachment: get(0) on an empty list throws
        // IndexOutOfBoundsException and a null list throws NullPointerException, and in both cases
        // the image is hidden, just as it is for an empty first URL.
        try {
            if (!TextUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                // Visibility is set on both branches because a reused holder can still carry the
                // state from an earlier bind.
                holder.iv.setVisibility(View.VISIBLE);
                ImageOptions build = ImageOptions.Companion.centerCropBuilder().build();
                ImageLoader.INSTANCE.loadUrlWith(holder.iv, entity.getAttaches().get(0).getUrl(), build);
            } else {
                holder.iv.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            holder.iv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when there is no link; a need_login value of 1 tells the
                // router to require login before opening the link.
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    UrlRouter.openLinkWithLogin(context, entity.getDirect(), entity.getNeed_login() == 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter always adds exactly one row, for the single entity it was built with.
        return 1;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_item_article)
        TextView titleTv;
        @BindView(R.id.price_item_article)
        TextView priceTv;
        @BindView(R.id.num_item_article)
        TextView numTv;
        @BindView(R.id.date_item_article)
        TextView dateTv;
        @BindView(R.id.iv_item_article)
        RImageView iv;

        /**
         * Binding fills the annotated fields, and it throws if any of their ids is missing from
         * the inflated layout.
         */
        public ItemHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

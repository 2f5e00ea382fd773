/*
 * Shows a detail page's post in the shared two-line row and extends the row with one picture per
 * attachment. Binding puts the author's username over the content, and adds the AI mark text on a
 * new line when the mark's id is positive. The pictures are rebuilt on every bind. updateEntity
 * swaps the entity without notifying, so the change shows only at the next bind.
 */
package com.quadalio.module.adapter.a_125;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;
import com.zallalix.forum.wedgit.video.VideoCommentAdapter;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;

import imageloader.ImageLoader;

/**
 * Module 125: the pai of a pai detail page, its author and text, under it its AI-content mark when it
 * carries one (as the video detail shows it), and its pictures under them, each opening the picture viewer.
 */
public class PaiDetailFeedAdapter extends ModuleRowAdapter<PaiNewDetailEntity> {
    private final FragmentManager fragmentManager;

    public PaiDetailFeedAdapter(Context context, FragmentManager fragmentManager, PaiNewDetailEntity entity) {
        super(context, entity, 125, 1);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        boolean marked = entity.getAi_mark() != null && entity.getAi_mark().getMark_id() > 0;
        holder.bind(entity.getAuthor() == null ? null : entity.getAuthor().getUsername(),
                marked ? entity.getContent() + "\n" + entity.getAi_mark().getMark() : entity.getContent());
        LinearLayout row = (LinearLayout) holder.itemView;
        // The first two children are the title and description; removing everything after them
        // drops pictures left by an earlier bind, so a recycled row never doubles them. With no
        // pictures the count is 0 and nothing is removed.
        row.removeViews(2, row.getChildCount() - 2);
        java.util.List<CommonAttachEntity> attaches = entity.getAttaches() == null ? new java.util.ArrayList<CommonAttachEntity>() : entity.getAttaches();
        for (int i = 0; i < attaches.size(); i++) {
            ImageView picture = new ImageView(context);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture fills the width and is 160 dp tall, for example 480 px at density 3.0.
            row.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (160 * context.getResources().getDisplayMetrics().density)));
            ImageLoader.INSTANCE.loadUrl(picture, attaches.get(i).getUrl());
            // A final copy of i for the lambda, so a tap opens the viewer on the whole attachment
            // list starting at that picture.
            int tapped = i;
            picture.setOnClickListener(v -> VideoCommentAdapter.showPictures(context, attaches, tapped));
        }
    }

    public String getFeedContent() {
        return entity.getContent();
    }

    public void updateEntity(PaiNewDetailEntity entity) {
        this.entity = entity;
    }
}

/*
 * Shows recommended videos as a single type of cover-image row. Tapping a row opens
 * PaiDetailActivity with that video's id as the string extra "id".
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.cyrofen.base.entity.pai.newpai.PaiRecommendVideoEntity;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageOptions;
import imageloader.ImageLoader;

import java.util.List;

public class VideoRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<PaiRecommendVideoEntity> videos;
    public LayoutInflater inflater;

    public VideoRecommendAdapter(Context context, List<PaiRecommendVideoEntity> videos) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // An empty image URL skips loading altogether, so a recycled holder keeps the cover
            // from its previous bind.
            if (!StringUtils.isEmpty(videos.get(position).getImgUrl())) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ImageView cover = videoHolder.cover;
                Uri uri = Uri.parse(videos.get(position).getImgUrl());
                // Center-crop options use the same color resource as both placeholder and error
                // image. Both drawable fields are set to null, leaving only the color ids.
                ImageOptions.Builder builder = ImageOptions.Companion.centerCropBuilder();
                builder.errorId = R.color.color_f2f2f2;
                builder.errorDrawable = null;
                builder.placeholderId = R.color.color_f2f2f2;
                builder.placeholderDrawable = null;
                imageLoader.loadUriWith(cover, uri, builder.build());
            }
            // The listener is replaced on each bind and captures this bind's position. A list
            // change without a rebind would make it read a different index of videos.
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, PaiDetailActivity.class);
                    intent.putExtra("id",""+videos.get(position).getId());
                    context.startActivity(intent);

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, because every row uses the same layout and holder.
        return new VideoViewHolder(inflater.inflate(R.layout.item_video_recommend,parent,false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public ImageView cover;
        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}

/*
 * Lists videos waiting to upload, each with a cover, a duration, a state label, a size line and
 * one progress bar. Callers update a row by entity ID: indexOfId finds the row with a linear scan,
 * and an unknown ID is ignored. Compression fills the bar from 0 to 50 and uploading fills it from
 * 50 to 100.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.NumberTextAppendUtil;
import com.cyrofen.base.entity.video.VideoUploadStateEntity;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoAdapter extends RecyclerView.Adapter {
    /**
     * setData replaces this reference, and getVideos returns the live list rather than a copy.
     */
    public List<VideoUploadStateEntity> videos=new ArrayList<>();
    public Context context;



    /**
     * Returns the first index whose ID matches, or -1 if none does. The scan is linear in the list
     * size.
     */
    public int indexOfId(long id){
        for (int i=0;i < videos.size();i++){
            if (videos.get(i).getId() == id){
                return i;
            }
        }
        //如果没找到
        return -1;
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    public List<VideoUploadStateEntity> getVideos() {
        return videos;
    }

    public UploadVideoAdapter(Context context){
        this.context = context;
    }

    public void updateCompressProgress(long id, double progress){
        int  index = indexOfId(id);
        if (index < 0){
            return;
        }
        // State 1 means compressing. The progress is a fraction, where 1 means complete.
        videos.get(index).setState(1);
        videos.get(index).setCompressProgress(progress);
        notifyDataSetChanged();
    }

    public void removeVideo(long id){
        int  index = indexOfId(id);
        if (index < 0){
            return;
        }
        videos.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * The adapter keeps the caller's list itself, so later changes the caller makes to that list
     * show up at the next refresh.
     */
    public void setData(List<VideoUploadStateEntity> data){
        videos = data;
        notifyDataSetChanged();
    }

    public void updateUploadProgress(long id, double progress){
        int  index = indexOfId(id);
        if (index < 0){
            return;
        }
        videos.get(index).setState(2);
        videos.get(index).setUploadProgress(progress);
        notifyDataSetChanged();
    }

    /**
     * This sets the same state 1 as compression and keeps the old compress progress, so the row
     * shows compressing at that progress.
     */
    public void markAsWaiting(long id){
        int  index = indexOfId(id);
        if (index < 0){
            return;
        }
        videos.get(index).setState(1);
        notifyDataSetChanged();
    }

    /**
     * The file size is stored in KB, and the row moves to the uploading state 2.
     */
    public void updateFileSize(long id,double fileSize){
        int  index = indexOfId(id);
        if (index < 0){
            return;
        }
        videos.get(index).setState(2);
        videos.get(index).setFileSize(fileSize);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, int position) {
        if (recyclerHolder instanceof UploadVideoViewHolder) {
            VideoUploadStateEntity data = videos.get(position);
            UploadVideoViewHolder holder = (UploadVideoViewHolder) recyclerHolder;
            ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
            options.errorId = R.color.color_grey_no_image;
            options.errorDrawable = null;
            options.placeholderId = R.color.color_grey_no_image;
            options.placeholderDrawable = null;
            // The path is turned into a file URI for the local cover image.
            ImageLoader.INSTANCE.loadUriWith(holder.sdvCover, Uri.parse("file://" + data.getPath()), options.build());
            holder.tvDuration.setText(data.getDuration());
            // A state other than 1 or 2 sets no label, progress or size, so a recycled row keeps
            // its old text.
            if (data.getState() == 1){
                holder.tvState.setText("压缩中...");
                // Compression maps to the first half of the bar. For example, 0.4 gives 20, and
                // any value above 1 is capped at 50.
                holder.progressbar.setProgress(data.getCompressProgress() <= 1 ? (int)(data.getCompressProgress()*50) : 50);
                holder.tvSize.setText("等待上传");
            }else if (data.getState() == 2){
                holder.tvState.setText("上传中...");
                // Uploading maps to the second half of the bar. For example, 0.4 gives 70, and any
                // value above 1 gives 100.
                holder.progressbar.setProgress(data.getUploadProgress() <= 1 ? (int)(data.getUploadProgress()*50 + 50) : 100);
                // The bytes sent so far are estimated as size times progress. For example, 2048 KB
                // at 0.5 gives 1024, which is written as "1024KB/" before the total and its unit
                // are passed in.
                int uploadSize = (int)(data.getFileSize() * data.getUploadProgress());
                NumberTextAppendUtil.appendNumberAndSet(new StringBuilder().append(uploadSize).append("KB/"),(int)data.getFileSize(),"KB",holder.tvSize);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_upload_video, parent, false);
        return new UploadVideoViewHolder(itemView);
    }

    public class UploadVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_cover)
        ImageView sdvCover;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        public UploadVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields are filled by the matching view-binding class; they stay null until this
            // call.
            ButterKnife.bind(this, itemView);

        }
    }
}

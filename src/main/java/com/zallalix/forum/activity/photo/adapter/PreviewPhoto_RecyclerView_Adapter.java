/*
 * Binds a list of SelectImageEntity thumbnails into RecyclerView cells, each sized to 14.4% of the
 * screen width. A border marks the item at selectedPosition, and a top overlay covers items whose
 * isChoose() is false. setSelectedPosition and setPhotoList both redraw the whole list with
 * notifyDataSetChanged. A click on a thumbnail reports the bound position to an optional
 * OnItemClickListener2.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.photo.SelectImageEntity;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.config2.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {


    public Context context;
    public List<SelectImageEntity> photos;
    public OnItemClickListener2 listener;
    /**
     * Starts at 0, so the first item shows the border until setSelectedPosition is called.
     */
    public int selectedPosition;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> photos2) {
        this.context = context;
        // A null list is replaced by an empty one, so neither getItemCount nor binding sees null
        // after construction.
        if (photos2 != null) {
            photos = photos2;
        } else {
            photos = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, final int position) {
        final String path = photos.get(position).getPath();
        // Visibility is set in both branches because a recycled holder keeps the state of the item
        // it showed before.
        if (selectedPosition == position) {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.GONE);
        }
        // Unchosen items get a visible overlay with the shape background; chosen items hide it.
        if (!photos.get(position).isChoose()) {
            PhotoViewHolder.getTopView(holder).setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            PhotoViewHolder.getTopView(holder).setVisibility(View.GONE);
        }
        // Placeholder and error use the same image, and the load requests 200 by 200 pixels
        // whatever the cell size.
        ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.mipmap.pictures_no);
        builder.errorId = R.mipmap.pictures_no;
        builder.errorDrawable = null;
        builder.overrideWidth = 200;
        builder.overrideHeight = 200;
        ImageLoader.INSTANCE.loadUrlWith(PhotoViewHolder.getImageView(holder), path, builder.build());
        // The click handler captures the position at bind time; it is replaced on every bind, so
        // after notifyDataSetChanged it matches the current list.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
    }

    /**
     * A null argument is ignored and the previous list is kept.
     */
    public void setPhotoList(List<SelectImageEntity> photoList) {
        if (photoList != null) {
            this.photos = photoList;
            notifyDataSetChanged();
        }
    }

    /**
     * Refreshes every item because both the old and the new selected cell need their border
     * changed.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Holds the thumbnail, overlay and border views of one cell.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View topView;
        public View borderView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            //宽高
            int ww = (int) (AppConstants.screenWidth * 0.144);
            //imageview
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The image view's layout params object is shared with the top and border views, so
            // all three become squares of ww pixels; e.g. screenWidth 1080 gives (int) 155.52 =
            // 155.
            lp.width = lp.height = ww;
            imageView.setLayoutParams(lp);
            //topview
            topView.setLayoutParams(lp);
            //borderview
            borderView.setLayoutParams(lp);

        }

        /**
         * Static accessors return the same fields as holder.imageView, topView and borderView.
         */
        public static ImageView getImageView(PhotoViewHolder holder) {
            return holder.imageView;
        }

        public static View getTopView(PhotoViewHolder holder) {
            return holder.topView;
        }

        public static View getBorderView(PhotoViewHolder holder) {
            return holder.borderView;
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}

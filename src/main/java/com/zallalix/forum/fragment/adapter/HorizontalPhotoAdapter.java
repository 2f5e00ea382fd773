/*
 * Shows a row of photo thumbnails, each with a play icon when the entry has a video URL. An
 * entry's mask status decides whether items after the first get a gray overlay with a lock (status
 * 1), a blurred image with a lock (status 2), or no masking (any other value). The first item is
 * never locked. A tap on a photo passes its position to PhotoClickListener, if one is set.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoViewHolder> {
    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    public List<PhotoInfoEntity> photos;
    public Context context;
    public PhotoClickListener photoClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        if (!StringUtils.isEmpty(photo.getVideo_url())) {
            // The play icon is set first, then hidden again on locked items in the masked branches
            // below.
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
        // Status 1: every item except the first gets the gray overlay and the lock, and the image
        // loads without blur.
        if (photo.getMaskStatus() == 1) {
            if (position == 0) {
                holder.grayMask.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.GONE);
            } else {
                holder.grayMask.setVisibility(View.VISIBLE);
                holder.lockIcon.setVisibility(View.VISIBLE);
                holder.playIcon.setVisibility(View.GONE);
            }
            loadImage(photo.getUrl(), holder.photoView, false);
        } else if (photo.getMaskStatus() == 2) {
            holder.grayMask.setVisibility(View.GONE);
            if (position == 0) {
                holder.lockIcon.setVisibility(View.GONE);
                loadImage(photo.getUrl(), holder.photoView, false);
            } else {
                holder.lockIcon.setVisibility(View.VISIBLE);
                holder.playIcon.setVisibility(View.GONE);
                loadImage(photo.getUrl(), holder.photoView, true);
            }

        } else {
            // Any other status clears both the overlay and the lock.
            holder.grayMask.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
            loadImage(photo.getUrl(), holder.photoView, false);
        }


        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoClickListener != null) {
                    // The position is captured at bind time, so it reflects the item's index as of
                    // the last bind.
                    photoClickListener.onPhotoClick(position);
                }
            }
        });
    }

    private void loadImage(String url, ImageView imageView, boolean isBulur) {
        // An empty URL loads nothing, so a recycled view keeps its previous image.
        if (!StringUtils.isEmpty(url)) {
            if (isBulur) {
                // The blurred path uses Glide directly with a blur radius of 8 and a sampling of
                // 1, plus the same placeholder color and center crop as the normal path.
                Glide.with(context).load(url).placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(8, 1))).into(imageView);
            } else {
                // The unblurred path goes through ImageLoader with the same placeholder and error
                // color, center crop and no extra transformation.
                ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
                builder.errorId = R.color.color_c3c3c3;
                builder.transformation = null;
                builder.centerCrop = true;
                ImageLoader.INSTANCE.loadUrlWith(imageView, url, builder.build());
            }
        }

    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_other_jiaoyou, parent, false));
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView lockIcon;
        public ImageView grayMask;
        public ImageView playIcon;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.sdv_photo);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            grayMask = itemView.findViewById(R.id.iv_gray);
            playIcon = itemView.findViewById(R.id.imv_play);
        }
    }

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position);
    }
}

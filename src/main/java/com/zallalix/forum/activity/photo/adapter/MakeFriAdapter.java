/*
 * Binds a list of photo entities to grid tiles in a RecyclerView, each tile a third of the screen
 * width wide. onBindViewHolder first sets the play badge from the video URL. It then applies the
 * mask status, which can add a gray overlay and a lock and hide the play badge. Finally it loads
 * the image through either Glide with a rounded transform or the shared ImageLoader. Tile taps go
 * by position to an optional listener set through setListener.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

import transform.RoundTransform;

public class MakeFriAdapter extends RecyclerView.Adapter<MakeFriAdapter.PhotoViewHolder> {
    /**
     * The constructor stores the caller's list reference as is, so callers that change the list
     * must notify the adapter themselves.
     */
    public List<PhotoInfoEntity> photos;
    /**
     * Used for inflating tiles, loading images and measuring the screen during binding.
     */
    public Context context;
    /**
     * Null until setListener is called; until then tile taps are ignored.
     */
    public OnItemClickListener2 listener;

    public MakeFriAdapter(Context context, List<PhotoInfoEntity> iphoto) {
        this.photos = iphoto;
        this.context = context;

    }

    /**
     * Caches the four image views of a tile so binding does not repeat findViewById; the static
     * getters return these same fields.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView lockView;
        public ImageView grayView;
        public ImageView photoView;
        public ImageView playView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            lockView = itemView.findViewById(R.id.iv_lock);
            grayView = itemView.findViewById(R.id.iv_gray);
            photoView = itemView.findViewById(R.id.sdv_photo);
            playView = itemView.findViewById(R.id.imv_play);

        }

        public static ImageView getPlayView(PhotoViewHolder holder) {
            return holder.playView;
        }

        public static ImageView getGrayView(PhotoViewHolder holder) {
            return holder.grayView;
        }

        public static ImageView getLockView(PhotoViewHolder holder) {
            return holder.lockView;
        }

        public static ImageView getPhotoView(PhotoViewHolder holder) {
            return holder.photoView;
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        PhotoInfoEntity photoInfo = photos.get(position);
        // The play badge is set on every bind before the mask logic, so a recycled holder never
        // keeps a stale badge; the mask branches below may still hide it.
        if (StringUtils.isEmpty(photoInfo.getVideo_url())) {
            PhotoViewHolder.getPlayView(holder).setVisibility(View.GONE);
        } else {
            PhotoViewHolder.getPlayView(holder).setVisibility(View.VISIBLE);
        }
        ((FrameLayout.LayoutParams) PhotoViewHolder.getPhotoView(holder).getLayoutParams()).height = (int) ((DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 46.0f)) / 3 / 0.89f);
        ((FrameLayout.LayoutParams) PhotoViewHolder.getGrayView(holder).getLayoutParams()).height = (int) ((DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 46.0f)) / 3 / 0.89f);
        // Tile height is a third of the screen width minus 46dp of margins, divided by 0.89 for
        // the aspect ratio; on a 1080px screen with 46dp = 138px that is (942 / 3) / 0.89 = 352px.
        // The gray overlay uses the same third of the width, so it matches the tile's height.
        // The context must be an Activity or the cast throws.
        boolean isGray = false;
        // Mask status 1 shows the gray overlay and lock and hides the play badge. Status 2 shows
        // only the lock and switches image loading to the rounded Glide path. Other values clear
        // both overlays. Position 0 is left unmasked in either status; for example, a status-1
        // photo at position 0 shows no overlay and keeps its play badge.
        if (photoInfo.getMaskStatus() == 1) {
            if (position == 0) {
                holder.grayView.setVisibility(View.GONE);
                holder.lockView.setVisibility(View.GONE);
            } else {
                holder.grayView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.playView.setVisibility(View.GONE);
            }
        } else if (photoInfo.getMaskStatus() == 2) {
            holder.grayView.setVisibility(View.GONE);
            if (position == 0) {
                holder.lockView.setVisibility(View.GONE);
            } else {
                holder.lockView.setVisibility(View.VISIBLE);
                holder.playView.setVisibility(View.GONE);
                // Set only for status 2 at positions other than 0; it selects the Glide branch in
                // loadImage.
                isGray = true;
            }
        } else {
            holder.grayView.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.GONE);
        }

        loadImage(photoInfo.getUrl(), holder.photoView, isGray);

        // The listener receives the position captured at bind time, because the anonymous class
        // reads the final parameter.
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * With isGray the image goes through Glide with center crop and a RoundTransform(26, 1) bitmap
     * transform; otherwise it goes through ImageLoader with a 300 ms fade. Both paths use the same
     * gray placeholder color and failure icon.
     */
    public final void loadImage(String url, final ImageView photoView, boolean isGray) {
        if (isGray) {
            Glide.with(context).load("" + url)
                    .placeholder(R.color.color_c3c3c3)
                    .error(R.mipmap.icon_pai_friend_failure)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new RoundTransform(26, 1))).into(photoView);
        } else {

            ImageLoader.INSTANCE.loadUrlWith(photoView, "" + url, ImageOptions.Companion.builder()
                    .error(R.mipmap.icon_pai_friend_failure)
                    .placeholder(R.color.color_c3c3c3)
                    .fadeDuration(300)
                    .build());
        }

    }

    @Override
    public MakeFriAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the item view itself.
        return new MakeFriAdapter.PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mf_photo, parent, false));
    }

    /**
     * Receives the adapter position of the tapped photo view.
     */
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

}

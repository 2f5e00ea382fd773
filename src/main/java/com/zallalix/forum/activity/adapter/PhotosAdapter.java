/*
 * Edits a grid of photos and videos in which an entry whose url is "ADD" serves as the add tile.
 * Rows are bound one way for the add tile, another for local entries (type 0) and another for
 * server entries, which show their review status. The delete icon removes an entry, posts a
 * BusEvent of type 11 and may put the add tile back; drag moves from MyItemTouchCallback reorder
 * the list and post type 13; removePhoto posts type 14 when one entry is left. The list belongs to
 * the caller and is changed in place, and the static context set in onCreateViewHolder is read by
 * the holder constructor and by the delete toast.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.helper.MyItemTouchCallback;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LayoutUtils;
import com.miterix.utilslibrary.StringUtils;

import event.BusEvent;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.MyViewHolder> implements MyItemTouchCallback.ItemMoveListener {
    public List<PhotoInfoEntity> photos;
    public int itemLayoutRes;
    public int spanCount;
    /**
     * Static, and set on every onCreateViewHolder, so it holds the application context of the most
     * recently used parent for all instances.
     */
    public static Context context;
    public Handler handler;

    /**
     * photos is kept by reference, so the delete, swipe, move and insert methods change the
     * caller's list directly.
     */
    public PhotosAdapter(int layoutResId, int spanCount, List<PhotoInfoEntity> photos, Handler handler) {
        this.photos = photos;
        this.itemLayoutRes = layoutResId;
        this.spanCount = spanCount;
        this.handler = handler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must be set before MyViewHolder is built on the next lines, because that constructor
        // reads context for the corner radius and the label colour.
        context = parent.getContext().getApplicationContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Calling equals on the constant means a null url just gives a normal row, not an
        // exception.
        if ("ADD".equals(photos.get(position).getUrl())) {
            holder.photoImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.INSTANCE
                    .loadResourceWith(holder.photoImage, R.mipmap.icon_to_publish, ImageOptions.Companion
                            .roundCornerDp(4).build());
            holder.deleteIcon.setVisibility(View.GONE);
            holder.noPassIcon.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.coverLabel.setVisibility(View.GONE);
        } else {
            holder.photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PhotoInfoEntity photoInfo = photos.get(position);
            // Only the entry at position 1 gets the cover label, and every other row hides it.
            if (position == 1) {
                holder.coverLabel.setVisibility(View.VISIBLE);
            } else {
                holder.coverLabel.setVisibility(View.GONE);
            }

            // Type 0 loads from the local path and shows the play icon only for local videos; any
            // other type is treated as a server entry.
            if (photoInfo.getType() == 0) {
                String url = photoInfo.getLoaclUrl();
                ImageLoader.INSTANCE.loadUrlWith(holder.photoImage, url,
                        ImageOptions.Companion.placeholder(R.color.color_333333).roundCornerDp(4).centerCrop().error(R.mipmap.icon_pai_friend_failure).build());
                holder.noPassIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                if (photoInfo.isLocalVideo()) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
                // Status 2 shows the no-pass image, status 0 shows the reviewed image, and any
                // other status hides the icon.
                if (photoInfo.getStatus() == 2) {
                    holder.noPassIcon.setVisibility(View.VISIBLE);
                    holder.noPassIcon.setBackgroundResource(R.mipmap.icon_no_pass);
                } else {
                    if (photoInfo.getStatus() == 0) {
                        holder.noPassIcon.setVisibility(View.VISIBLE);
                        holder.noPassIcon.setBackgroundResource(R.mipmap.icon_reviewed);
                    } else {
                        holder.noPassIcon.setVisibility(View.GONE);
                    }
                }
                if (!StringUtils.isEmpty(photoInfo.getVideo_url())) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }
                // Concatenating with an empty string turns a null url into "null", so the loader
                // shows its error image.
                String url = photoInfo.getUrl() + "";
                ImageLoader.INSTANCE.loadUrlWith(holder.photoImage, url,
                        ImageOptions.Companion.placeholder(R.color.color_333333).roundCornerDp(4).centerCrop().error(R.mipmap.icon_pai_friend_failure).build());

            }
            // Every row other than the add tile can be deleted.
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from the removal or the bus post is caught and dropped, so the
                // click just stops at that point.
                try {
                    // With exactly two entries, such as the add tile and one photo, deleting is
                    // refused with a toast and the list stays as it is.
                    if (photos.size() == 2) {
                        Toast.makeText(context, "交友用户至少保留1张封面照片哦~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reads the layout position at click time rather than the bound position,
                    // because earlier removals shift the rows.
                    int pos = holder.getLayoutPosition();
                    PhotoInfoEntity photoInfoEntity = photos.get(pos);
                    String locaPath = photoInfoEntity.getLoaclUrl();
                    removePhoto(pos);
                    BusEvent busEvent = new BusEvent(0);
                    busEvent.type = 11;
                    busEvent.value = String.valueOf(photoInfoEntity.getId());
                    // Only a local path ending in .mp4 is passed as filePath, and the entry's id
                    // always goes in value.
                    if (!StringUtils.isEmpty(locaPath) && locaPath.endsWith(".mp4")) {
                        busEvent.filePath = locaPath;
                    }
                    MyApplication.getBus().post(busEvent);
                    // After the removal, a size of 23 puts a new add tile at index 0 unless one is
                    // already there. For example, 24 entries with no add tile go down to 23, then
                    // back to 24 with the add tile first.
                    if (photos.size() == 23) {
                        PhotoInfoEntity addPhoto = new PhotoInfoEntity();
                        addPhoto.setUrl("ADD");
                        if (!"ADD".equals(photos.get(0).getUrl())) {
                            insertPhoto(addPhoto, 0);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void removePhoto(int pos) {
        photos.remove(pos);
        // When one entry remains, type 14 is posted before the removal is reported to the view.
        if (photos.size() == 1) {
            BusEvent busEvent = new BusEvent(0);
            busEvent.type = 14;
            MyApplication.getBus().post(busEvent);
        }
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, photos.size()); //通知有数据被更改，避免删除指定项造成数据被占用Item错位问题
    }

    @Override
    public void onSwiped(int pos) {
        photos.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, photos.size());
    }

    /**
     * Swaps in the new list by reference and rebinds every row.
     */
    public void setNewData(List<PhotoInfoEntity> photoInfos) {
        this.photos = photoInfos;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list with the entries in order and every add tile left out, so changing it
     * does not affect the adapter.
     */
    public List<PhotoInfoEntity> getUploadablePhotos() {
        List<PhotoInfoEntity> uploadablePhotos = new ArrayList<>();
        for (PhotoInfoEntity photoInfo : photos) {
            if (!"ADD".equals(photoInfo.getUrl())) {
                uploadablePhotos.add(photoInfo);
            }
        }
        return uploadablePhotos;
    }

    @Override
    public void onItemMoved(RecyclerView.ViewHolder source, int fromPosition, int toPosition) {
        //排除添加按钮的拖动

        if (!"ADD".equals(photos.get(fromPosition).getUrl()) && !"ADD".equals(photos.get(toPosition).getUrl())) {
            // Moves the entry by swapping neighbours one step at a time. From 1 to 3, the code
            // swaps (1,2) and then (2,3), so the old entries 2 and 3 each move up one place.
            // Nothing happens if either end is an add tile.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(photos, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(photos, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            // Rebinds the moved row so labels that depend on position are updated; the cover label
            // at position 1 is one of them.
            notifyItemChanged(toPosition);
            BusEvent busEvent = new BusEvent(0);
            busEvent.type = 13;
            MyApplication.getBus().post(busEvent);
        }
    }

    public void insertPhoto(PhotoInfoEntity photoInfo, int position) {
        photos.add(position, photoInfo);
        notifyItemInserted(position);
    }


    /**
     * Removes the entry by object, which drops the first equal element, then inserts it at
     * toPosition; no notification is sent, so the caller has to refresh the view.
     */
    public final void movePhoto(int fromPosition, int toPosition) {
        if (fromPosition == toPosition)
            return;
        PhotoInfoEntity photoInfo = photos.get(fromPosition);
        photos.remove(photoInfo);
        photos.add(toPosition, photoInfo);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;
        public FrameLayout contentLayout;
        public ImageView deleteIcon;
        public ImageView noPassIcon;
        public ImageView playIcon;
        public ProgressBar progressBar;
        public TextView coverLabel;

        public MyViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.sdv_photo);
            contentLayout = itemView.findViewById(R.id.fl_content);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            noPassIcon = itemView.findViewById(R.id.iv_no_pass);
            playIcon = itemView.findViewById(R.id.imv_play);
            progressBar = itemView.findViewById(R.id.pgb_holder);
            coverLabel = itemView.findViewById(R.id.tv_fengmian);      //设置圆角背景
            // The radius is worked out per holder from the static context, which
            // onCreateViewHolder has already set.
            int cornerRadius = DensityUtils.dp2px(context, 4.0F);
            float[] outerRadii = {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            LayoutUtils.setCornerBackground(coverLabel, context.getResources().getColor(R.color.color_50_black), outerRadii);
        }
    }
}

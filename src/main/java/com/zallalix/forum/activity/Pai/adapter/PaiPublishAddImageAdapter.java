/*
 * Shows the images and videos picked for a post in a grid. It holds up to maxCount files plus a
 * trailing add tile while the grid is below that limit. Each photo tile follows its FileEntity's
 * upload through a listener and offers a resend icon when the upload fails. Deleting a tile
 * removes its upload task, plays an explosion on the photo and redraws after a short delay.
 * Dragging reorders the caller's files list in place, because the adapter works on that same list
 * object.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.explosion.ExplosionField;
import com.zallalix.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.zallalix.forum.entity.pai.PaiPublishTask;
import com.zallalix.forum.newforum.callback.ChooseImageTouchCallback;
import com.zallalix.forum.wedgit.ScreenUtil;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.JsReplyProgressBar;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageLoader;

import app.view.debounce.NoDoubleClickListener;

import java.util.Collections;
import java.util.List;

public class PaiPublishAddImageAdapter extends RecyclerView.Adapter<PaiPublishAddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {

    /**
     * Attached to the add tile on each bind; a null value leaves that tile without a click
     * handler.
     */
    public NoDoubleClickListener clickListener;//接收一个监听器

    public static final int VIEW_TYPE_ADD = 1;

    public static final int VIEW_TYPE_PHOTO = 2;

    public List<FileEntity> files;

    public Context context;

    /**
     * Caps the tile count: below it an add tile is appended, and at it the add tile is dropped.
     */
    public int maxCount = 9;

    /**
     * Worked out once as (screen width − 50dp) / 4. For example, 1080px with 50dp at 150px gives
     * (1080 − 150) / 4 = 232px per side.
     */
    public int itemSize = 0;

    // 动画
    public boolean deleteEnabled = true;
    public LayoutInflater inflater;
    public ExplosionField explosionField;

    public PaiPublishTask publishTask;

    public PaiPublishAddImageAdapter(Context context, List<FileEntity> files, PaiPublishTask publishTask) {
        super();
        this.files = files;
        this.context = context;
        this.publishTask = publishTask;

        this.itemSize = (ScreenUtil.getInstance(context).getScreenWidth() - DensityUtils.dp2px(context, 50.0f)) / 4;
        inflater = LayoutInflater.from(context);
        explosionField = new ExplosionField(context);
    }

    public NoDoubleClickListener getClickListener() {
        return clickListener;
    }


    public void setClickListener(NoDoubleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both view types share one layout; onBindViewHolder decides which one it shows.
        View view = inflater.inflate(R.layout.item_photo_nine, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_PHOTO;
        }
    }

    /**
     * 是否添加图片
     */
    public final boolean isShowAddItem(int position) {
        // The add tile sits right after the last file. With 3 files, positions 0–2 are photos and
        // 3 is the add tile. With 9 files, getItemCount is 9, so position 9 is never bound.
        int size = files.size() == 0 ? 0 : files.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each bind makes the photo a square of itemSize; the tile layout must give sdv_photo
        // RelativeLayout params.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.sdv_photo.getLayoutParams();
        lp.height = itemSize;
        lp.width = itemSize;
        holder.sdv_photo.setLayoutParams(lp);
        // Recycled holders may still show an icon, so it is hidden here, and updateItemState shows
        // it again when needed.
        holder.imv_center.setVisibility(View.GONE);
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            ImageLoader.INSTANCE.loadResource(holder.sdv_photo, R.mipmap.ic_photoboard_add_press);
            holder.sdv_del.setVisibility(View.GONE);

            holder.sdv_photo.setOnClickListener(clickListener);
        } else {
            // The current adapter position is used, not the bound position, so the lookup follows
            // any moves since binding.
            final FileEntity file = files.get(holder.getAdapterPosition());
            holder.sdv_del.setVisibility(View.VISIBLE);
            String url = file.getPath();
            LogUtils.d("当前url为" + url);
            ImageLoader.INSTANCE.loadUrl(holder.sdv_photo, url);
            holder.sdv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!deleteEnabled) {
                        return;
                    }
                    if (publishTask != null) {
                        // The task is removed before the list entry, while the same adapter
                        // position still points at this file.
                        publishTask.removeUploadTask(files.get(holder.getAdapterPosition()));
                    }
                    view.setVisibility(View.INVISIBLE);
                    explosionField.explode(holder.sdv_photo);
                    // Blocks further deletes until the delayed redraw below has run.
                    deleteEnabled = false;

                    files.remove(holder.getAdapterPosition());
                    // The 490 ms delay lets the explosion play before the grid redraws. Any
                    // exception from the redraw is ignored, and deletes are re-enabled either way.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                            deleteEnabled = true;
                        }
                    }, 490);
                }
            });
            // Each bind replaces the file's listener, so upload events update only the holder that
            // was bound last.
            file.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double progress) {
                    updateItemState(holder, file);
                    // The maximum is set to 100 and the progress scaled by 100, so a progress of
                    // 0.42 shows as 42.
                    holder.progressBar.setMProgress(100);
                    holder.progressBar.setProgress((int) (progress * 100));
                }

                @Override
                public void onUploadStateChange(FileEntity fileEntity) {
                    updateItemState(holder, fileEntity);
                }
            });
            updateItemState(holder, file);


            holder.sdv_photo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    int position = holder.getAdapterPosition();
                    // The preview gets the same files list. Its callback gives back an index,
                    // whose upload task and entry are then removed.
                    PhotoAndVideoPreviewActivity.navToActivity(context, files, position, new GetDataListener<Integer>() {
                        @Override
                        public void getData(Integer aInt) {
                            if (publishTask != null) {
                                publishTask.removeUploadTask(files.get(aInt));
                            }
                            files.remove(aInt.intValue());
                            notifyDataSetChanged();
                        }
                    });
                }
            });

        }
    }

    public final void updateItemState(@NonNull final ViewHolder holder, final FileEntity file) {
        // The inline labels name 1 as uploading, 2 as success and 3 as failure. State 4 is treated
        // like 2, and files of type 2 get a play icon over them.
        switch (file.getUploadState()) {
            case 1://正在上传
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.imv_center.setVisibility(View.GONE);
                break;
            case 2://上传成功
            case 4:
                holder.imv_center.setClickable(false);
                if (file.getType() == 2) {
                    holder.imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    holder.imv_center.setVisibility(View.VISIBLE);
                } else {
                    holder.imv_center.setVisibility(View.GONE);
                }
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 3://上传失败
                holder.imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                holder.imv_center.setVisibility(View.VISIBLE);
                holder.imv_center.setClickable(true);
                holder.imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restarts the upload of this file through the publish task.
                        publishTask.restartTask(file);
                    }
                });
                holder.progressBar.setVisibility(View.GONE);
                break;
            // Any other state only makes the icon unclickable and leaves visibility as it was.
            default:
                holder.imv_center.setClickable(false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 files give 4 items including the add tile, while 9 files give 9 items
        // with no add tile.
        if (files.size() < maxCount) {
            return files.size() + 1;
        } else {
            return files.size();
        }
    }

    @Override
    public void onSwiped(int position) {
        // Removes the entry only; the adapter is not notified here.
        files.remove(position);
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_photo)
        ImageView sdv_photo;

        @BindView(R.id.sdv_del)
        ImageView sdv_del;
        @BindView(R.id.imv_center)
        ImageView imv_center;
        @BindView(R.id.progressBar)
        JsReplyProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {//交换位置
        // Moving by adjacent swaps keeps the order of the others: moving 0 to 2 in [A,B,C] gives
        // [B,C,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(files, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(files, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Replaces the list reference, so later deletes, moves and previews act on the new list.
     */
    public void updateData(List<FileEntity> files) {
        this.files = files;
        notifyDataSetChanged();
    }
}

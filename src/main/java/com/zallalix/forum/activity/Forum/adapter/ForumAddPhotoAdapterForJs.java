/*
 * Shows a grid of attachment files, images or .mp4 videos, followed by a trailing add tile. The
 * add tile opens PictureSelector for as many files as uploadOptions still allows. Tapping a file
 * opens a preview that can report an index to remove. The delete icon plays an explosion animation
 * and removes the file. Every change is made directly on the selectedFiles list passed to the
 * constructor, so the caller sees the same additions and removals.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.explosion.ExplosionField;
import com.zallalix.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class ForumAddPhotoAdapterForJs extends RecyclerView.Adapter {

    public List<FileEntity> selectedFiles;
    public Context context;
    public Activity activity;
    public int index;
    /**
     * Plays the shatter effect on a deleted tile's image.
     */
    public ExplosionField explosionField;// 删除图片特效动画
    public ReplyConfig replyConfig; // 回复信息实体
    public JsUploadOptions uploadOptions;
    /**
     * VIEW_TYPE_PHOTO and VIEW_TYPE_ADD choose how a row is bound; both types use the same layout
     * and holder.
     */
    public final static int VIEW_TYPE_PHOTO = 2;
    public final static int VIEW_TYPE_ADD = 1;
    public final static int VIEW_TYPE_ADD_FALLBACK = 1;
    /**
     * Screen width in pixels, read once and used to size each tile.
     */
    public int screenWidth;

    public ForumAddPhotoAdapterForJs(Activity activity, List<FileEntity> selectedFiles, ReplyConfig replyConfig) {
        this.selectedFiles = selectedFiles;
        this.context = activity;
        this.activity = activity;
        this.explosionField = new ExplosionField(activity);
        this.replyConfig = replyConfig;
        // The upload limit is read from the reply config once, when the adapter is created.
        this.uploadOptions = replyConfig.getOptions();
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile. It is shown even when the limit is reached, and tapping
        // it then shows a toast.
        return selectedFiles.size() + 1;
    }

    public int getItemViewType(int position) {
        // Only the position just past the last file is the add tile; with 0 files that is position
        // 0.
        if (position == selectedFiles.size()) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_PHOTO;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every row uses ItemViewHolder, so this cast holds for both view types.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            ImageLoader.INSTANCE.loadResourceWith(itemViewHolder.image, R.mipmap.ic_photoboard_add_nomal,
                    ImageOptions.Companion.newBuilder().build());
            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int maxNum = uploadOptions.getUploadNum();
                    // For example, with a limit of 9 and 9 files selected, this shows the limit
                    // toast instead of opening the selector.
                    if (selectedFiles.size() >= uploadOptions.getUploadNum()) {
                        Toast.makeText(context, "最多上传" + maxNum + "个附件", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            PictureSelector selector = PictureSelector.obtain();
                            selector.setUploadOptions(uploadOptions);
                            selector.setNeedUpload(false).setDialogTip(QfConstant.PermissionTips.PermissionTipSetA.tipFour)
                                    .setScene(QfConstant.PermissionTips.PermissionTipSetD.tipSix).setCustomTag(QfConstant.PermissionTips.PermissionTipSetC.tipThree)
                                    .setMaxNum(uploadOptions.getUploadNum() - selectedFiles.size()).select(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> results) {
                                    // New files are appended to the end of the shared list.
                                    selectedFiles.addAll(results);
                                    // 更新列表
                                    notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // The overlays are hidden because a recycled holder may still show them from a file
            // row.
            itemViewHolder.imv_play.setVisibility(View.GONE);
            itemViewHolder.pgb_holder.setVisibility(View.GONE);
            itemViewHolder.icon_pic_del.setVisibility(View.GONE);
        }

        if (getItemViewType(position) == VIEW_TYPE_PHOTO) {
            final FileEntity itemEntity = selectedFiles.get(position);
            itemViewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            // The entity is stored as the tag so deletion removes this file by equality, not by
            // its bound position.
            itemViewHolder.icon_pic_del.setTag(itemEntity);

            // When the path is empty, no image is loaded and the overlay visibility is left as the
            // recycled holder had it.
            if (!StringUtils.isEmpty(itemEntity.getPath())) {
                ImageLoader.INSTANCE.loadUrlWith(itemViewHolder.image, itemEntity.getPath(),
                        ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                // Video is detected only by the .mp4 suffix of the path.
                if (itemEntity.getPath().endsWith(".mp4")) {
                    itemViewHolder.imv_play.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.imv_play.setVisibility(View.GONE);
                }
                itemViewHolder.pgb_holder.setVisibility(View.GONE);
            }

            itemViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The position is read at click time so it matches the current list after
                        // earlier deletions.
                        final int upPosition = itemViewHolder.getAdapterPosition();
                        PhotoAndVideoPreviewActivity.navToActivity(context, selectedFiles, upPosition, new GetDataListener<Integer>() {
                            @Override
                            public void getData(Integer index) {
                                // Unboxing selects List.remove(int index) rather than
                                // remove(Object).
                                selectedFiles.remove((int) index);
                                notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                    }


                }
            });
        }

        itemViewHolder.image.setVisibility(View.VISIBLE);
        // Integer division gives a square tile: a 1080-pixel-wide screen gives 1080 / 4 - 14 = 256
        // pixels.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(screenWidth / 4 - 14, screenWidth / 4 - 14);//获取宽度
        itemViewHolder.fl_content.setLayoutParams(para);

        // This listener is also set on the add tile, but its delete icon is gone there.
        itemViewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The icon is hidden and the entity removed immediately. The redraw waits 490 ms
                // so the explosion can play on the old image before rows rebind.
                v.setVisibility(View.INVISIBLE);
                itemViewHolder.imv_play.setVisibility(View.GONE);
                explosionField.explode(itemViewHolder.image);
                selectedFiles.remove((FileEntity) v.getTag());
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 490);

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_add_recyclerview, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView image;

        @BindView(R.id.icon_pic_del)
        ImageView icon_pic_del;

        @BindView(R.id.fl_content)
        FrameLayout fl_content;

        @BindView(R.id.imv_play)
        ImageView imv_play;

        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated _ViewBinding class.
            butterknife.ButterKnife.bind(this, itemView);
        }
    }

}

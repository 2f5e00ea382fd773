/*
 * Shows a post's attachments as a grid of up to nine cells, with an extra add cell after the last
 * one while there is room. The add cell opens a picker, and each returned file becomes an
 * attachment appended to the list. Tapping an attachment opens a preview that may hand back an
 * edited list and attach type. Drag and swipe callbacks reorder or remove entries. The list passed
 * in is kept by reference and changed in place, so the caller's list sees every edit until
 * updateData swaps it out.
 */
package com.zallalix.forum.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.activity.ImagePreviewAndPingTuActivity;
import com.zallalix.forum.newforum.callback.ChooseImageTouchCallback;
import com.zallalix.forum.newforum.utils.ForumPublishDataManager;
import com.zallalix.forum.wedgit.ScreenUtil;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.view.debounce.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {
    private List<CommonAttachEntity> list;
    private LayoutInflater mInflater;
    private Context context;
    private int imageHeight;
    private ForumItemEntity forumItemEntity;
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    private int selectMax = 9;
    private List<FileEntity> selectFiles = new ArrayList<>();

    public AddImageAdapter(final Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        // The cell side is a quarter of the screen width left after 72dp. For example, a 1080px
        // screen at density 3 gives (1080 - 216) / 4 = 216px.
        imageHeight = (ScreenUtil.getInstance(context).getScreenWidth() - DensityUtils.dp2px(context, 72)) / 4;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * True only for the index just past the last attachment, which is where the add cell sits.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size ? true : false;
    }

    @Override
    public int getItemCount() {
        // With 3 attachments there are 4 cells, the last being the add cell. With 9 attachments
        // there are 9 cells and no add cell.
        if (list.size() < selectMax)
            return list.size() + 1;
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index equal to the list size is the add cell, and that index exists only while
        // fewer than nine items are shown.
        int count = list.size();
        if (position == count) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    @Override
    public void onMove(int oldPosition, int toPosition, RecyclerView.ViewHolder target) {
        // The list is shifted by adjacent swaps so that the other items keep their order. For
        // example, moving 0 to 2 swaps (0,1) and then (1,2), which puts the dragged item at 2 and
        // moves the two items in between up by one.
        if (oldPosition < toPosition) {
            for (int i = oldPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(oldPosition, toPosition);
    }

    @Override
    public void onStartDrag(int oldPosition, RecyclerView.ViewHolder target) {

    }

    @Override
    public void onFinishDrag(int toPosition, RecyclerView.ViewHolder target) {

    }

    @Override
    public void onSwiped(int position) {
        // A full refresh follows, because removing from a full list also brings back the add cell.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Later picker results, swipes and moves act on the new list, not the one given to the
     * constructor.
     */
    public void updateData(List<CommonAttachEntity> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both views are resized on every bind because a recycled holder may have last shown the
        // other cell type.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.itemImage.getLayoutParams();
        layoutParams.width = layoutParams.height = imageHeight;
        RelativeLayout.LayoutParams layoutParams_add = (RelativeLayout.LayoutParams) holder.add_image.getLayoutParams();
        layoutParams_add.width = layoutParams_add.height = imageHeight;
        holder.add_image.setLayoutParams(layoutParams_add);
        holder.itemImage.setLayoutParams(layoutParams);
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_CAMERA) {
            holder.add_image.setVisibility(View.VISIBLE);
            holder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            holder.itemImage.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadResource(holder.add_image, R.mipmap.add_beauty_pic);
            holder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Type 2 counts as video, and any other type counts as image.
                    boolean hasImage = false;
                    boolean hasVideo = false;
                    for (CommonAttachEntity commonAttachEntity : list) {
                        if (commonAttachEntity.getType() == 2) {
                            hasVideo = true;
                        } else {
                            hasImage = true;
                        }
                    }
                    // The mode is -1 for an empty list, 1 if any video exists and 0 for images
                    // only. Recording is allowed unless the mode is 0.
                    int mode = -1;
                    if (hasVideo) {
                        mode = 1;
                    } else if (hasImage) {
                        mode = 0;
                    }
                    boolean isRecordEnabled = false;
                    if (mode != 0) {
                        isRecordEnabled = true;
                    }
                    // The limit is whatever is left of nine. For example, 6 attachments allow 3
                    // more.
                    PictureSelector.obtain()
                            .setMode(mode)
                            .setRecordEnabled(isRecordEnabled)
                            .setPosition(Position.FORUM)
                            .setMaxNum(9 - list.size())             // 最大选择数量
                            .select(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> result) {
                                    // For type 2 the shown URL gets the frame query suffix, while
                                    // origin_url keeps the plain prefixed key.
                                    for (FileEntity fileEntity : result) {
                                        CommonAttachEntity commonAttachEntity = new CommonAttachEntity();
                                        if (fileEntity.getType() == 2) {
                                            commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey() + "?vframe/png/offset/0");
                                            commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                        } else {
                                            commonAttachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                            commonAttachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                        }
                                        commonAttachEntity.setWidth(fileEntity.getWidth());
                                        commonAttachEntity.setHeight(fileEntity.getHeight());
                                        commonAttachEntity.setType(fileEntity.getType());
                                        list.add(commonAttachEntity);
                                    }

                                    // A full refresh is used because the added items can fill the
                                    // list and remove the add cell.
                                    notifyDataSetChanged();

                                }
                            });
                }
            });
        } else {
            holder.add_image.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            String url = list.get(position).getUrl();
            LogUtils.debug("当前url为" + url);
            ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            builder.errorId = R.color.color_c3c3c3;
            builder.errorDrawable = null;
            builder.centerCrop = true;
            ImageLoader.INSTANCE.loadUrlWith(holder.itemImage, url, builder.build());
            // The play icon is set both ways because recycled holders would otherwise keep the
            // previous cell's state.
            if (list.get(position).getType() == 2) {//视频
                holder.imv_play.setVisibility(View.VISIBLE);
            } else {
                holder.imv_play.setVisibility(View.GONE);

            }
            // The position is read at tap time, since onMove only notifies a move and the bound
            // position can be stale.
            holder.itemImage.setOnClickListener((view) -> {
                ImagePreviewAndPingTuActivity.navToActivity(context, list, holder.getAdapterPosition(), forumItemEntity.attach_type, new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                    @Override
                    public void getData(List<CommonAttachEntity> editedList, String attach_type) {
                        // The list is cleared and refilled in place so that the shared list
                        // reference stays valid.
                        list.clear();
                        list.addAll(editedList);
                        forumItemEntity.attach_type = attach_type;
                        notifyDataSetChanged();
                    }
                });
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both cell types use one layout and only toggle which view is visible.
        View view = mInflater.inflate(R.layout.item_post_image_add, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are null again after the
     * binding's unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.add_image)
        RImageView add_image;
        @BindView(R.id.imv_play)
        ImageView imv_play;
        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

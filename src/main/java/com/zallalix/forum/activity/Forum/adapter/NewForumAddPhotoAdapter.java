/*
 * Shows the photos and videos picked for a post as a grid with one add cell at the end, and ties
 * each file to an upload queue. Picked files pass through onFilesSelected, which queues each one
 * on the UploadTask and appends it to files. Binding hooks each file's upload listener, so
 * progress and state changes redraw its cell through bindUploadState. A delete tap or a removal
 * reported by the preview screen takes the file out of both the queue and the list. setData must
 * run before onFilesSelected, because onFilesSelected reads the imgTextEntity that setData sets.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.explosion.ExplosionField;
import com.zallalix.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.zallalix.forum.newforum.callback.ChooseImageTouchCallbackForPublish;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.business.photo.CameraConfig;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.CameraModeUtils;
import com.cyrofen.base.wedgit.JsReplyProgressBar;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.upload2.UploadTask;

/**
 * Implements the item-touch callbacks, so drag moves reach onMove and reorder files.
 */
public class NewForumAddPhotoAdapter extends RecyclerView.Adapter implements ChooseImageTouchCallbackForPublish.ItemTouchAdapter {
    /**
     * Only the last position uses TYPE_ADD; every file position uses TYPE_PHOTO.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    public Activity activity;
    /**
     * Plays the explosion animation on a photo when its delete icon is tapped.
     */
    public ExplosionField explosionField;

    public Context context;
    /**
     * One entry per photo cell, in display order; setData replaces this list wholesale.
     */
    public List<FileEntity> files = new ArrayList<>();
    public UploadTask uploadTaskManager;
    /**
     * Each cell is sized from this width in onBindViewHolder.
     */
    public int screenWidth;
    /**
     * The attachment limit is checked against the sum of image paths over all these entities, not
     * against files alone.
     */
    public List<NewAddImgTextEntity> imgTextEntities;
    /**
     * Set only by setData; onFilesSelected reads its image path count.
     */
    public NewAddImgTextEntity imgTextEntity;

    public NewForumAddPhotoAdapter(Activity activity, ExplosionField explosionField, UploadTask uploadTaskManager, List<NewAddImgTextEntity> imgTextEntities) {
        this.explosionField = explosionField;
        this.context = activity;
        this.activity = activity;
        this.imgTextEntities = imgTextEntities;
        this.uploadTaskManager = uploadTaskManager;

        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getItemCount() {
        return files.size() + 1; // 照片数量 + 底部添加图片item
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits right after the last file: with 3 files, positions 0–2 are photos and
        // position 3 is the add cell.
        if (position == files.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_PHOTO;
        }
    }


    /**
     * Queues one file for upload without adding it to files or refreshing the grid.
     */
    public final void addUploadTask(FileEntity file) {
        uploadTaskManager.addEveryUploadFileTask(file);
    }

    /**
     * 文件选择
     */
    public void onFilesSelected(List<FileEntity> fileEntityList) {
        // The attachment limit is not checked here; it is applied earlier through the picker's max
        // number.
        for (FileEntity file :
                fileEntityList) {
            uploadTaskManager.addEveryUploadFileTask(file);//添加多附件上传
            files.add(file);

        }
        LogUtils.d("imagePath" + imgTextEntity.getImagePath().size());
        // A full refresh rebinds every cell, so the new files get their upload listeners and
        // delete tags.
        notifyDataSetChanged();
    }

    public List<FileEntity> getFiles() {
        return files;
    }


    /**
     * Counts the image paths of every entity, e.g. entities holding 2 and 3 paths give 5.
     */
    public int getTotalAttachmentCount() {
        int attachCount = 0;  //当前总附件数
        for (NewAddImgTextEntity imgTextEntity :
                imgTextEntities) {
            attachCount += imgTextEntity.getImagePath().size();
        }
        return attachCount;
    }

    public void setData(NewAddImgTextEntity imgTextEntity, List<FileEntity> fileList) {
        // The caller's list is kept by reference, so later adds, removes and swaps here also
        // change that list.
        this.files = fileList;
        this.imgTextEntity = imgTextEntity;
        notifyDataSetChanged();
    }


    /**
     * 设置上传状态
     *
     * @param entity            当前文件
     * @param imv_center        中间绘制的图标
     * @param progressBar 对应view的进度条
     */
    public final void bindUploadState(final FileEntity entity, ImageView imv_center, JsReplyProgressBar progressBar) {

        // Case 1 shows the progress bar and hides the center icon. Cases 2 and 4 hide the bar and
        // show a play icon only for type 2 files. Case 3 shows a retry icon. Any other state only
        // turns off center clicks and leaves visibility as it was.
        int state = entity.getUploadState();
        switch (state) {
            default:
                imv_center.setClickable(false);
                break;
            case 1: // 显示进度条
                progressBar.setVisibility(View.VISIBLE);
                imv_center.setVisibility(View.GONE);
                break;
            case 2:
            case 4: // 视频显示播放按钮
                imv_center.setClickable(false);
                if (entity.getType() == 2) {
                    imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    imv_center.setVisibility(View.VISIBLE);
                } else {
                    imv_center.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                break;
            case 3: // 上传失败，需要重新上传

                imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                imv_center.setVisibility(View.VISIBLE);
                imv_center.setClickable(true);
                imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restarts the upload of the entity this cell was bound to.
                        uploadTaskManager.restartTask(entity);
                    }
                });
                progressBar.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        final ImageView imageView = photoHolder.photoView;
        imageView.setVisibility(View.VISIBLE);

        // Each cell is a square of a quarter of the screen width minus 14 px; a 1080 px wide
        // screen gives 270 − 14 = 256 px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth / 4 - 14, screenWidth / 4 - 14);


        photoHolder.contentView.setLayoutParams(lp);


        // Removes the file bound to this cell (kept in the view's tag), not a position, so a
        // second delete before the delayed refresh still removes the right file.
        photoHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon is hidden at once, before the explosion animation and the list
                // refresh.
                photoHolder.deleteView.setVisibility(View.INVISIBLE);
                if (uploadTaskManager != null) {
                    uploadTaskManager.removeUploadTask((FileEntity) v.getTag());
                }

                photoHolder.stateView.setVisibility(View.GONE);
                explosionField.explode(photoHolder.photoView);
                files.remove((FileEntity) v.getTag());
                // The refresh waits 490 ms, which lets the explosion animation play before the
                // cells rebind; the Handler posts to the looper of the click's thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 490);

            }
        });
        // The add cell hides its delete, state and progress views. Its click checks the limit
        // first and then opens the picker.
        if (getItemViewType(position) == TYPE_ADD) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            ImageLoader.INSTANCE.loadResource(imageView, R.mipmap.ic_photoboard_add_nomal);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int attachCount = getTotalAttachmentCount(); //当前总附件数
                    // Once the limit is reached only a toast shows and the picker does not open.
                    if (attachCount >= (BaseSettingUtils.getInstance().getBbsUploadNum())) {
                        Toast.makeText(context, "单帖最多上传" + BaseSettingUtils.getInstance().getBbsUploadNum() + "个附件", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Scans the current files: type 2 counts as video and any other type counts as
                    // photo.
                    boolean isHasPhoto = false;
                    boolean isHasVideo = false;
                    for (FileEntity file : files) {
                        if (file.getType() == 2) {
                            isHasVideo = true;

                        } else {
                            isHasPhoto = true;
                        }
                    }
                    // Any video gives mode 1; otherwise any photo gives 0. An empty list gives −1
                    // only when forum video is enabled, and 0 when it is not. Recording is enabled
                    // for every mode except 0.
                    int mode;
                    if (isHasVideo) {
                        mode = 1;
                    } else if (isHasPhoto) {
                        mode = 0;
                    } else {
                        if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                            mode = -1;
                        } else {
                            mode = 0;
                        }
                    }
                    // The picker may return at most the limit minus the current total, e.g. a
                    // limit of 9 with 4 counted allows 5. Its result goes to onFilesSelected.
                    PictureSelector.obtain().setMode(mode)
                            .setRecordEnabled(mode == 0 ? false : true)
                            .setNeedUpload(false)
                            .setDialogTip(QfConstant.PermissionTips.PermissionTipSetA.tipFour)
                            .setScene(QfConstant.PermissionTips.PermissionTipSetD.tipSix)
                            .setCustomTag(QfConstant.PermissionTips.PermissionTipSetC.tipThree)
                            .setEnabled(false)
                            .setMaxNum(BaseSettingUtils.getInstance().getBbsUploadNum() - getTotalAttachmentCount())//最多可以选择的数量
                            .select(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> result) {
                                    onFilesSelected(result);
                                }
                            });

                }
            });
            photoHolder.stateView.setVisibility(View.GONE);
            photoHolder.progressBar.setVisibility(View.GONE);
            photoHolder.deleteView.setVisibility(View.GONE);

        }
        if (getItemViewType(position) == TYPE_PHOTO) {
            // For a photo cell the position is always below files.size(), so it indexes files
            // directly.
            final FileEntity entity = files.get(position);
            photoHolder.deleteView.setVisibility(View.VISIBLE);
            // The tag lets the delete listener remove this entity by object rather than by
            // position.
            photoHolder.deleteView.setTag(entity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.INSTANCE.loadUrl(imageView, entity.getPath());

            // Each bind replaces the entity's listener, so only the cell bound last gets its
            // progress and state updates.
            entity.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double percent) {
                    ((PhotoViewHolder) holder).progressBar.setMProgress(100);

                    ((PhotoViewHolder) holder).progressBar.setProgress((int) (100 * percent));
                }

                @Override
                public void onUploadStateChange(FileEntity changedEntity) {
                    // Redraws from the entity captured at bind time; the entity passed to the
                    // callback is not read.
                    bindUploadState(entity, ((PhotoViewHolder) holder).stateView, ((PhotoViewHolder) holder).progressBar);
                }
            });

            bindUploadState(entity, photoHolder.stateView, photoHolder.progressBar);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current adapter position is read at click time, because drag
                    // moves call notifyItemMoved and do not rebind the cell.
                    int position = photoHolder.getAdapterPosition();
                    PhotoAndVideoPreviewActivity.navToActivity(context, files, position, new GetDataListener<Integer>() {
                        @Override
                        public void getData(Integer position) {
                            // The preview reports an index into files; that file leaves the upload
                            // queue first and then the list.
                            if (uploadTaskManager != null) {
                                uploadTaskManager.removeUploadTask(files.get(position));
                            }
                            files.remove((int) position);
                            notifyDataSetChanged();
                        }

                    });

                }
            });
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types use the same layout and holder; onBindViewHolder tells them apart by
        // position.
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.old_forum_photo_item, viewGroup, false));
    }


    /**
     * Drag start, swipe and drag finish have no effect here; only onMove changes the data.
     */
    @Override
    public void onStartDrag(int pos, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onMove(int from, int to, RecyclerView.ViewHolder viewHolder) {
        // A swap happens only when both ends are file positions, so the add cell never moves. With
        // 3 files, a move from 1 to 3 is ignored.
        if (from < files.size() && to < files.size()) {
            Collections.swap(files, from, to);
            notifyItemMoved(from, to);
        }

    }

    @Override
    public void onSwiped(int pos) {
    }

    @Override
    public void onFinishDrag(int pos, RecyclerView.ViewHolder viewHolder) {

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Serves both the add cell and the photo cells; the add cell hides the delete, state and
     * progress views.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;
        public ImageView deleteView;
        public ImageView stateView;
        public JsReplyProgressBar progressBar;
        public RelativeLayout contentView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.item_image);
            deleteView = (ImageView) itemView.findViewById(R.id.icon_pic_del);
            // The center icon that shows the play and retry images.
            stateView = (ImageView) itemView.findViewById(R.id.imv_center);
            contentView = (RelativeLayout) itemView.findViewById(R.id.fl_content);
            progressBar = (JsReplyProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}

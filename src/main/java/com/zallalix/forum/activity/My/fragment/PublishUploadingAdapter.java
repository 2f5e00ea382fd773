/*
 * Binds each row of an upload list to one UploadTask, with separate handling for three task kinds:
 * the old forum task, the forum task and the pai task. For each kind, convert does four things. It
 * shows the first file as a thumbnail, with a play overlay chosen by file type. It counts files
 * whose upload state is 2 against the total. It scales the task's progress onto the progress bar.
 * It shows a cancel button that opens a two-button confirmation dialog. Tapping a row opens
 * UploadFileDetailActivity for that task.
 */
package com.zallalix.forum.activity.My.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.NumberTextAppendUtil;
import com.zallalix.forum.activity.My.UploadFileDetailActivity;
import com.zallalix.forum.entity.forum.OldPublishForumTask;
import com.zallalix.forum.entity.pai.PaiPublishTask;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RImageView;

import imageloader.ImageLoader;

import java.util.List;

import app.view.debounce.NoDoubleClickListener;
import app.upload2.FileUploader;
import app.upload2.ForumPublishTask;
import app.upload2.UploadTask;

/**
 * Each item is checked against the three concrete task types in separate if blocks, so an item of
 * any other type gets none of its views set.
 */
public class PublishUploadingAdapter extends BaseQuickAdapter<UploadTask, BaseView> {

    private PublishUploadingFragment fragment;

    public PublishUploadingAdapter(PublishUploadingFragment fragment, int layoutResId, @Nullable List<UploadTask> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseView baseView, UploadTask item) {

        // Holds the first image of the first mAddList entry in the old-forum branch; the other
        // branches read their first file straight from their own lists.
        FileEntity fileEntity = null;
        TextView progress_text = baseView.getView(R.id.tv_progress_tip);
        TextView cancel = baseView.getView(R.id.cancel);
        ImageView iv_video_begin = baseView.getView(R.id.iv_video_begin);
        ProgressBar progressBar = baseView.getView(R.id.progress);
        RImageView rImageView = baseView.getView(R.id.iv_pic);
        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask task = (OldPublishForumTask) item;
            // The row click listener is set again on every bind, so a recycled row always opens
            // the task it currently shows.
            baseView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadFileDetailActivity.naveToActivity(mContext, task);
                }
            });
            OldPublishForumPageData pageData = task.pageData;
            // Only the first entry of mAddList supplies the thumbnail; file type 0 hides the play
            // overlay and any other type shows it.
            if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                    fileEntity = pageData.mAddList.get(0).getImagePath().get(0);
                    ImageLoader.INSTANCE.loadUrl(rImageView, fileEntity.getPath());
                    if (fileEntity.getType() == 0) {
                        iv_video_begin.setVisibility(View.GONE);
                    } else {
                        iv_video_begin.setVisibility(View.VISIBLE);
                    }
                }
            }
            // totalCount sums image paths across every mAddList entry, and complete counts those
            // among them with upload state 2; entries with 2 and 1 images, two of them at state 2,
            // give complete 2 and totalCount 3.
            int totalCount = 0;

            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                totalCount = totalCount + newAddImgTextEntity.getImagePath().size();
            }

            int complete = 0;
            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                for (FileEntity file : newAddImgTextEntity.getImagePath()) {
                    if (file.getUploadState() == 2) {
                        complete = complete + 1;
                    }
                }
            }
            // Both progress values are multiplied by 100 and truncated to int so that fractional
            // progress still moves the bar; a total of 2.5 with current 1.25 gives max 250 and
            // progress 125.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));

            // The label is built from the fixed prefix, the complete count and a slash, with
            // totalCount and the closing bracket passed separately to NumberTextAppendUtil, which
            // sets the result on progress_text.
            NumberTextAppendUtil.appendNumberAndSet(new StringBuilder("正在上传中（").append(complete).append("/"), totalCount, ")", progress_text);

            // When every file is at state 2, including the case of no files at all (0 == 0),
            // cancel is hidden; otherwise it is shown and its listener rebound.
            if (complete == totalCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is created on each tap; its content and cancel-button
                        // colours are set after showInfo, and its cancel button only dismisses it.
                        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                        dialog.showInfo("确定取消", "确定", "取消");
                        dialog.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                        dialog.cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.confirmButton.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                                // Confirm cancels every file uploader of the task first, then the
                                // task itself, and dismisses the dialog last.
                                for (FileUploader uploader : task.getFileUploadTasks()) {
                                    uploader.cancel();
                                }
                                task.cancel();
                                dialog.dismiss();
                            }
                        });

                    }
                });
            }
        }

        // For ForumPublishTask the thumbnail comes from uploadFiles; if that is empty but
        // fujianFiles is not, a fixed icon resource is loaded and the play overlay is left
        // untouched.
        if (item instanceof ForumPublishTask) {
            ForumPublishTask forum_task = (ForumPublishTask) item;
            baseView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadFileDetailActivity.naveToActivity(mContext, forum_task);
                }
            });
            PublishForumPageData pageData = forum_task.publishData;
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadUrl(rImageView, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResource(rImageView, R.mipmap.fujian_icon);
            }

            // complete and fileCount both cover uploadFiles plus fujianFiles, so 3 upload files
            // and 1 fujian file with 2 at state 2 read as 2/4.
            int complete = 0;
            for (FileEntity file : pageData.uploadFiles) {
                if (file.getUploadState() == 2) {
                    complete = complete + 1;
                }
            }

            for (FileEntity file : pageData.fujianFiles) {
                if (file.getUploadState() == 2) {
                    complete = complete + 1;
                }
            }

            int fileCount = pageData.uploadFiles.size() + pageData.fujianFiles.size();

            // Same scaling as the old-forum branch: both values times 100, truncated to int.
            progressBar.setMax((int) (forum_task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (forum_task.getCurrentProgress() * 100.0));

            NumberTextAppendUtil.appendNumberAndSet(new StringBuilder("正在上传中（").append(complete).append("/"), fileCount, ")", progress_text);

            // Cancel is hidden only once every file in both lists is at state 2.
            if (complete == fileCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                        dialog.showInfo("确定取消", "确定", "取消");
                        dialog.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                        dialog.cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.confirmButton.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                                for (FileUploader uploader : forum_task.getFileUploadTasks()) {
                                    uploader.cancel();
                                }
                                forum_task.cancel();
                                dialog.dismiss();
                            }
                        });

                    }
                });
            }
        }

        // For PaiPublishTask all counts come from the single fileEntityList, and its first entry
        // is the thumbnail when the list is not empty.
        if (item instanceof PaiPublishTask) {
            PaiPublishTask task = (PaiPublishTask) item;
            baseView.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadFileDetailActivity.naveToActivity(mContext, task);
                }
            });
            PaiPublishPageData pageData = task.uploadData;
            if (pageData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadUrl(rImageView, pageData.fileEntityList.get(0).getPath());
                if (pageData.fileEntityList.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }

            int complete = 0;
            for (FileEntity file : pageData.fileEntityList) {
                if (file.getUploadState() == 2) {
                    complete = complete + 1;
                }
            }
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            // Unlike the other branches, the label is built by plain concatenation; 1 of 4 files
            // complete gives the prefix followed by 1/4).
            progress_text.setText("正在上传中（" + complete + "/" + pageData.fileEntityList.size() + ")");
            // An empty fileEntityList gives 0 == 0, so cancel is hidden.
            if (complete == pageData.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                        dialog.showInfo("确定取消", "确定", "取消");
                        dialog.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                        dialog.cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.confirmButton.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                                // Same order as the other branches: every FileUploader, then the
                                // task, then the dialog.
                                for (FileUploader uploader : task.getFileUploadTasks()) {
                                    uploader.cancel();
                                }
                                task.cancel();
                                dialog.dismiss();
                            }
                        });

                    }
                });
            }
        }

    }

}

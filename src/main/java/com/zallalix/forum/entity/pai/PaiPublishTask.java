/*
 * Uploads the images and videos of one "pai" post, waits for server-side video transcoding, then
 * submits the post and deletes its draft. setUploadPaiTaskStart is the entry point: it loads the
 * draft, then either publishes at once or starts one FileUploader per unfinished file. Each
 * uploader reports back through onSuccess or onfail. A successful file triggers both uploadPai,
 * which returns early until every entry of uploadData.fileEntityList is in upload state 2, and
 * dealWithServiceCompress, which polls transcode status every 3000 ms through the Handler. State
 * is shared across these steps: fileUploadTasks, the cancel flag, uploadState and draftEntity.
 * Every failure path goes through PaiPublishFail.
 */
package com.zallalix.forum.entity.pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.util.NavigationUtils;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressInfo;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;
import com.cyrofen.base.entity.pai.Pai_Publish_ImagesEntity;
import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.umeng.event.UmengPublishEventEntity;
import com.cyrofen.base.prinevo.IPrineVoProvider;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.DeviceUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.PublishVideoEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import app.data.DataStore;

import dialog.CustomItemTitleDialog;

import app.prinevo.PrineVoHolder;

import app.upload2.FileUploader;
import app.upload2.UploadFloatManager;
import app.upload2.UploadTask;

import network.ApiClient;
import callback.ApiCallback;
import event.PaiDetailLoadedEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;
import preference.PreferenceHelper;
import logging.Logger;
import user.UserManager;

/**
 * Acts both as the listener of its own FileUploaders and as the UploadTask that the floating
 * upload view queries for progress and state.
 */
public class PaiPublishTask implements FileUploader.UploadCallback, UploadTask {
    /**
     * Once set by cancel, it makes uploader callbacks and transcode replies be ignored; no code
     * here sets it back to false.
     */
    boolean currentTotalTaskIsCancel = false;
    /**
     * Holds the uploaders this task started; onSuccess and onfail ignore any uploader that is no
     * longer in this list.
     */
    public List<FileUploader> fileUploadTasks = new ArrayList<>();
    public PaiPublishPageData uploadData;
    Long draftId = -1L;
    // 标识该任务是否开启论坛事件的帖子发布，false 不算，只进入资源上传；true，执行论坛帖子的发布
    boolean uploadForumTaskStart = false;
    /**
     * Values set here: 0 before any start, 1 while uploading, 2 after the publish request
     * succeeded, 3 after any failure; getTaskState returns it.
     */
    private int uploadState = 0;
    private String taskId;
    /**
     * Loaded in setUploadPaiTaskStart, and written by PaiPublishFail, onSuccess and the transcode
     * poll, so that method must run before any callback arrives.
     */
    public NewDraftEntity draftEntity;
    /**
     * 轮询视频转码状态的任务
     */
    Runnable runnable;

    /**
     * A Handler built without a Looper argument binds to the constructing thread's Looper, so the
     * transcode poll runs on the thread that created this task.
     */
    Handler handler = new Handler();
    public PaiPublishTask(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 添加单个 pai 文件上传子任务
     *
     * @param fileEntity 子任务数据
     */
    @Override
    public void addEveryUploadFileTask(FileEntity fileEntity) {
        // 已上传成功的文件不需要再次上传
        if (fileEntity.getUploadState() == 2) {
            return;
        }
        // Duplicates are detected by object identity, so calling setUploadPaiTaskStart again does
        // not start a second uploader for the same entity.
        if (hasAddToTask(fileEntity)) {// 是否已经添加到了任务列表，  避免重复添加
            return;
        }
        // Adding any file moves the task back to the uploading state, even after an earlier
        // failure set it to 3.
        uploadState = 1;
        FileUploader fileUploader = new FileUploader(fileEntity, false);
        fileUploader.entity.setTaskId(this.taskId);
        // The listener is set before start so the uploader's results are routed to onSuccess and
        // onfail of this task.
        fileUploader.listener = this;
        fileUploader.start();
        fileUploadTasks.add(fileUploader);
    }

    /**
     * 取消 pai 发布上传任务  删除每一条
     */
    @Override
    public void cancel() {
        // 取消每一个单条小任务的上传情况
        for (int i = fileUploadTasks.size() - 1; i >= 0; i--) {
            FileUploader forumFileUploader = fileUploadTasks.get(i);
            forumFileUploader.cancel();
            fileUploadTasks.remove(forumFileUploader);
        }
        // 设置取消的 pai 上传任务状态
        currentTotalTaskIsCancel = true;
        if (runnable != null) {
            // This stops the transcode polling. A qiniuPfop reply that is already in flight is
            // dropped by the cancel flag.
            handler.removeCallbacks(runnable);
        }
        // Only a task that was meant to publish reports the cancel as a failure; an upload-only
        // task is dropped without a toast, dialog or event.
        if (uploadForumTaskStart) {
            PaiPublishFail("\u5df2\u7ecf\u53d6\u6d88\u4e0a\u4f20");
        }
    }

    /**
     * 轮询任务，直到所有需要转码的视频转码完成
     */
    public void dealWithServiceCompress() {
        // No video in the list means there is nothing to transcode, so no poll is scheduled.
        boolean hasVideo = false;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            if (fileEntity.getType() == 2) {
                hasVideo = true;
            }
        }
        if (!hasVideo) {
            return;
        }

        // Polling starts only after every video (type 2) has a pid. With two videos where only one
        // has a pid, it waits for the next upload success to call this again.
        boolean finish = true;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            if (fileEntity.getType() == 2) {
                // 只要有一个视频还没有 pid，就不开始轮询
                if (StringUtils.isEmpty(fileEntity.getPid())) {
                    finish = false;
                }
            }
        }
        if (!finish) {
            return;
        }
        // Removing the previous runnable keeps a single poll chain alive when this method is
        // called again after each file success.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Captures this runnable instance so that a reply belonging to a replaced poll
                // chain can be told apart in onSuc.
                final Runnable current = this;
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("private", 0);
                ArrayList<String> pids = new ArrayList<>();
                for (int i = 0; i < uploadData.fileEntityList.size(); i++) {
                    // Only files in upload state 4 are queried; files already moved to state 2
                    // drop out of later rounds.
                    if (uploadData.fileEntityList.get(i).getUploadState() == 4) {
                        pids.add(uploadData.fileEntityList.get(i).getPid());
                    }
                }
                paramMap.put("pids", pids);
                ApiClient.getInstance().create(ToolService.class).qiniuPfop(paramMap).enqueue(new ApiCallback<BaseEntity<QiNiuCompressInfo>>() {
                    @Override
                    public void onOtherRet(BaseEntity<QiNiuCompressInfo> t, int ret) {
                        // A non-success reply or a network error ends the whole publish as failed;
                        // the poll is not rescheduled.
                        PaiPublishFail(t.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<QiNiuCompressInfo>> call, Throwable t, int id) {
                        PaiPublishFail(t.getMessage());
                    }

                    @Override
                    public void onSuc(final BaseEntity<QiNiuCompressInfo> response) {
                        // Drops the reply if the task was cancelled or if dealWithServiceCompress
                        // has since installed a newer runnable.
                        if (currentTotalTaskIsCancel || runnable != current) {
                            return;
                        }
                        StringBuilder debugstring = new StringBuilder();
                        // over stays true only if every item has status 0, and needRequest turns
                        // true if any item has status 3. Example: statuses [0,1] poll again after
                        // 3000 ms, [0,0] go on to publish, and [0,3] fail the publish.
                        boolean over = true;
                        boolean needRequest = false;
                        for (QiNiuCompressInfo.ItemsBean item : response.getData().items) {
                            if (!TextUtils.isEmpty(item.path)) {
                                debugstring.append(item.path + ":" + item.status + ",");
                            } else {
                                debugstring.append(item.status + ",");
                            }

                            if (item.status != 0) {
                                over = false;
                            }

                            if (item.status == 3) {
                                needRequest = true;
                            }

                            // Every state-4 file whose urlKey equals the path of this item, once
                            // its status is 0, is marked uploaded (state 2) and takes that item's
                            // info as its fileResponse.
                            for (FileEntity fileEntity : uploadData.fileEntityList) {
                                if (fileEntity.getUploadState() == 4) {
                                    for (QiNiuCompressInfo.ItemsBean newItem : response.getData().items) {
                                        if (newItem == item && item.status == 0 && fileEntity.getUrlKey().equals(newItem.path)) {
                                            fileEntity.setUploadState(2);
                                            fileEntity.setTranscodeFinishTime(System.currentTimeMillis());
                                            fileEntity.fileResponse = newItem.info;
                                        }
                                    }
                                }
                            }
                        }
                        DebugLogger.getInstance().log("\u83b7\u53d6\u89c6\u9891\u538b\u7f29\u72b6\u6001:" + debugstring);
                        // Saves the draft after each round, whatever the outcome.
                        DataStore.saveNewDraft(draftEntity);
                        if (needRequest) {
                            PaiPublishFail(response.getText());
                        } else if (over) {
                            // uploadPai checks again that every file is in state 2 and returns
                            // without submitting if any is not.
                            uploadPai(uploadData);
                        } else {
                            // Reposts the same runnable; each run builds a fresh pid list and
                            // request.
                            handler.postDelayed(runnable, 3000);
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
            }
        };
        // The first status query is made 3000 ms after the poll is set up, not immediately.
        handler.postDelayed(runnable, 3000);
    }

    /**
     * 获取 pai 上传的所有文件
     */
    @Override
    public List<FileEntity> getAllFile() {
        // Returns uploadData's own list, so a caller that changes it changes what this task
        // uploads and publishes.
        return uploadData.fileEntityList;
    }

    /**
     * 获取当前任务的上传进度
     */
    @Override
    public double getCurrentProgress() {
        // Adds up each file's progress. Example: three files at 1, 0.5 and 0 give 1.5 here,
        // against 3 from getTotalProgress.
        double progress = 0;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            progress += fileEntity.getProgress();
        }
        return progress;
    }

    /**
     * Builds a new list each call, but the entities in it are the same objects the uploaders hold.
     */
    public List<FileEntity> getFileList() {
        List<FileEntity> data = new ArrayList<>();
        for (FileUploader upload : fileUploadTasks) {
            data.add(upload.getEntity());
        }
        return data;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
        return fileUploadTasks;
    }

    /**
     * 获取 pai 任务 id
     */
    @Override
    public String getTaskId() {
        return this.taskId;
    }

    // 返回当前任务的状态
    @Override
    public int getTaskState() {
        return uploadState;
    }

    /**
     * 获取任务总进度
     */
    @Override
    public double getTotalProgress() {
        // Counts the files, one per entry; an empty list gives 0.
        double progress = 0;
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            progress++;
        }
        return progress;
    }

    public List<FileEntity> getUploadingFileList() {
        List<FileEntity> data = new ArrayList<>();
        for (FileUploader upload : fileUploadTasks) {
            // States 0 and 1 both count as still uploading; finished, failed or transcoding files
            // are left out.
            if (upload.getEntity().getUploadState() == 1 || upload.getEntity().getUploadState() == 0) {
                data.add(upload.getEntity());
            }
        }
        return data;
    }

    /**
     * 判断是否已经被添加为上传任务
     *
     * @param effectiveEntity
     * @return
     */
    public boolean hasAddToTask(FileEntity effectiveEntity) {
        // Compares by reference, so a different FileEntity object with the same path is not
        // treated as already added.
        boolean hasAdd = false;
        for (FileUploader fileUploader : fileUploadTasks) {
            if (fileUploader.getEntity() == effectiveEntity) {
                hasAdd = true;
            }
        }
        return hasAdd;
    }

    /**
     * 判断是否所有的单文件上传完毕（视频、图片全部上传完毕）
     *
     * @return
     */
    public boolean isAllFileUploadTaskSuccess() {
        // An empty file list counts as all uploaded, so setUploadPaiTaskStart with no files
        // publishes immediately.
        boolean allTaskSuccess = true;
        // 循环遍历 pai 上传的文件，判断是否全部上传成功
        for (FileEntity fileEntity : uploadData.fileEntityList) {
            if (fileEntity.getUploadState() != 2) {
                allTaskSuccess = false;
            }
        }
        return allTaskSuccess;
    }

    /**
     * 理论上讲不可能拿不到全局文件数组中的实体，如果拿不到就证明用户已经删除
     *
     * @param fileUoloaded
     * @return
     */
    public boolean judgeHasDelete(FileEntity fileUoloaded) {
        // Identity check against the current list: an entity the user removed from uploadData
        // makes this return true, and its uploader's callback is then ignored.
        boolean judgeHasDelete = true;
        //遍历看是否有相同的实体
        for (FileEntity entity : uploadData.fileEntityList) {
            if (fileUoloaded == entity) {
                judgeHasDelete = false;
            }
        }
        return judgeHasDelete;
    }

    /**
     * 文件上传成功回调
     *
     * @param uploader
     */
    @Override
    public void onSuccess(FileUploader uploader) {
        // 上传的文件在任务中，并且任务没有被取消，则显示上传成功
        if (!fileUploadTasks.contains(uploader)|| currentTotalTaskIsCancel) {
            // An uploader removed by cancel or removeUploadTask, or any callback after cancel, is
            // only logged.
            LogUtils.d("\u4e0a\u4f20\u6210\u529f\u4f46\u662f\u8be5\u4efb\u52a1\u5df2\u7ecf\u88ab\u53d6\u6d88");
            return;
        }
        if (judgeHasDelete(uploader.getEntity())) {
            return;
        }
        if (uploadForumTaskStart) {
            // 保存最新的发布数据到草稿
            draftEntity.setPublishJson(JSON.toJSONString(uploadData));
            DataStore.saveNewDraft(draftEntity);
            // 刷新上传悬浮窗
            UploadFloatManager.getInstance().refreshFloatView();
            // Both calls run after every file success: uploadPai submits only when all files are
            // done, and dealWithServiceCompress restarts the poll with a fresh 3000 ms delay once
            // all videos have pids.
            uploadPai(uploadData);
            dealWithServiceCompress();
        }
    }

    /**
     * 文件上传失败
     *
     * @param uploader
     * @param message
     */
    @Override
    public void onfail(FileUploader uploader, String message) {
        // 上传文件属于该任务 & 该任务未取消
        if (!fileUploadTasks.contains(uploader) || currentTotalTaskIsCancel) {
            LogUtils.d("\u4e0a\u4f20\u5931\u8d25\u4f46\u662f\u8be5\u4efb\u52a1\u5df2\u7ecf\u88ab\u53d6\u6d88");
            return;
        }
        if (judgeHasDelete(uploader.getEntity())) {
            return;
        }
        if (uploadForumTaskStart) {
            // One file failing fails the whole publish; an upload-only task ignores the failure
            // here.
            PaiPublishFail(message);
        }
    }

    // 按路径移除文件上传任务
    public void removeFileTask(FileEntity entity) {
        // Matches by path string and removes the uploader without cancelling it, unlike
        // removeUploadTask, which matches the entity by reference and cancels.
        for (int i = fileUploadTasks.size() - 1; i >= 0; i--) {
            if (fileUploadTasks.get(i).getEntity().getPath().equals(entity.getPath())) {
                fileUploadTasks.remove(i);
            }
        }
    }

    //pai删除
    @Override
    public void removeUploadTask(FileEntity fileEntity) {
        // Backwards walk for the same index reason as in cancel; the matched uploader is stopped
        // before it is removed.
        for (int i = fileUploadTasks.size() - 1; i >= 0; i--) {
            FileUploader fileUploder = fileUploadTasks.get(i);
            if (fileUploder.getEntity() == fileEntity) {
                fileUploder.cancel();
                fileUploadTasks.remove(fileUploder);
            }
        }
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        for (FileUploader fileUploader : fileUploadTasks) {
            if (fileUploader.getEntity() == fileEntity) {
                // Restarts the matching uploaders without changing uploadState, the cancel flag or
                // the draft.
                fileUploader.start();
            }
        }
    }

    // 设置发布数据
    public void setUploadData(PaiPublishPageData uploadData) {
        // Replacing the data does not touch uploaders already in fileUploadTasks; judgeHasDelete
        // will then ignore uploaders whose entity is not in the new list.
        this.uploadData = uploadData;
    }


    /**
     * 开始 pai 上传和发布（入口）
     * 所有文件已上传完成时直接发布，否则先添加各文件的上传子任务并加入上传管理
     *
     * @param uploadForumTaskStart
     * @param mUploadData
     */
    public void setUploadPaiTaskStart(boolean uploadForumTaskStart, Long draftId, PaiPublishPageData mUploadData) {
        this.uploadForumTaskStart = uploadForumTaskStart;
        uploadState = 1;
        this.draftId = draftId;
        // 查询某条草稿， 并设置草稿的状态
        draftEntity=DataStore.findNewDraftByDraftId(draftId);
        // The state change is only held in memory here; it reaches storage the next time the draft
        // is saved by onSuccess, the poll or PaiPublishFail.
        draftEntity.setState(1);
        this.uploadData = mUploadData;
        // 遍历文件列表，判断是否存在子任务未上传完毕  图片、视频有一个未上传完毕就返回
        if (isAllFileUploadTaskSuccess()) {
            // On this path the task is never registered with UploadFloatManager, although a
            // successful publish still calls removeTask on it.
            uploadPai(uploadData);
        } else {
            for (FileEntity fileEntity : uploadData.fileEntityList) {
                addEveryUploadFileTask(fileEntity);
            }
            UploadFloatManager.getInstance().addTask(PaiPublishTask.this);
            // Covers videos that already have pids from an earlier attempt, since no new upload
            // success may come to start the poll.
            dealWithServiceCompress();
        }
    }

    /**
     * 发布失败的统一处理：更新状态、保存草稿并提示
     */
    private void PaiPublishFail(String content) {
        // Both the task and its draft are marked failed (3), and the draft is saved so it can be
        // reopened later.
        uploadState = 3;
        draftEntity.setState(3);
        showUploadFailToast(content);
        DataStore.saveNewDraft(draftEntity);
        Activity topActivity = ActivityStackUtils.getTopActivity();
        // The dialog's confirm button opens MyDraftActivity, so the dialog is skipped when that
        // screen is already on top.
        if (topActivity == null || !topActivity.getClass().getSimpleName().equals("MyDraftActivity")) {
            showPublishFailureDialog(content);
        }
        // 刷新上传悬浮窗
        UploadFloatManager.getInstance().refreshFloatView();
        // The event and the float refresh are sent whether or not a dialog was shown.
        MyApplication.getBus().post(new PublishFailedEvent(0));
    }

    /**
     * 发布 pai 的最终接口：所有文件上传完成后组装参数并提交
     *
     * @param mUploadData
     */
    private void uploadPai(final PaiPublishPageData mUploadData) {
        // 遍历上传文件列表，判断上传列表是否全部完成，否则不进行接口的提交
        if (!isAllFileUploadTaskSuccess()) {
            return;
        }
        // Logs the full serialized publish data before any field is converted for the request.
        String logstr = JSON.toJSONString(mUploadData);
        DebugLogger.getInstance().log("\u672c\u5730\u5708\u672a\u66ff\u6362\u65f6\u5019\u7684\u6570\u636e\n" + logstr);
        try {
            Pai_Upload_Parmer_Entity pai_upload_parmer_entity = new Pai_Upload_Parmer_Entity();
            // Appending "" turns a null field into the text "null". Example: a null address is
            // sent as "null".
            pai_upload_parmer_entity.content = mUploadData.content + "";
            pai_upload_parmer_entity.longitude = mUploadData.longitude + "";
            pai_upload_parmer_entity.latitude = mUploadData.latitude + "";
            pai_upload_parmer_entity.address = mUploadData.address + "";
            pai_upload_parmer_entity.mark_set = mUploadData.mark_set;
            // 第一个文件是视频时，只提交视频及其封面
            ArrayList<Pai_Publish_ImagesEntity> pai_publish_imagesEntities = new ArrayList<>();
            // Only the first file decides the mode: for [video, image], only the video and its
            // cover are sent and the image is left out.
            if (mUploadData.fileEntityList.size() > 0 && mUploadData.fileEntityList.get(0).getType() == 2) {
                Pai_Publish_ImagesEntity coverImage = new Pai_Publish_ImagesEntity();
                coverImage.setW(mUploadData.fileEntityList.get(0).getCoverImageResponse().w);
                coverImage.setH(mUploadData.fileEntityList.get(0).getCoverImageResponse().h);
                coverImage.setUrl(mUploadData.fileEntityList.get(0).getCoverImageResponse().name);
                pai_publish_imagesEntities.add(coverImage);

                PublishVideoEntity publishVideoEntity = new PublishVideoEntity();
                publishVideoEntity.setH(mUploadData.fileEntityList.get(0).getFileResponse().h);
                publishVideoEntity.setW(mUploadData.fileEntityList.get(0).getFileResponse().w);
                publishVideoEntity.setUrl(mUploadData.fileEntityList.get(0).getFileResponse().name);
                publishVideoEntity.setTime_length((int) mUploadData.fileEntityList.get(0).getDuration());
                pai_upload_parmer_entity.video = publishVideoEntity;
            } else {
                // Image mode sends one attachment per file, in list order, using the width, height
                // and name from each file's upload response.
                for (FileEntity fileEntity : mUploadData.fileEntityList) {
                    Pai_Publish_ImagesEntity attachesBean = new Pai_Publish_ImagesEntity();
                    attachesBean.setW(fileEntity.getFileResponse().w);
                    attachesBean.setH(fileEntity.getFileResponse().h);
                    attachesBean.setUrl(fileEntity.getFileResponse().name);
                    pai_publish_imagesEntities.add(attachesBean);
                }
                pai_upload_parmer_entity.video = null;
            }
            // The attachment list is also set in video mode, where it holds only the cover image.
            pai_upload_parmer_entity.attaches = pai_publish_imagesEntities;
            //@用户的id集合
            pai_upload_parmer_entity.at_uid = mUploadData.getAtUserIdsList();
            pai_upload_parmer_entity.lat = mUploadData.lat;
            pai_upload_parmer_entity.lng = mUploadData.lng;
            pai_upload_parmer_entity.device = DeviceUtil.getDevice();
            pai_upload_parmer_entity.net = ClickUtil.getNetworkType();
            pai_upload_parmer_entity.product_code = "541";
            //发布来源
            pai_upload_parmer_entity.module_from = mUploadData.isFromEdit + "";
            //禁止点赞
            pai_upload_parmer_entity.like_ban = mUploadData.like_ban;
            //禁止评论
            pai_upload_parmer_entity.reply_ban = mUploadData.reply_ban;
            //转发设置
            pai_upload_parmer_entity.retweet = mUploadData.retweet;
            // Any exception while the parameters are built, for example a file with no upload
            // response, skips this request and is reported by the catch below.
            ApiClient.getInstance().create(PaiService.class).getPaiPublish(pai_upload_parmer_entity).enqueue(new ApiCallback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
                @Override
                public void onSuc(final BaseEntity<Pai_PublishSuccessEntity.DataEntity> response) {
                    // 记录日志埋点也需要传入最初的 pai 内容
                    IPrineVoProvider iPrineVoProvider = PrineVoHolder.getProviderOrDefault();
                    // The success steps run in order: report the content, fetch the published
                    // detail, mark the state 2, delete the draft, remove the task from the float
                    // view, maybe show the hint dialog, and post the success event.
                    iPrineVoProvider.reportLogV2(UserUtils.getUserId(),
                            String.valueOf(response.getData().getId()), mUploadData.content, mUploadData.content, "6");
                    // 获取发布之后的 pai 完整信息
                    requestDetailData(mUploadData, response.getData().getId());
                    // 设置 pai 任务状态为发布成功
                    uploadState = 2;
                    // 删除最初的草稿内容
                    Logger.log("\u5220\u9664\u6570\u636e\u5e93  \u4ee5\u53ca\u8cc7\u6e90id=====>" + draftEntity.getDraftId());
                    DataStore.deleteNewDraft(draftEntity);
                    // 删除 pai 上传任务
                    UploadFloatManager.getInstance().removeTask(PaiPublishTask.this);
                    // 打开 pai 分享红包 dialog
                    showShareRedPacketDialog();
                    // 发送发布成功的事件
                    PublishCancelEvent publishCancelEvent =
                            new PublishCancelEvent(response.getData().getId() + "", response.getData().getShare_url() + "", response.getData().getShare_img() + "", response.getData().getDirect());
                    publishCancelEvent.data = response.getData();
                    publishCancelEvent.taskId = getTaskId();
                    MyApplication.getBus().post(publishCancelEvent);
                }

                @Override
                public void onOtherRet(BaseEntity<Pai_PublishSuccessEntity.DataEntity> response, int id) {
                    PaiPublishFail(response.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Throwable t, int id) {
                    // Builds the failure text with the post name configured for the app, not with
                    // the server's message.
                    String tempMsg = "\u53d1\u5e03" + ConfigHelper.getPaiName(ActivityStackUtils.getContext()) + "\u5931\u8d25,\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25";
                    PaiPublishFail(tempMsg);
                }

                @Override
                public void onAfter() {
                }
            });
        } catch (Exception e) {
            // An exception with no message passes null on, and showUploadFailToast and
            // showPublishFailureDialog then fall back to their default texts.
            PaiPublishFail(e.getMessage());
        }
    }

    /**
     * 记录已发布内容的埋点信息，并发送详情数据
     * @param uploadData
     * @param id
     */
    private void requestDetailData(final PaiPublishPageData uploadData, final int id) {
        ApiClient.getInstance().create(PaiService.class).getPaiDetail(id + "", 0, "0", 0, "video-publish")
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {}

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {}

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        // Parses the first feed entry of the detail reply. If parsing gives null,
                        // the report is skipped but the loaded event is still posted.
                        PaiNewDetailEntity paiNewDetailEntity = BaseQfDelegateAdapter.getInfoFlowEntity(response.getData().getFeed().get(0).getData(),
                                PaiNewDetailEntity.class);
                        if (paiNewDetailEntity != null) {
                            UmengPublishEventEntity entity = new UmengPublishEventEntity();
                            entity.setUM_Key_Content_Type("\u53d1\u5708\u5b50");
                            entity.setUM_Key_Content_ID(String.valueOf(id));
                            StringBuilder topic = new StringBuilder();
                            // Each topic name is wrapped in '#' and followed by a space. Example:
                            // topics A and B give "#A# #B# ".
                            for (TopicEntity.DataEntity dataEntity : paiNewDetailEntity.getTopics()) {
                                topic.append("#").append(dataEntity.getName()).append("# ");
                            }
                            entity.setUM_Key_Content_Talk(topic.toString());
                            entity.setUM_Key_Content_Details(paiNewDetailEntity.getContent());
                            // The picture count comes from the server's detail, with "0" when
                            // attaches is null.
                            entity.setUM_Key_Content_Picnum(paiNewDetailEntity.getAttaches() != null ? String.valueOf(paiNewDetailEntity.getAttaches().size()) : "0");
                            // Video fields come from the first local file. An empty list sets the
                            // length to "0", while a non-video first file leaves the length unset.
                            if (uploadData.fileEntityList.size() > 0) {
                                if (uploadData.fileEntityList.get(0).getType() == 2) {
                                    entity.setUM_Key_Content_Include_Video("\u662f");
                                    entity.setUM_Key_Content_Video_length(String.valueOf(uploadData.fileEntityList.get(0).getDuration()));
                                } else {
                                    entity.setUM_Key_Content_Include_Video("\u5426");
                                }
                            } else {
                                entity.setUM_Key_Content_Include_Video("\u5426");
                                entity.setUM_Key_Content_Video_length("0");
                            }
                            entity.setUM_Key_User_ID(String.valueOf(UserManager.getInstance().getUid()));
                            entity.setUM_Key_User_Level("0");
                            entity.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));
                            AdStatisticsUtils.reportPublishEvent(ActivityStackUtils.getContext(), entity);
                        }
                        PaiDetailLoadedEvent paiDetailLoadedEvent = new PaiDetailLoadedEvent(response.getData());
                        MyApplication.getBus().post(paiDetailLoadedEvent);
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    // 提示发布失败对话框
    private void showPublishFailureDialog(String msg) {
        // The top activity is read once and used for both building the dialog and starting the
        // draft screen; if it is null, nothing is shown.
        Activity activity = ActivityStackUtils.getTopActivity();
        // A null or empty message gives the fixed text alone; otherwise the message is put in
        // front of that text.
        String content = TextUtils.isEmpty(msg) ? "\u5185\u5bb9\u53d1\u9001\u5931\u8d25,\u60a8\u53ef\u524d\u5f80\u8349\u7a3f\u7bb1\u67e5\u770b" : msg + "\uff0c\u5185\u5bb9\u53d1\u9001\u5931\u8d25,\u60a8\u53ef\u524d\u5f80\u8349\u7a3f\u7bb1\u67e5\u770b";

        if (null != activity) {
            // The failure can arrive on a network callback, so the dialog is built on the
            // activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Custom2btnDialog twoBtnDialog = new Custom2btnDialog(activity);
                    twoBtnDialog.showInfo(content, "\u53bb\u8349\u7a3f\u7bb1", "\u53d6\u6d88");
                    twoBtnDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, MyDraftActivity.class);
                            // Passes tab index 2 to the draft screen.
                            intent.putExtra("tabIndex", 2);
                            activity.startActivity(intent);
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    // 如果允许分享红包设置， 则弹出分享红包对话框
    private void showShareRedPacketDialog() {
        //显示一次
        if (!PreferenceHelper.getInstance().getBoolean("share_red_packet_hint", false) && BaseSettingUtils.getInstance().getPackageShareStatus() == 1) {
            final Activity activity = ActivityStackUtils.getTopActivity();
            if (null != activity) {
                final CustomItemTitleDialog dialog = new CustomItemTitleDialog(activity);
                dialog.setInfo("\u8bbe\u7f6e\u5206\u4eab\u7ea2\u5305", "\u5728\u53d1\u5e03\u7684\u5185\u5bb9\u4e2d\uff0c\u8bbe\u7f6e\u7ea2\u5305\u4fc3\u8fdb\u5185\u5bb9\u5206\u4eab", "\u67e5\u770b\u8be6\u60c5", "\u6211\u77e5\u9053\u4e86");
                dialog.show();
                // The bold title is applied after show().
                dialog.titleView.getPaint().setFakeBoldText(true);
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The help page address is built from the app's host string resource plus
                        // a fixed path.
                        NavigationUtils.openWebPage(activity, ResUtils.getString(R.string.host) + "html/package_explain.php", null);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Written as soon as the dialog is shown, not when it is dismissed, so leaving the
                // dialog open still counts as seen.
                PreferenceHelper.getInstance().putBoolean("share_red_packet_hint", true);
            }
        }
    }

    /**
     * 上传 pai 图片、视频失败的一个错误提示 toast 方法
     *
     * @param msg
     */
    private void showUploadFailToast(String msg) {
        // A null or empty message is replaced by a default one built with the configured post
        // name.
        if (StringUtils.isEmpty(msg)) {
            msg = "\u53d1\u5e03" + ConfigHelper.getPaiName(ActivityStackUtils.getContext()) + "\u5931\u8d25\uff01";
        }
        Toast.makeText(ActivityStackUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

}

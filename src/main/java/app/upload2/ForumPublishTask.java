/*
 * Runs one forum post from file upload through publish: startPublish loads the stored draft,
 * starts a FileUploader for each file not yet uploaded, and registers this object as the callback
 * for every uploader. Each upload result arrives in onSuccess or onfail. A success may trigger
 * submitForum, which sends only once every file reports upload state 2. It may also trigger
 * pollVideoCompress, which repeatedly queries transcode status for video files until they finish.
 * The publish call and the poll both end in handlePublishSuccess or handlePublishFail, which
 * update the shared draft, the task state and the app-wide bus. publishData must be set before any
 * progress, upload-check or removal query, because those methods read it directly.
 */
package app.upload2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.zallalix.forum.newforum.utils.ForumPublishDataManager;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressInfo;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.umeng.event.UmengPublishEventEntity;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import publish.UploadSucceedEvent;
import event.DraftPublishEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import app.dialog.MessageDialog;
import app.data.DataStore;
import network.ApiClient;
import callback.ApiCallback;
import logging.Logger;
import user.UserManager;

/**
 * Acts as the listener for its own FileUploader instances and as an UploadTask that the floating
 * upload view can query for progress, state and per-file cancel or restart.
 */
public class ForumPublishTask implements FileUploader.UploadCallback, UploadTask {
    public UploadListener listener;
    public String taskId;
    public NewDraftEntity draft;
    /**
     * Set only by cancel; once true, onSuccess, onfail and the poll response all ignore late
     * results.
     */
    public boolean cancelled = false;
    /**
     * Holds only the uploaders started or handed in for this task; the upload callbacks check
     * membership here, so an uploader dropped from this list no longer affects the task.
     */
    public List<FileUploader> uploadTasks = new ArrayList<>();
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * constructed this task; every delayed poll runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Holds the current poll chain; its identity is compared inside the poll response so that
     * answers from a replaced chain are dropped.
     */
    public Runnable pollRunnable;
    public PublishForumPageData publishData;
    /**
     * -1 is the default and tells handlePublishSuccess that there is no stored draft to delete.
     */
    public Long draftId = -1L;
    public boolean saveDraft = false;
    /**
     * 0 before start, 1 while running, 2 after a successful publish, 3 after a failure, as
     * assigned in startPublish, handlePublishSuccess and handlePublishFail.
     */
    public int taskState = 0;
    /**
     * Read only by showFailDialog, where 7 selects the single-button message dialog.
     */
    public int sendType;
    public ProgressDialog progressDialog;
    /**
     * When true, startPublish shows a blocking progress dialog, and the floating upload view is
     * neither registered nor refreshed.
     */
    public boolean silent = false;




    public ForumPublishTask(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }


    @Override
    public void addEveryUploadFileTask(FileEntity entity) {

        // A file already in state 2 needs no uploader, which lets a resumed draft skip files
        // uploaded in an earlier run.
        if(entity.getUploadState()==2){  //已经上传成功
            return;
        }
        // Duplicates are found by object identity with the tracked uploaders, so the same entity
        // is never uploaded twice at once.
        if (this.hasUploadTask(entity)) {
            return;
        }
        taskState = 1;
        // The uploader shares the entity object, so its progress and upload state show up directly
        // in publishData's lists.
        FileUploader uploadTask = new FileUploader(entity,true);
        uploadTask.entity.setTaskId(taskId);
        uploadTask.listener = this;
        uploadTask.start();
        uploadTasks.add(uploadTask);
    }

    @Override
    public void cancel() {
        // Walks backwards so that removing the current element does not shift the next one past
        // the loop index.
        for (int i = uploadTasks.size() - 1; i >= 0; i--) {
            FileUploader uploadTask = uploadTasks.get(i);
            uploadTask.cancel();
            uploadTasks.remove(uploadTask);
        }
        cancelled = true;

        // Stops a pending transcode poll; a poll request already in flight is discarded by the
        // cancelled check in its response.
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
        // Only a draft-backed publish is marked failed, so the draft is stored with state 3 and
        // stays in the draft box.
        if (saveDraft) {
            handlePublishFail("已经取消上传");
        }
    }

    @Override
    public double getCurrentProgress() {
        // Sums each file's own progress value over images, videos and attachments;
        // getTotalProgress adds one unit per file, so the two are read as a pair.
        double curProgress = 0;
        for (FileEntity uploadFile : publishData.uploadFiles) {
            curProgress += uploadFile.getProgress();
        }
        for (FileEntity fujianFile : publishData.fujianFiles) {
            curProgress += fujianFile.getProgress();
        }
        return curProgress;
    }

    @Override
    public double getTotalProgress() {

        // Counts files only; for example, 3 media files and 1 attachment give 4.0.
        double totalProgress = 0;
        for (FileEntity uploadFile : publishData.uploadFiles) {
            totalProgress += 1;
        }
        for (FileEntity fujianFile : publishData.fujianFiles) {
            totalProgress += 1;
        }
        return totalProgress;
    }

    /**
     * Matches by reference, not equals, and scans the whole list even after a hit.
     */
    public boolean hasUploadTask(FileEntity entity) {
        boolean exist = false;
        for (FileUploader uploadTask : uploadTasks) {
            if (uploadTask.getEntity() == entity) {
                exist = true;
            }
        }
        return exist;
    }

    public final void submitForum(PublishForumPageData pageData) {
        // The JSON is logged before any local paths are rewritten, so the log shows the content as
        // the device built it.
        String publishForumJson = JSON.toJSONString(pageData);
        DebugLogger.getInstance().log("新版发帖未替换时候的数据\n" + publishForumJson);
        // Does nothing until every file is in state 2. That lets onSuccess and the poll response
        // call this after each event, and only the last one actually sends.
        if (allFilesUploaded()) {
            // All path rewriting targets the HTML of the first item only.
            ForumItemEntity contentItem = pageData.items_data.get(0);
            for (FileEntity uploadFile : pageData.uploadFiles) {
                //图片视频 - 正文替换
                if (0 == uploadFile.getType()) {

                    // String.replace swaps every literal occurrence. Each attribute is tried both
                    // with the stored path as is and with a leading slash, so both forms are
                    // covered. For example, with compressPath "/x/a.jpg", name "k.jpg" and host
                    // "H", data-qf-origin="/x/a.jpg" becomes data-qf-origin="k.jpg".
                    contentItem.content = contentItem.content.replace("data-qf-origin=\""+ uploadFile.getCompressPath() , "data-qf-origin=\""+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("data-qf-origin=\"/"+ uploadFile.getCompressPath() , "data-qf-origin=\""+uploadFile.getFileResponse().name);

                    // The thumbnail attribute gets host + name + thumbnail, while the thumb-origin
                    // form below gets the same value without the host.
                    contentItem.content = contentItem.content.replace("data-qf-thumb=\""+ uploadFile.getCompressPath() , "data-qf-thumb=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name+ uploadFile.getFileResponse().thumbnail);
                    contentItem.content = contentItem.content.replace("data-qf-thumb=\"/"+ uploadFile.getCompressPath() , "data-qf-thumb=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name+ uploadFile.getFileResponse().thumbnail);

                    contentItem.content = contentItem.content.replace("data-qf-thumb-origin=\""+ uploadFile.getCompressPath() , "data-qf-thumb-origin=\""+uploadFile.getFileResponse().name+ uploadFile.getFileResponse().thumbnail);
                    contentItem.content = contentItem.content.replace("data-qf-thumb-origin=\"/"+ uploadFile.getCompressPath() , "data-qf-thumb-origin=\""+uploadFile.getFileResponse().name+ uploadFile.getFileResponse().thumbnail);
                    //----下面看能不能去掉？？？？？？？？
                    contentItem.content = contentItem.content.replace("src=\"file://"+ uploadFile.getCompressPath() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("src=\"file:///"+ uploadFile.getCompressPath() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("src=\""+ uploadFile.getCompressPath() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("src=\"/"+ uploadFile.getCompressPath() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                }
                // For type 2 files the cover image path is the lookup key, and it is swapped for
                // the server poster URL or poster name.
                if (2 == uploadFile.getType()) {
                    //正文替换
                    contentItem.content = contentItem.content.replace("poster=\""+ uploadFile.getCoverImage() , "poster=\""+uploadFile.getFileResponse().host + uploadFile.getFileResponse().poster);
                    contentItem.content = contentItem.content.replace("poster=\"/"+ uploadFile.getCoverImage() , "poster=\""+uploadFile.getFileResponse().host + uploadFile.getFileResponse().poster);
                    contentItem.content = contentItem.content.replace("data-qf-poster-origin=\""+ uploadFile.getCoverImage() , "data-qf-poster-origin=\""+ uploadFile.getFileResponse().poster);
                    contentItem.content = contentItem.content.replace("data-qf-poster-origin=\"/"+ uploadFile.getCoverImage() , "data-qf-poster-origin=\""+ uploadFile.getFileResponse().poster);
                    //----下面看能不能去掉？？？？？？？？
                    contentItem.content = contentItem.content.replace("src=\"file://"+ uploadFile.getCoverImage() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("src=\"file:///"+ uploadFile.getCoverImage() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("src=\""+ uploadFile.getCoverImage() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("src=\"/"+ uploadFile.getCoverImage() , "src=\""+uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);

                    contentItem.content = contentItem.content.replace("data-qf-origin=\""+ uploadFile.getCoverImage() , "data-qf-origin=\""+uploadFile.getFileResponse().name);
                    contentItem.content = contentItem.content.replace("data-qf-origin=\"/"+ uploadFile.getCoverImage() , "data-qf-origin=\""+uploadFile.getFileResponse().name);
                }
            }
            // Rewrites the URL of each existing attach entry by comparing it with every uploaded
            // file. Type 2 attaches match on the cover image and take host + poster; all other
            // types match on the compressed path and take host + name.
            for (CommonAttachEntity attach : pageData.attaches) {
                /**
                 * 附件  type 2视频 4附件
                 */
                String url = attach.getUrl();
                for (FileEntity uploadFile : pageData.uploadFiles) {
                    if (attach.getType() == 2) {
                        if (url.equals(uploadFile.getCoverImage())) {
                            attach.setUrl(uploadFile.getFileResponse().host+uploadFile.getFileResponse().poster);
                            attach.setOrigin_url(uploadFile.getFileResponse().host+uploadFile.getFileResponse().poster);
                        }
                    } else {
                        if (url.equals(uploadFile.getCompressPath())) {
                            attach.setUrl(uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                            attach.setOrigin_url(uploadFile.getFileResponse().host+uploadFile.getFileResponse().name);
                        }
                    }
                }
            }
            // Turns each attachment file into a new type 4 attach_files entry. An origin URL
            // already on the file is kept; otherwise the shared upload prefix is joined with the
            // server file name.
            if (pageData.fujianFiles.size() > 0) {
                for (FileEntity aFile : pageData.fujianFiles) {
                    CommonAttachEntity attach = new CommonAttachEntity();
                    attach.setType(4);
                    attach.setName(aFile.getFileName());
                    if (StringUtils.isEmpty(aFile.getOrigin_url())) {
                        String host = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix;
                        attach.setOrigin_url(host + aFile.getFileResponse().name);
                    } else {
                        attach.setOrigin_url(aFile.getOrigin_url());
                    }
                    pageData.attach_files.add(attach);
                }
            }
            // The JSON round trip yields a separate copy, so the client-only fields can be cleared
            // for the request while pageData itself stays intact for the draft.
            String sendJson = JSON.toJSONString(pageData);
            PublishForumPageData send = JSON.parseObject(sendJson, PublishForumPageData.class);
            send.uploadFiles = null;
            send.themeTypeEntity = null;
            send.forum_name = null;
            send.fujianFiles = null;
            if (send.items_data.size() > 0) {
                send.items_data.get(0).contentWithOutHtml = null;
            }

            ApiClient.getInstance().create(ForumService.class).addForum(send).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
                @Override
                public void onSuc(BaseEntity<ForumPublishResultData> response) {
                    // Only silent mode created the progress dialog, so only it is dismissed here;
                    // failures hide it in handlePublishFail instead.
                    if (silent && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    handlePublishSuccess(response.getData());
                }

                @Override
                public void onOtherRet(BaseEntity<ForumPublishResultData> response, int ret) {
                    handlePublishFail(response.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int err) {
                    handlePublishFail(t.getMessage());
                }

                @Override
                public void onAfter() {

                }
            });
        }

    }

    /**
     * Returns true when every media and attachment file is in state 2; with both lists empty it is
     * also true, so a text-only post goes straight to submitForum.
     */
    public boolean allFilesUploaded() {
        boolean state = true;
        for (FileEntity uploadFile : publishData.uploadFiles) {
            if (uploadFile.getUploadState() != 2) {
                state = false;
            }
        }
        for (FileEntity fujianFile : publishData.fujianFiles) {
            if (fujianFile.getUploadState() != 2) {
                state = false;
            }
        }
        return state;
    }


    /**
     * Starts a poll only when there is at least one type 2 file and every such file already has a
     * pid. Otherwise it returns and waits for a later upload success to call it again.
     */
    public void pollVideoCompress() { //开始查询
        boolean hasVideo = false;
        for (FileEntity uploadFile : publishData.uploadFiles) {
            if (uploadFile.getType() == 2) {
                hasVideo = true;
            }
        }
        if (!hasVideo) {
            return;
        }

        boolean allGot = true;
        for (FileEntity uploadFile : publishData.uploadFiles) {
            if (uploadFile.getType() == 2) {
                if (StringUtils.isEmpty(uploadFile.getPid())) {
                    allGot = false;
                }
            }
        }
        if (!allGot) {
            return;
        }
        // Drops any earlier chain before building a new one, so repeated calls leave a single
        // active poll.
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Captures this Runnable so the response can tell whether it still belongs to the
                // active chain.
                final Runnable current = this;
                HashMap<String, Object> apiData = new HashMap<>();
                int isPrivate = 0;
                apiData.put("private", isPrivate);
                ArrayList<String> ids = new ArrayList<>();
                // Only files in upload state 4 have their pid sent. Files in other states are left
                // out of the query and are not updated by it.
                for (int i = 0; i < publishData.uploadFiles.size(); i++) {
                    if (publishData.uploadFiles.get(i).getUploadState() == 4) {
                        ids.add(publishData.uploadFiles.get(i).getPid());
                    }
                }
                apiData.put("pids", ids);
                ApiClient.getInstance().create(ToolService.class).qiniuPfop(apiData).enqueue(new ApiCallback<BaseEntity<QiNiuCompressInfo>>() {
                    @Override
                    public void onSuc(BaseEntity<QiNiuCompressInfo> data) {
                        // Ignores the answer if the task was cancelled or a newer chain replaced
                        // this one meanwhile.
                        if (cancelled || pollRunnable != current) {
                            return;
                        }
                        StringBuilder states = new StringBuilder();
                        boolean allSuc = true;
                        boolean hasError = false;
                        String errorMesssage = "";
                        // Every item must report status 0 for the whole batch to count as done,
                        // and status 3 marks an error. For statuses [0, 1] the next poll is
                        // scheduled; for [0, 3] the task fails with the message of that status 3
                        // item, and if several items report 3, the last one's message is used.
                        for (QiNiuCompressInfo.ItemsBean itemsBean : data.getData().items) {
                            if (!TextUtils.isEmpty(itemsBean.path)) {
                                states.append(itemsBean.path + ":" + itemsBean.status + ",");
                            } else {
                                states.append(itemsBean.status + ",");
                            }
                            if (itemsBean.status != 0) {
                                allSuc = false;
                            }
                            if (itemsBean.status == 3) {
                                hasError = true;
                                errorMesssage = itemsBean.message;
                            }
                            // When an item reports status 0, every state 4 file whose url key
                            // matches that item's path is moved to state 2. It is stamped with
                            // the finish time and takes that item's info as its file response.
                            if (itemsBean.status == 0) {
                                for (FileEntity uploadFile : publishData.uploadFiles) {
                                    if (uploadFile.getUploadState() == 4) {
                                        for (QiNiuCompressInfo.ItemsBean info : data.getData().items) {
                                            if (info == itemsBean && uploadFile.getUrlKey().equals(info.path)) {
                                                uploadFile.setUploadState(2);
                                                uploadFile.setTranscodeFinishTime(System.currentTimeMillis());
                                                uploadFile.fileResponse = info.info;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        DebugLogger.getInstance().log("获取视频压缩状态:" + states);

                        // The draft is saved on every answer, so files that have finished
                        // transcoding keep their new state even if the app stops before
                        // publishing.
                        DataStore.saveNewDraft(draft);
                        if (hasError) {
                            handlePublishFail(errorMesssage);
                        } else {
                            // allSuc is also true when the answer lists no items; submitForum then
                            // still requires every file to be in state 2 before it sends.
                            if (allSuc) {
                                submitForum(publishData);
                            } else {
                                // Re-posts the same Runnable, so the chain keeps its identity and
                                // passes the staleness check on the next answer.
                                handler.postDelayed(pollRunnable, 3000);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<QiNiuCompressInfo> response, int ret) {
                        handlePublishFail(response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<QiNiuCompressInfo>> call, Throwable t, int err) {
                        handlePublishFail(t.getMessage());
                    }

                    @Override
                    public void onAfter() {

                    }

                });
            }
        };
        // The first query also waits 3000 ms, like every later round.
        handler.postDelayed(pollRunnable, 3000);
    }

    public void setUploadTasks(List<FileUploader> uploadTasks) {
        // Replaces the tracked list outright, so the callbacks then accept results only from
        // uploaders in the new list.
        this.uploadTasks = uploadTasks;
    }

    public boolean isSaveDraft() {
        return saveDraft;
    }

    @Override
    public List<FileEntity> getAllFile(){
        // Exposes the media list only; attachment files are not included here.
        return publishData.uploadFiles;
    }

    public void setPublishData(PublishForumPageData publishData){
        this.publishData = publishData;
    }

    @Override
    public void onSuccess(FileUploader fileUploader) {
        // A result counts only if its uploader is still tracked and the task is not cancelled.
        if (uploadTasks.contains(fileUploader) && !cancelled) {
            // A file the user deleted from the post after its upload began must not trigger a
            // draft save or a submit.
            if (isFileRemoved(fileUploader.getEntity())) {
                return;
            }

            // Without saveDraft, a finished upload records nothing and triggers neither submit nor
            // poll.
            if (saveDraft) {
                // 保存草稿
                if (publishData != null) {
                    // The draft JSON is rewritten on every finished file, so a resumed draft skips
                    // files that already reached state 2.
                    String sendJson = JSON.toJSONString(publishData);
                    draft.setPublishJson(sendJson);
                    DataStore.saveNewDraft(draft);
                    if(!silent){
                        UploadFloatManager.getInstance().refreshFloatView();
                    }
                    // 提交
                    submitForum(publishData);
                    pollVideoCompress();
                }
            }
        } else {
            LogUtils.d("上传成功但是该任务已经被取消");
        }
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public boolean isFileRemoved(FileEntity fileEntity) {
        // Returns true when the entity is no longer in either list, matched by reference.
        boolean state = true;
        for (FileEntity uploadFile : publishData.uploadFiles) {
            if (uploadFile == fileEntity) {
                state = false;
            }
        }
        for (FileEntity fujianFile : publishData.fujianFiles) {
            if (fujianFile == fileEntity) {
                state = false;
            }
        }
        return state;
    }

    @Override
    public void onfail(FileUploader fileUploader, String error) {
        if (uploadTasks.contains(fileUploader) && !cancelled) {
            DebugLogger.getInstance().log("有图片上传失败" + " 图片信息" + fileUploader.getEntity().toString());
            if (isFileRemoved(fileUploader.getEntity())) {
                DebugLogger.getInstance().log("judgeHasDelete被执行");
                return;
            }

            // The failure is stored in the draft JSON here, and handlePublishFail then saves the
            // draft with state 3.
            if (saveDraft) {
                // 保存草稿
                String sendJson = JSON.toJSONString(publishData);
                draft.setPublishJson(sendJson);
                handlePublishFail(error);
            }
            // The toast appears even when saveDraft is false and the task state is left unchanged.
            Toast.makeText(ActivityStackUtils.getTopActivity(), error, Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.d("上传失败但是该任务已经被取消");
        }
    }

    /**
     * Requires draft to be loaded, which startPublish does; called earlier it would dereference a
     * null draft.
     */
    public final void handlePublishFail(String error) {
        DebugLogger.getInstance().log("发布失败:" + error);
        taskState = 3;
        draft.setState(3);
        DataStore.saveNewDraft(draft);
        if(!silent){
            UploadFloatManager.getInstance().refreshFloatView();
        }
        //草稿箱不弹窗
        if (ActivityStackUtils.getTopActivity() != null && !ActivityStackUtils.getTopActivity().getClass().getSimpleName().equals("MyDraftActivity")) {
            showFailDialog(error);
        }

        if(progressDialog!=null){
            progressDialog.hide();
        }
        // Failure status 2 and tid 0 are left on the shared manager, and the bus event carries
        // zeros as well.
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;
        MyApplication.getBus().post(new UploadSucceedEvent(0, 0));
    }

    public final void handlePublishSuccess(ForumPublishResultData resultData) {
        taskState = 2;
        FakeDataManager.getInstance().mSendStatus = 1;
        FakeDataManager.getInstance().tid = resultData.id;
        // With the default -1 there is no stored draft to remove.
        if (draftId != -1) {
            DataStore.deleteNewDraft(draft);
        }
        UploadFloatManager.getInstance().removeTask(this);
        DraftPublishEvent draftPublishEvent = new DraftPublishEvent(0);
        draftPublishEvent.contentId = resultData.id + "";
        draftPublishEvent.taskId = getTaskId();
        draftPublishEvent.forumId = publishData.target_fid +"";
        draftPublishEvent.title = publishData.title;
        MyApplication.getBus().post(draftPublishEvent);

        //对接umeng上报
        try {
            reportPublishEvent(resultData.id, publishData);
        } catch (Exception e) {
            // reporting failures are ignored
        }
    }

    /**
     * Entry point. It expects a stored draft for draftId, because the result of the lookup is used
     * without a null check.
     */
    public void startPublish(boolean saveDraft, Long draftId, PublishForumPageData data) {
        if(silent){
            progressDialog = new ProgressDialog(ActivityStackUtils.getTopActivity());
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        this.saveDraft = saveDraft;
        taskState = 1;
        this.draftId = draftId;
        // The draft record is loaded again from storage rather than passed in, so its saved state
        // and JSON are what later saves build on.
        draft = DataStore.findNewDraftByDraftId(draftId);
        draft.setState(1);
        this.publishData = data;

        // A resumed draft whose files are all uploaded skips the uploaders and the floating view
        // entirely.
        if (allFilesUploaded()) {
            submitForum(publishData);
        } else {
            for (FileEntity uploadFile : publishData.uploadFiles) {
                addEveryUploadFileTask(uploadFile);
            }
            for (FileEntity fujianFile : publishData.fujianFiles) {
                addEveryUploadFileTask(fujianFile);
            }
            if(!silent){
                UploadFloatManager.getInstance().addTask(this);
            }
            // Videos that already have a pid from an earlier run start polling right away instead
            // of waiting for another upload to finish.
            pollVideoCompress();
        }
    }

    @Override
    public int getTaskState() {
        return taskState;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public void removeUploadTask(FileEntity fileEntity) {
        // Cancels and drops every uploader for this entity, walking backwards for safe removal.
        // Any result that arrives afterwards fails the membership check in the callbacks.
        for (int i = uploadTasks.size() - 1; i >= 0; i--) {
            FileUploader uploadTask = uploadTasks.get(i);
            if (uploadTask.getEntity() == fileEntity) {
                uploadTask.cancel();
                uploadTasks.remove(uploadTask);
            }
        }
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        // Restarts only uploaders still tracked for the entity; an entity with no uploader is not
        // re-queued.
        for (FileUploader uploadTask : uploadTasks) {
            if (uploadTask.getEntity() == fileEntity) {
                uploadTask.start();
            }
        }
    }

    public final void showFailDialog(String error){
        // Send type 7 gets a one-button message dialog. Every other type gets the two-button
        // dialog, whose first button leads to the draft box.
        if(sendType==7){
            MessageDialog dialog = new MessageDialog(ActivityStackUtils.getTopActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContent("", error, "知道了");
            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }else{
            String errorMsg;
            // An empty or missing error is replaced by a fixed message pointing the user to the
            // draft box.
            if (StringUtils.isEmpty(error)) {
                errorMsg = "内容发送失败，您可前往草稿箱查看";
            } else {
                errorMsg = error;
            }

            final Custom2btnDialog dialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
            dialog.setup(errorMsg, "去草稿箱", "取消");
            dialog.draftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mineDraft = new Intent(ActivityStackUtils.getTopActivity(), MyDraftActivity.class);
                    // tabIndex 2 selects the tab that MyDraftActivity opens on.
                    mineDraft.putExtra("tabIndex", 2);
                    ActivityStackUtils.getTopActivity().startActivity(mineDraft);
                    dialog.dismiss();
                }
            });
            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
        return uploadTasks;
    }

    public final void reportPublishEvent(int threadId, PublishForumPageData publishForumPageData) {

        UmengPublishEventEntity entity = new UmengPublishEventEntity();

        Logger.debug("Forum_PublishEntity--->" + publishForumPageData.toString());

        entity.setUM_Key_Content_Type("发帖子");
        entity.setUM_Key_Content_ID(String.valueOf(threadId));
        entity.setUM_Key_Content_Forum(String.valueOf(publishForumPageData.target_fid));

        // Nothing is reported when the post has no items.
        if (publishForumPageData.items_data.size() > 0) {

            entity.setUM_Key_Content_Details(publishForumPageData.items_data.get(0).content);

            int picNum = 0;
            boolean includeVideo = false;
            // Type 0 files are counted as pictures, and each type 2 file overwrites the video
            // length, so the last video wins. For types [0, 0, 2] the picture count is "2" and the
            // video flag is set.
            for (FileEntity file : publishForumPageData.uploadFiles) {
                if (file.getType() == 0) {
                    picNum += 1;
                } else if (file.getType() == 2) {
                    includeVideo = true;
                    entity.setUM_Key_Content_Video_length(String.valueOf(file.getDuration()));
                }
            }
            entity.setUM_Key_Content_Picnum(String.valueOf(picNum));
            entity.setUM_Key_Content_Include_Video(includeVideo ? "是" : "否");
            entity.setUM_Key_User_ID(String.valueOf(UserManager.getInstance().getUid()));
            entity.setUM_Key_User_Level("0");
            entity.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));
            AdStatisticsUtils.reportPublishEvent(ActivityStackUtils.getCurrentActivity(),entity);
        }
    }
}

/*
 * Publishes one forum post together with its attached files: each file is uploaded through a
 * FileUploader, server-transcoded files are polled until they finish, and then the post is
 * submitted and its local draft is deleted. setUploadPaiTaskStart is the entry point: it loads the
 * draft, starts uploaders for files that are not yet in upload state 2, and registers the task
 * with the floating upload manager. The uploader callbacks save the page data into the draft, then
 * either publish or move on to transcode polling; any failure goes through publishForumFail. The
 * callbacks share pageData, draftEntity, fileUploadTasks, the pending runnable and the cancel
 * flag. pageData is null until setPageData or setUploadPaiTaskStart assigns it, so both must come
 * before the progress and file-list methods.
 */
package com.zallalix.forum.entity.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.My.BindPhoneActivity;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.newforum.entity.NewAddImgTextEntity;
import com.zallalix.forum.newforum.entity.OldPublishForumPageData;
import com.zallalix.forum.newforum.entity.UploadFileInfo;
import com.zallalix.forum.newforum.entity.UploadPublishContent;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QiNiuCompressInfo;
import com.cyrofen.base.entity.forum.ResultPublishForumEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.umeng.event.UmengPublishEventEntity;
import com.cyrofen.base.prinevo.IPrineVoProvider;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.DeviceUtil;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;

import callback.ApiCallback;
import app.data.DataStore;
import com.zallalix.forum.wedgit.ConfirmDialog;
import dialog.CustomItemTitleDialog;
import event.DraftPublishEvent;
import publish.UploadSucceedEvent;
import logging.Logger;
import network.ApiClient;
import preference.PreferenceHelper;
import retrofit2.Call;
import app.prinevo.PrineVoHolder;
import antifraud.BlackBoxHelper;
import app.upload2.FileUploader;
import app.upload2.UploadFloatManager;
import app.upload2.UploadTask;
import user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves both as the uploader's callback and as the UploadTask that the floating upload manager
 * queries for progress, state and files.
 */
public class OldPublishForumTask implements FileUploader.UploadCallback, UploadTask {
    /**
     * Holds the post's text/media blocks (mAddList), title, forum id and options. It is the only
     * source of files for progress, success checks and the request body.
     */
    public OldPublishForumPageData pageData;
    /**
     * Set on every file entity this task starts, and sent back in the publish event so listeners
     * can match the result to this task.
     */
    private String taskId;
    /**
     * Once cancel sets it, later uploader callbacks and compress-status responses are ignored.
     * Nothing sets it back to false.
     */
    boolean currentTotalTaskIsCancel = false;//是否取消
    /**
     * Uploaders started by this task. Callbacks from an uploader that is not in this list are
     * ignored, so removing an uploader here also silences it.
     */
    public List<FileUploader> fileUploadTasks = new ArrayList<>();
    /**
     * Loaded in setUploadPaiTaskStart. It is saved with fresh publish JSON after each file
     * success, marked state 3 on failure and deleted when the publish succeeds.
     */
    public NewDraftEntity draftEntity;
    Long draftId = -1L;
    /**
     * The pending compress-status poll. Each scheduling pass replaces it, and responses compare
     * themselves to it by identity so that only the latest poll acts.
     */
    Runnable runnable;
    /**
     * Callbacks only save the draft, publish or report failure while this is true, so uploads
     * started before setUploadPaiTaskStart never publish on their own.
     */
    boolean uploadForumTaskStart = false;//是否发布主题帖启动
    /**
     * Starts at 0 before any upload begins; the comment below gives the meanings of the later
     * values.
     */
    private int uploadState = 0;
    //    1上传中、2上传完成、3上传失败
    Handler handler = new Handler();

    public OldPublishForumTask(String taskId) {
        this.taskId = taskId;
    }

    public void setPageData(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Marks the task and the draft as uploading (1) and loads the draft by id. If every file is
     * already in upload state 2 it publishes at once; otherwise it starts uploaders for the rest,
     * registers with the float manager and checks whether polling can begin. Example: with two
     * images, one already in state 2, only the other gets an uploader.
     */
    public void setUploadPaiTaskStart(boolean uploadForumTaskStart, Long draftId, OldPublishForumPageData mpageData) {
        this.uploadForumTaskStart = uploadForumTaskStart;
        uploadState = 1;
        this.draftId = draftId;
        draftEntity = DataStore.findNewDraftByDraftId(draftId);
        draftEntity.setState(1);
        // Must be assigned before isAllFileUploadTaskSuccess runs, because that method iterates
        // this data.
        this.pageData = mpageData;
        if (isAllFileUploadTaskSuccess()) {//已经上传完成
            uploadOldForum(pageData);
        } else {
            for (NewAddImgTextEntity add : pageData.mAddList) {
                for (FileEntity imgpath : add.getImagePath()) {
                    addEveryUploadFileTask(imgpath);
                }
            }
            UploadFloatManager.getInstance().addTask(this);
            // Called here as well, so that when every transcode file already has a pid, polling
            // starts without waiting for an upload success.
            dealWithServiceCompress();
        }
    }

    /**
     * Compares by reference, not by path, so a distinct but equal FileEntity counts as not added.
     * The scan continues after a match; the result is the same.
     */
    public boolean hasAddToTask(FileEntity entity) {
        boolean hasAdd = false;
        for (FileUploader task : fileUploadTasks) {
            if (task.getEntity() == entity) {
                hasAdd = true;
            }
        }
        return hasAdd;
    }

    /**
     * True only when every file in every block is in upload state 2. An empty mAddList, or blocks
     * with no files, also gives true, which sends setUploadPaiTaskStart straight to publishing.
     */
    public boolean isAllFileUploadTaskSuccess() {
        boolean isSuccess = true;
        for (NewAddImgTextEntity add : pageData.mAddList) {
            for (FileEntity imgpath : add.getImagePath()) {
                if (imgpath.getUploadState() != 2) {//过滤上传成功的任务
                    isSuccess = false;
                }
            }
        }
        return isSuccess;
    }

    @Override
    public void addEveryUploadFileTask(FileEntity entity) {
        if (entity.getUploadState() != 2) {//过滤上传成功的任务
            if (!hasAddToTask(entity)) {
                uploadState = 1;
                FileUploader fileUploader = new FileUploader(entity, true);
                fileUploader.entity.setTaskId(taskId);
                fileUploader.listener = this;
                fileUploader.start();
                fileUploadTasks.add(fileUploader);
            }
        }
    }

    @Override
    public void onSuccess(FileUploader fileUploader) {
        if (fileUploadTasks.contains(fileUploader) && !currentTotalTaskIsCancel) {
            FileEntity entity = fileUploader.getEntity();
            if (judgeHasDelete(entity)) {
                return;
            }
            LogUtils.d("文件开始成功++++++++++++++++++++" + entity.getPath());
            if (uploadForumTaskStart) {
                draftEntity.setPublishJson(JSON.toJSONString(pageData));
                DataStore.saveNewDraft(draftEntity);
                UploadFloatManager.getInstance().refreshFloatView();
                if (isAllFileUploadTaskSuccess()) {
                    uploadOldForum(pageData);
                } else {
                    // Files that are still pending may be type-2 transcodes waiting for a pid;
                    // this schedules polling once every such file has one.
                    dealWithServiceCompress();
                }
            }
        } else {
            LogUtils.d("上传成功但是该任务已经被取消");
        }
    }

    @Override
    public void onfail(FileUploader fileUploader, String msg) {
        if (fileUploadTasks.contains(fileUploader) && !currentTotalTaskIsCancel) {
            FileEntity entity = fileUploader.getEntity();
            LogUtils.d("文件上传失败++++++++++++++++++++" + entity.getPath());
            if (judgeHasDelete(entity)) {
                return;
            }
            if (uploadForumTaskStart) {
                publishForumFail("\n" + msg);
            }
        } else {
            LogUtils.d("上传成功但是该任务已经被取消");
        }
    }

    /**
     * Returns true when the entity is not found by reference in any block, meaning the file was
     * taken out of the post. With an empty mAddList, every file counts as deleted.
     */
    public boolean judgeHasDelete(FileEntity entity) {
        boolean hasDeleteImg = true;

        for (NewAddImgTextEntity add : pageData.mAddList) {
            for (int imgIndex = 0; imgIndex < add.getImagePath().size(); imgIndex++) {
                FileEntity imagePathEntity = add.getImagePath().get(imgIndex);
                if (entity == imagePathEntity) {
                    hasDeleteImg = false;
                }
            }
        }
        return hasDeleteImg;
    }

    /**
     * Marks the task and the draft as failed (3) and saves the draft. It sets FakeDataManager's
     * send status to 2 and tid to 0, then posts UploadSucceedEvent(0, 0) on the app bus. The
     * dialog is shown unless the top activity's simple class name is MyDraftActivity.
     */
    private void publishForumFail(String msg) {
//        1上传中、2上传完成、3上传失败
        uploadState = 3;
        draftEntity.setState(3);
        DataStore.saveNewDraft(draftEntity);
        FakeDataManager.getInstance().mSendStatus = 2;
        FakeDataManager.getInstance().tid = 0;
        MyApplication.getBus().post(new UploadSucceedEvent(0, 0));
        if (ActivityStackUtils.getTopActivity() != null && !ActivityStackUtils.getTopActivity().getClass().getSimpleName().equals("MyDraftActivity")) {
            showFailDialog(msg);
        }
        // Runs last, so the float view reads state 3.
        UploadFloatManager.getInstance().refreshFloatView();
    }


    /**
     * Uses the top activity as the context and shows nothing when getPostTitleInfo returns an
     * empty label. An empty msg falls back to send_fail_content built from that label. Confirm
     * opens MyDraftActivity. Cancel opens BindPhoneActivity when the message mentions phone
     * verification, and otherwise only closes the dialog. Any exception, such as a null top
     * activity, is swallowed.
     */
    public void showFailDialog(String msg) {
        try {
            Context context = ActivityStackUtils.getTopActivity();
            String Content = getPostTitleInfo(pageData);
            String failContent = context.getString(R.string.send_fail_content, Content);
            if (!StringUtils.isEmpty(Content)) {
                ConfirmDialog dialog = new ConfirmDialog(context);
                if (StringUtils.isEmpty(msg)) {
                    msg = failContent;
                }
                // msg is reassigned above, so this final copy is what the anonymous cancel
                // listener can capture.
                final String errorMsg = msg;
                dialog.setInfo(context.getString(R.string.send_fail_title), msg, context.getString(R.string.go_to_draft), context.getString(R.string.send_fail_i_know));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.confirmView.setTextColor(context.getResources().getColor(R.color.color_007aff));
                dialog.cancelView.setTextColor(context.getResources().getColor(R.color.color_007aff));
                dialog.contentView.setGravity(Gravity.CENTER_VERTICAL);
                dialog.confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MyDraftActivity.class));
                        dialog.dismiss();
                    }
                });
                dialog.cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Server texts asking for phone verification send the user to bind a phone
                        // instead of only closing the dialog.
                        if (errorMsg.contains("验证您的手机号") || errorMsg.contains("尚未通过手机认证")) {
                            Intent intent = new Intent(context, BindPhoneActivity.class);
                            context.startActivity(intent);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a short label for the dialog. It takes the title, removes [s:N] emoticon tokens,
     * trims it and cuts it to 16 characters plus "...". If the title is blank, it applies the same
     * steps to the first block's text. Example: a 20-character title becomes its first 16
     * characters followed by "...".
     */
    private String getPostTitleInfo(OldPublishForumPageData pageData) {
        try {
            String context = "" + pageData.publishTitle;
            if (!StringUtils.isEmpty(context.trim())) {
                // Each token that is found is removed with String.replace, which also removes any
                // repeats of the same token text.
                Pattern p_emotion = Pattern.compile("\\[s:[0-9]+\\]");
                Matcher matcher_emotion = p_emotion.matcher(context);
                while (matcher_emotion.find()) {
                    context = context.replace(matcher_emotion.group(), "");
                }
                context = context.trim();
                if (context.length() > 16) {
                    context = context.substring(0, 16) + "...";
                }
            } else {
                String replyContet = "";
                if (pageData.mAddList.size() > 0) {
                    replyContet = pageData.mAddList.get(0).getInputContent();

                }
                Pattern p_emotion = Pattern.compile("\\[s:[0-9]+\\]");
                Matcher matcher_emotion = p_emotion.matcher(replyContet);
                while (matcher_emotion.find()) {
                    replyContet = replyContet.replace(matcher_emotion.group(), "");
                }
                if (!StringUtils.isEmpty(replyContet)) {
                    // Body text shorter than 5 characters after stripping gives a "post from <user
                    // name>" label. Text of 5 to 16 characters is used as it is; longer text is
                    // cut to 16 characters plus "...". Example: 3 characters give the user-name
                    // label, and 30 characters give the first 16 plus "...".
                    if (replyContet.length() < 5) {
                        context = "来自" + UserManager.getInstance().getUserName() + "的帖子";
                    } else if (replyContet.length() >= 5 && replyContet.length() <= 16) {
                        context = "" + replyContet;
                    } else {
                        context = replyContet.substring(0, 16) + "...";
                    }
                }
            }

            // Also covers a title that becomes empty once its emoticon tokens are stripped.
            if (StringUtils.isEmpty(context)) {
                context = "来自" + UserManager.getInstance().getUserName() + "的帖子";
            }
            return context;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void cancel() {
        // Walks backwards, so each removal does not shift indexes still to be visited. After every
        // uploader is cancelled, it sets the flag, drops the pending poll and, if publishing had
        // started, reports the cancel message as a failure.
        for (int index = fileUploadTasks.size() - 1; index >= 0; index--) {
            FileUploader fileUploader = fileUploadTasks.get(index);
            fileUploader.cancel();
            fileUploadTasks.remove(fileUploader);
        }
        currentTotalTaskIsCancel = true;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (uploadForumTaskStart) {
            publishForumFail("已经取消上传");
        }
    }

    @Override
    public void removeUploadTask(FileEntity filePath) {
        // Matches by reference. It cancels and drops every matching uploader so that its later
        // callbacks are ignored.
        for (int index = fileUploadTasks.size() - 1; index >= 0; index--) {
            FileUploader fileUploader = fileUploadTasks.get(index);
            if (fileUploader.getEntity() == filePath) {
                fileUploader.cancel();
                fileUploadTasks.remove(fileUploader);
            }
        }
    }

    @Override
    public void restartTask(FileEntity fileEntity) {
        // Restarts matching uploaders in place; the listener and taskId set when they were created
        // stay attached.
        for (FileUploader fileUploader : fileUploadTasks) {
            if (fileUploader.getEntity() == fileEntity) {
                fileUploader.start();
            }
        }
    }

    @Override
    public double getCurrentProgress() {
        // Adds up every file's progress value. Example: three files with progress 1, 0.5 and 0
        // give 1.5, against the 3 that getTotalProgress returns.
        double currentProgress = 0;
        for (NewAddImgTextEntity add : pageData.mAddList) {
            for (FileEntity imagePathEntity : add.getImagePath()) {
                double fileProgress = imagePathEntity.getProgress();
                currentProgress = currentProgress + fileProgress;
            }
        }
        return currentProgress;
    }

    @Override
    public double getTotalProgress() {
        // Counts one per file, giving the total that getCurrentProgress is measured against.
        double currentProgress = 0;
        for (NewAddImgTextEntity add : pageData.mAddList) {
            for (FileEntity imagePathEntity : add.getImagePath()) {
                currentProgress = currentProgress + 1;
            }
        }
        return currentProgress;
    }

    //    发布主题帖的API接口调用
    private void uploadOldForum(OldPublishForumPageData pageData) {
        String json = JSON.toJSONString(pageData);
        DebugLogger.getInstance().writeLog("老版发帖未替换时候的数据\n" + json);
        String fid = String.valueOf(pageData.fid);
        String title = pageData.publishTitle;
        int anonymous = pageData.anonymous;

        ArrayList<UploadPublishContent> publishcontents = new ArrayList<>();
        for (NewAddImgTextEntity addImgTextEntity : pageData.mAddList) {
            UploadPublishContent content = new UploadPublishContent();
            content.position = pageData.mAddList.indexOf(addImgTextEntity);
            content.inputContent = addImgTextEntity.getInputContent();
            for (FileEntity fileEntity : addImgTextEntity.getImagePath()) {
                UploadFileInfo info = new UploadFileInfo();
                info.height = fileEntity.getHeight();
                info.width = fileEntity.getWidth();
                // Type 0 is sent as 0; every other type, including server-transcoded type 2, is
                // sent as 1.
                info.type = fileEntity.getType() == 0 ? 0 : 1;
                info.url = fileEntity.getFileResponse().name;
                content.imagePath.add(info);
            }
            publishcontents.add(content);
        }
        String contentJson = JSON.toJSONString(publishcontents);
        String typeoptionJson = JSON.toJSONString(pageData.mileZaList);
        String blackBox = BlackBoxHelper.getBlackBox(ActivityStackUtils.getTopActivity());
        ArrayList<String> allAt = new ArrayList<>();
        for (NewAddImgTextEntity addImgTextEntity : pageData.mAddList) {
            String atContent = addImgTextEntity.getAtContent();
            // Uids from all blocks are joined in block order, with duplicates kept.
            allAt.addAll(DigitsUtils.getUidList(atContent));
        }
        int[] atuidsArray = new int[allAt.size()];
        if (allAt.size() > 0) {
            for (int index = 0; index < allAt.size(); index++) {
                String uid = allAt.get(index);
                // Each uid string must be numeric: Integer.valueOf throws otherwise, and the
                // request is never sent.
                atuidsArray[index] = Integer.valueOf(uid);
            }
        }
        HashMap<String, Object> paramsMap = collection.HashMapFactory.create("fid", fid, "title", title);
        paramsMap.put("content", contentJson);
        paramsMap.put("typeid", pageData.typeId);
        paramsMap.put("sortid", pageData.sortId);
        paramsMap.put("typeoption", typeoptionJson);
        paramsMap.put("typeexpiration", 0);
        paramsMap.put("mark_set", pageData.mark_set);
        paramsMap.put("lat", String.valueOf(pageData.mLatitude));
        paramsMap.put("lng", String.valueOf(pageData.mLongitude));
        paramsMap.put("device", DeviceUtil.getDeviceInfo());
        paramsMap.put("net", ClickUtil.getNetworkType());
        paramsMap.put("product_code", "541");
        paramsMap.put("at_uid", atuidsArray);
        paramsMap.put("black_box", blackBox);
        paramsMap.put("anonymous", anonymous);
        // Enqueued asynchronously; the outcome arrives only through the ApiCallback methods below.
        ApiClient.getInstance().create(ForumService.class).requestNewPublishForum(paramsMap).enqueue(new ApiCallback<BaseEntity<ResultPublishForumEntity.ResultForumEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call, Throwable t, int id) {
                // A network failure passes an empty message, so the dialog falls back to the
                // default failure text built from the post label.
                publishForumFail("");
            }

            @Override
            public void onSuc(BaseEntity<ResultPublishForumEntity.ResultForumEntity> result) {
                IPrineVoProvider prineVoProvider = PrineVoHolder.getProviderOrDefault();
                prineVoProvider.reportLogV2(UserUtils.getUserId(), fid, title, title, "4");
                // A null data object gives forumId 0 instead of throwing.
                int forumId = result.getData() != null ? result.getData().getTid() : 0;
                uploadPublishForumEvent(forumId, pageData, contentJson);
                if (result.getData() != null) {
                    final String ToastStr = result.getData().getTips();
                    if (!StringUtils.isEmpty(ToastStr)) {
                        // Posted through MainHandler so that the toast is created on the main
                        // thread.
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ActivityStackUtils.getTopActivity(), ToastStr, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
                showShareRedPacketDialog();
                uploadState = 2;
                FakeDataManager.getInstance().mSendStatus = 1;
                FakeDataManager.getInstance().tid = forumId;
                DraftPublishEvent draftPublishEvent = new DraftPublishEvent(0);
                draftPublishEvent.tid = forumId + "";
                draftPublishEvent.fid = fid;
                draftPublishEvent.title = title;
                draftPublishEvent.taskId = getTaskId();
                MyApplication.getBus().post(draftPublishEvent);
                DataStore.deleteNewDraft(draftEntity);//删除本地草稿
                UploadFloatManager.getInstance().removeTask(OldPublishForumTask.this);
            }

            @Override
            public void onOtherRet(BaseEntity<ResultPublishForumEntity.ResultForumEntity> result, int id) {
                // Any other result code fails the publish with the server text, except id 10009,
                // which is not reported as a failure here.
                if (id != 10009) {
                    publishForumFail("\n" + result.getText());
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 上传发布动态的信息
     *
     * @param tid
     * @param pageData
     * @param replyContent
     */
    private void uploadPublishForumEvent(int tid, OldPublishForumPageData pageData, String replyContent) {
        UmengPublishEventEntity umengPublishEventEntity = new UmengPublishEventEntity();
        Logger.print("Forum_PublishEntity--->" + pageData.toString());
        umengPublishEventEntity.setUM_Key_Content_Type("发帖子");
        umengPublishEventEntity.setUM_Key_Content_ID(String.valueOf(tid));
        if (pageData.mAddList.size() > 0) {
            umengPublishEventEntity.setUM_Key_Content_Details(pageData.mAddList.get(0).getInputContent());
        }
        umengPublishEventEntity.setUM_Key_Content_Forum(String.valueOf(pageData.fid));
        // Parses the JSON built in uploadOldForum; an entry only maps into AddImgTextEntity where
        // the field names match.
        List<AddImgTextEntity> mAddList = JSON.parseArray(replyContent, AddImgTextEntity.class);
        Logger.print(mAddList);
        if (mAddList != null && mAddList.size() > 0) {
            int picNum = 0;
            boolean isIncludeVideo = false;
            for (ForumQiNiuKeyEntity item : mAddList.get(0).getImagePath()) {
                if (item.getType() == 0) {
                    picNum++;
                } else if (item.getType() == 1) {
                    // If the first block holds several videos, the last one's duration wins.
                    umengPublishEventEntity.setUM_Key_Content_Video_length(String.valueOf(item.getDuration()));
                    isIncludeVideo = true;
                }
            }
            umengPublishEventEntity.setUM_Key_Content_Picnum(String.valueOf(picNum));
            umengPublishEventEntity.setUM_Key_Content_Include_Video(isIncludeVideo ? "是" : "否");
            umengPublishEventEntity.setUM_Key_User_ID(String.valueOf(UserManager.getInstance().getUid()));
            umengPublishEventEntity.setUM_Key_User_Level("0");
            umengPublishEventEntity.setUM_Key_Submit_Date(String.valueOf(System.currentTimeMillis()));
            AdStatisticsUtils.reportPublishEvent(ActivityStackUtils.getContext(), umengPublishEventEntity);
        }
    }

    /**
     * Acts only when the hint flag is unset, the package share status is 1 and there is a top
     * activity. The flag is stored once the dialog is set up, so this runs at most once per
     * install's preferences.
     */
    private void showShareRedPacketDialog() {
        if (!PreferenceHelper.getInstance().getBoolean("share_red_packet_hint", false)) {
            int isOpen = BaseSettingUtils.getInstance().getPackageShareStatus();
            if (isOpen == 1) {
                final Activity activity = ActivityStackUtils.getTopActivity();
                if (activity != null) {
                    final CustomItemTitleDialog customItemTitleDialog = new CustomItemTitleDialog(activity);
                    customItemTitleDialog.setInfo("设置分享红包",
                            "在发布的内容中，设置红包促进内容分享",
                            "查看详情",
                            "我知道了");
                    customItemTitleDialog.titleView.getPaint().setFakeBoldText(true);
                    customItemTitleDialog.setOnConfirmClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Opens the explanation page at a path under the host string resource.
                            NavigationUtils.openWebPage(activity, ResUtils.getString(R.string.host) + "html/package_explain.php", null);
                            customItemTitleDialog.dismiss();
                        }

                    });

                    customItemTitleDialog.setOnCancelClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            customItemTitleDialog.dismiss();
                        }
                    });
                    PreferenceHelper.getInstance().putBoolean("share_red_packet_hint", true);
                }
            }
        }
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getTaskState() {
        // 0 before the task starts, then 1, 2 or 3 as the upload, publish or failure steps set it.
        return uploadState;
    }

    @Override
    public List<FileEntity> getAllFile() {
        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        for (NewAddImgTextEntity add : pageData.mAddList) {
            for (FileEntity imagePathEntity : add.getImagePath()) {
                fileEntities.add(imagePathEntity);
            }
        }
        return fileEntities;
    }

    @Override
    public List<FileUploader> getFileUploadTasks() {
        // Returns the live list itself, so callers that change it change which callbacks this task
        // accepts.
        return fileUploadTasks;
    }

    public void removeFileTask(FileEntity imgpath) {
        // Matches by path, not by reference, and only drops entries without cancelling them. A
        // running upload continues, but its callbacks are then ignored. Example: two uploaders for
        // the same path are both removed.
        for (int index = fileUploadTasks.size() - 1; index >= 0; index--) {
            FileUploader fileUploader = fileUploadTasks.get(index);
            if (fileUploader.getEntity().getPath().equals(imgpath.getPath())) {
                fileUploadTasks.remove(index);
            }
        }
    }

    //处理服务器压缩
    public void dealWithServiceCompress() {
        // Acts only when some file is type 2 and every type-2 file has a pid. It then replaces any
        // pending poll with a new one that fires after 3000 ms. If a pid is missing, nothing is
        // scheduled, and a later upload success calls this again.
        boolean hasService = false;
        for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
            for (int index = 0; index < newAddImgTextEntity.getImagePath().size(); index++) {
                FileEntity imagePathEntity = newAddImgTextEntity.getImagePath().get(index);
                if (imagePathEntity.getType() == 2) {//加入服务器转码
                    hasService = true;
                }
            }
        }
        if (hasService) {
            boolean isAllSuccess = true;
            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                for (int index = 0; index < newAddImgTextEntity.getImagePath().size(); index++) {
                    FileEntity imagePathEntity = newAddImgTextEntity.getImagePath().get(index);
                    if (imagePathEntity.getType() == 2) {//加入服务器转码
                        if (StringUtils.isEmpty(imagePathEntity.getPid())) {
                            isAllSuccess = false;
                        }
                    }
                }
            }

            if (isAllSuccess) {
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                // Each run sends private=0 and the pids of every type-2 file; the response holds
                // one status item per path.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        final Runnable current = this;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("private", 0);
                        ArrayList<String> list = new ArrayList<>();
                        for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                            for (int index = 0; index < newAddImgTextEntity.getImagePath().size(); index++) {
                                FileEntity imagePathEntity = newAddImgTextEntity.getImagePath().get(index);
                                if (imagePathEntity.getType() == 2) {//加入服务器转码
                                    list.add(imagePathEntity.getPid());
                                }
                            }
                        }
                        map.put("pids", list);
                        ApiClient.getInstance().create(ToolService.class).qiniuPfop(map).enqueue(new ApiCallback<BaseEntity<QiNiuCompressInfo>>() {

                            @Override
                            public void onFail(Call<BaseEntity<QiNiuCompressInfo>> call, Throwable t, int id) {
                                // A failed poll request fails the publish with the exception
                                // message.
                                publishForumFail(t.getMessage());
                            }

                            @Override
                            public void onSuc(BaseEntity<QiNiuCompressInfo> entity) {
                                // Drops responses that arrive after cancel or that belong to a
                                // poll already replaced by a newer runnable.
                                if (currentTotalTaskIsCancel || runnable != current) {
                                    return;
                                }
                                StringBuilder statusBuilder = new StringBuilder();
                                // is200 stays true only while every item has status 0; any item
                                // with status 3 sets has500.
                                boolean is200 = true;
                                boolean has500 = false;
                                for (QiNiuCompressInfo.ItemsBean item : entity.getData().items) {
                                    if (!TextUtils.isEmpty(item.path)) {
                                        statusBuilder.append(item.path + ":" + item.status + ",");
                                    } else {
                                        statusBuilder.append(item.status + ",");
                                    }
                                    if (!(item.status == 0)) {
                                        is200 = false;
                                    }
                                    if (item.status == 3) {
                                        has500 = true;
                                    }
                                    // A status-0 item marks every state-4 file whose urlKey
                                    // matches that item's path as uploaded (state 2), and copies
                                    // that item's info into fileResponse. uploadOldForum later
                                    // reads fileResponse.name as the file url.
                                    if (item.status == 0) {
                                        for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                                            for (int picIndex = 0; picIndex < newAddImgTextEntity.getImagePath().size(); picIndex++) {
                                                FileEntity fileEntity = newAddImgTextEntity.getImagePath().get(picIndex);
                                                if (fileEntity.getUploadState() == 4) {
                                                    for (QiNiuCompressInfo.ItemsBean items : entity.getData().items) {
                                                        if (items == item && fileEntity.getUrlKey().equals(items.path)) {
                                                            fileEntity.setUploadState(2);
                                                            fileEntity.setTranscodeFinishTime(System.currentTimeMillis());
                                                            fileEntity.fileResponse = items.info;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                DebugLogger.getInstance().writeLog("获取视频压缩状态:" + statusBuilder);
                                // Saves the draft after files are marked, so transcode results
                                // persist even if the task then fails or keeps polling.
                                DataStore.saveNewDraft(draftEntity);
                                // Example: statuses [0,3] fail at once with the server text, [0,1]
                                // poll again after 3000 ms, and [0,0] publish provided every file
                                // is in state 2.
                                if (has500) {
                                    publishForumFail(entity.getText());
                                } else {
                                    if (is200) {
                                        // If every item is at 0 but a file is still uploading,
                                        // nothing is rescheduled; that file's onSuccess is then
                                        // the only path to publishing.
                                        if (isAllFileUploadTaskSuccess()) {
                                            uploadOldForum(pageData);
                                        }
                                    } else {
                                        // Reposts the same runnable, so the identity check at the
                                        // top of onSuc still passes on the next response.
                                        handler.postDelayed(runnable, 3000);
                                    }
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<QiNiuCompressInfo> result, int id) {
                                // A non-success result code fails the publish with the server
                                // text.
                                publishForumFail(result.getText());
                            }

                            @Override
                            public void onAfter() {

                            }
                        });
                    }
                };
                handler.postDelayed(runnable, 3000);
            }
        }
    }
}

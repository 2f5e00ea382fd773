/*
 * Uploads media and avatar files for the app and reports every outcome as an event on
 * MyApplication's bus. onHandleIntent reads the start intent's extras into instance fields and
 * picks a path by the "type" extra. Each path first asks QiNiuTokenProvider for an upload token,
 * then puts the file with QiNiuUploader.uploadManager, and a per-upload completion handler turns
 * the response into an event. The group paths then call ChatGroupApi with the uploaded cover name.
 * Fields are shared across intents, so a later intent can overwrite values that an earlier
 * upload's callback reads, such as fromType. onDestroy moves the current user's publish records in
 * state 1 or 2 to state 4.
 */
package com.zallalix.forum.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import api.login.ChatGroupApi;

import avatarevent.AvatarUploadEvent;
import avatar.UploadFailedEvent;

import callback.ApiCallback;

import com.greendao.Pai_PublishEntityDao;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.util.FileNameUtils;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.event.chat.GroupAvatarEvent;
import com.cyrofen.base.entity.event.chat.GroupInfoEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;
import com.cyrofen.base.entity.pai.Pai_Publish_ImagesEntity;
import app.log.AppLogger;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import app.config2.AppConstants;

import database.DaoSessionManager;

import event.BusEvent;


import image.BitmapCompressor;
import image.ImageCompressHelper;

import app.image2.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import logging.Logger;

import network.ApiClient;

import org.json.JSONObject;

import preference.PreferenceHelper;

import retrofit2.Call;

import user.UserManager;

/**
 * As an IntentService, each start intent reaches onHandleIntent on one worker thread, one at a
 * time. The token and upload callbacks started there run later, after onHandleIntent has returned.
 */
public class UpLoadService extends IntentService {
    public final String TAG = "UpLoadService";

    /**
     * Read from the "upload_entity_id" extra. It is -1 when the extra is absent, and it is reset
     * to -1 when reading any of the second group of extras throws.
     */
    public long uploadEntityId = -1;

    public int[] imageSizes;
    public String uploadUrl = ResUtils.getString(R.string.upload_img_url);
    public String qiniuKey;
    /**
     * Assigned by setUploadListener, which a bound client can reach through
     * LocalBinder.getService.
     */
    public UploadListener uploadListener;
    /**
     * Read from "from_type" on each intent. AvatarUploadCallback copies the field when its upload
     * completes, not when it starts, so a newer intent in between changes the value that the
     * earlier avatar's event carries.
     */
    public String fromType;
    public String attachmentFileKey = "attachment_file";
    public List<ForumQiNiuKeyEntity> qiniuKeys = new ArrayList<>();
    public String localAvatarFilePath;
    public List<String> pendingPaths = new ArrayList<>();
    public boolean uploadAfterComplete = false;
    public LocalBinder binder = new LocalBinder();
    /**
     * Loaded from the "audio_record_path" preference, with an empty default, on every intent. The
     * type 6 branch passes it to uploadMeetAudio.
     */
    public String audioRecordPath;
    public List<CommonAttachEntity> attachments = new ArrayList<>();

    public Long postId;
    public Double latitude, longitude;
    public int optionId;
    public String classifyImage;
    public ArrayList<CommonAttachEntity> companyParams;
    public boolean editPublishFailed;
    /**
     * 当前上传的图片或视频是发帖的第几个
     */
    public int sendingIndex = 0;
    public HashMap<Integer, Pai_Publish_ImagesEntity> sendingImages = new HashMap<>();
    public String cachedRegion;
    public String cachedHost;


    /**
     * The name given to IntentService is used for its worker thread.
     */
    public UpLoadService() {
        super("UpLoadIntentService");
    }

    public void setUploadListener(UploadListener uploadListener) {
        Logger.print("成功设置了上传的监听");
        this.uploadListener = uploadListener;
    }

    /**
     * Returns the one LocalBinder instance for every bind. IntentService's own onBind returns
     * null, so binding needs this override.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e(this.TAG, "onBind");
        return binder;

    }

    @Override
    public void onCreate() {
        LogUtils.e(this.TAG, "onCreate");
        super.onCreate();
    }

    /**
     * The call to super queues the intent for onHandleIntent. Skipping it would drop the work.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogUtils.e(this.TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e(TAG, "upLoadService onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Runs after the queued intents are handled. It must finish the database updates before
     * super.onDestroy tears the service down.
     */
    @Override
    public void onDestroy() {
        LogUtils.e(TAG, "upLoadService onDestroy");
        // Loads every publish record of the current user id, newest id first. The order does not
        // change the result, because each record is checked on its own.
        List<Pai_PublishEntity> pai_publishEntities = DaoSessionManager.getInstance()
                .queryBuilder().where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).orderDesc(Pai_PublishEntityDao.Properties.Id).list();
        if (pai_publishEntities != null && pai_publishEntities.size() > 0) {
            for (Pai_PublishEntity pai_publishEntity : pai_publishEntities) {
                // Only records in state 1 or 2 change. Each one is set to 4 and written back with
                // its own update call, and records in other states stay as they are.
                if (pai_publishEntity.getState() == 1
                        || pai_publishEntity.getState() == 2) {
                    pai_publishEntity.setState(4);
                    DaoSessionManager.getInstance().update(pai_publishEntity);
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Extras are read in two separate try blocks, so a failure in the second block cancels the
     * dispatch. Example: with a null intent, the first getIntExtra throws and type stays -1; the
     * second block then throws and sets type to 0, and since no case matches 0, nothing is
     * uploaded and no event is posted.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        LogUtils.e(TAG, "onHandleIntent");
        int type = -1;
        int initAvaterFlag = -1;

        try {
            int typeExtra = intent.getIntExtra("type", -1);
            initAvaterFlag = intent.getIntExtra("INIT_AVATAR", -1);
            // The audio path is taken from preferences and not from the intent, so the recorder
            // has to store it before it starts this service.
            audioRecordPath = PreferenceHelper.getInstance().getString("audio_record_path", "");
            qiniuKey = intent.getStringExtra("QIUNIU_KEY");
            intent.getBooleanExtra("ISFROMJS", false);
            type = typeExtra;
        } catch (Exception e) {

        }

        // If any read here throws, type is forced to 0 and the switch below does nothing, even if
        // a valid type was read above.
        try {
            uploadEntityId = intent.getLongExtra("upload_entity_id", -1);
            sendingIndex = intent.getIntExtra("publish_item_sending_index", 0);
            optionId = intent.getIntExtra("option_id", 0);
            classifyImage = intent.getStringExtra("classify_image");
            fromType = intent.getStringExtra("from_type");
            editPublishFailed = intent.getBooleanExtra("editPublishFailedForum", false);
            uploadAfterComplete = intent.getBooleanExtra("upload_after_comp", false);
            latitude = intent.getDoubleExtra("latitude", 0d);
            longitude = intent.getDoubleExtra("longitude", 0d);
            postId = intent.getLongExtra("postid", -1l);
            // The cast is unchecked. A serializable extra that is not an ArrayList throws here,
            // which falls into the reset below.
            companyParams = (ArrayList<CommonAttachEntity>) intent.getSerializableExtra("company_params");
        } catch (Exception e) {
            uploadEntityId = -1;
            sendingIndex = 0;
            type = 0;
        }

        try {
            // Values 4 and 7 upload a user avatar, 5 uploads a list of images and videos, 6
            // uploads audio, 15 sets a group avatar and 16 updates group info. Any other value is
            // ignored without an event.
            switch (type) {
                case 4:
                    // 初始化头像
                    switch (initAvaterFlag) {
                        // Only flag 8 uses the path held by MyApplication. Any other flag,
                        // including -1 when the extra is missing, uses
                        // AppConstants.DEFAULT_AVATAR_FILE.
                        case 8:
                            localAvatarFilePath = MyApplication.getInit_avatar_path();
                            break;
                        default:
                            localAvatarFilePath = AppConstants.DEFAULT_AVATAR_FILE;
                            break;
                    }
                    LogUtils.e("UploadService", "localAvatarFilePath===>" + localAvatarFilePath);
                    // An empty path posts UploadFailedEvent at once, without asking for a token.
                    if (!StringUtils.isEmpty(localAvatarFilePath)) {
                        uploadUserAvatar(localAvatarFilePath);
                    } else {
                        MyApplication.getBus().post(new UploadFailedEvent("上传头像失败"));
                    }
                    break;
                case 5:
                    // 上传动态的图片和视频
                    List<String> path = intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST");
                    uploadMeetImages((ArrayList<String>) path);
                    break;
                case 6:
                    // 上传语音
                    uploadMeetAudio(audioRecordPath);
                    break;
                case 7:
                    // 更新用户的头像
                    String avatarPath = MyApplication.getSync_avatar_path() + "";
                    if (!StringUtils.isEmpty(avatarPath)) {
                        uploadUserAvatar(avatarPath);
                    }
                    break;
                case 15:
                    // 更新群头像
                    int gid = intent.getIntExtra("gid", 0);
                    String name = intent.getStringExtra("name");
                    String cover = intent.getStringExtra("cover");
                    String desc = intent.getStringExtra("desc");
                    // All three values must be non-empty. Otherwise the case only logs and
                    // returns, so listeners get no GroupAvatarEvent.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cover) || TextUtils.isEmpty(desc)) {
                        LogUtils.e("UploadService", "上传群头像失败，name=" + name + ",cover=" + cover + ",desc=" + desc);
                        return;
                    }
                    // A cover that is already an http or https URL needs no upload. gid 0 goes to
                    // createGroup and any other gid goes to modifyGroup. A cover without those
                    // prefixes is treated as a local file and uploaded first.
                    if (cover.startsWith("http://") || cover.startsWith("https://")) { // 已经有头像了
                        if (gid == 0) {
                            updateGroupAvatar(name, cover, desc);
                        } else {
                            updateGroupAvatarById(gid, name, cover, desc);
                        }
                    } else {
                        uploadGroupAvatarFile(gid, name, cover, desc);
                    }
                    break;
                case 16:
                    // 更新群资料
                    int gid1 = intent.getIntExtra("gid", 0);
                    String name1 = intent.getStringExtra("name");
                    String cover1 = intent.getStringExtra("cover");
                    String desc1 = intent.getStringExtra("desc");
                    if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(cover1) || TextUtils.isEmpty(desc1)) {
                        LogUtils.e("UploadService", "上传群头像失败，name=" + name1 + ",cover=" + cover1 + ",desc=" + desc1);
                        return;
                    }

                    // Unlike case 15, both branches end in modifyGroup through updateGroupInfo,
                    // whatever gid is. The local-file branch calls it only after the cover upload
                    // succeeds.
                    if (cover1.startsWith("http://") || cover1.startsWith("https://")) { // 已经有头像了
                        updateGroupInfo(gid1, name1, cover1, desc1);
                    } else {
                        uploadGroupCoverFile(gid1, name1, cover1, desc1);
                    }
                    break;
            }
        } catch (Exception e) {
            // Only exceptions thrown while dispatching reach this block. Failures inside the later
            // token or upload callbacks never come here. Only types 4 and 5 report a failure here;
            // the other types fail with no event.
            if (type == 4) {
                MyApplication.getBus().post(new UploadFailedEvent("上传头像失败"));
            } else if (type == 5) {
                BusEvent fail = new BusEvent(0);
                fail.type = 19;
                MyApplication.getBus().post(fail);
            }
        }
    }

    /**
     * One token request covers the whole list, and then each item gets its own put and its own
     * PhotoUploadCallback. Results therefore come back per item and in any order. Each item that
     * is put ends in one type 12 or one type 19 event, and an item whose compression fails posts
     * type 19 without a put. Example: with three paths where the second fails to compress, one
     * type 19 is posted right away and two puts run. A token failure posts a single type 19 for
     * the whole list.
     */
    public final void uploadMeetImages(final ArrayList<String> publishpicList) {
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.MEET, new TokenMineType[]{TokenMineType.IMG}, token -> {
            // The image token is used for videos too, because only TokenMineType.IMG was
            // requested.
            final String qiniuKey = String.valueOf(token.imageToken);
            for (int i = 0; i < publishpicList.size(); i++) {
                String url = publishpicList.get(i);
                File file = null;
                String key = null;
                if (url.endsWith(".mp4")) {
                    // A key is generated only when keyType is 1. For any other keyType, put
                    // receives a null key.
                    if (token.keyType == 1) {
                        key = FileNameUtils.generateFileName() + ".mp4";
                    }
                } else {
                    if (token.keyType == 1) {
                        // A gif keeps its .gif extension. Other images get the suffix that
                        // ImageCompressHelper.getCompressedSuffix picks from the original path.
                        key = url.endsWith(".gif") ? FileNameUtils.generateFileName() + ".gif" : FileNameUtils.generateFileName() + ImageCompressHelper.getCompressedSuffix(url) ;
                    }
                }

                String newPath = null;
                if (url != null && url.endsWith(".mp4")) {
                    newPath = url;
                    // 去掉file://前缀
                    if (url.startsWith("file://")) {
                        newPath = url.replace("file://", "");
                    }
                    file = new File(newPath);
                    if (!file.exists()) {
                        LogUtils.d("文件不存在");
                    } else {
                        LogUtils.d("文件存在");
                    }
                } else {
                    // Images are recompressed into COMPRESS_DIR before upload. The threshold
                    // setting is in megabytes, converted to bytes: a limit of 2 gives 2 * 1024 *
                    // 1024 = 2097152.
                    try {
                        int compressQuality = ImageCompressHelper.parseQuality(BaseSettingUtils.getInstance().getSideCompressRate());
                        int compressThreshold = (int)(BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024.0F * 1024.0F);
                        newPath = ImageCompressor.compressImage(url, AppConstants.COMPRESS_DIR, compressQuality, compressThreshold,false);
                    } catch (Exception e) {
                        newPath = null;
                    }
                    // newPath is null when compression failed; that item is reported as failed
                    // (type 19) and not uploaded.
                    if (newPath == null) {
                        BusEvent fail = new BusEvent(0);
                        fail.type = 19;
                        MyApplication.getBus().post(fail);
                        continue;
                    }
                    try {
                        file = new File(newPath);
                    } catch (Exception e) {
                        file = null;
                    }
                }
                // The callback keeps two paths: the compressed copy, which it deletes after
                // completion, and the original path, which it reports to listeners as the local
                // URL.
                PhotoUploadCallback itemCallback = new PhotoUploadCallback(newPath, url);
                QiNiuUploader.uploadManager.put(file, key, qiniuKey, itemCallback, null);
            }
            return Unit.INSTANCE;
        }, s -> {
            //获取后端七牛token错误
            BusEvent fail = new BusEvent(0);
            fail.type = 19;
            MyApplication.getBus().post(fail);
            return Unit.INSTANCE;
        });
    }


    /**
     * Converts one item's upload result into a type 12 event carrying a PhotoInfoEntity, or into a
     * type 19 event, and then removes that item's compressed copy.
     */
    public class PhotoUploadCallback implements UpCompletionHandler {

        public String localPath;
        public String localUrl;

        public PhotoUploadCallback(String newPath, String path) {
            super();

            localPath = newPath;
            localUrl = path;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            // The lock is this callback instance, and each item has its own instance, so
            // completions of different items do not wait on each other.
            synchronized (this) {
                if (info.isOK()) {
                    // The stored name in the response is used as both url and key, falling back to
                    // the key passed to put when "name" is absent.
                    String name = res.optString("name", key);
                    try {
                        PhotoInfoEntity photoInfo = new PhotoInfoEntity();
                        photoInfo.setUrl(name);
                        photoInfo.setLoaclUrl(localUrl);
                        photoInfo.setKey(name);
                        photoInfo.setId(0);
                        // Width and height are read only for non-mp4 names. A missing "w" or "h"
                        // throws, and the catch below turns the item into a type 19 failure.
                        if (!name.endsWith(".mp4")) {
                            photoInfo.setWidth(res.getInt("w"));
                            photoInfo.setHeight(res.getInt("h"));
                        }
                        BusEvent bg = new BusEvent(0);
                        bg.type = 12;
                        bg.photoInfo = photoInfo;
                        MyApplication.getBus().post(bg);
                    } catch (Exception e) {
                        BusEvent fail = new BusEvent(0);
                        fail.type = 19;
                        MyApplication.getBus().post(fail);
                    }
                } else {
                    BusEvent fail = new BusEvent(0);
                    fail.type = 19;
                    MyApplication.getBus().post(fail);
                    AppLogger.getInstance().reportUploadError(info);
                }
                // 把本地的压缩文件删除
                if (!localPath.endsWith(".mp4")) {
                    deleteLocalFile(localPath);
                }
            }

        }
    }

    /**
     * Like the image paths, a failed upload or a missing response posts a type 19 event instead
     * of the type 15 event.
     */
    public final Unit uploadAudioRecord(final String path, UploadToken token) {
        // Audio uses the videoToken from the token that uploadMeetAudio requested with
        // TokenMineType.VIDEO. The key, when keyType is 1, ends in .amr.
        final String qiniuKey = String.valueOf(token.videoToken);
        String key = null;
        if (token.keyType == 1) {
            key = FileNameUtils.generateFileName() + ".amr";
        }
        File file = null;
        try {
            // A null path makes the File constructor throw, which leaves file null. The put below
            // still runs with it.
            file = new File(path);
        } catch (Exception e) {
        }
        QiNiuUploader.uploadManager.put(file, key, qiniuKey, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (!responseInfo.isOK() || jsonObject == null) {
                    BusEvent fail = new BusEvent(0);
                    fail.type = 19;
                    MyApplication.getBus().post(fail);
                    AppLogger.getInstance().reportUploadError(responseInfo);
                    return;
                }
                String audioUrl = jsonObject.optString("name", key);
                AudioInfoEntity info = new AudioInfoEntity();
                info.setUrl(audioUrl);
                // The duration is read from the "audio_record_time" preference when the upload
                // completes, and it is 0 if the preference was never set.
                info.setAttach_time(PreferenceHelper.getInstance().getInt("audio_record_time", 0));
                BusEvent uploaded = new BusEvent(0);
                uploaded.type = 15;
                uploaded.audioInfo = info;
                MyApplication.getBus().post(uploaded);

            }
        }, null);
        return Unit.INSTANCE;
    }

    /**
     * When the token request fails, this path posts no event, unlike the image path, which posts
     * type 19.
     */
    public final void uploadMeetAudio(final String path) {
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.MEET, new TokenMineType[]{TokenMineType.VIDEO},
                token -> uploadAudioRecord(path, token), s -> Unit.INSTANCE);
    }

    /**
     * 上传用户头像
     */
    public final void uploadUserAvatar(final String localAvatarFilePath) {
        // The token is requested for Position.USER. When the request fails,
        // onUserAvatarTokenFailed only deletes the local file and posts no AvatarUploadEvent.
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.USER, new TokenMineType[]{TokenMineType.IMG}, token -> {
            //获取七牛Token成功
            final String qiniuKey = String.valueOf(token.imageToken);
            com.zallalix.forum.activity.Forum.LogUtils.log("localAvatarPath==>", localAvatarFilePath, "localAvatarPath");
            String key = null;
            if (token.keyType == 1) {
                // The key follows the same rule as media uploads: it is built only when keyType is
                // 1, keeps .gif for gifs and otherwise takes the compressed suffix.
                key = localAvatarFilePath.endsWith(".gif") ? FileNameUtils.generateFileName() + ".gif" : FileNameUtils.generateFileName() + ImageCompressHelper.getCompressedSuffix(localAvatarFilePath) ;
            }
            com.zallalix.forum.activity.Forum.LogUtils.log("remoteAvatar==>", key, "remoteAvatar");

            File file = null;
            try {
                file = new File(localAvatarFilePath);
                AvatarUploadCallback leftUpCompletionHandler = new AvatarUploadCallback(localAvatarFilePath);
                QiNiuUploader.uploadManager.put(file, key, qiniuKey, leftUpCompletionHandler, null);
            } catch (Exception e) {
                deleteLocalFile(localAvatarFilePath);
            }
            return Unit.INSTANCE;

        }, error -> onUserAvatarTokenFailed(localAvatarFilePath, error));
    }

    /**
     * Reports one avatar upload as an AvatarUploadEvent. Success requires both "h" and "w" in the
     * response; if either is missing, success is false. In both cases the event carries the
     * service's fromType.
     */
    public class AvatarUploadCallback implements UpCompletionHandler {

        public String localPath;
        public String uploadKey;

        public AvatarUploadCallback(String localAvatarFilePath) {
            super();
            localPath = localAvatarFilePath;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            if (info.isOK()) {
                try {
                    AvatarUploadEvent event = new AvatarUploadEvent(0);
                    event.height = res.getInt("h");
                    event.width = res.getInt("w");
                    event.fromType = fromType;
                    // The event URL is the stored name from the response, or the upload key when
                    // "name" is absent.
                    event.url = res.optString("name", key);
                    event.success = true;
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    AvatarUploadEvent event = new AvatarUploadEvent(0);
                    event.success = false;
                    event.fromType = fromType;
                    MyApplication.getBus().post(event);
                }
            } else {
                AvatarUploadEvent event = new AvatarUploadEvent(0);
                event.success = false;
                event.fromType = fromType;
                MyApplication.getBus().post(event);
                AppLogger.getInstance().reportUploadError(info);
            }
            // 把本地的压缩文件删除
            if (!StringUtils.isEmpty(localPath) && (localPath.endsWith("_crop.jpg") || localPath.endsWith("_download.jpg"))) {
                deleteLocalFile(localPath);
            }
        }
    }

    /**
     * Silently does nothing for a null or empty path, a file that does not exist, or an image
     * whose type is 1. Every exception is swallowed, and the result of delete is ignored, so
     * callers cannot tell whether the file was removed.
     */
    public final void deleteLocalFile(String avatarPath) {
        try {
            if (!StringUtils.isEmpty(avatarPath)) {
                File delFile = new File(avatarPath);
                if (delFile.exists()) {
                    // 类型为1的图片保留
                    int type = BitmapCompressor.getImageType(delFile.getPath());
                    if (type == 1) {
                        return;
                    }

                    // Only the file itself is deleted: its directory holds the copies other
                    // uploads still read; images whose type is 1 are returned from first and keep
                    // the file.
                    delFile.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Calls modifyGroup and posts exactly one GroupInfoEvent carrying gid. The flag is true with
     * empty text on success; on any other return code it is false with the server's text; on a
     * network failure it is false with a fixed message.
     */
    public final void updateGroupInfo(int gid, String name, String cover, final String desc) {
        ApiClient.getInstance().create(ChatGroupApi.class).modifyGroup(gid, name, cover, desc).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                MyApplication.getBus().post(new GroupInfoEvent(true, "", gid));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                MyApplication.getBus().post(new GroupInfoEvent(false, entity.getText(), gid));
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupInfoEvent(false, "网络异常，请稍后再试", gid));
            }
        });
    }

    /**
     * Used by case 16 when the cover is a local file. The token is requested for Position.CHAT. On
     * success the upload chains into updateGroupInfo; on failure the local file is deleted and a
     * failed GroupInfoEvent is posted.
     */
    public final void uploadGroupCoverFile(final int gid, final String name, final String cover, final String desc) {
        //上传七牛
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, new TokenMineType[]{TokenMineType.IMG}, token -> {
            uploadGroupCoverToQiniu(cover, gid, name, desc, token);
            return Unit.INSTANCE;
        }, error -> {
            //QiNiu获取Token错误回调
            return onGroupCoverTokenFailed(cover, gid, error);
        });
    }

    /**
     * Creates a group, so no group id exists yet, and every GroupAvatarEvent it posts carries 0.
     */
    public final void updateGroupAvatar(String name, String cover, String desc) {
        ApiClient.getInstance().create(ChatGroupApi.class).createGroup(name, cover, desc).enqueue(new ApiCallback<BaseEntity<java.lang.Void>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<java.lang.Void> voidBaseEntity) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "", 0));
            }

            @Override
            public void onOtherRet(BaseEntity<java.lang.Void> voidBaseEntity, int ret) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, voidBaseEntity.getText(), 0));
            }

            @Override
            public void onFail(Call<BaseEntity<java.lang.Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", 0));
            }
        });
    }

    /**
     * Makes the same modifyGroup call as updateGroupInfo but reports through GroupAvatarEvent, so
     * listeners of the avatar flow and of the info flow each get their own event type.
     */
    public final void updateGroupAvatarById(int gid, String name, String cover, String desc) {
        ApiClient.getInstance().create(ChatGroupApi.class).modifyGroup(gid, name, cover, desc).enqueue(new ApiCallback<BaseEntity<java.lang.Void>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<java.lang.Void> voidBaseEntity) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "", gid));
            }

            @Override
            public void onOtherRet(BaseEntity<java.lang.Void> voidBaseEntity, int ret) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, voidBaseEntity.getText(), gid));
            }

            @Override
            public void onFail(Call<BaseEntity<java.lang.Void>> call, Throwable t, int code) {
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", gid));
            }
        });
    }

    /**
     * Used by case 15 when the cover is a local file. After the upload it takes the same
     * create-or-modify choice on gid that onHandleIntent makes for a remote cover.
     */
    public final void uploadGroupAvatarFile(final int gid, final String name, final String cover, final String desc) {
        //上传七牛
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, new TokenMineType[]{TokenMineType.IMG}, token -> {
            uploadGroupAvatarToQiniu(cover, gid, name, desc, token);
            return Unit.INSTANCE;
        }, error -> {
            return onGroupAvatarTokenFailed(cover, gid, error);
        });
    }

    /**
     * Only deletes the file. The error text is dropped and no event is posted.
     */
    public final Unit onUserAvatarTokenFailed(String localAvatarFilePath, String error) {
        //获取QiniuToken失败回调
        deleteLocalFile(localAvatarFilePath); //删除文件
        return Unit.INSTANCE;
    }

    /**
     * deleteLocalFile already swallows its own exceptions, so this catch only guards posting the
     * failed GroupInfoEvent.
     */
    public final Unit onGroupCoverTokenFailed(String localAvatarFilePath, int group_id, String error) {
        try {
            deleteLocalFile(localAvatarFilePath); //删除文件
            MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", group_id));
        } catch (Exception e) {

        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors onGroupCoverTokenFailed, but posts a GroupAvatarEvent so that the avatar flow's
     * listeners see the failure.
     */
    public final Unit onGroupAvatarTokenFailed(String localAvatarFilePath, int group_id, String error) {
        try {
            deleteLocalFile(localAvatarFilePath); //删除文件
            MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", group_id));
        } catch (Exception e) {

        }
        return Unit.INSTANCE;
    }


    /**
     * Passes token.imageToken to put as it is. After a completed upload, in either outcome, the
     * local file is kept; it is deleted only when setting up the put throws.
     */
    public final Unit uploadGroupCoverToQiniu(final String localAvatarFilePath, final int group_id, final String name, final String desc, UploadToken token) {
        com.zallalix.forum.activity.Forum.LogUtils.log("localAvatarPath==>", localAvatarFilePath, "localAvatarPath");
        String key = null;
        if (token.keyType == 1) {
            key = localAvatarFilePath.endsWith(".gif") ? FileNameUtils.generateFileName() + ".gif" : FileNameUtils.generateFileName() + ImageCompressHelper.getCompressedSuffix(localAvatarFilePath);
        }
        com.zallalix.forum.activity.Forum.LogUtils.log("remoteAvatar==>", key, "remoteAvatar");

        try {
            //上传头像
            File file = new File(localAvatarFilePath);
            QiNiuUploader.uploadManager.put(file, key, token.imageToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        // The stored name becomes the group's new cover value, sent through
                        // updateGroupInfo together with the unchanged name and desc.
                        String cover = res.optString("name", key);
                        updateGroupInfo(group_id, name, cover, desc);
                    } else {
                        MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", group_id));
                        AppLogger.getInstance().reportUploadError(info);
                    }
                }
            }, null);
        } catch (Exception e) {
            MyApplication.getBus().post(new GroupInfoEvent(false, "上传群头像失败", group_id));
            deleteLocalFile(localAvatarFilePath); //删除文件
        }
        return Unit.INSTANCE;
    }

    /**
     * Same upload steps as uploadGroupCoverToQiniu. On success, gid 0 creates the group and any
     * other gid modifies it, and every outcome is reported as a GroupAvatarEvent.
     */
    public final Unit uploadGroupAvatarToQiniu(final String localAvatarFilePath, final int group_id, final String name, final String desc, UploadToken token) {
        com.zallalix.forum.activity.Forum.LogUtils.log("localAvatarPath==>", localAvatarFilePath, "localAvatarPath");
        String key = null;
        if(token.keyType == 1){
            key = localAvatarFilePath.endsWith(".gif") ? FileNameUtils.generateFileName() + ".gif" : FileNameUtils.generateFileName() + ImageCompressHelper.getCompressedSuffix(localAvatarFilePath);
        }
        com.zallalix.forum.activity.Forum.LogUtils.log("remoteAvatar==>", key, "remoteAvatar");
        try {
            //上传头像
            File file = new File(localAvatarFilePath);
            QiNiuUploader.uploadManager.put(file, key, token.imageToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {

                    if (info.isOK()) {
                        String cover = res.optString("name", key);
                        if (group_id == 0) {
                            updateGroupAvatar(name, cover, desc);
                        } else {
                            updateGroupAvatarById(group_id, name, cover, desc);
                        }
                    } else {
                        MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", group_id));
                        AppLogger.getInstance().reportUploadError(info);
                    }
                }
            }, null);
        } catch (Exception e) {
            //上传头像失败
            MyApplication.getBus().post(new GroupAvatarEvent(false, "上传群头像失败", group_id));
            deleteLocalFile(localAvatarFilePath); //删除文件
        }
        return Unit.INSTANCE;
    }


    /**
     * Callbacks a client registers through setUploadListener. The progress methods take an entity
     * id and a percent value, and the failure and cancel methods take a long time value.
     */
    public interface UploadListener {

        void onUploadStart(long contentEntityIdInted);

        void onUploadProgress(long uploadEntityId, double percent);

        void onUploadFailed(long localTime);

        void onUploadComplete();

        void onPublishSuccess(Pai_PublishSuccessEntity.DataEntity data);

        void onUploadCancelled(long localTime);

        void onVideoProgress(long contentEntityIdInted, double percent);

        void onCoverProgress(long contentEntityIdInted, double percent);

        void onModuleDataReceived(ModuleDataEntity.DataEntity data);
    }

    /**
     * A binder for clients in the same process. getService hands back this service instance, so a
     * bound client can call setUploadListener or the upload methods on it directly.
     */
    public class LocalBinder extends Binder {

        /**
         * Get the corresponding service instance
         *
         * @return the service instance itself
         */
        public UpLoadService getService() {
            return UpLoadService.this;
        }
    }

}

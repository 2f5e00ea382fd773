/*
 * Drives one FileEntity through upload to Qiniu and reports the result to the entity's listener,
 * an UploadCallback and the app event bus. start sets state 1, then fetches a token: images and
 * videos go through prepareAndUpload on a background executor, which compresses images as needed
 * and calls uploadFile with FileUploadCompletion as handler, while attachments go through
 * uploadArchive and uploadByUri, which send bytes read from a content Uri. notifySuccess and
 * notifyError post the final state to the main thread. The volatile cancelled flag, set by cancel,
 * is read by the cancellation signal of each put.
 */
package app.upload2;

import android.content.ContentResolver;
import android.net.Uri;

import com.zallalix.forum.MyApplication;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.photo.FileEntity;
import app.log.AppLogger;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainHandler;

import app.image2.ImageCompressor;

import app.config2.AppConstants;

import image.BitmapCompressor;
import image.ImageCompressHelper;
import image.ImageInfo;

import report.UploadReporter;

import user.UserManager;

import dateformat.DateFormatHelper;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.Unit;

import org.json.JSONObject;

public class FileUploader {

    /**
     * Only logging is throttled by this interval; progress is stored and posted to the listener on
     * every callback.
     */
    public static final int PROGRESS_INTERVAL = 100; // 进度每变化100ms的时候记录一下

    /**
     * Volatile so that a cancel from one thread is seen by the isCancelled checks made during the
     * upload.
     */
    public volatile boolean cancelled = false;

    /**
     * Time of the last progress log, shared by every put this instance starts; 0 lets the first
     * callback log.
     */
    public long lastProgressTime = 0L;

    public FileEntity entity;

    /**
     * Selects the forum or side token position in start and the forum or side compress rate for
     * images.
     */
    public boolean forum;

    /**
     * Must be set before start: notifySuccess, notifyError and the archive callbacks call it
     * without a null check.
     */
    public UploadCallback listener;

    public interface UploadCallback {
        void onSuccess(FileUploader fileUploader);

        /**
         * msg is the exception message from notifyError, or fixed text from the archive paths.
         */
        void onfail(FileUploader fileUploader, String msg);
    }

    public FileUploader(FileEntity fileEntity, boolean forum) {
        this.entity = fileEntity;
        this.forum = forum;
    }

    /**
     * State 1 and the start time are set at once, while the listener's state change and progress 0
     * are posted to run on the main thread.
     */
    public void start() {
        entity.setUploadState(1);
        entity.setUploadStartTime(System.currentTimeMillis());
        if (entity.getUploadListener() != null) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    entity.getUploadListener().onUploadStateChange(entity);
                    entity.getUploadListener().onProgressUpdate(0);
                }
            });
        }
        // 附件按ZIP类型通过Uri上传
        if (!entity.isFromAttach()) {
            LogUtils.d("\u6587\u4ef6\u5f00\u59cb\u4e0a\u4f20++++++++++++++++++++" + entity.getPath());
            AppLogger.getInstance().info(
                    "\u6587\u4ef6\u5f00\u59cb\u5f02\u6b65\u4e0a\u4f20\n" +
                            "\u6587\u4ef6\u8def\u5f84" + entity.getPath() + "\n" +
                            "\u6587\u4ef6\u6240\u5c5e\u4efb\u52a1" + entity.getTaskId() + "");
            // One token request covers both image and video types, so prepareAndUpload can pick
            // imageToken or videoToken from the same result.
            QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC,
                    forum ? Position.FORUM : Position.SIDE,
                    new TokenMineType[] {TokenMineType.IMG, TokenMineType.VIDEO}, callback -> {
                        // Compression and file reading run on the executor instead of the thread
                        // that delivers the token.
                        ThreadUtils.executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                prepareAndUpload(callback);
                            }
                        });
                        return Unit.INSTANCE;
                    },
                    message -> {
                        // A token failure ends the upload as state 3 with an empty error message.
                        notifyError(new Exception(""));
                        return Unit.INSTANCE;
                    });
        } else {
            uploadArchive(entity);
        }

    }

    /**
     * Picks the file and token by type: type 0 puts the compressed copy with imageToken, type 2
     * puts the source path with videoToken. A compressed path already on the entity is reused, so
     * a second call does not compress again, and an entity that already has a FileResponse skips
     * the put and goes straight to notifySuccess.
     */
    public final void prepareAndUpload(UploadToken callback) {
        // 压缩，并获得压缩后文件信息
        LogUtils.e("DebugWJ", "" + Thread.currentThread().getName());
        if (entity.getType() == 0) {
            if (!entity.isNeedOrignal()) {
                if (StringUtils.isEmpty(entity.getCompressPath())) {
                    int quality;
                    // 此处判断是否是论坛 ，不同场景配置不一样
                    ImageCompressHelper.parseQuality(BaseSettingUtils.getInstance().getSideCompressRate());
                    if (forum) {
                        // The max file size setting is multiplied by 1024 * 1024 before the int
                        // cast, so a setting of 2 becomes 2097152.
                        quality = ImageCompressHelper.parseQuality(BaseSettingUtils.getInstance().getForumCompressRate());
                    } else {
                        quality = ImageCompressHelper.parseQuality(BaseSettingUtils.getInstance().getSideCompressRate());
                    }
                    String resultPath = ImageCompressor.compressImage(entity.getPath(), AppConstants.COMPRESS_DIR,
                            quality,
                            (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024 * 1024),
                            false);
                    // Width, height and size come from the compressed file, so they describe what
                    // is actually uploaded.
                    entity.setCompressPath(resultPath);
                    ImageInfo imageInfo = BitmapCompressor.getImageInfo(resultPath);
                    entity.setWidth(imageInfo.getWidth());
                    entity.setHeight(imageInfo.getHeight());
                    entity.setSize(getFileSize(resultPath));
                    if (entity.getFileResponse() == null) {
                        uploadFile(QiNiuUploader.uploadManager,
                                callback.imageToken,
                                entity.getCompressPath(),
                                entity, callback);
                    } else {
                        notifySuccess(entity);
                    }
                } else {
                    if (entity.getFileResponse() == null) {
                        uploadFile(QiNiuUploader.uploadManager,
                                callback.imageToken,
                                entity.getCompressPath(),
                                entity, callback);
                    } else {
                        notifySuccess(entity);
                    }
                }
            } else {
                // 原图按质量100压缩
                if (StringUtils.isEmpty(entity.getCompressPath())) {
                    // Original images use quality 100 and pass true as the last flag, where the
                    // branch above passes false.
                    String resultPath = ImageCompressor.compressImage(entity.getPath(), AppConstants.COMPRESS_DIR,
                            100,
                            (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024 * 1024),
                            true);
                    entity.setCompressPath(resultPath);
                    ImageInfo imageInfo = BitmapCompressor.getImageInfo(resultPath);
                    entity.setWidth(imageInfo.getWidth());
                    entity.setHeight(imageInfo.getHeight());
                    entity.setSize(getFileSize(resultPath));
                    if (entity.getFileResponse() == null) {
                        uploadFile(QiNiuUploader.uploadManager,
                                callback.imageToken,
                                entity.getCompressPath(),
                                entity, callback);
                    } else {
                        notifySuccess(entity);
                    }
                } else {
                    // A reused compressed original has its dimensions and size read again from
                    // that file.
                    ImageInfo imageInfo = BitmapCompressor.getImageInfo(entity.getCompressPath());
                    entity.setWidth(imageInfo.getWidth());
                    entity.setHeight(imageInfo.getHeight());
                    entity.setSize(getFileSize(entity.getCompressPath()));
                    if (entity.getFileResponse() == null) {
                        uploadFile(QiNiuUploader.uploadManager,
                                callback.imageToken,
                                entity.getCompressPath(),
                                entity, callback);
                    } else {
                        notifySuccess(entity);
                    }
                }

            }

        }

        // Videos are not compressed; the size is taken from the source file and is 0 if that file
        // is missing.
        if (entity.getType() == 2) {
            entity.setSize(getFileSize(entity.getPath()));
            uploadFile(QiNiuUploader.uploadManager,
                    callback.videoToken,
                    entity.getPath(),
                    entity, callback);
        }
    }

    /**
     * Attachment path: it always asks for a forum-position zip token, whatever the forum flag. A
     * token failure sets state 3 and notifies directly on the calling thread, while notifyError
     * would post to the main thread.
     */
    public void uploadArchive(FileEntity entity) {
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.FORUM,
                new TokenMineType[] { TokenMineType.ZIP}, callback -> {
                    return uploadByUri(entity, callback);
                },
                message -> {
                    entity.setUploadState(3);
                    if (entity.getUploadListener() != null) {
                        entity.getUploadListener().onUploadStateChange(entity);
                    }
                    listener.onfail(FileUploader.this, "");
                    MyApplication.getBus().post(entity);
                    return Unit.INSTANCE;
                });
    }

    /** The picked file's bytes, or null when it can't be read (Qiniu then fails the upload). */
    private static byte[] readUri(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            // Reads the whole stream into memory; any failure, including a null stream, ends in
            // the catch and returns null.
            return in.readAllBytes();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns Unit so that it can be returned directly from the Kotlin token callback in
     * uploadArchive. Unlike uploadFile, the key has no file suffix and no FileUploadCompletion or
     * reporter is involved.
     */
    public final Unit uploadByUri(FileEntity entity, UploadToken callback) {
        String format = DateFormatHelper.formatNow(new SimpleDateFormat(""));
        String key = format + "" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis();
        ContentResolver resolver = ActivityStackUtils.getContext().getContentResolver();
        // The bytes are read on the current thread before the put starts.
        QiNiuUploader.uploadManager.put(readUri(resolver, Uri.parse(entity.getFileUri())), key, callback.zipToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
                        // Outcomes are applied inline rather than through notifySuccess or
                        // notifyError, so no success time or error message is recorded on the
                        // entity.
                        if (info.isOK()) {
                            entity.setUrlKey(jsonObject.optString("name", s));
                            JSONObject response = info.response;
                            FileResponse fileResponse = new FileResponse();
                            try {
                                fileResponse.w = response.optInt("");
                                fileResponse.h = response.optInt("");
                                fileResponse.name = response.optString("name");
                                fileResponse.host = response.optString("host");
                                fileResponse.poster = response.optString("poster");
                                fileResponse.hash = response.optString("hash");
                                fileResponse.size = response.optString("size");
                                if (entity.isNeedOrignal()) {
                                    fileResponse.thumbnail = response.optString("thumb");
                                }
                            } catch (Exception e) {
                            }
                            entity.setFileResponse(fileResponse);
                            entity.setUploadState(2);
                            if (entity.getUploadListener() != null) {
                                entity.getUploadListener().onUploadStateChange(entity);
                            }
                            listener.onSuccess(FileUploader.this);
                            MyApplication.getBus().post(entity);
                        }else {
                            entity.setUploadState(3);
                            if (entity.getUploadListener() != null) {
                                entity.getUploadListener().onUploadStateChange(entity);
                            }
                            listener.onfail(FileUploader.this, "\u4e0a\u4f20\u9644\u4ef6\u5931\u8d25");
                            MyApplication.getBus().post(entity);
                        }
                    }
                },
                new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, final double progress) {
                                // Progress is stored on the current thread; only the listener
                                // update is posted to the main thread.
                                entity.setProgress(progress);
                                MainHandler.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (entity.getUploadListener() != null) {
                                            entity.getUploadListener().onProgressUpdate((float) progress);
                                        }
                                    }
                                });
                            }
                        },
                        new UpCancellationSignal() {
                            @Override
                            public boolean isCancelled() {
                                return cancelled;
                            }
                        }));
        return Unit.INSTANCE;
    }


    /**
     * Only raises the flag, which takes effect through the isCancelled signal of puts started by
     * this instance; no state or listener update is made here.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Puts one local file under a new key and hands Qiniu's result to FileUploadCompletion. A
     * video that already has a transcode task id skips the put and reports success, so a retried
     * video is not uploaded or transcoded twice.
     */
    public final void uploadFile(UploadManager uploadManager,
                            String compressToken,
                            String filePath,
                            final FileEntity entity, final UploadToken callback) {
        if (entity.getType() == 2 && !StringUtils.isEmpty(entity.getPid())) {
            // 视频已有转码任务ID时不再上传
            notifySuccess(entity);
            return;
        }

        String format = DateFormatHelper.formatNow(new SimpleDateFormat(""));

        String key;
        // Image keys keep .gif for gif paths, other paths get the compressor's suffix, and type 2
        // then replaces the key with one that has no suffix.
        if (filePath.endsWith(".gif")) {
            key = format + "" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ".gif";
        } else {
            key = format + "" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + ImageCompressHelper.getCompressedSuffix(filePath);
        }
        if (entity.getType() == 2) {
            key = format + "" + UserManager.getInstance().getUid() + "_" + System.currentTimeMillis() + "";
        }
        // key is reassigned above, so it is not effectively final; the anonymous progress handler
        // needs this copy.
        final String keyFinal = key;
        // A new reporter for each put; FileUploadCompletion finishes it when the result arrives.
        UploadReporter reporter = new UploadReporter();

        uploadManager.put(new File(filePath), key, compressToken,
                new FileUploadCompletion(FileUploader.this, entity, keyFinal, uploadManager, callback, compressToken, reporter, filePath),
                new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // The reporter gets 0 for type 0 and 1 for any other type.
                        if (entity.getType() == 0) {
                            reporter.report(0, filePath, 1, (float) percent, key);
                        } else {
                            reporter.report(1, filePath, 1, (float) percent, key);
                        }
                        // With the last log at 1000 ms, a callback at 1080 ms is not logged, while
                        // one at 1101 ms is logged and becomes the new mark.
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (currentTime - lastProgressTime > PROGRESS_INTERVAL) {
                            lastProgressTime = currentTime;

                            AppLogger.getInstance().info("\u53ea\u8bb0\u5f55\u6bcf100\u6beb\u79d2\u8fdb\u5ea6\u53d8\u5316\n" +
                                    "\u4e03\u725b\u6587\u4ef6\u540d " + keyFinal + "" +
                                    filePath + "\n" +
                                    "\u6587\u4ef6\u4e0a\u4f20\u8fdb\u5ea6 uploadprogress===============" + percent + "\n" + entity.getTaskId() + "\n");
                            LogUtils.d("\u53ea\u8bb0\u5f55\u6bcf100\u6beb\u79d2\u8fdb\u5ea6\u53d8\u5316\n" +
                                    "\u4e03\u725b\u6587\u4ef6\u540d " + keyFinal + "" +
                                    filePath + "\n" +
                                    "\u6587\u4ef6\u4e0a\u4f20\u8fdb\u5ea6 uploadprogress===============" + percent + "\n" + entity.getTaskId() + "\n");
                        }
                        entity.setProgress(percent);
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (entity.getUploadListener() != null) {
                                    entity.getUploadListener().onProgressUpdate((float) percent);
                                }
                            }
                        });

                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return cancelled;
                    }
                }));

    }

    /**
     * 获取指定文件大小，文件不存在时返回0
     */
    public long getFileSize(String filePath) {
        long size = 0;
        File file = new File(filePath);
        // A directory or missing path leaves the size at 0.
        if (file.exists() && file.isFile()) {
            size = file.length();
        }
        return size;
    }

    /**
     * Everything runs on the main thread in this order: state 3, the exception message as the
     * error message, the entity listener, the UploadCallback, then the entity on the bus.
     */
    public final void notifyError(Exception exception) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                entity.setUploadState(3);
                entity.setErrorMessage(exception.getMessage());
                if (entity.getUploadListener() != null) {
                    entity.getUploadListener().onUploadStateChange(entity);
                }
                listener.onfail(FileUploader.this, exception.getMessage());
                MyApplication.getBus().post(entity);
            }
        });

    }


    /**
     * The entity parameter hides the field, so the state and bus post apply to the entity the
     * caller passes.
     */
    public final void notifySuccess(FileEntity entity) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                entity.setUploadSuccessTime(System.currentTimeMillis());
                // 上传成功后再判断，是否为视频，视频生成
                if (entity.getType() == 2) {
                    // A video gets state 2 under compress type 0 and 4 otherwise; the same setting
                    // decides in FileUploadCompletion whether its FileResponse was filled.
                    if (BaseSettingUtils.getInstance().getGlobalVideoCompressType() == 0) {
                        entity.setUploadState(2);
                    } else {
                        entity.setUploadState(4);
                    }
                } else {
                    entity.setUploadState(2);
                }
                if (entity.getUploadListener() != null) {
                    entity.getUploadListener().onUploadStateChange(entity);
                }
                listener.onSuccess(FileUploader.this);
                MyApplication.getBus().post(entity);
            }
        });

    }


    public FileEntity getEntity() {
        return entity;
    }

    /**
     * Later start and notifyError calls use the new entity, while a put already in flight keeps
     * the entity passed to its handlers.
     */
    public void setEntity(FileEntity entity) {
        this.entity = entity;
    }


    public UploadCallback getListener() {
        return listener;
    }

    public void setListener(UploadCallback listener) {
        this.listener = listener;
    }
}

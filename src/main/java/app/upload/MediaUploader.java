/*
 * Collects photos and videos from the camera, an album editor or the photo picker, then measures,
 * compresses and optionally uploads them before handing the list to a callback. A single shared
 * instance holds the whole session: setters configure it, startSelection opens the chosen source,
 * and startProcessing runs on the collected entities. When an upload is needed, a token is fetched
 * off the main thread and applyTokenAndUpload compresses and sends each file through the Qiniu
 * UploadManager. Each finished file reports through onFileProcessed on the main thread, and the
 * last one dismisses the progress dialog and calls finishWithResults, which closes the picker
 * screens and delivers the entities.
 */
package app.upload;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.DebugLogger;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ThreadUtils;
import java.util.concurrent.ExecutorService;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtil;
import com.zallalix.forum.util.LoginNavigator;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.video.VideoUtils;

import com.cyrofen.base.business.newforum.GetDataListener;
import report.UploadReporter;
import com.cyrofen.base.business.photo.CameraPermissionClickListener;
import com.cyrofen.base.business.photo.RecordPermissionClickListener;
import app.config2.AppConstants;
import app.image2.ImageCompressor;
import image.BitmapCompressor;
import image.BitmapUtils;
import image.ImageCompressHelper;
import image.ImageInfo;
import permission.PermissionRequest2;
import router.Navigator;
import router.Router;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import user.UserManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Every field is public and mutable on one shared object; setters return this so calls chain, and
 * the later steps read these fields directly instead of taking them as arguments.
 */
public class MediaUploader {
    // -1: none, 0: photo, 1: video
    public int sourceType;
    public boolean directCamera;
    public boolean fromAlbum;
    public String albumName;
    public boolean pending;
    /**
     * Upper bound on how many files may be chosen; reset sets it to 9 and applyOptions raises any
     * value of zero or below to 1.
     */
    public int maxCount;
    public boolean enabled;
    public boolean optionsApplied;
    public boolean selectable = true;
    /**
     * The initialiser gives 80, but reset sets 100, so after create() the quality is 100 unless
     * setCompressQuality is called afterwards.
     */
    public int compressQuality = 80;
    public int minCount = 0;
    public boolean showPhoto = true;
    public boolean showVideo = false;
    public boolean allowEdit = true;
    public boolean allowRecord = true;
    public boolean enableHint = true;
    public boolean showCamera = true;
    public boolean keepOriginal = true;
    public boolean compress = true;
    public boolean cropMode = false;
    /**
     * Becomes true only through setPosition; it decides whether files are sent to storage with a
     * fetched token or only processed locally.
     */
    public boolean needsUpload = false;
    public long maxDuration = 0;
    /**
     * Created in startProcessing on the processing path and dismissed either by onFileProcessed
     * when the batch completes or by onError.
     */
    public ProgressDialog progressDialog;
    public String cameraHint = "";
    public String scene = "";
    public String title = "";
    public FileResultCallback resultCallback;
    public CancelListener cancelListener;
    public float ratio = 0;
    /**
     * When both this and needsUpload are false, startProcessing returns the batch right after
     * measuring, with no compression step.
     */
    public boolean directUpload = true;
    public Position position = Position.FORUM;
    public JsUploadOptions uploadOptions;
    /**
     * The batch being processed; onFileProcessed compares completedCount against its size, so its
     * size has to stay fixed while a run is in progress.
     */
    public List<FileEntity> entities = new ArrayList<>();
    public List<FileEntity> cachedEntities = new ArrayList<>();
    public List<FileEntity> tempEntities = new ArrayList<>();

    /**
     * Set to 0 at the start of each processing run and incremented only inside the main-thread
     * runnable of onFileProcessed.
     */
    public int completedCount = 0;

    /**
     * Invoked when the user cancels the camera permission dialog or the settings prompt.
     */
    public interface CancelListener {
        void cancel();
    }

    /**
     * Begins a new session by clearing the shared instance, since obtain() returns the same object
     * still carrying whatever the previous flow left in it.
     */
    public static MediaUploader create() {
        MediaUploader uploader = obtain();
        uploader.reset();
        return uploader;
    }

    /**
     * Returns the shared instance without resetting it; the album callback uses this to reach the
     * same session it was started from.
     */
    public static MediaUploader obtain() {
        return Holder.getInstance();
    }

    public MediaUploader setCameraHint(String cameraHint) {
        this.cameraHint = cameraHint;
        return this;
    }

    public MediaUploader setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public MediaUploader setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    /**
     * Trace: 0 gives photos only with recording allowed; 1 gives video only with recording off;
     * any other value, such as -1, shows both and leaves allowRecord unchanged.
     */
    public MediaUploader setSourceType(int sourceType) {
        this.sourceType = sourceType;
        if (sourceType == 0) {
            showVideo = false;
            allowRecord = true;
        } else {
            showVideo = true;
        }

        if (sourceType == 1) {
            showPhoto = false;
            allowRecord = false;
        } else {
            showPhoto = true;
        }
        return this;
    }

    public MediaUploader setFromAlbum(boolean fromAlbum) {
        this.fromAlbum = fromAlbum;
        return this;
    }

    public MediaUploader setDirectCamera(boolean directCamera) {
        this.directCamera = directCamera;
        return this;
    }

    /**
     * Marks the session as configured by options and derives the count, source type and camera
     * visibility from them. For example, an upload number of 0 becomes maxCount 1, and 3 stays 3.
     */
    public MediaUploader applyOptions(JsUploadOptions options) {
        optionsApplied = true;
        uploadOptions = options;
        maxCount = options.getUploadNum() <= 0 ? 1 : options.getUploadNum();
        setSourceType(options.getUploadType());
        showCamera = options.isShowCamera();
        // With the camera shown, type 0 means photos only and every other type means video only,
        // which overrides the both-shown result setSourceType gives for -1; without the camera,
        // setSourceType's visibility stands.
        if (options.isShowCamera()) {
            setShowCamera(true);
            if (options.getUploadType() == 0) {
                setShowPhoto(true);
                setShowVideo(false);
            } else {
                setShowPhoto(false);
                setShowVideo(true);
            }
        } else {
            setShowCamera(false);
        }
        return this;
    }

    public MediaUploader setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public MediaUploader setMaxDuration(Long maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public MediaUploader setKeepOriginal(boolean keepOriginal) {
        this.keepOriginal = keepOriginal;
        return this;
    }

    public MediaUploader setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public MediaUploader setCropMode(boolean cropMode) {
        this.cropMode = cropMode;
        return this;
    }

    public MediaUploader setDirectUpload(boolean directUpload) {
        this.directUpload = directUpload;
        return this;
    }

    /**
     * Choosing a storage position also switches uploading on, so this is the only setter that
     * makes startProcessing fetch a token.
     */
    public MediaUploader setPosition(Position position) {
        this.position = position;
        this.needsUpload = true;
        return this;
    }

    public MediaUploader setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MediaUploader setCompressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later additions and the delivered
     * result act on that same list.
     */
    public MediaUploader setEntities(List<FileEntity> entities) {
        this.entities = entities;
        return this;
    }

    public MediaUploader setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
        return this;
    }

    public MediaUploader setAllowRecord(boolean allowRecord) {
        this.allowRecord = allowRecord;
        return this;
    }

    public MediaUploader setShowPhoto(boolean showPhoto) {
        this.showPhoto = showPhoto;
        return this;
    }

    public MediaUploader setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public MediaUploader setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MediaUploader setTitle(String title) {
        this.title = title;
        return this;
    }

    public MediaUploader setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public MediaUploader setAlbumName(String albumName) {
        this.albumName = albumName;
        return this;
    }

    public MediaUploader setMinCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    /**
     * INSTANCE is built when Holder is first initialised, which the JVM performs once and
     * thread-safely.
     */
    public static final class Holder {
        public static final MediaUploader INSTANCE = new MediaUploader();

        public static MediaUploader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Fills in dimensions, video covers and durations for every entity, then either returns the
     * batch at once or shows a blocking dialog and continues on a background executor. The caller
     * must have set resultCallback through startSelection, because both paths end in
     * finishWithResults.
     */
    public void startProcessing() {
        // A single cropped image with no upload needs no further work, so it is delivered before
        // any measuring happens.
        if (cropMode && entities.size() == 1 && !needsUpload) {
            finishWithResults();
            return;
        }
        for (FileEntity fileEntity : entities) {
            // Images are type 0; their size is read from the original file here and read again
            // later from the compressed or cropped file.
            if (fileEntity.getType() == 0) {
                ImageInfo info = BitmapCompressor.getImageInfo(fileEntity.getPath());
                fileEntity.setWidth(info.getWidth());
                fileEntity.setHeight(info.getHeight());
            }
            // Videos are type 2; a missing file or any failure while probing leaves the width and
            // height at 0 rather than stopping the batch.
            if (fileEntity.getType() == 2) {

                try {
                    final File file = new File(fileEntity.getPath());
                    if (!file.exists()) {
                        fileEntity.setWidth(0);
                        fileEntity.setHeight(0);
                    } else {
                        Pair<Integer, Integer> integerIntegerPair = VideoUtils.getVideoSize(fileEntity.getPath());
                        fileEntity.setWidth((int) (integerIntegerPair.first * 1.0f));
                        fileEntity.setHeight((int) (integerIntegerPair.second * 1.0f));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fileEntity.setWidth(0);
                    fileEntity.setHeight(0);
                }
                // A cover is generated only when none exists, named by the current millis in
                // videoCoverDir and saved at quality 100; if saving throws, the entity keeps an
                // empty cover.
                if (StringUtils.isEmpty(fileEntity.getCoverImage())) {

                    String coverImagePath = AppConstants.videoCoverDir + System.currentTimeMillis() + ".jpg";
                    Bitmap thumb = VideoUtils.getVideoThumbnail(fileEntity.getPath());
                    try {
                        BitmapUtils.saveBitmapToFile(thumb, new File(coverImagePath), 100, true);
                        fileEntity.setCoverImage(coverImagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                long duration = VideoUtils.getVideoDuration(fileEntity.getPath());
                fileEntity.setDuration(duration);
            }
        }
        // With compression off, every entity is marked to keep its original before processing;
        // onFileProcessed sets the same flag again from compress once the batch finishes.
        if (!compress) {
            for (FileEntity entity : entities) {
                entity.setNeedOrignal(true);
            }
        }
        if (!needsUpload && !directUpload) {
            finishWithResults();
        } else {
            // The dialog is attached to whichever activity is on top and cannot be cancelled, so
            // the user waits until completion or an error dismisses it.
            Activity activity = ActivityStackUtils.getTopActivity();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            int count = entities.size();
            completedCount = 0;
            ExecutorService asyncRunner = ThreadUtils.executor;
            // Compression and token retrieval run on the shared executor instead of the main
            // thread.
            asyncRunner.execute(new Runnable() {
                @Override
                public void run() {

                    if (needsUpload) {
                        QiNiuTokenProvider tokenProvider = QiNiuTokenProvider.INSTANCE;
                        // A single token request covers both image and video types; success
                        // continues into applyTokenAndUpload and failure goes to onError, and each
                        // Kotlin lambda returns Unit.
                        tokenProvider.getToken(SpaceType.PUBLIC, position, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, uploadToken -> {

                            applyTokenAndUpload(uploadToken);
                            return Unit.INSTANCE;
                        }, message -> {

                            onError(new Exception("uploadToken获取失败"));
                            return Unit.INSTANCE;
                        });
                    } else {

                        // Without uploading, a token with empty fields still drives the same
                        // per-file path; those tokens are stored on the entities but are never
                        // sent, because every upload call sits behind needsUpload.
                        UploadToken uploadToken = new UploadToken("", "", "", 0, "");
                        applyTokenAndUpload(uploadToken);
                    }
                }
            });
        }
    }

    /**
     * Assigns a token to each entity by type, then processes images according to compress and
     * cropMode and videos unchanged. Each entity ends in either an upload whose completion calls
     * onFileProcessed, or a direct call to onFileProcessed.
     */
    public void applyTokenAndUpload(UploadToken uploadToken) {
        for (FileEntity entity : entities) {
            if (entity.getType() == 2) {
                entity.setToken(uploadToken.getVideoToken());
            } else {
                entity.setToken(uploadToken.getImageToken());
            }
        }
        for (FileEntity fileEntity : entities) {
            LogUtil.e("DebugWJ", "当前线程" + Thread.currentThread().getName());
            if (fileEntity.getType() == 0) {
                // Compressed-image path: an image is compressed only when it has no compressPath
                // yet, so an entity that was processed before reuses its earlier output.
                if (compress && !cropMode) {
                    if (StringUtils.isEmpty(fileEntity.getCompressPath())) {
                        DebugLogger.getInstance().log("未选择原图，图片开始压缩==> " + fileEntity.getPath());
                        // The size cap is the configured megabytes converted to bytes; a setting
                        // of 2 gives 2 * 1024 * 1024 = 2097152.
                        String path = ImageCompressor.compressImage(fileEntity.getPath(), AppConstants.COMPRESS_DIR, compressQuality, (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024f * 1024f), false);
                        DebugLogger.getInstance().log("图片压缩完成==> " + path);
                        fileEntity.setCompressPath(path);
                        // Dimensions are measured again because compression can change them, and
                        // the result must describe the file that is actually sent.
                        ImageInfo info = BitmapCompressor.getImageInfo(path);
                        fileEntity.setWidth(info.getWidth());
                        fileEntity.setHeight(info.getHeight());
                        if (needsUpload) {
                            // A non-empty urlKey means the file was already uploaded, so it is
                            // counted as done instead of being sent again.
                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                UploadManager uploadManager = QiNiuUploader.uploadManager;
                                uploadToQiniu(uploadManager, fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity);
                            } else {

                                onFileProcessed(fileEntity);
                            }
                        } else {

                            onFileProcessed(fileEntity);
                        }
                    } else {


                        // Reusing an earlier compressPath skips both compression and re-measuring;
                        // the stored width and height are the values taken from the original in
                        // startProcessing.
                        if (needsUpload) {
                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                UploadManager uploadManager = QiNiuUploader.uploadManager;
                                uploadToQiniu(uploadManager, fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity);
                            } else {

                                onFileProcessed(fileEntity);
                            }
                        } else {

                            onFileProcessed(fileEntity);
                        }
                    }
                } else if (cropMode) {
                    ImageInfo info = BitmapCompressor.getImageInfo(fileEntity.getCropPath());
                    fileEntity.setWidth(info.getWidth());
                    fileEntity.setHeight(info.getHeight());
                    if (needsUpload) {
                        if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                            UploadManager uploadManager = QiNiuUploader.uploadManager;

                            uploadToQiniu(uploadManager, fileEntity.getToken(), fileEntity.getCropPath(), fileEntity);
                        } else {

                            onFileProcessed(fileEntity);
                        }
                    } else {

                        onFileProcessed(fileEntity);
                    }
                } else {
                    DebugLogger.getInstance().log("选择了原图，图片不压缩,质量100==> " + fileEntity.getPath());
                    String path = ImageCompressor.compressImage(fileEntity.getPath(), AppConstants.COMPRESS_DIR, 100, (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024f * 1024f), true);
                    DebugLogger.getInstance().log("图片压缩完成==> " + path);
                    LogUtil.d("地址" + path);
                    fileEntity.setCompressPath(path);
                    ImageInfo info = BitmapCompressor.getImageInfo(path);
                    fileEntity.setWidth(info.getWidth());
                    fileEntity.setHeight(info.getHeight());
                    if (needsUpload) {
                        if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                            UploadManager uploadManager = QiNiuUploader.uploadManager;
                            uploadToQiniu(uploadManager, fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity);
                        } else {

                            onFileProcessed(fileEntity);
                        }
                    } else {

                        onFileProcessed(fileEntity);
                    }
                }
            }

            // Videos are not compressed; compressPath is set to the original path so consumers of
            // compressPath find a file for every entity.
            if (fileEntity.getType() == 2) {
                fileEntity.setCompressPath(fileEntity.getPath());

                if (needsUpload) {
                    if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                        UploadManager uploadManager = QiNiuUploader.uploadManager;
                        uploadToQiniu(uploadManager, fileEntity.getToken(), fileEntity.getPath(), fileEntity);
                    } else {

                        onFileProcessed(fileEntity);
                    }
                } else {

                    onFileProcessed(fileEntity);
                }
            }
        }
    }

    /**
     * The callback is stored before the fast-click check, so a rapid second tap still replaces it
     * while opening nothing new. The source is chosen in priority order: direct camera, then the
     * album editor, then the photo picker.
     */
    public void startSelection(FileResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (directCamera) {
            openCamera(ActivityStackUtils.getTopActivity());
        } else if (fromAlbum) {
            // With fromAlbum set and an empty albumName, nothing opens.
            if (!StringUtils.isEmpty(albumName)) {
                Navigator.PicEditNavigator.openPicEditor(ActivityStackUtils.getTopActivity(), albumName, new GetDataListener<String>() {
                    @Override
                    public void getData(String type) {
                        FileEntity entity = new FileEntity();
                        entity.setPath(type);
                        entity.setType(0);
                        entities.add(entity);
                        // The edited image path is added as a type 0 entity, and processing starts
                        // 500 ms later on the main handler through the shared instance.
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MediaUploader.obtain().startProcessing();
                            }
                        }, 500L);
                    }
                });
            }
        } else {
            // The picker screen is opened on the top activity; it is expected to fill entities and
            // trigger processing later.
            Intent intent = new Intent(ActivityStackUtils.getTopActivity(), Router.resolveClass(QfRouterClass.NewPhotoActivity));
            ActivityStackUtils.getTopActivity().startActivity(intent);
        }
    }

    /**
     * Uploads one file under a generated key and reports progress and the outcome to an
     * UploadReporter. On success it records the server name and response metadata and then counts
     * the file as done; on failure it calls onError and the file is not counted.
     */
    public final void uploadToQiniu(UploadManager uploadManager, String token, String filePath, FileEntity fileEntity) {
        // The object key has the form yyyyMMdd_uid_millis plus an extension, for example
        // "<date>_42_<millis>.jpg". Each upload takes a distinct millis value, so keys do not
        // repeat within a process.
        final String timeTokenTemp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        final long keyTime = nextKeyTime();
        String key;
        // A .gif suffix is kept explicitly; other files take the suffix that ImageCompressHelper
        // derives. The mp4 check runs after both branches and overrides either result.
        if (filePath.endsWith(".gif")) {
            key = timeTokenTemp + "_" + UserManager.getInstance().getUid() + "_" + keyTime + ".gif";
        } else {
            key = timeTokenTemp + "_" + UserManager.getInstance().getUid() + "_" + keyTime + ImageCompressHelper.getCompressedSuffix(filePath);
        }
        if (filePath.endsWith("mp4")) {
            key = timeTokenTemp + "_" + UserManager.getInstance().getUid() + "_" + keyTime + ".mp4";
        }
        final String finalKey = key;
        // One tracker per file, used by both the progress handler and the completion handler, each
        // with that file's path.
        UploadReporter uploadTracker = new UploadReporter();

        uploadManager.put(new File(filePath), key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            // The stored key comes from the server's "name" field and falls back
                            // to the key the upload was sent with.
                            fileEntity.setUrlKey(res.optString("name", key));
                            JSONObject resobj = info.response;
                            FileResponse response = new FileResponse();
                            try {
                                response.w = resobj.optInt("w");
                                response.h = resobj.optInt("h");
                                response.name = resobj.optString("name");
                                response.host = resobj.optString("host");
                                response.poster = resobj.optString("poster");
                                response.hash = resobj.optString("hash");
                                response.size = resobj.optString("size");
                                // A thumbnail is taken when compression is off or the file came
                                // from the album; otherwise it stays at its default.
                                if (!compress) {
                                    response.thumbnail = resobj.optString("thumb");
                                }
                                if (fromAlbum) {
                                    response.thumbnail = resobj.optString("thumb");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fileEntity.setFileResponse(response);
                            onFileProcessed(fileEntity);
                            uploadTracker.finish("");
                        } else {
                            onError(new Exception("文件上传失败"));
                            DebugLogger.getInstance().log("key\n" + finalKey + "ResponseInfo\n" + info.toString());

                            uploadTracker.finish(info.toString());

                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            // Progress is reported with category 0 for images and 1 for everything
                            // else, with a fixed count of 1 and the fraction passed through as a
                            // float.
                            public void progress(String key, double percent) {
                                if (fileEntity.getType() == 0) {

                                    uploadTracker.reportProgress(0, filePath, 1, (float) percent);
                                } else {

                                    uploadTracker.reportProgress(1, filePath, 1, (float) percent);
                                }
                            }
                        }, null)
        );
    }

    /**
     * Last value handed out by nextKeyTime; guarded by the class lock.
     */
    private static long lastKeyTime;

    /**
     * Returns the current millis, but always at least one more than the previous result, so keys
     * never collide within a process. Two calls in the same millisecond 1000 return 1000 and 1001,
     * and if the clock then reads 999 the next result is 1002.
     */
    public static synchronized long nextKeyTime() {
        lastKeyTime = Math.max(System.currentTimeMillis(), lastKeyTime + 1);
        return lastKeyTime;
    }

    public Long getMaxDuration() {
        return this.maxDuration;
    }


    public int getMaxCount() {
        return this.maxCount;
    }

    public int getMinCount() {
        return this.minCount;
    }

    /**
     * Opens the camera screen when the needed permissions are granted; otherwise it shows either
     * the record-permission dialog or the camera-permission dialog, depending on which permissions
     * are missing.
     */
    public void openCamera(Activity activity) {
        List<String> permissionList = new ArrayList<>();
        boolean showPermissionDialog = false;
        // Audio is requested together with the camera only when video is shown and allowRecord is
        // false; that same case is the only one that sets showPermissionDialog.
        if (showVideo && !allowRecord) {
            showPermissionDialog = true;
            permissionList.add(Manifest.permission.CAMERA);
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        } else {
            permissionList.add(Manifest.permission.CAMERA);
        }
        // Any camera screen that is already open is closed before a new one starts, and the scene
        // travels as an extra.
        if (PermissionRequest2.isGranted(activity, permissionList.toArray(new String[0]))) {
            ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
            Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
            intent.putExtra("scene", this.scene);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
        } else {
            // The camera is granted but the full list is not, so in the audio case the record
            // dialog explains the missing permission.
            if (PermissionRequest2.isGranted(activity, Manifest.permission.CAMERA)) {
                if (showPermissionDialog) {
                    showRecordPermissionDialog(activity);
                } else {
                    ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
                    Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
                    intent.putExtra("scene", this.scene);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                }
            } else {
                // The confirm button hands the flag to CameraPermissionClickListener so it knows
                // whether audio is needed too; cancelling dismisses the dialog and notifies
                // cancelListener if one is set.
                CameraPermissionDialog cameraPermissionDialog = new CameraPermissionDialog(activity, this.cameraHint);
                cameraPermissionDialog.getConfirmButton().setOnClickListener(new CameraPermissionClickListener(this, cameraPermissionDialog, activity, showPermissionDialog));
                cameraPermissionDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cameraPermissionDialog.dismiss();
                        if (cancelListener != null) {
                            cancelListener.cancel();
                        }
                    }
                });
                cameraPermissionDialog.show();
            }
        }
    }


    /**
     * Restores every setting to its session default. The entity lists are replaced with new ones
     * rather than cleared, so a list passed to setEntities earlier is left untouched.
     */
    public final void reset() {
        uploadOptions = null;
        sourceType = -1;
        directCamera = false;
        fromAlbum = false;
        albumName = "";
        pending = false;
        maxCount = 9;
        enabled = true;
        keepOriginal = true;
        showCamera = true;
        maxDuration = 0;
        optionsApplied = false;
        resultCallback = null;
        completedCount = 0;
        cameraHint = "";
        entities = new ArrayList<>();
        cachedEntities = new ArrayList<>();
        tempEntities = new ArrayList<>();

        showPhoto = true;
        showVideo = true;
        allowEdit = true;
        allowRecord = true;
        cropMode = false;
        compress = true;
        needsUpload = false;
        directUpload = true;
        minCount = 0;
        // Overrides the initialiser value of 80; every session begun through create() starts at
        // 100.
        compressQuality = 100;
        cancelListener = null;
        ratio = 0;
        selectable = true;
        scene = "";
        title = "";
    }

    public boolean isCropMode() {
        return cropMode;
    }

    public boolean isCompress() {
        return compress;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }


    public boolean isNoneSource() {
        return sourceType == -1;
    }

    public boolean isAllowRecord() {
        return allowRecord;
    }

    public boolean isPhotoSource() {
        return sourceType == 0;
    }

    public boolean isVideoSource() {
        return sourceType == 1;
    }

    /**
     * Counts one finished file. The increment is posted to the main thread, so counts coming from
     * upload callbacks and the executor do not race. When the count reaches the batch size, the
     * per-entity flags are set, the dialog is closed and the batch is delivered.
     */
    public void onFileProcessed(FileEntity fileEntity) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                completedCount++;
                DebugLogger.getInstance().log("图片/视频处理成功==> onNext");
                // With three entities, delivery happens on the third call; a file that fails never
                // calls here, so that batch is never delivered.
                if (completedCount == entities.size()) {
                    LogUtil.d("处理视频图片成功" + fileEntity.toString());

                    // Each entity records whether it carries a storage key and whether the
                    // original was kept, taken from needsUpload and compress at completion time.
                    for (FileEntity fileEntity1 : entities) {
                        if (needsUpload) {
                            fileEntity1.setNeedQiNiuKey(true);
                        } else {
                            fileEntity1.setNeedQiNiuKey(false);
                        }
                        if (compress) {
                            fileEntity1.setNeedOrignal(false);
                        } else {
                            fileEntity1.setNeedOrignal(true);
                        }
                    }
                    progressDialog.dismiss();
                    finishWithResults();
                }
            }
        });
    }

    /**
     * Closes every screen of the picking and editing flow, then passes the entity list to the
     * callback. It requires resultCallback to be non-null, and reset clears it.
     */
    public final void finishWithResults() {
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewPhotoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewViewVideoActivity));

        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewPublishEditPhotoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewPublishEditVideoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewFilePhotoSeeSelectedActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewViewVideoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewEditVideoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCropImageActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewEditPicListActivity));
        resultCallback.onResult(entities);
    }

    /**
     * Posted to the main thread so the dialog and the Toast are handled there whichever thread
     * reported the error; the exception message is shown to the user.
     */
    public final void onError(Exception exception) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Errors close the dialog, so the dialog does not stay on screen after a failure.
                // They do not count toward completion, so a failed batch is not delivered.
                progressDialog.dismiss();
                Toast.makeText(ActivityStackUtils.getTopActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirming hands control to RecordPermissionClickListener; cancelling opens the camera
     * anyway with only the camera permission, then dismisses the dialog.
     */
    public final void showRecordPermissionDialog(Activity activity) {
        RecordPermissionDialog recordPermissionDialog = new RecordPermissionDialog(activity, scene);
        recordPermissionDialog.getConfirmButton().setOnClickListener(new RecordPermissionClickListener(this, recordPermissionDialog, activity));
        recordPermissionDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
                Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
                intent.putExtra("scene", scene);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                recordPermissionDialog.dismiss();
            }
        });
        recordPermissionDialog.show();
    }

    /**
     * Sends the user to the app's system settings page, or notifies cancelListener on cancel; the
     * dialog cannot be dismissed by back or an outside tap.
     */
    public final void showSettingsPrompt(Activity activity, String text) {
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setCancelable(false);
        // The dialog is configured and shown here.
        dialog.setInfo(text, "去设置", "取消");
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginNavigator loginNavigator = new LoginNavigator(activity);
                loginNavigator.openAppSettings();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public interface SuccessListener {
        void onSuccess();
    }

}

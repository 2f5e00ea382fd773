/*
 * Runs one shared media-picking session: a caller takes the singleton from obtain(), which resets
 * most options, chains setters to describe what may be picked, then calls select() to open the
 * camera, an editor for a given URL, or the album screen. Files placed in selectedFiles are
 * handled by prepareAndUpload(), which measures each image or video, compresses images on a worker
 * thread, and uploads through Qiniu when setPosition() asked for key-based upload. Each handled
 * file is counted on the main thread by onFileProcessed(); when the count matches selectedFiles
 * the picker screens close and resultListener gets the list. Camera entry is gated by permission
 * checks and explanatory dialogs, and because every setting lives in one instance, getInstance()
 * continues the current session while obtain() starts a fresh one.
 */
package com.cyrofen.base.business.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.common.FileResponse;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.router.QfRouterClass;
import app.log.AppLogger;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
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
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import permission.PermissionCallback;
import permission.PermissionRequest2;

import router.Navigator;
import router.Router;

import image.BitmapCompressor;
import image.BitmapUtils;
import image.ImageCompressHelper;
import image.ImageInfo;

import app.image2.ImageCompressor;
import app.upload.MediaUploader;

import app.config2.AppConstants;

import user.UserManager;

import dateformat.DateFormatHelper;

import report.UploadReporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public class PictureSelector {

    /**
     * Holder idiom: the JVM builds the nested class, and so the single instance, on first access,
     * without explicit locking.
     */
    public static final class InstanceHolder {
        public static final PictureSelector instance = new PictureSelector();

        public static PictureSelector getInstance() {
            return instance;
        }
    }

    /**
     * Returns the same object as getInstance(), but after reset(), so anyone still holding it from
     * an earlier session sees its options cleared as well.
     */
    public static PictureSelector obtain() {
        PictureSelector instance = InstanceHolder.getInstance();
        instance.reset();
        return instance;
    }

    /**
     * Unlike obtain(), keeps the current configuration; the delayed step in select() uses it to
     * continue the session already set up.
     */
    public static PictureSelector getInstance() {
        return InstanceHolder.getInstance();
    }

    public  PictureSelector setDialogTip(String dialogTip) {
        this.dialogTip = dialogTip;
        return this;
    }


    public  PictureSelector setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }




    public  PictureSelector setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Also derives camera and album flags. Mode 0: recordEnabled false, photoOnly true, showAlbum
     * true. Mode 1: recordEnabled true, showAlbum false, photoOnly false. Any other value, such as
     * -1 from reset(): recordEnabled true, showAlbum true, photoOnly left as it was.
     */
    public  PictureSelector setMode(int mode) {
        this.mode = mode;
        if (mode == 0) {//拍图片
            this.recordEnabled = false;//相机拍摄设置为仅图片
            this.photoOnly = true;//底部相册设置为仅图片
        } else {
            this.recordEnabled = true;
        }
        if (mode == 1) {//拍视频
            this.showAlbum = false;
            this.photoOnly = false;
        } else {
            this.showAlbum = true;
        }
        return this;
    }

    public  PictureSelector setUseUrl(boolean useUrl) {
        this.useUrl = useUrl;
        return this;
    }

    public  PictureSelector setUseCamera(boolean useCamera) {
        this.useCamera = useCamera;
        return this;
    }

    /**
     * Derives the limit and flags from the options object; a non-positive upload count becomes 1,
     * so 0 gives maxNum 1 and 5 gives 5. The camera block runs after setMode() and overrides it:
     * with the camera shown, type 0 keeps the album and disables recording, and any other type,
     * including -1, hides the album and allows recording.
     */
    public  PictureSelector setUploadOptions(JsUploadOptions uploadOptions) {
        this.hasOptions = true;
        this.uploadOptions = uploadOptions;
        if (uploadOptions.getUploadNum() <= 0) {
            this.maxNum = 1;
        } else {
            this.maxNum = uploadOptions.getUploadNum();
        }
        setMode(uploadOptions.getUploadType());
        showCameraEntry = uploadOptions.isShowCamera();
        if (uploadOptions.isShowCamera()) {//是否开启相机以及相机相关权限
            setShowCameraEntry(true);
            if (uploadOptions.getUploadType() == 0) {//限制上传图片
                setShowAlbum(true);//相机拍摄页面是否显示相册按钮，有图片限制就显示
                setRecordEnabled(false);//相机拍摄设置为仅图片
            } else {//限制上传视频
                setShowAlbum(false);//相机拍摄页面是否显示相册按钮，有视频限制 则不显示
                setRecordEnabled(true);//可以拍视频
            }
        } else {
            setShowCameraEntry(false);
        }
        return this;
    }

    public  PictureSelector setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public  PictureSelector setLastTime(Long lastTime) {
        this.lastTime = lastTime;
        return this;
    }

    public  PictureSelector setShowTip(boolean showTip) {
        this.showTip = showTip;
        return this;
    }

    public  PictureSelector setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public  PictureSelector setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public  PictureSelector setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
        return this;
    }

    /**
     * Any call, even with the default value, switches prepareAndUpload() to key-based upload
     * through Qiniu.
     */
    public  PictureSelector setPosition(Position position) {
        this.position = position;
        this.useQiniuKey = true;
        return this;
    }

    public  PictureSelector setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public  PictureSelector setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Stores the caller's list by reference; prepareAndUpload() later writes sizes, paths, tokens
     * and upload results into its entries.
     */
    public  PictureSelector setSelectedFiles(List<FileEntity> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    public  PictureSelector setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
        return this;
    }

    public  PictureSelector setPhotoOnly(boolean photoOnly) {
        this.photoOnly = photoOnly;
        return this;
    }

    public  PictureSelector setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
        return this;
    }

    public  PictureSelector setRecordEnabled(boolean recordEnabled) {
        this.recordEnabled = recordEnabled;
        return this;
    }

    public  PictureSelector setShowCameraEntry(boolean showCameraEntry) {
        this.showCameraEntry = showCameraEntry;
        return this;
    }

    public  PictureSelector setCustomTag(String customTag) {
        this.customTag = customTag;
        return this;
    }

    public  PictureSelector setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public  PictureSelector setUrl(String url) {
        this.url = url;
        return this;
    }

    public  PictureSelector setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public  interface CommitResultListener {
        void onSuccess();
    }

    public interface CancelListener {
        void cancel();
    }

    /**
     * Set only by setUploadOptions() and cleared by reset().
     */
    public boolean hasOptions;
    public String dialogTip = "";
    /**
     * JPEG quality for the normal compression path; reset() sets it to 100, so a session from
     * obtain() compresses at 100 unless setQuality() is called.
     */
    public int quality = 80;
    public String scene = "";//隐私场景
    public String customTag = "";//自定义标签
    /**
     * -1 (set by reset()) means images and videos, 0 images only, 1 videos only.
     */
    public int mode;// 上传模式 0 图片  1 视频
    /**
     * reset() sets 9; setUploadOptions() replaces it with the options' count, at least 1.
     */
    public int maxNum;// 选择文件的最大个数
    public long lastTime = 0L;
    public float aspectRatio = 0;
    public JsUploadOptions uploadOptions;
    public OnResultCallbackListener resultListener;
    /**
     * The files handed to the result listener; their count is the target that onFileProcessed()
     * waits for.
     */
    public List<FileEntity> selectedFiles = new ArrayList<>();
    public List<FileEntity> pendingFiles = new ArrayList<>();
    public boolean enabled = true;
    public int mediaType = 0;
    public boolean useCamera;
    public boolean useUrl;
    public String url;
    public boolean reservedFlag;
    public boolean reservedSwitch;
    public boolean reservedOption = true;
    public boolean showTip = true;
    public boolean showCameraEntry = true;
    public CancelListener cancelListener;
    public boolean showAlbum = true;// 相机拍摄页面是否显示相册按钮
    public boolean recordEnabled = false;//  相机拍摄页面是否可以拍视频（包括相册页面）
    public boolean sortEnabled = true;
    public boolean photoOnly = true;// 仅图片模式
    public boolean crop = false;// 是否裁剪
    public boolean compress = true;
    /**
     * When true, files without a urlKey are uploaded and the completion path marks them as needing
     * a Qiniu key; only setPosition() turns it on.
     */
    public boolean useQiniuKey = false;
    /**
     * When false and no Qiniu key is wanted, prepareAndUpload() returns the measured files at
     * once, without compression or a progress dialog.
     */
    public boolean needUpload = true;// 需要上传 需要裁剪 需要压缩之类的操作时默认上传
    /**
     * Kept by reset(); it matters only while useQiniuKey is true, which reset() clears.
     */
    public Position position = Position.FORUM;

    public Long getLastTime() {
        return lastTime;
    }

    public int getMaxNum() {
        return maxNum;
    }


    public boolean isCrop() {
        return crop;
    }


    public boolean isCompress() {
        return compress;
    }


    public boolean isSortEnabled() {
        return sortEnabled;
    }

    /**
     * -1 is only reached through reset() or setMode(-1).
     */
    public boolean isAllMode() {
        return mode == -1;
    }

    public boolean isPhotoOnly() {
        return photoOnly;
    }

    public boolean isImageOnly() {
        return mode == 0;
    }

    public boolean isVideoOnly() {
        return mode == 1;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Stores the listener before the fast-click check, so a rejected double tap still replaces it.
     * Order of precedence: camera, then URL editor, then the album screen. With useUrl and an
     * empty url nothing opens. The edited path comes back as one image (type 0) appended to
     * selectedFiles, and processing starts 500 ms later on the shared instance.
     */
    public void select(OnResultCallbackListener onResultCallbackListener) {
        this.resultListener = onResultCallbackListener;
        if (!ClickUtils.isFastClick()) {
            if (useCamera) {
                openCamera(ActivityStackUtils.getTopActivity());
            } else if (useUrl) {
                if (!StringUtils.isEmpty(url)) {
                    Navigator.PicEditNavigator.openPicEditor(ActivityStackUtils.getTopActivity(), url, new GetDataListener<String>() {
                        @Override
                        public void getData(String s) {
                            FileEntity file = new FileEntity();
                            file.setPath(s);
                            file.setType(0);
                            selectedFiles.add(file);
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getInstance().prepareAndUpload();
                                }
                            }, 500L);
                        }
                    });
                }
            } else {
                Intent intent = new Intent(ActivityStackUtils.getTopActivity(), Router.resolveClass(QfRouterClass.NewPhotoActivity));
                ActivityStackUtils.getTopActivity().startActivity(intent);
            }
        }
    }

    /**
     * Needs audio permission too only when recording is allowed and the session is not photo-only.
     * If everything is granted the camera screen opens at once; if the system would show a
     * rationale for the camera, either the record dialog appears or the camera opens anyway;
     * otherwise an explanation dialog offers to request permissions, and its cancel button reports
     * to cancelListener.
     */
    public void openCamera(Activity activity) {
        ArrayList<String> permissions = new ArrayList<>();// 需要检测的权限
        boolean useRecord;
        if (recordEnabled && !photoOnly) {
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            useRecord = true;
        } else {
            permissions.add(Manifest.permission.CAMERA);
            useRecord = false;
        }
        if (PermissionRequest2.isGranted(activity, permissions.toArray(new String[0]))) {
            Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
            intent.putExtra("scene", scene);
            // Closing any camera screen already open before starting a new one keeps at most one
            // on the back stack.
            ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
        } else {
            if (PermissionRequest2.shouldShowRationale(activity, Manifest.permission.CAMERA)) {
                if (useRecord) {
                    showRecordDialog(activity);
                } else {
                    Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
                    intent.putExtra("scene", scene);
                    ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                }
            } else {
                // Built with dialogTip, the text a caller set through setDialogTip().
                CameraPermissionDialog cameraPermissionDialog = new CameraPermissionDialog(activity, dialogTip);
                cameraPermissionDialog.btnConfirm.setOnClickListener(new PictureSelector.CameraClickListener(cameraPermissionDialog, activity, useRecord));
                cameraPermissionDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
     * Returns the session to defaults; several flags are assigned twice with the same value. Not
     * touched here: position, reservedOption and progressDialog. Note recordEnabled becomes true
     * here although its field starts as false, and quality becomes 100 instead of 80.
     */
    public final void reset() {
        mode = -1;
        maxNum = 9;
        showTip = true;
        crop = false;
        compress = true;
        useQiniuKey = false;
        needUpload = true;
        selectedFiles = new ArrayList<>();
        tempFiles = new ArrayList<>();
        uploadOptions = null;
        finishedCount = 0;
        dialogTip = "";
        scene = "";
        customTag = "";
        processing = false;
        showAlbum = true;// 相机拍摄页面是否显示相册按钮
        recordEnabled = true;//  相机拍摄页面是否可以拍视频（包括相册页面）
        sortEnabled = true;
        photoOnly = true;// 仅图片模式
        crop = false;
        compress = true;
        useQiniuKey = false;
        needUpload = true;
        cancelListener = null;
        aspectRatio = 0;
        mediaType = 0;
        quality = 100;
        enabled = true;
        resultListener = null;// 选择文件的回调
        pendingFiles = new ArrayList<>();
        useCamera = false;
        useUrl = false;
        url = "";
        reservedFlag = false;
        maxNum = 9;
        reservedSwitch = true;
        showTip = true;
        showCameraEntry = true;
        lastTime = 0L;
        hasOptions = false;

    }

    public ProgressDialog progressDialog;
    /**
     * True from prepareAndUpload() until finishSelect(); getProcessing() exposes it.
     */
    public boolean processing = false;
    /**
     * Counts files whose processing has ended; only onFileProcessed() increments it, on the main
     * thread.
     */
    public int finishedCount = 0;

    public Boolean getProcessing() {
        return processing;
    }

    public List<FileEntity> tempFiles = new ArrayList<>();

    /**
     * Entry point after selection; expected on the main thread because it creates and shows a
     * ProgressDialog, which needs a Looper.
     */
    public void prepareAndUpload() {
        processing = true;
        // 个人信息头像选用裁剪后的图片，直接裁剪后返回到结果接口，不压缩和上传
        if (crop && selectedFiles.size() == 1 && !useQiniuKey) {
            finishSelect();
            return;
        }
        // 原图大小
        for (final FileEntity fileQfMedia : selectedFiles) {
            // Images record the original file's dimensions; the compression paths below overwrite
            // them with the output file's size.
            if (fileQfMedia.getType() == 0) {
                ImageInfo imageSize = BitmapCompressor.getImageInfo(fileQfMedia.getPath());
                fileQfMedia.setWidth(imageSize.getWidth());
                fileQfMedia.setHeight(imageSize.getHeight());
            }
            // Videos get dimensions only if the file exists; a missing file or a failed read in
            // the Exception catch leaves width 0, and the values are written to the entity either
            // way.
            if (fileQfMedia.getType() == 2) {
                float width = 0;
                float height = 0;
                try {
                    if (new File(fileQfMedia.getPath()).exists()) {
                        Pair<Integer, Integer> videoSize = VideoUtils.getVideoSize(fileQfMedia.getPath());
                        width = videoSize.first;
                        height = videoSize.second;
                    }
                } catch (Exception e) {
                    width = 0;
                } catch (Throwable e) {
                    fileQfMedia.setWidth((int) width);
                    fileQfMedia.setHeight((int) height);
                    throw e;
                }
                fileQfMedia.setWidth((int) width);
                fileQfMedia.setHeight((int) height);
                // A cover is generated only when none exists, saved as a JPEG at quality 100 named
                // by the current millisecond; if saving throws, the cover stays empty and
                // processing goes on.
                if (StringUtils.isEmpty(fileQfMedia.getCoverImage())) {
                    String coverFilePath = AppConstants.videoCoverDir + System.currentTimeMillis() + ".jpg";
                    Bitmap bitmap = VideoUtils.getVideoThumbnail(fileQfMedia.getPath());
                    try {
                        BitmapUtils.saveBitmapToFile(bitmap, new File(coverFilePath), 100, true);
                        fileQfMedia.setCoverImage(coverFilePath);
                    } catch (Exception e) {
                    }
                }
                fileQfMedia.setDuration(VideoUtils.getVideoDuration(fileQfMedia.getPath()));
            }
        }
        // Marks originals before the upload decision, so even the early return below delivers the
        // flag.
        if (!compress) {
            for (FileEntity fileEntity : selectedFiles) {
                fileEntity.setNeedOrignal(true);
            }
        }
        // The empty branch falls through to the upload path; only when neither key upload nor
        // needUpload is set does the session end here.
        if (useQiniuKey || needUpload) {
        } else {
            finishSelect();
            return;
        }
        progressDialog = new ProgressDialog(ActivityStackUtils.getTopActivity());
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);
        progressDialog.show();
        int totalCount = selectedFiles.size();
        // Zeroed before any work is queued, so no count from an earlier session can end this one
        // early.
        finishedCount = 0;
        // Compression, token fetch and uploads run off the main thread; results return to it
        // through onFileProcessed() and onUploadError().
        ThreadUtils.executor.execute(() -> {
            if (useQiniuKey) {
                // One request covers image and video tokens for the public space; failure ends in
                // onUploadError(), which closes the dialog and never calls the result listener.
                QiNiuTokenProvider.INSTANCE.getToken(
                        SpaceType.PUBLIC,
                        position,
                        new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO},
                        (uploadToken) -> {
                            dispatchUpload(uploadToken);
                            return Unit.INSTANCE;
                        },
                        (message) -> {
                            onUploadError(new Exception(""));
                            return Unit.INSTANCE;
                        }
                );
            } else {
                // Without key upload no token is fetched; a locally built UploadToken lets
                // dispatchUpload() run the same compress-and-count path, and uploadFile(), the
                // only user of the tokens, is never reached here.
                UploadToken uploadToken = new UploadToken("", "", "", 0, "");
                dispatchUpload(uploadToken);
            }

        });
    }

    /**
     * Gives each file the video token (type 2) or the image token (any other type), then processes
     * each file in turn on the calling thread. A file whose urlKey is already set is counted
     * without being uploaded again.
     */
    public void dispatchUpload(UploadToken uploadToken) {
        for (FileEntity file : selectedFiles) {
            if (file.getType() == 2) {
                file.setToken(uploadToken.videoToken);
            } else {
                file.setToken(uploadToken.imageToken);
            }
        }
        for (FileEntity fileQfMedia : selectedFiles) {
            LogUtils.logTag("DebugTag", "" + Thread.currentThread().getName());
            if (fileQfMedia.getType() == 0) {//图片
                // Normal path. An image that already has a compressPath is not recompressed, which
                // lets a repeated run skip finished work.
                if (compress && !crop) {
                    if (StringUtils.isEmpty(fileQfMedia.getCompressPath())) {
                        AppLogger.getInstance().logInfo("" + fileQfMedia.getPath());
                        // The size limit setting is in megabytes and converted to bytes, truncated
                        // to int: 1.5 gives 1.5 × 1024 × 1024 = 1572864.
                        String filePathNew = ImageCompressor.compressImage(fileQfMedia.getPath(), AppConstants.COMPRESS_DIR, quality, (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024.0F * 1024.0F), false);
                        AppLogger.getInstance().logInfo("图片压缩完成==> " + filePathNew);
                        fileQfMedia.setCompressPath(filePathNew);
                        ImageInfo imageSize = BitmapCompressor.getImageInfo(filePathNew);
                        fileQfMedia.setWidth(imageSize.getWidth());
                        fileQfMedia.setHeight(imageSize.getHeight());
                        if (useQiniuKey) {
                            if (StringUtils.isEmpty(fileQfMedia.getUrlKey())) {
                                uploadFile(QiNiuUploader.uploadManager, fileQfMedia.getToken(), fileQfMedia.getCompressPath(), fileQfMedia);
                            } else {
                                onFileProcessed(fileQfMedia);
                            }
                        } else {
                            onFileProcessed(fileQfMedia);
                        }
                    } else {
                        if (useQiniuKey) {
                            if (StringUtils.isEmpty(fileQfMedia.getUrlKey())) {
                                uploadFile(QiNiuUploader.uploadManager, fileQfMedia.getToken(), fileQfMedia.getCompressPath(), fileQfMedia);
                            } else {
                                onFileProcessed(fileQfMedia);
                            }
                        } else {
                            onFileProcessed(fileQfMedia);
                        }
                    }
                } else {
                    // Cropped images use cropPath as is, with no compression, and are measured
                    // from that file.
                    if (crop) {//裁剪后上传
                        ImageInfo imageSize = BitmapCompressor.getImageInfo(fileQfMedia.getCropPath());
                        fileQfMedia.setWidth(imageSize.getWidth());
                        fileQfMedia.setHeight(imageSize.getHeight());
                        if (useQiniuKey) {
                            if (StringUtils.isEmpty(fileQfMedia.getUrlKey())) {
                                uploadFile(QiNiuUploader.uploadManager, fileQfMedia.getToken(), fileQfMedia.getCropPath(), fileQfMedia);
                            } else {
                                onFileProcessed(fileQfMedia);
                            }
                        } else {
                            onFileProcessed(fileQfMedia);
                        }
                    } else {//没压缩 则也做一次压缩，质量调100
                        AppLogger.getInstance().logInfo("选择了原图，图片不压缩,质量100==> " + fileQfMedia.getPath());
                        String filePathNew = ImageCompressor.compressImage(fileQfMedia.getPath(), AppConstants.COMPRESS_DIR, 100, (int) (BaseSettingUtils.getInstance().getImgCompressMaxFilesize() * 1024.0F * 1024.0F), true);
                        AppLogger.getInstance().logInfo("图片压缩完成==> " + filePathNew);
                        LogUtils.log("" + filePathNew);
                        fileQfMedia.setCompressPath(filePathNew);
                        ImageInfo imageSize = BitmapCompressor.getImageInfo(filePathNew);
                        fileQfMedia.setWidth(imageSize.getWidth());
                        fileQfMedia.setHeight(imageSize.getHeight());
                        if (useQiniuKey) {
                            if (StringUtils.isEmpty(fileQfMedia.getUrlKey())) {
                                uploadFile(QiNiuUploader.uploadManager, fileQfMedia.getToken(), fileQfMedia.getCompressPath(), fileQfMedia);
                            } else {
                                onFileProcessed(fileQfMedia);
                            }
                        } else {
                            onFileProcessed(fileQfMedia);
                        }
                    }

                }
            }
            // Videos are never compressed; compressPath is pointed at the original so consumers
            // can read one field for both kinds.
            if (fileQfMedia.getType() == 2) {
                fileQfMedia.setCompressPath(fileQfMedia.getPath());
                if (useQiniuKey) {
                    if (StringUtils.isEmpty(fileQfMedia.getUrlKey())) {
                        uploadFile(QiNiuUploader.uploadManager, fileQfMedia.getToken(), fileQfMedia.getPath(), fileQfMedia);
                    } else {
                        onFileProcessed(fileQfMedia);
                    }
                } else {
                    onFileProcessed(fileQfMedia);
                }
            }
        }
    }

    /**
     * Builds the storage key from a formatted timestamp, the user's uid and
     * MediaUploader.nextKeyTime(), keeping ".gif" for GIFs and otherwise the suffix from
     * ImageCompressHelper, then starts an asynchronous put of the file.
     */
    public final void uploadFile(UploadManager uploadManager, String uploadToken, String path, FileEntity fileEntity) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("");
        String timestamp = DateFormatHelper.formatNow(formatter);
        long keyTime = MediaUploader.nextKeyTime();
        String key;
        if (path.endsWith(".gif")) {
            key = timestamp + "" + UserManager.getInstance().getUid() + "_" + keyTime + ".gif";
        } else {
            key = timestamp + "" + UserManager.getInstance().getUid() + "_" + keyTime + ImageCompressHelper.getCompressedSuffix(path);
        }
        if (path.endsWith("")) {
            key = timestamp + "" + UserManager.getInstance().getUid() + "_" + keyTime + "";
        }
        //监控块
        String finalKey = key;
        // One reporter per file, fed with upload progress and then with the final result.
        UploadReporter uploadReporter = new UploadReporter();
        uploadManager.put(new File(path), key, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                // On success the urlKey comes from the response's "name", falling back to the key,
                // and the other response fields fill a FileResponse; a parse error leaves whatever
                // fields were already set.
                if (responseInfo.isOK()) {
                    fileEntity.setUrlKey(jsonObject.optString("name", key));
                    JSONObject data = responseInfo.response;
                    FileResponse response = new FileResponse();
                    try {
                        response.w = data.optInt("");
                        response.h = data.optInt("");
                        response.name = data.optString("name");
                        response.host = data.optString("host");
                        response.poster = data.optString("poster");
                        response.hash = data.optString("hash");
                        response.size = data.optString("size");
                        // A server thumbnail is kept only for original-image sessions or
                        // URL-edited images; otherwise the thumbnail stays unset.
                        if (!compress) {// 原图 使用七牛的缩略图
                            response.thumbnail = data.optString("thumb");
                        }
                        if (useUrl) {
                            response.thumbnail = data.optString("thumb");
                        }
                    } catch (Exception e) {
                    }
                    fileEntity.setFileResponse(response);
                    onFileProcessed(fileEntity);
                    uploadReporter.reportComplete("");
                } else {
                    // A failed file is not counted, so finishedCount never reaches the total and
                    // the result listener is not called for this session.
                    onUploadError(new Exception("文件上传失败"));
                    AppLogger.getInstance().logError("key\n" + finalKey + "token\n" + uploadToken + "ResponseInfo\n" + responseInfo.toString());
                    uploadReporter.reportComplete(responseInfo.toString());
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Progress kind 0 is reported for images and 1 for every other type.
                if (fileEntity.getType() == 0) {
                    uploadReporter.reportProgress(0, path, 1, (float) percent);
                } else {
                    uploadReporter.reportProgress(1, path, 1, (float) percent);
                }
            }
        }, null));
    }

    /**
     * Posting to the main handler makes the increment and the comparison run in order on one
     * thread, even though callers include the worker thread and upload callbacks. With three
     * files, the third post finds 3 == 3, stamps every file's key and original flags, closes the
     * dialog and finishes.
     */
    public void onFileProcessed(FileEntity fileEntity) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                finishedCount++;
                AppLogger.getInstance().logInfo("图片/视频处理成功==> onNext");
                // Compares against the list's current size, so it must not be changed while files
                // are in flight.
                if (finishedCount == selectedFiles.size()) {
                    LogUtils.log("处理视频图片成功" + fileEntity.toString());
                    for (FileEntity fileQfMediaCommit : selectedFiles) {
                        if (useQiniuKey) {
                            fileQfMediaCommit.setNeedQiNiuKey(true);
                        } else {
                            fileQfMediaCommit.setNeedQiNiuKey(false);
                        }
                        if (compress) {
                            fileQfMediaCommit.setNeedOrignal(false);
                        } else {
                            fileQfMediaCommit.setNeedOrignal(true);
                        }
                    }
                    // progressDialog is assigned in prepareAndUpload() before any work is queued,
                    // so it exists whenever this count completes.
                    progressDialog.dismiss();
                    finishSelect();
                }
            }
        });
    }

    /**
     * Closes every picker-related screen type before delivering results. resultListener is set by
     * select() and cleared by reset(), so this relies on select() having run for the session.
     */
    public final void finishSelect() {
        processing = false;
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewPhotoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewViewVideoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewPublishEditPhotoActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewFilePhotoSeeSelectedActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCropImageActivity));
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewEditPicListActivity));
        resultListener.onResult(selectedFiles);
    }

    /**
     * Runs on the main thread to dismiss the dialog and show the message as a short toast on the
     * top activity.
     */
    public final void onUploadError(Exception e) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(ActivityStackUtils.getTopActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirm handler of the camera explanation dialog; it dismisses the dialog and drops the
     * reference before requesting anything.
     */
    class CameraClickListener implements View.OnClickListener {
        private CameraPermissionDialog cameraPermissionDialog;
        private Activity activity;
        private boolean useRecord;


        public CameraClickListener(CameraPermissionDialog cameraPermissionDialog, Activity activity, boolean useRecord) {
            this.cameraPermissionDialog = cameraPermissionDialog;
            this.activity = activity;
            this.useRecord = useRecord;
        }

        @Override
        public void onClick(View v) {
            cameraPermissionDialog.dismiss();
            cameraPermissionDialog = null;
            // Camera and audio are requested together; on a denial a dialog offers the app
            // settings.
            if (useRecord) {// 如果开启了录音权限 则在先前检测录音权限
                new PermissionRequest2(activity).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
                        intent.putExtra("scene", scene);
                        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showConfirmDialogInternal(activity, "请授予录音权限");
                    }
                });

            } else {
                // Without recording no request is made here and the camera screen opens directly.
                Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
                intent.putExtra("scene", scene);
                ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
            }
        }
    }

    /**
     * Explains the audio permission, passing scene to the dialog. Cancelling still opens the
     * camera, while confirming asks for the permission first.
     */
    public final void showRecordDialog(Activity activity) {
        RecordPermissionDialog recordPermissionDialog = new RecordPermissionDialog(activity, scene);
        recordPermissionDialog.btnConfirm.setOnClickListener(new RecordClickListener(recordPermissionDialog, activity));
        recordPermissionDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
                intent.putExtra("scene", scene);
                ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                recordPermissionDialog.dismiss();
            }
        });
        recordPermissionDialog.show();
    }

    /**
     * Confirm handler of the record dialog: requests only audio, since this dialog is reached when
     * recording is on.
     */
    class RecordClickListener implements View.OnClickListener {
        private RecordPermissionDialog recordPermissionDialog;
        private Activity activity;

        public RecordClickListener(RecordPermissionDialog recordPermissionDialog, Activity activity) {
            this.recordPermissionDialog = recordPermissionDialog;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            recordPermissionDialog.dismiss();
            recordPermissionDialog = null;
            new PermissionRequest2(activity).permission(Manifest.permission.RECORD_AUDIO).request(new PermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    Intent intent = new Intent(activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
                    intent.putExtra("scene", scene);
                    ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    showConfirmDialogInternal(activity, "请授予录音权限");
                }
            });
        }
    }

    /**
     * Non-cancelable two-button prompt shown after a denied request: confirm opens the app's
     * system settings, cancel notifies cancelListener; neither reopens the camera.
     */
    public final void showConfirmDialogInternal(Activity activity, String tip) {
        Custom2btnDialog confrimDialog = new Custom2btnDialog(activity);
        confrimDialog.setCancelable(false);
        confrimDialog.setInfo(tip, "去设置", "取消");
        confrimDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionRequest2.goToAppSettings(activity);
                confrimDialog.dismiss();
            }
        });
        confrimDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PictureSelector.this.cancelListener != null){
                    PictureSelector.this.cancelListener.cancel();
                }
                confrimDialog.dismiss();
            }
        });
        confrimDialog.show();
    }
}

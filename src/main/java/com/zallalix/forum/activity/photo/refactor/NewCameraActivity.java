/*
 * Picks photo or video capture from the shared PictureSelector state, launches the system camera,
 * and routes the result. init calls chooseCaptureMode, which goes straight to one kind of capture,
 * refuses when a video is already selected, or shows a chooser dialog. A photo is written to a
 * FileProvider-backed cache file and handed to NewPublishEditPhotoActivity under request code 711.
 * A video is copied from its returned URI into AppConstants.externalCacheDir, checked by
 * validateVideo, appended to selectedFiles, and passed to prepareAndUpload. Failure and cancel
 * paths call finish(); for the oversized-video case this happens only after its dialog is
 * confirmed.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.BottomListDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import permission.PermissionCallback;
import permission.PermissionRequest2;

import app.dialog.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.config2.AppConstants;

/**
 * 系统相机/视频调度 Activity。
 *
 * <p>拍摄的照片交由 {@link NewPublishEditPhotoActivity} 编辑；录制的视频会被复制到
 * {@link AppConstants#externalCacheDir}，经过时长与大小校验后加入已选文件，随后触发发布流程。</p>
 */
public class NewCameraActivity extends BaseActivity {

    /**
     * These request codes are matched in onActivityResult alongside the editor's code 711.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1002;
    public static final int REQUEST_VIDEO_CAPTURE = 1003;
    /**
     * This is the FileEntity type value for videos. chooseCaptureMode treats any other type as an
     * image.
     */
    public static final int VIDEO_MEDIA_TYPE = 2;

    /**
     * Set by createImageFile and read back in onActivityResult and onDestroy.
     */
    public File photoFile;
    public Uri photoUri;
    public BottomListDialog chooserDialog;
    /**
     * Set before the chooser is dismissed by an item click, so the dismiss listener can tell a
     * choice apart from a cancel.
     */
    public boolean chooserClicked;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_camera_dispatch);
        chooseCaptureMode();
    }

    /**
     * 处理相机捕获、视频捕获和编辑器结果。
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的 Intent 数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // createImageFile pre-creates an empty file, so a zero length means the camera wrote
            // nothing even if it returned RESULT_OK.
            if (resultCode != Activity.RESULT_OK || photoFile == null || !photoFile.exists() || photoFile.length() <= 0) {
                finish();
                return;
            }
            openPhotoEditor(photoFile.getAbsolutePath());
        } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
            // Video capture returns the recording as a URI in the result Intent, unlike photo
            // capture, which writes to photoUri.
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                finish();
                return;
            }
            handleVideoResult(data.getData());
        } else if (requestCode == 711) {
            // Only a non-OK editor result closes this activity. On RESULT_OK it stays open.
            if (resultCode != Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the empty placeholder left when no photo was captured. A non-empty photo is
        // kept.
        if (photoFile != null && photoFile.exists() && photoFile.length() == 0) {
            photoFile.delete();
        }
    }

    /**
     * 为照片捕获创建带 FileProvider URI 的临时文件。
     */
    public final void createImageFile() throws IOException {
        File dir = new File(getCacheDir(), "system_camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp names the file. Any existing file with that name is deleted so
        // that createNewFile starts from an empty file.
        photoFile = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        if (photoFile.exists()) {
            photoFile.delete();
        }
        photoFile.createNewFile();
        // FileProvider resolves this authority, the package name plus ".fileprovider", against a
        // provider declared with the same authority.
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
    }

    /**
     * 启动照片拍摄活动，使用 MediaStore 相机意图和 FileProvider URI。
     */
    public final void startImageCapture() {
        try {
            createImageFile();
        } catch (IOException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The grant flags let the camera app write the photo into the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * 在启动视频捕获前请求 RECORD_AUDIO 权限。
     */
    public final void requestAudioThenVideo() {
        if (PermissionRequest2.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            startVideoIntent();
        } else {
            new PermissionRequest2(this)
                    .addPermission(Manifest.permission.RECORD_AUDIO)
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            startVideoIntent();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast.makeText(NewCameraActivity.this, "未获得录音权限，视频可能无声", Toast.LENGTH_SHORT).show();
                            startVideoIntent();
                        }
                    });
        }
    }

    /**
     * 启动 MediaStore 视频捕获意图。
     */
    public final void startVideoIntent() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    /**
     * 将捕获的照片传递到 {@link NewPublishEditPhotoActivity} 进行编辑和确认。
     */
    public final void openPhotoEditor(String photoPath) {
        Intent intent = new Intent(this, NewPublishEditPhotoActivity.class);
        intent.putExtra("edit_photo_path", photoPath);
        startActivityForResult(intent, 711);
    }

    /**
     * 将捕获的视频复制到应用缓存，通过 {@link #validateVideo} 验证，
     * 将其附加到选择器并触发发布流程。
     */
    public final void handleVideoResult(Uri videoUri) {
        // The directory string is concatenated directly, so it must end with a path separator for
        // the file to land inside it.
        String path = AppConstants.externalCacheDir + "camera_" + System.currentTimeMillis() + ".mp4";
        String copiedPath = copyUriToFile(videoUri, path);
        if (copiedPath == null) {
            Toast.makeText(this, "视频处理失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (!validateVideo(copiedPath)) {
            // validateVideo has already deleted the file and shown its message, so this returns
            // without finishing.
            return;
        }
        PictureSelector manager = PictureSelector.InstanceHolder.getInstance();
        FileEntity entity = new FileEntity();
        entity.setPath(copiedPath);
        entity.setType(VIDEO_MEDIA_TYPE);
        // The entity is appended to the shared singleton list that prepareAndUpload works from.
        manager.selectedFiles.add(entity);
        manager.prepareAndUpload();
    }

    /**
     * 校验视频时长与文件大小，不合格时删除视频文件。
     */
    public final boolean validateVideo(String path) {
        File videoFile = new File(path);
        int duration = (int) VideoUtils.getVideoDuration(path);
        // Durations are compared in milliseconds. For example, a 1500 ms clip is rejected and
        // deleted.
        if (duration < 2000) {
            Toast.makeText(this, "不能分享短于2s的视频", Toast.LENGTH_SHORT).show();
            videoFile.delete();
            finish();
            return false;
        }
        PictureSelector manager = PictureSelector.InstanceHolder.getInstance();
        if (manager.showTip) {
            // The limit is in seconds. It is taken from the upload options when present, otherwise
            // from base settings, and only when showTip is set.
            int timeLimit;
            if (manager.hasOptions) {
                timeLimit = manager.uploadOptions.getVideoMaxDuration();
            } else {
                timeLimit = BaseSettingUtils.getInstance().getVideoTimeMax();
            }
            if (timeLimit <= 0) {
                // A missing or non-positive limit falls back to 10 seconds.
                timeLimit = 10;
            }
            // One second of grace is allowed. With a limit of 15, a clip of 16000 ms passes and
            // one of 16001 ms is rejected.
            if (duration > (timeLimit + 1) * 1000) {
                Toast.makeText(this, "只能分享" + timeLimit + "s内的视频，请重新选择", Toast.LENGTH_SHORT).show();
                videoFile.delete();
                finish();
                return false;
            }
        }
        // The setting is in megabytes, multiplied in long arithmetic to avoid int overflow. For
        // example, 50 gives 52,428,800 bytes.
        if (videoFile.length() > BaseSettingUtils.getInstance().getVideoUploadMaxFilesize() * 1024L * 1024L) {
            final MessageDialog messageDialog = new MessageDialog(NewCameraActivity.this);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.showInfo("", BaseSettingUtils.getInstance().getVideoSizeErrorMessage(), "我知道了");
            // The activity is finished only when the confirm button is pressed; touches outside
            // the dialog are ignored.
            messageDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                    finish();
                }
            });
            // The file is deleted right away while the dialog is still showing.
            videoFile.delete();
            return false;
        }
        return true;
    }

    /**
     * 从 {@link Uri} 检索字节并写入给定路径的文件。
     */
    @Nullable
    public final String copyUriToFile(Uri uri, String path) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File dstFile = new File(path);
            File parent = dstFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            // The URI is copied through an 8 KB buffer. The method returns path on success and
            // null on a null stream or any IOException. Both streams are closed in finally.
            outputStream = new FileOutputStream(dstFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return path;
        } catch (IOException e) {
            return null;
        } finally {
            try { if (outputStream != null) outputStream.close(); } catch (IOException ignored) {}
            try { if (inputStream != null) inputStream.close(); } catch (IOException ignored) {}
        }
    }

    /**
     * 仅限图片时直接拍照，仅限视频时直接录像；否则已选视频时拒绝拍摄，
     * 已选图片时拍照，都未选时显示拍照/录像选择对话框。
     */
    public final void chooseCaptureMode() {
        PictureSelector manager = PictureSelector.InstanceHolder.getInstance();
        // The image-only check runs first, so it wins if both image-only and video-only are
        // reported.
        if (manager.isImageOnly()) {
            startImageCapture();
            return;
        }
        if (manager.isVideoOnly()) {
            requestAudioThenVideo();
            return;
        }

        boolean hasVideo = false;
        boolean hasImage = false;
        // A null selection is treated like an empty one.
        if (manager.selectedFiles != null) {
            for (FileEntity file : manager.selectedFiles) {
                if (file.getType() == VIDEO_MEDIA_TYPE) {
                    hasVideo = true;
                } else {
                    hasImage = true;
                }
            }
        }
        if (hasVideo) {
            Toast.makeText(this, "已选择视频，无法继续拍摄", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (hasImage) {
            startImageCapture();
            return;
        }
        // Reached only when nothing is selected yet.
        showChooserDialog();
    }

    /**
     * 显示拍照/视频选择对话框（拍照 | 录像），选择后启动相应流程，
     * 未选择就关闭对话框时结束当前活动。
     */
    public final void showChooserDialog() {
        ArrayList<String> options = new ArrayList<>();
        options.add("拍照");
        options.add("录像");
        chooserDialog = new BottomListDialog(this, options);
        chooserDialog.setItemClickListener(new BottomListDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This must be set before dismiss(), because dismiss() fires the dismiss listener,
                // which would otherwise finish the activity.
                chooserClicked = true;
                chooserDialog.dismiss();
                // Positions follow the order of options: 0 is photo, 1 is video.
                if (position == 0) {
                    startImageCapture();
                } else if (position == 1) {
                    requestAudioThenVideo();
                }
            }
        });
        chooserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!chooserClicked) {
                    finish();
                }
            }
        });
        chooserDialog.show();
    }

    @Override
    public void setAppTheme() {
    }
}

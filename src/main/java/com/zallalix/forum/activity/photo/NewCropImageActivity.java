/*
 * Lets the user crop the first file picked in the shared PictureSelector and hands the result back
 * to it for upload. onCreate starts a media permission check; on full grant, that file is decoded
 * within screen bounds and shown in the ClipImageLayout. Without storage permission, an
 * explanatory dialog comes first, and a permanent denial leads to a dialog that can open the
 * permission settings. Tapping OK writes the clipped bitmap as a JPEG under the temp directory,
 * records that path as the first file's crop path and calls prepareAndUpload. The close control
 * only finishes the activity.
 */
package com.zallalix.forum.activity.photo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.view.ClipImageLayout;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.util.PermissionSettingUtils;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.miterix.utilslibrary.DensityUtils;

import permission.PermissionCallback;
import permission.PermissionRequest2;

import image.BitmapCompressor;
import image.BitmapUtils;

import app.config2.AppConstants;
import app.dialog.ThemedProgressDialog;
import app.permission.PermissionToastManager;

import java.io.File;
import java.util.List;

public class NewCropImageActivity extends BaseActivity {

    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;

    /**
     * Holds the decoded source image, is replaced by the clipped result in saveCroppedImage, and
     * is cleared in onDestroy.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestImagePermission();
    }

    private void requestImagePermission() {
        // Even when storage access is already held, the request still goes through
        // PermissionRequest2, so the image is only loaded from its onGranted callback.
        boolean granted = PermissionSettingUtils.hasStoragePermission(this);
        if (granted) {
            new PermissionRequest2(this).permission(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED).request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    // A permanent denial leads to the settings dialog; an ordinary denial only
                    // shows a toast, and no image is loaded.
                    if (doNotAskAgain) {
                        showStorageRationale();
                    } else {
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    if (allGranted) {
                        // Only the first selected file is used; on an empty selection, get(0)
                        // throws.
                        String uri = PictureSelector.InstanceHolder.getInstance().selectedFiles.get(0).getPath();
                        // The spinner is shown and dismissed on this same thread around the decode
                        // below.
                        ThemedProgressDialog progressDialog = new ThemedProgressDialog(NewCropImageActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("正在加载图片");
                        progressDialog.show();
                        // The screen width and height are passed as the size bounds for the
                        // decoded image.
                        bitmap = BitmapCompressor.compressImageFile(uri, DensityUtils.getScreenWidth(NewCropImageActivity.this), DensityUtils.getScreenHeight(NewCropImageActivity.this));
                        mClipImageLayout.setImageBitmap(bitmap);
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Explains the purpose before any system prompt appears.
            StoragePermissionDialog dialog = new StoragePermissionDialog(this, "保存图片/视频到本地相册");
            dialog.show();
            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // This toast stays up during the system prompt and is dismissed in both
                    // callbacks below.
                    PermissionToastManager.INSTANCE.showStorageToast("保存图片/视频到本地相册");
                    new PermissionRequest2(NewCropImageActivity.this).permission(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED).request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            PermissionToastManager.INSTANCE.dismissToast();
                            if (doNotAskAgain) {
                                showStorageRationale();
                            } else {
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            PermissionToastManager.INSTANCE.dismissToast();
                            if (allGranted) {
                                // Repeats the loading in the already-granted branch, so a change
                                // to loading must be made in both places.
                                String uri = PictureSelector.InstanceHolder.getInstance().selectedFiles.get(0).getPath();
                                ThemedProgressDialog progressDialog = new ThemedProgressDialog(NewCropImageActivity.this);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.setMessage("正在加载图片");
                                progressDialog.show();
                                bitmap = BitmapCompressor.compressImageFile(uri, DensityUtils.getScreenWidth(NewCropImageActivity.this), DensityUtils.getScreenHeight(NewCropImageActivity.this));
                                mClipImageLayout.setImageBitmap(bitmap);
                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });
        }
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                saveCroppedImage();
                break;

            case R.id.rl_finish:
                finish();
                break;
        }
    }

    private void saveCroppedImage() {
        // The clipped result replaces the loaded bitmap; a null result gives the failure toast.
        bitmap = mClipImageLayout.getClippedBitmap();
        if (bitmap != null) {
            try {
                // The file is named by the current time in milliseconds, prefixed with
                // AppConstants.tempDir.
                File fileIcon = new File(AppConstants.tempDir + System.currentTimeMillis() + ".jpg");
                fileIcon.getAbsolutePath();
                // Exceptions from this file preparation are caught and ignored, so the save below
                // is still attempted.
                try {
                    if (!fileIcon.exists()) {
                        fileIcon.mkdirs();
                    }
                    if (fileIcon.exists()) {
                        fileIcon.delete();
                    } else {
                        fileIcon.createNewFile();
                    }
                } catch (Exception e) {
                    e.toString();
                }
                fileIcon.getAbsolutePath();
                // The bitmap is written at JPEG quality 90.
                BitmapUtils.saveBitmapToFile(bitmap, fileIcon, 90, true);
                // The crop path is set on the same first entry that was loaded for clipping;
                // prepareAndUpload then works from the selector's shared state.
                PictureSelector.InstanceHolder.getInstance().selectedFiles.get(0).setCropPath(fileIcon.getAbsolutePath());
                PictureSelector.InstanceHolder.getInstance().prepareAndUpload();
            } catch (Exception e) {
                e.toString();
                Toast.makeText(NewCropImageActivity.this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(NewCropImageActivity.this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setAppTheme() {
        // Passing false asks for status bar icons that are not dark.
        setStatusBarIconDark(false);
    }

    /**
     * Creates only the last directory of filePath, because mkdir does not create missing parents;
     * any exception is ignored.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

    private void showStorageRationale() {
        // The dialog cannot be cancelled, so the user must pick a button. The positive button
        // opens the permission settings for the same three media permissions; the negative button
        // only shows a toast.
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionRequest2.startPermissionActivity(mContext,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last decoded or clipped bitmap.
        bitmap = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

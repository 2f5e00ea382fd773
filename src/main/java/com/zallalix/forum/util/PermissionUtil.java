/*
 * Wraps runtime permission requests behind explanatory dialogs. The camera, location and
 * record-audio checks each test the current grant state first and report or return at once when it
 * is granted. Otherwise each shows a permission-specific dialog whose confirm button shows a hint
 * toast through PermissionToastManager before asking the system. The location and audio paths
 * dismiss that toast when the result arrives. Generic helpers build two-button dialogs for a
 * caller-defined request, for the system settings screen and for the app's own settings page, each
 * built on the top activity from ActivityStackUtils.
 */
package com.zallalix.forum.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.zallalix.forum.R;
import com.cyrofen.base.util.PermissionSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.LocationPermissionDialog;
import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtil;

import permission.PermissionCallback;
import permission.PermissionRequest2;
import app.permission.PermissionToastManager;

import java.util.List;

public class PermissionUtil {
    
    // 定义权限请求的请求码
    public static final int REQUEST_CODE_CAMERA = 125;
    /**
     * Request codes travel through ActivityCompat.requestPermissions and come back to the
     * activity's onRequestPermissionsResult, so they must stay distinct. Within this class only
     * REQUEST_CODE_CAMERA is passed directly; requestPermissionsWithDialog uses whatever code the
     * caller supplies.
     */
    public static final int REQUEST_CODE_STORAGE = 123;
    public static final int REQUEST_CODE_LOCATION = 124;
    public static final int REQUEST_CODE_RECORD_AUDIO = 126;
    public static final int REQUEST_CODE_SETTINGS = 127;
    
    // 存储相关权限
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    
    /**
     * 请求权限
     * @param activity Activity
     * @param permissions 权限列表
     * @param requestCode 请求码
     * @param toastMessage 提示消息
     */
    public static void requestPermissionsWithDialog(final Activity activity,
                                                    final String[] permissions,
                                                    final int requestCode,
                                                    String toastMessage) {
        // An activity that is not an AppCompatActivity yields a null owner, so the dialog is then
        // not tied to that activity's lifecycle.
        AppCompatActivity appCompatActivity = null;
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;
        }
        // toastMessage is passed as exactly one vararg, so createTwoButtonDialog uses it as the
        // message text even when it is null. The dialog is built on the top activity, while the
        // request goes to the given activity.
        createTwoButtonDialog(appCompatActivity, new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                // 请求权限
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            
            @Override
            public void onCancel() {
                // 不请求权限
            }
        }, toastMessage).show();
    }
    
    
    /**
     * 检查相机权限
     * @param activity Activity
     * @return 是否有权限
     */
    public static boolean checkCameraPermission(final Activity activity, String toastMessage) {
        LogUtil.e("checkPermission", "checkCameraPermission");
        // Only PERMISSION_DENIED shows the dialog. The false return means no permission yet, and
        // the system answer arrives later in the activity's result callback under
        // REQUEST_CODE_CAMERA, not through this method.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            final CameraPermissionDialog cameraDialog = new CameraPermissionDialog(activity, toastMessage);
            // 设置“确定”按钮点击事件
            cameraDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cameraDialog.dismiss();
                    PermissionToastManager.INSTANCE.showCameraToast(toastMessage);
                    ActivityCompat.requestPermissions(activity
                            , new String[]{Manifest.permission.CAMERA}
                            , PermissionUtil.REQUEST_CODE_CAMERA);
                }
            });
            // 设置“取消”按钮点击事件
            cameraDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel finishes the calling activity, so a screen that needs the camera
                    // closes when the user declines.
                    activity.finish();
                    cameraDialog.dismiss();
                }
            });

            cameraDialog.show();

            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查位置权限
     * @param activity Activity
     */
    public static void checkLocationPermission(final Activity activity,  String toastMessage, final PermissionCallback callback) {
        // 请求权限列表
        final String[] locationPermissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // When both location permissions are already granted, hasPermission runs synchronously and
        // no dialog appears.
        if(PermissionRequest2.isGranted(activity, locationPermissions)){
            callback.hasPermission();
        }else{
            final LocationPermissionDialog locationDialog = new LocationPermissionDialog(activity, toastMessage);
            // 设置“确定”按钮点击事件
            locationDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationDialog.dismiss();
                    PermissionToastManager.INSTANCE.showLocationToast(toastMessage);
                    // 弹出系统权限弹框请求权限
                    new PermissionRequest2(activity)
                            .permissions(locationPermissions)
                            .request(new permission.PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    PermissionToastManager.INSTANCE.dismissToast();
                                    // hasPermission is reported only when all is true; any other
                                    // grant result is reported as noPermission.
                                    if(all){
                                        callback.hasPermission();
                                    }else{
                                        callback.noPermission();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    PermissionToastManager.INSTANCE.dismissToast();
                                    callback.noPermission();
                                }
                            });
                }
            });
            // 设置“取消”按钮点击事件
            locationDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For an Android Dialog, cancel() runs any cancel listener before dismissing;
                    // the caller then gets noPermission.
                    locationDialog.cancel();
                    callback.noPermission();
                }
            });

            locationDialog.show();
        }
    }

    
    /**
     * 检查录音权限
     * @param activity Activity
     * @return 是否有权限
     */
    public static boolean checkRecordPermission(final Activity activity, String toastMessage) {
        LogUtil.e("checkPermission", "checkVoicePermission");
        // The grant state is read synchronously; a true return means recording can start now
        // without any dialog.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            final RecordPermissionDialog recordDialog = new RecordPermissionDialog(activity, toastMessage);
            // Not cancelable, so back or an outside touch cannot close it; the user must press one
            // of the two buttons.
            recordDialog.setCancelable(false);
            // 设置“确定”按钮点击事件
            recordDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordDialog.dismiss();
                    // 权限提示
                    PermissionToastManager.INSTANCE.showRecordToast(toastMessage);
                    new PermissionRequest2(activity)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(new permission.PermissionCallback() {
                                // No caller is notified of a grant; the earlier false return is
                                // all the caller receives from this method.
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // 关闭权限提示
                                    PermissionToastManager.INSTANCE.dismissToast();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // 关闭权限提示
                                    PermissionToastManager.INSTANCE.dismissToast();
                                    // Only a refusal flagged with never opens the settings screen
                                    // through PermissionSettingUtils; any other refusal just ends
                                    // the flow.
                                    if(never){
                                        PermissionSettingUtils.openSettings(activity, 3);
                                    }
                                }
                            });
                }
            });
            // 设置“取消”按钮点击事件
            recordDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordDialog.dismiss();
                }
            });

            recordDialog.show();

            return false;
        } else {
            return true;
        }
    }
    
    /**
     * 创建设置对话框
     * @return Custom2btnDialog实例
     */
    public static Custom2btnDialog createSettingsDialog() {
        // 跳转到系统设置页面的对话框
        final Custom2btnDialog settingsDialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity(), R.style.DialogTheme);
        // 设置“取消”按钮点击事件
        settingsDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });

        // 设置“确定”按钮点击事件
        settingsDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
                // Settings.ACTION_SETTINGS opens the device's main settings screen, not this app's
                // page. The activity is looked up again at click time, so it may differ from the
                // one that built the dialog.
                Intent intent1 = new Intent(Settings.ACTION_SETTINGS);
                ActivityStackUtils.getTopActivity().startActivity(intent1);
            }
        });

        // The dialog is returned without being shown; the caller must call show().
        return settingsDialog;
    }

    /**
     * 创建带默认Cancel&Confirm的dialog
     *
     * @return
     */
    public static Custom2btnDialog createTwoButtonDialog(LifecycleOwner owner, Custom2btnDialog.OperationLisenter lisenter, String... messages) {
        // Only exactly one message is used. A null array, no messages, or two or more fall back to
        // the default prompt; for example ("a", "b") shows the default text.
        String msg = messages != null && messages.length == 1 ? messages[0] : "需权限请求才能进行下一步";
        Custom2btnDialog dialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity(), R.style.DialogTheme);
        if (owner != null) {
            // Registering the dialog as an observer lets it follow the owner's lifecycle events;
            // with a null owner this step is skipped.
            owner.getLifecycle().addObserver(dialog);
        }
        dialog.setOperationListener(lisenter);
        dialog.setTexts(msg, "确认", "取消");
        return dialog;
    }

    /** Asks to open the app's settings page, where a permission that was refused can be turned on. */
    public static void showSettingDialog(String message, String confirm, String cancel) {
        final Activity activity = ActivityStackUtils.getTopActivity();
        final Custom2btnDialog dialog = new Custom2btnDialog(activity, R.style.DialogTheme);
        dialog.showInfo(message, confirm, cancel);
        dialog.getConfirmButton().setOnClickListener(v -> {
            dialog.dismiss();
            // Uses the activity captured when the dialog was built, not the top activity at click
            // time.
            PermissionRequest2.goToAppSettings(activity);
        });
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Inside this class the simple name PermissionCallback means this interface, shadowing the
     * imported one. That is why checkLocationPermission takes this type while the
     * PermissionRequest2 callbacks are written with the fully qualified name.
     */
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }
}

/*
 * Shows an explanation dialog before asking for runtime permissions, then reports the outcome. For
 * location, permissions already granted go straight to the nested callback. Otherwise, the
 * dialog's confirm button dismisses it, shows a PermissionDialogManager notice and runs
 * PermissionRequest2, and that result is routed back to the callback. The camera and record checks
 * return a boolean at once: true if already granted, false if a dialog was shown and the answer
 * will come later. The remaining dialog builders take the top activity from ActivityStackUtils,
 * not a passed context.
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

import java.util.List;

import app.permission.PermissionDialogManager;
import permission.PermissionCallback;
import permission.PermissionRequest2;

/**
 * @Description: 权限检查与申请工具
 */
public class PermissionUtils {
    /**
     * These distinct codes let the activity's onRequestPermissionsResult tell the requests apart;
     * checkCameraPermission uses REQUEST_CODE_CAMERA.
     */
    public static final int REQUEST_CODE_STORAGE = 123;
    public static final int REQUEST_CODE_LOCATION = 124;
    public static final int REQUEST_CODE_CAMERA = 125;
    public static final int REQUEST_CODE_RECORD_AUDIO = 126;
    public static final int REQUEST_CODE_SETTINGS = 127;

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void checkLocationPermission(Activity activity, String msg, final PermissionCallback callback) {
        // Fine and coarse location are requested together as one array.
        final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionRequest2.isGranted(activity, permissions)) {
            // When already granted, the callback fires synchronously and no dialog is shown.
            callback.hasPermission();
            return;
        } else {
            LocationPermissionDialog locationPermissionDialog = new LocationPermissionDialog(activity, msg);
            locationPermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationPermissionDialog.dismiss();
                    // The manager's notice stays up while the system prompt is shown. Both result
                    // branches below dismiss it.
                    PermissionDialogManager.INSTANCE.requestLocationPermission(msg);
                    // The fully qualified name is needed because the nested PermissionCallback
                    // hides the imported one inside this class. The callback parameter is the
                    // nested type.
                    new PermissionRequest2(activity).permissions(permissions).request(new permission.PermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            PermissionDialogManager.INSTANCE.dismissDialog();
                            callback.noPermission();
                        }

                        @Override
                        public void onGranted(List<String> list, boolean allGranted) {
                            PermissionDialogManager.INSTANCE.dismissDialog();
                            // Any result without allGranted, such as a partial grant, is reported
                            // as noPermission.
                            if (allGranted) {
                                callback.hasPermission();
                            } else {
                                callback.noPermission();
                            }
                        }
                    });
                }
            });
            locationPermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining the explanation reports noPermission at once, without ever showing
                    // the system prompt.
                    locationPermissionDialog.cancel();
                    callback.noPermission();
                }
            });
            locationPermissionDialog.show();
        }
    }

    /**
     * Confirming calls ActivityCompat.requestPermissions, so the result arrives in the activity's
     * onRequestPermissionsResult with requestCode. Cancelling does nothing. A non-AppCompat
     * activity passes a null owner, so the dialog gets no lifecycle observer.
     */
    public static void requestPermissionsWithDialog(final Activity activity, final String[] permissions, final int requestCode, String msg) {
        AppCompatActivity appCompatActivity = null;
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;

        }
        // msg is passed as one vararg element, so it becomes the dialog text even when it is null.
        Custom2btnDialog confirmDialog = buildConfirmDialog(appCompatActivity, new Custom2btnDialog.OnBtnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }, msg);

    }

    public static boolean checkCameraPermission(final Activity activity, final String msg) {
        LogUtil.e("checkPermission", "checkCameraPermission");
        // Only PERMISSION_DENIED opens the dialog. The false return means the caller must wait for
        // onRequestPermissionsResult with REQUEST_CODE_CAMERA.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) { //确保对应权限已经开启
            final CameraPermissionDialog cameraPermissionDialog = new CameraPermissionDialog(activity, msg);
            cameraPermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cameraPermissionDialog.dismiss();
                    PermissionDialogManager.INSTANCE.requestCameraPermission(msg);
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
                }
            });
            cameraPermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining the camera explanation also finishes the calling activity.
                    activity.finish();
                    cameraPermissionDialog.dismiss();
                }
            });
            cameraPermissionDialog.show();
            return false;
        } else {
            return true;
        }

    }


    public static boolean checkRecordPermission(final Activity activity, final String msg) {
        LogUtil.e("checkPermission", "checkVoicePermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) { //确保对应权限已经开启
            final RecordPermissionDialog recordPermissionDialog = new RecordPermissionDialog(activity, msg);
            // Back presses cannot cancel the dialog, so it closes only through one of its two
            // buttons.
            recordPermissionDialog.setCancelable(false);
            recordPermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recordPermissionDialog.dismiss();
                    PermissionDialogManager.INSTANCE.requestRecordPermission(msg);
                    // This uses PermissionRequest2 instead of ActivityCompat, so the result comes
                    // to the inline callback, not to the activity.
                    new PermissionRequest2(activity).permission(Manifest.permission.RECORD_AUDIO).request(new permission.PermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            PermissionDialogManager.INSTANCE.dismissDialog();
                            if (never) {
                                // A denial flagged "never" sends the user to settings through
                                // PermissionSettingUtils.
                                PermissionSettingUtils.openSettings(activity, 3);
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean allGranted) {
                            // On grant only the notice closes. The caller already got false, so it
                            // has to check again to learn of the grant.
                            PermissionDialogManager.INSTANCE.dismissDialog();
                        }
                    });
                }
            });
            recordPermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the camera flow, cancelling here leaves the activity open.
                    recordPermissionDialog.dismiss();
                }
            });
            recordPermissionDialog.show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * Only wires the two buttons; the caller sets the text and shows the dialog. The top activity
     * is looked up twice, once at creation and once at click time, so the two can differ. Confirm
     * opens the general system Settings screen.
     */
    public static Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog permissionDeniedDialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity(), R.style.DialogTheme);
        permissionDeniedDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDeniedDialog.dismiss();
            }
        });
        permissionDeniedDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDeniedDialog.dismiss();
                Intent settingIntent = new Intent(Settings.ACTION_SETTINGS);
                ActivityStackUtils.getTopActivity().startActivity(settingIntent);
            }
        });
        return permissionDeniedDialog;
    }

    public static Custom2btnDialog buildConfirmDialog(LifecycleOwner owner, Custom2btnDialog.OnBtnClickListener listener, String... arg) {
        String cancel = "取消";
        String confirm = "确认";
        // The caller's text is used only when exactly one string is passed. With none or more than
        // one, the built-in prompt is used.
        String content = (arg != null && arg.length == 1) ? arg[0] : "需权限请求才能进行下一步";
        Custom2btnDialog dialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity(), R.style.DialogTheme);
        if (owner != null) {
            // The dialog is registered as an observer of the owner's lifecycle, so it follows that
            // lifecycle's events.
            owner.getLifecycle().addObserver(dialog);
        }
        dialog.setOnBtnClickListener(listener);
        dialog.showInfo(content, confirm, cancel);
        return dialog;
    }

    /**
     * Declared inside the class, this interface hides the imported permission.PermissionCallback
     * for code in this class.
     */
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

}

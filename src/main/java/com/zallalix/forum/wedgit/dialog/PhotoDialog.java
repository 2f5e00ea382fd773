/*
 * Offers a camera-or-album choice for a web page's file input and sends the chosen files back to
 * the page's pending file-chooser callback. A prepare method stores the callback for the active
 * WebView kind and derives the media type from the page's accept types. The camera and album rows
 * then open PictureSelector with that type, and its result flows through deliverFiles. On every
 * exit (cancel row, picker cancel, picker result or plain dismissal), the callback for the current
 * WebView kind is answered and then cleared. The notifyOnDismiss flag decides whether the dismiss
 * listener should act, which is why show() resets it.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.DensityUtils;

import java.io.File;
import java.util.List;

public class PhotoDialog extends Dialog {
    public Context context;
    @BindView(R.id.linear_cancel)
    LinearLayout linear_cancel;
    @BindView(R.id.relative_camera)
    RelativeLayout relative_camera;
    @BindView(R.id.relative_album)
    RelativeLayout relative_album;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Callback from the platform WebView's file chooser. It is stored by prepareFileChooser, used
     * only when isUseX5Core() is false, and set to null once it has received a value.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Used in place of filePathCallback when BaseSettingUtils reports isUseX5Core(); every
     * answer path checks that same flag to pick which callback to use.
     */
    public com.tencent.smtt.sdk.ValueCallback<Uri[]> legacyFilePathCallback;
    /**
     * hasImageAccept and hasVideoAccept are derived from accept types in the prepare methods,
     * which only ever set them to true. A value from an earlier call persists until a setter
     * clears it.
     */
    public boolean hasImageAccept = false;
    public boolean hasVideoAccept = false;
    /**
     * Mode passed to PictureSelector.setMode. It is 0 when only images are accepted, 1 when only
     * video is, and -1 otherwise.
     */
    public int mediaType;
    // when true, dismissing the dialog hands a null result to the pending callback
    public boolean notifyOnDismiss = true;
    /**
     * Optional auth entries, which may be null. The camera and album handlers turn them into the
     * picker's custom tag, scene and dialog tip.
     */
    public List<InitIndexEntity.H5Auth> h5Auths;

    public void setH5Auths(List<InitIndexEntity.H5Auth> h5Auths) {
        this.h5Auths = h5Auths;
    }

    /**
     * tvLeft is bound in the constructor, so this works straight after construction.
     */
    public void setLeftText(String string) {
        this.tvLeft.setText(string);
    }

    /**
     * Builds the view and listeners at once, so a prepare call or show() can follow immediately.
     */
    public PhotoDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    // the given theme is ignored; DialogTheme is always used
    public PhotoDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    @Override
    public void show() {
        // Each row handler clears the flag before dismissing. Resetting it here lets a later plain
        // dismissal of this reused dialog answer the pending callback with null again.
        notifyOnDismiss = true;
        super.show();
    }

    public final void initView() {
        // Inflated without a parent, so the root's layout params are not applied; the window size
        // is set explicitly below.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null, false);
        setContentView(rootView);
        // Binding must come after setContentView and before bindListeners, which dereferences the
        // bound views.
        ButterKnife.bind(this, rootView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        int width = DensityUtils.getScreenWidth(context);
        // The window is 78% of the screen width, truncated to whole pixels: a 1080 px screen gives
        // (int) 842.4 = 842 px. Height wraps the content.
        dialogWindow.setLayout((int) (width * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);
        bindListeners();
    }

    public final void bindListeners() {
        linear_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag keeps the dismiss listener out. The callback gets null here, meaning
                // nothing was chosen, and is then cleared.
                notifyOnDismiss = false;
                if (BaseSettingUtils.getInstance().isUseX5Core()) {
                    if (legacyFilePathCallback != null) {
                        legacyFilePathCallback.onReceiveValue(null);
                        legacyFilePathCallback = null;
                    }
                } else {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
                PhotoDialog.this.dismiss();
            }
        });

        relative_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auth codes 1, 2 and 3 pick the scene string used as custom tag, scene and dialog
                // tip. Other codes are ignored, and a later entry with the same code overwrites an
                // earlier one. Codes that never appear leave their string empty; for example,
                // entries with auth 2 and 3 fill authTwo and authThree and leave authOne empty.
                String authOne = "";
                String authTwo = "";
                String authThree = "";
                if (h5Auths != null) {
                    for (int i = 0; i < h5Auths.size(); i++) {
                        switch (h5Auths.get(i).getAuth()) {
                            case 1:
                                authOne = h5Auths.get(i).getScene();
                                break;
                            case 2:
                                authTwo = h5Auths.get(i).getScene();
                                break;
                            case 3:
                                authThree = h5Auths.get(i).getScene();
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Cleared before the dismiss below, so the dismiss listener leaves the callback
                // pending while the picker is open. The picker's result or cancel answers it
                // instead.
                notifyOnDismiss = false;
                PictureSelector.obtain()
                        .setMode(mediaType)
                        .setUseCamera(true)
                        .setShowTip(false)
                        .setCustomTag(authOne)
                        .setScene(authTwo)
                        .setDialogTip(authThree)
                        .setCancelListener(new PictureSelector.CancelListener() {
                            @Override
                            public void cancel() {
                                // The dialog is already dismissed by the time the picker is
                                // cancelled, so this handler answers the pending callback with
                                // null itself.
                                notifyOnDismiss = true;
                                if (BaseSettingUtils.getInstance().isUseX5Core()) {
                                    if (legacyFilePathCallback != null && notifyOnDismiss) {
                                        legacyFilePathCallback.onReceiveValue(null);
                                        legacyFilePathCallback = null;
                                    }
                                } else {
                                    if (filePathCallback != null && notifyOnDismiss) {
                                        filePathCallback.onReceiveValue(null);
                                        filePathCallback = null;
                                    }
                                }
                            }
                        })
                        .select(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> files) {
                                // The picked files reach the page through deliverFiles, which
                                // answers the callback for the current WebView kind.
                                deliverFiles(files);
                            }
                        });
                // Dismissed right after the picker starts. notifyOnDismiss is false at this point,
                // so the callback stays pending.
                PhotoDialog.this.dismiss();
            }
        });

        relative_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same auth mapping and pending-callback handling as the camera row. It
                // differs by capping the selection at nine items and not calling setUseCamera.
                String authOne = "";
                String authTwo = "";
                String authThree = "";
                if (h5Auths != null) {
                    for (int i = 0; i < h5Auths.size(); i++) {
                        switch (h5Auths.get(i).getAuth()) {
                            case 1:
                                authOne = h5Auths.get(i).getScene();
                                break;
                            case 2:
                                authTwo = h5Auths.get(i).getScene();
                                break;
                            case 3:
                                authThree = h5Auths.get(i).getScene();
                                break;
                            default:
                                break;
                        }
                    }
                }
                notifyOnDismiss = false;
                PictureSelector.obtain()
                        .setCustomTag(authOne)
                        .setScene(authTwo)
                        .setDialogTip(authThree)
                        .setShowTip(false)
                        .setMode(mediaType)
                        .setMaxNum(9)
                        .setCancelListener(new PictureSelector.CancelListener() {
                            @Override
                            public void cancel() {
                                // As in the camera row, the dialog is already gone, so a cancelled
                                // pick answers the callback with null here.
                                notifyOnDismiss = true;
                                if (BaseSettingUtils.getInstance().isUseX5Core()) {
                                    if (legacyFilePathCallback != null && notifyOnDismiss) {
                                        legacyFilePathCallback.onReceiveValue(null);
                                        legacyFilePathCallback = null;
                                    }
                                } else {
                                    if (filePathCallback != null && notifyOnDismiss) {
                                        filePathCallback.onReceiveValue(null);
                                        filePathCallback = null;
                                    }
                                }
                            }
                        })
                        .select(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> files) {
                                deliverFiles(files);
                            }
                        });
                PhotoDialog.this.dismiss();
            }
        });

        // Covers any dismissal that happens while notifyOnDismiss is still true, such as closing
        // the dialog after show() without clicking a row. The pending callback then gets null, so
        // the page is not left waiting.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (BaseSettingUtils.getInstance().isUseX5Core()) {
                    if (legacyFilePathCallback != null && notifyOnDismiss) {
                        legacyFilePathCallback.onReceiveValue(null);
                        legacyFilePathCallback = null;
                    }
                } else {
                    if (filePathCallback != null && notifyOnDismiss) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
            }
        });
    }


    /**
     * Builds one file URI per entry from its compressed path, in list order; for example, two
     * files give a two-element array. An empty list yields null, which the page receives the same
     * way as a cancel. The callback is cleared after use, so later exit paths find nothing left to
     * answer.
     */
    public final void deliverFiles(List<FileEntity> files) {
        Uri[] uris = null;
        if (files.size() > 0) {
            uris = new Uri[files.size()];
            for (int i = 0; i < files.size(); i++) {
                uris[i] = Uri.fromFile(new File(files.get(i).getCompressPath()));
            }
        }
        if (BaseSettingUtils.getInstance().isUseX5Core()) {
            if (legacyFilePathCallback != null) {
                legacyFilePathCallback.onReceiveValue(uris);
                legacyFilePathCallback = null;
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(uris);
                filePathCallback = null;
            }
        }
    }

    public interface FileChooserCallback {
        void onUrisReceived(Uri[] uris);
    }

    public boolean isHasImageAccept() {
        return hasImageAccept;
    }

    public boolean isHasVideoAccept() {
        return hasVideoAccept;
    }

    public void setHasImageAccept(boolean hasImageAccept) {
        this.hasImageAccept = hasImageAccept;
    }

    public void setHasVideoAccept(boolean hasVideoAccept) {
        this.hasVideoAccept = hasVideoAccept;
    }

    /**
     * Must run before a row is clicked, since the row handlers read mediaType and the stored
     * callback.
     */
    public void prepareFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A still-pending earlier callback gets null before it is replaced, so it is not left
        // unanswered.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null) {
            for (int i = 0; i < acceptTypes.length; i++) {
                if (acceptTypes[i].contains("image")) {
                    hasImageAccept = true;
                } else if (acceptTypes[i].contains("video")) {
                    hasVideoAccept = true;
                }
            }
        }
        if (hasImageAccept && hasVideoAccept) {
            mediaType = -1;
            tvLeft.setText("拍摄");
        }
        if (hasImageAccept && !hasVideoAccept) {
            mediaType = 0;
            tvLeft.setText("拍照");
        }
        if (!hasImageAccept && hasVideoAccept) {
            mediaType = 1;
            tvLeft.setText("拍摄");
        }
        if (!hasImageAccept && !hasVideoAccept) {
            mediaType = -1;
            tvLeft.setText("拍摄");
        }
    }

    /**
     * Same steps as prepareFileChooser, but for the alternate WebView SDK's callback and params,
     * stored in legacyFilePathCallback. Both prepare methods share the accept flags, mediaType and
     * label.
     */
    public void prepareLegacyFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        if (this.legacyFilePathCallback != null) {
            this.legacyFilePathCallback.onReceiveValue(null);
        }
        this.legacyFilePathCallback = filePathCallback;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null) {
            for (int i = 0; i < acceptTypes.length; i++) {
                if (acceptTypes[i].contains("image")) {
                    hasImageAccept = true;
                } else if (acceptTypes[i].contains("video")) {
                    hasVideoAccept = true;
                }
            }
        }
        if (hasImageAccept && hasVideoAccept) {
            mediaType = -1;
            tvLeft.setText("拍摄");
        }
        if (hasImageAccept && !hasVideoAccept) {
            mediaType = 0;
            tvLeft.setText("拍照");
        }
        if (!hasImageAccept && hasVideoAccept) {
            mediaType = 1;
            tvLeft.setText("拍摄");
        }
        if (!hasImageAccept && !hasVideoAccept) {
            mediaType = -1;
            tvLeft.setText("拍摄");
        }
    }
}

/*
 * Shows a dialog anchored to the bottom of the screen when an image is long-pressed, with options
 * to save the image, share it, add it to the user's collected expressions, or cancel. loadImage
 * records the image URL, shows the dialog and downloads the file in the background with Glide,
 * keeping the local copy in imageFile. The button handlers all act on imageUrl, so it must be set
 * before any button is pressed. Saving checks storage permission first. When the permission is
 * missing, an explanation dialog and a runtime request come before the same save routine. Helpers
 * decode a QR code from a file path, scale bitmaps, extract luma bytes and route a scanned result
 * to either a group-join screen or an in-app web view.
 */
package app.image.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.JoinGroupConfirmActivity;
import com.zallalix.forum.util.NavigationHelper;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.PhotoSaver;
import com.cyrofen.base.util.ShareEntityUtil;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.StoragePermissionUtil;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.UrlUtil;

import app.permission.PermissionDialogManager;
import callback.ApiCallback;
import app.config4.SettingManager;
import app.dialog.ProgressDialogFactory;
import app.image.ImageSize;
import app.imagetype.ImageSizeUtil;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import network.ApiClient;

import navigator.LoginNavigator;

import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import permission.PermissionCallback;
import com.zallalix.forum.util.PermissionUtils;

import qrcode.QrCodeDecoder;

import service.ExpressionService;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import listener.OnNoDoubleClickListener;

/**
 * 图片长按弹出的提示框
 */
public class ImageActionDialog extends Dialog {
    public static final int MSG_PARSE_SUCCESS = 110;
    public static final int MSG_PARSE_FAIL = 111;
    public static final int MSG_PARSE_ERROR = 112;
    /**
     * Resolved once, when the class is loaded, to the absolute path of the public DCIM directory.
     */
    public static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath();
    public Context context;
    public TextView saveView;
    public TextView cancelView;
    public TextView shareView;
    public TextView addExpressionView;
    public Bitmap bitmap;
    public Result result;
    public ShareHelper helper;
    public ProgressDialog progressDialog;
    /**
     * Filled by the background download in loadImage and null until a download succeeds.
     */
    public File imageFile;
    public String imageUrl;

    // 分享参数
    public String sourceId = "0";// 分享的资源ID
    public String shareTitle = "分享图片";// 标题
    public int shareType = 2;//分享模块类型

    /**
     * Delegates with the quick_option_dialog style, so every dialog built through this constructor
     * shares that theme.
     */
    public ImageActionDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public ImageActionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Kept separately because show() checks this exact context to decide whether it is a live
        // Activity.
        this.context = context;
        // Views are built inside the constructor, so the view fields are assigned once
        // construction returns.
        initViews();
    }

    /**
     * 点击长按信息跳转到webview
     * @param result
     */
    public final void handleScanResult(Result result) {
        // The bundle carries the parsed URL under "url" and is used only by the web-view branch.
        // Group links pass their id through the intent instead.
        Bundle bundle = new Bundle();
        String url = LoginNavigator.parse(result).toString();
        bundle.putString("url", url);
        // Matches only links on the configured share host whose path is the group index with a gid
        // query. For example, the share host followed by "/wap/group/index?gid=42" opens the join
        // screen with gid 42.
        if (url.contains(SettingManager.getInstance().getShareHost() + "/wap/group/index?gid")) {
            Map<String, String> map = UrlUtil.INSTANCE.getUrlParams(url);
            Set<String> set = map.keySet();
            // Stays 0 when the gid key is absent or its value is not an integer. For example,
            // "gid=abc" prints the NumberFormatException and still launches the join screen with
            // 0.
            int gid = 0;
            for (String s : set) {
                if (s.equals("gid")) {
                    String value = map.get(s);
                    try {
                        gid = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
            intent.putExtra("gid", gid);
            context.startActivity(intent);
        } else {
            NavigationHelper.startActivity(context, SystemWebviewActivity.class, bundle, false);
        }
    }

    public final void initViews() {
        // The layout must be set before the findViewById calls below, or they find no views and
        // the listener setup fails.
        setContentView(R.layout.long_click_dialog_expression);
        saveView = findViewById(R.id.tv_save);
        shareView = findViewById(com.zallalix.forum.R.id.tv_share);
        addExpressionView = findViewById(R.id.tv_add_to_expression);
        // The no-double-click listener keeps rapid taps from sending duplicate add requests.
        addExpressionView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                collectExpression(imageUrl);
            }
        });
        cancelView = (TextView) findViewById((com.zallalix.forum.R.id.tv_cancel));
        // Tapping outside the dialog or pressing back dismisses it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, so the progress dialog or permission dialog that follows
                // appears on its own.
                ImageActionDialog.this.dismiss();
                // If the permission is already held, the image is saved directly. The progress
                // dialog is dismissed from both the success and error callbacks, and each callback
                // shows a toast.
                if (StoragePermissionUtil.hasStoragePermission(context)) {
                    showSavingProgress();
                    PhotoSaver.saveImage(imageUrl, new PhotoSaver.SaveCallback() {
                        @Override
                        public void onSuccess(String imageUri) {
                            Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }

                        @Override
                        public void onError(String message) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }
                    });
                } else {
                    // Without the permission, an explanation dialog is shown first. Only its
                    // confirm button triggers the system request; cancel just closes it.
                    final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                    dialog.show();
                    dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Shows the manager's rationale overlay while the system prompt is up.
                            // Both callbacks below dismiss it before handling the outcome.
                            PermissionDialogManager.INSTANCE.requestStoragePermission("保存图片/视频到本地相册");
                            // The request goes through the activity currently on top of the stack
                            // rather than through this dialog's context.
                            PermissionUtils.with(ActivityStackUtils.getTopActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
                                    PermissionDialogManager.INSTANCE.dismissDialog();
                                    // When the user chose never to ask again, the prompt cannot
                                    // reappear, so the app's permission settings screen is opened
                                    // instead.
                                    if (doNotAskAgain) {
                                        //被永久拒绝授权，请手动授予权限
                                        StoragePermissionUtil.openPermissionSettings(context, 1);
                                    } else {
                                        //权限拒绝
                                        Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onGranted(List<String> permissionsGranted, boolean allGranted) {
                                    PermissionDialogManager.INSTANCE.dismissDialog();
                                    // Saving proceeds only when every requested permission was
                                    // granted. A partial grant gets the same toast as a denial.
                                    if (allGranted) {
                                        //成功授权，后续操作
                                        showSavingProgress();
                                        PhotoSaver.saveImage(imageUrl, new PhotoSaver.SaveCallback() {
                                            @Override
                                            public void onSuccess(String imageUri) {
                                                Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                                                dismissProgress();
                                            }

                                            @Override
                                            public void onError(String message) {
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                dismissProgress();
                                            }
                                        });
                                    } else {
                                        //权限拒绝
                                        Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageActionDialog.this.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the image URL is filled in. The other string arguments are empty, and the
                // two numeric arguments are fixed at 0 and 2.
                ShareEntity shareEntity = new ShareEntity("", "", "", "", imageUrl, 0, 2, "");
                ShareEntityUtil.share(context, shareEntity);
                dismiss();

            }
        });

        // Full screen width plus bottom gravity make the dialog sit as a sheet along the bottom
        // edge.
        getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * progressDialog stays null until the first save starts, so calling this before any save does
     * nothing.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void reset() {
    }

    /**
     * 设置分享给好友的父模块的参数
     *
     * @param sourceId     分享的资源ID
     * @param shareTitle   标题
     * @param postMold     分享模块类型
     */
    public void setShareParams(String sourceId, String shareTitle, int postMold) {
        // Empty or null arguments keep the current values (defaults "0" and "分享图片"). The module
        // type is always overwritten.
        if (!TextUtils.isEmpty(sourceId)) {
            this.sourceId = sourceId;
        }
        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
        this.shareType = postMold;
    }

    public void loadImage(String url) {
        // Set before showing, so the buttons already act on this URL while the download is still
        // running.
        this.imageUrl = url;
        this.show();
        Flowable.create((FlowableOnSubscribe<File>) emitter -> {
            try {
                // Glide's get() blocks, which is why the emitter runs on the io scheduler. Passing
                // Integer.MIN_VALUE for both sides asks Glide for the original size.
                File tempFile = com.bumptech.glide.Glide.with(ActivityStackUtils.getTopActivity()).downloadOnly()
                        .load(imageUrl)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                emitter.onNext(tempFile);
            } catch (ExecutionException e) {
                e.printStackTrace();
                emitter.onComplete();
            } catch (InterruptedException e) {
                e.printStackTrace();
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Integer.MAX_VALUE is effectively unbounded demand, so the
                        // downloaded file is delivered as soon as it is emitted.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(File file) {
                        // Runs on the main thread because of observeOn. The size is read from the
                        // downloaded file only to log its width and height.
                        imageFile = file;
                        ImageSize imageSize = ImageSizeUtil.getImageSize(imageFile.getAbsolutePath());
                        LogUtil.d("imageSize--width" + imageSize.width);
                        LogUtil.d("imageSize--height" + imageSize.height);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void showSavingProgress() {
        // Each call creates a new progress dialog on the top activity and replaces the field, so
        // dismissProgress closes only the most recent one.
        progressDialog = ProgressDialogFactory.createProgressDialog(ActivityStackUtils.getTopActivity());
        progressDialog.setMessage("保存中...");
        progressDialog.show();
    }

    public Result decodeQrCode(String path) {

        // Returns null for an empty path, a file BitmapFactory cannot decode, or a failed scale.
        // Otherwise it returns the decoder's result.
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> table = new Hashtable<>();
        table.put(DecodeHintType.CHARACTER_SET, "utf-8");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Requests a full pixel decode rather than a read of the bounds only.
        options.inJustDecodeBounds = false;
        Bitmap tempBitmap = BitmapFactory.decodeFile(path, options);
        if (tempBitmap == null) {
            return null;
        }
        float rate = 1f;
        // Images at least 1080 on both sides keep rate 1. Smaller ones are multiplied by the
        // integer quotient of 1080 and the shorter side. For example, 500x800 gives 1080/500 = 2
        // and becomes 1000x1600, while 700x900 gives 1 and stays the same size.
        if (tempBitmap.getWidth() != 0 && tempBitmap.getHeight() != 0) {
            if (tempBitmap.getWidth() < 1080 || tempBitmap.getHeight() < 1080) {
                rate = tempBitmap.getWidth() < tempBitmap.getHeight() ? (1080 / tempBitmap.getWidth()) : (1080 / tempBitmap.getHeight());
            }
        }
        tempBitmap = scaleBitmap(tempBitmap, rate);
        if (tempBitmap != null) {
            return QrCodeDecoder.decode(tempBitmap);
        } else {
            return null;
        }
    }

    /**
     * 按比例缩放 Bitmap
     *
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float rate) {
        // Applies the same factor to width and height and builds a new filtered bitmap from the
        // whole source. For example, rate 2 turns 300x200 into 600x400.
        Matrix matrix = new Matrix();
        matrix.postScale(rate, rate);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBitmap;
    }

    public byte[] bitmapToYuv(Bitmap bitmap) {
        // 只写入亮度（Y）分量，其余字节保持为 0
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Reads every pixel as packed ARGB into a row-major array, where the pixel at column i and
        // row j sits at index j * width + i.
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);

        // Sized for a 4:2:0 layout: width*height luma bytes followed by half as many bytes again.
        // For example, 4x4 gives 24 bytes, of which only the first 16 are written.
        byte[] yuv = new byte[width * height * 3 / 2];
        int y;
        // The integer formula maps black to (128 >> 8) + 16 = 16 and white to ((220*255 + 128) >>
        // 8) + 16 = 219 + 16 = 235, so every stored byte lies between 16 and 235.
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // Alpha is masked out, so only the red, green and blue channels feed the luma
                // value.
                int R = (argb[j * width + i] & 0x00FF0000) >> 16;
                int G = (argb[j * width + i] & 0x0000FF00) >> 8;
                int B = (argb[j * width + i] & 0x000000FF);
                // Calculate the Y value
                y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                // Set the Y value
                yuv[j * width + i] = (byte) Math.max(16, y);
            }
        }
        return yuv;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads the dimensions from options, so the caller must fill them beforehand, typically
        // with a bounds-only decode.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Only the shorter side is divided by its requested size and rounded, with width used when
        // the sides are equal. For example, 4000x3000 with a 1000x1000 request gives
        // round(3000/1000) = 3. An image already within both limits keeps 1.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * 收藏大表情
     */
    public final void collectExpression(String path) {
        // Sends the image URL to the expression service. Only success gives feedback, as a toast;
        // other result codes and failures produce nothing visible.
        ApiClient.getInstance()
                .create(ExpressionService.class)
                .addExpression(path)
                .enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
                    @Override
                    public void onSuc(BaseEntity<EveryBigSmileExpression> result) {
                        Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<EveryBigSmileExpression> result, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable error, int id) {
                    }
                });
    }

    /**
     * The dialog appears only when its stored context is an Activity that is not finishing. With
     * any other context the call does nothing, including the call inside loadImage.
     */
    @Override
    public void show() {
        Activity localActivity = null;
        if (context instanceof Activity) {
            localActivity = (Activity) context;
        }
        if (localActivity != null && !localActivity.isFinishing()) {
            super.show();
        }
    }
}

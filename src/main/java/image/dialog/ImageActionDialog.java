/*
 * Bottom-sheet dialog that offers actions on one remote image: save it to the gallery, share it,
 * collect it as an expression, or cancel. A caller passes the image address to prepareImage, which
 * stores it, shows the sheet and downloads the original file with Glide on an IO thread, handing
 * it to the main thread as imageFile. The button handlers read imageUrl at click time, so
 * prepareImage has to run before they are used. Saving first checks storage permission, may show
 * an explanatory dialog and a runtime request, and wraps SaveImageUtils in a progress dialog.
 * Helpers for sample sizing, luma extraction, scaling and QR decoding, plus handleQrResult, turn a
 * local image into a screen for the decoded link.
 */
package image.dialog;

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


import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.JoinGroupConfirmActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.PermissionSettingUtils;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.UrlUtil;
import com.miterix.utilslibrary.StringUtils;

import permission.PermissionCallback;
import permission.PermissionRequest2;

import callback.ApiCallback;

import app.dialog.ProgressDialogFactory;
import app.permission.PermissionToastManager;

import app.view.debounce.NoDoubleClickListener;

import network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import image.BitmapCompressor;
import image.ImageInfo;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;


import qrcode.QrCodeDecoder;

import com.google.zxing.client.result.ResultParser;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Public fields are shared by the click handlers, the download subscriber and callers; imageUrl
 * and imageFile are written by prepareImage.
 */
public class ImageActionDialog extends Dialog {
    public Context context;

    /**
     * Resolved once, when the class is loaded, from the public DCIM directory on external storage.
     */
    public final static String DCIM_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final int REQUEST_CODE_SAVE = 110;
    public static final int REQUEST_CODE_SHARE = 111;
    public static final int REQUEST_CODE_COLLECT = 112;

    public TextView saveButton;

    public TextView cancelButton;

    public TextView shareButton;

    public TextView addToExpressionButton;

    public ShareHelper activityUtils;

    public String imageUrl;

    public File imageFile;

    public Result qrResult;

    /**
     * Default kept by setShareParams when it is given an empty sourceId.
     */
    public String sourceId = "0";

    /**
     * Default kept by setShareParams when it is given an empty title.
     */
    public String shareTitle = "分享图片";

    public int shareType = 2;

    public Bitmap bitmap;

    /**
     * Holds only the latest dialog made by showProgress; dismissProgress closes that one.
     */
    public ProgressDialog progressDialog;

    public ImageActionDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    /**
     * initViews runs inside the constructor, so the layout and every listener exist before any
     * call to show.
     */
    public ImageActionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // The content view must be set first, since each findViewById below searches this dialog's
        // layout.
        setContentView(R.layout.long_click_dialog_expression);

        saveButton = findViewById(R.id.tv_save);

        shareButton = findViewById(com.zallalix.forum.R.id.tv_share);

        addToExpressionButton = findViewById(R.id.tv_add_to_expression);
        // The click reaches addToExpression through onNoDoubleClick, with whatever imageUrl holds
        // at that moment.
        addToExpressionButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addToExpression(imageUrl);
            }
        });

        cancelButton = findViewById(com.zallalix.forum.R.id.tv_cancel);

        // The sheet can be closed by touching outside it or by the back key, as well as by the
        // cancel button.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片
                dismiss();

                // The sheet is already dismissed at this point; with permission the save starts at
                // once, and the progress dialog stays up until either callback closes it.
                if (PermissionSettingUtils.hasStoragePermission(context)) {
                    showProgress();
                    SaveImageUtils.checkPermissionAndSave(imageUrl, new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(String message) {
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
                    // Without permission, a dialog explaining the purpose comes first; the system
                    // request is only made if the user confirms it.
                    final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                    storagePermissionDialog.show();
                    storagePermissionDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            storagePermissionDialog.dismiss();
                        }
                    });
                    storagePermissionDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //申请权限
                            storagePermissionDialog.dismiss();
                            PermissionToastManager.INSTANCE.showStorageToast("保存图片/视频到本地相册");
                            // The request is tied to the top activity on the stack, not to this
                            // dialog's context.
                            PermissionRequest2 permissionRequest2 = new PermissionRequest2(ActivityStackUtils.getTopActivity());
                            permissionRequest2.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new PermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            PermissionToastManager.INSTANCE.dismissToast();
                                            // Only a full grant starts the save; a partial grant
                                            // just shows the toast below.
                                            if (allGranted) {
                                                showProgress();
                                                SaveImageUtils.checkPermissionAndSave(imageUrl, new SaveImageUtils.SaveImageListenerCallBack() {
                                                    @Override
                                                    public void onSuccess(String message) {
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
                                                Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean finallyDenied) {
                                            PermissionToastManager.INSTANCE.dismissToast();
                                            // A final denial sends the user to the app's settings
                                            // page; otherwise a toast explains that the step
                                            // cannot go on.
                                            if (finallyDenied) {
                                                PermissionSettingUtils.openSettings(context, 1);
                                            } else {
                                                Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享
                ShareEntity entity = new ShareEntity("", "", "", "", imageUrl, 0, 2, "");
                // Shares the current imageUrl through MentionHelper, then closes the sheet.
                MentionHelper.share(context, entity);
                dismiss();
            }
        });

        // Sizes the window to the full screen width and the content height and pins it to the
        // bottom; this runs after setContentView, so it applies to the inflated layout.
        getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    //// 计算缩放比例
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads the bounds that a prior decode left in options; the result is the divisor for the
        // whole image.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image that fits inside the requested box in both dimensions keeps a factor of 1.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                // The ratio is taken from the shorter side: a 4000x3000 image with a 1000x1000
                // request gives round(3000/1000) = 3. Math.round can give 0 when that side is
                // under half the requested size.
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * 将bitmap的每个像素点转换为亮度值(Y)，写入yuv420大小的数组
     *
     * @param bitmap 要转换的Bitmap
     * @return yuv数据
     */
    public byte[] toYuvBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Only the first width*height bytes, the luma plane, are written; the remaining half-frame
        // stays zero. A 4x2 bitmap gives a 12-byte array with 8 luma bytes.
        int frameSize = width * height;
        int[] rgba = new int[frameSize];

        bitmap.getPixels(rgba, 0, width, 0, 0, width, height);

        byte[] yuv = new byte[width * height * 3 / 2];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int position = j * width + i;
                int R = (rgba[position] >> 16) & 0xff;
                int G = (rgba[position] >> 8) & 0xff;
                int B = rgba[position] & 0xff;
                // Channels come from the packed color int (red in bits 16-23, green in bits 8-15,
                // blue in bits 0-7); the weighted sum is shifted by 8 and offset by 16.
                int Y = ((R * 25 + G * 129 + B * 66 + 128) >> 8) + 16;
                // Clamps the value into 16..255 before it is stored as a byte.
                if (Y < 16) {
                    Y = 16;
                } else if (Y > 255) {
                    Y = 255;
                }
                yuv[position] = (byte) Y;
            }
        }
        return yuv;
    }

    //解析图片中的二维码
    public Result decodeQrCode(String path) {
        // Returns null for an empty path and for a file BitmapFactory cannot decode, so callers
        // must handle null.
        if (StringUtils.isEmpty(path)) {
            return null;
        } else {
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");//设置二维码内容的编码

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes full pixels, not just bounds, since the bitmap itself is scanned.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            //宽或高小于1080的图片按较短边放大，便于读出二维码
            double be = 1.0;//be=1表示不缩放
            // The factor uses integer division by the shorter side, which is below 1080 whenever
            // this branch runs, so it is never below 1: 500x900 gives 1080/500 = 2, and 1200x800
            // gives 1080/800 = 1.
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                if (bitmap.getWidth() < 1080 || bitmap.getHeight() < 1080) {
                    if (bitmap.getWidth() < bitmap.getHeight()) {
                        be = 1080 / bitmap.getWidth();
                    } else {
                        be = 1080 / bitmap.getHeight();
                    }
                }
            }

            // The (possibly enlarged) copy goes to QrCodeDecoder; its Result, or null, is returned
            // as is.
            Bitmap scaled = scaleBitmap(bitmap, (float) be);
            if (scaled != null) {
                return QrCodeDecoder.decode(scaled);
            }
            return null;
        }
    }

    // 缩放图片
    public static Bitmap scaleBitmap(Bitmap bmp, float factor) {
        // Scales both axes by the same factor around the origin, so 300x200 with factor 2 becomes
        // 600x400; the final true turns on filtering while the new bitmap is drawn.
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    public final void handleQrResult(Result qrResult) {
        Bundle bundle = new Bundle();
        // ZXing's ResultParser turns the raw decode into a parsed result, and its string form is
        // used as the link.
        String link = ResultParser.parseResult(qrResult).toString();
        bundle.putString("url", link);//二维码识别加入分享地址判断
        // Only links that contain the share host followed by the group index path with a gid query
        // go to the join-group screen; everything else opens in the web view.
        if (link.contains(BaseSettingUtils.getInstance().getShareHost() + "/wap/group/index?gid")) {
            // Stays 0 when no gid key exists or its value is not an integer.
            int gid = 0;
            Map<String, String> params = UrlUtil.INSTANCE.getUrlParams(link);
            //判断key 提取value
            for (String key : params.keySet()) {
                if (key.equals("gid")) {
                    String param = params.get(key);
                    try {
                        // A link whose gid parameter is 42 yields 42; a non-numeric value is
                        // caught and leaves gid at 0.
                        gid = Integer.parseInt(param);
                    } catch (NumberFormatException e) {

                    }
                    break;
                }
            }
            Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
            intent.putExtra("gid", gid);
            context.startActivity(intent);
        } else {
            // The bundle carries the link under the key url to SystemWebviewActivity through
            // UrlRouter.startActivityIfLoggedIn.
            UrlRouter.startActivityIfLoggedIn(context, SystemWebviewActivity.class, bundle, false);
        }
    }

    public void setShareParams(String sourceId, String shareTitle, int shareType) {
        // Empty or null values keep the current field; shareType is always overwritten.
        if (!TextUtils.isEmpty(sourceId)) {
            this.sourceId = sourceId;
        }
        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
        this.shareType = shareType;
    }

    public void prepareImage(String imageUrl) {
        // The url is stored before show, so the buttons can use it even while the download is
        // still running.
        this.imageUrl = imageUrl;
        show();

        // Glide's get blocks, so subscribeOn keeps the download on the IO scheduler while
        // observeOn delivers the file on the main thread.
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                try {
                    // Downloads the original size file to Glide's cache, using the top activity as
                    // the request's lifecycle owner.
                    File file = Glide.with(ActivityStackUtils.getTopActivity())
                            .downloadOnly()
                            .load(ImageActionDialog.this.imageUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    emitter.onNext(file);
                } catch (ExecutionException e) {
                    // A failed or interrupted download completes without emitting, so imageFile
                    // keeps its earlier value, null on first use.
                    emitter.onComplete();
                } catch (InterruptedException e) {
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests as many items as possible up front; at most one file is ever
                        // emitted.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(File t) {
                        // Stores the downloaded file for later use, then reads its dimensions only
                        // to log them.
                        imageFile = t;
                        ImageInfo imageInfo = BitmapCompressor.getImageInfo(imageFile.getAbsolutePath());
                        LogUtils.d("imageSize--width" + imageInfo.width);
                        LogUtils.d("imageSize--height" + imageInfo.height);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void showProgress() {
        // A new dialog is created on each call, attached to the top activity, replacing the
        // reference held before.
        progressDialog = ProgressDialogFactory.createProgressDialog(ActivityStackUtils.getTopActivity());
        progressDialog.setMessage("保存中...");
        progressDialog.show();
    }

    public void dismissProgress() {
        // Safe to call before any showProgress, because the reference starts out null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void onReleased() {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void addToExpression(final String imageUrl) {
        // Sends imageUrl to the collect endpoint; only success gives feedback to the user, and all
        // other outcomes are silent.
        SmileDataApi smileDataApi = ApiClient.getInstance().create(SmileDataApi.class);
        smileDataApi.collect(imageUrl).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> model, int suc) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable e, int hasConnection) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void show() {
        // The sheet is shown only when its context is an Activity that is not finishing; any other
        // context leaves the call doing nothing.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null || activity.isFinishing()) {

        } else {
            super.show();
        }
    }
}

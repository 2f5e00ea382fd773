/*
 * Bottom-sheet dialog shown when an image is long-pressed. It offers to save the image to the
 * gallery, share it, or decode a QR code in it. For URLs containing "bigface" it can also send the
 * image to a friend or add it to the user's collection. The constructor builds the views and click
 * handlers, and showImage is the entry point: it records the URL, checks collection state over the
 * network, shows the dialog and downloads the image on an IO thread. When the file arrives on the
 * main thread it is stored, and updateDecodeButton decodes it, revealing the decode row only when
 * a code is found.
 */
package com.zallalix.forum.wedgit.dialog;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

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
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.UrlUtil;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;
import app.permission.PermissionToastManager;
import app.view.debounce.NoDoubleClickListener;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import network.ApiClient;

import permission.PermissionCallback;
import permission.PermissionRequest2;

import callback.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import image.BitmapCompressor;
import image.ImageInfo;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import io.reactivex.schedulers.Schedulers;

import qrcode.QrCodeDecoder;

import retrofit2.Call;

import com.google.zxing.client.result.ResultParser;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ImageLongClickDialog extends Dialog {
    public Context context;
    /**
     * 图片路径
     */
    public String imageUrl;
    public TextView saveText;
    public TextView cancelText;
    public TextView decodeText;
    public TextView shareText;
    /**
     * Result of the last decode of imageFile, null when nothing was found; the decode row's click
     * handler reads this field at click time, not when the listener was set.
     */
    public Result qrResult;
    /**
     * Resolved once, when the class is loaded, from the public DCIM directory.
     */
    public static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    /**
     * Set only when the Glide download emits, and null before that; updateDecodeButton
     * dereferences it, so decoding must wait for the download.
     */
    public File imageFile;
    public final static int REQUEST_CODE_SAVE = 110;
    public final static int REQUEST_CODE_SHARE = 111;
    public final static int REQUEST_CODE_PICK = 112;
    public View divider;
    /**
     * Created on the first share tap and reused afterwards, so share id, title, type or URL
     * changed after that first tap do not reach it.
     */
    public ShareHelper shareHelper;
    /**
     * Holds only the most recently created progress dialog, which is the one dismissProgress
     * closes.
     */
    public ProgressDialog progressDialog;
    public TextView sendToFriendText;
    public TextView addToExpressionText;
    /**
     * Defaults handed to the share helper; setShareInfo replaces the id and title only with
     * non-empty values.
     */
    public String shareId = "0";
    public String shareTitle = "分享图片";
    public LinearLayout expressionLayout;
    public int shareType = 2;
    //图片bitmap
    public Bitmap previewBitmap;

    public ImageLongClickDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public ImageLongClickDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Views are looked up here, so every view field is set before showImage or any setter can
        // run.
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.long_click_dialog);
        saveText = findViewById(R.id.tv_save);
        shareText = findViewById(R.id.tv_share);
        divider = findViewById(R.id.divier);
        decodeText = findViewById(R.id.tv_decode);
        cancelText = findViewById(R.id.tv_cancel);
        sendToFriendText = findViewById(R.id.tv_send_to_friend);
        addToExpressionText = findViewById(R.id.tv_add_to_expression);
        expressionLayout = findViewById(R.id.ll_expression);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first; the progress dialog and permission dialog are separate
                // windows, so they still appear after it is gone.
                dismiss();
                // If write-storage is already granted the image is saved straight away; otherwise
                // an explanation dialog comes first and the system request only follows its
                // confirm button.
                if (PermissionRequest2.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showSaveProgress();
                    SaveImageUtils.checkPermissionAndSave(imageUrl, new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onError(String msg) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(String msg) {
                            Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }
                    });
                } else {
                    final StoragePermissionDialog permissionDialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                    permissionDialog.show();
                    permissionDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            permissionDialog.dismiss();
                        }
                    });

                    permissionDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            permissionDialog.dismiss();
                            PermissionToastManager.INSTANCE.showStorageToast("保存图片/视频到本地相册");
                            // The permission request is built on the top activity from the stack
                            // rather than on the dialog's context.
                            Activity act = ActivityStackUtils.getTopActivity();
                            //申请 构造 传入Activity
                            PermissionRequest2 requestReadStorage = new PermissionRequest2(act);
                            requestReadStorage.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new PermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            PermissionToastManager.INSTANCE.dismissToast();
                                            // all is true only when every requested permission was
                                            // granted; with one permission requested, that means
                                            // write-storage itself.
                                            if (all) {
                                                showSaveProgress();
                                                SaveImageUtils.checkPermissionAndSave(imageUrl, new SaveImageUtils.SaveImageListenerCallBack() {
                                                    @Override
                                                    public void onError(String msg) {
                                                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                        dismissProgress();
                                                    }

                                                    @Override
                                                    public void onSuccess(String msg) {
                                                        Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                                                        dismissProgress();
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            PermissionToastManager.INSTANCE.dismissToast();
                                            // never marks a permanent refusal, so the app's
                                            // settings page is opened instead of asking again.
                                            if (never) {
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
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageUrl is read with no null check here, so showImage must have set it before
                // this row is tapped.
                if (shareHelper == null) {
                    shareHelper = new ShareHelper(context, null, shareId, shareTitle, imageUrl, "", imageUrl, shareType, 2, null, null);
                }
                if (!imageUrl.contains("base64") && imageUrl.contains("gif")) {
                    shareHelper.shareImage();
                } else {
                    shareHelper.shareImage();
                }
                dismiss();
            }
        });

        // Full screen width, wrap-content height and bottom gravity make the dialog sit as a sheet
        // along the bottom edge.
        getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // The dialog appears only when the context is an Activity that is not finishing; with any
        // other context the call does nothing, while showImage still goes on to start the
        // download.
        Context context = this.context;
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    /**
     * 将 Bitmap 转换为 YUV 格式
     *
     * @param bitmap Bitmap 对象
     * @return YUV 格式的字节数组
     */
    public byte[] bitmapToYuv(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // Sized width*height*3/2, the length of a 4:2:0 frame (a full-resolution luma plane plus
        // two quarter-size chroma planes); a 4x2 bitmap gives 8*3/2 = 12 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        int r, g, b, y;
        int index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                r = (argb[index] & 0xff0000) >> 16;
                g = (argb[index] & 0xff00) >> 8;
                b = (argb[index] & 0xff);
                // Weighted RGB sum, plus 128 for rounding, shifted right by 8, then offset by 16.
                // White (255,255,255) gives (255*220+128)>>8 = 219, then 235; black gives 0, then
                // 16.
                y = ((r * 25 + g * 129 + b * 66 + 128) >> 8) + 16;
                // Keeps the value in 16..255 before it is narrowed to a byte.
                y = y < 16 ? 16 : (y > 255 ? 255 : y);
                yuv[index] = (byte) y;
                index++;
            }
        }
        return yuv;
    }

    /**
     * 解析二维码
     */
    public Result decodeQrCode(String path) {
        // Returns null for an empty path; otherwise the result comes from QrCodeDecoder on an
        // enlarged copy of the decoded file.
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // A full pixel decode, not a bounds-only one, because the QR decoder needs the pixels.
        bitmapOptions.inJustDecodeBounds = false;
        // A file that cannot be decoded yields no bitmap, and then no result is returned.
        Bitmap bitmap = BitmapFactory.decodeFile(path, bitmapOptions); //解析得到的图
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        //图片较小时按整数倍放大,以便解析二维码
        float scale = 1;
        if (width != 0 && height != 0 && (width < 1080 || height < 1080)) {
            // The division is integer before widening to float, so the scale is a whole number
            // taken from the shorter side. A 500x800 image gives 1080/500 = 2, so it becomes
            // 1000x1600; 600x900 gives 1080/600 = 1, so no enlargement; images at least 1080 on
            // both sides keep 1. The zero checks keep the division from failing.
            scale = width < height ? 1080 / width : 1080 / height;
        }

        bitmap = scaleBitmap(bitmap, scale);
        if (bitmap != null) {
            return QrCodeDecoder.decode(bitmap);
        }
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap origin,
                                     float ratio) {
        // The matrix scales the whole bitmap uniformly, giving width*ratio by height*ratio; the
        // true flag turns on filtering while resampling.
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        return newBM;
    }

    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads outWidth/outHeight, so the options must come from a bounds-only decode. For
        // 4000x3000 with a 1000x1000 request, width is larger and height is used: round(3000/1000)
        // = 3. The result is 1 when both sides already fit.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }

    public final void updateDecodeButton() {
        // Called from the download's onNext on the main thread, so decoding and scaling run there.
        qrResult = decodeQrCode(imageFile.getPath());
        if (qrResult != null) {
            decodeText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            decodeText.setVisibility(View.GONE);
        }
        // The listener is replaced on each call and passes the field's current value when tapped.
        decodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleQrResult(qrResult);
                dismiss();
            }
        });
    }

    public final void handleQrResult(Result qrResult) {
        Bundle mBundle = new Bundle();
        // ResultParser turns the raw code text into a typed parsed result; its string form is used
        // as the URL.
        String url = ResultParser.parseResult(qrResult).toString();
        mBundle.putString("url", url);
        // Group invite links are recognized by the configured share host followed by the group
        // index path with a gid query.
        if (url.contains(new StringBuilder(BaseSettingUtils.getInstance().getShareHost()).append("/wap/group/index?gid").toString())) {
            Map<String, String> mMap = UrlUtil.INSTANCE.getUrlParams(url);
            String gid = "";
            int mGid = 0;
            // Scans the query parameters for the key "gid" and stops at the first match. A
            // non-numeric gid leaves mGid at 0, and the join screen still opens with 0.
            Iterator it = mMap.keySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    String key = (String) it.next();
                    if (key.equals("gid")) {
                        gid = mMap.get(key);
                        try {
                            mGid = Integer.parseInt(gid);
                            break;
                        } catch (NumberFormatException e) {
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            Intent mIntent = new Intent(context, JoinGroupConfirmActivity.class);
            mIntent.putExtra("gid", mGid);
            context.startActivity(mIntent);
            return;
        }
        // Any other decoded text opens in the in-app web view under the "url" key, through the
        // router that checks login first.
        UrlRouter.startActivityIfLoggedIn(context, SystemWebviewActivity.class, mBundle, false);
    }

    public void setShareInfo(String shareId, String shareTitle, int shareType) {
        if (!TextUtils.isEmpty(shareId)) {
            this.shareId = shareId;
        }

        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
        // shareType is always overwritten, even when the id or title are empty and keep their old
        // values.
        this.shareType = shareType;
    }

    public void showImage(String imageUrl) {
        this.imageUrl = imageUrl;

        // Only URLs containing "bigface" get the expression row. A status of 0 from the server
        // shows the row and any other status hides it. On failure or null data, the row keeps
        // whatever visibility it had.
        if (imageUrl.contains("bigface")) {
            ApiClient.getInstance().create(SmileDataApi.class).collectStatus(this.imageUrl).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
                @Override
                public void onSuc(BaseEntity<ExpressionCollectionState> entity) {
                    List<EveryBigSmileExpression> expressions = new ArrayList<>();
                    if (entity.getData() != null) {
                        int status = entity.getData().getStatus();
                        if (status == 0) {//未收藏
                            expressionLayout.setVisibility(View.VISIBLE);
                        } else {
                            expressionLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int what) {

                }

                @Override
                public void onOtherRet(BaseEntity<ExpressionCollectionState> t, int what) {

                }

                @Override
                public void onAfter() {

                }
            });

            // Posts the URL to the collect endpoint; success shows a toast, while failure
            // callbacks do nothing.
            addToExpressionText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    collectExpression(imageUrl);
                }
            });

            sendToFriendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share entity carries only the image URL, with the numeric fields fixed
                    // at 0 and 2.
                    ShareEntity shareEntity = new ShareEntity("", "", "", "", imageUrl, 0, 2, "");
                    MentionHelper.shareToFriend(context, shareEntity);
                    dismiss();
                }
            });
        } else {
            expressionLayout.setVisibility(View.GONE);
        }

        // The dialog is shown before the download so the save and share rows work at once; the
        // decode row is updated only when the file arrives.
        show();
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                try {
                    // downloadOnly with SIZE_ORIGINAL fetches the unresized file, and get() blocks
                    // until it is ready, which is why this runs on Schedulers.io().
                    File file = Glide
                            .with(ActivityStackUtils.getTopActivity())
                            .downloadOnly()
                            .load(imageUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    emitter.onNext(file);
                } catch (ExecutionException e) {
                    emitter.onComplete();
                } catch (InterruptedException e) {
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<File>() {
            @Override
            public void onSubscribe(Subscription p) {
                // At most one file is ever emitted, so requesting Integer.MAX_VALUE just lets it
                // through immediately.
                p.request(Integer.MAX_VALUE);
            }

            @Override
            public void onNext(File file) {
                imageFile = file;
                // The size is only logged; it plays no part in the decode.
                ImageInfo imageSize = BitmapCompressor.getImageInfo(imageFile.getAbsolutePath());
                LogUtils.d("imageSize--width" + imageSize.width);
                LogUtils.d("imageSize--height" + imageSize.height);
                updateDecodeButton();
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void collectExpression(String imageUrl) {
        ApiClient.getInstance().create(SmileDataApi.class).collect(imageUrl).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> entity) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int what) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> t, int what) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    public void showSaveProgress() {
        // A new dialog is created on the top activity for each save, replacing the reference to
        // any previous one.
        progressDialog = ProgressDialogFactory.createProgressDialog(ActivityStackUtils.getTopActivity());
        progressDialog.setMessage("保存中...");
        progressDialog.show();
    }

    public void dismissProgress() {
        // The null check covers a dismiss call before any save has started.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}

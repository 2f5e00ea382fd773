/*
 * Dialog fragment that shows a share panel together with a poster image rendered from a
 * SpecialTopicCropView. showPoster stores the activity, share entity and module data, then shows
 * the dialog; initView reads those fields, so they must be set first. initView binds the crop
 * view. After its first layout with a non-zero height, a delayed task draws it into a bitmap,
 * saves it as a timestamped PNG under the app's poster directory, and displays it in ivPoster.
 * Share-panel messages either save the poster to the device or dismiss the dialog, and share
 * actions that need an image re-capture the crop view on demand.
 */
package com.zallalix.forum.wedgit.specialtopic;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zallalix.forum.R;
import com.zallalix.forum.databinding.FragmentDialogSpecialTopicShareBinding;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.dialog.BaseDialogFragment;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.wedgit.share.ShareDialogAdapter;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.StringUtils;

import app.view.debounce.NoDoubleClickListener;

import image.BitmapUtils;

import imageloader.ImageLoader;

import app.config2.AppConstants;

import java.io.File;

public class SpecialTopicSharePostDialog extends BaseDialogFragment {

    public String posterPath;
    public SpecialTopicCropView cropView;
    public BaseActivity activity;

    public ShareEntity shareEntity;

    public ShareDialogAdapter shareAdapter;
    public FragmentDialogSpecialTopicShareBinding binding;

    public boolean loaded;
    public int backgroundColor = 0xBC2122;

    public ModuleDataEntity.DataEntity dataEntity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_special_topic_share;
    }

    @Override
    public void initData() {
        initView();
        initListener();
        initDialog(getDialog());

    }

    public void initListener() {

    }

    public void initView() {
        // Binds to the fragment's inflated root. Every binding field used below comes from this
        // call.
        binding = FragmentDialogSpecialTopicShareBinding.bind(getViewRoot());

        binding.btnClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });
        // A tap anywhere on the root closes the dialog, like the close button.
        binding.layoutRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });
        binding.rvShare.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The share adapter reports actions through this main-looper Handler: message 16 saves the
        // poster, and every other message dismisses the dialog.
        shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 16) {
                    savePosterFrom(SpecialTopicSharePostDialog.this);
                } else {
                    dismiss();
                }
                return false;
            }
        }));
        binding.rvShare.setAdapter(shareAdapter);
        cropView = getViewRoot().findViewById(R.id.iv_special);
        cropView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout passes that give a height of 0 are ignored. The listener removes itself
                // on the first real layout, so only one capture is scheduled.
                if (v.getHeight() > 0) {
                    v.removeOnLayoutChangeListener(this);
                    // The capture runs one second after that first real layout, on the main
                    // handler.
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A millisecond timestamp names the file, so each capture writes a new
                            // PNG.
                            String currentPoster = AppConstants.appRootDir + "poster" + File.separator + System.currentTimeMillis() + ".png";
                            Bitmap bitmap = captureViewAsBitmap(cropView);
                            posterPath = BitmapUtils.saveBitmapToFile(bitmap, new File(currentPoster), 100,false);

                            ImageLoader.INSTANCE.loadUrl(binding.ivPoster, posterPath);
                            binding.loadingView.setVisibility(View.GONE);
                        }
                    }, 1000L);
                    // Hidden right after the capture is scheduled; the rendered poster is shown in
                    // ivPoster instead.
                    cropView.setVisibility(View.GONE);
                }
            }
        });
        // bind must run before the share data is set up. It uses shareEntity's link for the QR
        // code, so shareEntity must not be null here.
        cropView.bind(dataEntity, shareEntity.getLink());
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        shareAdapter.setShareData(shareEntity, null, true, false, false);
        shareAdapter.initItems();
        shareAdapter.setPosterMode(true);
        // Each request draws the crop view again, hands the bitmap to the share helper, and
        // returns the newly saved file's path.
        shareAdapter.setGetShareImageUrlListener(new ShareDialogAdapter.GetShareImageUrlListener() {
            @Override
            public String getImagePath() {
                String currentPoster = AppConstants.appRootDir + "poster" + File.separator + System.currentTimeMillis() + ".png";
                Bitmap bitmap = captureViewAsBitmap(cropView);
                shareAdapter.getShareHelper().setShareBitmap(bitmap);
                return BitmapUtils.saveBitmapToFile(bitmap, new File(currentPoster), 100,false);

            }
        });
        // The empty listener makes the loading view clickable, so taps on it are consumed rather
        // than reaching views behind it.
        binding.loadingView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        onPosterReady();

    }

    /**
     * The bitmap is the view's width by the sum of its children's heights. Example: children 300
     * and 500 px high give an 800 px tall bitmap. Padding and margins are not counted. RGB_565
     * stores no alpha. A width or total height of 0 makes createBitmap throw.
     */
    public static Bitmap captureViewAsBitmap(ViewGroup view) {
        int totalHeight = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            totalHeight += view.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);
        return bitmap;
    }

    public static void savePosterFrom(SpecialTopicSharePostDialog specialTopicSharePostDialog) {
        specialTopicSharePostDialog.savePosterToFile();
    }

    /**
     * Writes a fresh capture to the app's poster directory, then copies it via
     * checkPermissionAndSave when the write returns a path. Success shows a toast, and errors show
     * nothing.
     */
    private void savePosterToFile() {
        String currentPoster = AppConstants.appRootDir + "poster" + File.separator + System.currentTimeMillis() + ".png";
        Bitmap bitmap = captureViewAsBitmap(cropView);
        String path = BitmapUtils.saveBitmapToFile(bitmap, new File(currentPoster), 100,false);
        if (!StringUtils.isEmpty(path)) {
            SaveImageUtils.checkPermissionAndSave(path, new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String path) {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    public void initDialog(Dialog dialog) {
        // Stretches the dialog window to the full screen in both directions.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Stores the inputs before show, because the view setup that show triggers dereferences
     * shareEntity and dataEntity. The fragment is added under the tag "post".
     */
    public void showPoster(BaseActivity activity, ShareEntity shareEntity, ModuleDataEntity.DataEntity dataEntity) {
        this.activity = activity;
        this.dataEntity = dataEntity;
        this.shareEntity = shareEntity;


        this.show(activity.getSupportFragmentManager(), "post");
    }

    public void onPosterReady() {

    }
}

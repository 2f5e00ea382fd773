/*
 * Full-screen dialog that shows a screenshot above a horizontal row of share targets built from a
 * ShareEntity. showFor stores the image URL and entity in fields and in the fragment arguments,
 * then shows the dialog. Later, initData runs bindViews, which restores the fields from the
 * arguments when needed, wires the close controls and the adapter, loads the image and hands the
 * entity to the adapter. setupShareContent overwrites the entity's image URL with the screenshot
 * URL, and saveScreenshot later saves that same value.
 */
package com.zallalix.forum.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.databinding.FragmentDialogCropShareBinding;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.dialog.BaseDialogFragment;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.wedgit.share.ShareDialogAdapter;
import com.miterix.utilslibrary.StringUtils;

import app.image.ImageUtils;

import imageloader.ImageLoader;

import app.view.debounce.NoDoubleClickListener;

public class CropScreenShareDialog extends BaseDialogFragment {

    public FragmentDialogCropShareBinding binding;
    public ShareDialogAdapter adapter;
    public BaseActivity activity;
    public boolean loaded;
    public String imageUrl; // 截图显示图片
    public ShareEntity shareEntity;

    public int shareBackgroundColor = 0xbc2122;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_crop_share;
    }

    public void initViews() {

    }

    @Override
    public void initData() {
        bindViews();
        // Runs after bindViews and stretches the window from getDialog to fill the screen in both
        // directions.
        configureDialog(getDialog());

    }

    public void bindViews() {
        // After a showFor call the fields are already set, so the JSON parse is skipped; it runs
        // only when the fields are null, as after the fragment is recreated.
        if (shareEntity == null && getArguments() != null) {
            imageUrl = getArguments().getString("imageUrl");
            shareEntity = JSON.parseObject(getArguments().getString("shareEntity"), ShareEntity.class);
        }
        binding = FragmentDialogCropShareBinding.bind(getViewRoot());
        binding.layoutClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                close();
            }
        });

        binding.tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                close();
            }
        });

        binding.rvShare.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        // Messages from the adapter's share items arrive through this handler on the main looper.
        adapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // 16 为保存图片，其余操作关闭弹窗
                if (msg.what == 16) {
                    saveScreenshot();
                } else {
                    dismiss();
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        }));
        binding.rvShare.setAdapter(adapter);

        // Reads imageUrl, which is only set by showFor (or read back from its arguments), so a
        // dialog shown any other way loads nothing here.
        ImageLoader.INSTANCE.loadUrl(binding.ivScreenshot, imageUrl);

        // Must come after the adapter is created, because setupShareContent writes into it; it
        // also needs shareEntity to be non-null.
        setupShareContent();

    }

    public void configureDialog(Dialog dialog) {
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void close() {
        dismiss();
    }

    /**
     * 保存截图
     */
    public final void saveScreenshot() {
        // Reads the URL that setupShareContent copied from imageUrl, so nothing is saved before
        // that step runs or when the URL is empty; errors are ignored.
        if (!StringUtils.isEmpty(shareEntity.getImageUrl())) {
            SaveImageUtils.checkPermissionAndSave(shareEntity.getImageUrl(), new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String imagePath) {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplies the themed Dialog that this DialogFragment shows.
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    public void showFor(BaseActivity activity, String imageUrl, ShareEntity shareEntity) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.shareEntity = shareEntity;
        // Kept in the arguments too, so a dialog recreated after a rotation still has them.
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", imageUrl);
        arguments.putString("shareEntity", JSON.toJSONString(shareEntity));
        setArguments(arguments);

        show(activity.getSupportFragmentManager(), "post");
    }

    public void setupShareContent() {
        // imageUrl goes to ImageUtils with a 1024 by 1024 bound, and the resulting bitmap is
        // handed to the adapter below.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(imageUrl, 1024, 1024);
        // This changes the caller's entity in place: its image URL becomes the screenshot URL, its
        // share type 2 and its red packet status 0, all before the adapter receives it.
        shareEntity.setImageUrl(imageUrl);
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        adapter.setShareData(shareEntity, bitmap, true, false, true);
        adapter.initItems();
        adapter.setPosterMode(true);
    }
}

/*
 * Binds each certificate URL to an image row, loads the image with ImageLoader, and attaches an
 * ImageClickListener that carries this adapter and the row's URL.
 */
package com.zallalix.forum.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.cyrofen.base.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import imageloader.ImageLoader;

import java.util.List;

public class CredentialsImageAdapter extends BaseQuickAdapter<String, BaseView> {
    /**
     * Kept so ImageClickListener can reach the activity's imageList when it builds the preview
     * list.
     */
    public final CredentialsImageActivity activity;

    public CredentialsImageAdapter(CredentialsImageActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Static accessor that hands the inherited mContext to ImageClickListener, which uses it to
     * start the photo viewer.
     */
    public static Context getContext(CredentialsImageAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoader.INSTANCE.loadUrl(imageView, item);
        imageView.setOnClickListener(new ImageClickListener(this, item));
    }
}

/*
 * Full-screen viewer for one expression image. naveToActivity passes the URL under the "url"
 * extra, init reads it back and loads it into a PhotoImageView, and a long press opens an image
 * action dialog for the same URL.
 */
package com.zallalix.forum.activity.expression;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallalix.forum.R;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.TopicSearchResult;
import com.miterix.utilslibrary.ActivityStackUtils;

import image.dialog.ImageActionDialog;

public class SimileImageDetailActivity extends BaseActivity {
    public String imageUrl;


    public static GetDataListener<TopicSearchResult> callBack;

    public PhotoImageView photoView;


    public static void naveToActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, SimileImageDetailActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simile_image_detail);
        photoView = (PhotoImageView) findViewById(R.id.image);
        imageUrl = getIntent().getStringExtra("url");
        photoView.loadImage(imageUrl);
        // 设置长按控制
        photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
            @Override
            public void onImageLongClick() {
                // The dialog is built on the top activity of the stack rather than on this
                // activity, and prepareImage receives the URL read in init.
                ImageActionDialog dialog = new ImageActionDialog(ActivityStackUtils.getTopActivity());
                dialog.prepareImage(imageUrl);
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}

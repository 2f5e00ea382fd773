/*
 * navToActivity stores the callback in a static field and puts a copy of the pictures, the start
 * page and the layout into the intent. The pager shows one PhotoImageView per remaining picture.
 * Deleting a picture rebuilds the pages, because getItemPosition always returns POSITION_NONE.
 * attachType tracks the chosen layout, and showType highlights the matching label. Done calls the
 * stored callback once, clears it and finishes; back finishes without calling it.
 */
package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;
import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a post's image module, paged from the one tapped: a picture can be removed and the
 * module's layout chosen, "0" one picture under another, "1" a collage (拼图). Done hands the
 * pictures and the layout back through the callback given to navToActivity.
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {
    public static final String TYPE_LIST = "0";
    public static final String TYPE_PINGTU = "1";

    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> list, String attach_type);
    }

    /**
     * Held statically because an interface callback cannot travel in the intent. navToActivity
     * sets it, and Done clears it after one delivery.
     */
    public static PingTuDataCallBack callBack;

    public List<CommonAttachEntity> images;
    public String attachType;
    public ViewPager viewPager;
    public TextView positionText;
    public TextView listTypeText;
    public TextView pingtuTypeText;

    public static void navToActivity(Context context, List<CommonAttachEntity> list, int position, String attachType, PingTuDataCallBack callBack) {
        ImagePreviewAndPingTuActivity.callBack = callBack;
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        // Wrapped in an ArrayList so any List the caller passes fits the Serializable extra, and
        // deletes here never edit the caller's list.
        intent.putExtra("images", (Serializable) new ArrayList<>(list));
        intent.putExtra("position", position);
        intent.putExtra("attach_type", attachType);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview_pingtu);
        images = (List<CommonAttachEntity>) getIntent().getSerializableExtra("images");
        // A missing extra gives an empty pager that shows 0/0, rather than a null list.
        if (images == null) {
            images = new ArrayList<>();
        }
        // Only an exact "1" selects the collage; null or any other value falls back to "0".
        attachType = TYPE_PINGTU.equals(getIntent().getStringExtra("attach_type")) ? TYPE_PINGTU : TYPE_LIST;
        viewPager = findViewById(R.id.viewpager);
        positionText = findViewById(R.id.tv_position);
        listTypeText = findViewById(R.id.tv_type_list);
        pingtuTypeText = findViewById(R.id.tv_type_pingtu);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild every page after a delete, so each page
                // shows the picture now at its index.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoImageView photoView = new PhotoImageView(ImagePreviewAndPingTuActivity.this);
                CommonAttachEntity image = images.get(position);
                // Uses origin_url, falling back to url only when origin_url is null.
                photoView.loadImage(image.getOrigin_url() != null ? image.getOrigin_url() : image.getUrl());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        // Negative positions become 0; the pager itself limits positions past the last page.
        viewPager.setCurrentItem(Math.max(0, getIntent().getIntExtra("position", 0)), false);
        // Draws the counter and the layout highlight once for the starting state, before any page
        // change happens.
        showPosition();
        showType();
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (images.isEmpty()) {
                return;
            }
            // Removes the shown picture. For example, with three pictures and the second one
            // shown, deleting leaves two and the counter reads 2/2.
            images.remove(viewPager.getCurrentItem());
            // Runs before showPosition, so the pager has settled its current page against the
            // shorter list before the counter is drawn.
            viewPager.getAdapter().notifyDataSetChanged();
            showPosition();
        });
        listTypeText.setOnClickListener(v -> {
            attachType = TYPE_LIST;
            showType();
        });
        pingtuTypeText.setOnClickListener(v -> {
            attachType = TYPE_PINGTU;
            showType();
        });
        ((Button) findViewById(R.id.btn_commit)).setOnClickListener(v -> {
            // The callback is nulled after one delivery, so a second tap on Done delivers nothing.
            // Without a callback, Done only finishes.
            if (callBack != null) {
                callBack.getData(images, attachType);
                callBack = null;
            }
            finish();
        });
    }

    public void showPosition() {
        // Shows the 1-based page over the count; for example, index 0 of 4 reads 1/4.
        positionText.setText(images.isEmpty() ? "0/0" : (viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    public void showType() {
        // attachType always holds one of the two constants, so exactly one label turns #FFD23F and
        // the other turns white.
        listTypeText.setTextColor(TYPE_LIST.equals(attachType) ? Color.parseColor("#FFD23F") : Color.WHITE);
        pingtuTypeText.setTextColor(TYPE_PINGTU.equals(attachType) ? Color.parseColor("#FFD23F") : Color.WHITE);
    }

    @Override
    public void setAppTheme() {
    }
}

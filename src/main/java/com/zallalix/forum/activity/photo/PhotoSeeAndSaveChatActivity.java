/*
 * Shows chat images full-screen in a pager with an optional counter. init reads the list, start
 * position and hide flag either from a VIEW-action link, where the list is JSON in a query
 * parameter, or from the extras that navToActivity writes. It finishes with a toast when the list
 * is empty. The adapter is given a FinishHandler, which finishes the screen on message 1203. A
 * progress dialog is prepared here, and back dismisses it first when it is showing.
 */
package com.zallalix.forum.activity.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.zallalix.forum.wedgit.MultiTouchViewPager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import app.dialog.ProgressDialogFactory;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 聊天图片预览展示管理
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img)
    ImageView imageView;
    public PhotoSeeAndSaveChatAdapter adapter;
    /**
     * Items in page order; init finishes when this is null or empty.
     */
    public List<PhotoPreviewEntity> photoList;

    public int position = 0;
    public ProgressDialog loadingDialog;
    public boolean hideNum = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoseeandsave_chat);
        ButterKnife.bind(this);
        setSlideBack();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // Each step throws on bad input, and the catch keeps what was set so far: a
                // missing position parameter leaves position 0 and hideNum false even when the
                // list parsed.
                try {
                    String photoList = uri.getQueryParameter("photo_list");
                    this.photoList = JSON.parseArray(photoList).toJavaList(PhotoPreviewEntity.class);
                    position = Integer.parseInt(uri.getQueryParameter("position"));
                    hideNum = uri.getBooleanQueryParameter("hide_num", false);
                } catch (Exception e) {
                }
            }
        } else {
            try {
                this.photoList = (List<PhotoPreviewEntity>) getIntent().getExtras().get("photo_list");
            } catch (Exception e) {
            }
            // Defaults to page 0 when the extra is absent.
            position = getIntent().getExtras().getInt("position", 0);
            hideNum = getIntent().getBooleanExtra("hide_num", false);
        }

        if (photoList == null || photoList.isEmpty()) {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initView();
        setViewPager();
    }


    private void initView() {
        if (hideNum) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
        }
        // Position 0 of 4 shows 1/4; onPageSelected updates it the same way.
        tv_num.setText((position + 1) + "/" + photoList.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_num.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Created but not shown here; onBackPressed checks whether it is showing.
        loadingDialog = ProgressDialogFactory.createProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("正在加载原图");
        //加载所有的图片在预加载器中
        viewpager.setOffscreenPageLimit(photoList.size());
    }

    /**
     * Writes the same extra keys that the non-link branch of init reads; the list must be
     * Serializable at runtime for the cast to succeed.
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photoList, int position, boolean hideNum) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", (Serializable) photoList);
        intent.putExtra("position", position);
        intent.putExtra("hide_num", hideNum);
        context.startActivity(intent);
    }

    private void setViewPager() {
        viewpager.setVisibility(View.VISIBLE);
        adapter = new PhotoSeeAndSaveChatAdapter(PhotoSeeAndSaveChatActivity.this, photoList, new FinishHandler(this));
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
    }


    /**
     * Holds the activity weakly, so a message that arrives after the activity is collected does
     * nothing; code 1203 finishes the activity and other codes are ignored.
     */
    public class FinishHandler extends Handler {
        public final WeakReference<PhotoSeeAndSaveChatActivity> activityRef;

        public FinishHandler(PhotoSeeAndSaveChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //关闭预览页
                case 1203:
                    PhotoSeeAndSaveChatActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the original-image loading dialog if it is up, and only a later press
        // finishes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            finish();
        }
    }


    @Override
    public void setAppTheme() {
        //查看图片一直将状态栏设置为黑色
        setStatusBarIconDark(false);
    }
}

/*
 * Reads the guide image URLs once in init. It builds one indicator dot and one full-screen
 * ImageView page per URL. showPage keeps the dots and the start button in step with the pager,
 * first for page 0 and then on every page change. imageUrls is shared by the dot loop, the pager
 * adapter and showPage, so all three agree on the page count.
 */
package com.zallalix.forum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.databinding.ActivityGuideBinding;
import com.cyrofen.skinlibrary.ConfigProvider;

/**
 * 引导页: the guide pictures of the built-in config (start_guide_normal), one page each, with a
 * point a page; the enter button on the last page opens the main tabs. StartActivity opens it once.
 */
public class GuideActivity extends BaseActivity {

    public ActivityGuideBinding binding;
    public String[] imageUrls;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The config must provide this array, because its length is used at once as both the dot
        // count and the page count.
        imageUrls = ConfigProvider.getInstance(this).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal();
        binding.surfaceView.setVisibility(View.GONE);
        for (int i = 0; i < imageUrls.length; i++) {
            View point = new View(this);
            // These are raw pixel values, not dp: 16 by 16 with 8 px on each side, so the dots
            // appear smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(8, 0, 8, 0);
            binding.guidePointsLayout.addView(point, params);
        }
        binding.viewPager.setAdapter(new GuidePagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainTabActivity.class));
                finish();
            }
        });
        // The page listener fires only on a change, so the first page's state is set here by hand.
        // With a single image this also shows the button at once, since 0 >= 1 - 1.
        showPage(0);
    }

    public final void showPage(int position) {
        for (int i = 0; i < binding.guidePointsLayout.getChildCount(); i++) {
            // Dark grey marks the current page and light grey the rest; on page 1 of 3 the dots
            // are light, dark, light.
            binding.guidePointsLayout.getChildAt(i).setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
        }
        // The button shows only on the last page. With 3 images, positions 0 and 1 hide it and
        // position 2 shows it (2 >= 2). With no images the limit is -1, so any position shows it.
        binding.startButton.setVisibility(position >= imageUrls.length - 1 ? View.VISIBLE : View.GONE);
    }

    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is its own key, because instantiateItem returns the ImageView itself, so
            // an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(imageView).load(imageUrls[position]).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Shows a three-column grid of recommended videos taken from the serializable "recommendList"
 * extra, or a dark empty state when that list is missing or empty. The grid uses
 * VideoRecommendAdapter with a 2 dp SpacingDecoration. Every close, including back, goes through
 * the overridden finish, so the slide-out-to-top exit animation always plays.
 */
package com.zallalix.forum.activity.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.VideoRecommendAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;

public class VideoRecommendActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    public static final int SPAN_COUNT = 3;


    @Override
    public void setAppTheme() {
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_recommend);
        setSlideBack();
        bindViews();
        initView();
    }


    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "精彩热门视频");
        // The list is read untyped, and its element type is left to the adapter.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("recommendList");
        if (list == null || list.size() == 0) {
            // The empty state is restyled with a black background and grey text before it is
            // shown.
            mLoadingView.setBackgroundColor(Color.BLACK);
            mLoadingView.getTextEmpty().setTextColor(Color.parseColor("#666666"));
            mLoadingView.getTextEmptyHint().setTextColor(Color.parseColor("#666666"));
            mLoadingView.showEmpty("真棒！内容全都看完啦",
                    "去APP其他页面再看看吧", true);
        } else {
            VideoRecommendAdapter mAdapter = new VideoRecommendAdapter(this, list);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(mAdapter);
            recyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.dp2px(this, 2)));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so the closing screen slides out to the top while the
        // activity underneath appears without animation.
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each item is assumed to take a single span, so its position modulo SPAN_COUNT gives its
     * column.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            outRect.left = spacing;
            outRect.bottom = spacing;
            // Column zero keeps no left gap: with 2 dp spacing, positions 0, 3 and 6 get a left
            // offset of 0 while 1, 2, 4 and 5 get 2 dp, and every item gets 2 dp below.
            if (parent.getChildLayoutPosition(view) % SPAN_COUNT == 0) {
                outRect.left = 0;
            }
        }
    }
}

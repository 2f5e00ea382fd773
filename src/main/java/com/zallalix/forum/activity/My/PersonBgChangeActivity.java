/*
 * Shows the background list received from PersonBgActivity as a swipeable pager, opening at the
 * tapped index. The title shows the one-based position over the total, and the apply button is
 * visible only when the current entry's is_enable is 1. Applying sends the current page's URL to
 * the server; when the response's ret is 0, it either shows a review-pending toast or posts an
 * UpdateBgEvent with the one-based index and URL, then finishes. The button is disabled for the
 * request and enabled again on failure.
 */
package com.zallalix.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.BgEntity;
import com.cyrofen.base.entity.my.BgListEntity;

import app.entity.UpdateBgEvent;

import network.ApiClient;

import callback.ApiCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

import retrofit2.Call;

public class PersonBgChangeActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_change)
    RelativeLayout rl_change;
    @BindView(R.id.tv_title)  TextView tv_title;
    @BindView(R.id.tool_bar)  Toolbar toolbar;
    public BgPagerAdapter adapter;
    /**
     * Read from the intent in init and shared with the pager adapter, which reads it directly.
     */
    public List<BgListEntity.BgList> bgList;
    public int selectedIndex=0;
    public int[] defaultBgImages = {R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3, R.mipmap.bg_webp_4, R.mipmap.bg_webp_5,
            R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8, R.mipmap.bg_webp_9, R.mipmap.bg_webp_10,
            R.mipmap.bg_webp_11, R.mipmap.bg_webp_12};
    /**
     * The same extra name PersonBgActivity uses when it starts this screen.
     */
    public static final String SELECT_BG_INDEX = "select_bg_index";
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_bg_change);
        setSlideBack();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Defaults to the first page when the extra is absent.
        selectedIndex = intent.getIntExtra(SELECT_BG_INDEX, 0);
        Bundle bundle = intent.getBundleExtra("data");
        // Expects the "data" bundle with "allData" that the list screen puts in the intent.
        bgList = (List<BgListEntity.BgList>) bundle.getSerializable("allData");
        initView();
    }

    private void initView() {
        // Set by hand because the page-change listener is added after setCurrentItem and so does
        // not run for the first page; index 0 gives "1/n".
        updatePageTitle(selectedIndex+1);
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0,0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        adapter = new BgPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectedIndex);
        // Keeps up to three pages on either side alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageTitle(position+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBg();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The argument is one-based: current 3 with 12 entries shows "3/12" and checks the entry at
     * index 2.
     */
    public final void updatePageTitle(int current) {
        String title = current + "/" + bgList.size();
        tv_title.setText(title);
        if(bgList.get(current-1).getIs_enable()==1){
            rl_change.setVisibility(View.VISIBLE);
        }else {
            rl_change.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so its count and items always come from the activity's current bgList.
     */
    public class BgPagerAdapter extends PagerAdapter {
        public Context context;
        public LayoutInflater inflater;
        public BgPagerAdapter(Context context) {
            this.context= context;
            inflater=LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return bgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the inflated view itself as the page
            // key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added to the container explicitly below.
            View view= inflater.inflate(R.layout.item_select_bg_detail, container, false);
            ImageView img_bg=view.findViewById(R.id.img_bg);
            // Shows the first bundled background while loading and a no-image picture if the load
            // fails.
            ImageLoader.INSTANCE.loadUrlWith(img_bg,bgList.get(position).getUrl(),ImageOptions.Companion.builder().placeholder(R.mipmap.bg_webp_1).error(R.mipmap.bg_classify_noimage).build());
            container.addView(view,0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem so pages outside the offscreen limit are
            // released.
            container.removeView((View) object);
        }
    }

    public final void submitBg(){
        // 上传用户封面
        String coverUrl = bgList.get(viewPager.getCurrentItem()).getUrl();
        // One-based like the title, so the fourth page (item 3) sends index 4.
        int  finalBgIndex = viewPager.getCurrentItem()+1;
        // Disabled so a second tap cannot start another request while this one is in flight.
        rl_change.setEnabled(false);
        ApiClient.getInstance().create(UserService.class).uploadBg(coverUrl+"").enqueue(new ApiCallback<BaseEntity<BgEntity>>(){
            @Override
            public void onSuc(BaseEntity<BgEntity> data) {
                if (data.getRet() == 0) {
                    if (data.getData().getIs_check() == 1) {
                        Toast.makeText(mContext, "提交成功，等待审核中",Toast.LENGTH_SHORT).show();
                    }else{
                        // An entry that needs no review is announced at once; PersonBgActivity's
                        // onEvent finishes that screen when the event asks for it.
                        MyApplication.getBus().post(new UpdateBgEvent(finalBgIndex,coverUrl,true));
                    }
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<BgEntity>> call, Throwable t, int id) {
                rl_change.setEnabled(true);
            }

            @Override
            public void onOtherRet(BaseEntity<BgEntity> ret, int id) {
                rl_change.setEnabled(true);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}

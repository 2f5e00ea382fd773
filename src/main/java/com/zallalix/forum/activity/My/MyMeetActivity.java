/*
 * Shows the signed-in user's meet lists as swipeable tabs, or sends a user who is not logged in to
 * LoginActivity instead. init checks login, then bindViews wires the clicks and setupViews builds
 * MeetPagerAdapter, which passes statusListener to each tab fragment. When a fragment reports a
 * VIP level and the advanced setting is 1, the listener reveals the status row and creates
 * MeetFilterPopup. Picking a filter in the popup reloads every tab with the chosen page size,
 * starting with the current tab.
 */
package com.zallalix.forum.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.meet.popup.MeetFilterPopup;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.fragment.my.MyMeetFragment;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import user.UserManager;

/**
 * 我的邂逅
 */
public class MyMeetActivity extends BaseActivity {
    public Toolbar toolbar;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleTv, statusTv;
    public MeetPagerAdapter pagerAdapter;
    public ImageView statusIv;
    public MeetFilterPopup popupWindow;
    public LinearLayout matchmakerLayout;
    public LinearLayout statusLayout;
    /**
     * Tells togglePopup whether to dismiss or show the popup; only togglePopup changes it.
     */
    public boolean popupShowing = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        // Returning right after finish() skips bindViews and setupViews, so a logged-out user
        // never gets the pager or its fragments.
        if(!UserManager.getInstance().isLogin()){
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        bindViews();
        setupViews();
    }

    private void setupViews() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(titleTv);
        // The adapter builds its fragments at once and hands each one statusListener; that field's
        // initializer runs when the activity is constructed, so it is already non-null here.
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Keeps one page on each side of the current one alive; pages further away go through
        // MeetPagerAdapter.destroyItem and come back from the adapter's fragment list.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);

        if (getIntent() != null) {
            // The extra picks the starting tab. A missing or empty value becomes "2". Type 0 opens
            // page 2, type 3 opens page 3, and any other number, including 1 and 2, opens page 0.
            // A non-numeric value makes Integer.valueOf throw NumberFormatException.
            String type = getIntent().getStringExtra("type");
            type = StringUtils.isEmpty(type) ?  "2" : type;
            int typeFlag = Integer.valueOf(type);
            if (typeFlag == 0){
                // 赞我的
                viewPager.setCurrentItem(2);
            }else if(typeFlag == 3){
                // 特别提醒
                viewPager.setCurrentItem(3);
            }else{
                // 相互喜欢
                viewPager.setCurrentItem(0);
            }
        }

    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (QFSlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        titleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        statusLayout = (LinearLayout) findViewById(R.id.ll_status_my_meet);
        statusTv = (TextView) findViewById(R.id.tv_status_my_meet);
        statusIv = (ImageView) findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = (LinearLayout) findViewById(R.id.fl_matchmaker_meet);
        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The status row and its arrow icon both toggle the same popup.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup();
            }
        });

        statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup();
            }
        });
    }

    /**
     * Shared by every tab fragment, so it may run once per fragment. With the advanced setting at
     * 1, each call shows the row and creates the popup on first use. It also resets the label to
     * the like-time text, sets checked state 3 and passes the VIP level to the popup. With any
     * other setting it hides the row.
     */
    public MyMeetFragment.LoginVipListener statusListener = new MyMeetFragment.LoginVipListener() {
        @Override
        public void onVipLoaded(int vipLevel) {
            if (BaseSettingUtils.getInstance().getOpenJiaoyouAdvanced() == 1){
                statusLayout.setVisibility(View.VISIBLE);
                initPopupWindow();
                statusTv.setText(getString(R.string.like_time));
                popupWindow.updateCheckedState(3);
                popupWindow.setVip(vipLevel);

            }else{
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed().
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示或隐藏popup
     */
    private void togglePopup(){
        // The arrow icon follows the flag: it points up while the popup is open and down after it
        // is dismissed.
        if (popupShowing){
            popupShowing = false;
            popupWindow.dismiss();
            statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
        }else{
            popupShowing = true;
            statusIv.setImageResource(R.mipmap.ic_forum_drop_up);
            popupWindow.showAsDropDown(statusLayout);
        }
    }

    /**
     * 初始化popupWindow
     */
    public final void initPopupWindow(){
        if (popupWindow == null){
            // The popup is created only once; later calls only reattach the dismiss listener. The
            // callback receives the chosen label and page size.
            popupWindow = new MeetFilterPopup(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String name, Integer size) {
                    statusTv.setText(name);
                    popupWindow.dismiss();
                    // 当前item刷新
                    ((MyMeetFragment)((pagerAdapter.fragments.get(viewPager.getCurrentItem())))).reloadWithPageSize(size);
                    // 其他item刷新
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        // Skips the current index because that tab was already reloaded above, so
                        // each fragment reloads exactly once with the new size.
                        if (i != viewPager.getCurrentItem()){
                            ((MyMeetFragment)((pagerAdapter.fragments.get(i)))).reloadWithPageSize(size);
                        }
                    }
                    // Returning null from Java satisfies the Unit return type of the Kotlin
                    // function type.
                    return null;
                }
            });
        }

        // Set outside the null check, so each call replaces the listener. It resets the arrow
        // whenever the popup closes, including when the item callback dismisses it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Holds a fragment list built once in the constructor: three tabs always, plus a fourth
     * special-reminder tab when the advanced setting is 1. As an inner class it reads the
     * activity's mContext and statusListener during construction.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Always holds four titles; getPageTitle indexes this array with positions below
         * getCount(), which is the size of the fragment list.
         */
        public String[] tabTitles = {mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like),
                mContext.getString(R.string.like_me),mContext.getString(R.string.special_remind)};
        public ArrayList<Fragment> fragments = new ArrayList<>();

        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            //相互喜欢"type": 2
            //喜欢我"type": 0
            //我喜欢"type": 1
            Bundle bundle1 = new Bundle();
            // Pages run in the order type 2, 1, 0, then 3, which is why setupViews maps intent
            // type 0 to page 2.
            bundle1.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(bundle1, statusListener));
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type",1);
            fragments.add(MyMeetFragment.newInstance(bundle2, statusListener));
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(bundle3, statusListener));
            if (BaseSettingUtils.getInstance().getOpenJiaoyouAdvanced() == 1){
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(bundle4, statusListener));
            }
        }


        /**
         * After the base-class teardown, it also removes the fragment in a separate transaction
         * from the fragment's own manager and commits it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the prebuilt instance, so a page destroyed off screen comes back as the same
         * fragment object. Positions 1 to 3 map to their own index, and any other position maps to
         * index 0.
         */
        @Override
        public Fragment getItem(int position) {
            MyMeetFragment fragment;

            switch (position) {
                case 1:
                    fragment = (MyMeetFragment) fragments.get(1);
                    break;
                case 2:
                    fragment = (MyMeetFragment) fragments.get(2);
                    break;
                case 3:
                    fragment = (MyMeetFragment) fragments.get(3);
                    break;
                default:
                    fragment = (MyMeetFragment) fragments.get(0);
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}

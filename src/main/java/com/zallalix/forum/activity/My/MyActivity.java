/*
 * Hosts the "my" page fragment in an activity with slide-in and slide-out animations and a swipe
 * panel that closes it. setAppTheme builds the top-bar module and sets the status bar icon tone,
 * and init hands the module field to the fragment, so module must already be assigned when init
 * runs. The activity listens on the app event bus from init until onDestroy, and an EmptyBeanH
 * event makes it call setNightFrame.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.my.MyFragment;
import com.zallalix.forum.util.TabModuleFactory;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.ResUtils;

import java.util.ArrayList;

import kotlin.Unit;

import app.entity.EmptyBeanH;

public class MyActivity extends BaseActivity{

    public Module module;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.user_center_slide_in_right, R.anim.user_center_slide_out_left);
    }

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
        // Runs first for its status bar side effect. The module it fills is then replaced by the
        // factory result on the next line, which also receives updateStatusBarIcon as a callback
        // for later icon changes.
        applyModuleConfig();
        module = TabModuleFactory.INSTANCE.createMyModule(this.mContext, this::updateStatusBarIcon);
    }

    public final void applyModuleConfig() {
        // Uses a clone of the configured "my" module when one exists. With no configured module
        // and the field still null, it falls back to a built-in module: a white bar, a centred
        // title, and one settings entrance whose direct link is the app_name_pinyin string
        // followed by ://setting.
        if (ConfigProvider.getInstance(this.mContext).getModuleByType("my") != null) {
            module = ConfigProvider.getInstance(this.mContext).getModuleByType("my").clone();
        }
        if (module == null) {
            module = new Module();
            module.setBar_color(new String[]{"#ffffff", "#ffffff", "#ffffff"});
            Center center = new Center();
            center.setCenter_option(2);
            center.setTitle("我");
            center.setTitle_color("#333333");
            module.setCenter(center);
            ArrayList<Entrance> flat_entrances = new ArrayList<>();
            flat_entrances.add(new Entrance().setIcon("icon_my_set").setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://setting"));
            Right right = new Right().setFlat_entrances(flat_entrances);
            module.setRight(right);
            module.setStatusbar_icon_color("black");
        }
        Left left = createDefaultLeft();
        module.setLeft(left);
        // Only the exact string "black" selects dark icons. Any other value, null included, gives
        // light icons and a white back button colour.
        if ("black".equals(module.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);
        } else {
            setStatusBarIconDark(false);
            module.getLeft().setBack_color("#ffffff");
        }
    }

    public final Left createDefaultLeft() {
        Left left = new Left();
        left.setLeft_option(100);
        return left;
    }

    public final Unit updateStatusBarIcon(Boolean aBoolean) {
        setStatusBarIconDark(aBoolean);
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        // A full swipe closes the panel and calls finish, which plays the exit animation from the
        // overridden finish.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int swipeOrientation) {
                swipePanel.close(true);
                MyActivity.this.finish();
            }
        });
        MyApplication.getBus().register(this);
        //界面初始化

        BaseHomeFragment fragment = MyFragment.newInstanceWithTitle(true, getValueFromScheme("pagettitle"));
        fragment.setModule(module);
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /*夜间模式开关*/
    public void onEvent(EmptyBeanH bean) {
        setNightFrame();
    }
}

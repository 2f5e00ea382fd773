package com.quadalio.classifyinfolib.fragments;

import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.zallalix.forum.R;

/**
 * 分类信息首页: the classified-info tab of the main screen, its title bar from the tab's module.
 */
public class ClassifyHomeFragment extends BaseHomeFragment {
    public MainTabBar mainTabBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_home;
    }

    @Override
    public void init() {
        mainTabBar = getViewRoot().findViewById(R.id.mainTabBar);
    }

    @Override
    public void initTopBar(Module module) {
        mainTabBar.applyModule(module);
    }
}

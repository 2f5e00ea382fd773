package com.zallalix.forum;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.databinding.ActivityMaintabBinding;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.HomeFragmentFactory;
import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.cyrofen.base.util.ChatUtils;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.samluys.tablib.MsgView;

import java.util.ArrayList;
import java.util.List;

import preference.PreferenceHelper;
import tab.fragments.FragmentTabSwitcher;
import tab.fragments.TabInfo;
import tab.fragments.TabSelectListener;
import user.UserManager;

/**
 * 主页面: one tab a module of the skin config's layout_setting, in the config's order, in the
 * bottom tab bar; the pages are switched in fl_maintab. The callers' extras: "restart" (the config
 * or account changed: the tabs are built again), "account_removed" and "should_login" (the account
 * was removed or its password changed: the login page opens), "should_chat" (a chat notification:
 * the message tab is shown), "pushMsg" (a push clicked before the start: its link is opened through
 * the app's router), "new_mode" (the night mode DarkThemeActivity chose, applied and kept for the
 * next starts).
 * The message tab shows the chat list's unread count (UpdateUnreadLabelEvent).
 */
public class MainTabActivity extends BaseActivity implements TabSelectListener {

    public ActivityMaintabBinding binding;
    public final List<ModuleTab> tabs = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public FragmentTabSwitcher tabSwitcher;
    public int selectedPosition;
    public String mainColor;
    public int chatPosition = -1;
    public MsgView unreadView;

    /**
     * Before the window is made (BaseActivity calls it before super.onCreate): the night mode.
     */
    @Override
    public void setAppTheme() {
        applyNightMode(getIntent());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMaintabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState != null) {
            // made again (a night mode change): the tabs' pages are made anew below, so those the
            // system kept of the last ones go before they build their views
            androidx.fragment.app.FragmentTransaction drop = getSupportFragmentManager().beginTransaction();
            for (Fragment kept : getSupportFragmentManager().getFragments()) {
                drop.remove(kept);
            }
            drop.commitNow();
        }
        initTabs();
        MyApplication.getBus().register(this);
        if (savedInstanceState == null) {
            readExtras(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && intent.getBooleanExtra("restart", false)) {
            applyNightMode(intent);
            recreate();
        } else if (intent != null) {
            readExtras(intent);
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public final void readExtras(Intent intent) {
        if (intent.getBooleanExtra("should_chat", false) && chatPosition >= 0) {
            onTabSelect(chatPosition);
        }
        if (intent.getBooleanExtra("should_login", false) || intent.getBooleanExtra("account_removed", false)) {
            NavigationUtils.openLoginPage(this);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("pushMsg"))) {
            UrlRouter.openLinkWithLogin(this, intent.getStringExtra("pushMsg"), false);
        }
    }

    /**
     * The night mode (-1 follow the system, 1 light, 2 night): the intent's "new_mode" when it has
     * one, kept under "night_mode", else the one kept before.
     */
    public static void applyNightMode(Intent intent) {
        if (intent != null && intent.hasExtra("new_mode")) {
            PreferenceHelper.getInstance().putInt("night_mode", intent.getIntExtra("new_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
        }
        AppCompatDelegate.setDefaultNightMode(PreferenceHelper.getInstance().getInt("night_mode", AppCompatDelegate.getDefaultNightMode()));
    }

    /**
     * Posted when the chat list is refreshed or a mute changes, from any thread.
     */
    public void onEventMainThread(UpdateUnreadLabelEvent event) {
        int count = UserManager.getInstance().isLogin() ? ChatUtils.getImUnreadCount() : ChatUtils.getNoLoginUnreadCount();
        if (unreadView != null) {
            unreadView.setText(String.valueOf(count));
            unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The tab bar from the config as it is now (the downloaded skin's, else the built-in one).
     */
    public final void initTabs() {
        tabs.clear();
        fragments.clear();
        binding.bottomTabLayout.removeAllViews();
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        mainColor = ConfigProvider.getInstance(this).getConfig().getBase_setting().getColor_main();
        for (int i = 0; i < modules.size(); i++) {
            final int position = i;
            ModuleTab tab = new ModuleTab(modules.get(i));
            tabs.add(tab);
            // A tab without a page (publish, some define/shop) holds an empty one, so the indexes agree.
            Fragment fragment = HomeFragmentFactory.createFragment(this, i);
            fragments.add(fragment != null ? fragment : new Fragment());
            TextView tabView = new TextView(this);
            tabView.setText(tab.getTabTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(0, 24, 0, 24);
            FrameLayout tabCell = new FrameLayout(this);
            tabCell.addView(tabView);
            tabCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selectedPosition) {
                        onTabReselect(position);
                    } else {
                        onTabSelect(position);
                    }
                }
            });
            if ("message".equals(tab.module.getType())) {
                chatPosition = i;
                unreadView = new MsgView(this);
                unreadView.setVisibility(View.GONE);
                tabCell.addView(unreadView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            binding.bottomTabLayout.addView(tabCell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (!fragments.isEmpty()) {
            tabSwitcher = new FragmentTabSwitcher(getSupportFragmentManager(), R.id.fl_maintab, fragments);
        }
        showSelected(0);
    }

    @Override
    public void onTabSelect(int position) {
        if (tabSwitcher != null && position < fragments.size()) {
            tabSwitcher.selectTab(position);
        }
        showSelected(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    public final void showSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < binding.bottomTabLayout.getChildCount(); i++) {
            TextView tabView = (TextView) ((ViewGroup) binding.bottomTabLayout.getChildAt(i)).getChildAt(0);
            tabView.setSelected(i == position);
            tabView.setTextColor(i == position && !TextUtils.isEmpty(mainColor) ? Color.parseColor(mainColor) : Color.DKGRAY);
        }
    }

    /**
     * A tab of the bar: its module's name; the icons come from the skin by the module type.
     */
    public static class ModuleTab implements TabInfo {
        public final Module module;

        public ModuleTab(Module module) {
            this.module = module;
        }

        @Override
        public String getTabTitle() {
            return module.getTab_name() == null ? "" : module.getTab_name();
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }
    }
}

/*
 * Builds the fragment for one home tab from the app's layout configuration. createFragment reads
 * the configured module at the given position and puts common tab data into a Bundle. It then
 * switches on the module's type string to choose and construct a fragment, passing that Bundle
 * only to the ChannelFragment.newInstance and cloud cases. The chosen fragment then receives the
 * module through setModule. Some types produce null, which callers have to handle.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.zallalix.forum.fragment.ChatFragment;
import com.zallalix.forum.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.zallalix.forum.fragment.ShortVideoFragment;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.fragment.circle.DangZhiBuFragment;
import com.zallalix.forum.fragment.circle.ZhiBuListFragment;
import com.zallalix.forum.fragment.forum.ForumPlateFragment;
import com.zallalix.forum.fragment.home.HomeAllForumFragment;
import com.zallalix.forum.fragment.pai.PaiFriendFragment;
import com.zallalix.forum.fragment.quavomex.BottomNovelOrVideoFragment;
import com.zallalix.forum.fragment.video.HomeContentPayVideoListOutFragment;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.webviewlibrary.SystemWebViewFragment;
import com.quadalio.classifyinfolib.fragments.ClassifyHomeFragment;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;

import user.UserManager;

public class HomeFragmentFactory {



    /**
     * position must be a valid index into the configured modules. A null type makes the string
     * switch throw NullPointerException.
     */
    public static BaseHomeFragment createFragment(Context context, int position) {
        Module tab = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(position);

        String type = tab.getType();
        String tab_name = tab.getTab_name();
        // These four entries reach a fragment only in the cases that pass args on; the other cases
        // ignore them.
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", true);
        args.putString("top_tab_name", tab_name);
        args.putString("top_tab_type", type);
        args.putBoolean("isFromModule", true);
        BaseHomeFragment fragment = null;
        switch (type) {
            // The five ChannelFragment tab types differ only in the cid string they add to args.
            case "community":
                args.putString("cid", "5");
                fragment = ChannelFragment.newInstance(args, false);
                break;
            case "dynamic":
                args.putString("cid", "0");
                fragment = ChannelFragment.newInstance(args, false);
                break;
            case "quanzi":
                args.putString("cid", "1");
                fragment = ChannelFragment.newInstance(args, false);
                break;
            case "find":
                args.putString("cid", "2");
                fragment = ChannelFragment.newInstance(args, false);
                break;
            case "my":
                args.putString("cid", "4");
                fragment = ChannelFragment.newInstance(args, false);
                break;
            case "all_forum":
                fragment = new HomeAllForumFragment();
                break;
            case "forum":
                fragment = ForumPlateFragment.newInstance(tab.getForum_id(), true,"");
                break;
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            // The choice is made once, when the fragment is created, so logging in later does not
            // change a fragment that already exists.
            case "tribe":
                //如果是未登录状态则跳转到部落列表页面
                if(!UserManager.getInstance().isLogin()){
                    fragment = ZhiBuListFragment.newInstance(true);
                }else
                    //如果是登录用户则默认跳转到党支部页面
                    fragment = DangZhiBuFragment.newFromMainActivity(true);
                break;
            case "make_friend":
                fragment = new PaiFriendFragment();
                break;
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "category_message_native":
                //分类信息
                fragment = new ClassifyHomeFragment();
                break;
            // Produces a web view fragment only when the define direct type is 1; any other value
            // leaves fragment null, and null is returned.
            case "define":
            case "shop":
                if (tab.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstanceWithToolbar(tab.getDefine_direct_url(), "", true, false);
                }
                break;
            // Always leaves fragment null, so this tab gets no fragment from the factory.
            case "publish":
                break;
            case "channel":
                fragment = ChannelFragment.newInstanceWithArgs(tab.getChannel_id(), true, "", false);
                break;
            // Reads target and content type from getCloud(), so a cloud module without cloud data
            // throws here.
            case "cloud":
                args.putInt("target_id", tab.getCloud().getTarget_id());
                args.putInt("content_type", tab.getCloud().getContent_type());
                args.putInt("show_nav", tab.getShow_nav());
                fragment = BottomNovelOrVideoFragment.newInstance(args);
                break;
            case "message":
                fragment = ChatFragment.newInstance(1, "");
                break;
            case "video":
                 fragment = new HomeContentPayVideoListOutFragment();
                 break;
            // Any unlisted type falls back to a web view fragment with an empty URL instead of
            // null.
            default:
                fragment = SystemWebViewFragment.newInstanceWithToolbar("", "", true, false);
                break;
        }
        if (fragment != null) {
            // Clears the float entrance on this module object before it is attached, so the
            // classify fragment sees no float entrance.
            if ("category_message_native".equals(type)) {
                tab.setFloat_entrance(null);
            }
            fragment.setModule(tab);
        }
        return fragment;
    }



}

package com.zallalix.forum.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.zallalix.forum.databinding.FragmentChatBinding;
import com.zallalix.forum.fragment.chat.adapter.ChatPagerAdapter;
import com.cyrofen.base.base.fragment.BaseHomeFragment;

/**
 * The chat page: contacts and conversations in two pages under the title bar. Type 1 is the
 * home tab, type 2 the page opened on its own (ChatHomeActivity) with the title it was given.
 */
public class ChatFragment extends BaseHomeFragment {
    public FragmentChatBinding binding;
    public ChatPagerAdapter pagerAdapter;
    public int type;
    public String title;

    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
            title = getArguments().getString("title", "");
        }
        binding = FragmentChatBinding.bind(getViewRoot());
        pagerAdapter = new ChatPagerAdapter(getChildFragmentManager(), new String[]{"联系人", "消息"});
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagerAdapter.refreshPage(position);
            }
        });
    }

    /**
     * The conversations page shows the divider under the title bar only while its notification
     * guide is hidden.
     */
    public void setDividerVisibility(int visibility) {
        if (binding != null) {
            binding.divider.setVisibility(visibility);
        }
    }
}

/*
 * Shows the browsing history in a ViewHistoryFragment, under a toolbar with back and clear
 * buttons. The fragment reports its item count through a listener, which shows the clear button
 * only when the count is above 0. Clearing asks for confirmation first, then clears the fragment
 * and hides the button if nothing is left.
 */
package com.zallalix.forum.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.ViewHistoryFragment;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class ViewHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind in init, so they are null before that call.
     */
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clear_msg) RelativeLayout rl_clear_msg;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public ViewHistoryFragment historyFragment;

    @Override
    public void setAppTheme() {
        //空实现
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        rl_clear_msg.setOnClickListener(this);
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tvTitle);
        initListener();

        // The fragment is kept in a field because the clear dialog later calls clearHistory and
        // getCount on it.
        historyFragment = new ViewHistoryFragment();
        loadRootFragment(R.id.fl, historyFragment);

        historyFragment.setCountListener(new ViewHistoryFragment.OnHistoryCountListener() {
            @Override
            public void onCountChanged(int count) {
                // A count of 0 or below hides the clear button; a count of 3, for example, shows
                // it.
                if (count > 0) {
                    rl_clear_msg.setVisibility(View.VISIBLE);
                } else {
                    rl_clear_msg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_view_history);
        // bind must follow setContentView so the annotated views exist, and initView needs them
        // bound.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_clear_msg:
                // A fresh dialog is built on each tap; it is final so the button listeners can
                // dismiss it.
                final Custom2btnDialog dialog = new Custom2btnDialog(this);
                dialog.showInfo("确定要清空吗", "清空", "取消");
                dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        historyFragment.clearHistory();
                        // Hides the button right away when clearing leaves no items.
                        if (historyFragment.getCount() <= 0) {
                            rl_clear_msg.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}

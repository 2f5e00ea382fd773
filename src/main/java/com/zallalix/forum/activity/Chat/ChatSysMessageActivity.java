/*
 * Shows the system-notification menu with a back toolbar and routes taps on its rows to the
 * matching notice screens. The wallet row is shown only when BaseSettingUtils reports
 * getInReview() as 0.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

public class ChatSysMessageActivity extends BaseActivity {

    public androidx.appcompat.widget.Toolbar a;

    @Override
    public void setAppTheme() {

    }

    /**
     * The layout must be set before findView and initView look up views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_sys_message);
        setSlideBack();
        findView();
        initView();
    }

    private void findView() {
        a = findViewById(R.id.tool_bar);
    }

    private void initView() {
        setBaseBackToolbar(a, "系统通知");
        LinearLayout moneyInfo = findViewById(R.id.ll_chat_wallet);
        // Any nonzero review value hides the wallet row, so its click case below cannot fire while
        // the row is gone.
        if (BaseSettingUtils.getInstance().getInReview() == 0) {
            moneyInfo.setVisibility(View.VISIBLE);
        } else {
            moneyInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view id: fans and wallet go through helper routers, the rest start activities
     * directly, and unlisted ids do nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chat_notice:// 群通知
                Intent intent = new Intent(mContext, GroupInformActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_chat_comment:// 评论通知
                Intent intent1 = new Intent(mContext, MessageCommentNoticeActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_chat_zan:
                Intent intent5 = new Intent(mContext, MessageLikeActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_chat_fans://  粉丝
                UrlRouter.openFriendList(mContext);
                break;
            case R.id.ll_chat_at:// @好友
                Intent intent2 = new Intent(mContext, MessageAtActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_love_notice:// 好友通知
                Intent intent3 = new Intent(mContext, ChatFriendActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_chat_wallet: {// 钱包通知
                NavigationUtils.openWalletNotice(mContext);
                break;
            }
        }
    }

    /**
     * Closes directly instead of deferring to the base class.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}

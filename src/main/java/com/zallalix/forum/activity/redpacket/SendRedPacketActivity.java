/*
 * Shows the screen for sending a red packet described by the SendPacketEntity passed under the
 * "red_packet_entity" extra, and closes at once when none is given. The title is chosen from the
 * target type. The activity then registers as a BaseSettingUtils observer and loads a fragment
 * into fl_container only once onBaseSettingReceived reports success; a failure shows a retry that
 * registers again. From init until onDestroy it also listens on the application bus, where a
 * PayResultEvent with the success code posts the packet's target and closes the screen.
 */
package com.zallalix.forum.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.chat.sendGroupRedPacketFragment;
import com.zallalix.forum.fragment.chat.sendPersonRedPacketFragment;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;

import app.entity.RedPacketTarget;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingObserver {
    public final static String TAG = SendRedPacketActivity.class.getSimpleName();


    public Toolbar toolbar;
    public SendPacketEntity redPacketEntity;

    @Override
    public void setAppTheme() {
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registering before initView means that even when initView finishes early, there is a
        // registration for onDestroy to remove.
        MyApplication.getBus().register(this);
        if (mLoadingView != null)
            mLoadingView.showLoading();
        bindViews();
        initView();
    }


    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
    }

    private void initView() {
        if (getIntent() != null){
            redPacketEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Returning here also skips the settings registration, so onBaseSettingReceived, which
        // reads redPacketEntity without a null check, is never requested.
        if (redPacketEntity == null){
            finish();
            return;
        }
        // Chat and group targets share one title, and any other type gets the share title while
        // still receiving the group fragment below.
        if (redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                || redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        }else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        BaseSettingUtils.getInstance().register(this);
        findViewById(R.id.fl_container).setOnClickListener(v -> {
            dismissKeyboard(this);//屏幕点击键盘收回
        });
    }

    public static void dismissKeyboard(SendRedPacketActivity sendRedPacketActivity) {
        sendRedPacketActivity.hideSoftKeyboard();

    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", redPacketEntity);
            // Only chat targets get the person fragment; group and every other target type get the
            // group fragment, and each fragment receives the same entity in the bundle.
            if (redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying registers the observer again, which leads back into this
                        // method.
                        BaseSettingUtils.getInstance().register(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent resultEvent) {
        if (resultEvent != null) {
            // Any other result code leaves the screen open.
            if (resultEvent.getResultCode() == 9000) {//成功
                if (redPacketEntity != null) {
                    MyApplication.getBus().post(new RedPacketTarget(redPacketEntity.getTargetType(), redPacketEntity.getTargetId()));
                }
                finish();
            }
        }

    }
}

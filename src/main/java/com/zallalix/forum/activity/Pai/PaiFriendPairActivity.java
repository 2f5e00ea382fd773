/*
 * Shows a match screen with the current user's avatar next to the other user's avatar and name,
 * and lets the user start a chat or close the screen. init reads the other user's details from the
 * launching intent into fields, and onClick forwards those same fields to the chat screen, so the
 * extras read here and the ones written there must stay paired. Starting a chat requires a login;
 * without one the login screen opens instead.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.base.BaseActivity;

import imageloader.ImageLoader;
import user.UserManager;
import image.BitmapCompressor;

public class PaiFriendPairActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar paiFriendToolBar;
    private ImageView ivFinish;
    private Button btnPair;
    private Button btnReject;

    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvName;
    private String userName;
    private String userAvatar;
    private int uid;
    private int isJoin;
    private String age;
    private String height;
    private String distance;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_pair);
        setSlideBack();
        ivFinish = findViewById(R.id.iv_finish);
        paiFriendToolBar = findViewById(R.id.pai_friend_tool_bar);
        btnPair = findViewById(R.id.btn_pair);
        btnReject = findViewById(R.id.btn_reject);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvName = findViewById(R.id.tv_name);
        // Removes the toolbar's start and end content insets so its custom content can span the
        // full width.
        paiFriendToolBar.setContentInsetsAbsolute(0, 0);

        btnPair.setOnClickListener(this);
        btnReject.setOnClickListener(this);
        ivFinish.setOnClickListener(this);

        // Missing extras fall back to defaults: 0 for uid and is_join, and an empty string for
        // each text field. This keeps those fields non-null whenever an intent is present.
        if (getIntent() != null) {
            uid = getIntent().getIntExtra("uid", 0);
            isJoin = getIntent().getIntExtra("is_join", 0);
            if (getIntent().getStringExtra("user_name") != null) {
                userName = getIntent().getStringExtra("user_name");
            } else {
                userName = "";
            }

            if (getIntent().getStringExtra("user_avater") != null) {
                userAvatar = getIntent().getStringExtra("user_avater");
            } else {
                userAvatar = "";
            }
            if (getIntent().getStringExtra("age") != null) {
                age = getIntent().getStringExtra("age");
            } else {
                age = "";
            }
            if (getIntent().getStringExtra("distance") != null) {
                distance = getIntent().getStringExtra("distance");
            } else {
                distance = "";
            }
            if (getIntent().getStringExtra("height") != null) {
                height = getIntent().getStringExtra("height");
            } else {
                height = "";
            }
        }
        // left: current user's avatar, right: the matched user's avatar
        ImageLoader.INSTANCE.loadUrl(ivLeft, BitmapCompressor.relpaceJING(UserManager.getInstance().getAvatar()));
        ImageLoader.INSTANCE.loadUrl(ivRight, BitmapCompressor.relpaceJING(userAvatar));
        tvName.setText(userName);


    }

    /**
     * Empty override: this screen applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen and returns no result to the caller.
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pair:
                // Logged-in users go straight to chat. Anyone else is sent to login, and this
                // screen stays open behind it.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // uid is held as an int but passed on as a String: 42 becomes "42", and a
                    // missing uid becomes "0".
                    intent.putExtra("uid", String.valueOf(uid));
                    intent.putExtra("nickname", userName);
                    intent.putExtra("headimagename", userAvatar);
                    // isFromPaiFriend tells the chat it was opened from this screen; is_join, age,
                    // distance and height are passed through exactly as they arrived.
                    intent.putExtra("isFromPaiFriend", true);
                    intent.putExtra("is_join", isJoin);
                    intent.putExtra("age", age);
                    intent.putExtra("distance", distance);
                    intent.putExtra("height", height);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.btn_reject:
                // Reject and the close icon both just finish; nothing about the rejection is
                // recorded here.
                finish();
                break;
            case R.id.iv_finish:
                finish();
                break;
            default:
                break;
        }
    }

}

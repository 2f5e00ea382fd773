/*
 * Shows a form for a group chat's name and introduction. init inflates the layout, finds the views
 * and sets the back toolbar. The save handler only checks that a name was entered, then tells the
 * user via a toast that groups can only be created by the server.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;

/**
 * 创建群聊页面
 */
public class NewChatRoomActivity extends BaseActivity {

    private Toolbar toolbar;
    private EditText nameEdit;
    private EditText introductionEdit;

    private void initView() {
        setBaseBackToolbar(toolbar, "创建群组");

    }

    /**
     * Must run before initView, which hands the toolbar field to setBaseBackToolbar.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        nameEdit = (EditText) findViewById(R.id.edit_chat_room_name);
        introductionEdit = (EditText) findViewById(R.id.edit_chat_room_introduction);
    }

    /**
     * 返回点击事件
     */
    public void back(View view) {
        finish();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_chat_room);
        setSlideBack();

        bindViews();
        initView();
    }

    /**
     * 保存点击事件
     */
    public void save(View view) {
        String name = nameEdit.getText().toString();
        String introduction = introductionEdit.getText().toString();
        // An empty name stops here with a prompt; a filled name still creates nothing and just
        // shows the server-only notice.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请填写群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, "只有服务器才能创建群", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAppTheme() {

    }

}

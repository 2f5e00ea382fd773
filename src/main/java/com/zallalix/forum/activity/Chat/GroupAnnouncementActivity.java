/*
 * Displays a chat group's announcement text, its time text and, for admins, an edit button, all
 * taken from the launching Intent. init sets the layout, registers with the app event bus, binds
 * the views, fills them from the extras, and then sets up the toolbar and the click listener. The
 * edit button opens GroupAnnouncementEditActivity with the current text and groupId. A
 * GroupAnnouncementEvent on the bus finishes this screen, and onDestroy unregisters it from the
 * bus.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.event.chat.GroupAnnouncementEvent;
import com.cyrofen.base.util.DigitsUtils;

public class GroupAnnouncementActivity extends BaseActivity implements View.OnClickListener {


    public Toolbar toolbar;
    public TextView noticeText,editButton,recordText;
    public int groupId;


    private void getData() {
    }


    private void bindViews()
    {
        toolbar = findViewById(R.id.tool_bar);
        noticeText = findViewById(R.id.tv_notice);
        editButton = findViewById(R.id.btn_edit);
        recordText = findViewById(R.id.tv_record);

    }
    private void initView() {

        setBaseBackToolbar(toolbar, "群公告");
        editButton.setOnClickListener(this);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement);
        setSlideBack();
        // Registered here and unregistered in onDestroy, so onEvent can receive
        // GroupAnnouncementEvent for as long as the activity exists.
        MyApplication.getBus().register(this);
        bindViews();
        if (getIntent() != null) {
            // A missing groupId defaults to 0, and a missing is_admin defaults to 0, which hides
            // the edit button.
            groupId = getIntent().getIntExtra("groupId",0);
            String notice = getIntent().getStringExtra("announcement");
            String noticeAt = getIntent().getStringExtra("noticeAt");
            int is_admin = getIntent().getIntExtra("is_admin",0);
            // An empty or missing extra leaves the layout's own text in place.
            if (!TextUtils.isEmpty(notice)) {
                noticeText.setText(DigitsUtils.formatText(mContext,noticeText, notice));
            }
            if (!TextUtils.isEmpty(noticeAt)) {
                recordText.setText(noticeAt);
            }
            if (is_admin == 1) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }

        }
        initView();
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    public void back(View v) {
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                Intent intent = new Intent(GroupAnnouncementActivity.this, GroupAnnouncementEditActivity.class);
                // Sends whatever the TextView currently shows, which is the text already formatted
                // by DigitsUtils, not the raw extra.
                intent.putExtra("announcement",noticeText.getText().toString());
                intent.putExtra("groupId",groupId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Finishes on any GroupAnnouncementEvent without reading the event's contents.
     */
    public void onEvent(GroupAnnouncementEvent event) {
        finish();
    }
}

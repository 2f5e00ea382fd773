package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;

/**
 * A screen that asks like a dialog (the router's AlertDialog): the intent's "title" and "msg",
 * OK answers RESULT_OK, cancel (shown when "cancel" is true) answers RESULT_CANCELED.
 */
public class AlertDialog extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_logout);
        String title = getIntent().getStringExtra("title");
        TextView titleView = findViewById(R.id.title_dialog);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.content_dialog)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.ok_dialog).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        View cancel = findViewById(R.id.cancel_dialog);
        cancel.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void setAppTheme() {
    }
}

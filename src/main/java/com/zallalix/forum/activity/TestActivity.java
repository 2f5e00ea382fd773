/*
 * Inflates activity_test and connects its ChatExpressionView to the EditText through the support
 * fragment manager; start launches it via ActivityLauncher.
 */
package com.zallalix.forum.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;

public class TestActivity extends BaseActivity {
    public ChatExpressionView expressionView;
    public EditText editText;


    public static void start(Context context) {
        ActivityLauncher.start(context, TestActivity.class);
    }
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        expressionView = (ChatExpressionView) findViewById(R.id.chat_expression);
        editText = (EditText) findViewById(R.id.edittext);
        // The lookups above must run first, because init receives both views and a null third
        // argument.
        expressionView.init(getSupportFragmentManager(), editText, null);
    }

    @Override
    public void setAppTheme() {

    }
}

package com.zallalix.forum.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalix.forum.MainTabActivity;

/**
 * Landing screen of a tapped vendor push (Xiaomi): brings up the main tabs with the push's
 * extras and its link (the intent's data) as "pushMsg", which they open, then closes. While it is on top, deep links are saved for later
 * (MiniProgramRoute).
 */
public class MiPushActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainTabActivity.class);
        if (getIntent().getData() != null) {
            intent.putExtra("pushMsg", getIntent().getDataString());
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}

/*
 * Shows the current declaration in an edit box with a live length counter. When the finish row is
 * tapped, it posts the trimmed text on the app bus and closes the page.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.databinding.ActivityDeclarationBinding;

import event.BusEvent;

/**
 * Edits the dating declaration (extra "DECLARATION" holds the current text). Closing the page hands
 * the text back to the profile editor as BusEvent type 10.
 */
public class DeclarationActivity extends BaseActivity {
    /**
     * Used only as the counter's denominator; nothing in this class stops input past this length.
     */
    public static final int MAX_LENGTH = 200;

    public ActivityDeclarationBinding binding;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityDeclarationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        String declaration = getIntent().getStringExtra("DECLARATION");
        // The watcher is attached before setText so that the counter is also filled for the
        // starting text: a 12-character declaration shows "12/200".
        binding.declarationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.countText.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // A missing extra becomes an empty box, and the counter shows "0/200".
        binding.declarationEdit.setText(declaration == null ? "" : declaration);
        binding.finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this tap posts the text. Leaving the page any other way closes it without
                // sending anything.
                BusEvent event = new BusEvent(0);
                event.type = 10;
                // The text is trimmed, so "  hi " is sent as "hi".
                event.value = binding.declarationEdit.getText().toString().trim();
                MyApplication.getBus().post(event);
                finish();
            }
        });
    }
}

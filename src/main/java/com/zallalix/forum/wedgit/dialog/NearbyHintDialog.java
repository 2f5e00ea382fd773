/*
 * Shows a themed confirmation dialog about the nearby feature. The sure button closes it and opens
 * RadarActivity, the cancel button only closes it, and the checkbox records in preferences whether
 * the hint should appear again. Each constructor inflates and binds the layout and attaches the
 * listeners immediately, so the dialog is ready to show as soon as it is created.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RadarActivity;

import preference.PreferenceHelper;

public class NearbyHintDialog extends Dialog {
    /**
     * Kept so the sure button can start RadarActivity from it.
     */
    public Context context;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public NearbyHintDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void setListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(context, RadarActivity.class);
                context.startActivity(intent);
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // a checked box means the hint is not shown again
                if (isChecked) {
                    // The stored value is the inverse of the box: checked writes false under
                    // nearby_hint_location, and unchecked writes true.
                    PreferenceHelper.getInstance().putBoolean("nearby_hint_location", false);
                } else {
                    PreferenceHelper.getInstance().putBoolean("nearby_hint_location", true);
                }
            }
        });

    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nearby_hint, null, false);
        setContentView(view);
        // Binding must come before setListeners, which dereferences the three bound views and
        // would throw on null fields otherwise.
        ButterKnife.bind(this, view);
        setListeners();
    }

    public NearbyHintDialog(Context context, int theme) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }
}

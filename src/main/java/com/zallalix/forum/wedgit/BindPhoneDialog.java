/*
 * A themed dialog that inflates a layout holding a message and two buttons, then shows it with
 * either both buttons or only the confirm button. Both constructors inflate the views, so the show
 * methods and the button getters work right after construction; callers attach click handlers
 * through the getters.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;

public class BindPhoneDialog extends Dialog {
	public TextView contentView;
	public Button okButton;
	public Button cancelButton;

	public BindPhoneDialog(Context context) {
		this(context, R.style.DialogTheme);
		initViews();

	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public Button getOkButton() {
		return okButton;
	}

	/**
	 * Must run before either show method, since both use the three view fields it fills.
	 */
	public final void initViews() {
		setContentView(R.layout.dialog_regist_bind_phone);
		contentView = findViewById(R.id.content);
		okButton = findViewById(R.id.ok);
		cancelButton = findViewById(R.id.cancel);
	}

	public void showTwoButtons(String content, String ok, String cancel) {
		contentView .setText(content);
		// Scrolling movement lets a long message scroll inside the text view instead of being cut
		// off.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		okButton.setText(ok);
		cancelButton.setText(cancel);
		okButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		
		show();
	}

	public void showOneButton(String content, String ok) {
		contentView.setText(content);
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		okButton.setText(ok);
		okButton.setVisibility(View.VISIBLE);
		// GONE rather than INVISIBLE, so the hidden cancel button takes no layout space.
		cancelButton.setVisibility(View.GONE);
		show();
	}

	public BindPhoneDialog(Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}
}

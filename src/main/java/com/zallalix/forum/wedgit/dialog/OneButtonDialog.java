/*
 * Message dialog with a title, a scrollable body and one button, all found in
 * dialog_custom_one_button when it is constructed. Each fluent setter changes one view and returns
 * the dialog. setContent sets all three at once, hides the title or the button when its text is
 * empty, and then shows the dialog.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtils;

public class OneButtonDialog extends Dialog {

	public Button okButton;
	public TextView contentText;
	public TextView titleText;

	public String contentValue;
	public String buttonValue;
	public String titleValue;

	public OneButtonDialog(Context context) {
		// Uses R.style.DialogTheme through the two-argument constructor, which already binds the
		// views.
		this(context, R.style.DialogTheme);
		initViews();
	}
	public static OneButtonDialog create(Context context) {
		return new OneButtonDialog(context);
	}

	public TextView getTitleText() {
		return titleText;
	}

	public final void initViews() {
		setContentView(R.layout.dialog_custom_one_button);

		contentText = (TextView) findViewById(R.id.content);
		okButton = (Button) findViewById(R.id.ok);
		titleText = (TextView) findViewById(R.id.title);
	}

	public OneButtonDialog(Context context, int theme) {
		super(context, theme);
		initViews();
	}

	/**
	 * No click listener is set by default, so the button does nothing until one is given here.
	 */
	public OneButtonDialog setOkClickListener(View.OnClickListener onClickListener) {
		okButton.setOnClickListener(onClickListener);
		return this;
	}

	public OneButtonDialog setOkTextColor(int color) {
		okButton.setTextColor(color);
		return this;
	}

	public OneButtonDialog setOkText(String s) {
		okButton.setText(s);
		return this;
	}

	public OneButtonDialog setContentText(String s) {
		contentText.setText(s);
		return this;
	}

	public OneButtonDialog setContentTextColor(int color) {
		contentText.setTextColor(color);
		return this;
	}

	public OneButtonDialog setTitleText(String s) {
		titleText.setText(s);
		return this;
	}

	public Button getOkButton() {
		return okButton;
	}

	/**
	 * @param title     标题
	 * @param content   正文
	 * @param okBtnText 按钮文字
	 */
	public void setContent(final String title, String content, String okBtnText) {
		// A null or empty title hides the title view, and a non-empty one makes it visible again
		// if an earlier call had hidden it.
		if (StringUtils.isEmpty(title)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
		contentText.setText(content);
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
		// The button follows the same rule: empty text removes it, which leaves a dialog without a
		// button.
		if (TextUtils.isEmpty(okBtnText)) {
			okButton.setVisibility(View.GONE);
		} else {
			okButton.setText(okBtnText);
			okButton.setVisibility(View.VISIBLE);
		}
		// Shows the dialog itself, so callers do not need to call show().
		show();
	}
}

/*
 * A themed dialog for confirming a draft deletion: it inflates a message view and two buttons,
 * then shows them with either both buttons or only the confirm button. Both constructors inflate
 * the views, so the getters and show methods can be used right after construction; callers attach
 * click handlers to the buttons returned by the getters.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;

public class DraftDeleteDialog extends Dialog {
	public Button okButton;
	public TextView contentView;
	public Button cancelButton;

	public final void initViews() {
		setContentView(R.layout.draft_delete_dialog);
		contentView = findViewById(R.id.content);
		okButton = findViewById(R.id.ok);
		cancelButton = findViewById(R.id.cancel);
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	/**
	 * Lets callers restyle the message view, not just set its text.
	 */
	public TextView getContentView() {
		return contentView;
	}

	public Button getOkButton() {
		return okButton;
	}

	public DraftDeleteDialog(Context context) {
		this(context, R.style.DialogTheme);
		initViews();

	}

	public void showTwoButtons(String content, String ok, String cancel) {
		contentView.setText(content);
		// Scrolling movement lets a long message scroll instead of being clipped.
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
		// GONE rather than INVISIBLE, so the confirm button gets the freed space.
		cancelButton.setVisibility(View.GONE);
		show();
	}

	public DraftDeleteDialog(Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}
}

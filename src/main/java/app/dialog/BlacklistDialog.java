/*
 * Builds a themed dialog from the dialog_black_list_msg layout, either to confirm blocking a user
 * or to show a plain message. Each constructor stores the context and name and calls initViews,
 * which binds the title, content and two buttons. The show methods then fill in text, set button
 * visibility and call show. The caller attaches click handling through getOkButton and
 * getCancelButton.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;

public class BlacklistDialog extends Dialog {

    public Context context;
    /**
     * Used for the title in showBlockDialog. The one-argument constructor leaves it null, so a
     * dialog built that way should pass the name to showBlockDialogForName instead.
     */
    public String blockedUserName;

    public TextView contentText;
    public Button okButton,cancelButton;
    public TextView titleText;

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public BlacklistDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public BlacklistDialog(Context context,String blockedUserName) {
        this(context, R.style.DialogTheme,blockedUserName);
        this.blockedUserName = blockedUserName;
        this.context = context;
        initViews();
    }

    public BlacklistDialog(Context context, int theme,String blockedUserName) {
        super(context, theme);
        this.blockedUserName = blockedUserName;
        this.context = context;
        initViews();
    }

    /**
     * Must run before any show method, since those write straight into the views found here.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_black_list_msg);
        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.tv_title);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * Formats the blacklist_title string with the stored name and leaves the content text as the
     * layout defines it. Both buttons are made visible with the given labels.
     */
    public void showBlockDialog(String occ,String notocc) {
        titleText.setText(context.getString(R.string.blacklist_title,blockedUserName));
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(occ);
        cancelButton.setText(notocc);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showBlockDialogForName(String name,String occ,String notocc) {
        titleText.setText(context.getString(R.string.blacklist_title,name));
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(occ);
        cancelButton.setText(notocc);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Single-button form: cancel is set to GONE rather than INVISIBLE, so it takes no space and
     * only the ok button remains.
     */
    public void showMessage(String msg,String occ) {
        contentText.setText(msg);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(occ);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }
}

package dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * Two-button dialog with a second text under the message (a consent line, a note); subclasses
 * style the message, the second text and the box through the getters.
 */
public class BaseTwoButtonDialog extends Custom2btnDialog {

    private final TextView secondaryText;

    public BaseTwoButtonDialog(Context context) {
        this(context, 0);
    }

    public BaseTwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        secondaryText = new TextView(context);
        secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        secondaryText.setTextColor(0xFF666666);
        ViewGroup box = getContentContainer();
        box.addView(secondaryText, box.indexOfChild(contentText) + 1);
    }

    /**
     * Shows the dialog with this title and button texts; the message keeps what was set on it.
     */
    public void showDialog(String title, String positive, String negative) {
        titleView.setText(title);
        titleView.setVisibility(android.view.View.VISIBLE);
        confirmButton.setText(positive);
        cancelButton.setText(negative);
        show();
    }

    public TextView getContentTextView() {
        return contentText;
    }

    public TextView getSecondaryTextView() {
        return secondaryText;
    }

    /**
     * The dialog's box holding the texts and the buttons.
     */
    public ViewGroup getContentContainer() {
        return (ViewGroup) contentText.getParent();
    }
}

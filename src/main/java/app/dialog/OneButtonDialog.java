/*
 * Builds a simple alert with an optional title, a scrollable body, an optional description line
 * and one button. Callers fill it through setDescription and one of the three content setters,
 * each of which also calls show(). No click listener is set on the button here, so the caller
 * attaches one through getOkButton().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * 带一个按钮的dialog
 */
public class OneButtonDialog extends Dialog {
    public TextView contentView;
    public TextView descriptionView;
    public Button okButton;
    public TextView titleView;

    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public OneButtonDialog(Context context) {
        // The delegated constructor already calls initView, so on this path it runs twice. The
        // second call sets the layout again and rebinds all four view fields to the new views.
        this(context, R.style.DialogTheme);
        initView();
    }

    public OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_custom_one_button);
        contentView = (TextView) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.title);
        okButton = (Button) findViewById(R.id.ok);
        descriptionView = (TextView) findViewById(R.id.description);
    }

    /**
     * @param message 说明
     */
    public void setDescription(String message) {
        // When StringUtils.isEmpty reports the message empty, the description view and the content
        // padding are left unchanged.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        // Only the bottom padding changes, set to 15dp converted to pixels, to space the body text
        // away from the description.
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), DensityUtils.dp2px(getContext(), 15.0f));
        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.setText(message);
    }

    /**
     * @param title     标题
     * @param content   正文
     * @param okBtnText 按钮文字
     */
    public void setSpannedContent(String title, Spanned content, String okBtnText) {
        // A title that StringUtils.isEmpty reports empty hides the title view instead of showing
        // blank text.
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        contentView.setText(content);
        // ScrollingMovementMethod lets the body scroll inside its TextView when the text is longer
        // than the view can show.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Unlike setContent, this always shows the button, even when its text is empty.
        okButton.setText(okBtnText);
        okButton.setVisibility(View.VISIBLE);
        show();
    }


    /**
     * @param title     标题
     * @param content   正文
     * @param okBtnText 按钮文字
     */
    public void setContent(final String title, String content, String okBtnText) {
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // An empty button text hides the button, leaving a dialog with no button at all.
        if (TextUtils.isEmpty(okBtnText)) {
            okButton.setVisibility(View.GONE);
        } else {
            okButton.setText(okBtnText);
            okButton.setVisibility(View.VISIBLE);
        }
        show();
    }

    /**
     * 用于提示信息 无标题
     */
    public void setMessage(String message, String okBtnText){
        // The title is always hidden here, whatever an earlier setContent call set.
        titleView.setVisibility(View.GONE);
        contentView.setText(message);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okBtnText);
        okButton.setVisibility(View.VISIBLE);
        show();
    }

}

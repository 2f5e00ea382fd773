/*
 * Privacy consent dialog built on ConfirmDialog: a title, a body with two tappable links, and
 * allow and basic-mode buttons. The constructor calls initView, which locks the dialog open,
 * widens the dialog view, styles the body TextView and buttons, and finally builds the spanned
 * body into the content field. showAgreement then passes that content to showWithButtons, so it
 * relies on initView having run first. Tapping a link opens the privacy policy or the service
 * terms through NavigationUtils.
 */
package com.zallalix.forum.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallalix.forum.wedgit.ConfirmDialog;
import app.config2.AppConstants;

import com.zallalix.forum.R;
import com.zallalix.forum.util.NavigationUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.SpanUtils;

public class PrivacyDialog extends ConfirmDialog {

    public Context context;
    /**
     * Built once in buildSpannedText and reused by every showAgreement call.
     */
    public SpannableStringBuilder content;

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * Each setClickSpan call comes right after the string it links, first the privacy text and
     * then the service text. Both links draw in #4C9EE8 without an underline, and the last part
     * joins two strings around the app name.
     */
    public final void buildSpannedText(TextView textView) {
        content = SpanUtils.with(textView)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.openServicePolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("")
                .append(context.getString(R.string.base_function_dialog_content_we_not_provide) + context.getString(R.string.app_name) + context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("")
                .builder;
    }


    public final void initView() {
        // ConfirmDialog never closes by itself, so the caller closes it after reading the choice.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView textView = getContentView();
        textView.setGravity(Gravity.START);
        // A transparent highlight hides the tap flash on the clickable spans.
        textView.setHighlightColor(Color.TRANSPARENT);

        // Takes the first child of the window's content view, which is the dialog layout root. Its
        // params are cast to FrameLayout.LayoutParams, so its parent must be a FrameLayout.
        View dialogView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        // 82.6% of screen width: on a 1080 px screen, 1080 * 0.826 = 892.08, truncated to 892 px.
        layoutParams.width = (int) (DensityUtils.getScreenWidth(context) * 0.826);
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogView.setLayoutParams(layoutParams);

        // Adds 21 px between lines with a multiplier of 1; the padding values below are also in
        // px, not dp.
        textView.setLineSpacing(21, 1);
        textView.setPadding(23, 19, 27, 21);
        // Caps the body at screen height minus 200 dp; for example, 2340 px minus 600 px on a 3x
        // screen gives 1740 px.
        textView.setMaxHeight(AppConstants.screenHeight - DensityUtils.dp2px(context, 200));
        TextView cancelText = getCancelButton();
        cancelText.setTextColor(context.getResources().getColor(R.color.color_999999));
        setConfirmColor();
        buildSpannedText(textView);
    }

    /**
     * content is non-null here only because the constructor already ran buildSpannedText.
     */
    public void showAgreement() {
        showWithButtons(context.getString(R.string.base_function_dialog_title), content,
                context.getString(R.string.base_function_dialog_allow),
                context.getString(R.string.base_function_dialog_use_base));
    }

    public final void setConfirmColor() {
        TextView confirmText = getOkButton();
        confirmText.setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }
}

/*
 * Shows a consent prompt that cannot be cancelled, built on a two-button base dialog. The
 * constructor styles the base dialog's text views and buttons and wires the buttons. It then fills
 * the upper text view with policy text containing links, and the lower one with a tappable check
 * icon followed by links. The public agreed flag is shared by the icon's click span,
 * updateAgreeColor and the positive button. Tapping the icon flips the flag, swaps the icon and
 * recolors the positive button. The positive button stores consent and closes only while the flag
 * is true. Callers open the dialog with showPrivacyPrompt.
 */
package com.zallalix.forum.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.zallalix.forum.util.NavigationUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.SpanUtils;

import app.config2.AppConstants;
import dialog.BaseTwoButtonDialog;
import preference.PreferenceHelper;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyPolicyDialog2 extends BaseTwoButtonDialog {
    private Context context;
    /**
     * Public so callers can read whether the box was ticked; it starts false, so the positive
     * button starts grey and will not close the dialog.
     */
    public boolean agreed = false;
    private SpannableStringBuilder spannedText;

    public PrivacyPolicyDialog2(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        // With back-key and outside-touch cancelling also turned off, the dismiss() calls in the
        // button listeners below are how this class closes the dialog.
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView titleView = getContentTextView();
        titleView.setGravity(Gravity.START);
        // A transparent highlight keeps a tapped link span from being painted with a highlight
        // background.
        titleView.setHighlightColor(Color.TRANSPARENT);
        View container = getContentContainer();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Width is a fixed share of the screen: on a 1080 px wide screen, (int)(1080 * 0.826) =
        // (int)892.08 = 892 px.
        layoutParams.width = (int)(DensityUtils.getScreenWidth(context) * 0.826);
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(layoutParams);

        // Both values are absolute: 21 px of extra space between lines with a multiplier of 1. The
        // padding that follows is also in pixels, not dp.
        titleView.setLineSpacing(21.0f, 1.0f);
        titleView.setPadding(23, 19, 27, 21);
        // Caps the policy text at a third of the stored screen height; for example, 2340 gives 780
        // px.
        titleView.setMaxHeight(AppConstants.screenHeight / 3);

        TextView middleText = getSecondaryTextView();
        middleText.setGravity(Gravity.START);
        middleText.setLineSpacing(21.0f, 1.0f);
        middleText.setPadding(23, 19, 27, 21);

        // The negative button stays grey; the positive button's color comes from updateAgreeColor
        // and follows agreed.
        getNegativeButton().setTextColor(context.getResources().getColor(R.color.color_999999));

        // Apply initial color state
        updateAgreeColor();

        // Declining only closes the dialog; nothing is written, so consent stays unrecorded.
        getNegativeButton().setOnClickListener(view -> dismiss());

        getPositiveButton().setOnClickListener(view -> {
            if (agreed) {
                // Consent is written both to preferences under this key and to the static
                // in-memory flag.
                PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                BaseSettingUtils.privacyAgreed = true;
                dismiss();
            } else {
                // The dialog stays open on this path because nothing here calls dismiss().
                Toast.makeText(ActivityStackUtils.getContext(), "请先阅读并同意隐私政策和用户协议", Toast.LENGTH_SHORT).show();
            }
        });

        setupPolicyText(titleView);
        setupCheckText(middleText);
    }

    private void setupPolicyText(TextView titleView) {
        // This resource boolean decides whether the extra paragraph about the sharing SDK is added
        // after the main text.
        boolean isOverseas = ResUtils.getBoolean(R.bool.site_from_oversea);
        // Each .setClickSpan(...) attaches the clickable span to the text appended just before it, so the
        // link text and its span must stay adjacent.
        SpanUtils spanBuilder = SpanUtils.with(titleView)
                .append("请您务必审慎阅读、充分理解")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link styling uses this color with no underline; all five link spans in
                        // this class share it.
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和").append("《用户协议》").setClickSpan(new ClickableSpan() {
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
                .append("各条款，以及阅读")
                .append("《第三方SDK清单》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.openThirdPartySdkDoc(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("。\n根据《常见类型移动互联网应用程序必要个人信息范围规定》，本App属于社区类APP，主要功能为资讯浏览、内容分享、即时通讯。必要个人信息为：网络信息（如网络类型、IP地址）、设备信息（如Android ID、OAID）、应用信息（如应用版本）。\n请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。你可以在\"设置\"中查看、变更、删除个人信息。")
                .append("");
        if (isOverseas) {
            spanBuilder.append("\n为了提供分享功能，我们的产品集成友盟+SDK，SDK将采集您的设备标识和您需要分享的社交账户。").append("");
        }
        titleView.setText(spanBuilder.create());
    }

    private void setupCheckText(TextView middleText) {
        // Kept in a field because setCheckIconSpan edits this same text later to swap the icon.
        spannedText = SpanUtils.with(middleText)
                .appendImage(R.mipmap.ic_privacy_noselected, 2)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each tap flips agreed, then swaps the icon and recolors the button to
                        // match. For example, going from false to true shows the selected icon and
                        // blue positive text.
                        if (!agreed) {
                            agreed = true;
                            setCheckIconSpan(R.mipmap.ic_privacy_selected);
                            updateAgreeColor();
                        } else {
                            agreed = false;
                            setCheckIconSpan(R.mipmap.ic_privacy_noselected);
                            updateAgreeColor();
                        }
                    }
                }).append(" 我已阅读并同意")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {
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
                .append("和").append("《用户协议》").setClickSpan(new ClickableSpan() {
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
                .create();
        middleText.setText(spannedText);
    }

    /** Show the privacy policy dialog. */
    public void showPrivacyPrompt() {
        // Passes the title, the agree label and the disagree label to the base class's showDialog.
        showDialog(context.getString(R.string.privacy_policy_title), context.getString(R.string.agree), context.getString(R.string.disagree_privacy));
    }

    /**
     * Called at construction and after every toggle, so the positive button is blue exactly while
     * agreed is true and grey otherwise.
     */
    private void updateAgreeColor() {
        if (agreed) {
            getPositiveButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
        } else {
            getPositiveButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Finds every literal "<img>" in the current text and lays a new image span with the given
     * icon over each match. It then sets the text on the lower text view again so the change is
     * drawn. If nothing matches, the text is set again unchanged.
     */
    private void setCheckIconSpan(int iconResId) {
        Pattern pattern = Pattern.compile("<img>");
        Matcher matcher = pattern.matcher(spannedText.toString());
        while (matcher.find()) {
            spannedText.setSpan(new SpanUtils.ImageSpan(iconResId, 2), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getSecondaryTextView().setText(spannedText);
    }
}

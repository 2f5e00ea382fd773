/*
 * Builds the privacy-policy consent dialog on top of the PrivacyDialog base, which supplies the
 * title layout, content text, hint text and two buttons. The constructor runs initPolicyViews,
 * which locks the dialog open and styles both texts. It then fills the content with linked policy
 * text and the hint with a tappable check icon plus links. The agreed flag is the shared state:
 * the check icon toggles it, updateConfirmColor mirrors it on the confirm button, and confirm
 * records consent and closes only when it is true.
 */
package com.zallalix.forum.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.SpanUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config2.AppConstants;
import app.dialog.PrivacyDialog;
import preference.PreferenceHelper;

/**
 * 隐私政策和用户协议提示对话框类
 */
public class PrivacyPolicyDialog extends PrivacyDialog {
    public Context context;
    /**
     * Starts false, so the user must tap the check icon before confirm will accept.
     */
    public boolean agreed = false;
    /**
     * Holds the check-row text built in setupCheckRow. applyCheckIcon edits it in place, and it is
     * null until setupCheckRow runs.
     */
    public SpannableStringBuilder spannableText;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initPolicyViews();
    }

    public final void initPolicyViews() {
        setScrollable(false);
        setCanceledOnTouchOutside(false);
        // With both outside touch and back disabled, the two buttons are the only way out of the
        // dialog.
        setCancelable(false);
        final TextView tv_message = getContentText();
        tv_message.setGravity(Gravity.START);
        // A transparent highlight hides the background flash when a link span is tapped.
        tv_message.setHighlightColor(Color.TRANSPARENT);
        View relativeLayout = getTitleLayout();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Width is a fraction of the screen width in pixels: a 1080-pixel screen gives (int)(1080
        // * 0.826) = 892. The cast requires the title layout's parent to be a FrameLayout.
        layoutParams.width = (int) (DensityUtils.getScreenWidth(context)*0.826);
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        relativeLayout.setLayoutParams(layoutParams);
        //设置上下行间距
        tv_message.setLineSpacing(21,1);
        // Padding values are raw pixels (left, top, right, bottom), not density-scaled.
        tv_message.setPadding(23,19,27,21);
        // Caps the content height at a third of AppConstants.screenHeight; for example, 2400 gives
        // 800 pixels.
        tv_message.setMaxHeight(AppConstants.screenHeight/3);
        final TextView tv_hint = getHintText();
        tv_hint.setGravity(Gravity.START);
        // Same spacing as the content text: 21 extra pixels between lines with a multiplier of 1.
        tv_hint.setLineSpacing(21,1);
        tv_hint.setPadding(23,19,27,21);
        getCancelButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        // Paints the confirm button grey at first, because agreed starts false.
        updateConfirmColor();
        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog; no preference is written, so consent stays
                // unrecorded.
                dismiss();
            }
        });
        getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when agreed is set is consent saved, both to the persisted preference flag
                // and to the in-memory BaseSettingUtils.privacyAgreed, before the dialog closes.
                // Otherwise the dialog stays open and a toast on the top activity asks for
                // agreement.
                if (agreed) {
                    PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                    BaseSettingUtils.privacyAgreed = true;
                    dismiss(); // 只有同意隐私政策才关闭对话框
                } else {
                    Toast.makeText(ActivityStackUtils.getTopActivity(), "请先阅读并同意隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // setupCheckRow also stores spannableText, which applyCheckIcon later rewrites on each
        // icon tap.
        setupAgreementText(tv_message);
        setupCheckRow(tv_hint);
    }

    /**
     * Composes the content text with SpanUtils: a lead-in, then three blue links to the privacy
     * policy, user agreement and third-party SDK list, each opening its page through
     * NavigationUtils, then a fixed notice on required personal data. When the site_from_oversea
     * boolean resource is true, a line about the sharing SDK is appended before the text is set.
     */
    public final void setupAgreementText(TextView textView) {
        ResUtils.getBoolean(R.bool.site_from_oversea);
        SpanUtils spanUtils = SpanUtils.with(textView)
                .append("请您务必审慎阅读、充分理解")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Replaces the default link colour and removes the underline that
                        // ClickableSpan draws by default.
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append("《用户协议》")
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
        //海外站点追加分享SDK说明
        if (ResUtils.getBoolean(R.bool.site_from_oversea)) {
            spanUtils.append("\n为了提供分享功能，我们的产品集成友盟+SDK，SDK将采集您的设备标识和您需要分享的社交账户。").append("");
        }
        textView.setText(spanUtils.builder);
    }

    public final void setupCheckRow(TextView textView) {
        //创建一个隐私协议Span对象
        textView.setText(spannableText = SpanUtils.with(textView)
                .appendImage(R.mipmap.ic_privacy_noselected, 2)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each tap flips agreed, swaps the icon to match and recolours confirm.
                        // Tapping once checks the box; tapping again returns to unchecked with a
                        // grey confirm.
                        if (!agreed) {
                            agreed = true;
                            applyCheckIcon(R.mipmap.ic_privacy_selected);
                            updateConfirmColor();
                        }else {
                            agreed = false;
                            applyCheckIcon(R.mipmap.ic_privacy_noselected);
                            updateConfirmColor();
                        }
                    }
                })
                .append(" 我已阅读并同意")
                .append("《隐私政策》")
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
                .append("和")
                .append("《用户协议》")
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
                .builder);
    }

    /**
     * Loads the title and the agree and disagree labels from string resources and hands them to
     * the base class's showTitleWithTwoButtons.
     */
    public void showPrivacyDialog() {
        String privacyPolicyTitle = context.getString(R.string.privacy_policy_title);
        String confirm = context.getString(R.string.agree);
        String cancel = context.getString(R.string.disagree_privacy);
        showTitleWithTwoButtons(privacyPolicyTitle, confirm, cancel);
    }

    /**
     * Blue when agreed, grey otherwise. It is called at setup and after each icon toggle, the only
     * place agreed changes.
     */
    public final void updateConfirmColor() {
        if (agreed) {
            getConfirmButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
        } else {
            getConfirmButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }
    /**
     * Finds every occurrence of the literal text "<img>" in spannableText and lays an image span
     * of the given drawable over each one. It then sets the hint text again so the change shows.
     * If no occurrence is found, only the text is reset. Requires setupCheckRow to have run, since
     * spannableText is null before that.
     */
    public final void applyCheckIcon(int drawableRes) {
        Matcher matcher = Pattern.compile("<img>").matcher(spannableText.toString());
        while (matcher.find()) {
            spannableText.setSpan(new SpanUtils.ImageSpan(drawableRes, 2),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getHintText().setText(spannableText);
    }
}

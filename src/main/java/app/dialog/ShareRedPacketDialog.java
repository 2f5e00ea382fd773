/*
 * A tip dialog shown after a share. It has two highlighted lines built from a name and a count,
 * and a "don't show" toggle whose state lives in a static flag shared by every instance. Callers
 * create the dialog, call setData to bind the text and the toggle, then call show, which does
 * nothing once the flag is off. Because the flag is static, switching it off in one dialog also
 * suppresses later dialogs for the rest of the process.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.SpanUtils;

public class ShareRedPacketDialog extends Dialog {
    public TextView tvTip;
    public TextView tvInvite;
    public TextView tvKnow;
    public RelativeLayout layoutNoTip;
    public ImageView ivSelected;
    public String friendName = "";
    public String helpCount = "";
    public static boolean showEnabled = true;

    public ShareRedPacketDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public ShareRedPacketDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public static ShareRedPacketDialog create(Context context) {
        return new ShareRedPacketDialog(context);
    }

    public final void initViews() {
        setContentView(R.layout.dialog_after_red_packet_share);

        tvTip = findViewById(R.id.tv_tip);
        tvInvite = findViewById(R.id.tv_yaoqing);
        tvKnow = findViewById(R.id.tv_i_know);
        layoutNoTip = findViewById(R.id.rl_no_tip);
        ivSelected = findViewById(R.id.iv_selected);
        tvKnow.setOnClickListener(view -> dismiss());
    }

    public ShareRedPacketDialog setData(
            String name,
            String count
    ) {
        this.friendName = name;
        this.helpCount = count;
        bindSelectedState();
        return this;
    }

    public final void bindSelectedState() {
        layoutNoTip.setOnClickListener(view -> {
            // Each tap inverts the flag. Starting from true, one tap makes it false and shows the
            // selected icon; a second tap restores true and the unselected icon.
            showEnabled = !showEnabled;
            if (showEnabled) {
                ivSelected.setImageResource(R.mipmap.noshow_unselected);
            } else {
                ivSelected.setImageResource(R.mipmap.noshow_selected);
            }
        });

        // Sets the icon to match the current flag when data is bound, because the click listener
        // only updates it on taps.
        if (showEnabled) {
            ivSelected.setImageResource(R.mipmap.noshow_unselected);
        } else {
            ivSelected.setImageResource(R.mipmap.noshow_selected);
        }

        SpanUtils tipSpan = new SpanUtils()
                .append("只需邀请")
                .append(friendName);
        tipSpan.foregroundColor = getContext().getResources().getColor(R.color.color_ec4348);
        tvTip.setText(tipSpan
                .append("位好友，在微信中助力阅读，即可获得此贴的分享红包奖励").create());

        SpanUtils inviteSpan = new SpanUtils()
                .append("每位好友每天只能助力")
                .append(helpCount);
        inviteSpan.foregroundColor = getContext().getResources().getColor(R.color.color_ec4348);
        tvInvite.setText(inviteSpan
                .append("次").create());

        tvKnow.setOnClickListener(view -> dismiss());
    }

    @Override
    public void show() {
        // A suppressed dialog is simply never shown, so callers do not need to check the flag
        // themselves.
        if (showEnabled) {
            super.show();
        }
    }
}

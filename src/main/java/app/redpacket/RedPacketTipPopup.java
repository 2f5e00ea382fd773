/*
 * Anchored popup that shows one line of text in the tip layout at a height of 40 dp. initViews
 * reads text, so setText must come before the popup is shown, as RedPacketTaskManager does.
 */
package app.redpacket;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

import popup.AnchorPopup;

public class RedPacketTipPopup extends AnchorPopup<RedPacketTipPopup> {
    public Context context;

    public RedPacketTipPopup(Context context) {
        // The context field feeds the dp conversion in initAttributes, and setContext hands the
        // same context to the base popup.
        this.context = context;
        setContext(context);
    }

    public String text;

    @Override
    public void initViews(View view, RedPacketTipPopup popup) {
        // Shows whatever setText stored. A null text leaves the label empty.
        TextView tvContent = view.findViewById(R.id.tv_tip);
        tvContent.setText(text);
    }

    public void setText(String text1) {
        text = text1;
    }

    @Override
    public void initAttributes() {
        setContentView(com.zallalix.forum.R.layout.popupwindow_redpacket_tip);
        setHeight(DensityUtils.dp2px(context, 40));
        setFocusAndOutsideEnable(true);
    }
}

/*
 * Builds one row of a PK comment list. createView inflates the row and colours the side label and
 * author prefix red when option is "0", blue otherwise, then hands both text views to alignRows.
 * alignRows waits for the first layout pass and compares the content's single-line text width with
 * the view's width. It then adds one RelativeLayout rule to both views: ALIGN_LEFT when the text
 * overflows, CENTER_VERTICAL when it fits.
 */
package app.pk;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.pk.PkComment;
import com.cyrofen.qfui.rlayout.RTextView;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.SpanUtils;

import view.BaseItemView;

public class PkCommentItemView extends BaseItemView<RelativeLayout, PkComment> {

    /**
     * Built once from the constructor's context and reused by every createView call.
     */
    public LayoutInflater inflater;

    public PkCommentItemView(Context context) {
        super(context);

        inflater = LayoutInflater.from(context);

    }

    @Override
    public RelativeLayout createView(PkComment item) {
        // Inflating with a null root returns a detached view, and the root element's layout_
        // attributes are not applied until a parent supplies its own params.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_pk_comment, null);
        RTextView tvLeft = layout.findViewById(R.id.tv_left);
        TextView tvContent = layout.findViewById(R.id.tv_right);

        // Only the exact string "0" selects the red side; a null option throws
        // NullPointerException.
        if (item.getOption().equals("0")) {
            tvLeft.setText("红方");
            tvLeft.getHelper().setBackgroundColor(ActivityStackUtils.getContext().getResources().getColor(R.color.color_FEEBEB));
            tvLeft.setTextColor(ActivityStackUtils.getContext().getResources().getColor(R.color.color_FF6464));
            // The author plus a full-width colon forms the coloured prefix, followed by the
            // content.
            tvContent.setText(new SpanUtils().append(item.getAuthor() + "：").setForegroundColor(Color.parseColor("#FF6464")).append(item.getContent()).create());
        } else {
            tvLeft.setText("蓝方");
            tvLeft.getHelper().setBackgroundColor(ActivityStackUtils.getContext().getResources().getColor(R.color.color_E6F0FF));
            tvLeft.setTextColor(ActivityStackUtils.getContext().getResources().getColor(R.color.color_4791FC));
            tvContent.setText(new SpanUtils().append(item.getAuthor() + "：").setForegroundColor(Color.parseColor("#4791FC")).append(item.getContent()).create());
        }
        // Sizes are still zero at this point, so alignment is deferred to a layout listener.
        alignRows(tvContent, tvLeft);
        return layout;
    }

    /**
     * 布局完成后按内容是否超出一行调整两个控件的对齐规则
     */
    public void alignRows(final TextView contentView, final TextView labelView) {
        ViewTreeObserver vto = contentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the rules are added only once; setLayoutParams below requests
                // another layout, which would otherwise fire this listener again.
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = contentView.getHeight();
                int width = contentView.getMeasuredWidth();
                final double maxWidth = width * 1.0;

                // Width of the whole text laid out on one line, in pixels. For example, 620 px of
                // text in a 400 px wide view wraps and takes the ALIGN_LEFT branch, while 300 px
                // stays on one line and both views centre vertically.
                float len = contentView.getPaint().measureText(contentView.getText().toString());
                if (len > maxWidth) { //说明此时TextView高度已经是两行了
                    RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                    contentParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);

                    RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) labelView.getLayoutParams();
                    leftParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);

                    // Reassigning the params requests a relayout so the added rules take effect.
                    contentView.setLayoutParams(contentParams);
                    labelView.setLayoutParams(leftParams);
                } else {
                    RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                    contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                    RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) labelView.getLayoutParams();
                    leftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                    contentView.setLayoutParams(contentParams);
                    labelView.setLayoutParams(leftParams);
                }
            }
        });
    }
}

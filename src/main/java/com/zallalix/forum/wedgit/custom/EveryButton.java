/*
 * One cell of the bottom bar, inflated from every_button_item. It shows either an input-style
 * field with hint text and an optional pen icon, or an icon button with optional message text, and
 * a badge in both modes. bind fills the views from an EveryButtonData. applyLayout is called once
 * the cell sits in a LinearLayout and sets its width, margins and weight from its position and the
 * number of cells.
 */
package com.zallalix.forum.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.EveryButtonData;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageOptions;
import imageloader.ImageLoader;

public class EveryButton extends LinearLayout {
    public Context context;
    public RImageView icon;
    public ImageView badgeIcon;
    public RTextView badge;
    public RelativeLayout normalButton;
    public ImageView penIcon;
    public TextView hintText;
    public LinearLayout edContent;
    public RRelativeLayout inputLayout;
    public int index;
    public EveryButtonData data;
    public RelativeLayout root;
    public TextView messageText;


    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.every_button_item, this);
        icon = view.findViewById(R.id.iv_icon);
        badgeIcon = view.findViewById(R.id.iv_badge);
        badge = view.findViewById(R.id.tv_budge);
        normalButton = view.findViewById(R.id.rl_normal_button);
        penIcon = view.findViewById(R.id.iv_pen);
        hintText = view.findViewById(R.id.tv_hint_text);
        edContent = view.findViewById(R.id.ll_ed_content);
        inputLayout = view.findViewById(R.id.rl_input);
        root = view.findViewById(R.id.root);
        messageText = view.findViewById(R.id.tv_message);
    }

    public void bind(int size, int index, EveryButtonData data) {

        this.data = data;
        this.index = index;
        if (data.isInput()) {
            normalButton.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);
            hintText.setText(data.msg);
            if (data.isNeedPen() ) {
                penIcon.setVisibility(VISIBLE);
            } else {
                penIcon.setVisibility(GONE);
            }
        } else {
            normalButton.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            // Any value other than -1 from getIconResource is loaded as a local resource, and -1
            // falls back to loading icon_url. Both paths use color_f2f2f2 as placeholder and error
            // image, no transformation, and a cross-fade.
            if (data.getIconResource() != -1){
                ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_f2f2f2);
                options.errorId = R.color.color_f2f2f2;
                options.transformation = null;
                options.setCrossFade(true);
                ImageLoader.INSTANCE.loadResource(icon, data.getIconResource(), options.build());
            }else{
                ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_f2f2f2);
                options.errorId = R.color.color_f2f2f2;
                options.transformation = null;
                options.setCrossFade(true);
                ImageLoader.INSTANCE.loadUrlWith(icon, data.icon_url, options.build());
            }

            if (StringUtils.isEmpty(data.msg)) {
                messageText.setVisibility(GONE);
            }else {
                messageText.setVisibility(VISIBLE);
                messageText.setText(data.msg);
            }

        }

        // The badge is hidden when StringUtils reports it empty or when it equals "0"; a badge of
        // "11" is shown as 11.
        if (StringUtils.isEmpty(data.badge) || "0".equals(data.badge)) {
            badge.setVisibility(GONE);
        } else {
            badge.setVisibility(VISIBLE);
            badge.setText(data.badge);
        }
    }

    /**
     * Makes the field content wrap its size and center horizontally; it requires edContent's
     * params to be RelativeLayout.LayoutParams.
     */
    public final void centerEditContent() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edContent.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        edContent.setLayoutParams(params);
    }

    public void applyLayout(int size, int index, EveryButtonData data) {
        // The cast needs a LinearLayout parent, so this must run after the button has been added
        // to one, as rebuildButtons does.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (data.isInput()) {
            layoutParams.leftMargin = DensityUtils.dp2px(context,13);
            layoutParams.rightMargin = DensityUtils.dp2px(context,13);
            // Centering applies only to a lone input, or to an input that comes first of two. With
            // data [input, icon] the input's content is centered; with [icon, input] it keeps the
            // position set in the layout.
            if (size == 1) {
                centerEditContent();
            } else if (size == 2 && index == 0) {
                centerEditContent();
            }
            // Weight 1 lets input cells take the horizontal space left over after the other cells,
            // split among the input cells.
            layoutParams.weight = 1;
        } else {
            // Icon cells get a fixed 50dp width and keep the rest of their default params.
            layoutParams.width = DensityUtils.dp2px(getContext(), 50);
        }

        setLayoutParams(layoutParams);

    }
}

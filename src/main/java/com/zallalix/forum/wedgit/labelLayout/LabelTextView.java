/*
 * Tag label that, when clicked, switches between the label_unselected style and one of four
 * selected pairs of colour and background. position modulo 4 picks the pair, so position 6 uses
 * the third entry of both arrays. Each change goes to the listener that LabelLayout hands over.
 * Selection reports the colour and background resource ids; deselection reports zeros. A selection
 * is undone, with a toast, when MyApplication.mTags then holds more than 10 entries.
 */
package com.zallalix.forum.wedgit.labelLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;

import v6.SelectableLabel;
import com.miterix.utilslibrary.DensityUtils;
import v6.OnLabelSelectedStateChangedListener;

public class LabelTextView extends TextView implements View.OnClickListener, SelectableLabel {
    /**
     * Field initializers run after the superclass constructor, so getContext() works here and both
     * values exist before initStyle applies them.
     */
    public int horizontalPadding = DensityUtils.dp2px(getContext(), 12.0F);
    public int verticalPadding = DensityUtils.dp2px(getContext(), 7.0F);
    public OnLabelSelectedStateChangedListener listener;
    /**
     * LabelLayout also sets this directly for tags that arrive already selected.
     */
    public boolean selected = false;
    /**
     * LabelLayout sets this to the tag id, and it selects the colour index used on selection.
     */
    public int position = -1;
    public Context context;
    /**
     * Parallel to selectedBackgrounds: the same index gives a matching text colour and background.
     */
    public static final int[] selectedColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    public static final int[] selectedBackgrounds = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};

    public void setSelectedState(boolean b) {
        selected = b;
    }

    public int getPosition() {
        return position;
    }

    public boolean getSelected() {
        return selected;
    }

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initStyle();
    }

    public final void initStyle() {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextColor(getResources().getColor(R.color.label_unselected));
        setBackgroundResource(R.drawable.label_unselected);
        // Size in sp; LabelLayout overrides it with its own pixel size after construction.
        setTextSize(12);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // Registering itself as the click listener also makes the view clickable.
        setOnClickListener(this);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        setAnimation(anim);
    }

    /**
     * Toggles the state. Selection runs first, including its listener call, and the size of
     * MyApplication.mTags is checked only afterwards. Above 10 the label is deselected again,
     * which also fires onLabelDeselected.
     */
    @Override
    public void onClick(View v) {
        if (!selected) {
            onSelected();
            if(MyApplication.mTags.size() > 10) {
                Toast.makeText(context, "最多显示10个", Toast.LENGTH_SHORT).show();
                onDeselected();
            }
        } else
            onDeselected();
    }

    @Override
    public void onSelected() {
        selected = true;
        setTextColor(getResources().getColor(selectedColors[position % 4]));
        setBackgroundResource(selectedBackgrounds[position % 4]);
        if (listener != null) {
            // Passes resource ids, not resolved colour values.
            listener.onLabelSelected(position, getText().toString(),selectedColors[position % 4],selectedBackgrounds[position % 4]);
        }
    }

    @Override
    public void onDeselected() {
        selected = false;
        setTextColor(getResources().getColor(R.color.label_unselected));
        setBackgroundResource(R.drawable.label_unselected);
        if (listener != null) {
            // Reports 0 for both the colour id and the background id.
            listener.onLabelDeselected(position, getText().toString(),0,0);
        }
    }

    public void setOnLabelSelectedStateChangedListener(OnLabelSelectedStateChangedListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

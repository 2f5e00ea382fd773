package com.zallalix.forum.wedgit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Payment password boxes: one box a digit, each filled box shows a dot. The digits live in a hidden
 * EditText that the keypad writes to; {@link #updateText()} redraws the boxes and, once all are
 * filled, hands the password to the finish listener.
 */
public class PayPwdEditText extends LinearLayout {

    private final EditText editText;
    private int length = 6;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setVisibility(GONE);
        addView(editText);
    }

    /**
     * @param bgRes          background of the row of boxes
     * @param length         number of digits
     * @param lineWidthRatio width of the lines between boxes, in dp
     * @param lineColorRes   colour of those lines
     * @param textColorRes   colour of the dots
     * @param textSizeSp     size of the dots
     */
    public void initStyle(int bgRes, int length, float lineWidthRatio, int lineColorRes, int textColorRes, int textSizeSp) {
        this.length = length;
        int textColor = ContextCompat.getColor(getContext(), textColorRes);
        setBackgroundResource(bgRes);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        removeViews(1, getChildCount() - 1);
        int lineWidth = Math.max(1, (int) (lineWidthRatio * getResources().getDisplayMetrics().density));
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), lineColorRes));
                addView(line, new LayoutParams(lineWidth, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateText();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public void clearText() {
        editText.setText("");
        updateText();
    }

    public void updateText() {
        String text = editText.getText().toString();
        int box = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setText(box < text.length() ? "●" : "");
                box++;
            }
        }
        if (text.length() == length && onTextFinishListener != null) {
            onTextFinishListener.onTextFinish(text);
        }
    }

    public interface OnTextFinishListener {
        void onTextFinish(String text);
    }
}

/*
 * The constructor puts its own long-click, click and attach-state listeners on one TextView. A
 * long press marks the whole text with a BackgroundColorSpan and reports through OnSelectListener,
 * either at once or through a delayed popup callback. A tap while the text is marked calls reset,
 * which removes the span and reports onReset; a tap while it is unmarked reports the plain text.
 * release runs reset and then drops the listeners.
 */
package com.cyrofen.base.wedgit.freecopy;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Text selection on a chat text: a long press selects the text (all of it, as the builder's
 * selectAll asks), marks it in the selected colour and tells the listener, which shows its menu
 * after popDelay ms; a tap on selected text, or reset, clears the selection. The helper is released
 * when its text view leaves the window.
 */
public class SelectTextHelper {

    /**
     * This class calls only six of these: onClick, onLongClick, onTextSelected,
     * onSelectAllShowCustomPop, onShowPopupWindow and onReset.
     */
    public interface OnSelectListener {
        void onClick(View view, String text);

        void onClickUrl(String url);

        void onDismiss();

        void onDismissCustomPop();

        void onLongClick(View view, SelectTextHelper helper);

        void onReset();

        void onScrolling();

        void onSelectAllShowCustomPop();

        void onShowPopupWindow();

        void onTextSelected(String text);
    }

    /**
     * Public fields default to zero and false. This class reads only textView, selectedColor,
     * selectAll, selectedAllNoPop and popDelay.
     */
    public static class Builder {
        public final TextView textView;
        public int cursorColor;
        public float cursorSize;
        public int selectedColor;
        public boolean selectAll;
        public boolean scrollShow;
        public boolean magnifierShow;
        public boolean selectedAllNoPop;
        public int popDelay;

        public Builder(TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * Public and may be null; every call site checks it first.
     */
    public OnSelectListener selectListener;
    private final Builder builder;
    /**
     * The current highlight span. It is non-null exactly while text is marked, which is what the
     * click handler tests.
     */
    private BackgroundColorSpan selectionSpan;

    public SelectTextHelper(Builder builder) {
        this.builder = builder;
        builder.textView.addOnAttachStateChangeListener(new AttachStateListener(this));
        builder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                select(v);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        builder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on marked text only clears the mark; the listener's onClick is not called
                // in that case.
                if (selectionSpan != null) {
                    reset();
                } else if (selectListener != null) {
                    selectListener.onClick(v, builder.textView.getText().toString());
                }
            }
        });
    }

    private void select(View view) {
        CharSequence text = builder.textView.getText();
        // Text that is not already Spannable, such as a plain String, is wrapped in a copy that is
        // put back on the view below.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        // Removing the previous span first keeps at most one highlight when long presses repeat.
        if (selectionSpan != null) {
            spannable.removeSpan(selectionSpan);
        }
        selectionSpan = new BackgroundColorSpan(builder.selectedColor);
        // The span always covers the whole text, whatever selectAll says; on empty text it spans 0
        // to 0.
        spannable.setSpan(selectionSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // An identity check: only a freshly made copy needs setText, while a Spannable already on
        // the view changes in place.
        if (spannable != text) {
            builder.textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        if (selectListener != null) {
            selectListener.onLongClick(view, this);
            selectListener.onTextSelected(spannable.toString());
            // The immediate custom-popup path needs both flags. Otherwise the popup is requested
            // after popDelay ms.
            if (builder.selectAll && builder.selectedAllNoPop) {
                selectListener.onSelectAllShowCustomPop();
            } else {
                builder.textView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked when the delay ends, so a reset or release during the wait
                        // cancels the popup. With popDelay 300, a tap 100 ms after the long press
                        // clears the span and onShowPopupWindow never fires.
                        if (selectListener != null && selectionSpan != null) {
                            selectListener.onShowPopupWindow();
                        }
                    }
                }, builder.popDelay);
            }
        }
    }

    /** Clears the selection. */
    public void reset() {
        // With nothing to clear there is no onReset either, so calling reset twice reports only
        // once.
        if (selectionSpan == null) {
            return;
        }
        CharSequence text = builder.textView.getText();
        // If the view's text has been replaced since selection with something that is not
        // Spannable, the span is simply forgotten.
        if (text instanceof Spannable) {
            ((Spannable) text).removeSpan(selectionSpan);
        }
        selectionSpan = null;
        if (selectListener != null) {
            selectListener.onReset();
        }
    }

    /** Clears the selection and lets the text go. */
    public void release() {
        // reset runs before the listener is dropped, so the listener still receives onReset.
        reset();
        selectListener = null;
        // With these cleared, long presses and taps on the view no longer reach this helper.
        builder.textView.setOnLongClickListener(null);
        builder.textView.setOnClickListener(null);
    }
}

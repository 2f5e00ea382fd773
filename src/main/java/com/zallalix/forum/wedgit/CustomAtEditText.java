/*
 * Keeps @-mentions in the text colored and makes each one act as a single unit for the caret and
 * for deletion. It also reports a typed '@' and every text change to optional listeners. Every
 * text change runs highlightMentions, which rebuilds the mentions list of ranges and the color
 * spans. onSelectionChanged reads that list to move the caret or a selection to mention edges.
 * MentionInputConnection reads it too, so the first backspace inside a mention selects the whole
 * mention and the next one deletes it; mentionDeleting and activeMention carry that two-step
 * delete between calls.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.zallalix.forum.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支持@提及高亮、整体选中与整体删除的输入框
 */

public class CustomAtEditText extends AppCompatEditText {
    public Context context;
    public static final String MENTION_REGEX = "@[\\u4e00-\\u9fa5\\w\\-]+";
    public Pattern mentionPattern;
    /**
     * Set after a backspace has selected a whole mention, so the next backspace is passed through
     * and deletes it; highlightMentions and a caret landing on a mention's end clear it.
     */
    public boolean mentionDeleting;
    /**
     * The mention last selected by backspace; onSelectionChanged leaves a selection that matches
     * it alone, so the reversed whole-mention selection is not adjusted.
     */
    public MentionSpan activeMention;
    /**
     * Mention ranges from the last highlightMentions run, start inclusive and end exclusive, in
     * text order; null until init() runs.
     */
    public List<MentionSpan> mentions;
    public int mentionColor;
    public OnAfterTextChangedListner afterTextChangedListener;
    public OnMentionInputListener mentionInputListener;
    /**
     * Created once and reused, so each setText posts the same task to move the caret to the end.
     */
    public Runnable selectEndRunnable;

    public interface OnMentionInputListener {
        void onMentionInput();
    }

    public void setOnMentionInputListener(OnMentionInputListener mentionInputListener) {
        this.mentionInputListener = mentionInputListener;
    }

    public interface OnAfterTextChangedListner {
        void onTextChanged2(String editable);
    }

    public void setOnAfterTextChangedListner(OnAfterTextChangedListner onAfterTextChangedListner) {
        this.afterTextChangedListener = onAfterTextChangedListner;
    }

    public class AtTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // count == 1 means exactly one character was inserted at start; pasting "@bob" inserts
            // four characters and does not notify the listener.
            if (count == 1) {
                if (!TextUtils.isEmpty(charSequence) && '@' == charSequence.toString().charAt(start)) {
                    if (mentionInputListener != null) {
                        mentionInputListener.onMentionInput();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Receives the whole text after every change, including changes made by setText.
            if (afterTextChangedListener != null) {
                afterTextChangedListener.onTextChanged2(text);
            }
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A selection equal to activeMention, in either direction, was made by the delete handling
        // and is kept as it is.
        if (activeMention == null || !activeMention.matchesRange(selStart, selEnd)) {
            MentionSpan enclosingMention = findEnclosingMention(selStart, selEnd);
            if (enclosingMention != null) {
                int end = enclosingMention.end;
                // The caret or selection ends exactly at a mention's end, so any pending two-step
                // delete is dropped.
                if (selEnd == end) {
                    mentionDeleting = false;
                }
            }
            MentionSpan overlapping = findOverlappingMention(selStart, selEnd);
            if (overlapping != null) {
                // A caret strictly inside a mention moves to the nearer edge; setSelection
                // re-enters this method with the new position, which no longer lies strictly
                // inside.
                if (selStart == selEnd) {
                    int pos = overlapping.getSnapPosition(selStart);
                    setSelection(pos);
                    return;
                }
                int end = overlapping.end;
                // A selection with an endpoint strictly inside a mention is widened to cover it;
                // each setSelection that changes the selection re-enters this method, so widening
                // continues until both ends sit outside or on the mention's edges.
                if (selEnd < end) {
                    setSelection(selStart, end);
                }
                int start = overlapping.start;
                if (selStart > start) {
                    setSelection(start, selEnd);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Replaces the TextView callback so mentions are recomputed after every change, including
        // any change made before init() has run.
        highlightMentions();
    }

    public class MentionInputConnection extends InputConnectionWrapper {
        public EditText editText;

        public MentionInputConnection(InputConnection target, boolean mutable, CustomAtEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character delete from a soft keyboard is turned into DEL key events so
            // sendKeyEvent applies the mention rules to it; because of the &&, the up event is
            // sent only if the down event returned true.
            if (beforeLength == 1 && afterLength == 0) {
                // 将单字符删除转换为删除键的按下与抬起事件
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // 判断键盘输入或按键的状态
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // 判断删除键
                    int selectionStart = editText.getSelectionStart();
                    int selectionEnd = editText.getSelectionEnd();
                    // 查找光标所在的@内容
                    MentionSpan span = findEnclosingMention(selectionStart, selectionEnd);
                    // Example: in "hi @bob" the mention is 3..7. With the caret at 7, the first
                    // backspace selects 3..7 and is consumed, and the second deletes it. With the
                    // caret at 3, the mention encloses it, but selectionStart equals span.start,
                    // so the space before '@' is deleted normally.
                    if (span != null) {
                        if (mentionDeleting || selectionStart == span.start) {
                            mentionDeleting = false;
                            return super.sendKeyEvent(event);
                        }
                        // 第一次删除时先整体选中@内容
                        mentionDeleting = true;
                        activeMention = span;
                        // The selection is set end-first, so it is seen reversed; matchesRange
                        // accepts either order, and encloses(7, 3) still finds this mention on the
                        // next backspace.
                        setSelection(span.end, span.start);
                        return true;
                    } else {
                        mentionDeleting = false;
                        return super.sendKeyEvent(event);
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

    }

    private void init() {
        mentions = new ArrayList<MentionSpan>(5);
        mentionPattern = Pattern.compile(MENTION_REGEX);
        // Reads the color through the context field, so each constructor assigns context before
        // calling init().
        mentionColor = context.getResources().getColor(R.color.color_507daf);
        addTextChangedListener(new AtTextWatcher());
    }

    public final void highlightMentions() {
        // Any half-finished two-step delete is cancelled whenever the text changes.
        mentionDeleting = false;
        if (mentions != null) {
            mentions.clear();
        }
        // mentions and mentionPattern are still null when this runs before init(), for example
        // from onTextChanged while the superclass constructor sets text.
        if (mentions == null || mentionPattern == null) {
            return;
        }
        Editable editable = getText();
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            return;
        }
        // 1 Cleanup all existing ForegroundColorSpans
        ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(),
                ForegroundColorSpan.class);
        // Every ForegroundColorSpan in the text is removed, including spans not added here, before
        // mentions are recolored.
        for (ForegroundColorSpan span : spans) {
            editable.removeSpan(span);
        }
        // 2 Match all and highlight
        String c = editable.toString();
        Matcher matcher = mentionPattern.matcher(c);
        String tagString = null;
        int searchNextPos = -1;
        while (matcher.find()) {
            tagString = matcher.group();
            // Searches for the match text again from the previous tag's end so a repeated mention
            // gets its own position: in "@ab x @ab" the second indexOf starts at 3 and returns 6.
            int tagStart = (searchNextPos != -1) ? c.indexOf(tagString, searchNextPos) : c
                    .indexOf(tagString);
            int tagEnd = tagStart + tagString.length();
            searchNextPos = tagEnd;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at a mention's edges out of the
            // colored span.
            editable.setSpan(new ForegroundColorSpan(mentionColor), tagStart, tagEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mentions.add(new MentionSpan(tagStart, tagEnd));
        }
    }

    public List<String> getMentionTexts(boolean removePrefix) {
        ArrayList<String> mentionTexts = new ArrayList<>();
        if (TextUtils.isEmpty(getText().toString())) {
            return mentionTexts;
        }
        Matcher matcher = mentionPattern.matcher(getText().toString());
        while (matcher.find()) {
            String tagText = matcher.group();
            if (removePrefix) {
                tagText = tagText.substring(1);
            }
            if (!mentionTexts.contains(tagText)) {
                mentionTexts.add(tagText);
            }
        }
        return mentionTexts;
    }

    /**
     * A mention's character range, start inclusive and end exclusive, with the tests that the
     * selection and delete handling use.
     */
    public class MentionSpan {
        public int start;
        public int end;

        public MentionSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public boolean encloses(int newStart, int newEnd) {
            return start <= newStart && end >= newEnd;
        }

        public boolean overlaps(int newStart, int newEnd) {
            // True when either endpoint lies strictly inside the range; endpoints on the edges do
            // not count, so a caret at start or end is left where it is.
            return newStart > start && newStart < end || newEnd > start && newEnd < end;
        }

        public int getSnapPosition(int position) {
            // Picks the nearer edge, with ties going to end: for 4..10, position 6 gives 2 - 4 <
            // 0, so 4; position 7 gives 3 - 3 = 0, so 10.
            return position - start - (end - position) >= 0 ? end : start;
        }

        public boolean matchesRange(int selStart, int selEnd) {
            // Accepts the range in either order because the delete handling selects from end to
            // start.
            return start == selStart && end == selEnd || start == selEnd && end == selStart;
        }
    }

    /**
     * Returns the first mention whose range contains both positions, edges included, or null.
     */
    public final MentionSpan findEnclosingMention(int selStart, int selEnd) {
        if (mentions == null) {
            return null;
        }
        for (MentionSpan mention : mentions) {
            if (mention.encloses(selStart, selEnd)) {
                return mention;
            }
        }
        return null;
    }

    public final MentionSpan findOverlappingMention(int selStart, int selEnd) {
        if (mentions == null) {
            return null;
        }
        for (MentionSpan mention : mentions) {
            if (mention.overlaps(selStart, selEnd)) {
                return mention;
            }
        }
        return null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every input connection is wrapped so soft-keyboard deletes pass through the mention
        // delete rules.
        return new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    public void setPattern(String pattern) {
        // The new pattern applies from the next highlightMentions or getMentionTexts call.
        mentionPattern = Pattern.compile(pattern);
    }

    public void setMentionTextColor(int color) {
        // Existing spans keep their color until the next text change recolors them.
        mentionColor = color;
    }

    public CustomAtEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomAtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CustomAtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // 设置文本后将光标移到末尾
        if (selectEndRunnable == null) {
            selectEndRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs after setText returns and puts the caret after the last character.
                    setSelection(getText().length());
                }
            };
        }
        post(selectEndRunnable);
    }
}

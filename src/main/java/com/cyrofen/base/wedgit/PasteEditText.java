/*
 * Each mention lives in the editable text as a MentionSpan, whose covered text must equal its
 * symbol plus nickname. The insert methods all go through insertMention, which places the span and
 * records the user in mRObjectsList, and removeObject takes both away again. After every edit the
 * text watcher runs dropBrokenMentions, which unmarks spans that no longer match, prunes the list
 * and notifies the listener. getObjects, getAtUidList and getAbbContent read the spans in text
 * order through spans(), not the list.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import mention.ImageItem;

/**
 * Text input that holds @mentions: a mention is the symbol and nickname of a user, coloured and
 * kept as one object. A mention whose text is edited stops being one (its listener is told).
 * getAbbContent gives the text with each mention marked as "@[qf_at=uid]nickname[/qf_at]".
 */
public class PasteEditText extends androidx.appcompat.widget.AppCompatEditText {

    public interface OndeleteObjectListener {
        void OnDelete(String atContent, int position);
    }

    /**
     * The span over a mention's text.
     */
    public static class MentionSpan extends ForegroundColorSpan {
        /**
         * Every user match in this class compares item.userId with ==, so two items with the same
         * id count as one user.
         */
        public final ImageItem item;

        public MentionSpan(ImageItem item) {
            super(Color.parseColor("#507DAF"));
            this.item = item;
        }

        String text() {
            // The exact text a span must cover to stay a mention; a null symbol counts as empty,
            // so symbol @ and nickname Ann give "@Ann".
            return (item.symbol == null ? "" : item.symbol) + item.nickname;
        }
    }

    private final List<ImageItem> mRObjectsList = new ArrayList<>();
    private OndeleteObjectListener ondeleteObjectListener;

    public PasteEditText(Context context) {
        this(context, null);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dropBrokenMentions(s);
            }
        });
    }

    /**
     * Inserts the mention at the cursor, followed by a space.
     */
    public void setObject(ImageItem item) {
        // getSelectionStart is -1 when there is no cursor; the clamp then puts the mention at the
        // start of the text.
        insertMention(item, Math.max(getSelectionStart(), 0));
    }

    /**
     * Adds the mention at the end of the text.
     */
    public void insertItem(ImageItem item) {
        appendObject(item);
    }

    public void appendObject(ImageItem item) {
        insertMention(item, length());
    }

    private void insertMention(ImageItem item, int position) {
        MentionSpan span = new MentionSpan(item);
        SpannableString mention = new SpannableString(span.text());
        // Exclusive at both ends, so text typed right before or after the mention does not join
        // the span.
        mention.setSpan(span, 0, mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        if (text == null) {
            return;
        }
        // The space goes in first and the mention at the same position, so the mention ends up
        // before it: inserting "@Ann" at 2 in "hi" gives "hi@Ann ", and the cursor moves to 2 + 4
        // + 1 = 7.
        text.insert(position, " ");
        text.insert(position, mention);
        setSelection(Math.min(position + mention.length() + 1, text.length()));
        if (!containsUser(mRObjectsList, item.userId)) {
            mRObjectsList.add(item);
        }
    }

    /**
     * Removes the user's mentions from the text and the list.
     */
    public void removeObject(ImageItem item) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        for (MentionSpan span : spans(text)) {
            if (span.item.userId == item.userId) {
                // Positions are read fresh for each span, so an earlier delete does not leave
                // later spans at stale offsets; the space after each mention stays.
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // The span is removed before its text is deleted, so the watcher run by the delete
                // does not treat it as broken or call the listener.
                text.removeSpan(span);
                text.delete(start, end);
            }
        }
        for (int i = mRObjectsList.size() - 1; i >= 0; i--) {
            if (mRObjectsList.get(i).userId == item.userId) {
                mRObjectsList.remove(i);
            }
        }
    }

    /**
     * The users mentioned in the text now, in text order.
     */
    public List<Integer> getAtUidList() {
        // A user mentioned twice appears once, at the place of the first mention.
        List<Integer> uids = new ArrayList<>();
        for (ImageItem item : getObjects()) {
            if (!uids.contains(item.userId)) {
                uids.add(item.userId);
            }
        }
        return uids;
    }

    public int[] getAtUid() {
        List<Integer> uids = getAtUidList();
        int[] result = new int[uids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = uids.get(i);
        }
        return result;
    }

    /**
     * The mention objects standing in the text, in text order.
     */
    public List<ImageItem> getObjects() {
        List<ImageItem> items = new ArrayList<>();
        Editable text = getText();
        if (text != null) {
            for (MentionSpan span : spans(text)) {
                items.add(span.item);
            }
        }
        return items;
    }

    /**
     * The mentions the screen keeps for this input (it may refill it).
     */
    public List<ImageItem> getmRObjectsList() {
        // This is the live list, not a copy; caller changes affect later bookkeeping.
        return mRObjectsList;
    }

    public String getAbbContent() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        // Span positions in text index this copy directly because it starts with the same
        // characters; with userId 5, "hi @Ann " becomes "hi @[qf_at=5]Ann[/qf_at] ".
        StringBuilder builder = new StringBuilder(text.toString());
        List<MentionSpan> spans = spans(text);
        // Replaced from the last to the first so the earlier positions stay right.
        for (int i = spans.size() - 1; i >= 0; i--) {
            MentionSpan span = spans.get(i);
            ImageItem item = span.item;
            builder.replace(text.getSpanStart(span), text.getSpanEnd(span),
                    (item.symbol == null ? "" : item.symbol) + "[qf_at=" + item.userId + "]" + item.nickname + "[/qf_at]");
        }
        return builder.toString();
    }

    public void setOndeleteObjectListener(OndeleteObjectListener listener) {
        this.ondeleteObjectListener = listener;
    }

    private void dropBrokenMentions(Editable text) {
        for (MentionSpan span : spans(text)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // A span is broken when its covered text differs from symbol plus nickname, for
            // example "@Ana" after a letter of "@Ann" was replaced; the text stays, and only the
            // colour and the object go.
            if (!text.subSequence(start, end).toString().equals(span.text())) {
                text.removeSpan(span);
                for (int i = mRObjectsList.size() - 1; i >= 0; i--) {
                    // getObjects is read after removeSpan, so the broken span is not counted, and
                    // the user leaves the list only when no other span of theirs remains.
                    if (mRObjectsList.get(i).userId == span.item.userId && !containsUser(getObjects(), span.item.userId)) {
                        mRObjectsList.remove(i);
                    }
                }
                if (ondeleteObjectListener != null) {
                    // The listener gets the content with this mention already unmarked, and the
                    // offset where it began.
                    ondeleteObjectListener.OnDelete(getAbbContent(), start);
                }
            }
        }
    }

    private static List<MentionSpan> spans(final Spanned text) {
        // Sorted by span start so that callers receive spans in text order.
        List<MentionSpan> spans = new ArrayList<>(Arrays.asList(text.getSpans(0, text.length(), MentionSpan.class)));
        spans.sort(new Comparator<MentionSpan>() {
            @Override
            public int compare(MentionSpan a, MentionSpan b) {
                return Integer.compare(text.getSpanStart(a), text.getSpanStart(b));
            }
        });
        return spans;
    }

    private static boolean containsUser(List<ImageItem> items, int userId) {
        for (ImageItem item : items) {
            if (item.userId == userId) {
                return true;
            }
        }
        return false;
    }
}

package com.cyrofen.base.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mention.ImageItem;

/**
 * Text box that holds @-mentions: a mention is inserted as "@nickname " in the mention colour and
 * kept as an object, until its text is deleted. getAbbContent gives the text with each mention
 * marked as "@[qf_at=uid]nickname[/qf_at]", the form the posts are sent in.
 */
public class PasteEditText extends androidx.appcompat.widget.AppCompatEditText {
    private static final int MENTION_COLOR = 0xFF507DAF;
    private final List<ImageItem> mRObjectsList = new ArrayList<>();
    private OndeleteObjectListener ondeleteObjectListener;

    public PasteEditText(Context context) {
        this(context, null);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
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
                dropDeletedObjects(s.toString());
            }
        });
    }

    /**
     * Inserts the mention at the cursor.
     */
    public void setObject(ImageItem item) {
        insert(item, Math.max(getSelectionStart(), 0));
    }

    public void insertItem(ImageItem item) {
        setObject(item);
    }

    /**
     * Adds the mention at the end of the text.
     */
    public void appendObject(ImageItem item) {
        insert(item, length());
    }

    /**
     * Takes the mention (same user) and its text out.
     */
    public void removeObject(ImageItem item) {
        Iterator<ImageItem> iterator = mRObjectsList.iterator();
        while (iterator.hasNext()) {
            ImageItem object = iterator.next();
            if (object.getUserId() == item.getUserId()) {
                iterator.remove();
                String shown = shownText(object);
                int index = getText().toString().indexOf(shown);
                if (index >= 0) {
                    getText().delete(index, index + shown.length());
                }
            }
        }
    }

    public List<ImageItem> getmRObjectsList() {
        return mRObjectsList;
    }

    /**
     * Ids of the users mentioned, in the order they were added.
     */
    public List<Integer> getAtUidList() {
        List<Integer> uids = new ArrayList<>();
        for (ImageItem item : mRObjectsList) {
            if (!uids.contains(item.getUserId())) {
                uids.add(item.getUserId());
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
     * The text with each mention marked with its user id.
     */
    public String getAbbContent() {
        String text = getText() == null ? "" : getText().toString();
        for (ImageItem item : mRObjectsList) {
            String shown = shownText(item);
            text = text.replace(shown, item.getSymbol() + "[qf_at=" + item.getUserId() + "]" + item.getNickname() + "[/qf_at]");
        }
        return text;
    }

    public void setOndeleteObjectListener(OndeleteObjectListener listener) {
        this.ondeleteObjectListener = listener;
    }

    private void insert(ImageItem item, int position) {
        for (ImageItem object : mRObjectsList) {
            if (object.getUserId() == item.getUserId()) {
                return;
            }
        }
        mRObjectsList.add(item);
        String shown = shownText(item) + " ";
        Editable text = getText();
        position = Math.min(position, text.length());
        text.insert(position, shown);
        text.setSpan(new ForegroundColorSpan(MENTION_COLOR), position, position + shown.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(position + shown.length());
    }

    /**
     * A mention whose text was edited away is dropped, and the listener hears of it.
     */
    private void dropDeletedObjects(String text) {
        for (int i = mRObjectsList.size() - 1; i >= 0; i--) {
            ImageItem item = mRObjectsList.get(i);
            if (!text.contains(shownText(item))) {
                mRObjectsList.remove(i);
                if (ondeleteObjectListener != null) {
                    ondeleteObjectListener.OnDelete(getAbbContent(), i);
                }
            }
        }
    }

    private static String shownText(ImageItem item) {
        return item.getSymbol() + item.getNickname();
    }

    public interface OndeleteObjectListener {
        void OnDelete(String atContent, int position0);
    }
}

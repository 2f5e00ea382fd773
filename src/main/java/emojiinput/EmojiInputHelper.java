package emojiinput;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.entity.emoji.Emojicon;

/**
 * Puts an emoji from the emoji panel into an input field at the cursor (its text code, drawn as
 * its picture at the text size), and deletes backwards as the panel's delete key.
 */
public class EmojiInputHelper {

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null || emojicon.getEmojiStr() == null) {
            return;
        }
        SpannableString text = new SpannableString(emojicon.getEmojiStr());
        Drawable drawable = emojicon.getResId() == 0 ? null : ContextCompat.getDrawable(editText.getContext(), emojicon.getResId());
        if (drawable != null) {
            int size = (int) editText.getTextSize();
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getEditableText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    public static void delete(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}

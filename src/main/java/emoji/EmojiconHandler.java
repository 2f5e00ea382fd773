package emoji;

import android.view.KeyEvent;
import android.widget.EditText;

import com.cyrofen.base.entity.emoji.Emojicon;

/**
 * Types an emoji from the emoji panel into a text box at the cursor (over a selection), and the
 * panel's delete key as a backspace.
 */
public class EmojiconHandler {

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null || emojicon.getEmojiStr() == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmojiStr());
    }

    public static void backspace(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}

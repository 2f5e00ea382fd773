/*
 * Groups the state of an emoji grid: whether it is visible, the emojis, the grid view, a position,
 * a keyword and an anchor view. Every member is a public field with a plain getter and setter, so
 * callers may read or write either way. There is no validation or copying.
 */
package forum.model;

import android.view.View;
import android.widget.AdapterView;

import com.cyrofen.base.entity.emoji.Emojicon;

import java.util.List;

public class EmojiPanelState {
    /**
     * Starts false, so a new state reads as hidden until setVisible(true) is called.
     */
    public boolean visible;
    public List<Emojicon> emojis;
    public AdapterView<?> gridView;
    /**
     * Starts at 0, which reads the same as the first grid position, so it cannot show whether a
     * position was ever set.
     */
    public int position;
    public String keyword;

    public List<Emojicon> getEmojis() {
        return emojis;
    }

    public AdapterView<?> getGridView() {
        return gridView;
    }

    public int getPosition() {
        return position;
    }

    public String getKeyword() {
        return keyword;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setEmojis(List<Emojicon> emojis) {
        this.emojis = emojis;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGridView(AdapterView<?> gridView) {
        this.gridView = gridView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Java allows a field to be declared after the methods that use it, so getAnchorView and
     * setAnchorView read and write this field; it is null until set.
     */
    public View anchorView;

}

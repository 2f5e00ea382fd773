package lib.forum.app.widget.tabbar;

/**
 * A double tap on the centre button of the tab bar.
 */
public interface OnCenterDoubleClickListener {
    void onDoubleClick();
}

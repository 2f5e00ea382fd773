/*
 * Popup window that adds nothing to the platform PopupWindow it extends.
 */
package lib.forum.app.widget.channel;

public class ChannelPopupWindow extends android.widget.PopupWindow {
}

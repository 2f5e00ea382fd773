package popup;

public class AnchorPopup extends android.widget.PopupWindow {
}

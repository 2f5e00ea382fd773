package popup;

public class BasePopup extends android.widget.PopupWindow {
}

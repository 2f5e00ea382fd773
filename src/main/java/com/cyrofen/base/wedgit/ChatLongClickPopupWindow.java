package com.cyrofen.base.wedgit;

public class ChatLongClickPopupWindow extends android.widget.PopupWindow {
}

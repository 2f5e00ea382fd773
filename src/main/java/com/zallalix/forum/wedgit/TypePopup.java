package com.zallalix.forum.wedgit;

public class TypePopup extends android.widget.PopupWindow {
}

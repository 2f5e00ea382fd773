package com.zallalix.forum.wedgit;

public class FilterPopup extends android.widget.PopupWindow {
}

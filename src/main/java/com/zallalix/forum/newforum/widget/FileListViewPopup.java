package com.zallalix.forum.newforum.widget;

public class FileListViewPopup extends android.widget.PopupWindow {
}

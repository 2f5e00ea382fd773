package com.cyrofen.base.wedgit;

public class MenuPop extends android.widget.PopupWindow {
}

package com.cyrofen.qfui.tablelayout;

public interface OnTabSelectListener {
}

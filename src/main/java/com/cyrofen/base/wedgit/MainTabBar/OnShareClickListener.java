package com.cyrofen.base.wedgit.MainTabBar;

public interface OnShareClickListener {
}

package com.cyrofen.base.wedgit.myscrolllayout;

public class ScrollableHelper {
}

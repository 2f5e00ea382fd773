package com.cyrofen.qfui.recycleview.adapter;

public abstract class BaseMultiItemQuickAdapter {
}

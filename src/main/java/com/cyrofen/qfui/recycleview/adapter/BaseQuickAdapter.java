package com.cyrofen.qfui.recycleview.adapter;

public abstract class BaseQuickAdapter<VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
}

package com.cyrofen.qfui.recycleview.adapter;

import android.view.View;

public class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}

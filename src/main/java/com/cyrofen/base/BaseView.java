package com.cyrofen.base;

import android.view.View;

public class BaseView extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseView(View itemView) {
        super(itemView);
    }
}

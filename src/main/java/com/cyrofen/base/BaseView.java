package com.cyrofen.base;

import android.view.View;

import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

/**
 * Item holder of the app's own list adapters: a {@link BaseViewHolder} whose views are found by id.
 */
public class BaseView extends BaseViewHolder {

    public BaseView(View itemView) {
        super(itemView);
    }

    /**
     * Told when the user closes an ad shown in a list item.
     */
    public interface CloseAdListener {
        void closeAd(View view);
    }
}

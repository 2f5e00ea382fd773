/*
 * Shows a list of style names as rows and passes a tapped row's adapter position to a listener.
 * The listener can be set or replaced at any time, and taps are ignored while it is null.
 */
package com.zallalix.forum.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalix.forum.R;
import com.cyrofen.base.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {
    /**
     * Read on each click, not at bind time, so a listener set after binding still receives taps.
     */
    ChooseStyleListener chooseStyleListener;

    public interface ChooseStyleListener {
        void getChooseStyle(int postion);
    }

    /**
     * The row layout is always item_cover_style, whatever layoutResId holds.
     */
    public ChooseStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_cover_style, data);
    }

    @Override
    public void convert(@NonNull BaseView helper, final String item) {
        // The name view shows the item; the other views are looked up but not changed during binding.
        TextView iv_name = (TextView) helper.getView(R.id.iv_name);
        iv_name.setText(item);
        TextView iv_select = (TextView) helper.getView(R.id.iv_select);
        View bottom_line = helper.getView(R.id.bottom_line);
        // The click listener is set again on each bind, replacing the one left on a reused row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseStyleListener != null) {
                    // Each row reports its own adapter position.
                    chooseStyleListener.getChooseStyle(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Returns the current listener, which may be null.
     */
    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }
}

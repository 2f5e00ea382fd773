package com.zallalix.forum.wedgit;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.List;

import forum.model.ForumFilterState;

/**
 * The forum plate's sort choices under its toolbar: picking one posts a ForumFilterState
 * "fliter_confirm" (pageIndex the sort id, sortKey its filter), which the plate's tab pages reload
 * by, and closes the popup.
 */
public class FilterPopup extends android.widget.PopupWindow {
    private final LinearLayout optionList;
    private List<ForumPlateFilterEntity> filters;
    private int selectedSortId;
    /** The plate's tab the choices are opened from. */
    private int currentTab;

    public FilterPopup(Activity activity) {
        super(activity);
        optionList = new LinearLayout(activity);
        optionList.setOrientation(LinearLayout.VERTICAL);
        optionList.setBackgroundColor(0xFFFFFFFF);
        setContentView(optionList);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setData(List<ForumPlateFilterEntity> filters, int sortId) {
        this.filters = filters;
        this.selectedSortId = sortId;
        bindOptions();
    }

    public void setCurrentTab(int tab) {
        this.currentTab = tab;
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void bindOptions() {
        optionList.removeAllViews();
        if (filters == null) {
            return;
        }
        int pad = (int) (14 * optionList.getResources().getDisplayMetrics().density);
        for (final ForumPlateFilterEntity filter : filters) {
            TextView option = new TextView(optionList.getContext());
            option.setText(filter.getName());
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setPadding(pad, pad, pad, pad);
            option.setTextColor(filter.getSortid() == selectedSortId ? ConfigHelper.getColorMainInt(option.getContext()) : 0xFF333333);
            option.setOnClickListener(v -> {
                selectedSortId = filter.getSortid();
                ForumFilterState state = new ForumFilterState();
                state.setTabName("fliter_confirm");
                state.setPageIndex(filter.getSortid());
                state.setSortKey(filter.getFilter());
                DefaultBus.post(state);
                bindOptions();
                dismissPopup();
            });
            optionList.addView(option);
        }
    }
}

package com.zallalix.forum.wedgit;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.activity.adapter.FilterThemeAdapter;
import com.miterix.dbhelper.model.TypesBean;

import java.util.List;

/**
 * The thread types of a forum board, dropped down under the board title. Picking one posts its id
 * on the app bus (FilterThemeAdapter's ErrorInfo); the board page then marks it, renames its title
 * and dismisses this popup.
 */
public class TypePopup extends PopupWindow {
    private final FilterThemeAdapter adapter;

    public TypePopup(Activity activity) {
        super(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new FilterThemeAdapter(activity);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The item text is white, so the list sits on a dark, see-through background.
        setBackgroundDrawable(new ColorDrawable(0xB3000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setData(List<TypesBean> types) {
        adapter.setThemes(types);
    }

    public void showPopup(View anchor) {
        // The items are the page's own TypesBean objects, whose selection the page changes.
        adapter.notifyDataSetChanged();
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}

package com.zallalix.forum.wedgit;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.model.TypesBean;
import com.cyrofen.base.util.DefaultBus;
import com.zallalix.forum.newforum.adapter.TypesBeanAdapter;

import java.util.List;

import forum.model.ErrorInfo;

/**
 * The forum plate's thread types under its title: picking one posts an ErrorInfo whose code is the
 * type id (0 for all types), which the plate and its tab pages reload by.
 */
public class TypePopup extends android.widget.PopupWindow {
    private final RecyclerView typeList;

    public TypePopup(Activity activity) {
        super(activity);
        typeList = new RecyclerView(activity);
        typeList.setLayoutManager(new GridLayoutManager(activity, 4));
        typeList.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        typeList.setPadding(pad, pad, pad, pad);
        setContentView(typeList);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** The list is shown as given; picking an entry selects it in the list itself. */
    public void setData(List<TypesBean> types) {
        typeList.setAdapter(new TypesBeanAdapter(types, typeId -> {
            ErrorInfo info = new ErrorInfo();
            info.setCode(typeId);
            DefaultBus.post(info);
        }));
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}

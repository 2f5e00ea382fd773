/*
 * Binds each SelectContactsActivity view field to its view in a root view, found by id. Utils
 * fails with the given description if a required view is missing or has the wrong type. The five
 * clickable views get DebouncingOnClickListener instances that forward to target.onClick, which
 * switches on the view id. unbind reverses this by nulling the fields and detaching those
 * listeners.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.IndexableListView;

public class SelectContactsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which makes a second unbind call fail.
     */
    public SelectContactsActivity target;

    /**
     * Kept so unbind can detach the click listeners of the five clickable views.
     */
    public View llSearchView;
    public View btnBackView;
    public View cancelView;
    public View completeView;
    public View expandView;

    @UiThread
    public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
        // With no root given, it searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error raised when the view
        // is absent.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // The debouncing listener ignores a second click that comes before the first has been
        // handled, so one tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ilvContent = Utils.findRequiredViewAsType(source, R.id.ilv_content, "field 'ilvContent'", IndexableListView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'completeTv' and method 'onClick'");
        target.completeTv = Utils.castView(view, R.id.tv_complete, "field 'completeTv'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottomRv = Utils.findRequiredViewAsType(source, R.id.rv_st_bottom, "field 'bottomRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'BottomExpandIv' and method 'onClick'");
        target.BottomExpandIv = Utils.castView(view, R.id.iv_expand, "field 'BottomExpandIv'", ImageView.class);
        expandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectContactsActivity target = this.target;
        // Cleared bindings cannot be cleared again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.toolbar = null;
        target.btnBack = null;
        target.ilvContent = null;
        target.rlSearch = null;
        target.etSearchContent = null;
        target.recyclerView = null;
        target.cancel = null;
        target.completeTv = null;
        target.bottomRv = null;
        target.BottomExpandIv = null;

        // Detaching the listeners drops their references to the activity along with the field
        // references above.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        expandView.setOnClickListener(null);
        expandView = null;
    }
}

/*
 * Connects AddFormLinkActivity's view fields to the views in its layout and routes taps on the
 * four clickable views to its onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type and assigns it. It keeps its own reference to each clickable view so unbind can
 * detach the listeners. unbind clears every field and listener, and it may run only once per
 * binding.
 */
package com.zallalix.forum.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public class AddFormLinkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private AddFormLinkActivity target;
    /**
     * These four references exist only so unbind can remove the click listeners it set here.
     */
    private View tvCancelView;
    private View tvCompleteView;
    private View rlSearchBarView;
    private View tvToMyArticleView;

    /**
     * With no root given, views are searched from the activity window's decor view.
     */
    @UiThread
    public AddFormLinkActivity_ViewBinding(AddFormLinkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFormLinkActivity_ViewBinding(final AddFormLinkActivity target, View source) {
        this.target = target;

        // The description string names the field and method that need this id; it is used in the
        // error raised when the view is absent.
        View cancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(cancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = cancel;
        // All four clickable views forward to the same onViewClicked, which switches on the view
        // id; the debouncing listener drops rapid repeated taps.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View complete = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(complete, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = complete;
        complete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View searchBar = Utils.findRequiredView(source, R.id.rl_search_bar, "field 'rlSearchBar' and method 'onViewClicked'");
        target.rlSearchBar = Utils.castView(searchBar, R.id.rl_search_bar, "field 'rlSearchBar'", RRelativeLayout.class);
        rlSearchBarView = searchBar;
        searchBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View toMyArticle = Utils.findRequiredView(source, R.id.tv_to_my_article, "field 'tvToMyArticle' and method 'onViewClicked'");
        target.tvToMyArticle = Utils.castView(toMyArticle, R.id.tv_to_my_article, "field 'tvToMyArticle'", TextView.class);
        tvToMyArticleView = toMyArticle;
        toMyArticle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two edit fields are only looked up and typed; they get no click handling.
        target.etMyAddress = Utils.findRequiredViewAsType(source, R.id.et_my_address, "field 'etMyAddress'", EditText.class);
        target.etDescribeContent = Utils.findRequiredViewAsType(source, R.id.et_describe_content, "field 'etDescribeContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFormLinkActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvComplete = null;
        target.rlSearchBar = null;
        target.tvToMyArticle = null;
        target.etMyAddress = null;
        target.etDescribeContent = null;

        // Removing the listeners drops their captured reference to the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        rlSearchBarView.setOnClickListener(null);
        rlSearchBarView = null;
        tvToMyArticleView.setOnClickListener(null);
        tvToMyArticleView = null;
    }
}

/*
 * Fills the fragment's date label, swipe-refresh layout and recycler view from a given root view,
 * matching each by id and expected class, and clears them on unbind. The target is kept so that
 * unbind can reach it, and a second unbind finds it null and throws.
 */
package com.zallalix.forum.activity.My.mypai;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MyPublishPaiFragment_ViewBinding implements Unbinder {

    public MyPublishPaiFragment target;

    @UiThread
    public MyPublishPaiFragment_ViewBinding(MyPublishPaiFragment myPublishPaiFragment, View view) {
        this.target = myPublishPaiFragment;
        // A missing view, or one of another class, fails here, and the message names the field.
        myPublishPaiFragment.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date_select, "field 'tvDate'", TextView.class);
        myPublishPaiFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        myPublishPaiFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPublishPaiFragment myPublishPaiFragment = this.target;
        if (myPublishPaiFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myPublishPaiFragment.tvDate = null;
        myPublishPaiFragment.swipeRefreshLayout = null;
        myPublishPaiFragment.recyclerView = null;
    }
}

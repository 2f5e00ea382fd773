/*
 * Binds the fragment's annotated view fields to views in the inflated layout, looking each one up
 * by id and type. Lookup fails if a required view is missing or has the wrong class. unbind nulls
 * those fields and drops the target reference, so view references do not outlive the layout.
 */
package com.zallalix.forum.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.IndexableRecyclerView;

public class ChatContactsFragment_ViewBinding implements Unbinder {
  public ChatContactsFragment target;

  @UiThread
  public ChatContactsFragment_ViewBinding(ChatContactsFragment target, View source) {
    this.target = target;

    // Each description string names the field, so a failed lookup reports which binding broke.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.ll_search_contacts = Utils.findRequiredViewAsType(source, R.id.ll_search_contacts, "field 'll_search_contacts'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.edit_contacts_name = Utils.findRequiredViewAsType(source, R.id.edit_contacts_name, "field 'edit_contacts_name'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", IndexableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContactsFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's hold on the destroyed views.
    target.llContainer = null;
    target.swiperefreshlayout = null;
    target.ll_search_contacts = null;
    target.rlSearch = null;
    target.edit_contacts_name = null;
    target.recyclerView = null;
    target.cancel = null;
    target.listView = null;
  }
}

/*
 * Binds five clickable views of the live-finish screen to LiveLookFinishActivity and routes every
 * click to its single onClick(View) method. The two-argument constructor looks up each view by id
 * under a root view, stores it in a field and attaches a debouncing listener. unbind later clears
 * those listeners and references, and it may run only once per instance.
 */
package com.zallalix.forum.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public LiveLookFinishActivity target;
  public View ivBackView;
  public View btnBackView;
  public View btnUserView;
  public View btnFollowView;
  public View btnGoReserveListView;

  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity activity) {
    // Uses the window's decor view as the lookup root, so all five ids must exist in the
    // activity's view hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    View view;
    this.target = target;
    // findRequiredView throws if the id is absent from the layout, so a layout that drops one of
    // these buttons fails here.
    view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
    this.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // All five listeners forward the clicked view itself, so target.onClick must tell the
          // buttons apart by view id.
          target.onClick(clicked);
        }
      });
    view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
    this.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
    this.btnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
    this.btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
    this.btnGoReserveListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind() {
    if (this.target != null) {
      this.target = null;
      // Each listener is removed before its reference is dropped, so the views stop holding
      // anonymous classes that capture target.
      this.ivBackView.setOnClickListener(null);
      this.ivBackView = null;
      this.btnBackView.setOnClickListener(null);
      this.btnBackView = null;
      this.btnUserView.setOnClickListener(null);
      this.btnUserView = null;
      this.btnFollowView.setOnClickListener(null);
      this.btnFollowView = null;
      this.btnGoReserveListView.setOnClickListener(null);
      this.btnGoReserveListView = null;
      return;
    } 
    // Reached when unbind runs a second time, since target is already null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}

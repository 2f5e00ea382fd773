/*
 * Connects NewDetailVideoFragment's fields to views in its inflated layout and disconnects them
 * later. The constructor resolves each id with a required lookup and a type cast, so a layout that
 * lacks one of these views, or holds a different class, fails at bind time rather than later on
 * use.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.DragOutLayout;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;

public class NewDetailVideoFragment_ViewBinding implements Unbinder {
  public NewDetailVideoFragment fragment;

  @UiThread
  public NewDetailVideoFragment_ViewBinding(NewDetailVideoFragment fragment, View source) {
    this.fragment = fragment;
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    fragment.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    fragment.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    fragment.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // Ids and field names differ in case and underscores (progressbar binds to progressBar), so
    // renaming either side means updating both this lookup and the field.
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    fragment.dragOutLayout = Utils.findRequiredViewAsType(source, R.id.dragOutLayout, "field 'dragOutLayout'", DragOutLayout.class);
    fragment.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    fragment.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDetailVideoFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.fragment before the fields means any second unbind hits the check above and
    // throws IllegalStateException instead of clearing again.
    this.fragment = null;

    // All nine bound fields are released, so the fragment holds no view references after
    // unbinding; a field added to the constructor must also be nulled here.
    fragment.recyclerView = null;
    fragment.flBack = null;
    fragment.flShare = null;
    fragment.llTop = null;
    fragment.flContent = null;
    fragment.progressBar = null;
    fragment.dragOutLayout = null;
    fragment.titleLayout = null;
    fragment.circle_task_progress = null;
  }
}

/*
 * Gives typed access to the fragment_dialog_share_poster layout, including three ViewStub
 * placeholders and a nested binding built from the view under layout_pai_content. bind only calls
 * the private constructor, which fills each field in turn through find. The first missing id
 * throws at once with that id's resource name, so no binding is ever returned partly filled.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Holds the views of fragment_dialog_share_poster: the poster preview in a scroll view (image,
 * short-post content and the stubs the poster is composed from) and the share bar below it.
 */
public final class FragmentDialogSharePosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final ImageView ivPoster;
  @NonNull
  public final LayoutSharePosterPaiBinding layoutPaiContent;
  @NonNull
  public final ViewStub vsHeader;
  @NonNull
  public final ViewStub vsFooter;
  @NonNull
  public final ViewStub vsWatchMore;
  @NonNull
  public final LinearLayout llShare;
  @NonNull
  public final LinearLayout llWatermark;
  @NonNull
  public final CheckBox cbWatermark;
  @NonNull
  public final LinearLayout llSave;
  @NonNull
  public final CheckBox cbSave;
  @NonNull
  public final SeekBar sbContentHeight;
  @NonNull
  public final RecyclerView rvShare;

  /**
   * Fields are assigned in lookup order, so with several views missing the one listed first is
   * reported. The root cast runs before any lookup and throws ClassCastException for a
   * non-LinearLayout root.
   */
  private FragmentDialogSharePosterBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    btnClose = find(rootView, R.id.btn_close);
    scrollView = find(rootView, R.id.scroll_view);
    ivPoster = find(rootView, R.id.iv_poster);
    // The found view goes to LayoutSharePosterPaiBinding.bind, and any exception that bind throws
    // propagates out of this constructor.
    layoutPaiContent = LayoutSharePosterPaiBinding.bind(find(rootView, R.id.layout_pai_content));
    // Bound as ViewStub references; a stub removes itself from the hierarchy once inflated, so
    // after that these fields refer to detached views.
    vsHeader = find(rootView, R.id.vs_header);
    vsFooter = find(rootView, R.id.vs_footer);
    vsWatchMore = find(rootView, R.id.vs_watch_more);
    llShare = find(rootView, R.id.ll_share);
    llWatermark = find(rootView, R.id.ll_watermark);
    cbWatermark = find(rootView, R.id.cb_watermark);
    llSave = find(rootView, R.id.ll_save);
    cbSave = find(rootView, R.id.cb_save);
    sbContentHeight = find(rootView, R.id.sb_content_height);
    rvShare = find(rootView, R.id.rv_share);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSharePosterBinding bind(@NonNull View rootView) {
    return new FragmentDialogSharePosterBinding(rootView);
  }

  // The first child missing is reported by name.
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the caller's field type, so a view of the wrong class fails with
    // ClassCastException at the assignment in the constructor, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}

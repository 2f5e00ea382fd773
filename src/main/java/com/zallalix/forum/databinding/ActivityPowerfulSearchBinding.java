/*
 * Holds references to the root FrameLayout of R.layout.activity_powerful_search and its twenty-two
 * child views, four of them classes from other packages. The inflate overloads build the tree and
 * pass its root to bind. bind finds each child by ID in turn, stops at the first one that is
 * absent and reports its resource name. Otherwise it hands every view to the constructor, with the
 * root cast to FrameLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.binding.supersearch.widget.FlowTagLayoutDelegate;
import com.binding.supersearch.widget.GradualColorDelegateSearchBarDelegate;
import com.binding.supersearch.widget.SearchBarDelegate;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;

/**
 * Binds the search page: the search bar over its coloured band, the history tags, the hot searches, the novels card, the result web page, and the empty state.
 */
public final class ActivityPowerfulSearchBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's root must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  /**
   * The lookup result is cast to FlowTagLayoutDelegate, so the element under ftl_history must be
   * that class or a subclass. The same holds for gradualColor, novelTopView and searchForumBar
   * with their own declared classes.
   */
  @NonNull
  public final FlowTagLayoutDelegate ftlHistory;

  @NonNull
  public final GradualColorDelegateSearchBarDelegate gradualColor;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final ImageView ivTopSearchDirect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDeleteHistory;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNovel;

  @NonNull
  public final LinearLayout llNovelEmpty;

  @NonNull
  public final LinearLayout llSearchHome;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final LinearLayout llWebview;

  @NonNull
  public final ClassicModuleTopView novelTopView;

  @NonNull
  public final RecyclerView rvNovel;

  @NonNull
  public final RecyclerView rvTopSearch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchBarDelegate searchForumBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSearchTip;

  /**
   * Takes every reference by position in alphabetical field order, matching bind's call. Many
   * parameters share LinearLayout or TextView, so a misordered argument compiles but binds the
   * wrong view. Nothing is checked here.
   */
  public ActivityPowerfulSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebview,
      @NonNull FlowTagLayoutDelegate ftlHistory,
      @NonNull GradualColorDelegateSearchBarDelegate gradualColor,
      @NonNull ImageView ivExpandArrow,
      @NonNull ImageView ivTopSearchDirect,
      @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDeleteHistory,
      @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llNovel,
      @NonNull LinearLayout llNovelEmpty,
      @NonNull LinearLayout llSearchHome,
      @NonNull LinearLayout llTopSearch,
      @NonNull LinearLayout llWebview,
      @NonNull ClassicModuleTopView novelTopView,
      @NonNull RecyclerView rvNovel,
      @NonNull RecyclerView rvTopSearch,
      @NonNull NestedScrollView scrollView,
      @NonNull SearchBarDelegate searchForumBar,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTopSearchTip) {
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.ftlHistory = ftlHistory;
    this.gradualColor = gradualColor;
    this.ivExpandArrow = ivExpandArrow;
    this.ivTopSearchDirect = ivTopSearchDirect;
    this.llContent = llContent;
    this.llDeleteHistory = llDeleteHistory;
    this.llDesc = llDesc;
    this.llEmpty = llEmpty;
    this.llNovel = llNovel;
    this.llNovelEmpty = llNovelEmpty;
    this.llSearchHome = llSearchHome;
    this.llTopSearch = llTopSearch;
    this.llWebview = llWebview;
    this.novelTopView = novelTopView;
    this.rvNovel = rvNovel;
    this.rvTopSearch = rvTopSearch;
    this.scrollView = scrollView;
    this.searchForumBar = searchForumBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTopSearchTip = tvTopSearchTip;
  }

  /**
   * Returns the root as FrameLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerfulSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerfulSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; when attachToParent is set, the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_powerful_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerfulSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID just searched for.
    // Java's definite-assignment rules accept reading id after the block because every break
    // follows an assignment. Any new lookup must set id first, or the message would name the
    // previous view.
    missingId: {
      // Lookups run in alphabetical ID order and stop at the first miss. If both ll_desc and
      // tv_title are absent, the seven lookups before ll_desc succeed, ll_desc returns null and
      // the break fires. tv_title is never searched for, so only ll_desc is reported.
      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.ftl_history;
      FlowTagLayoutDelegate ftlHistory = ViewBindings.findChildViewById(rootView, id);
      if (ftlHistory == null) {
        break missingId;
      }

      id = R.id.gradual_color;
      GradualColorDelegateSearchBarDelegate gradualColor = ViewBindings.findChildViewById(rootView, id);
      if (gradualColor == null) {
        break missingId;
      }

      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.iv_top_search_direct;
      ImageView ivTopSearchDirect = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSearchDirect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delete_history;
      LinearLayout llDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteHistory == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_novel;
      LinearLayout llNovel = ViewBindings.findChildViewById(rootView, id);
      if (llNovel == null) {
        break missingId;
      }

      id = R.id.ll_novel_empty;
      LinearLayout llNovelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llNovelEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search_home;
      LinearLayout llSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHome == null) {
        break missingId;
      }

      id = R.id.ll_top_search;
      LinearLayout llTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopSearch == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.novel_top_view;
      ClassicModuleTopView novelTopView = ViewBindings.findChildViewById(rootView, id);
      if (novelTopView == null) {
        break missingId;
      }

      id = R.id.rv_novel;
      RecyclerView rvNovel = ViewBindings.findChildViewById(rootView, id);
      if (rvNovel == null) {
        break missingId;
      }

      id = R.id.rv_top_search;
      RecyclerView rvTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTopSearch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_forum_bar;
      SearchBarDelegate searchForumBar = ViewBindings.findChildViewById(rootView, id);
      if (searchForumBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_search_tip;
      TextView tvTopSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSearchTip == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast requires the root to
      // be a FrameLayout.
      return new ActivityPowerfulSearchBinding((FrameLayout) rootView, flWebview, ftlHistory, gradualColor, ivExpandArrow, ivTopSearchDirect, llContent, llDeleteHistory, llDesc, llEmpty, llNovel, llNovelEmpty, llSearchHome, llTopSearch, llWebview, novelTopView, rvNovel, rvTopSearch, scrollView, searchForumBar, tvDesc, tvTitle, tvTopSearchTip);
    }
    // Runs only after a break. getResourceName yields the package:type/entry form of the ID, and
    // the local may reuse the label's name because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

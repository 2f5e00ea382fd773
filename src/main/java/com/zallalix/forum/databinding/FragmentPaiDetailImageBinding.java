/*
 * Binds the fragment_pai_detail_image layout to one typed field per required child view, plus its
 * LinearLayout root. inflate reads the layout resource and passes the resulting tree to bind. bind
 * looks up every child by id, stops at the first one missing, and otherwise passes them all by
 * position to the constructor. The holder keeps only final references and adds no listeners or
 * state, so the screen's own code decides how these views behave after binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PostAwardTip;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class FragmentPaiDetailImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout btnFinish;

  /**
   * The plain and `_old` variants of the finish button, share icon, share row and toolbar are
   * separate required fields. bind fails if the layout drops either one of a pair.
   */
  @NonNull
  public final RelativeLayout btnFinishOld;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final ImageView imvComment;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvShareNew;

  @NonNull
  public final ImageView imvShareNewOld;

  @NonNull
  public final LinearLayout linPoiDetailBottom;

  @NonNull
  public final LinearLayout llRightWidget;

  @NonNull
  public final LinearLayout llWriteComment;

  @NonNull
  public final RelativeLayout paiComment;

  @NonNull
  public final TextView paiCommentNum;

  @NonNull
  public final ImageView paiImageShare;

  @NonNull
  public final RelativeLayout paiShare;

  @NonNull
  public final TextView paiShareNum;

  @NonNull
  public final ImageView paiWriteComment;

  @NonNull
  public final TextView paiZanNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPaiDetailLike;

  @NonNull
  public final RelativeLayout rlRedPacket;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlShareOld;

  /**
   * The lookup casts to PostAwardTip, so the element with id share_tip must be that class or a
   * subclass.
   */
  @NonNull
  public final PostAwardTip shareTip;

  /**
   * Resolved through R.id.swiperefreshlayout, all lowercase, unlike the camel-case
   * R.id.swipeRefreshLayout used in FragmentPaiCustomBinding. It is also the androidx
   * SwipeRefreshLayout type, not QFSwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarOld;

  @NonNull
  public final RTextView tvFollowUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishStatus;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Typed as plain View, so an element of any class carrying v_status_bar satisfies the lookup.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Holds the stub itself, not the view it inflates. Once the stub's inflate() runs, the stub is
   * removed from the tree, and this reference no longer points at anything on screen.
   */
  @NonNull
  public final ViewStub vbTransparent;

  /**
   * Only stores references and checks nothing itself; the non-null guarantee comes from bind. The
   * arguments are positional, and many share a type such as RelativeLayout or TextView. Two
   * swapped arguments of the same type still compile, so the call in bind must keep this exact
   * order.
   */
  public FragmentPaiDetailImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout btnFinish,
      @NonNull RelativeLayout btnFinishOld, @NonNull LayerIconsAvatar caAvatar,
      @NonNull ImageView imvComment, @NonNull ImageView imvLike, @NonNull ImageView imvRedPacket,
      @NonNull ImageView imvShareNew, @NonNull ImageView imvShareNewOld,
      @NonNull LinearLayout linPoiDetailBottom, @NonNull LinearLayout llRightWidget,
      @NonNull LinearLayout llWriteComment, @NonNull RelativeLayout paiComment,
      @NonNull TextView paiCommentNum, @NonNull ImageView paiImageShare,
      @NonNull RelativeLayout paiShare, @NonNull TextView paiShareNum,
      @NonNull ImageView paiWriteComment, @NonNull TextView paiZanNum,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlPaiDetailLike, @NonNull RelativeLayout rlRedPacket,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlShareOld,
      @NonNull PostAwardTip shareTip, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarOld, @NonNull RTextView tvFollowUser,
      @NonNull TextView tvName, @NonNull TextView tvPublishStatus, @NonNull TextView tvSignature,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull UserLevelLayout userLevel,
      @NonNull View vStatusBar, @NonNull ViewStub vbTransparent) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnFinish = btnFinish;
    this.btnFinishOld = btnFinishOld;
    this.caAvatar = caAvatar;
    this.imvComment = imvComment;
    this.imvLike = imvLike;
    this.imvRedPacket = imvRedPacket;
    this.imvShareNew = imvShareNew;
    this.imvShareNewOld = imvShareNewOld;
    this.linPoiDetailBottom = linPoiDetailBottom;
    this.llRightWidget = llRightWidget;
    this.llWriteComment = llWriteComment;
    this.paiComment = paiComment;
    this.paiCommentNum = paiCommentNum;
    this.paiImageShare = paiImageShare;
    this.paiShare = paiShare;
    this.paiShareNum = paiShareNum;
    this.paiWriteComment = paiWriteComment;
    this.paiZanNum = paiZanNum;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlPaiDetailLike = rlPaiDetailLike;
    this.rlRedPacket = rlRedPacket;
    this.rlShare = rlShare;
    this.rlShareOld = rlShareOld;
    this.shareTip = shareTip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarOld = toolbarOld;
    this.tvFollowUser = tvFollowUser;
    this.tvName = tvName;
    this.tvPublishStatus = tvPublishStatus;
    this.tvSignature = tvSignature;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.userLevel = userLevel;
    this.vStatusBar = vStatusBar;
    this.vbTransparent = vbTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type to LinearLayout, so callers can use LinearLayout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaiDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent. The caller attaches it, as a fragment does when
    // it returns its view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is never attached by the inflater itself.
    // If attachToParent is true, parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_pai_detail_image, parent, false);
    if (attachToParent) {
      // Attaching before bind does not change the lookup. bind searches only beneath root, so the
      // result is the same whether or not the view is in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiDetailImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup breaks past the return
    // to the error code after the block. The label and the String missingId below do not clash,
    // because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById searches the root's descendants and skips the root itself. Its result is
      // cast to the declared type, so an element with this id but another class throws
      // ClassCastException rather than being reported as missing.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, not screen order. When several views are
      // missing, the one reported is the alphabetically first.
      id = R.id.btn_finish;
      RelativeLayout btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_finish_old;
      RelativeLayout btnFinishOld = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishOld == null) {
        break missingId;
      }

      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = ViewBindings.findChildViewById(rootView, id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.imv_comment;
      ImageView imvComment = ViewBindings.findChildViewById(rootView, id);
      if (imvComment == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (imvRedPacket == null) {
        break missingId;
      }

      // imv_share_new and imv_share_new_old are distinct ids, and both must be present.
      id = R.id.imv_share_new;
      ImageView imvShareNew = ViewBindings.findChildViewById(rootView, id);
      if (imvShareNew == null) {
        break missingId;
      }

      id = R.id.imv_share_new_old;
      ImageView imvShareNewOld = ViewBindings.findChildViewById(rootView, id);
      if (imvShareNewOld == null) {
        break missingId;
      }

      id = R.id.lin_poi_detail_bottom;
      LinearLayout linPoiDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (linPoiDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_right_widget;
      LinearLayout llRightWidget = ViewBindings.findChildViewById(rootView, id);
      if (llRightWidget == null) {
        break missingId;
      }

      id = R.id.ll_write_comment;
      LinearLayout llWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (llWriteComment == null) {
        break missingId;
      }

      // pai_comment is the RelativeLayout, and pai_comment_num below is a separate TextView inside
      // the same root. Both are required.
      id = R.id.pai_comment;
      RelativeLayout paiComment = ViewBindings.findChildViewById(rootView, id);
      if (paiComment == null) {
        break missingId;
      }

      id = R.id.pai_comment_num;
      TextView paiCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (paiCommentNum == null) {
        break missingId;
      }

      id = R.id.pai_image_share;
      ImageView paiImageShare = ViewBindings.findChildViewById(rootView, id);
      if (paiImageShare == null) {
        break missingId;
      }

      id = R.id.pai_share;
      RelativeLayout paiShare = ViewBindings.findChildViewById(rootView, id);
      if (paiShare == null) {
        break missingId;
      }

      id = R.id.pai_share_num;
      TextView paiShareNum = ViewBindings.findChildViewById(rootView, id);
      if (paiShareNum == null) {
        break missingId;
      }

      id = R.id.pai_write_comment;
      ImageView paiWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (paiWriteComment == null) {
        break missingId;
      }

      id = R.id.pai_zan_num;
      TextView paiZanNum = ViewBindings.findChildViewById(rootView, id);
      if (paiZanNum == null) {
        break missingId;
      }

      // R.id values are shared across all the app's layouts, so this constant is the same one the
      // other pai bindings use for their lists.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_pai_detail_like;
      RelativeLayout rlPaiDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (rlPaiDetailLike == null) {
        break missingId;
      }

      id = R.id.rl_red_packet;
      RelativeLayout rlRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (rlRedPacket == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_share_old;
      RelativeLayout rlShareOld = ViewBindings.findChildViewById(rootView, id);
      if (rlShareOld == null) {
        break missingId;
      }

      id = R.id.share_tip;
      PostAwardTip shareTip = ViewBindings.findChildViewById(rootView, id);
      if (shareTip == null) {
        break missingId;
      }

      // The id's lowercase spelling must match the layout XML exactly; the field name does not
      // take part in the lookup.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // toolbar and toolbar_old are looked up separately and must both exist at once, even if only
      // one is shown at a time.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_old;
      Toolbar toolbarOld = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOld == null) {
        break missingId;
      }

      // The cast to RTextView needs the layout element to be that class. A plain TextView with
      // this id would fail here.
      id = R.id.tv_follow_user;
      RTextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish_status;
      TextView tvPublishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishStatus == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // As the last lookups, v_status_bar and vb_transparent are reached only after all the
      // earlier ids were found.
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Must be bound before the stub is inflated. After inflation the stub is no longer in the
      // tree, and this lookup would break to the error path.
      id = R.id.vb_transparent;
      ViewStub vbTransparent = ViewBindings.findChildViewById(rootView, id);
      if (vbTransparent == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentPaiDetailImageBinding((LinearLayout) rootView, bannerContainer, btnFinish,
          btnFinishOld, caAvatar, imvComment, imvLike, imvRedPacket, imvShareNew, imvShareNewOld,
          linPoiDetailBottom, llRightWidget, llWriteComment, paiComment, paiCommentNum,
          paiImageShare, paiShare, paiShareNum, paiWriteComment, paiZanNum, recyclerView, rlFinish,
          rlPaiDetailLike, rlRedPacket, rlShare, rlShareOld, shareTip, swipeRefreshLayout, toolbar,
          toolbarOld, tvFollowUser, tvName, tvPublishStatus, tvSignature, tvTips, tvTitle,
          userLevel, vStatusBar, vbTransparent);
    }
    // id still holds the failed lookup. For example, a layout lacking tv_tips but containing all
    // earlier ids throws with "Missing required view with ID: <package>:id/tv_tips".
    // getResourceName itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_accountinfo layout, so callers need no
 * findViewById casts. A caller gets an instance in one of two ways: from inflate, which builds the
 * layout from its resource and hands the new root to bind, or from bind directly on a root that is
 * already inflated. bind fetches the thirteen child views by id and throws a single
 * NullPointerException if any of them is absent. Otherwise it passes the views and the root to the
 * constructor, which only stores them in final fields that never change afterwards.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrofen.base.wedgit.LayerIconsAvatar;

import com.zallalix.forum.R;

/**
 * View binding for activity_accountinfo.
 */
public final class ActivityAccountinfoBinding implements ViewBinding {
  /**
   * This is the bound view itself, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeAccountinfo;

  @NonNull
  public final LayerIconsAvatar avatarAccountinfo;

  @NonNull
  public final TextView usernameAccountinfo;

  @NonNull
  public final TextView profileAccountinfo;

  @NonNull
  public final LinearLayout authLayoutAccountinfo;

  @NonNull
  public final TextView authAccountinfo;

  @NonNull
  public final LinearLayout personalAccountinfo;

  @NonNull
  public final TextView phoneTitleAccountinfo;

  @NonNull
  public final LinearLayout phoneLayoutAccountinfo;

  @NonNull
  public final TextView phoneAccountinfo;

  @NonNull
  public final TextView ipAccountinfo;

  @NonNull
  public final TextView typeAccountinfo;

  @NonNull
  public final RecyclerView rvAccountinfo;

  public ActivityAccountinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeAccountinfo, @NonNull LayerIconsAvatar avatarAccountinfo,
      @NonNull TextView usernameAccountinfo, @NonNull TextView profileAccountinfo,
      @NonNull LinearLayout authLayoutAccountinfo, @NonNull TextView authAccountinfo,
      @NonNull LinearLayout personalAccountinfo, @NonNull TextView phoneTitleAccountinfo,
      @NonNull LinearLayout phoneLayoutAccountinfo, @NonNull TextView phoneAccountinfo,
      @NonNull TextView ipAccountinfo, @NonNull TextView typeAccountinfo,
      @NonNull RecyclerView rvAccountinfo) {
    this.rootView = rootView;
    this.closeAccountinfo = closeAccountinfo;
    this.avatarAccountinfo = avatarAccountinfo;
    this.usernameAccountinfo = usernameAccountinfo;
    this.profileAccountinfo = profileAccountinfo;
    this.authLayoutAccountinfo = authLayoutAccountinfo;
    this.authAccountinfo = authAccountinfo;
    this.personalAccountinfo = personalAccountinfo;
    this.phoneTitleAccountinfo = phoneTitleAccountinfo;
    this.phoneLayoutAccountinfo = phoneLayoutAccountinfo;
    this.phoneAccountinfo = phoneAccountinfo;
    this.ipAccountinfo = ipAccountinfo;
    this.typeAccountinfo = typeAccountinfo;
    this.rvAccountinfo = rvAccountinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut passes no parent and does not attach, so the caller must place getRoot() into a
   * view tree itself.
   */
  @NonNull
  public static ActivityAccountinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and the inflater never
    // attaches the root. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_accountinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below the root, so it works the same whether or not the root was just
    // added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountinfoBinding bind(@NonNull View rootView) {
    // Each lookup returns null for a missing view rather than throwing, so all thirteen lookups
    // run before any check.
    ImageView closeAccountinfo = ViewBindings.findChildViewById(rootView, R.id.close_accountinfo);
    LayerIconsAvatar avatarAccountinfo = ViewBindings.findChildViewById(rootView, R.id.avatar_accountinfo);
    TextView usernameAccountinfo = ViewBindings.findChildViewById(rootView, R.id.username_accountinfo);
    TextView profileAccountinfo = ViewBindings.findChildViewById(rootView, R.id.profile_accountinfo);
    LinearLayout authLayoutAccountinfo = ViewBindings.findChildViewById(rootView, R.id.auth_layout_accountinfo);
    TextView authAccountinfo = ViewBindings.findChildViewById(rootView, R.id.auth_accountinfo);
    LinearLayout personalAccountinfo = ViewBindings.findChildViewById(rootView, R.id.personal_accountinfo);
    TextView phoneTitleAccountinfo = ViewBindings.findChildViewById(rootView, R.id.phone_title_accountinfo);
    LinearLayout phoneLayoutAccountinfo = ViewBindings.findChildViewById(rootView, R.id.phone_layout_accountinfo);
    TextView phoneAccountinfo = ViewBindings.findChildViewById(rootView, R.id.phone_accountinfo);
    TextView ipAccountinfo = ViewBindings.findChildViewById(rootView, R.id.ip_accountinfo);
    TextView typeAccountinfo = ViewBindings.findChildViewById(rootView, R.id.type_accountinfo);
    RecyclerView rvAccountinfo = ViewBindings.findChildViewById(rootView, R.id.rv_accountinfo);
    // A single combined check covers every view. If any is absent, the message names the layout
    // but not which id failed.
    if (closeAccountinfo == null || avatarAccountinfo == null || usernameAccountinfo == null ||
        profileAccountinfo == null || authLayoutAccountinfo == null || authAccountinfo == null ||
        personalAccountinfo == null || phoneTitleAccountinfo == null ||
        phoneLayoutAccountinfo == null || phoneAccountinfo == null || ipAccountinfo == null ||
        typeAccountinfo == null || rvAccountinfo == null) {
      throw new NullPointerException("Missing required view in activity_accountinfo");
    }
    // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ActivityAccountinfoBinding((LinearLayout) rootView, closeAccountinfo,
        avatarAccountinfo, usernameAccountinfo, profileAccountinfo, authLayoutAccountinfo,
        authAccountinfo, personalAccountinfo, phoneTitleAccountinfo, phoneLayoutAccountinfo,
        phoneAccountinfo, ipAccountinfo, typeAccountinfo, rvAccountinfo);
  }
}

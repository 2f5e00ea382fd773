/*
 * Binds the three header views of PersonArticleHeaderAdapter.HeaderHolder into its fields by id,
 * and unbind clears them again. findRequiredViewAsType throws when a view is absent or of the
 * wrong class, so the layout must contain all three ids with matching view types.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class PersonArticleHeaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public PersonArticleHeaderAdapter.HeaderHolder target;

  @UiThread
  public PersonArticleHeaderAdapter$HeaderHolder_ViewBinding(
      PersonArticleHeaderAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_article_head, "field 'ivAvatar'", RImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.name_article_head, "field 'titleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_article_head, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleHeaderAdapter.HeaderHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.titleTv = null;
    target.numTv = null;
  }
}

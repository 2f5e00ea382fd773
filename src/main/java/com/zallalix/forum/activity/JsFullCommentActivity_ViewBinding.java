/*
 * The second constructor does all the work. It looks up each view by id under source, casts it to
 * the declared type and stores it straight into the activity's fields. It then attaches one shared
 * debouncing click listener to the eight clickable views. The first constructor uses the window's
 * decor view as source, so it must run after setContentView. unbind only drops the reference to
 * the activity and refuses a second call; the views stay set on the activity.
 */
package com.zallalix.forum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.zallalix.forum.R;

/**
 * Binds the full-screen comment's @BindView fields by id and sends the @OnClick views to
 * onViewClicked (ButterKnife.bind finds this class by name).
 */
public class JsFullCommentActivity_ViewBinding implements Unbinder {
  public JsFullCommentActivity target;

  @UiThread
  public JsFullCommentActivity_ViewBinding(JsFullCommentActivity target) {
    // The decor view holds the whole content, so the lookups reach every id set by setContentView.
    // Called earlier, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsFullCommentActivity_ViewBinding(final JsFullCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent or the view has another
    // type. The description string serves only to name the field and method in that message.
    target.selectForumsLayout = Utils.findRequiredViewAsType(source, R.id.select_forums_layout, "field 'selectForumsLayout'", RelativeLayout.class);
    target.imvDelAddress = Utils.findRequiredViewAsType(source, R.id.imv_del_address, "field 'imvDelAddress' and method 'onViewClicked'", ImageView.class);
    target.ivNiming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'ivNiming' and method 'onViewClicked'", ImageView.class);
    target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'", TextView.class);
    target.tvInputContent = Utils.findRequiredViewAsType(source, R.id.tv_input_content, "field 'tvInputContent'", PasteEditText.class);
    target.imgAt = Utils.findRequiredViewAsType(source, R.id.img_at, "field 'imgAt' and method 'onViewClicked'", ImageView.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace' and method 'onViewClicked'", ImageView.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'", TextView.class);
    target.tvForumPublish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'", TextView.class);
    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.publishEtTitle = Utils.findRequiredViewAsType(source, R.id.publish_et_title, "field 'publishEtTitle'", EditText.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips' and method 'onViewClicked'", RelativeLayout.class);
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", LinearLayout.class);
    target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    target.emoji_viewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emoji_viewpager'", ChatExpressionView.class);

    // One listener instance is shared by all eight views. DebouncingOnClickListener drops clicks
    // that arrive before the previous click's posted reset, so two quick taps, even on different
    // views, reach onViewClicked once.
    DebouncingOnClickListener clicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // These eight entries are the views whose descriptions name onViewClicked; that method
    // receives the clicked view itself.
    for (View view : new View[] {target.ivNiming, target.tvAddress, target.tvForumPublish, target.rlFinish,
        target.imgAt, target.imgFace, target.imvDelAddress, target.rlTips}) {
      view.setOnClickListener(clicked);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    JsFullCommentActivity target = this.target;
    // A second unbind throws. Clearing target lets the activity be collected even if this binding
    // object lives on. The fields on the activity and the click listeners stay in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}

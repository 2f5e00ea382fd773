/*
 * Switches a list item's video into full screen when clicked: the video body is detached from its
 * parent in the item and attached to the top activity's content root, the system bars are hidden
 * and the screen is locked to landscape. The same click hides the item's info, option, bottom and
 * full-screen controls and shows tinyIcon. It also installs a handler on tinyIcon that reverses
 * every step and returns to portrait. Both paths flip the entity's full-video flag and finish by
 * calling adjustVideoLayoutFor.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.fragment.pai.adapter.NewDetailVideoAdapter.VideoViewHolder;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.util.SystemBarUtil;

import com.miterix.utilslibrary.ActivityStackUtils;

import listener.OnNoDoubleClickListener;

public class FullScreenListener extends OnNoDoubleClickListener {
  private final NewDetailVideoAdapter adapter;
  private final PaiNewDetailEntity entity;
  private final RecyclerView.ViewHolder holder;
  /**
   * holder is cast to VideoViewHolder on every use, so it must be one. body, outerParent and
   * tinyIcon are read through holder, and the other layouts through videoHolder.
   */
  private final NewDetailVideoAdapter.VideoViewHolder videoHolder;

  public FullScreenListener(NewDetailVideoAdapter adapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder holder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
    this.adapter = adapter;
    this.entity = entity;
    this.holder = holder;
    this.videoHolder = videoHolder;
  }
  
  @Override
  public void onNoDoubleClick(View view) {

    // Move the video body into the activity's content root and switch to landscape
    entity.setFullVideo(true);
    // Each step calls ActivityStackUtils.getTopActivity() again, so every call targets whatever
    // activity is on top at that moment.
    SystemBarUtil.setStatusBarVisible(ActivityStackUtils.getTopActivity(), false);
    SystemBarUtil.setNavigationBarVisible(ActivityStackUtils.getTopActivity(), false);
    ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    ViewGroup vp = (ViewGroup) (ActivityStackUtils.getTopActivity()).findViewById(android.R.id.content);

    ((VideoViewHolder) holder).outerParent.removeView(((VideoViewHolder) holder).body);

    // The body was removed from outerParent just above; Android rejects adding a view that still
    // has a parent, so this order is required.
    vp.addView(((VideoViewHolder) holder).body);

    ((VideoViewHolder) holder).tinyIcon.setVisibility(View.VISIBLE);
    // The exit handler below makes these same four views visible again.
    videoHolder.infoLayout.setVisibility(View.GONE);
    videoHolder.optionLayout.setVisibility(View.GONE);
    videoHolder.bottomLayout.setVisibility(View.GONE);
    videoHolder.fullLookIcon.setVisibility(View.GONE);

    ((VideoViewHolder) holder).tinyIcon.setOnClickListener(new OnNoDoubleClickListener() {
      // A new handler is set each time full screen is entered, replacing the previous one on
      // tinyIcon.
      @Override
      public void onNoDoubleClick(View view) {
        // Put the video body back into its list item and return to portrait
        entity.setFullVideo(false);
        ((VideoViewHolder) holder).tinyIcon.setVisibility(View.GONE);
        videoHolder.infoLayout.setVisibility(View.VISIBLE);
        videoHolder.optionLayout.setVisibility(View.VISIBLE);
        videoHolder.bottomLayout.setVisibility(View.VISIBLE);
        videoHolder.fullLookIcon.setVisibility(View.VISIBLE);
        SystemBarUtil.setStatusBarVisible(ActivityStackUtils.getTopActivity(), true);

        SystemBarUtil.setNavigationBarVisible(ActivityStackUtils.getTopActivity(), true);
        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup vp = (ViewGroup) (ActivityStackUtils.getTopActivity()).findViewById(android.R.id.content);

        // This removal must come first for the same single-parent reason before the body is added
        // back to outerParent.
        vp.removeView(((VideoViewHolder) holder).body);
        ((VideoViewHolder) holder).outerParent.addView(((VideoViewHolder) holder).body);

        NewDetailVideoAdapter.adjustVideoLayoutFor(adapter,videoHolder, VideoViewHolder.getEntity(videoHolder));

      }
    });
    // This runs after the body has been moved and the flag set, just as the exit path does.
    NewDetailVideoAdapter.adjustVideoLayoutFor(adapter,videoHolder, VideoViewHolder.getEntity(videoHolder));

  }

}

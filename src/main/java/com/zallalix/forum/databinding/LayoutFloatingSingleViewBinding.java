/*
 * Holds direct references to a floating, draggable layout's root and its three required children.
 * The inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and then hand the root to bind. bind looks up each child by id in a nested chain. The first
 * missing child stops the chain with a NullPointerException naming that resource. The
 * floatDragLayout field refers to the same object as the private root.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.viewdrag.FloatDragLayout;

public final class LayoutFloatingSingleViewBinding implements ViewBinding {
      @NonNull
      private final FloatDragLayout rootView;

    // 根视图本身
    @NonNull
    public final FloatDragLayout floatDragLayout;
    /**
     * Found under the id floatingActionMenu.
     */
    @NonNull
      public final FloatingActionButton floatingActionButton;

      @NonNull
    public final ImageView closeIcon;

    /**
     * Found under the id rl_view.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    private LayoutFloatingSingleViewBinding(@NonNull FloatDragLayout rootView,
                                            @NonNull FloatDragLayout floatDragLayout,
                                            @NonNull FloatingActionButton floatingActionButton,
                                            @NonNull ImageView closeIcon,
                                            @NonNull RelativeLayout contentLayout) {
          this.rootView = rootView;
          this.floatDragLayout = floatDragLayout;
          this.floatingActionButton = floatingActionButton;
          this.closeIcon = closeIcon;
          this.contentLayout = contentLayout;
      }

      @Override
      @NonNull
      public FloatDragLayout getRoot() {
            return rootView;
      }

      @NonNull
      public static LayoutFloatingSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
            // Uses no parent and no attaching, so the caller must add the returned root to a
            // hierarchy itself.
            return inflate(inflater, null, false);
      }

      @NonNull
      public static LayoutFloatingSingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
            // Inflating with attach false makes inflate return the layout root rather than the
            // parent, which bind needs. Attaching is done separately below.
            View root = inflater.inflate(R.layout.layout_floating_single_view, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      @NonNull
      public static LayoutFloatingSingleViewBinding bind(@NonNull View rootView) {

            // This throws ClassCastException if the layout's root is not a FloatDragLayout.
            FloatDragLayout root = (FloatDragLayout) rootView;

            // id is reassigned before each lookup, so on failure it holds the id that was missing.
            // For example, if iv_close is absent, id equals R.id.iv_close when the exception is
            // built.
            int id = R.id.floatingActionMenu;
            FloatingActionButton floatingActionButton =
                    rootView.findViewById(id);
            if (null != floatingActionButton) {
                  id = R.id.iv_close;
                  ImageView closeIcon =
                          rootView.findViewById(id);
                  if (null != closeIcon) {
                        id = R.id.rl_view;
                        RelativeLayout contentLayout =
                                rootView.findViewById(id);
                        if (null != contentLayout) {
                              // root is passed twice because the root view doubles as the public
                              // floatDragLayout field.
                              return new LayoutFloatingSingleViewBinding(root,
                                      root,
                                      floatingActionButton, closeIcon, contentLayout);
                        }
                  }
            }
            // Resolves the numeric id to its resource name for the error message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}

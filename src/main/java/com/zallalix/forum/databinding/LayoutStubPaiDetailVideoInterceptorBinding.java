/*
 * Binds the layout resource layout_stub_pai_detail_video_interceptor, which exposes no child
 * views. The binding holds only the root, typed as a plain View. Each inflate overload and bind
 * produce that single reference.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class LayoutStubPaiDetailVideoInterceptorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutStubPaiDetailVideoInterceptorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params built from parent.
    // addView then attaches the view when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_stub_pai_detail_video_interceptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check is what rejects null.
    // There are no children to look up, so this is the only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStubPaiDetailVideoInterceptorBinding(rootView);
  }
}

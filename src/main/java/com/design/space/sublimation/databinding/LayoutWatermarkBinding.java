/*
 * Wraps the layout_watermark layout, which exposes no child views and only its RelativeLayout
 * root. inflate inflates detached, attaches on request and calls bind, which just checks for null
 * and casts.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.design.space.sublimation.R;

public final class LayoutWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutWatermarkBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. Attaching is done below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new LayoutWatermarkBinding((RelativeLayout) rootView);
  }
}

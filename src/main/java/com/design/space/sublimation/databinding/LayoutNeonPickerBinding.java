/*
 * Wraps the neon picker layout so callers reach its root LinearLayout and its RelativeLayout
 * container without their own lookups. Both inflate overloads funnel into bind, which performs the
 * one id lookup and either builds the holder or throws.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutNeonPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private LayoutNeonPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeonPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeonPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params. Attaching is then
    // done by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_neon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeonPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants. A null result records the id and breaks
      // out of the labeled block to the error path below.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      // The root is cast to LinearLayout, so bind needs a view whose top element is one.
      return new LayoutNeonPickerBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_action_item layout, whose root is itself a TextView with no child views to look
 * up, so bind only checks and casts the root.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.design.space.sublimation.R;

public final class LayoutActionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutActionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false, this returns the TextView itself. A true attachToParent adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so null is rejected explicitly before the cast to
    // TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutActionItemBinding((TextView) rootView);
  }
}

/*
 * Holds the two image views of a neon text item, a pro badge and a text-style preview, on a
 * ConstraintLayout root. inflate builds the view and hands it to bind, which resolves each
 * required child by id in turn. bind constructs the holder only when both are found, and otherwise
 * throws naming the first id that is absent.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutNeonTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icProIcon;

  @NonNull
  public final AppCompatImageView imgTextStyle;

  private LayoutNeonTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icProIcon, @NonNull AppCompatImageView imgTextStyle) {
    this.rootView = rootView;
    this.icProIcon = icProIcon;
    this.imgTextStyle = imgTextStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view; the caller decides where to add getRoot().
   */
  @NonNull
  public static LayoutNeonTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeonTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching is done by addView so that
    // bind always receives the inflated root itself. A non-null parent is required when attaching.
    View root = inflater.inflate(R.layout.layout_neon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeonTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icProIcon is checked first, so if both views are missing the error names icProIcon.
      AppCompatImageView icProIcon = ViewBindings.findChildViewById(rootView, R.id.icProIcon);
      if (icProIcon == null) {
        id = R.id.icProIcon;
        break missingId;
      }

      AppCompatImageView imgTextStyle = ViewBindings.findChildViewById(rootView, R.id.imgTextStyle);
      if (imgTextStyle == null) {
        id = R.id.imgTextStyle;
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutNeonTextItemBinding((ConstraintLayout) rootView, icProIcon, imgTextStyle);
    }
    // The numeric id is turned back into its resource name so the exception message names the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

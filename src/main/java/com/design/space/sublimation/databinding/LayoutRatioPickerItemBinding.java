/*
 * Binds layout_ratio_picker_item, a ratio option showing a picture and a name, to typed fields;
 * inflate always inflates detached and then calls bind, which checks the two children in turn and
 * throws on the first one missing.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

/**
 * View binding for layout_ratio_picker_item: the ratio's picture and its name.
 */
public final class LayoutRatioPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coverSizeName;

  @NonNull
  public final AppCompatImageView image;

  private LayoutRatioPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coverSizeName, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.coverSizeName = coverSizeName;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatioPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatioPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params, while bind
    // still gets the item's own root view.
    View root = inflater.inflate(R.layout.layout_ratio_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatioPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so when both children are missing the error names coverSizeName.
    missingId: {
      id = R.id.coverSizeName;
      TextView coverSizeName = ViewBindings.findChildViewById(rootView, id);
      if (coverSizeName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutRatioPickerItemBinding((ConstraintLayout) rootView, coverSizeName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with the full resource name of the
    // missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

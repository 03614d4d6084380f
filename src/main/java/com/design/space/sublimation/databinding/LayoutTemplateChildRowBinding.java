/*
 * Wraps a template row layout so callers reach its three child views through final fields instead
 * of repeated lookups. Both inflate overloads end in bind. Bind either returns a complete binding
 * or throws, so every public field is non-null once an instance exists.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutTemplateChildRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icFavTemp;

  @NonNull
  public final AppCompatImageView icPremiumTemp;

  @NonNull
  public final ShapeableImageView thumbImage;

  private LayoutTemplateChildRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icFavTemp, @NonNull AppCompatImageView icPremiumTemp,
      @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.icFavTemp = icFavTemp;
    this.icPremiumTemp = icPremiumTemp;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so the call returns the row itself
    // rather than the parent, while the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_template_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ic_fav_temp, ic_premium_temp and thumbImage in that order, and only the first missing
   * id is reported. The root must be a ConstraintLayout, or the cast on return throws a
   * ClassCastException.
   */
  @NonNull
  public static LayoutTemplateChildRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ic_fav_temp;
      AppCompatImageView icFavTemp = ViewBindings.findChildViewById(rootView, id);
      if (icFavTemp == null) {
        break missingId;
      }

      id = R.id.ic_premium_temp;
      AppCompatImageView icPremiumTemp = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumTemp == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new LayoutTemplateChildRowBinding((ConstraintLayout) rootView, icFavTemp,
          icPremiumTemp, thumbImage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

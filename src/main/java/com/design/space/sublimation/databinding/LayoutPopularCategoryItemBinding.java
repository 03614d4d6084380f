/*
 * Wraps the popular category item layout: a plain ImageView category icon and a ShapeableImageView
 * thumbnail inside a ConstraintLayout root. inflate creates the view and passes it to bind. bind
 * checks categoryIc first, then thumbImage, and returns the holder only when both exist.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutPopularCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIc;

  @NonNull
  public final ShapeableImageView thumbImage;

  private LayoutPopularCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIc, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.categoryIc = categoryIc;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a view with no parent; the caller must attach getRoot().
   */
  @NonNull
  public static LayoutPopularCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, and attaching is done afterwards by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_popular_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup covers every descendant of the root; a miss records the id and leaves the labeled
      // block.
      ImageView categoryIc = ViewBindings.findChildViewById(rootView, R.id.categoryIc);
      if (categoryIc == null) {
        id = R.id.categoryIc;
        break missingId;
      }

      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
      if (thumbImage == null) {
        id = R.id.thumbImage;
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new LayoutPopularCategoryItemBinding((ConstraintLayout) rootView, categoryIc,
          thumbImage);
    }
    // The exception names the missing view by resource name, so when both views are missing it
    // reports categoryIc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

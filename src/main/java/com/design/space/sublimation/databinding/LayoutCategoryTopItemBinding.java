/*
 * Holds the root ConstraintLayout plus the background card and name text of the
 * layout_category_top_item layout. inflate inflates unattached, adds the root to the parent when
 * asked, and passes it to bind, which resolves both children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutCategoryTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bgCard;

  @NonNull
  public final AppCompatTextView categoryName;

  private LayoutCategoryTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bgCard, @NonNull AppCompatTextView categoryName) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root, which bind requires; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_category_top_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTopItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path reports the child that was missing;
    // bgCard is checked before categoryName.
    missingId: {
      id = R.id.bgCard;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.categoryName;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The given view must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCategoryTopItemBinding((ConstraintLayout) rootView, bgCard, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

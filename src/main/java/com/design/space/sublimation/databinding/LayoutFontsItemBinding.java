/*
 * View binding for the fonts item layout: a ConstraintLayout root holding a premium marker image
 * and a shapeable thumbnail image. Both inflate overloads inflate without attaching, attach by
 * hand if asked, and then call bind. bind looks up each required child in a fixed order and builds
 * the binding only when all are present. Otherwise it throws NullPointerException naming the
 * resource of the first id that was missing.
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

public final class LayoutFontsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPremiumTemp;

  @NonNull
  public final ShapeableImageView thumbImage;

  private LayoutFontsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPremiumTemp, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.icPremiumTemp = icPremiumTemp;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the parent's layout params apply; if
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_fonts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontsItemBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when a lookup failed
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's id;
    // if only thumbImage is absent, id is R.id.thumbImage when the error is built.
    missingId: {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutFontsItemBinding((ConstraintLayout) rootView, icPremiumTemp, thumbImage);
    }
    // getResourceName gives the full "package:type/entry" name, so the message points to the exact
    // view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

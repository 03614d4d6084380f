/*
 * View binding for the main fonts item layout: a ConstraintLayout root with a premium marker image
 * and a shapeable thumbnail image. Both inflate overloads inflate without attaching, attach by
 * hand when asked and then call bind. bind looks up the two children in order and builds the
 * binding only when both are present. Otherwise it throws NullPointerException naming the resource
 * of the first id that was missing.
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

public final class LayoutMainFontsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPremiumTemp;

  @NonNull
  public final ShapeableImageView thumbImage;

  private LayoutMainFontsItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutMainFontsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFontsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies parent's layout params without adding the
    // view yet.
    View root = inflater.inflate(R.layout.layout_main_fonts_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFontsItemBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when a lookup failed
    int id;
    // A failed lookup breaks out of this block with id still naming it; if ic_premium_temp is
    // missing, thumbImage is never searched for.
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

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayoutMainFontsItemBinding((ConstraintLayout) rootView, icPremiumTemp, thumbImage);
    }
    // Converts the failed id into its full "package:type/entry" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

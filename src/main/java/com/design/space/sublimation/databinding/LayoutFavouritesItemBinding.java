/*
 * Binds one favourites item row from layout_favourites_item: a ConstraintLayout root holding a
 * thumbnail ShapeableImageView and two AppCompatImageView icons. The inflate overloads produce the
 * row view and pass it to bind. bind finds the icons and the thumbnail by id and throws if any is
 * absent. The resource ids ic_fav_temp and ic_premium_temp are snake_case while the fields are
 * camelCase, so a search for one name will not find the other.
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

public final class LayoutFavouritesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Backed by R.id.ic_fav_temp, as bind shows.
   */
  @NonNull
  public final AppCompatImageView icFavTemp;

  /**
   * Backed by R.id.ic_premium_temp.
   */
  @NonNull
  public final AppCompatImageView icPremiumTemp;

  @NonNull
  public final ShapeableImageView thumbImage;

  private LayoutFavouritesItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFavouritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller has to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavouritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row root itself, which bind needs;
    // the separate addView below performs the optional attach.
    View root = inflater.inflate(R.layout.layout_favourites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavouritesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ic_fav_temp, ic_premium_temp, thumbImage, and the first one that
    // fails leaves its id in id for the error message.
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

      // The root is cast to ConstraintLayout; each child is already typed by the generic return of
      // findChildViewById.
      return new LayoutFavouritesItemBinding((ConstraintLayout) rootView, icFavTemp, icPremiumTemp,
          thumbImage);
    }
    // getResourceName gives the readable resource name of the id left from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

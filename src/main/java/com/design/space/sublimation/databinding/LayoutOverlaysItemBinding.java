/*
 * Holds the views of one overlay list item: a CardView background, a premium badge image and the
 * overlay image, all under a ConstraintLayout root. inflate creates the item view and defers to
 * bind. bind resolves bgCard, then ic_premium_temp, then iv_overlay. It returns the holder only if
 * all three exist, and otherwise throws naming the first missing id.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutOverlaysItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bgCard;

  @NonNull
  public final AppCompatImageView icPremiumTemp;

  @NonNull
  public final AppCompatImageView ivOverlay;

  private LayoutOverlaysItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bgCard,
      @NonNull AppCompatImageView icPremiumTemp, @NonNull AppCompatImageView ivOverlay) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.icPremiumTemp = icPremiumTemp;
    this.ivOverlay = ivOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached item view; callers add getRoot() to a parent themselves.
   */
  @NonNull
  public static LayoutOverlaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply without attaching; addView attaches when
    // requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_overlays_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlaysItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView bgCard = ViewBindings.findChildViewById(rootView, R.id.bgCard);
      if (bgCard == null) {
        id = R.id.bgCard;
        break missingId;
      }

      // The field icPremiumTemp is filled from the id ic_premium_temp, and ivOverlay below from
      // iv_overlay.
      AppCompatImageView icPremiumTemp = ViewBindings.findChildViewById(rootView, R.id.ic_premium_temp);
      if (icPremiumTemp == null) {
        id = R.id.ic_premium_temp;
        break missingId;
      }

      // Reached only after bgCard and icPremiumTemp were found, so an error naming iv_overlay
      // means the earlier two are present.
      AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, R.id.iv_overlay);
      if (ivOverlay == null) {
        id = R.id.iv_overlay;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutOverlaysItemBinding((ConstraintLayout) rootView, bgCard, icPremiumTemp,
          ivOverlay);
    }
    // The resource name rather than the raw number goes into the exception text, so the absent
    // view is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

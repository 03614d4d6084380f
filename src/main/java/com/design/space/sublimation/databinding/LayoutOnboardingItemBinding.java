/*
 * Wraps the onboarding item layout, a ConstraintLayout root holding one image view, onBoardingImg.
 * inflate creates the view and passes it to bind. bind looks up the single child and returns the
 * holder or throws with the missing id's name.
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

public final class LayoutOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView onBoardingImg;

  private LayoutOnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView onBoardingImg) {
    this.rootView = rootView;
    this.onBoardingImg = onBoardingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached view; add getRoot() to a container before it can be shown.
   */
  @NonNull
  public static LayoutOnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; addView does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers all descendants of the root, so the image may sit at any depth.
      AppCompatImageView onBoardingImg = ViewBindings.findChildViewById(rootView, R.id.onBoardingImg);
      if (onBoardingImg == null) {
        id = R.id.onBoardingImg;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutOnboardingItemBinding((ConstraintLayout) rootView, onBoardingImg);
    }
    // A missing image yields a NullPointerException whose message carries the resource name of
    // onBoardingImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

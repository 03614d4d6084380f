/*
 * Connects the layout_ab_premium_slider_item layout to a typed holder. inflate builds the views,
 * and bind finds the single AppCompatImageView by id and stores it with the ConstraintLayout root.
 * Missing that view makes bind throw a NullPointerException naming its id.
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

public final class LayoutAbPremiumSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView premiumSliderImg;

  private LayoutAbPremiumSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView premiumSliderImg) {
    this.rootView = rootView;
    this.premiumSliderImg = premiumSliderImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root while still taking layout params from
    // parent. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ab_premium_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here can only mean premiumSliderImg was not found, so the message names that id.
    missingId: {
      id = R.id.premiumSliderImg;
      AppCompatImageView premiumSliderImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderImg == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type fails with a
      // ClassCastException.
      return new LayoutAbPremiumSliderItemBinding((ConstraintLayout) rootView, premiumSliderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

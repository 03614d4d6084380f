/*
 * Binds the premium slider item layout: a CardView root holding a label TextView and an
 * AppCompatImageView. Inflation routes through bind, which resolves the two children in order and
 * exposes them as final fields, throwing if either is absent.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutAiArtPremiumSliderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView premiumSlideLabel;

  @NonNull
  public final AppCompatImageView premiumSliderImg;

  private LayoutAiArtPremiumSliderItemBinding(@NonNull CardView rootView,
      @NonNull TextView premiumSlideLabel, @NonNull AppCompatImageView premiumSliderImg) {
    this.rootView = rootView;
    this.premiumSlideLabel = premiumSlideLabel;
    this.premiumSliderImg = premiumSliderImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiArtPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiArtPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned root as the inflated
    // card rather than the parent; attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_ai_art_premium_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiArtPremiumSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run label first, then image; a missing label stops the search there, so the
      // exception reports premiumSlideLabel even when the image is also absent.
      id = R.id.premiumSlideLabel;
      TextView premiumSlideLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumSlideLabel == null) {
        break missingId;
      }

      id = R.id.premiumSliderImg;
      AppCompatImageView premiumSliderImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new LayoutAiArtPremiumSliderItemBinding((CardView) rootView, premiumSlideLabel,
          premiumSliderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
